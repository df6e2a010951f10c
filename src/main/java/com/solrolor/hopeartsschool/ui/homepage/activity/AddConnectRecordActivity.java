/*
 * Screen for adding a contact record to the record whose id arrives in the launch bundle. On
 * creation it asks the presenter for five option lists: call status, campus, target,
 * classification and course. The presenter hands each list back through an init callback that
 * stores it in a field, and each picker row refuses to open until its list has arrived. Picking an
 * option writes its name and id into the row view, the date picker fills connectTime, and the
 * audition row opens another screen whose result fills lessonId. The title bar's right button
 * sends all of these to the presenter's addRecord, and submitSuccess closes the screen.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionLessonResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCallStatusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCampusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassificationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCourseResponse;
import com.solrolor.hopeartsschool.data.model.response.GetTargetResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.AddConnectRecordPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.AddConnectRecordView;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;
import com.solrolor.hopeartsschool.widget.pickerview.TimePickerView;
import com.solrolor.hopeartsschool.widget.popupwindow.CommonSingleWheelPickerPopupWindow;
import com.solrolor.www.lib.listener.OnOnceClickListener;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;

import java.util.Date;
import java.util.List;

public class AddConnectRecordActivity extends BaseActivity<AddConnectRecordView, AddConnectRecordPresenter> implements
        AddConnectRecordView {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_hint)
    TextView tvContentHint;
    @BindView(R.id.it_connect_status)
    ItemNameInfoView itConnectStatus;
    @BindView(R.id.it_study_status)
    ItemNameInfoView itStudyStatus;
    @BindView(R.id.it_category)
    ItemNameInfoView itCategory;
    @BindView(R.id.it_intent_school)
    ItemNameInfoView itIntentSchool;
    @BindView(R.id.it_intent_course)
    ItemNameInfoView itIntentCourse;
    @BindView(R.id.it_audition_class)
    ItemNameInfoView itAuditionClass;
    @BindView(R.id.it_next_connect)
    ItemNameInfoView itNextConnect;
    @BindView(R.id.it_target)
    ItemNameInfoView itTarget;

    /**
     * Created once in initTimerView and reused for every tap on the next-contact row.
     */
    private TimePickerView pvTime;
    /**
     * Logged-in user, read in onViewCreated; its employee id goes into the option requests and
     * into the submission.
     */
    private User user;
    /**
     * Id of the audition lesson picked on the screen opened from the audition row, set in
     * onActivityResult; it stays null if nothing was picked and is passed to addRecord as is.
     */
    private String lessonId;
    /**
     * Option lists filled by the presenter's init callbacks; each stays null until its response
     * arrives, and the matching row's click handler checks for that before opening a picker.
     */
    private List<GetCallStatusResponse.ResultBean.DataBean> callStatusList;
    private List<GetCampusResponse.ResultBean.DataBean> campusList;
    private List<GetCourseResponse.ResultBean.DataBean> courseList;
    private List<GetTargetResponse.ResultBean.DataBean> targetList;
    private List<GetClassificationResponse.ResultBean.DataBean> classificationList;
    /**
     * Id of the record being annotated, read from the bundle key "id" that startFrom writes.
     */
    private String id;
    /**
     * Next-contact time as "yyyy-MM-dd HH:mm:ss", set only when a date is picked, so it is null at
     * submission if the picker was never used.
     */
    private String connectTime;

    /**
     * The context is cast to Activity, so passing a non-Activity context throws
     * ClassCastException.
     */
    public static void startFrom(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        LauncherManager.getLauncher().launch((Activity) context, AddConnectRecordActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_connect_record;
    }

    @Override
    protected AddConnectRecordPresenter createPresenterInstance() {
        return new AddConnectRecordPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();

        // Expects the bundle key "id" that startFrom writes.
        id = getIntent().getExtras().getString("id");

        // These requests are only started here; their results arrive later through the init
        // callbacks, so a picker tapped before then shows a toast instead of opening.
        _presenter.getCallStatus();
        _presenter.getCampus();
        _presenter.getTarget();
        _presenter.getClassification(user.getEmployee_id());
        _presenter.getCourse(user.getEmployee_id(), null);

        initView();
    }

    private void initView() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint shows how many of 220 characters remain and is recomputed after every
                // edit; for example, 20 typed characters give 200.
                int length = s.toString().length();
                tvContentHint.setText("最多可输入" + (220 - length) + "个字");
            }
        });

        // Each picker row follows the same pattern: a null list means the request has not answered
        // yet, so a "data not fetched" toast is shown; otherwise setPopupWindow opens a wheel
        // picker that writes the choice back into the same row.
        itCategory.setOnClickListener(new OnOnceClickListener() {
            @Override
            public void onOnceClick(View v) {
                if (classificationList == null) {
                    showToastMsg("数据没有获取成功");
                    return;
                }
                setPopupWindow(PopEnum.ResourceCategory1, classificationList, itCategory);
            }
        });

        itIntentCourse.setOnClickListener(new OnOnceClickListener() {
            @Override
            public void onOnceClick(View v) {
                if (courseList == null) {
                    showToastMsg("数据没有获取成功");
                    return;
                }
                setPopupWindow(AddConnectRecordActivity.PopEnum.IntentCourse, courseList, itIntentCourse);
            }
        });

        itConnectStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
                if (callStatusList == null) {
                    showToastMsg("数据没有获取成功");
                    return;
                }
                setPopupWindow(AddConnectRecordActivity.PopEnum.CallStatus, callStatusList, itConnectStatus);
            }
        });

        itIntentSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
                if (campusList == null) {
                    showToastMsg("数据没有获取成功");
                    return;
                }
                setPopupWindow(AddConnectRecordActivity.PopEnum.IntentSchool, campusList, itIntentSchool);
            }
        });

        itAuditionClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked lesson comes back through onActivityResult.
                AuditionClassActivity.startFrom(visitActivity());
            }
        });

        // Must run before the next-contact listener below, because that listener calls
        // pvTime.show() without a null check.
        initTimerView();
        itNextConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pvTime.show();
            }
        });

        itTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (targetList == null) {
                    showToastMsg("数据没有获取成功");
                    return;
                }
                setPopupWindow(PopEnum.Target, targetList, itTarget);
            }
        });
    }

    /**
     * 时间轴
     */
    public void initTimerView() {
        // Date-only picker that does not wrap around and can be dismissed; its starting time comes
        // from DateUtil.getDateByOffset applied to now.
        pvTime = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(DateUtil.getDateByOffset(new Date(), 11, 1));
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The row shows only the date, while connectTime keeps the full timestamp string,
                // including the time of day carried by the picked Date; addRecord receives that
                // string.
                itNextConnect.setTextValue(DateUtil.getStringByFormat(date, "yyyy-MM-dd"));
                connectTime = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss");
                ULog.d(connectTime);
            }
        });
    }

    /**
     * Opens a single-wheel picker over list at the bottom of the inherited titleBar. A null or
     * empty list shows a "no data" toast and opens nothing; because the row handlers already
     * screen out null, this check in practice catches empty responses. popEnum decides which bean
     * type the chosen Object is cast to. The bean's name becomes the row text and its id becomes
     * the row's selected id, which onRightTextButtonClick later reads. view must be an
     * ItemNameInfoView, or the cast throws.
     */
    @SuppressWarnings("unchecked")
    public void setPopupWindow(PopEnum popEnum, List list, View view) {
        if (list == null || list.size() == 0) {
            showToastMsg("暂无数据");
            return;
        }
        CommonSingleWheelPickerPopupWindow popwindow = new CommonSingleWheelPickerPopupWindow(this, list, new CommonSingleWheelPickerPopupWindow.OnSingleWheelPickerSelectDelegate() {
            @Override
            public void onSelected(Object t) {
                switch (popEnum) {
                    case CallStatus:
                        // getData only casts, so if popEnum does not match the element type of
                        // list, a ClassCastException is thrown on this assignment.
                        GetCallStatusResponse.ResultBean.DataBean dataBean = getData(t);
                        ((ItemNameInfoView) view).setTextValue(dataBean.name);
                        ((ItemNameInfoView) view).setSelectId(dataBean.id);
                        break;
                    case StudyStatus:
                        break;
                    case ResourceCategory1:
                        GetClassificationResponse.ResultBean.DataBean dataBean1 = getData(t);
                        ((ItemNameInfoView) view).setTextValue(dataBean1.name);
                        ((ItemNameInfoView) view).setSelectId(dataBean1.id);
                        break;
                    case IntentSchool:
                        GetCampusResponse.ResultBean.DataBean dataBean2 = getData(t);
                        ((ItemNameInfoView) view).setTextValue(dataBean2.name);
                        ((ItemNameInfoView) view).setSelectId(dataBean2.id);
                        break;
                    case IntentCourse:
                        GetCourseResponse.ResultBean.DataBean dataBean3 = getData(t);
                        ((ItemNameInfoView) view).setTextValue(dataBean3.name);
                        ((ItemNameInfoView) view).setSelectId(dataBean3.id);
                        break;
                    case Target:
                        GetTargetResponse.ResultBean.DataBean dataBean4 = getData(t);
                        ((ItemNameInfoView) view).setTextValue(dataBean4.name);
                        ((ItemNameInfoView) view).setSelectId(dataBean4.id);
                        break;
                }
            }
        });
        popwindow.setLeftVisibility();
        popwindow.setLeftWheelPickerTextSize(R.dimen.textSize16);
        popwindow.showAtLocation(titleBar, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Presenter callbacks: each one replaces the stored list, so a later call overwrites an
     * earlier one.
     */
    @Override
    public void initCallStatus(List<GetCallStatusResponse.ResultBean.DataBean> callStatusList) {
        this.callStatusList = callStatusList;
    }

    @Override
    public void initTarget(List<GetTargetResponse.ResultBean.DataBean> targetList) {
        this.targetList = targetList;
    }

    @Override
    public void initCampus(List<GetCampusResponse.ResultBean.DataBean> campusList) {
        this.campusList = campusList;
    }

    /**
     * Closes the screen once the presenter reports that addRecord succeeded.
     */
    @Override
    public void submitSuccess() {
        finish();
    }

    @Override
    public void initCourse(List<GetCourseResponse.ResultBean.DataBean> courseList) {
        this.courseList = courseList;
    }

    @Override
    public void initClassification(List<GetClassificationResponse.ResultBean.DataBean> classificationList) {
        this.classificationList = classificationList;
    }

    @Override
    public void onRightTextButtonClick(View v) {
        super.onRightTextButtonClick(v);
        // Rows that were never picked supply whatever getSelectId returns for an untouched row;
        // connectTime and lessonId are null until chosen, and the content text is sent as typed.
        _presenter.addRecord(user.getEmployee_id(),
                id,
                itConnectStatus.getSelectId(),
                etContent.getText().toString(),
                itTarget.getSelectId(),
                connectTime,
                itCategory.getSelectId(),
                itIntentSchool.getSelectId(),
                itIntentCourse.getSelectId(), lessonId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a result whose request and result codes are both 6; the intent must carry a
        // serializable lesson bean under "result" and a string under "name". The row shows the
        // name followed by the lesson number, so name "A" with lesson_num 3 gives "A3", and
        // lessonId keeps the bean's id for submission.
        if (requestCode == 6 && resultCode == 6) {
            GetAuditionLessonResponse.ResultBean.DataBean dataBean = (GetAuditionLessonResponse.ResultBean.DataBean) data.getSerializableExtra("result");
            String Category = data.getStringExtra("name");
            itAuditionClass.setTextValue(Category + dataBean.lesson_num);
            lessonId = dataBean.id;
        }
    }

    /**
     * Unchecked cast that lets each switch branch assign the picked Object to its own bean type
     * without writing the cast out.
     */
    @SuppressWarnings("unchecked")
    private <T> T getData(Object o) {
        return (T) o;
    }

    /**
     * Tells setPopupWindow which bean type a list holds and so how to read the chosen item.
     */
    enum PopEnum {
        CallStatus, StudyStatus, ResourceCategory1, ResourceCategory2, IntentSchool, IntentCourse, Target
    }
}
