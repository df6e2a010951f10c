/*
 * Shows a paged, pull-to-refresh list for the signed-in employee, loaded by PersonalBuKePresenter
 * and optionally narrowed to a date range. The RecycleviewEmptypage widget drives the flow: it
 * asks the activity to build the adapter, and its refresh, load-more and retry events are
 * forwarded to the presenter. The presenter answers through setData, refreshCompleted,
 * loadMoreCompleted or displayEmptyPage. The title bar's right button opens a date dialog, and its
 * result resets the query range and reloads.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.PersonalBukeAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.PersonalBuKePresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.PersonalBuKeView;
import com.solrolor.hopeartsschool.ui.homepage.activity.DateSelectDialogActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class BuKePersonalActivity extends BaseActivity<PersonalBuKeView, PersonalBuKePresenter>
        implements PersonalBuKeView {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    /**
     * Matched in onActivityResult to take the range returned by the date dialog.
     */
    private static final int REQUEST_DATASELECT = 2;
    private PersonalBukeAdapter mAdapter;
    private User user;
    /**
     * Both are null until the date dialog returns, so the first query carries no range.
     */
    private String start, end;

    public static void startFrom(Context context) {
        Bundle bundle = new Bundle();
        LauncherManager.getLauncher().launch((Activity) context, BuKePersonalActivity.class, bundle);
    }

    @Override
    protected PersonalBuKePresenter createPresenterInstance() {
        return new PersonalBuKePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_buke;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // Without a signed-in user, setParams is skipped and the presenter receives no query
        // parameters here.
        if (user != null) {
            _presenter.setParams(user.getEmployee_id(), start, end, null, "1");
        }
        // mAdapter comes into being only through onInitRecycleview on this listener, and setData
        // depends on it existing.
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                // The null check covers an empty state reported before the widget has asked for
                // the adapter.
                if (null != mAdapter) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onInitRecycleview(RecyclerView recyclerView) {
                initRecycleView(recyclerView);
            }

            @Override
            public void onEmptyPageRefresh() {
                _presenter.onRefreshErrorPage();
            }

            @Override
            public void onRefresh() {
                _presenter.refreshLast();
            }

            @Override
            public void onLoadMore() {
                _presenter.loadMore();
            }
        });
    }


    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // equals is called on empty, so it must be non-null. Only the emptyData case gets the
        // no-data text; others pass a null message.
        if (empty.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(empty, getString(R.string.libEmptyPageNoData), false);
        } else {
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }

    /**
     * 初始化recylcleview
     *
     * @param recyclerView
     */
    private void initRecycleView(RecyclerView recyclerView) {
        mAdapter = new PersonalBukeAdapter(visitActivity(), new BaseViewHolder.OnItemListener<ExaminationNumListResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View view, ExaminationNumListResponse.ResultBean.DataBean dataBean, int adapterPosition) {
            }
        });
        // A vertical linear list; each refresh or load-more goes through mAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRightTextButtonClick(View view) {
        // Request code 2 routes the dialog's result to the REQUEST_DATASELECT case below.
        DateSelectDialogActivity.startFrom(visitActivity(), REQUEST_DATASELECT);
    }

    @Override
    public void refreshCompleted() {
        recycleEmptypage.refreshCompleted();
    }

    @Override
    public void loadMoreCompleted() {
        recycleEmptypage.loadMoreCompleted();
    }

    @Override
    public void setData(List<ExaminationNumListResponse.ResultBean.DataBean> data, boolean isRefresh) {
        // The widget is reset first. isRefresh true replaces the rows with the new page, while
        // false appends them after the rows already shown.
        recycleEmptypage.reset();
        if (isRefresh) {
            mAdapter.refresh(data);
        } else {
            mAdapter.addData(data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns before touching data, which can be null when the dialog was cancelled.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_DATASELECT:
                start = data.getStringExtra("start");
                end = data.getStringExtra("end");
                // The new range is passed to setParams before refreshLast, so the reload queries
                // the chosen dates.
                _presenter.setParams(user.getEmployee_id(), start, end, null, "1");
                _presenter.refreshLast();
                break;
        }
    }

    @Override
    public void providerCampusDate(List<String> data) {

    }
}
