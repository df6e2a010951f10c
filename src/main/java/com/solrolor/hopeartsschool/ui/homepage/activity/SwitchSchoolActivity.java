/*
 * Lists schools for a transfer in a paged, pull-to-refresh list tied to the logged-in employee.
 * onViewCreated passes the employee id to the presenter and registers a listener on the
 * RecycleviewEmptypage widget. That listener forwards refresh, load-more and retry to the
 * presenter and asks this activity to set up the list. The presenter answers through setData,
 * displayEmptyPage and the completion callbacks.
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
import com.solrolor.hopeartsschool.data.model.response.GetTransferToSchoolListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.SwitchSchoolAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.SwitchSchoolPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.SwitchSchoolView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

/**
 * 调校/转校
 */
public class SwitchSchoolActivity extends BaseActivity<SwitchSchoolView, SwitchSchoolPresenter>
        implements SwitchSchoolView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;

    private SwitchSchoolAdapter mAdapter;
    private User user;

    /**
     * The Bundle is empty, and the cast requires context to be an Activity.
     */
    public static void startFrom(Context context) {
        Bundle data = new Bundle();
        LauncherManager.getLauncher().launch((Activity) context, SwitchSchoolActivity.class, data);
    }


    @Override
    protected SwitchSchoolPresenter createPresenterInstance() {
        return new SwitchSchoolPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_school;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // With no stored user, the presenter gets no employee id.
        if (user != null) {
            _presenter.setParams(user.getEmployee_id());
        }

        // The widget owns its RecyclerView and hands it back through onInitRecycleview, so the
        // adapter exists only after that callback.
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                // The null check covers an empty state reported before the list has been set up.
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
        // Only the no-data state gets the no-data text; other empty states pass null as the
        // message.
        if (empty.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(empty, getString(R.string.libEmptyPageNoData), false);
        } else {
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }

    /**
     * The parameter is the widget's RecyclerView and shadows the bound field of the same name.
     */
    private void initRecycleView(RecyclerView swipeTarget) {

        mAdapter = new SwitchSchoolAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetTransferToSchoolListResponse.ResultBean.DataBean>() {
            // Taps on a school row do nothing.
            @Override
            public void onClick(View v, GetTransferToSchoolListResponse.ResultBean.DataBean item, int position) {
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
        swipeTarget.setAdapter(mAdapter);
    }

    //下拉刷新事件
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
    public void setData(List<GetTransferToSchoolListResponse.ResultBean.DataBean> dataBeans, boolean isRefresh) {
        // mAdapter is used without a null check, so onInitRecycleview must have run before the
        // presenter delivers data.
        recycleEmptypage.reset();
        // A refresh replaces the rows; otherwise the new page is appended.
        if (isRefresh) {
            mAdapter.refresh(dataBeans);
        } else {
            mAdapter.addData(dataBeans);
        }
    }
}
