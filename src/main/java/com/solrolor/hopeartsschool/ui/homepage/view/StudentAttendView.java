/*
 * Attendance screen contract that is fed piece by piece. The student list arrives with two counts,
 * and showCommit takes the same two counts again. Title, campus id and lesson time come as
 * separate strings, a second list holds ListBean entries, and three no-argument methods signal
 * state changes.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public interface StudentAttendView extends IBaseView {
    void setStudentsAttendance(List<GetStudentAttendResponse.ResultBean.DataBean> students, int appNum, int functionNum);

    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    void showTitle(String title);

    void showCampusId(String id);

    void setEditAttendance();

    void setLessonTime(String time);

    void addNoteComplete();

    void confirmSuccess();

    void showCommit(int app_num, int function_num);

    void showTiaoChuStudent(List<GetStudentAttendResponse.ResultBean.ListBean> data);
}
