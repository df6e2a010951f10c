/*
 * Runs attendance for one lesson. It loads the lesson's students through the presenter, shows them
 * in a StudentsFragment, and tracks which ones the fragment reports as selected (status "2"). The
 * chosen students are submitted through a LessonFinishPopupWindow. On success, RESULT_OK goes back
 * to the launching screen. Presenter callbacks decide whether the list, bottom bar and commit
 * buttons are shown or usable. showCommit must run before a commit click, because it creates the
 * popup that onViewClicked uses. Staff can also phone a student once CALL_PHONE is granted, and a
 * call-state listener reports finished outgoing calls so they are recorded for that student.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.data.pojo.CallPhonePojo;
import com.solrolor.hopeartsschool.entity.StudentModel;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.StudentTiaoChuAdapter;
import com.solrolor.hopeartsschool.ui.homepage.fragment.StudentsFragment;
import com.solrolor.hopeartsschool.ui.homepage.presenter.StudentAttendPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.StudentAttendView;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 学生考勤页面
 */
public class StudentAttendActivity extends BaseActivity<StudentAttendView, StudentAttendPresenter>
        implements StudentAttendView, StudentsFragment.OnStudentDateListener, AppCallPhoneListener.CallPhoneListener {
    /**
     * Bundle keys written by startFrom and read back in onViewCreated.
     */
    private static final String GOOD_NAME = "goods_name";
    private static final String LESSONS_ID = "lessons_id";
    private static final String DATETIME = "datetime";
    private static final String CLASS_DATE = "class_date";
    private static final String CLASS_TYPE = "class_type";
    private static final String CAMPUSID = "campus_id";
    private static final String LESSON_NUM = "lesson_num";
    /**
     * Number of students currently selected in the fragment. While it is 0, both commit buttons do
     * nothing.
     */
    int mCount = 0;
    String goods_name;
    String lessons_id;
    String class_date;
    String lesson_num;
    StudentsView studentsView;
    /**
     * The denominator shown in the count label. It is set from the navState passed to
     * setStudentsAttendance.
     */
    public int studentNum;
    @BindView(R.id.lessonTime)
    TextView lessonTime;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @BindView(R.id.attendanceCommit)
    TextView attendanceCommit;
    @BindView(R.id.displayData)
    FrameLayout displayData;
    @BindView(R.id.attendanceCount)
    TextView attendanceCount;
    @BindView(R.id.tv_truancy)
    TextView tvTruncy;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.bottomNavBar)
    LinearLayout bottomNavBar;
    private CommonPopupWindow commonPopupWindow;
    private LessonFinishPopupWindow finishPopupWindow;
    /**
     * These three lists are rebuilt together by initStudentDate and stay null until the fragment
     * first reports a selection. Index i of studentIds and clue_ids belongs to the same student.
     */
    private List<String> studentIds = null;
    private List<StudentModel> confirmList = null;
    private List<String> clue_ids = null;

    /**
     * True when showCommit allowed attendance (commitState other than 2), false when it greyed the
     * buttons out.
     */
    public boolean attendances = false;

    @BindView(R.id.studentTiaochu)
    RecyclerView studentTiaochu;
    StudentTiaoChuAdapter studentTiaoChuAdapter;
    private String campusId;
    @BindView(R.id.gundongTip)
    TextView gundongTip;

    public static void startFrom(Context context, String goodsName, String lessons_id, String class_date, String lessonNum, String campusId) {
        Bundle bundle = new Bundle();
        bundle.putString(GOOD_NAME, goodsName);
        bundle.putString(LESSONS_ID, lessons_id);
        bundle.putString(CLASS_DATE, class_date);
        bundle.putString(LESSON_NUM, lessonNum);
        bundle.putString(CAMPUSID, campusId);
        // Launched for a result with request code 7, so the caller learns through onActivityResult
        // when attendance was committed.
        LauncherManager.getLauncher().launchForResult((Activity) context, StudentAttendActivity.class, bundle,
                7);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_attend;
    }

    @Override
    protected StudentAttendPresenter createPresenterInstance() {
        return new StudentAttendPresenter();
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
        // A horizontal list shows the studentTiaochu entries, filled later by showTiaoChuStudent.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        studentTiaochu.setLayoutManager(linearLayoutManager);
        studentTiaoChuAdapter = new StudentTiaoChuAdapter(visitActivity());
        studentTiaochu.setAdapter(studentTiaoChuAdapter);
        // The first load happens here. The empty page's refresh action below repeats it, so a
        // network error page can retry.
        setLesson();
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                setLesson();
            }
        });
        // Content and bottom bar stay hidden until setStudentsAttendance receives data.
        bottomNavBar.setVisibility(View.GONE);
        rlContent.setVisibility(View.GONE);
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        appCallPhoneListener = new AppCallPhoneListener(StudentAttendActivity.this);
        // Call-state events from now on reach appCallPhoneListener, which calls back into
        // callFinish. onDestroy stops them.
        tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * 设置课程考勤
     */
    private void setLesson() {
        _presenter.getStudentList(lessons_id);
    }

    @Override
    public void setStudentsAttendance(List<GetStudentAttendResponse.ResultBean.DataBean> studentModels, int commitState, int navState) {
        emptyPage.setVisibility(View.GONE);
        // UFragment places a new StudentsFragment with this list in the displayData container. The
        // fragment is kept as a StudentsView.
        studentsView = UFragment.getFragment(getSupportFragmentManager(), R.id.displayData,
                StudentsFragment.newInstance(studentModels));
        this.studentNum = navState;
        // A freshly loaded list starts with no selection, so the label resets to 0 out of
        // studentNum.
        setAttendanceCount(0);
        bottomNavBar.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.VISIBLE);
    }

    /**
     * 设置进出的学生数量
     *
     * @param count
     */
    public void setAttendanceCount(int count) {
        // Stored so onViewClicked can check the selection. For example, count 3 with studentNum 10
        // shows "已选择: 3/10".
        this.mCount = count;
        attendanceCount.setText("已选择: " + count + "/" + studentNum);
    }

    @Override
    public void showTitle(String title) {
        titleBar.setCenterTitle(title);
    }

    @Override
    public void showCampusId(String campusId) {
        this.campusId = campusId;
    }

    /**
     * 共用的
     *
     * @param activity
     * @param parentView
     */
    private void showPopupWindow(Activity activity, View parentView) {
        // Created once and reused. Dismissing it calls attendanceSuccess, which closes the screen.
        if (commonPopupWindow == null) {
            commonPopupWindow = new CommonPopupWindow(activity);
            commonPopupWindow.setOnCommonDialogDismissListener(new CommonPopupWindow.OnCommonDialogDismissListener() {
                @Override
                public void onDismiss() {
                    attendanceSuccess();
                }
            });
        }
        commonPopupWindow.setDisplayprompt("考勤成功");

        commonPopupWindow.showAtLocation(parentView);
    }

    @Override
    public void setEditAttendance() {
        showPopupWindow(visitActivity(), rlContent);

        // ThreadExecutor runs the task with a delay argument of 1. The task then moves back to the
        // UI thread, because attendanceSuccess dismisses a popup and finishes the activity.
        ThreadExecutor.getInstance().startOnce(new Runnable() {
            @Override
            public void run() {
                ULog.d("呵呵哒");

                StudentAttendActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        attendanceSuccess();
                    }
                });
            }
        }, 1L);
    }

    @Override
    public void confirmSuccess() {
        // Reloads the student list so the screen reflects the confirmed state.
        setLesson();
    }

    @Override
    public void addNoteComplete() {

    }

    /**
     * 成功后返回上一页
     */
    public void attendanceSuccess() {
        // Assumes showPopupWindow has already created commonPopupWindow; otherwise this
        // dereference fails.
        commonPopupWindow.dismiss();
        // RESULT_OK answers the request-code-7 launch from startFrom.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void callPhone(final StudentModel studentModel) {
        // A confirmation dialog comes first. Touching outside or pressing back cannot close it, so
        // only the two buttons do.
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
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
                    public void onRightClick(final DialogInterface dialog) {
                        dialog.dismiss();
                        // The call details go to the call-state listener before dialing, so the
                        // finished call can be matched to this student.
                        setCallPhonePojo(new CallPhonePojo().setTask(getTaskCode())
                                .setCallIdTo(studentModel.student_id)
                                .setCallNameTo(studentModel.student_name)
                                .setCallNumberTo(studentModel.getPhone_num())
                                .setCallType("1"));
                        // Remembered so callFinish knows which student to record the call for.
                        studentId = studentModel.student_id;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + studentModel.getPhone_num());
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void onDismiss(DialogInterface di) {
                        super.onDismiss(di);
                    }
                }).canceledOnTouchOutSide(false)
                .backPressDismissEnable(false)
                .create().show();
    }

    public String getTaskCode() {
        // Derived from the class's simple name, so every call from this activity gives the same
        // MD5 code.
        String taskCode = getClass().getSimpleName();
        ULog.i(taskCode);
        return HString.makeMd5(taskCode);
    }

    private void toCallPermission(final StudentModel studentModel) {
        // Asks for CALL_PHONE only if it is not already held. The result arrives through the
        // PermissionsResultAction below.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                Manifest.permission.CALL_PHONE
        }, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                //只会是电话权限,所以直接写里面
                callPhone(studentModel);
            }

            @Override
            public void onDenied(String permission) {
                showToastMsg(permission + "没有权限，需要用户在设置中添加权限");
            }
        });
    }

    /**
     * 显示空页面
     *
     * @param empty
     */
    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        // Only the network-error and empty-data types update the page's type; any other value
        // still shows the page with its previous type.
        if (empty == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {
            emptyPage.setEmptyType(empty, "暂无班级成员");
        }
        bottomNavBar.setVisibility(View.GONE);
        rlContent.setVisibility(View.GONE);
    }

    @Override
    public void setLessonTime(String data) {
        lessonTime.setText(data);
    }

    @Override
    public void showCommit(int commitState, final int navState) {
        // Built once. Its callback submits the currently selected studentIds and clue_ids with the
        // lesson id and the type the popup reports.
        if (finishPopupWindow == null) {
            finishPopupWindow = new LessonFinishPopupWindow(visitActivity(),
                    new LessonFinishPopupWindow.OnStudentAttendanceActionDelegate() {
                        @Override
                        public void commitStudentAttendance(int type) {
                            _presenter.editAttendance(studentIds, String.valueOf(type), lessons_id, clue_ids);
                        }
                    });
        }

        // commitState 2 means attendance is closed for this lesson. setOnClickListener replaces
        // ButterKnife's listener on both buttons, so onViewClicked no longer runs for them and a
        // toast explains why.
        if (commitState == 2) {
            attendanceCommit.setBackgroundResource(R.color.color_d1d1d1);
            attendances = false;
            attendanceCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToastMsg("当前课程无法进行考勤，若操作其他日期考勤可去爱校-业务中心");
                }
            });

            tvTruncy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToastMsg("当前课程无法进行考勤，若操作其他日期考勤可去爱校-业务中心");
                }
            });
        } else {
            attendanceCommit.setBackgroundResource(R.drawable.attendance_commit_pressed_selector);
            attendances = true;
        }

//      学员查看考勤操作按钮
        if (navState == 2) {
            bottomNavBar.setVisibility(View.GONE);
        } else {
            bottomNavBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTiaoChuStudent(List<GetStudentAttendResponse.ResultBean.ListBean> listBeans) {
        // An empty or null list hides the horizontal list. A non-empty list replaces the adapter's
        // items.
        if (listBeans == null || listBeans.size() == 0) {
            studentTiaochu.setVisibility(View.GONE);
        } else {
            studentTiaoChuAdapter.refresh(listBeans);
        }
    }

    /**
     * tm and appCallPhoneListener are set together in onViewCreated.
     */
    private AppCallPhoneListener appCallPhoneListener;
    private TelephonyManager tm;
    private User user;
    private String studentId;


    @Override
    public void callFinish(CallPhonePojo callPhonePojo) {
        ULog.o(callPhonePojo);
        // Only outgoing calls are recorded. The record also needs a dialed student and a signed-in
        // user.
        if (!callPhonePojo.isCallIn()) {
            if (!TextUtils.isEmpty(studentId) && user != null) {
                _presenter.addEmployeeCallRecord(studentId, user.getEmployee_id());
            }
        }

    }

    @Override
    public void setCallPhonePojo(CallPhonePojo callPhonePojo) {
        appCallPhoneListener.setCallPhonePojo(callPhonePojo);
    }

    @Override
    protected void onDestroy() {
        // A non-null listener means onViewCreated also set tm, so unregistering with LISTEN_NONE
        // is possible here.
        if (appCallPhoneListener != null) {
            tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_truancy, R.id.attendanceCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.attendanceCommit:
                // With no selection, or with the popup already open, the click is ignored. This
                // prevents submitting nothing or stacking popups.
                if (mCount == 0) {
                    return;
                }
                if (finishPopupWindow.isShowing()) {
                    return;
                }

                // The popup is given the selected count and the mode: 2 for this commit button, 3
                // for the tv_truancy button below.
                finishPopupWindow.display(mCount, 2);
                finishPopupWindow.showAtLocation(attendanceCommit, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_truancy:
                if (mCount == 0) {
                    return;
                }
                if (finishPopupWindow.isShowing()) {
                    return;
                }

                finishPopupWindow.display(mCount, 3);
                finishPopupWindow.showAtLocation(tvTruncy, Gravity.CENTER, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 监听获取复选框选中学员数量
     *
     * @param count
     */
    @Override
    public void onStudentDate(int count, List<StudentModel> studentList) {
        // The selection lists are rebuilt before the count changes, so a later submit sends the
        // students behind the count shown.
        initStudentDate(studentList);
        setAttendanceCount(count);
        // Restores the active background, in case showCommit had greyed the button out.
        attendanceCommit.setBackgroundResource(R.drawable.attendance_commit_pressed_selector);
    }

    @Override
    public void initStudentDate(List<StudentModel> studentList) {
        // A null list keeps the previous selection lists unchanged.
        if (studentList == null) {
            return;
        }
        Iterator<StudentModel> iterator = studentList.iterator();
        // Lists are cleared rather than replaced, so the popup callback built in showCommit sees
        // the same list objects.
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
        StudentModel entiy;
        while (iterator.hasNext()) {
            entiy = iterator.next();
            // Only students whose status is "2" are collected. For example, statuses "2", "1", "2"
            // put the first and third student's ids into studentIds and clue_ids.
            if ("2".equals(entiy.getStatus())) {
                confirmList.add(entiy);
                studentIds.add(entiy.student_id);
                clue_ids.add(entiy.clue_id);
            }
        }
    }

    @Override
    public void callStudent(final StudentModel studentModel) {
        // Without CALL_PHONE granted, the request runs first and callPhone follows from onGranted;
        // otherwise the confirmation dialog opens directly.
        if (!PermissionsManager.getInstance().hasPermission(StudentAttendActivity.this, Manifest.permission.CALL_PHONE)) {
            toCallPermission(studentModel);
        } else {
            callPhone(studentModel);
        }
    }
}
