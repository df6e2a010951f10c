package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

/**
 * View that receives the students of a homework as result data beans. It can show an empty page of
 * a given kind or be told to refresh.
 */
public interface HomeWorkStudentView extends IBaseView {
    void setStudents(List<GetHomeWorkStudentListResponse.Result.Data> students);

    void displayEmptyPage(EmptyPageLayout.Builder.Empty error);

    void refreshVIew();

}
