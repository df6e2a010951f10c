/*
 * Lazily loads and lists the contact records for one id in a pull-to-refresh list that can show an
 * empty page. onViewCreated gives the presenter the id from the arguments and the current employee
 * id. It then registers callbacks that build the RecyclerView and adapter and forward refresh,
 * load-more and error-page retry to the presenter. The presenter answers through the
 * TouchRecordView methods: setData replaces or appends rows, the completed methods stop the
 * indicators, and displayEmptyPage shows the empty or error state.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.response.GetContactRecordResponse;
import com.solrolor.hopeartsschool.ui.base.BaseLazyFragment;
import com.solrolor.hopeartsschool.ui.homepage.adapter.TouchRecordAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.TouchRecordPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.TouchRecordView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class TouchRecordFragment extends BaseLazyFragment<TouchRecordView, TouchRecordPresenter> implements TouchRecordView {
    @BindView(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;

    private String id;

    private String displayEmptyTip;

    TouchRecordAdapter mAdapter;

    public TouchRecordFragment() {
        // Required empty public constructor
    }

    public static TouchRecordFragment newInstance(String id) {
        TouchRecordFragment fragment = new TouchRecordFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TouchRecordPresenter createPresenterInstance() {
        return new TouchRecordPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Arguments are expected to exist, as newInstance always sets them, and the id read here
        // is handed straight to the presenter.
        String id = getArguments().getString("id");
        _presenter.setParams(id, UserInfoManager.getUser().getEmployee_id());
        // onInitRecycleview creates mAdapter. setData uses the adapter without a null check, so
        // the widget must call this before the presenter delivers rows.
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onInitRecycleview(RecyclerView recycle) {
                initRecycleView(recycle);
            }

            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty emptyType) {
                // Removes old rows so they do not stay behind the empty page. The null check
                // covers this firing before the adapter has been built.
                if (mAdapter != null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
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
    public void refreshCompleted() {
        recycleEmptypage.refreshCompleted();
    }

    @Override
    public void loadMoreCompleted() {
        recycleEmptypage.loadMoreCompleted();
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyType) {
        // Only the no-data case shows the text tip, and every other empty type, such as an error,
        // passes a null tip.
        if (emptyType.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(emptyType, getEmptyTip(), false);
        } else {
            recycleEmptypage.displayEmptyPage(emptyType, null, false);
        }
    }

    @Override
    public void setData(List<GetContactRecordResponse.ResultBean.DataBean> list, boolean clear) {
        // The widget is reset before rows are shown. clear=true replaces the list, as on refresh,
        // while clear=false appends a further page after load-more.
        recycleEmptypage.reset();
        if (clear) {
            mAdapter.refresh(list);
        } else {
            mAdapter.addData(list);
        }
    }

    private void initRecycleView(RecyclerView recycle) {
        // Item clicks are accepted but do nothing.
        mAdapter = new TouchRecordAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetContactRecordResponse.ResultBean.DataBean>() {

            @Override
            public void onClick(View view, GetContactRecordResponse.ResultBean.DataBean contact, int i) {
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(visitActivity()));
        recycle.setAdapter(mAdapter);
    }

    /**
     * Reads the string resource on each call, so the fragment must be attached to a context.
     */
    private String getEmptyTip() {
        displayEmptyTip = getString(R.string.libEmptyPageNoData);
        return displayEmptyTip;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_touch_record;
    }
}
