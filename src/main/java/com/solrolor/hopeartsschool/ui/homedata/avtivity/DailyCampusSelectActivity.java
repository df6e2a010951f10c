/*
 * Lists the campuses the presenter returns for the current user's employee id, and opens the
 * branch picker for the one tapped. onViewCreated reads the user and the request type, sets up the
 * list and a retry-capable empty page, then starts the first load. The presenter answers through
 * providerCampusData, which hides the empty page and refreshes the adapter, or through
 * displayEmptyPage. Tapping a campus launches DailyBranchCampusSelectActivity with that campus and
 * the same type. The type therefore reaches the CampusEvent that the branch screen posts.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.DailyCampusAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.DailyCampusSelectPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.DailyCampusSelectView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public class DailyCampusSelectActivity extends BaseActivity<DailyCampusSelectView,DailyCampusSelectPresenter>
    implements DailyCampusSelectView,DailyCampusAdapter.DealWithSelectDataListener {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private DailyCampusAdapter adapter;
    /**
     * Taken once in onViewCreated, before the first refreshData call. Every later reload reuses
     * this object, so a user change while the screen is open is not picked up.
     */
    private User user;
    private int eventType;

    public static void startFrom(Activity activity, int type){
        Intent intent = new Intent(activity, DailyCampusSelectActivity.class);
        intent.putExtra("type",type);
        LauncherManager.launcher.launch(activity,intent);
    }

    @Override protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // Defaults to 0 when the launcher passed no "type". It is handed on untouched to the
        // branch screen.
        eventType = getIntent().getIntExtra("type", 0);
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity());
        swipeTarget.setLayoutManager(manager);
        // The click handler reads eventType when the tap happens. This works because eventType was
        // already assigned above.
        adapter = new DailyCampusAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetEmpDataAuthCampusResponse.ResultBean.Campus>() {
            @Override public void onClick(View view, GetEmpDataAuthCampusResponse.ResultBean.Campus date, int itemType) {
                DailyBranchCampusSelectActivity.startFrom(visitActivity(),date,eventType);
            }
        });
        swipeTarget.setAdapter(adapter);
        // The empty page's retry action runs the same load as the initial one.
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override public void onRefresh() {
                refreshData();
            }
        });
        // Runs after the adapter is attached, so providerCampusData always has an adapter to
        // refresh.
        refreshData();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_daily_campus;
    }

    public void refreshData(){
        // Asynchronous: the result returns through providerCampusData or displayEmptyPage, not
        // through a return value.
        _presenter.getEmpDataAuthCampus(user.getEmployee_id());
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        // These are reference comparisons against the Configer constants. Any other Empty value
        // makes the page visible but leaves its type unchanged.
        if (empty == Configer.networkError){
            emptyPage.setEmptyType(empty);
        }else if (empty == Configer.emptyData){
            // The no-data case gets a custom message, while the network error uses the page's own
            // default text.
            emptyPage.setEmptyType(empty, "暂无数据");
        }
    }

    @Override public void providerCampusData(List<GetEmpDataAuthCampusResponse.ResultBean.Campus> campus) {
        // Hiding the page here undoes an earlier error, for example after a successful retry.
        emptyPage.setVisibility(View.GONE);
        adapter.refresh(campus);
    }

    @Override protected DailyCampusSelectPresenter createPresenterInstance() {
        return new DailyCampusSelectPresenter();
    }

    @Override public void dealWithData(boolean checked, GetEmpDataAuthCampusResponse.ResultBean.Campus data) {

    }
}
