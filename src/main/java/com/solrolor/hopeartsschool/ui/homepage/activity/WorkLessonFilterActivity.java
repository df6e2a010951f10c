/*
 * Shows a filter screen where one of six date-range options is chosen and sent back to the caller.
 * startFrom calls UUi.becomeDark on the caller, launches for a result with request code 18 and
 * plays the slide animations. Each option tap restyles all six options as unselected, styles the
 * tapped one as selected and stores its view tag in checkStatus. Confirm returns that tag under
 * "date_status" with RESULT_OK. Reset only clears the selection, and back closes the screen
 * without setting a result.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * Description:补课日期筛选
 *
 */

public class WorkLessonFilterActivity extends BaseActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {

    @BindView(R.id.confirmFilter)
    TextView confirmFilter;
    @BindView(R.id.resetFilter)
    TextView resetFilter;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.tvYestToday)
    TextView tvYestToday;
    @BindView(R.id.thisWeek)
    TextView thisWeek;
    @BindView(R.id.lastWeek)
    TextView lastWeek;
    @BindView(R.id.thisMonth)
    TextView thisMonth;
    @BindView(R.id.lastMonth)
    TextView lastMonth;
    /**
     * Holds the tag of the selected option; clearCheckStatus sets it to "".
     */
    private String checkStatus;

    public static void startFrom(Context context) {
        UUi.becomeDark((Activity) context, 0.5f);
        Bundle bundle = new Bundle();
        // The caller's onActivityResult must check request code 18 to pick up the "date_status"
        // extra.
        LauncherManager.getLauncher().launchForResult((Activity) context, WorkLessonFilterActivity.class, bundle, 18);
        ((Activity) context).overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    /**
     * This screen has no presenter logic; an empty anonymous BaseRxPresenter meets the base class
     * requirement.
     */
    @Override
    protected BaseRxPresenter createPresenterInstance() {
        return new BaseRxPresenter<IBaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_up_work_filter;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        getIntent().getExtras();
        initView();
    }

    private void initView() {

    }


    /**
     * Finishes without setResult, so the caller gets RESULT_CANCELED and no "date_status"; it
     * plays the same exit animation as confirm.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    @OnClick({R.id.tvToday, R.id.tvYestToday, R.id.thisWeek, R.id.lastWeek, R.id.thisMonth, R.id.lastMonth, R.id.confirmFilter, R.id.resetFilter})
    public void onViewClicked(View view) {
        // Every option case clears first and then highlights one option, so only one stays
        // selected; for example, tapping thisWeek and then lastMonth leaves only lastMonth
        // highlighted, with checkStatus holding lastMonth's tag.
        switch (view.getId()) {
            case R.id.confirmFilter:
                // 把选中的日期范围标签返回给调用方
                Intent intent = new Intent();
                intent.putExtra("date_status", checkStatus);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
                break;
            case R.id.lastMonth:
                clearCheckStatus();
                setAble(lastMonth);
                break;
            case R.id.lastWeek:
                clearCheckStatus();
                setAble(lastWeek);
                break;
            // Clears the highlights and sets checkStatus to "" but keeps the screen open, so
            // confirming next sends "".
            case R.id.resetFilter:
                clearCheckStatus();
                break;
            case R.id.thisMonth:
                clearCheckStatus();
                setAble(thisMonth);
                break;
            case R.id.thisWeek:
                clearCheckStatus();
                setAble(thisWeek);
                break;
            case R.id.tvToday:
                clearCheckStatus();
                setAble(tvToday);
                break;
            case R.id.tvYestToday:
                clearCheckStatus();
                setAble(tvYestToday);
                break;
        }
    }

    /**
     * Applies the unselected style (crm_filter_bg_up with grey text) and leaves checkStatus
     * unchanged.
     */
    public void setEnable(TextView id) {
        id.setBackgroundResource(R.drawable.crm_filter_bg_up);
        id.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
    }

    /**
     * Applies the selected style and copies the view's tag into checkStatus; the cast requires the
     * tag to be a String.
     */
    public void setAble(TextView id) {
        id.setBackgroundResource(R.drawable.crm_filter_bg_down);
        id.setTextColor(ContextCompat.getColor(this, R.color.white));
        checkStatus = (String) id.getTag();
    }

    /**
     * All six options are restyled, whichever one was selected before.
     */
    private void clearCheckStatus() {
        setEnable(tvToday);
        setEnable(tvYestToday);
        setEnable(thisWeek);
        setEnable(lastWeek);
        setEnable(thisMonth);
        setEnable(lastMonth);
        checkStatus = "";
    }
}
