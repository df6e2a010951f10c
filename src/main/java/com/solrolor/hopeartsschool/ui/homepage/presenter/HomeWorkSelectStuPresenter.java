/*
 * Drives a student attendance screen through the attendance repository. It loads a course's
 * students and attendance counts, edits attendance, adds a note for an enrolment and confirms
 * student clock-in. Each method subscribes with a RxNetworkResponseObserver whose disposable is
 * added to the presenter and closes the progress dialog in onBeforeResponseOperation. Request
 * failures and status failures are reported through the view's empty page or a toast. listToString
 * joins ids into the comma-separated form that confirmStudentClock sends.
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
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkSelectStuView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeWorkSelectStuPresenter extends BaseRxPresenter<HomeWorkSelectStuView> {
    /**
     * Fills the whole screen from one response; response.result must be non-null, since every
     * branch reads it.
     */
    public void getStudentList(String course_id) {
        getView().showProgressingDialog(R.string.loading);
        GetStudentAttendParams params = new GetStudentAttendParams.Builder()
                .setData(course_id)
                .build();
        AttendRepository.getInstance().getStudents(params)
                .subscribe(new RxNetworkResponseObserver<GetStudentAttendResponse>() {
                    @Override
                    protected void onResponseSuccess(GetStudentAttendResponse response) {
                        // With no students only the empty page is shown, but the title, lesson
                        // time, commit state and the separate list below are still set from the
                        // same result.
                        if (response.result.data == null || response.result.data.size() == 0) {
                            getView().displayEmptyPage(Configer.emptyData);
                        } else {
                            // An empty or null usable_num counts as 0, so "" becomes 0.
                            // attend_num, is_usable and is_attendance get no such default, so a
                            // non-numeric value there makes Integer.valueOf throw
                            // NumberFormatException.
                            String usable_num = TextUtils.isEmpty(response.result.usable_num) ? "0" : response.result.usable_num;
                            getView().setStudentsAttendance(response.result.data, Integer.valueOf(response.result.attend_num), Integer.valueOf(usable_num));
                        }
                        getView().showTitle(response.result.goods_name);
                        getView().setLessonTime(response.result.open_date);
                        getView().showCommit(Integer.valueOf(response.result.is_usable), Integer.valueOf(response.result.is_attendance));
                        getView().showTiaoChuStudent(response.result.list);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    // A failed request here does not call the base handler; it only shows the
                    // network-error page, and a status failure shows the empty-data page.
                    @Override
                    public void onResponseFail(Exception e) {
                        getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg, String detail, String remark) {
                        getView().displayEmptyPage(EmptyPageLayout.libEmptyData);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }

    /**
     * Sends the id list and attendance strings as lists, unlike confirmStudentClock, which joins
     * its ids first. A response with status true tells the view the edit is done; otherwise the
     * server's code_msg is shown.
     */
    public void editAttendance(List<String> id, String date, String course_id, List<String> attstr) {
        getView().showProgressingDialog(R.string.managing);
        EditAttendParams params = new EditAttendParams.Builder()
                .setData(course_id, date, id, attstr)
                .build();
        AttendRepository.getInstance().editAttend(params)
                .subscribe(new RxNetworkResponseObserver<EditAttendResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    // Request failures and status failures both surface as toasts, the first with
                    // the exception's message and the second with the status message.
                    @Override
                    public void onResponseFail(Exception e) {
                        getView().showToastMsg(e.getMessage());
                    }

                    @Override
                    public void onResponseSuccess(EditAttendResponse editAttendResponse) {
                        if (editAttendResponse.isStatus()) {
                            getView().setEditAttendance();
                        } else {
                            getView().showToastMsg(editAttendResponse.code_msg);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String s, String status_msg, String s2, String s3) {
                        getView().showToastMsg(status_msg);
                    }
                });
    }

    /**
     * Adds a note to an enrolment without opening a progress dialog. The view is told only when
     * status is true, and a false status produces no message.
     */
    public void addEmployeeCallRecord(final String note, String enrolment_id) {

        AddNoteParams params = new AddNoteParams.Builder().
                setData(enrolment_id, note).build();
        AttendRepository.getInstance().addNote(params).
                subscribe(new RxNetworkResponseObserver<AddNoteResponse>() {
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
                        super.onResponseFail(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });

    }


    //学生打卡
    public void confirmStudentClock(List<String> id, String course_id, String date, String remark) {

        // The ids are joined into one comma-separated string before being sent; a true result
        // calls confirmSuccess, and otherwise code_msg is shown as a toast.
        getView().showProgressingDialog(R.string.managing);
        ConfirmAttendParams params = new ConfirmAttendParams.Builder()
                .setData(course_id, date, listToString(id), remark)
                .build();
        AttendRepository.getInstance().confirmAttend(params)
                .subscribe(new RxNetworkResponseObserver<SyncAttendResponse>() {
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
                    public void onResponseSuccess(SyncAttendResponse syncAttendResponse) {
                        // For this response the result field itself is the success flag, unlike
                        // the status field read in the other methods.
                        if (syncAttendResponse.result) {
                            getView().confirmSuccess();
                        } else {
                            getView().showToastMsg(syncAttendResponse.code_msg);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String s, String status_msg, String s2, String s3) {
                        getView().showToastMsg(status_msg);
                    }
                });
    }

    /**
     * Joins ids with commas and strips the trailing one: ["7", "12"] builds "7,12," and returns
     * "7,12". An empty list returns "", and a null list throws NullPointerException.
     */
    public String listToString(List<String> ids) {
        StringBuilder sb=new StringBuilder();
        for (int i=0;i<ids.size();i++){
            sb.append(ids.get(i));
            sb.append(",");
        }
        // This check keeps substring from being called with an end of -1 on an empty builder.
        if (sb.length() == 0) {
            return "";
        }
        return sb.toString().substring(0,sb.toString().length()-1);
    }

}
