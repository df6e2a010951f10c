/*
 * Lets the user pick a start day and an end day with one shared date picker, and returns them as
 * yyyy-MM-dd strings. Tapping either time field stores that field in time and opens the picker.
 * onTimeSelect checks the picked day, saves it in start or end, and writes it into the tapped
 * field. The sure button requires both values; success then publishes them on RxBus and as an
 * activity result before finishing. Cancel finishes without a result, and the back key is
 * swallowed, so only the two buttons close the screen.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.event.SelectDateEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.DateSelectDialogPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.DateSelectDialogView;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.widget.pickerview.TimePickerView;
import com.solrolor.www.lib.tools.launcher.Launcher;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.rx.RxBus;

import java.util.Calendar;
import java.util.Date;

public class DateSelectDialogActivity extends BaseActivity<DateSelectDialogView, DateSelectDialogPresenter> implements DateSelectDialogView, View.OnClickListener {

    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.sure)
    TextView sure;
    private TimePickerView pvTime;

    /**
     * The context must be an Activity, since it is cast for both launchForResult and the
     * transition call. code comes back as the request code in the caller's onActivityResult.
     */
    public static void startFrom(Context context, int code) {
        Launcher launcher = LauncherManager.getLauncher();
        launcher.launchForResult((Activity) context,
                DateSelectDialogActivity.class,
                code);
        ((Activity) context).overridePendingTransition(-1, -1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_date_select_dialog;
    }

    @Override
    protected DateSelectDialogPresenter createPresenterInstance() {
        return new DateSelectDialogPresenter();
    }

    @Override
    public void onBack(View view) {

    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        initTian();
    }

    private void initTian() {
        // Clears time, start, end and both labels first, so a repeated call never keeps a
        // half-chosen range.
        initBase();
        // One picker serves both fields and shows year, month and day only.
        pvTime = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        // The picker opens on the current time plus one hour.
        Date s = DateUtil.getDateByOffset(new Date(), Calendar.HOUR_OF_DAY, 1);
        pvTime.setTime(s);
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        // Each field stores itself in time before showing the picker, which is how onTimeSelect
        // tells a start pick from an end pick.
        time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time = (TextView) v;
                pvTime.show();
            }
        });
        time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time = (TextView) v;
                pvTime.show();
            }
        });

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // Rejects any day whose millis exceed DateUtil.getFirstTimeOfDay(); the label and
                // the stored value stay unchanged.
                if (date.getTime() > DateUtil.getFirstTimeOfDay()) {
                    showToastMsg("选择日期不能迟于当前时间");
                    return;
                }
                if (time1.equals(time)) {
                    // For the start field the new day is compared with the current end. If end is
                    // still null, panduan returns false and the pick is accepted.
                    if (panduan(DateUtil.getStringByFormat(date, "yyyy-MM-dd"), end)) {
                        showToastMsg("结束时间不能早于起始时间");
                        return;
                    }
                    start = DateUtil.getStringByFormat(date, "yyyy-MM-dd");
                } else if (time2.equals(time)) {
                    // Same check with the roles swapped: the stored start against the new end day.
                    if (panduan(start, DateUtil.getStringByFormat(date, "yyyy-MM-dd"))) {
                        showToastMsg("结束时间不能早于起始时间");
                        return;
                    }
                    end = DateUtil.getStringByFormat(date, "yyyy-MM-dd");
                }
                // Reached only when no check returned, so the label always matches the stored
                // start or end.
                time.setText(DateUtil.getStringByFormat(date, "yyyy-MM-dd"));
            }
        });
    }

    /**
     * The field that last opened the picker; null until one is tapped.
     */
    private TextView time;
    /**
     * Chosen days as yyyy-MM-dd strings; null means not yet chosen, which the sure button checks.
     */
    private String start;
    private String end;

    /**
     * 基本设置
     */
    private void initBase() {
        time = null;
        start = null;
        end = null;
        time1.setText("");
        time2.setText("");
    }

    /**
     * Extra keys under which success puts start and end into the result intent.
     */
    public static final String START = "start";
    public static final String END = "end";

    /**
     * Returns true when both strings are set and start is not before end. Zero-padded yyyy-MM-dd
     * strings sort by text in day order, so compareTo works. Equal days give 0 and are rejected as
     * well, and a null on either side always gives false.
     */
    private boolean panduan(String start, String end) {
        if (start != null && end != null) {
            if (start.compareTo(end) >= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                overridePendingTransition(-1, -1);
                break;
            case R.id.sure:
                // Both days must be chosen; the first missing one is reported and the screen stays
                // open.
                if (start == null) {
                    showToastMsg("请选择起始时间");
                    return;
                } else if (end == null) {
                    showToastMsg("请选择结束时间");
                    return;
                }
                success();
                break;
        }

    }

    /**
     * Sends the range two ways: as a SelectDateEvent to RxBus listeners, and as START and END
     * extras with RESULT_OK for the activity that called startFrom.
     */
    public void success() {
        RxBus.post(new SelectDateEvent(start, end));
        Intent intent = new Intent();
        intent.putExtra(START, start);
        intent.putExtra(END, end);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(-1, -1);
    }


    /**
     * 点击回退键不关闭此页面
     */
    @Override
    public void onBackPressed() {

    }
}
