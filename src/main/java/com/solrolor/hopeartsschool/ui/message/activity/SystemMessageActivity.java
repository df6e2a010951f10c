/*
 * Lists the current user's system messages in a pull-to-refresh widget that can also show empty
 * and error pages. onViewCreated gives the logged-in user's id to the presenter. It also registers
 * a listener through which the widget asks for the list to be set up, refreshed, paged or cleared,
 * and each of these requests goes to the presenter or to the adapter. The presenter reports back
 * through setData, refreshCompleted, loadMoreCompleted, displayEmptyPage and deleteMessage. The
 * adapter is created only in the widget's onInitRecycleview callback, so mAdapter stays null until
 * that callback runs.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.AttendanceActivity;
import com.solrolor.hopeartsschool.ui.message.adapter.SystemMessageAdapter;
import com.solrolor.hopeartsschool.ui.message.presenter.SystemMessagePresenter;
import com.solrolor.hopeartsschool.ui.message.view.SystemMessageView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class SystemMessageActivity extends BaseActivity<SystemMessageView, SystemMessagePresenter> implements
        SystemMessageView {

    @BindView(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;

    SystemMessageAdapter mAdapter;
    private String displayEmptyTip;
    private User user;

    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity) context, SystemMessageActivity.class);
    }

    @Override
    protected SystemMessagePresenter createPresenterInstance() {
        return new SystemMessagePresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // When no user is stored, the presenter's user id is left unset.
        user = UserInfoManager.getUser();
        if (user != null) {
            _presenter.setUser_id(user.getId());
        }
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmptyPageRefresh() {
                _presenter.onRefreshErrorPage();
            }

            @Override
            public void onInitRecycleview(RecyclerView recyclerView) {
                initRecycleView(recyclerView);
            }

            @Override
            public void onRefresh() {
                _presenter.refreshLast();
            }

            @Override
            public void onLoadMore() {
                _presenter.loadMore();
            }

            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty loadEmptyType) {
                // mAdapter is still null if the widget reports an empty state before
                // onInitRecycleview has run. Otherwise the old rows are removed and the list is
                // redrawn.
                if (mAdapter != null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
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
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty pageType) {
        // Only the no-data page gets a tip text. Every other page type passes null as its tip.
        if (pageType.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(pageType, getEmptyTip(), false);
        } else {
            recycleEmptypage.displayEmptyPage(pageType, null, false);
        }
    }

    @Override
    public void setData(List<GetSystemMessageResponse.ResultBean.DataBean> datas, boolean isRefresh) {
        recycleEmptypage.reset();
        // When isRefresh is true, all rows are replaced with datas. When it is false, datas is
        // appended after the existing rows, as when a page is loaded. mAdapter must already exist
        // here.
        if (isRefresh) {
            mAdapter.refresh(datas);
        } else {
            mAdapter.addData(datas);
        }
    }

    private void initRecycleView(RecyclerView recyclerView) {
        mAdapter = new SystemMessageAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetSystemMessageResponse.ResultBean
                .DataBean>() {
            @Override
            public void onClick(View v, GetSystemMessageResponse.ResultBean.DataBean bean, int position) {
                // push_type values "1" and "2" both open the attendance screen with the argument
                // "1". Any other value does nothing on tap, and a null push_type throws
                // NullPointerException in this switch.
                switch (bean.push_type) {
                    case "1":
                    case "2":
                        AttendanceActivity.startFrom(visitActivity(), "1");
                        break;
                }
            }
        }, _presenter);

        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity()));
        recyclerView.setAdapter(mAdapter);

    }

    private String getEmptyTip() {
        // Each call also stores the text in displayEmptyTip.
        displayEmptyTip = getString(R.string.libEmptyPageNoData);
        return displayEmptyTip;
    }

    @Override
    public void deleteMessage(int position) {
        if (mAdapter != null) {
            // Removes the row at the given position. If that leaves no rows, the no-data page with
            // its tip is shown right away.
            mAdapter.deleteItem(position);
            if (mAdapter.getItemCount() == 0) {
                recycleEmptypage.displayEmptyPage(Configer.emptyData, getEmptyTip(), false);
            }
        }
    }
}
