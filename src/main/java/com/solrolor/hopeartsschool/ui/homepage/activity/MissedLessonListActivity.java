/*
 * Lists missed lessons for the logged-in employee and lets the user check rows and book a makeup
 * lesson for them. The pull-refresh widget's listener builds the adapter and forwards load-more,
 * refresh and error-page retry to the presenter. The presenter calls back through setData,
 * setTotal, refreshCompleted, loadMoreCompleted, displayEmptyPage and addComplete. Search text and
 * filter fields are pushed with setParams before each reload. Checked rows collect in
 * selectDataList, fed by the adapter through dealWithData, and are turned into an id list when the
 * makeup details come back in onActivityResult.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.MissedLessonListAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.MissedLessonListPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.MissedLessonListView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.ArrayList;
import java.util.List;

public class MissedLessonListActivity extends BaseActivity<MissedLessonListView, MissedLessonListPresenter> implements MissedLessonListView, MissedLessonListAdapter.DealWithSelectDataListener {

    @BindView(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.search_layout)
    FrameLayout searchLayout;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.bottomNavBar)
    LinearLayout bottomNavBar;

    /**
     * Read once in onViewCreated and used for the employee id in every setParams and addMakeUp
     * call.
     */
    private User user;

    private String displayEmptyTip;
    /**
     * Filter state: classId, typeId, startDate and endDate start null and are changed only by the
     * filter-result branch of onActivityResult.
     */
    private String classId;
    private String typeId;
    private String startDate;
    private String endDate;
    MissedLessonListAdapter mAdapter;
    /**
     * Rows the user has checked; it stays null until the first setData, so checks reported before
     * then are not recorded.
     */
    private List<MissedListResponse.ResultBean.DataBean> selectDataList;
    /**
     * Total count from the presenter via setTotal, shown as the denominator of the selection
     * counter.
     */
    private int total;

    public static void startFrom(Context context) {
        // The context must be an Activity, otherwise the cast throws ClassCastException.
        LauncherManager.getLauncher().launch((Activity) context, MissedLessonListActivity.class);
    }

    @Override
    protected MissedLessonListPresenter createPresenterInstance() {
        return new MissedLessonListPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        search.setHint(R.string.student_hint);
        MakeUpStudentFilterActivity.cleanData();
        // Initial query, with every filter still null and the search box holding its starting
        // text; it is skipped when no user is stored.
        if (user != null) {
            _presenter.setParams(user.getEmployee_id(), search.getText().toString(), typeId, startDate, endDate, classId);
        }
        // The widget drives the list lifecycle: it asks once for the RecyclerView setup, then
        // reports paging, pull-to-refresh, empty states and error-page retries.
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onInitRecycleview(RecyclerView recyclerView) {
                initRecycleView(recyclerView);
            }

            @Override
            public void onLoadMore() {
                _presenter.loadMore();
            }

            @Override
            public void onRefresh() {
                _presenter.refreshLast();
            }

            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                // The adapter exists only after onInitRecycleview, so an empty result that arrives
                // earlier just skips the clearing.
                if (mAdapter != null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEmptyPageRefresh() {
                _presenter.onRefreshErrorPage();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_missed_lesson_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs UUi.becomeNormal each time the screen returns to the foreground, the counterpart of
        // UUi.becomeDark.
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
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // The bottom bar holding the counter and confirm button is hidden on any empty page and
        // shown again by the next setData.
        bottomNavBar.setVisibility(View.GONE);
        // Only the no-data case gets the text tip; every other empty kind is shown with a null
        // tip.
        if (empty.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(empty, getEmptyTip(), false);
        } else {
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }

    @Override
    public void setData(List<MissedListResponse.ResultBean.DataBean> dataList, boolean scrollUp) {
        // A replaced list resets the selection; a page appended by load-more keeps the rows
        // checked earlier.
        recycleEmptypage.reset();
        if (bottomNavBar.getVisibility() == View.GONE) {
            bottomNavBar.setVisibility(View.VISIBLE);
        }
        if (selectDataList == null) {
            selectDataList = new ArrayList<>();
        } else if (scrollUp) {
            selectDataList.clear();
        }

        // mAdapter must already exist, which means onInitRecycleview has run. The counter is
        // rewritten only when the list is replaced: with total 15 it reads 已选择：0/15 after a
        // refresh. Appended pages leave the counter alone.
        if (scrollUp) {
            mAdapter.refresh(dataList);
            tvSelectCount.setText("已选择：" + selectDataList.size() + "/" + total);
        } else {
            mAdapter.addData(dataList);
        }
    }

    private void initRecycleView(RecyclerView recyclerView) {
        // Row clicks do nothing here; checking a row is reported through setListener to
        // dealWithData instead.
        mAdapter = new MissedLessonListAdapter(visitActivity(), new BaseViewHolder.OnItemListener<MissedListResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View view, MissedListResponse.ResultBean.DataBean item, int index) {
            }
        });

        mAdapter.setListener(MissedLessonListActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    private String getEmptyTip() {
        // Stores the resolved tip in displayEmptyTip as well as returning it.
        displayEmptyTip = getString(R.string.libEmptyPageNoData);
        return displayEmptyTip;
    }

    @Override
    public void onTitleIconClick(View icon) {
        super.onTitleIconClick(icon);
        // 点击补课记录
        MakeUpHistoryActivity.startFrom(visitActivity());
    }

    @Override
    public void onRightImgButton1Click(View imgButton) {
        super.onRightImgButton1Click(imgButton);
        // 筛选点击
        MakeUpStudentFilterActivity.startFrom(visitActivity(), classId, typeId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Search result: the returned text replaces the box and becomes the keyword, the other
        // filters are kept, and the list reloads.
        if (requestCode == 3 && resultCode == 3) {
            String result = data.getStringExtra("search_result");
            search.setText(result);
            _presenter.setParams(user.getEmployee_id(), result, typeId, startDate, endDate, classId);
            _presenter.refreshLast();
        } else if (requestCode == 8 && resultCode == 8) {
            // This local startDate shadows the field, so the makeup date sent to addMakeUp leaves
            // the list's date filter unchanged.
            String startDate = data.getStringExtra("start_date");
            String startTime = data.getStringExtra("start_time");
            String endTime = data.getStringExtra("end_time");
            String remark = data.getStringExtra("remark");
            // With nothing checked no request is made; otherwise each checked row contributes its
            // id, in the order the rows were checked.
            if (selectDataList != null && selectDataList.size() > 0) {
                List<String> ids = new ArrayList<>();
                for (MissedListResponse.ResultBean.DataBean dataBean : selectDataList) {
                    ids.add(dataBean.id);
                }

                _presenter.addMakeUp(user.getEmployee_id(), ids, startDate, startTime, endTime, remark);
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            // Filter result: the dates come from the extras, but class and type are read from
            // MakeUpStudentFilterActivity's static lists through CrmFilterAdapter.getSelectId. The
            // list then reloads with the current search text.
            startDate = data.getStringExtra("start_time");
            endDate = data.getStringExtra("end_time");
            classId = CrmFilterAdapter.getSelectId(MakeUpStudentFilterActivity.classList);
            typeId = CrmFilterAdapter.getSelectId(MakeUpStudentFilterActivity.typeList);
            _presenter.setParams(user.getEmployee_id(), search.getText().toString(), typeId, startDate, endDate, classId);
            _presenter.refreshLast();
        }
    }

    @Override
    public void dealWithData(boolean isCheck, MissedListResponse.ResultBean.DataBean selectData) {
        if (selectDataList != null) {
            // Unchecking removes the matching entry. The counter is refreshed in both cases, so
            // checking a third row with total 15 shows 已选择：3/15.
            if (isCheck) {
                selectDataList.add(selectData);
            } else {
                selectDataList.remove(selectData);
            }
            tvSelectCount.setText("已选择：" + selectDataList.size() + "/" + total);
        }
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void addComplete() {
        // Reloads the list after a makeup is added, then confirms with a toast.
        _presenter.refreshLast();
        showToastMsg("操作成功");
    }

    @OnClick({R.id.search_layout, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                // Opens the search screen seeded with the current keyword.
                SearchActivity.startFrom(visitActivity(), search.getText().toString());
                break;
            case R.id.tv_confirm:
                // 补课
                if (selectDataList == null || selectDataList.size() == 0) {
                    showToastMsg("请先选择学员");
                    return;
                }
                MakeUpLessonDialogActivityActivity.startFrom(visitActivity());
                break;
        }
    }
}
