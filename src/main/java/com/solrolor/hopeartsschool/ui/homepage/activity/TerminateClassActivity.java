/*
 * Shows a pageable list of approval items in a pull-to-refresh list with an empty-page state, and
 * opens a details screen when an item is tapped. onViewCreated gives the presenter the stored
 * user's employee id, then registers a listener whose refresh, load-more and retry callbacks call
 * into the presenter. The presenter answers through the view methods: setData fills the adapter,
 * the completed calls stop the refresh and load-more indicators, and displayEmptyPage shows the
 * empty state. The adapter exists only after the widget calls onInitRecycleview, so setData relies
 * on that call having come first.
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
import com.solrolor.hopeartsschool.data.model.response.GetApprovalResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.TerminateClassAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.TerminateClassPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateClassView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class TerminateClassActivity extends BaseActivity<TerminateClassView, TerminateClassPresenter>
        implements TerminateClassView {
    @BindView(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private TerminateClassAdapter mAdapter;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private User user;

    /**
     * The context is cast to Activity, so a caller passing any other Context gets a
     * ClassCastException. No extras are put in the bundle.
     */
    public static void startFrom(Context context) {
        Bundle bundle = new Bundle();
        LauncherManager.getLauncher().launch((Activity) context, TerminateClassActivity.class, bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // With no stored user the presenter gets no employee id, and it is left to the presenter
        // what its requests then send.
        if (user != null) {
            _presenter.setParams(user.getEmployee_id());
        }
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                // mAdapter is null until onInitRecycleview has run, so this skips the clearing if
                // the empty state comes first.
                if (mAdapter != null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onInitRecycleview(RecyclerView rv) {
                initRecycleView(rv);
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
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyPage) {
        // Only the no-data case gets the no-data message. Every other empty kind is shown with a
        // null text and left to the widget's own handling.
        if (emptyPage.equals(Configer.emptyData)) {//当没有数据的时候
            recycleEmptypage.displayEmptyPage(emptyPage, getString(R.string.libEmptyPageNoData), false);
        } else {
            recycleEmptypage.displayEmptyPage(emptyPage, null, false);
        }
    }

    private void initRecycleView(RecyclerView rv) {
        // A tap opens the details screen with the student name as its title, the application id,
        // and true for its "key" flag. That flag is what allows the approve and reject controls to
        // appear there.
        mAdapter = new TerminateClassAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetApprovalResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View view, GetApprovalResponse.ResultBean.DataBean itemObject, int position) {
                TerminateClassDatailsActivity.startFrom(visitActivity(), itemObject.student_name, itemObject.applie_id,true);
            }
        });
        // A plain vertical list, with one adapter created each time the widget asks for
        // initialisation.
        rv.setLayoutManager(new LinearLayoutManager(visitActivity()));
        rv.setAdapter(mAdapter);
    }

    @Override
    protected TerminateClassPresenter createPresenterInstance() {
        return new TerminateClassPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terminate_class;
    }

    /**
     * The title bar's right text button opens the record list.
     */
    @Override
    public void onRightTextButtonClick(View v) {
        TerminateClassRecordActivity.startFrom(visitActivity());
    }

    @Override
    public void refreshEvent() {
        // Used when a refresh event arrives from elsewhere. It takes the same path as a
        // pull-to-refresh.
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
    public void setData(List<GetApprovalResponse.ResultBean.DataBean> data, boolean isRefresh) {
        // The widget is reset before new rows arrive. isRefresh true replaces the rows, and false
        // appends the next page.
        recycleEmptypage.reset();
        if (isRefresh) {
            mAdapter.refresh(data);
        } else {
            mAdapter.addData(data);
        }
    }
}
