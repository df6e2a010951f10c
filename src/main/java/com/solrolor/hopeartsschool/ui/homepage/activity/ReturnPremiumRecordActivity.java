/*
 * Shows the current user's refund records in a pull-to-refresh list with an empty-page state, and
 * opens a details screen when a row is tapped. onViewCreated gives the user's employee id to the
 * presenter and connects the list widget's refresh, load-more and empty callbacks to presenter
 * calls. The presenter reports back through setData, refreshCompleted, loadMoreCompleted and
 * displayEmptyPage. The adapter is created only when the widget calls onInitRecycleview, so
 * setData relies on that callback having run first.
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
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ReturnPremiumRecordAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ReturnPremiumRecordPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnPremiumRecordView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class ReturnPremiumRecordActivity extends BaseActivity<ReturnPremiumRecordView, ReturnPremiumRecordPresenter> implements ReturnPremiumRecordView {

    @BindView(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @BindView(R.id.swipe_target)
    RecyclerView         swipeTarget;
    @BindView(R.id.titleBar)
    TitleBar             titleBar;

    /**
     * Built in initRecycleView and stays null until the list widget asks for its RecyclerView to
     * be set up, which is why onEmpty checks it.
     */
    private ReturnPremiumRecordAdapter mAdapter;
    private User                       user;

    /**
     * Opens the screen through the shared launcher with an empty bundle; the cast means the
     * context passed in must be an Activity or a ClassCastException is thrown.
     */
    public static void startFrom(Context from) {
        Bundle bundle = new Bundle();
        LauncherManager.getLauncher().launch((Activity) from, ReturnPremiumRecordActivity.class, bundle);
    }

    /**
     * Starts the screen with a plain intent, carrying no extras, through the launcher's launchExit
     * path.
     */
    public static void startExitFrom(Activity activity) {
        Intent intent = new Intent(activity, ReturnPremiumRecordActivity.class);
        LauncherManager.launcher.launchExit(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // When no user is stored, the presenter is given no employee id at all.
        if (user != null) {
            _presenter.setParams(user.getEmployee_id());
        }
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onLoadMore() {
                _presenter.loadMore();
            }

            @Override
            public void onRefresh() {
                _presenter.refreshLast();
            }

            @Override
            public void onEmptyPageRefresh() {
                _presenter.onRefreshErrorPage();
            }

            // An empty result clears any rows already shown, so old records do not stay visible
            // under the empty page.
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                if (mAdapter != null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onInitRecycleview(RecyclerView recyclerView) {
                initRecycleView(recyclerView);
            }
        });
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // Only the no-data case gets the "no data" text; every other empty kind passes null as the
        // text.
        if (empty.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(empty, getString(R.string.libEmptyPageNoData), false);
        } else {
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }

    private void initRecycleView(RecyclerView recyclerView) {
        mAdapter = new ReturnPremiumRecordAdapter(visitActivity(), new BaseViewHolder.OnItemListener<RefundListResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View view, RefundListResponse.ResultBean.DataBean dataBean, int position) {
                // The details screen gets the tapped row's student name and refund id; the
                // trailing false flag is passed as is.
                ReturnPremiumDatailsActivity.startFrom(visitActivity(), dataBean.student_name, dataBean.refund_id, false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected ReturnPremiumRecordPresenter createPresenterInstance() {
        return new ReturnPremiumRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_premium_record;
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
    public void setData(List<RefundListResponse.ResultBean.DataBean> dataBeans, boolean isRefresh) {
        // The widget state is reset before rows change; a refresh replaces every row, while a
        // load-more appends the new rows after the existing ones.
        recycleEmptypage.reset();
        if (isRefresh) {
            mAdapter.refresh(dataBeans);
        } else {
            mAdapter.addData(dataBeans);
        }
    }

}
