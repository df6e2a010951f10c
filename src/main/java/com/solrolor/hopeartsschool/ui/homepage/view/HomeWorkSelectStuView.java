/*
 * View for choosing students for a homework. It receives attendance rows with attended and
 * reserved counts, a lesson time, a campus id, a title and a separate list of ListBean students.
 * It also gets committed-versus-reserved counts, callbacks for note, edit-attendance and confirm
 * events, and an empty page.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public interface HomeWorkSelectStuView extends IBaseView {

    void setStudentsAttendance(List<GetStudentAttendResponse.ResultBean.DataBean> data, int attendedNum, int reservedStudentsNum);

    void setLessonTime(String lessonTime);

    void addNoteComplete();

    void setEditAttendance();

    void showTiaoChuStudent(List<GetStudentAttendResponse.ResultBean.ListBean> data);

    void showCampusId(String campusId);

    void showCommit(int commited, int reserved);

    void displayEmptyPage(EmptyPageLayout.Builder.Empty error);
    void showTitle(String title);

    void confirmSuccess();// 确认提交作业成功后回调
}
