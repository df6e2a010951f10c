/*
 * Shows a paged, searchable list of the current employee's make-up history records. Filter state
 * lives in this activity's fields: search text, type id, class id, start date and end date. The
 * fields are pushed to MakeUpHistoryPresenter through setParams before each reload with
 * refreshLast. The RecycleviewEmptypage widget creates the RecyclerView through onInitRecycleview
 * and forwards pull-to-refresh, load-more and error retries to the presenter. The search and
 * filter screens return through onActivityResult. Class and type choices are read from static
 * lists on MakeUpStudentFilterActivity, which are reset when this screen is created.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.MakeUpHistoryAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.MakeUpHistoryPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.MakeUpHistoryView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class MakeUpHistoryActivity extends BaseActivity<MakeUpHistoryView, MakeUpHistoryPresenter> implements MakeUpHistoryView {

    @BindView(R.id.search_layout)
    FrameLayout searchLayout;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    MakeUpHistoryAdapter mAdapter;
    private User user;
    /**
     * These four filter fields stay null until the filter screen returns with RESULT_OK, and they
     * are passed to setParams as they are.
     */
    private String startDate;
    private String endDate;
    private String typeId;
    private String classId;
    /**
     * Caches the text last used for the "no data" empty page.
     */
    private String displayEmptyTip;


    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity) context, MakeUpHistoryActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_up_history;
    }

    @Override
    protected MakeUpHistoryPresenter createPresenterInstance() {
        return new MakeUpHistoryPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        search.setHint(R.string.student_hint);
        // Clears the static filter selections shared with MakeUpStudentFilterActivity, so choices
        // from an earlier visit do not carry into this screen.
        MakeUpStudentFilterActivity.cleanData();
        if (user != null) {
            // Parameters are only set when a user is signed in; at this point the search text is
            // whatever the view holds and the other filters are null.
            _presenter.setParams(user.getEmployee_id(), search.getText().toString(), typeId, startDate, endDate, classId);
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
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                // The adapter exists only after onInitRecycleview has run, hence the null check
                // before clearing it.
                if (mAdapter != null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        UUi.becomeNormal(visitActivity());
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
        // Only Configer.emptyData gets the explicit "no data" text; other empty types pass null
        // and use the widget's own message.
        if (emptyType.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(emptyType, getEmptyTip(), false);
        } else {
            recycleEmptypage.displayEmptyPage(emptyType, null, false);
        }
    }

    @Override
    public void setData(List<MakeUpHistoryResponse.ResultBean.DataBean> data, boolean isLoadMore) {
        // The widget's empty or error state is reset before the page of records is handed to the
        // adapter.
        recycleEmptypage.reset();
        if (isLoadMore) {
            mAdapter.refresh(data);
        } else {
            mAdapter.addData(data);
        }
    }

    private void initRecycleView(RecyclerView rv) {
        // Row taps are accepted but trigger nothing.
        mAdapter = new MakeUpHistoryAdapter(visitActivity(), new BaseViewHolder.OnItemListener<MakeUpHistoryResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View view, MakeUpHistoryResponse.ResultBean.DataBean data, int position) {

            }
        });
        rv.setLayoutManager(new LinearLayoutManager(visitActivity()));
        rv.setAdapter(mAdapter);
    }

    private String getEmptyTip() {
        // The string is re-read on each call and also stored in displayEmptyTip.
        displayEmptyTip = getString(R.string.libEmptyPageNoData);
        return displayEmptyTip;
    }

    @Override
    public void onRightImgButton1Click(View v) {
        super.onRightImgButton1Click(v);
        // The current class and type ids are passed so the filter screen can open with them
        // selected.
        MakeUpStudentFilterActivity.startFrom(visitActivity(), classId, typeId);
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // Opens search pre-filled with the current text; its result comes back as request code 3.
        SearchActivity.startFrom(visitActivity(), search.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search result is matched on result code 3 rather than RESULT_OK, and carries
        // "search_result". The new text replaces the search box and reloads, keeping the type,
        // class and date filters.
        if (requestCode == 3 && resultCode == 3) {
            String searchText = data.getStringExtra("search_result");
            search.setText(searchText);
            _presenter.setParams(user.getEmployee_id(), searchText, typeId, startDate, endDate, classId);
            _presenter.refreshLast();
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            startDate = data.getStringExtra("start_time");
            endDate = data.getStringExtra("end_time");

            classId = CrmFilterAdapter.getSelectId(MakeUpStudentFilterActivity.classList);

            typeId = CrmFilterAdapter.getSelectId(MakeUpStudentFilterActivity.typeList);

            _presenter.setParams(user.getEmployee_id(), search.getText().toString(), typeId, startDate, endDate, classId);
            _presenter.refreshLast();
        }
    }
}
