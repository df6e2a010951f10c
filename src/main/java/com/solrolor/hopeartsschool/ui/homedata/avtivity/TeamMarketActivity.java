/*
 * Shows a pull-to-refresh, paged list of market figures for one of three time kinds; the presenter
 * loads the pages and this activity renders them. The 'type' and 'remark' extras pick the title
 * and go to the presenter through setParams, together with the employee id, date range and campus
 * ids. Each change to a filter calls setParams again. The list widget sends refresh, load-more and
 * error-page retry to the presenter, which answers through setData, displayEmptyPage and the
 * completion callbacks. A bottom popup opens date or campus selection, whose results come back
 * through onActivityResult and providerCampusDate.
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
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.PersonalMarketAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.PersonalMarketPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.PersonalMarketView;
import com.solrolor.hopeartsschool.ui.homepage.activity.DateSelectDialogActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.hopeartsschool.widget.popupwindow.SelectPicWindow;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class TeamMarketActivity extends BaseActivity<PersonalMarketView, PersonalMarketPresenter>
    implements PersonalMarketView {

  /**
   * Values expected in the 'type' extra; each one maps to a title in onViewCreated.
   */
  public final static String PaiDan = "1";
  public final static String YouXianDianHua = "2";
  public final static String ChengJiao = "3";
  /**
   * Request code that onActivityResult matches to read a date range result.
   */
  private static final int REQUEST_DATASELECT = 1;
  @BindView(R.id.recycleEmptypage)
  RecycleviewEmptypage recycleEmptypage;
  @BindView(R.id.swipe_target)
  RecyclerView swipeTarget;
  @BindView(R.id.titleBar)
  TitleBar titleBar;
  @BindView(R.id.container)
  LinearLayout container;
  private PersonalMarketAdapter mAdapter;
  private String title;
  private String mActivityType;//1.派单时间，2.联系时间，3.成交时间

  /**
   * Date range filter: null until a date selection returns, and passed to setParams as it is.
   */
  private String start;
  private String end;
  /**
   * Campus id filter, null until providerCampusDate supplies a list.
   */
  private List<String> campusId;
  private User user;
  private String requestType;

  /**
   * The context is cast to Activity, so callers must pass an Activity.
   */
  public static void startFrom(Context context, String type, String remark) {
    Bundle data = new Bundle();
    data.putString("type", type);
    data.putString("remark", remark);
    LauncherManager.getLauncher().launch((Activity) context, TeamMarketActivity.class,
        data);
  }

  @Override
  protected void onViewCreated() {
    super.onViewCreated();

    user = UserInfoManager.getUser();

    mActivityType = getIntent().getStringExtra("type");
    requestType = getIntent().getStringExtra("remark");

    // A type outside the three constants leaves title null, and that null reaches the title bar
    // and the adapter.
    switch (mActivityType) {
      case PaiDan:
        title = "派单时间";
        break;
      case YouXianDianHua:
        title = "联系时间";
        break;
      case ChengJiao:
        title = "成交时间";
        break;
    }
    titleBar.setCenterTitle(title);

    // With no logged-in user, no params are sent to the presenter at this point.
    if (user != null) {
      ((PersonalMarketPresenter) _presenter).setParams(user.getEmployee_id(), start, end, mActivityType, requestType, campusId);
    }

    recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
      @Override
      public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
        // mAdapter exists only after onInitRecycleview has run, so the empty callback checks it
        // for null.
        if (null != mAdapter) {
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
        ((PersonalMarketPresenter) _presenter).onRefreshErrorPage();
      }

      @Override
      public void onLoadMore() {
        ((PersonalMarketPresenter) _presenter).loadMore();
      }

      @Override
      public void onRefresh() {
        ((PersonalMarketPresenter) _presenter).refreshLast();
      }
    });
  }

  @Override
  public void displayEmptyPage(EmptyPageLayout.Builder.Empty noData) {
    // Only the no-data case shows the library's no-data text; other empty states pass null text.
    if (noData.equals(Configer.emptyData)) {
      recycleEmptypage.displayEmptyPage(noData, getString(R.string.libEmptyPageNoData), false);
    } else {
      recycleEmptypage.displayEmptyPage(noData, null, false);
    }
  }

  private void initRecycleView(RecyclerView recyclerView) {

    // Item clicks do nothing here; the chosen title is also given to the adapter.
    mAdapter = new PersonalMarketAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean>() {
      @Override
      public void onClick(View view, GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean dataBean, int position) {
      }
    }, title);
    recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity()));
    recyclerView.setAdapter(mAdapter);
  }

  @Override
  protected PersonalMarketPresenter createPresenterInstance() {
    return new PersonalMarketPresenter();
  }

  @Override
  public void onRightImgButton2Click(View view) {
    showMarketSelect();
  }

  /**
   * Built on first use and reused on later clicks, so its callback is set only once.
   */
  private SelectPicWindow selectMarketWindow;

  private void showMarketSelect() {
    if (null == selectMarketWindow) {
      selectMarketWindow = new SelectPicWindow(visitActivity());
      selectMarketWindow.setSelect_picture("时间段");
      // The picture-picker labels are reused: the 'select' entry opens the date range dialog and
      // the 'take' entry opens campus selection.
      selectMarketWindow.setTake_picture("校区");
      selectMarketWindow.setOutsideTouchable(true);
      selectMarketWindow.setCallBack(new SelectPicWindow.CallBack() {
        @Override
        public void onTakePicture() {//校区
          DailyCampusSelectActivity.startFrom(visitActivity(), 1);
        }

        @Override
        public void onSelectPicture() {//日期
          DateSelectDialogActivity.startFrom(visitActivity(), 1);
        }
      });
    }

    selectMarketWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_team_markets;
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
  public void setData(List<GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean> data, boolean isNew) {
    recycleEmptypage.reset();
    // When isNew is true the list contents are replaced, as for a first page or a refresh;
    // otherwise the page is appended for load-more.
    if (isNew) {
      mAdapter.refresh(data);
    } else {
      mAdapter.addData(data);
    }
  }

  @Override
  public void providerCampusDate(List<String> data) {
    // Only the campus filter changes here, and no refresh follows, unlike the date result path.
    campusId = data;
    //查询校区id：条件
    ((PersonalMarketPresenter) _presenter).setParams(user.getEmployee_id(), start, end, mActivityType, requestType, campusId);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results leave every filter unchanged.
    if (resultCode != Activity.RESULT_OK) {
      return;
    } else {

      switch (requestCode) {

        case REQUEST_DATASELECT:
          //查询时间条件
          if (data != null) {
            start = data.getStringExtra("start");
            end = data.getStringExtra("end");
          }
          ((PersonalMarketPresenter) _presenter).setParams(user.getEmployee_id(), start, end, mActivityType, requestType, campusId);
          // Runs after setParams so the reload uses the new range.
          _presenter.refreshLast();

          break;
      }
    }
  }
}
