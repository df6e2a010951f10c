/*
 * Loads the team employees for the current user, shows them in a checkable list, and posts the
 * checked employee ids as a CheckUserEvent. startFrom passes a type, meant to be Market or
 * Education, in a Bundle. onViewCreated reads the type back, wires the list and the retry page,
 * and triggers the first load. The presenter delivers its result through providerMarketUser or
 * displayEmptyPage. The title bar's right button gathers the checked ids, posts them with the
 * type, and closes the screen.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.hopeartsschool.event.CheckUserEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.MarketUserCheckAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.MarkerUserPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.MarketUserView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.rx.RxBus;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

public class MarketUserCheckActivity extends BaseActivity<MarketUserView,MarkerUserPresenter> implements MarketUserView {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private MarketUserCheckAdapter mAdapter;
    /**
     * Values for startFrom's type. The type is echoed in CheckUserEvent so that the receiver can
     * tell which selection this is.
     */
    public static final int Market = 1;
    public static final int Education = 2;
    private int activityType;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public static void startFrom(Context context, int type){
        Bundle args = new Bundle();
        args.putInt("type", type);
        LauncherManager.getLauncher().launch((Activity) context,MarketUserCheckActivity.class,args);
    }

    @Override protected void onViewCreated() {
        super.onViewCreated();
        // A missing extra gives 0, which matches neither Market nor Education.
        activityType = getIntent().getIntExtra("type", 0);
        mAdapter = new MarketUserCheckAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(mAdapter);
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override public void onRefresh() {
                refreshData();
            }
        });
        refreshData();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_markets_user;
    }

    public void refreshData(){
        // Reads the current user again on every load rather than caching it. The call relies on
        // getUser returning a user.
        _presenter.getMarketBriefingTeamEmp(UserInfoManager.getUser().getEmployee_id());
    }

    @Override protected MarkerUserPresenter createPresenterInstance() {
        return new MarkerUserPresenter();
    }

    @Override
    public void providerMarketUser(List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> data) {
        // Hiding the empty page first clears an earlier error view after a successful retry.
        emptyPage.setVisibility(View.GONE);
        mAdapter.setData(data);
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        // Reference comparison with the Configer constants. Only these two values change the
        // page's type.
        if (empty == Configer.networkError){
            emptyPage.setEmptyType(empty);
        }else if (empty == Configer.emptyData){
            emptyPage.setEmptyType(empty, "暂无数据");
        }
    }

    @Override
    public void onRightTextButtonClick(View view) {
        List<String> collect = new ArrayList<>();
        for (GetMarketBriefingTeamEmpResponse.ResultBean.DataBean datum : mAdapter.getUsers()) {
            // The checked flag is kept on each data item, so the adapter's items are the single
            // source of the selection.
            if (datum.checked){
                collect.add(datum.employee_id);
            }
        }
        RxBus.post(new CheckUserEvent(collect,activityType));
        finish();
    }
}
