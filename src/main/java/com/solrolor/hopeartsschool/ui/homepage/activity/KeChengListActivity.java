/*
 * Shows the current employee's lesson work items in a RecyclerView and lets the user pick one to
 * release work for. KeChengListPresenter is asked for data by merchant id and employee id plus
 * three filters: review status, start time and end time. Results come back through initStudents,
 * or through displayEmptyPage when there is no data or a network error. The title bar's right
 * button opens a popup with two filter screens. Their results return in onActivityResult and
 * trigger a new request with just that filter set.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.WorkListAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.KeChengListPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.KeChengListView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.hopeartsschool.widget.popupwindow.SelectFilterWindow;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public class KeChengListActivity extends BaseActivity<KeChengListView, KeChengListPresenter> implements KeChengListView, WorkListAdapter.DealWithSelectDataListener {

    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    WorkListAdapter mAdapter;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Read once in onViewCreated and reused by every request, including empty-page retries.
     */
    private User user;
    private SelectFilterWindow selectPicWindow;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    /**
     * Holds the last status chosen in the status filter screen; it is replaced on each result with
     * request code 18.
     */
    public String checkDataStatus;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_lesson_list;
    }


    public static  void startFrom(Context context){
        LauncherManager.getLauncher().launch((Activity) context, KeChengListActivity.class);
    }

    @Override
    protected KeChengListPresenter createPresenterInstance() {
        return new KeChengListPresenter();
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        // A network error keeps the layout's default text, and Configer.emptyData shows "no data".
        // Any other empty type only makes the page visible, without changing its type.
        if (empty == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {
            emptyPage.setEmptyType(empty, "暂无数据");
        }
    }

    @Override
    public void dealWithData(boolean isChecked, GetGoodsWorkListResponse.ResultBean.GoodsWork student) {
        // isChecked is ignored; any selection opens ReleaseWorkActivity with the item's id,
        // goods_id and name.
        ReleaseWorkActivity.startFrom(visitActivity(), student.id, student.goods_id, student.name);
    }

    @Override
    public void initStudents(List<GetGoodsWorkListResponse.ResultBean.GoodsWork> students) {
        // The empty page is hidden before the list is replaced, so a successful reload after an
        // error shows the items again.
        emptyPage.setVisibility(View.GONE);
        mAdapter.refresh(students);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Row clicks from this listener do nothing. Selection reaches dealWithData instead,
        // through setListener(this) below.
        mAdapter = new WorkListAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetGoodsWorkListResponse.ResultBean.GoodsWork>() {
            @Override
            public void onClick(View view, GetGoodsWorkListResponse.ResultBean.GoodsWork data, int position) {

            }
        });

        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                // A retry from the empty page always reloads with all three filters blank, even if
                // a filter had been applied.
                _presenter.request(user.getMerchantId(), user.getEmployee_id(), "", "", "");
            }
        });

        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);
        // The first load runs unfiltered, with empty status and time range.
        refreshData( "", "", "");
    }

    public void refreshData(String reviewStatus, String startTime, String endTime) {
        _presenter.request(user.getMerchantId(), user.getEmployee_id(), reviewStatus, startTime, endTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UUi.becomeNormal(visitActivity());
    }

    private void showSelectFilter() {
        // The popup is built once and reused. Its "take picture" callback opens the status filter
        // and "select picture" opens the time filter.
        if (selectPicWindow == null) {
            selectPicWindow = new SelectFilterWindow(this);
            selectPicWindow.setOutsideTouchable(true);
            selectPicWindow.setCallBack( new SelectFilterWindow.CallBack() {
                @Override
                public void onTakePicture() {
                    WorkLessonFilterActivity.startFrom(visitActivity());
                }

                @Override
                public void onSelectPicture() {
                    WorkLessonTimeFilterActivity.startFrom(visitActivity());
                }
            });
        }
        selectPicWindow.showAtLocation(ll_container, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onRightImgButton1Click(View v) {
        super.onRightImgButton1Click(v);
        showSelectFilter();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 18 carries "date_status" and reloads with only that status. Request code 4
        // carries "start_time" and "end_time" and reloads with only that range. Each result clears
        // the other filter.
        if (requestCode == 18 && resultCode == RESULT_OK) {
            checkDataStatus = data.getStringExtra("date_status");
            refreshData(checkDataStatus, "", "");
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            refreshData("", data.getStringExtra("start_time"), data.getStringExtra("end_time"));
        }
    }

    @Override
    public void addComplete() {
        // Called by the presenter after an operation succeeds; shows a success toast.
        showToastMsg("操作成功");
    }

}
