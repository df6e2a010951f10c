/*
 * Loads the home page's work menu for the stored user and shows it as an expandable grid.
 * onViewCreated asks the presenter for the menu only when a user is stored. The presenter answers
 * through initMenu, which builds the adapter and a three-column grid on the first call and only
 * swaps the data on later calls.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homepage.adapter.WorkMenuAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomePagePresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomePageView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;

import java.util.ArrayList;

public class HomePageFragment extends BaseFragment<HomePageView, HomePagePresenter> implements HomePageView {

    @BindView(R.id.rv_menus)
    RecyclerView rvMenus;
    private WorkMenuAdapter adapter;
    private User user;

    public HomePageFragment() {
    }

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    protected HomePagePresenter createPresenterInstance() {
        return new HomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        user = UserInfoManager.getUser();
        // Without a stored user no request is made, and the menu list stays empty.
        if (user != null) {
            _presenter.getMenu(user.getId(), user.getEmployee_id());
        }
    }

    /**
     * Refreshes only the cached user; the menu is not requested again here.
     */
    @Override
    public void updateUserInfo() {
        user = UserInfoManager.getUser();
    }

    @Override
    public void initMenu(ArrayList<MultiItemEntity> list) {
        // The first call wires up the adapter and layout manager, later calls only replace the
        // data, and both paths expand every group.
        if (adapter == null) {
            adapter = new WorkMenuAdapter(list);
            final GridLayoutManager manager = new GridLayoutManager(visitActivity(), 3);
            // With three columns, type 1 items take one span each, so three of them fit in a row,
            // while any other type takes all three spans and fills its row.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //类型1占一格，其余类型占满一行
                    return adapter.getItemViewType(position) != 1 ? manager.getSpanCount() : 1;
                }
            });
            rvMenus.setAdapter(adapter);
            rvMenus.setLayoutManager(manager);
            adapter.expandAll();
        } else {
            adapter.setNewData(list);
            adapter.expandAll();
        }

    }

    /**
     * Hides the root view while the fragment is not visible to the user and shows it again when it
     * is; before the view exists, only the hint is recorded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
