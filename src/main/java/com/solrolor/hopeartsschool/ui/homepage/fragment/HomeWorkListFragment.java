/*
 * Shows a swipe-to-refresh, load-more list of homework for the signed-in user, filtered by a Type
 * taken from the fragment arguments. When the view is created, initViews reads the type and the
 * current user, connects the adapter and the swipe listeners, and then the first refresh is
 * requested from the presenter. The presenter answers through the view callbacks. Those callbacks
 * either pass the list to the adapter or show the empty page, and they stop the refresh or
 * load-more spinner. Every presenter call reads the shared user field, so initViews must run
 * before any of them.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworksResponse;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkContextActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomeWorkListFragmentPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkListFragmentView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public class HomeWorkListFragment extends BaseFragment<HomeWorkListFragmentView, HomeWorkListFragmentPresenter> implements HomeWorkListFragmentView, HomeWorkAdapter.OnItemClickListener {
    /**
     * Bundle key under which newInstance stores the Type and initViews reads it back.
     */
    private static final String TYPE = "type";
    @BindView(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    HomeWorkAdapter mAdapter;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    /**
     * Stays null when the fragment was created without arguments; getType and onItemClick then
     * pass null on.
     */
    Type type;
    private User user;

    /**
     * Preferred way to create the fragment, because the Type travels in the arguments Bundle. The
     * enum is Serializable, so it can be restored with the fragment.
     */
    public static HomeWorkListFragment newInstance(Type type) {
        HomeWorkListFragment fragment = new HomeWorkListFragment();
        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Must come after initViews, which sets user; calling it first would dereference a null
        // user.
        _presenter.refreshLast(user.getEmployee_id(), user.getMerchantId());

    }

    private void initViews() {
        if (getArguments() != null) {
            type = (Type) getArguments().getSerializable(TYPE);
        }
        // Snapshot of the current user; the ids for every later refresh or load-more come from
        // this object.
        user = UserInfoManager.getUser();
        mAdapter = new HomeWorkAdapter(visitActivity());
        mAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // Pulling up at the end of the list asks the presenter for more items for the same
        // employee and merchant; loadMoreCompleted later stops the spinner.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadMore(user.getEmployee_id(), user.getMerchantId());
            }
        });
        // Pull-down refresh uses the same presenter call as the initial load, so both paths share
        // one result handling.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refreshLast(user.getEmployee_id(), user.getMerchantId());
            }
        });
    }

    /**
     * Lets the presenter or host re-run the same refresh as a pull-down, without the swipe
     * gesture.
     */
    @Override
    public void refreshVIew() {
        _presenter.refreshLast(user.getEmployee_id(), user.getMerchantId());
    }

    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreCompleted() {
        // Any exception thrown while stopping the load-more spinner is printed and swallowed, so a
        // failed load-more callback does not crash the fragment.
        try {
            swipeToLoadLayout.setLoadingMore(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void delSuccess() {

    }

    @Override
    public void delFail() {

    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        if (empty == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {
            emptyPage.setEmptyType(empty, "暂无数据");
        }
    }

    @Override
    public void setData(List<GetHomeworksResponse.ResultBean.DataBean> list, boolean isLoadMode) {
        displayHasData();
        mAdapter.setData(list);
    }

    private void displayHasData() {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected HomeWorkListFragmentPresenter createPresenterInstance() {
        return new HomeWorkListFragmentPresenter();
    }

    @Override
    public void onItemClick(GetHomeworksResponse.ResultBean.DataBean.HomeworkBean data, int position, int type) {
        // Opens the detail screen with the item's id and this fragment's own Type, not the int
        // type supplied by the adapter.
        HomeWorkContextActivity.startFrom(visitActivity(), data.id, this.type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_work_list;
    }

    /**
     * List filters, each carrying a status code string that getN returns, e.g. JieSu gives "2".
     */
    public enum Type {
        JinXing("1"), JieSu("2");

        public String getN() {
            return status;
        }

        String status;

        Type(String d) {
            status = d;
        }
    }
}
