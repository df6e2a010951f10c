/*
 * Shows one of three detail lists (revenue, class consumption or enrolment count), chosen by the
 * type string passed to startFrom. onViewCreated maps the type to a title, sets up a vertical list
 * and asks the presenter for data. The presenter answers through providerRevenueListResponse with
 * rows, or through displayEmptyPage with an empty state, and can read the type back through
 * providerActivityType. The empty page's refresh action repeats the same request.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.BiDetailsAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.BiDetailsPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.BiDetailsView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public class BiDetailsActivity extends BaseActivity<BiDetailsView, BiDetailsPresenter> implements BiDetailsView {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private User user;
    private String title, mActivityType;
    private BiDetailsAdapter mAdapter;

    /**
     * These codes are compared as strings in both switches, so startFrom should receive one of
     * these three constants.
     */
    public static final String RevenueList = "1";  //营收金额
    public static final String ClassConsumptionList = "2";  //课耗金额
    public static final String EnrolmentTimeList = "3";  //报名人次

    @Override
    protected BiDetailsPresenter createPresenterInstance() {
        return new BiDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_bidetails;
    }

    /**
     * 入口
     *
     * @param context
     * @param type
     */
    public static void startFrom(Context context, String type) {
        Bundle bundle = new Bundle();
        // The type is the only extra, and onViewCreated depends on it.
        bundle.putString("type", type);
        LauncherManager.getLauncher().launch((Activity) context, BiDetailsActivity.class, bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        mActivityType = getIntent().getStringExtra("type");
        // A switch on a String throws NullPointerException if the "type" extra is missing. An
        // unrecognised value leaves title null.
        switch (mActivityType) {
            case RevenueList:
                title = "营收金额";
                break;
            case ClassConsumptionList:
                title = "课耗金额";
                break;
            case EnrolmentTimeList:
                title = "报名人次";
                break;
        }

        // Built after the switch so the adapter receives the label. For example, type "2" gives
        // the class-consumption title.
        mAdapter = new BiDetailsAdapter(this, title);
        titleBar.setCenterTitle(title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setAdapter(mAdapter);

        // Retrying from the empty page reruns refreshData with the same type.
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        refreshData();
    }

    public void refreshData() {
        // Each type calls its own presenter request with the employee id, so "3" calls
        // getGetEnrolmentTimeList. Any other value sends no request.
        switch (mActivityType) {
            case RevenueList:
                _presenter.getRevenueList(user.getEmployee_id());
                break;
            case ClassConsumptionList:
                _presenter.getClassConsumptionList(user.getEmployee_id());
                break;
            case EnrolmentTimeList:
                _presenter.getGetEnrolmentTimeList(user.getEmployee_id());
                break;
        }
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        // Compares by identity with the Configer constants. emptyData also gets a no-data message,
        // and any other value only makes the page visible.
        if (empty == Configer.networkError) {
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {
            emptyPage.setEmptyType(empty, "暂无数据");
        }
    }

    @Override
    public void providerRevenueListResponse(List<GetRevenueListResponse.ResultBean> data) {
        // Hides the empty page before filling the list, so an earlier error state does not stay
        // over the rows.
        emptyPage.setVisibility(View.GONE);
        mAdapter.setData(data);
    }

    @Override
    public String providerActivityType() {
        return mActivityType;
    }
}
