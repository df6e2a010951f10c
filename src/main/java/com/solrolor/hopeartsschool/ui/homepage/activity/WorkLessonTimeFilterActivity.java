/*
 * Lets the user pick a start date and an end date, then returns both to the screen that opened it.
 * startFrom dims the caller to half brightness and launches this screen for a result with request
 * code 4. Each date row opens a year-month-day picker that writes the chosen day into that row.
 * Confirm returns both rows' text as start_time and end_time with RESULT_OK. Leaving by back or by
 * confirm plays the same slide animation pair.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.widget.pickerview.TimePickerView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.Date;

/**
 * Description:课堂时间段筛选，开始、结束日期（yyyy-MM-dd）以 start_time、end_time 返回
 */
public class WorkLessonTimeFilterActivity extends BaseActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {

    @BindView(R.id.confirmFilter)
    TextView confirmFilter;
    @BindView(R.id.beginTime)
    TextView mStarrTime;
    @BindView(R.id.endTime)
    TextView mEndTime;

    /**
     * 结果以请求码 4 回到调用方
     */
    public static void startFrom(Context context) {
        // The caller is cast to Activity, so context must be an Activity; the dimming is applied
        // to the caller's window, not to this screen.
        UUi.becomeDark((Activity) context, 0.5f);
        LauncherManager.getLauncher().launchForResult((Activity) context, WorkLessonTimeFilterActivity.class, new Bundle(), 4);
        ((Activity) context).overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    @Override
    protected BaseRxPresenter createPresenterInstance() {
        return new BaseRxPresenter<IBaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_lesson_time_filter;
    }

    @Override
    public void onBackPressed() {
        // Overridden so that leaving by back plays the same slide-out as confirm; no result is
        // set, so the caller receives RESULT_CANCELED.
        finish();
        overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    @OnClick({R.id.beginTime, R.id.endTime, R.id.confirmFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.beginTime:
                pickDate(mStarrTime);
                break;
            case R.id.endTime:
                pickDate(mEndTime);
                break;
            case R.id.confirmFilter:
                // The rows' text is sent as it stands, so a row the user never picked returns
                // whatever text the layout gave it.
                String start = mStarrTime.getText().toString();
                String end = mEndTime.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("start_time", start);
                intent.putExtra("end_time", end);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
                break;
        }
    }

    private void pickDate(final TextView target) {
        // A new picker is built on every tap and always opens on today, not on the date already
        // shown in the row.
        TimePickerView picker = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        picker.setTime(new Date());
        picker.setCyclic(false);
        picker.setCancelable(true);
        picker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Only the calendar day is kept: the time of day from the picker is dropped, and
                // the pattern gives four-digit years and zero-padded months and days.
                target.setText(DateUtil.getStringByFormat(date, "yyyy-MM-dd"));
            }
        });
        picker.show();
    }
}
