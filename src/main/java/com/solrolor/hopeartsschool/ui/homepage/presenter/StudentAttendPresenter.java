/*
 * Loads the attendance sheet for one class session from AttendRepository and sends three kinds of
 * change back to it: attendance edits, sign-in confirmations and call notes. Every outcome goes to
 * StudentAttendView. Each public method builds a params object and subscribes with a
 * RxNetworkResponseObserver. That observer hands its Disposable to add, closes the dialog in
 * onBeforeResponseOperation and maps success, status failure and exceptions to view calls. No
 * state is kept between calls. listToString turns the student id list into the comma-separated
 * text that confirmStudentClock sends.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddNoteParams;
import com.solrolor.hopeartsschool.data.model.params.ConfirmAttendParams;
import com.solrolor.hopeartsschool.data.model.params.EditAttendParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentAttendParams;
import com.solrolor.hopeartsschool.data.model.response.AddNoteResponse;
import com.solrolor.hopeartsschool.data.model.response.EditAttendResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.data.model.response.SyncAttendResponse;
import com.solrolor.hopeartsschool.data.source.AttendRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.StudentAttendView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Form.PresenterImpl 签到管理
 */

public class StudentAttendPresenter extends BaseRxPresenter<StudentAttendView> {

    public void getStudentList(String goods_id) {
        // The loading dialog opened here is closed again in onBeforeResponseOperation.
        getView().showProgressingDialog(R.string.loading);
        GetStudentAttendParams params = new GetStudentAttendParams.Builder().setData(goods_id).build();
        AttendRepository.getInstance().getStudentAttend(params).subscribe(new RxNetworkResponseObserver<GetStudentAttendResponse>() {
            @Override
            protected void onResponseSuccess(GetStudentAttendResponse response) {
                //签到学员列表
                if (response.result.data == null || response.result.data.size() == 0) {
                    // A null or empty student list shows the empty-data page, yet the title,
                    // lesson time, commit button and transferred-out list below are still set, so
                    // the header is filled even with no students.
                    getView().displayEmptyPage(Configer.emptyData);
                } else {
                    // usable_num falls back to "0" when null or empty before parsing, while
                    // attend_num is parsed as sent; e.g. usable_num "" and attend_num "12" give
                    // the view 12 and 0.
                    String usable_num = TextUtils.isEmpty(response.result.usable_num) ? "0" : response.result.usable_num;
                    getView().setStudentsAttendance(response.result.data, Integer.valueOf(response.result.attend_num), Integer.valueOf(usable_num));
                }
                //设置标题
                getView().showTitle(response.result.goods_name);
                //设置上课时间
                getView().setLessonTime(response.result.open_date);
                //提交按钮是否显示
                getView().showCommit(Integer.valueOf(response.result.is_usable), Integer.valueOf(response.result.is_attendance));
                //调除学生列表
                getView().showTiaoChuStudent(response.result.list);
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            // A thrown error shows the network-error page, while a server status failure below
            // shows the empty-data page, so the two cases look different on screen.
            @Override
            public void onResponseFail(Exception e) {
                //空页面
                getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
            }

            @Override
            public void onResponseStatusFail(String status, String message, String code, String code_msg) {
                getView().displayEmptyPage(EmptyPageLayout.libEmptyData);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the request's Disposable with the presenter through add; every request
                // in this file does the same.
                add(d);
            }
        });
    }

    /*
    *修改学员考勤状态
    * */
    public void editAttendance(List<String> list, String goods_id, String employee_id, List<String> temp) {
        getView().showProgressingDialog(R.string.managing);
        // The builder takes employee_id, goods_id, list and temp in that order, which differs from
        // this method's parameter order.
        EditAttendParams params = new EditAttendParams.Builder().setData(employee_id, goods_id, list, temp).build();
        AttendRepository.getInstance().editAttend(params).subscribe(new RxNetworkResponseObserver<EditAttendResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponseSuccess(EditAttendResponse response) {
                // Success needs the response's own status flag; a delivered response with a false
                // status shows code_msg, whereas a server status failure shows message.
                if (response.isStatus()) {//修改签到成功
                    getView().setEditAttendance();
                } else {
                    getView().showToastMsg(response.code_msg);
                }
            }

            @Override
            public void onResponseStatusFail(String status, String message, String code, String code_msg) {
                getView().showToastMsg(message);
            }
        });
    }

    /**
    *添加电话回访记录
    * @param id 员工id
    * @param content 添加记录
     */
    public void addEmployeeCallRecord(String id, String content) {
        // No progress dialog is opened before this request, and only a response with status true
        // reaches addNoteComplete; a false status makes no view call.
        AddNoteParams params = new AddNoteParams.Builder().setData(content, id).build();
        AttendRepository.getInstance().addNote(params).subscribe(new RxNetworkResponseObserver<AddNoteResponse>() {
            @Override
            protected void onResponseSuccess(AddNoteResponse response) {
                if (response.status) {
                    getView().addNoteComplete();
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                // Only the base observer's handling runs; no view call is made on an exception.
                super.onResponseFail(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }
    /*
*学员签到确认提交
 * @param student_id 学生id
 * @param goods_id 班级id
 * @param employee_id 员工id
 * @param remark 申请理由
* */

    public void confirmStudentClock(List<String> student_id, String goods_id, String employee_id,String remark) {
        getView().showProgressingDialog(R.string.managing);
        // The student id list is joined into one comma-separated string, e.g. ["12","15"] becomes
        // "12,15", while the other values pass through unchanged.
        ConfirmAttendParams params = new ConfirmAttendParams.Builder().setData(goods_id, employee_id, listToString(student_id),remark).build();
        AttendRepository.getInstance().confirmAttend(params).subscribe(new RxNetworkResponseObserver<SyncAttendResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponseSuccess(SyncAttendResponse response) {
                // Success here is read from the boolean result field rather than a status flag;
                // false shows code_msg.
                if (response.result) {//修改签到成功
                    getView().confirmSuccess();
                } else {
                    getView().showToastMsg(response.code_msg);
                }
            }

            @Override
            public void onResponseStatusFail(String status, String message, String code, String code_msg) {
                getView().showToastMsg(message);
            }
        });
    }

    /**
     * string list 转换格式
     * return string list 以，分隔
     */
    public String listToString(List<String> user) {

        // Appends every item followed by a comma, then cuts the last character: ["a","b"] builds
        // "a,b," and returns "a,b".
        StringBuilder user_s = new StringBuilder();

        for (int i = 0; i < user.size(); i++) {
            // StringBuilder appends a null element as the text "null".
            user_s.append(user.get(i));
            user_s.append(",");
        }
        // An empty list leaves the builder empty, so "" is returned instead of cutting a character
        // from nothing; a list holding only "" builds "," and also returns "".
        if (user_s.length() == 0) {
            return "";
        }
        return user_s.toString().substring(0, user_s.toString().length() - 1);
    }
}
