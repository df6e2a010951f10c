/*
 * Shows a tabbed homework list: an IndicatorViewPager ties a fixed tab indicator to a ViewPager,
 * and HomeWorkListPageViewAdapter supplies the pages. The title bar's right text button opens the
 * course list. Views are bound before onViewCreated runs, so initViews relies on indicator and
 * indicatorPager already being set. The base class creates the presenter through
 * createPresenterInstance.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkListPageViewAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomeWorkListPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkListView;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

public class HomeWorkListActivity extends BaseActivity<HomeWorkListView, HomeWorkListPresenter> implements HomeWorkListView {

    @BindView(R.id.fixedIndicatorView)
    FixedIndicatorView indicator;
    @BindView(R.id.indicatorPager)
    ViewPager indicatorPager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private IndicatorViewPager indicatorViewPager;
    private HomeWorkListPageViewAdapter homeWorkListPageViewAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_work_list;
    }

    @Override
    protected HomeWorkListPresenter createPresenterInstance() {
        return new HomeWorkListPresenter();
    }

    /**
     * The context must be an Activity because it is cast before launching; an application or
     * service context throws ClassCastException.
     */
    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity) context, HomeWorkListActivity.class);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initViews();
    }

    private void initViews() {
        // This object couples tab clicks with page swipes. It is created first because the calls
        // below configure it, and the adapter is attached last.
        indicatorViewPager = new IndicatorViewPager(indicator, indicatorPager);
        indicator.setScrollBar(new ColorBar(visitActivity(), Color.parseColor("#29BB9C"), 5));
        // Keeps three pages on each side of the current one alive, so swiping between nearby tabs
        // does not rebuild their fragments.
        indicatorViewPager.setPageOffscreenLimit(3);
        // Selected tab text uses the same green as the bar at size 14.4, and other tabs use the
        // 666666 colour resource at size 12. The listener moves between the two as a page is
        // swiped.
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#29BB9C"), getResources().getColor(R.color.color_666666)). setSize(14.400001f,12));
        //ViewPager
        homeWorkListPageViewAdapter = new HomeWorkListPageViewAdapter(this, getSupportFragmentManager());

        indicatorViewPager.setAdapter(homeWorkListPageViewAdapter);
    }

    @Override
    public void onRightTextButtonClick(View button) {
        super.onRightTextButtonClick(button);
        KeChengListActivity.startFrom((visitActivity()));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case RESULT_OK:
                break;
            default:
                break;
        }
    }
}
