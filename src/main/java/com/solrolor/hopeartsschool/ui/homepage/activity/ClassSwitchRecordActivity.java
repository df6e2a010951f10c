/*
 * Shows the current user's class-switch records in a pull-to-refresh list with an empty-page
 * state, and lets the user cancel a record or start a new switch. onViewCreated hands the user's
 * employee id to the presenter and registers a listener on the list widget. Its callbacks build
 * the adapter and send refresh, load-more and retry requests to the presenter. The presenter
 * answers through setData, displayEmptyPage and the two completion methods. The adapter exists
 * only after onInitRecycleview has run, so setData depends on that callback coming first, and a
 * successful cancel reloads the list through cancelComplete.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ClassSwitchAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ClassSwitchPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ClassSwitchView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

/**
 * @desc:调课记录
 */
public class ClassSwitchRecordActivity extends BaseActivity<ClassSwitchView, ClassSwitchPresenter> implements ClassSwitchView,ClassSwitchAdapter.CancelListener {

    @BindView(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @BindView(R.id.tv_to_switch)
    TextView tvToSwitch;
    /**
     * Holds the last tip built by getEmptyTip.
     */
    private String displayEmptyTip;//空页面提示
    /**
     * Read once in onViewCreated; it may be null when no user is stored, and then the presenter
     * never receives its params.
     */
    private User user;

    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity) context, ClassSwitchRecordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_switch;
    }

    /**
     * Created in initRecycleView and null until the list widget hands over its RecyclerView.
     */
    ClassSwitchAdapter mAdapter;

    @Override
    protected ClassSwitchPresenter createPresenterInstance() {
        return new ClassSwitchPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        user = UserInfoManager.getUser();
        if (user != null) {
            // Only the employee id is set here; the two other parameters are passed as empty
            // strings.
            _presenter.setParams(user.getEmployee_id(),"","");
        }

        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty page) {
                // Drops the existing rows so stale records do not stay behind the empty page; the
                // null check covers an empty state that is reported before the adapter exists.
                if (mAdapter != null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onInitRecycleview(RecyclerView recycleView) {
                initRecycleView(recycleView);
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
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // Only the no-data state gets a text tip; every other empty state passes null and keeps
        // the widget's own look.
        if (empty.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(empty, getEmptyTip(),false);
        } else {
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }

    @Override
    public void setData(List<CourseRecordResponse.ResultBean.DataBean> datas, boolean isRefresh) {
        // Called before the adapter changes so the list leaves any empty-page state that was shown
        // earlier.
        recycleEmptypage.reset();
        // A refresh replaces all rows, while a load-more appends the new page to the rows already
        // shown.
        if (isRefresh) {
            mAdapter.refresh(datas);
        } else {
            mAdapter.addData(datas);
        }
    }

    private void initRecycleView(RecyclerView recycleView) {
        mAdapter = new ClassSwitchAdapter(visitActivity(), new BaseViewHolder.OnItemListener<CourseRecordResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View view, CourseRecordResponse.ResultBean.DataBean data, int position) {

            }
        },this);
        // Vertical list; the adapter was given this activity as its cancel listener, so cancel
        // buttons in rows land in cancel below.
        recycleView.setLayoutManager(new LinearLayoutManager(visitActivity()));
        recycleView.setAdapter(mAdapter);
    }

    /**
     * 空数据提示
     */
    private String getEmptyTip() {
        displayEmptyTip = getString(R.string.libEmptyPageNoData);
        return displayEmptyTip;
    }

    @Override
    public void cancel(String switchId) {
        // Uses the user read in onViewCreated; the presenter reports success through
        // cancelComplete.
        _presenter.cancelSwitch(user.getEmployee_id(),switchId);
    }

    @OnClick(R.id.tv_to_switch)
    public void onViewClicked() {
        // Opens the attendance screen with the string "2" as its argument.
        AttendanceActivity.startFrom(visitActivity(),"2");
    }

    @Override
    public void cancelComplete() {
        // Reloads the list once a cancel has gone through, so the cancelled record is shown as the
        // presenter now returns it.
        _presenter.refreshLast();
    }
}
