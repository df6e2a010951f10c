/*
 * Lets a user pick students for a lesson and returns their ids to the caller. startFrom puts the
 * lesson, campus and preselected ids in the intent, and onViewCreated reads them and asks the
 * presenter for the student list. The presenter answers through setStudentsAttendance or
 * displayEmptyPage, which switch between the content area and the empty page. The commit button
 * gathers the checked students from SelectStudentsFragment and ends with RESULT_OK. Calling a
 * student goes through a permission check, a confirm dialog and ACTION_CALL, and a phone-state
 * listener registered here and removed in onDestroy reports the finished call so it can be logged.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.data.pojo.CallPhonePojo;
import com.solrolor.hopeartsschool.entity.StudentModel;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.StudentWorkTiaoChuAdapter;
import com.solrolor.hopeartsschool.ui.homepage.fragment.SelectStudentsFragment;
import com.solrolor.hopeartsschool.ui.homepage.fragment.StudentsFragment;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomeWorkSelectStuPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkSelectStuView;
import com.solrolor.hopeartsschool.ui.homepage.view.StudentsView;
import com.solrolor.hopeartsschool.utils.phone.AppCallPhoneListener;
import com.solrolor.hopeartsschool.utils.UFragment;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.hopeartsschool.widget.popupwindow.LessonFinishPopupWindow;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.popup.CommonPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeWorkSelectStudentActivity extends BaseActivity<HomeWorkSelectStuView,HomeWorkSelectStuPresenter>
        implements HomeWorkSelectStuView, StudentsFragment.OnStudentDateListener, AppCallPhoneListener.CallPhoneListener{
    @BindView(R.id.attendanceCommit)
    TextView attendanceCommit;
    @BindView(R.id.lessonTime)
    TextView lessonTime;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.studentTiaochu)
    RecyclerView studentTiaochu;
    int mCount = 0;

    private SelectStudentsFragment selectStudentsFragment;
    private AppCallPhoneListener appCallPhoneListener;
    StudentsView studentsView;
    StudentWorkTiaoChuAdapter studentTiaoChuAdapter;
    private CommonPopupWindow commonPopupWindow;
    private LessonFinishPopupWindow finishPopupWindow;
    /**
     * Id of the student last dialled from the confirm dialog; callFinish logs a call only while
     * this is non-empty.
     */
    private String studentId;
    private String campusId;
    private static final String CAMPUSID = "campus_id";
    private static final String DATETIME = "datetime";
    private static final String IDS = "ids";
    private static final String CLASS_TYPE="class_type";
    private static final String GOOD_NAME="goods_name";
    private static final String LESSONS_ID="lessons_id";
    private static final String CLASS_DATE="class_date";
    private static final String LESSON_NUM="lesson_num";

    private TelephonyManager tm;
    /**
     * initStudentDate rebuilds studentIds, confirmList and clue_ids together, so the same index
     * refers to the same student in each. The commit click replaces studentIds with the checked
     * ids instead.
     */
    private List<String> studentIds = null;
    private List<StudentModel> confirmList = null;
    private List<String> clue_ids = null;
    public  boolean attendances = false;
    /**
     * Count handed over with the latest student list in setStudentsAttendance.
     */
    public int studentNum;
    private List<String> ids = null;
    String goods_name;
    String lessons_id;
    String class_date;
    /**
     * Holds the status argument of startFrom, which is stored under LESSON_NUM.
     */
    String lesson_num;
    private User user;


    @Override
    protected HomeWorkSelectStuPresenter createPresenterInstance() {
        return new HomeWorkSelectStuPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        goods_name = getIntent().getStringExtra(GOOD_NAME);
        lessons_id = getIntent().getStringExtra(LESSONS_ID);
        class_date = getIntent().getStringExtra(CLASS_DATE);
        lesson_num = getIntent().getStringExtra(LESSON_NUM);
        campusId = getIntent().getStringExtra(CAMPUSID);
        // These are the ids startFrom put into the intent, null if it was given a null list. They
        // go to SelectStudentsFragment as the preselection.
        ids = (List<String>) getIntent().getSerializableExtra(IDS);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity());
        // Horizontal layout for the studentTiaochu list that showTiaoChuStudent fills.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        studentTiaochu.setLayoutManager(linearLayoutManager);
        studentTiaoChuAdapter = new StudentWorkTiaoChuAdapter(visitActivity());
        studentTiaochu.setAdapter(this.studentTiaoChuAdapter);
        setLesson();


        attendanceCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                studentIds = new ArrayList<>();
                List<StudentModel> studentModels = selectStudentsFragment.getStudentModels();
                // With nothing to return, a toast is shown and the activity stays open.
                if (studentModels== null || studentModels.isEmpty()){
                    showToastMsg("还没选择学员");
                }else {
                    for (StudentModel studentModel : studentModels){
                        // Only checked students go back; with three students of which one is
                        // checked, the result list holds one id.
                        if (studentModel.isChecked){
                            studentIds.add(studentModel.student_id);
                        }
                    }
                    // The caller reads the ids under the key "date". An ArrayList is Serializable,
                    // so the cast holds.
                    data.putExtra("date", (Serializable) studentIds);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                // Retrying from the empty page repeats the same request for lessons_id.
                setLesson();
            }
        });
        // The content stays hidden until setStudentsAttendance makes it visible.
        rlContent.setVisibility(View.GONE);
        tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        appCallPhoneListener = new AppCallPhoneListener(this);
        // Registered here and removed in onDestroy; the listener gets this activity as its
        // callback.
        tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);


    }

    private void setLesson() {
        // Results come back through the view callbacks in this class, such as
        // setStudentsAttendance or displayEmptyPage.
        _presenter.getStudentList(lessons_id);
    }

    @Override
    public void setStudentsAttendance(List<GetStudentAttendResponse.ResultBean.DataBean> data, int status, int studentNum) {
        emptyPage.setVisibility(View.GONE);
        // Each load builds a new fragment from the fresh data and the preselected ids. It replaces
        // the reference that the commit button reads.
        selectStudentsFragment = SelectStudentsFragment.newInstance(data,ids);
        studentsView = UFragment.getFragment(getSupportFragmentManager(), R.id.displayData, selectStudentsFragment);
        this.studentNum = studentNum;
        rlContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTitle(String lessonName) {
        titleBar.setCenterTitle(lessonName);
    }

    @Override
    public void showCampusId(String campusId) {
        this.campusId = campusId;
    }

    private void showPopupWindow(Activity context,View view) {
        // Built once and reused, so later calls only reset the prompt and show it again; its
        // dismiss listener leads to attendanceSuccess.
        if (commonPopupWindow == null) {
            commonPopupWindow = new CommonPopupWindow(context);
            commonPopupWindow.setOnCommonDialogDismissListener(new CommonPopupWindow.OnCommonDialogDismissListener() {
                @Override
                public void onDismiss() {
                    attendanceSuccess();
                }
            });
        }
        commonPopupWindow.setDisplayprompt("考勤成功");
        commonPopupWindow.showAtLocation(view);
    }

    @Override
    public void setEditAttendance() {
        showPopupWindow(visitActivity(),rlContent);
        // After the popup appears, a one-shot task switches back to the UI thread to call
        // attendanceSuccess, because that method touches the popup and finishes the activity.
        ThreadExecutor.getInstance().startOnce(new Runnable() {
            @Override
            public void run() {
                ULog.d("呵呵哒");
                HomeWorkSelectStudentActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        attendanceSuccess();
                    }
                });
            }
        }, 1);
    }

    @Override
    public void confirmSuccess() {
        setLesson();
    }

    /**
     * This dereferences commonPopupWindow, so it must run after showPopupWindow has created it. -1
     * is the value of RESULT_OK, so the caller sees success with an empty intent.
     */
    public void attendanceSuccess(){
        commonPopupWindow.dismiss();
        Intent intent=new Intent();
        setResult(-1,intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homeworkstudent_select;
    }

    /**
     * Launches with request code 7, which the caller's onActivityResult receives. The status
     * argument travels under LESSON_NUM, and the context must be an Activity.
     */
    public static void startFrom(Context context, String goods_name,String lessons_id, String class_date, String status,String campusId,List<String> ids) {
        Bundle bundle = new Bundle();
        bundle.putString(GOOD_NAME, goods_name);
        bundle.putString(LESSONS_ID, lessons_id);
        bundle.putString(CLASS_DATE, class_date);
        bundle.putString(LESSON_NUM, status);
        bundle.putString(CAMPUSID, campusId);
        bundle.putSerializable(IDS, (Serializable) ids);
        LauncherManager.getLauncher().launchForResult((Activity) context,HomeWorkSelectStudentActivity.class, bundle,7);
    }

    private void callPhone(StudentModel studentModel) {
        SimpleTipDialog.Builder builder = new SimpleTipDialog.Builder();
        builder.attach(visitActivity())
                .layout(R.layout.dialog_simple_dianpin)
                .tipMsg("确定拨打电话？")
                .leftButtonText("取消")
                .rightButtonText("确认")
                .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        // The call details are stored on the phone listener before dialling, so
                        // they are available when the call ends.
                        setCallPhonePojo(new CallPhonePojo().setTask(getTaskCode()).setCallIdTo(studentModel.student_id)
                                .setCallNameTo(studentModel.student_name).setCallNumberTo(studentModel.getPhone_num()).setCallType("1"));
                        studentId = studentModel.student_id;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // ACTION_CALL dials directly without the dialer, which is why callStudent
                        // checks CALL_PHONE first.
                        intent.setData(Uri.parse("tel:" + studentModel.getPhone_num()));
                        startActivity(intent);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        super.onDismiss(dialog);
                    }
                })
                .canceledOnTouchOutSide(false)
                .backPressDismissEnable(false)
                .create()
                .show();
    }

    public String getTaskCode() {
        // The code is the MD5 of the simple class name, so it is the same for every call from this
        // screen.
        String name = this.getClass().getSimpleName();
        ULog.i(name);
        return HString.makeMd5(name);
    }

    private void toCallPermission(final StudentModel studentModel) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                callPhone(studentModel);
            }

            @Override
            public void onDenied(String permission) {
                // The toast shows the name of the denied permission, and no call is made.
                showToastMsg(permission + "没有权限，需要用户在设置中添加权限");
            }
        });
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty pageState) {
        emptyPage.setVisibility(View.VISIBLE);
        // Only a network error and Configer.emptyData set a page type, the latter with a "no class
        // members" message. Other states show the empty page as it was.
        if (pageState == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(pageState);
        } else if (pageState == Configer.emptyData) {
            emptyPage.setEmptyType(pageState, "暂无班级成员");
        }
        rlContent.setVisibility(View.GONE);
    }

    @Override
    public void setLessonTime(String time) {
        lessonTime.setText(time);
    }

    @Override
    public void showCommit(int first, int second) {
        if (finishPopupWindow == null) {
            // Built once. The delegate reads studentIds and clue_ids when the user commits, not
            // when the window is built, so it sends whatever initStudentDate or the commit click
            // last stored.
            finishPopupWindow = new LessonFinishPopupWindow(visitActivity(), new LessonFinishPopupWindow.OnStudentAttendanceActionDelegate() {
                @Override
                public void commitStudentAttendance(int status) {
                    _presenter.editAttendance(studentIds, String.valueOf(status), lessons_id, clue_ids);
                }
            });
        }
    }

    @Override
    public void showTiaoChuStudent(List<GetStudentAttendResponse.ResultBean.ListBean> taioClassInfos) {
        // A null or empty list hides the strip; otherwise the adapter gets the new list.
        if (taioClassInfos == null || taioClassInfos.size() == 0) {
            studentTiaochu.setVisibility(View.GONE);
        } else {
            studentTiaoChuAdapter.refresh(taioClassInfos);
        }
    }

    @Override
    public void callFinish(CallPhonePojo callPhoneCallBackPojo) {
        ULog.o(callPhoneCallBackPojo);
        // Only outgoing calls started from this screen's dialog, with a known student and a
        // logged-in user, are recorded for the employee.
        if (!callPhoneCallBackPojo.isCallIn() && !TextUtils.isEmpty(studentId) && user != null) {
            _presenter.addEmployeeCallRecord(studentId, user.getEmployee_id());
        }
    }

    @Override
    public void addNoteComplete() {
    }

    @Override
    public void setCallPhonePojo(CallPhonePojo callPhonePojo) {
        appCallPhoneListener.setCallPhonePojo(callPhonePojo);
    }

    @Override
    protected void onDestroy() {
        if (appCallPhoneListener != null) {
            // tm is set just before the listener in onViewCreated, so a non-null listener means tm
            // can be used. LISTEN_NONE stops call-state updates for this listener.
            tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    @Override
    public void onStudentDate(int type, List<StudentModel> studentModels) {
        // The type argument is ignored, and every update is handled the same way.
        initStudentDate(studentModels);
    }

    @Override
    public void initStudentDate(List<StudentModel> studentModels) {
        // A null list leaves the previous three lists untouched.
        if (studentModels != null) {
            Iterator<StudentModel> studentModelIterator = studentModels.iterator();
            // Lists are cleared rather than replaced, so anyone holding a reference sees the new
            // contents.
            if (studentIds == null) {
                studentIds = new ArrayList<>();
            } else {
                studentIds.clear();
            }
            if (confirmList == null) {
                confirmList = new ArrayList<>();
            } else {
                confirmList.clear();
            }
            if (clue_ids == null) {
                clue_ids = new ArrayList<>();
            } else {
                clue_ids.clear();
            }
            while (studentModelIterator.hasNext()) {
                StudentModel studentModel = studentModelIterator.next();
                // Only students with status "2" are kept; for statuses "1", "2", "2" each of the
                // three lists ends with two entries, in list order.
                if ("2".equals(studentModel.getStatus())) {
                    confirmList.add(studentModel);
                    studentIds.add(studentModel.student_id);
                    clue_ids.add(studentModel.clue_id);
                }
            }
        }
    }

    @Override
    public void callStudent(StudentModel attendanceData) {
        // Without CALL_PHONE the request flow runs first, and it calls callPhone only once the
        // permission is granted.
        if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE)) {
            toCallPermission(attendanceData);
        } else {
            callPhone(attendanceData);
        }
    }
}
