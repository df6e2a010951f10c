/*
 * Shows a pull-to-refresh, load-more list of refund records for the user stored in
 * UserInfoManager, and opens a record's details on tap. onViewCreated gives the employee id to the
 * presenter and registers a listener on the RecycleviewEmptypage widget. That listener builds the
 * RecyclerView and forwards refresh, load-more and error-page retries to the presenter. The
 * presenter answers through the ReturnPremiumView methods: setData replaces or appends rows, the
 * two completed methods end the widget's refresh and load-more states, and displayEmptyPage shows
 * the empty or error state.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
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
import com.solrolor.hopeartsschool.ui.homepage.adapter.ReturnPremiumAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ReturnPremiumPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnPremiumView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class ReturnPremiumActivity extends BaseActivity<ReturnPremiumView, ReturnPremiumPresenter> implements ReturnPremiumView {

    @BindView(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Created in initRecycleView, which runs only when the widget calls onInitRecycleview. Before
     * that it is null, which is why onEmpty checks it.
     */
    private ReturnPremiumAdapter mAdapter;
    private User user;

    /**
     * The bundle is empty because the list needs no arguments; the employee id is read from
     * UserInfoManager instead. The Context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public static void startFrom(Context activity) {
        Bundle bundle = new Bundle();
        LauncherManager.getLauncher().launch((Activity) activity, ReturnPremiumActivity.class, bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // With no stored user, setParams is skipped and the presenter gets no employee id.
        if (user != null)
            _presenter.setParams(user.getEmployee_id());

        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                // onEmpty can arrive before the list is initialised, hence the null check.
                // Clearing the adapter removes old rows that would otherwise remain under the
                // empty page.
                if (mAdapter != null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onInitRecycleview(RecyclerView recycleview) {
                initRecycleView(recycleview);
            }

            @Override
            public void onEmptyPageRefresh() {
                _presenter.onRefreshErrorPage();
            }

            @Override
            public void onLoadMore() {
                //此处执行加载更多的逻辑
                _presenter.loadMore();
            }

            @Override
            public void onRefresh() {
                //此处执行下拉刷新的逻辑
                _presenter.refreshLast();
            }
        });
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // Only the no-data case passes the libEmptyPageNoData text. Any other Empty value is shown
        // with null text.
        if (empty.equals(Configer.emptyData))
            recycleEmptypage.displayEmptyPage(empty, getString(R.string.libEmptyPageNoData), false);
        else
            recycleEmptypage.displayEmptyPage(empty, null, false);
    }

    private void initRecycleView(RecyclerView mRecycleview) {
        // A tap opens the details screen for that refund_id with edit set to true, titled with the
        // row's student name.
        mAdapter = new ReturnPremiumAdapter(visitActivity(), new BaseViewHolder.OnItemListener<RefundListResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View view, RefundListResponse.ResultBean.DataBean data, int position) {
                ReturnPremiumDatailsActivity.startFrom(visitActivity(), data.student_name, data.refund_id, true);
            }
        });
        mRecycleview.setLayoutManager(new LinearLayoutManager(visitActivity()));
        mRecycleview.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_premium;
    }

    @Override
    protected ReturnPremiumPresenter createPresenterInstance() {
        return new ReturnPremiumPresenter();
    }


    /**
     * The title bar's right text button opens ReturnPremiumRecordActivity.
     */
    @Override
    public void onRightTextButtonClick(View view) {
        ReturnPremiumRecordActivity.startFrom(visitActivity());
    }

    /**
     * Reloads through refreshLast, the same call that onRefresh makes for a pull-to-refresh.
     */
    @Override
    public void refreshEvent() {
        _presenter.refreshLast();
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
    public void setData(List<RefundListResponse.ResultBean.DataBean> t, boolean isRefresh) {
        // Resets the widget before the rows change.
        recycleEmptypage.reset();
        // When isRefresh is true, all rows are replaced, as after a pull-to-refresh; when false,
        // the page is appended, as after load more.
        if (isRefresh)
            mAdapter.refresh(t);
        else
            mAdapter.addData(t);
    }

}
