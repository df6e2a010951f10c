/*
 * Shows a lesson's students for attendance and returns the chosen students to the caller. The
 * lesson id and related values arrive as intent extras; the presenter loads the students, which
 * appear in a SelectStudentsFragment, and a horizontal strip is filled through
 * StudentWorkTiaoChuAdapter. The fragment reports the current student list through onStudentDate;
 * students with status "2" are collected into studentIds and clue_ids, which the commit button and
 * the finish popup send on. Calling a student goes from a permission check to a confirm dialog and
 * then a system call. A TelephonyManager listener reports the finished call to callFinish, which
 * records outgoing calls through the presenter.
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
import android.view.View;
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
import com.solrolor.hopeartsschool.ui.homepage.adapter.StudentWorkTiaoChuAdapter;
import com.solrolor.hopeartsschool.ui.homepage.fragment.SelectStudentsFragment;
import com.solrolor.hopeartsschool.ui.homepage.fragment.StudentsFragment;
import com.solrolor.hopeartsschool.ui.homepage.presenter.StudentAttendPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.StudentAttendView;
import com.solrolor.hopeartsschool.ui.homepage.view.StudentsView;
import com.solrolor.hopeartsschool.utils.phone.AppCallPhoneListener;
import com.solrolor.hopeartsschool.utils.UFragment;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.hopeartsschool.widget.TitleBar;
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

/**
 * 选择学生
 */

public class SelectStudentActivity extends BaseActivity<StudentAttendView, StudentAttendPresenter> implements StudentAttendView, StudentsFragment.OnStudentDateListener, AppCallPhoneListener.CallPhoneListener {

    @BindView(R.id.lessonTime)
    TextView lessonTime;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.studentTiaochu)
    RecyclerView studentTiaochu;
    /**
     * Holds the num value passed to setStudentsAttendance.
     */
    public int studentNum;
    int mCount = 0;
    //签到学生ids
    private List<String> studentIds = null;
    //确认到勤学员
    private List<StudentModel> confirmList = null;
    //获取班级学员分类
    StudentsView studentsView;
    @BindView(R.id.attendanceCommit)
    TextView attendanceCommit;
    private CommonPopupWindow commonPopupWindow;
    //私有常量
    private static final String GOOD_NAME = "goods_name";
    private static final String LESSONS_ID = "lessons_id";
    private static final String CLASS_DATE = "class_date";
    private static final String LESSON_NUM = "lesson_num";
    private static final String DATETIME = "datetime";
    private static final String CAMPUSID = "campus_id";
    private static final String CLASS_TYPE = "class_type";
    //传递参数
    String goods_name, lessons_id, class_date, lesson_num;
    private String campusId;
    private LessonFinishPopupWindow finishPopupWindow;
    StudentWorkTiaoChuAdapter studentTiaoChuAdapter;
    @BindView(R.id.gundongTip)
    TextView gundongTip;
    private String studentId;
    private AppCallPhoneListener appCallPhoneListener;
    private TelephonyManager tm;
    private User user;
    private List<String> clue_ids = null;

    /**
     * The context must be an Activity because of the cast. The launch uses request code 7, and all
     * five values travel as String extras.
     */
    public static void startFrom(Context context, String goods_name, String lessons_id, String class_date, String lesson_num, String campus_id) {
        Bundle bundle = new Bundle();
        bundle.putString(GOOD_NAME, goods_name);
        bundle.putString(LESSONS_ID, lessons_id);
        bundle.putString(CLASS_DATE, class_date);
        bundle.putString(LESSON_NUM, lesson_num);
        bundle.putString(CAMPUSID, campus_id);
        LauncherManager.getLauncher().launchForResult((Activity) context, SelectStudentActivity.class, bundle, 7);


    }


    @Override
    protected StudentAttendPresenter createPresenterInstance() {
        return new StudentAttendPresenter();
    }

    /**
     * The extras must be read before setLesson, because setLesson sends lessons_id. The content
     * area stays hidden until setStudentsAttendance or displayEmptyPage decides what to show.
     */
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        //用户信息
        user = UserInfoManager.getUser();
        //获取活动数据
        goods_name = getIntent().getStringExtra(GOOD_NAME);
        lessons_id = getIntent().getStringExtra(LESSONS_ID);
        class_date = getIntent().getStringExtra(CLASS_DATE);
        lesson_num = getIntent().getStringExtra(LESSON_NUM);
        campusId = getIntent().getStringExtra(CAMPUSID);
        //学生状态条适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        studentTiaochu.setLayoutManager(layoutManager);
        studentTiaoChuAdapter = new StudentWorkTiaoChuAdapter(visitActivity());
        studentTiaochu.setAdapter(studentTiaoChuAdapter);
        setLesson();
        // The empty page's retry asks for the same lesson's students again.
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                setLesson();
            }
        });
        rlContent.setVisibility(View.GONE);
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        appCallPhoneListener = new AppCallPhoneListener(this);
        // The call-state listener is registered here and removed with LISTEN_NONE in onDestroy.
        tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void setLesson() {
        _presenter.getStudentList(lessons_id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workstudent_select;
    }

    /**
     * The studentIds passed to the fragment are null on the first load, because initStudentDate
     * has not run yet.
     */
    @Override
    public void setStudentsAttendance(List<GetStudentAttendResponse.ResultBean.DataBean> data, int size, int num) {
        emptyPage.setVisibility(View.GONE);
        studentsView = UFragment.getFragment(getSupportFragmentManager(), R.id.displayData, SelectStudentsFragment.newInstance(data, studentIds));
        this.studentNum = num;
        rlContent.setVisibility(View.VISIBLE);
    }

    /**
     * Every title bar callback here has an empty body, so the "提交" text button does nothing in
     * this activity.
     */
    @Override
    public void showTitle(String title) {
        titleBar.setCenterTitle(title);
        titleBar.setRightTextButtonText("提交");
        titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleIconClick(View view) {

            }

            @Override
            public void onRightImgButton1Click(View view) {

            }

            @Override
            public void onRightImgButton2Click(View view) {

            }

            @Override
            public void onRightTextButtonClick(View view) {

            }

            @Override
            public void onBack(View view) {

            }
        });


    }

    /**
     * Replaces the campus id read from the intent extras with the one supplied by the presenter.
     */
    @Override
    public void showCampusId(String campusId) {
        this.campusId = campusId;
    }

    /**
     * The popup is built once and then reused. Its dismiss listener also ends the activity through
     * attendanceSuccess.
     */
    private void showPopupWindow(Activity activity, View view) {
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
        commonPopupWindow.showAtLocation(view);
    }

    /**
     * The delayed work goes back to the UI thread with runOnUiThread before calling
     * attendanceSuccess, because dismissing the popup and finishing the activity must run on the
     * main thread.
     */
    @Override
    public void setEditAttendance() {
        showPopupWindow(visitActivity(), rlContent);
        ThreadExecutor.getInstance().startOnce(new Runnable() {
            @Override
            public void run() {
                ULog.d("呵呵哒");
                runOnUiThread(new Runnable() {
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
     * 考勤提交成功
     */
    public void attendanceSuccess() {
        commonPopupWindow.dismiss();
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The dialog cannot be closed by touching outside it or by pressing back, so the user must
     * choose cancel or confirm.
     */
    private void callPhone(final StudentModel attendanceData) {
        new SimpleTipDialog.Builder().attach(visitActivity())
                .layout(R.layout.dialog_simple_dianpin)
                .tipMsg("确定拨打电话？")
                .leftButtonText("取消")
                .rightButtonText("确认")
                .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    @SuppressLint("MissingPermission")
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        // The call details are handed to the phone listener before the call
                        // starts, so the listener has them when the call ends.
                        setCallPhonePojo(new CallPhonePojo().setTask(getTaskCode())
                                .setCallIdTo(attendanceData.student_id)
                                .setCallNameTo(attendanceData.student_name)
                                .setCallNumberTo(attendanceData.getPhone_num())
                                .setCallType("1"));

                        // studentId is saved so that callFinish knows which student to record the
                        // call against.
                        studentId = attendanceData.student_id;
                        // ACTION_CALL dials without further user input and needs the CALL_PHONE
                        // permission, which callStudent checks before this dialog is shown.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + attendanceData.getPhone_num());
                        intent.setData(data);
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

    /**
     * The code is built only from the activity's simple class name, so it is the same for every
     * call made from this screen, whichever student is called.
     */
    public String getTaskCode() {
        String className = getClass().getSimpleName();
        ULog.i(className);
        return HString.makeMd5(className);
    }

    /**
     * The call goes ahead only when the permission is granted. A denial shows a toast that starts
     * with the permission's name.
     */
    private void toCallPermission(final StudentModel attendanceData) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{
                        Manifest.permission.CALL_PHONE
                },
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        //执行操作
                        callPhone(attendanceData);

                    }

                    @Override
                    public void onDenied(String permission) {
                        showToastMsg(permission + "没有权限，需要用户在设置中添加权限");
                    }
                });
    }


    /**
     * Only the network-error type and Configer.emptyData change the page's type; any other type
     * shows the page as it already was.
     */
    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyType) {
        emptyPage.setVisibility(View.VISIBLE);
        if (emptyType == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(emptyType);
        } else if (emptyType == Configer.emptyData) {
            emptyPage.setEmptyType(emptyType, "暂无班级成员");
        }
        rlContent.setVisibility(View.GONE);
    }

    @Override
    public void setLessonTime(String time) {
        lessonTime.setText(time);
    }

    /**
     * count == 2 turns the commit button grey and replaces its click listener, so a tap shows a
     * toast instead of submitting.
     */
    @Override
    public void showCommit(int count, int total) {
        //判断是否可以提交考勤
        if (finishPopupWindow == null) {
            // The finish popup is created once. Its callback sends studentIds, the finish state as
            // a string, lessons_id and clue_ids to the presenter.
            finishPopupWindow = new LessonFinishPopupWindow(visitActivity(), new LessonFinishPopupWindow.OnStudentAttendanceActionDelegate() {
                @Override
                public void commitStudentAttendance(int finishState) {
                    _presenter.editAttendance(studentIds, String.valueOf(finishState), lessons_id, clue_ids);
                }
            });
        }
        if (count == 2) {
            attendanceCommit.setBackgroundResource(R.color.color_d1d1d1);
            attendances = false;
            attendanceCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToastMsg("当前课程无法进行考勤，若操作其他日期考勤可去爱校-业务中心");
                }
            });
        } else {
            attendanceCommit.setBackgroundResource(R.drawable.attendance_commit_pressed_selector);
            attendances = true;

        }

    }

    @Override
    public void showTiaoChuStudent(List<GetStudentAttendResponse.ResultBean.ListBean> tiaochulist) {
        // A null or empty list hides the strip, and any other list replaces the strip's items.
        if (tiaochulist == null||tiaochulist.size()==0) {
            studentTiaochu.setVisibility(View.GONE);
        } else {
            studentTiaoChuAdapter.refresh(tiaochulist);
        }
    }

    /**
     * A call is recorded only when it was not incoming, a student was chosen through callPhone,
     * and a user is logged in.
     */
    @Override
    public void callFinish(CallPhonePojo callPhonePojo) {
        ULog.o(callPhonePojo);

        if (!callPhonePojo.isCallIn()) {
            if (!TextUtils.isEmpty(studentId)) {
                if (user != null) {
                    _presenter.addEmployeeCallRecord(studentId, user.getEmployee_id());
                }
            }
        }
    }

    @Override
    public void setCallPhonePojo(CallPhonePojo callPhonePojo) {
        appCallPhoneListener.setCallPhonePojo(callPhonePojo);
    }

    @Override
    public void onStudentDate(int type, List<StudentModel> studentModelList) {
        initStudentDate(studentModelList);
    }

    /**
     * A null list leaves the earlier selections unchanged. Otherwise the three lists are cleared
     * and refilled in the same pass, so entry i of studentIds and entry i of clue_ids come from
     * the same student. For example, statuses "1", "2", "2" leave two ids in each list.
     */
    @Override
    public void initStudentDate(List<StudentModel> studentModelList) {
        if (studentModelList != null) {
            Iterator<StudentModel> iterator = studentModelList.iterator();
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
            while (iterator.hasNext()) {
                StudentModel studentModel = iterator.next();
                if ("2".equals(studentModel.getStatus())) {
                    //要确认学生的学员id
                    confirmList.add(studentModel);
                    studentIds.add(studentModel.student_id);
                    clue_ids.add(studentModel.clue_id);
                }

            }
        }
    }

    /**
     * Without CALL_PHONE the permission request comes first, and callPhone runs only after the
     * user grants it.
     */
    @Override
    public void callStudent(StudentModel studentModel) {
        //判断用户有没有权限
        if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE)) {
            toCallPermission(studentModel);
        } else {
            //打电话
            callPhone(studentModel);
        }
    }

    @Override
    public void addNoteComplete() {

    }

    /**
     * Set by showCommit: false when count is 2, true otherwise.
     */
    public boolean attendances = false;

    @Override
    protected void onDestroy() {
        if (appCallPhoneListener != null) {
            // LISTEN_NONE stops TelephonyManager from calling this activity's listener after the
            // activity is destroyed.
            tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    @OnClick(R.id.attendanceCommit)
    public void onViewClicked(View view) {
        if(view.getId()==R.id.attendanceCommit)
        {
            //点击提交按钮
            Intent intent = new Intent();
            // studentIds is put into the extra as it is, so it is null if the fragment has never
            // reported a list. The caller that used request code 7 receives it under "date" with
            // RESULT_OK.
            intent.putExtra("date", (Serializable) studentIds);
            this.setResult(Activity.RESULT_OK, intent);
            this.finish();
        }
    }
}
