/*
 * Shows a paged team list of ClassStudentNumListResponse rows through TeamEduClassAdapter, with
 * pull-to-refresh, load-more and an empty page handled by RecycleviewEmptypage. onViewCreated
 * gives PersonalEduClassPresenter the employee id, the current range, no campus list and the
 * string "2", then forwards the widget's refresh and load-more events to it. The presenter replies
 * through setData, the completion callbacks and displayEmptyPage. The right title button opens a
 * popup offering a date-range picker or a campus picker. A returned range resets the parameters,
 * keeping any campus list stored by providerCampusDate, and reloads from the top.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.TeamEduClassAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.PersonalEduClassPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.PersonalEduClassView;
import com.solrolor.hopeartsschool.ui.homepage.activity.DateSelectDialogActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.hopeartsschool.widget.popupwindow.SelectPicWindow;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

/**
 * 班级教学 --团队
 *
 */
public class ClassEducationTeamActivity extends BaseActivity<PersonalEduClassView, PersonalEduClassPresenter> implements PersonalEduClassView {


    @BindView(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * Both come from the picker's "start" and "end" extras and stay null until a range is
     * returned.
     */
    private String start;
    private String end;
    /**
     * Null-checked only in onViewCreated; providerCampusDate and onActivityResult read its
     * employee id directly, so they need a signed-in user.
     */
    private User user;
    /**
     * Created when the widget calls onInitRecycleview; setData uses it without a check, so data
     * must not arrive earlier.
     */
    private TeamEduClassAdapter mAdapter;

    /**
     * Casts context to Activity, so callers must pass one; the bundle carries no extras.
     */
    public static void startFrom(Context context) {
        Bundle bundle = new Bundle();
        LauncherManager.getLauncher().launch((Activity) context, ClassEducationTeamActivity.class, bundle);
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        user = UserInfoManager.getUser();
        if (user != null) {
            // Skipped when no user is stored.
            _presenter.setParams(user.getEmployee_id(), start, end, null, "2");
        }

        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {

            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty status) {

                // The adapter may not exist yet if the empty page shows first; otherwise the rows
                // are removed and the RecyclerView is notified, so none stay visible.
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
                // 再次下拉刷新加载数据
                _presenter.onRefreshErrorPage();
            }

            @Override
            public void onLoadMore() {
                // 出发加载更多
                _presenter.loadMore();
            }

            @Override
            public void onRefresh() {
                // 触发刷新
                _presenter.refreshLast();
            }
        });
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {

        // Configer.emptyData gets the library's no-data text; other states get no description.
        if (empty.equals(Configer.emptyData)) {
            // 特定无数据提示
            recycleEmptypage.displayEmptyPage(empty, getString(R.string.libEmptyPageNoData), false);
        } else {
            // 不会显示描述信息
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }


    /**
     * 设置RecycleView属性
     *
     * @param recyclerView
     */
    private void initRecycleView(RecyclerView recyclerView) {

        mAdapter = new TeamEduClassAdapter(visitActivity(), new BaseViewHolder.OnItemListener<ClassStudentNumListResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View view, ClassStudentNumListResponse.ResultBean.DataBean data, int position) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity()));

        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected PersonalEduClassPresenter createPresenterInstance() {
        return new PersonalEduClassPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_edu_class;
    }

    @Override
    public void onRightTextButtonClick(View view) {
        showMarketSelect();

    }

    @Override
    public void providerCampusDate(List<String> name) {
        // Saves the campus list for later setParams calls and applies it now with the current
        // range; this method does not reload the list.
        this.campusId = name;
        _presenter.setParams(user.getEmployee_id(), start, end, campusId, "2");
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
    public void setData(List<ClassStudentNumListResponse.ResultBean.DataBean> data, boolean isRefresh) {
        // reset runs on every delivery; isRefresh true swaps in the first page, false appends the
        // next one.
        recycleEmptypage.reset();
        if (isRefresh) {
            mAdapter.refresh(data);
        } else {
            mAdapter.addData(data);
        }
    }

    /**
     * Created lazily on the first tap and reused, so the labels and callback are set once.
     */
    private SelectPicWindow selectMarketWindow;
    private List<String> campusId;

    private void showMarketSelect() {

        if (selectMarketWindow == null) {
            selectMarketWindow = new SelectPicWindow(visitActivity());
            selectMarketWindow.setSelect_picture("时间段");
            selectMarketWindow.setTake_picture("校区");
            selectMarketWindow.setOutsideTouchable(true);
            // Callback names differ from the labels: onTakePicture handles the "校区" (campus) entry
            // and onSelectPicture the "时间段" (time range) entry.
            selectMarketWindow.setCallBack(new SelectPicWindow.CallBack() {
                @Override
                public void onTakePicture() {
                    //校区
                    DailyCampusSelectActivity.startFrom(visitActivity(), REQUEST_CAMPUS);

                }

                @Override
                public void onSelectPicture() {
                    //时间段
                    DateSelectDialogActivity.startFrom(visitActivity(), REQUEST_DATASELECT);

                }
            });
        }

        // Anchored to the bottom of container without offset.
        selectMarketWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only REQUEST_DATASELECT has a branch in onActivityResult; REQUEST_CAMPUS only tags the
     * campus picker launch.
     */
    private static final int REQUEST_DATASELECT = 2;
    private static final int REQUEST_CAMPUS = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results leave the range and the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_DATASELECT) {
            // A null intent or a missing extra gives null for that bound.
            start = data != null ? data.getStringExtra("start") : null;
            end = data != null ? data.getStringExtra("end") : null;
            //刷新数据
            _presenter.setParams(user.getEmployee_id(), start, end, campusId, "2");
            _presenter.refreshLast();
        }

    }
}
