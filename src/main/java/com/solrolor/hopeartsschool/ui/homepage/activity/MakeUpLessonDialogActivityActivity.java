/*
 * Shows a dialog-style screen where the user picks a make-up lesson's start and end moments plus a
 * remark, then returns them to the caller. onViewCreated fills both ends from the current time and
 * builds one shared TimePickerView. Tapping either time row records that row in timeLayout before
 * showing the picker, and the picker's callback uses it to decide which end to update. Confirm
 * returns result code 8 with the chosen values, but only when both ends fall on the same day.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.MakeUpLessonDialogPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.MakeUpLessonDialogView;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.widget.pickerview.TimePickerView;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.launcher.Launcher;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.Calendar;
import java.util.Date;

/**
 * 在外部窗口弹出的 设置补课时间
 */
public class MakeUpLessonDialogActivityActivity extends BaseActivity<MakeUpLessonDialogView, MakeUpLessonDialogPresenter> implements MakeUpLessonDialogView {


    @BindView(R.id.tv_start_date)
    TextView tvStartDate;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;

    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Each end keeps its date, its HH:mm time and the combined string used for ordering checks,
     * and the picker callback rewrites all three for one end together.
     */
    private String startDate;
    private String startTime;
    private String startDateAndTime;
    private String endDate;
    private String endTime;
    private String endDateAndTime;
    /**
     * A single picker serves both rows; it is created in onViewCreated, so row clicks must not
     * arrive before that.
     */
    private TimePickerView pvTime;
    /**
     * The row the picker was opened from; while it is still null, a selection matches neither
     * branch and changes nothing.
     */
    private LinearLayout timeLayout;



    /**
     * The context must be an Activity because it is cast. It launches for result with request code
     * 8, the same code setResult uses on confirm.
     */
    public static void startFrom(Context context) {
        Launcher launcher = LauncherManager.getLauncher();
        launcher.launchForResult((Activity) context, MakeUpLessonDialogActivityActivity.class, 8);
        ((Activity) context).overridePendingTransition(-1, -1);


    }


    @Override
    protected MakeUpLessonDialogPresenter createPresenterInstance() {
        return new MakeUpLessonDialogPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_up_lesson_dialog_activity;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        //获取当前时间
        startDateAndTime = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm");
        startDate = DateUtil.getCurrentDate("yyyy-MM-dd");
        startTime = DateUtil.getCurrentDate("HH:mm");
        tvStartDate.setText(startDate + " " + DateUtil.getTodayWeekNumber(DateUtil.Week.ZHOU));
        tvStartTime.setText(startTime);

        //获取一个小时之后的时间
        endDateAndTime = DateUtil.getCurrentDateAfterOneHour("yyyy-MM-dd HH:mm");
        endDate = DateUtil.getCurrentDateAfterOneHour("yyyy-MM-dd");
        endTime = DateUtil.getCurrentDateAfterOneHour("HH:mm");
        tvEndDate.setText(endDate + " " + DateUtil.getWeekNumber(endDate, "yyyy-MM-dd"));
        tvEndTime.setText(endTime);


        //设置可以选择的时间范围
        pvTime = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY_HOURS_MINS);
        // The picker opens preset to one hour after now, matching the initial end time.
        pvTime.setTime(DateUtil.getDateByOffset(new Date(), Calendar.HOUR_OF_DAY, 1));
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Rejects any moment before DateUtil.getFirstTimeOfDay(); nothing is stored in
                // that case.
                if (date.getTime() < DateUtil.getFirstTimeOfDay()) {
                    TipToast.shortTip("选择日期不能早于当天");
                    return;
                }

                if (llStartTime.equals(timeLayout)) {
                    // A new start equal to or later than the stored end is refused, so the range
                    // stays strictly increasing.
                    if (compareTime(DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm"), endDateAndTime)) {
                        TipToast.shortTip("结束时间不能早于起始时间");
                        return;
                    }
                    startDateAndTime = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm");
                    startDate = DateUtil.getStringByFormat(date, "yyyy-MM-dd");
                    tvStartDate.setText(startDate + " " + DateUtil.getWeekNumber(startDateAndTime, "yyyy-MM-dd HH:mm"));

                    startTime = DateUtil.getStringByFormat(date, "HH:mm");
                    tvStartTime.setText(startTime);
                } else if (llEndTime.equals(timeLayout)) {
                    // The same check from the other side: the new end must be strictly later than
                    // the stored start.
                    if (compareTime(startDateAndTime, DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm"))) {
                        TipToast.shortTip("结束时间不能早于起始时间");
                        return;
                    }
                    endDateAndTime = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm");
                    endDate = DateUtil.getStringByFormat(date, "yyyy-MM-dd");
                    tvEndDate.setText(endDate + " " + DateUtil.getWeekNumber(endDateAndTime, "yyyy-MM-dd HH:mm"));

                    endTime = DateUtil.getStringByFormat(date, "HH:mm");
                    tvEndTime.setText(endTime);
                }


            }
        });


    }

    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
            case R.id.ll_end_time:
                // 记下要改的是开始还是结束，再弹出时间选择
                timeLayout = (LinearLayout) view;
                pvTime.show();
                break;
            case R.id.tv_confirm:
                //一天之内
                if (TextUtils.isEmpty(startDate) || !startDate.equals(endDate)) {
                    showToastMsg("开始时间与结束时间必须是同一天");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("start_date", startDate);
                intent.putExtra("start_time", startTime);
                intent.putExtra("end_time", endTime);
                intent.putExtra("remark", etRemark.getText().toString());
                // Uses result code 8 rather than RESULT_OK, so callers must test for 8. The extras
                // carry a single start_date because both ends share one day.
                setResult(8, intent);
                finish();
                overridePendingTransition(-1, -1);
                break;
            case R.id.tv_cancel:
                //取消
                finish();
                overridePendingTransition(-1, -1);
                break;
        }
    }

    //比较时间
    private boolean compareTime(String startTime, String endTime) {
        if (startTime == null || endTime == null) {
            return false;
        }
        if (startTime.compareTo(endTime) >= 0) {
            return true;
        }
        return false;
    }
}
