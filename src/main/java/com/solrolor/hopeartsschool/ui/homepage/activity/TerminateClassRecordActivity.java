/*
 * Shows a paged list of approval records for the signed-in employee and passes every list gesture
 * to TerminateClassRecordPresenter. onViewCreated gives the presenter the current user's employee
 * id, then registers one listener on the RecycleviewEmptypage widget that turns refresh, load-more
 * and empty-page retry into presenter calls. The presenter answers through the view methods:
 * setData fills the adapter, while refreshCompleted, loadMoreCompleted and displayEmptyPage update
 * the widget. Tapping a row opens TerminateClassDatailsActivity for that record.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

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
import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.TerminateClassRecordAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.TerminateClassRecordPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateClassRecordView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

/**
 * Description:退课记录
 *
 */
public class TerminateClassRecordActivity extends BaseActivity<TerminateClassRecordView, TerminateClassRecordPresenter> implements TerminateClassRecordView {

    @BindView(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Created only in initRecycleView, which runs from the widget's onInitRecycleview callback, so
     * setData must not run before that callback.
     */
    private TerminateClassRecordAdapter mAdapter;
    private User user;

    /**
     * The cast means context must be an Activity; the bundle is empty, so this screen gets no
     * extras.
     */
    public static void startFrom(Context context) {
        Bundle bundle = new Bundle();
        LauncherManager.getLauncher().launch((Activity) context, TerminateClassRecordActivity.class, bundle);
    }

    /**
     * Builds an explicit Intent for this screen and hands it to launchExit instead of the
     * bundle-based launch used by startFrom.
     */
    public static void startExitFrom(Activity context) {
        Intent intent = new Intent(context, TerminateClassRecordActivity.class);
        LauncherManager.launcher.launchExit(context, intent);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // When no user is stored, setParams is skipped and the presenter keeps whatever parameters
        // it already had.
        if (user != null) {
            _presenter.setParams(user.getEmployee_id());
        }
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                // onEmpty can arrive before the adapter exists; when it does exist, clearing and
                // then notifying removes old rows from view under the empty page.
                if (mAdapter != null) {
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
            public void onLoadMore() {
                _presenter.loadMore();
            }

            @Override
            public void onRefresh() {
                _presenter.refreshLast();
            }
        });
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // Only the Configer.emptyData state gets the no-data string; every other state passes null
        // as the text.
        if (empty.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(empty, getString(R.string.libEmptyPageNoData), false);
        } else {
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }

    private void initRecycleView(RecyclerView recyclerView) {
        // The row callback passes the record's student_name as the first argument and applie_id as
        // the second, with the flag set to false.
        mAdapter = new TerminateClassRecordAdapter(visitActivity(), (view, dataBean, position) -> {
            //跳转到详情
            TerminateClassDatailsActivity.startFrom(visitActivity(), dataBean.student_name, dataBean.applie_id, false);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected TerminateClassRecordPresenter createPresenterInstance() {
        return new TerminateClassRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terminate_class_record;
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
    public void setData(List<GetApprovalRecordResponse.ResultBean.DataBean> dataList, boolean isRefresh) {
        // reset is called before every batch, whether it comes from a refresh or from a later
        // page.
        recycleEmptypage.reset();
        // True hands the batch to refresh and false to addData, so pull-to-refresh results and
        // load-more pages go through different adapter paths.
        if (isRefresh) {
            mAdapter.refresh(dataList);
        } else {
            mAdapter.addData(dataList);
        }
    }
}
