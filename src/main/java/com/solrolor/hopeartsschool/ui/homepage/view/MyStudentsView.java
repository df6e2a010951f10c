package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.entity.MyStudentEntity;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

/**
 * View that receives a list of student entities and is told when an upload succeeds or a note is
 * added.
 */
public interface MyStudentsView extends IBaseView {

    void initStudents(List<MyStudentEntity> data);

    void uploadSucess();

    void addNoteComplete();
}
