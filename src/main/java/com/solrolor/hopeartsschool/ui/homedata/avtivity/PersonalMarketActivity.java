/*
 * Shows a paged list of market records for the current user, chosen by a record kind and a remark,
 * and optionally narrowed to a date range. startFrom passes the kind and the remark. onViewCreated
 * turns the kind into a centre title, gives the presenter its first parameters, and registers a
 * listener on the RecycleviewEmptypage. Through that listener the library asks this screen to
 * build the RecyclerView and routes refresh, load-more and error-page retry to the presenter. The
 * presenter reports back through setData, refreshCompleted, loadMoreCompleted and
 * displayEmptyPage. A date result in onActivityResult replaces the dates and reloads.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class PersonalMarketActivity extends BaseActivity<PersonalMarketView, PersonalMarketPresenter> implements
    PersonalMarketView {

  /**
   * Matched in onActivityResult. It has the same value as the literal 1 that
   * onRightTextButtonClick passes to the date picker.
   */
  private static final int REQUEST_DATASELECT = 1;
  /**
   * Values for the "type" extra, each mapped to its own title in onViewCreated and sent to the
   * presenter as the kind.
   */
  public static final String PaiDan = "1";
  public static final String YouXianDianHua = "2";
  public static final String ChengJiao = "3";
  /**
   * Must be non-null, because a switch on a null String throws NullPointerException. Any other
   * non-null value matches no case and leaves title null.
   */
  private String mActivityType;
  private String requestType;
  private User user;
  /**
   * Used both as the centre title and as the last argument to the adapter built in
   * initRecycleView.
   */
  private String title;

  @BindView(R.id.swipe_target)
  RecyclerView swipeTarget;
  @BindView(R.id.titleBar)
  TitleBar titleBar;
  @BindView(R.id.recycleEmptypage)
  RecycleviewEmptypage recycleEmptypage;

  private PersonalMarketAdapter mAdapter;

  @Override protected int getLayoutId() {
      return R.layout.activity_personal_markets;
  }

  public static void startFrom(Context view, String type,String remark){
      Bundle args = new Bundle();
      args.putString("type",type);
      args.putString("remark",remark);
      // The first argument is cast to Activity, so it must be an Activity.
      LauncherManager.getLauncher().launch((Activity) view,PersonalMarketActivity.class,args);
  }

  @Override protected void onViewCreated() {
    super.onViewCreated();
    user = UserInfoManager.getUser();
    mActivityType = getIntent().getStringExtra("type");
    requestType = getIntent().getStringExtra("remark");
      // For example, type "2" selects the contact-time title. The kind itself is still passed to
      // the presenter unchanged.
      switch (mActivityType){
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

    // The first parameters use empty strings for the start and end dates. onActivityResult later
    // replaces them with the picked range.
    if (user != null)
      _presenter.setParams(user.getEmployee_id(), "", "", mActivityType,requestType,null);
    recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
      @Override public void onEmpty(EmptyPageLayout.Builder.Empty type) {
        // The adapter exists only after onInitRecycleview has run, so an empty callback that
        // arrives earlier is ignored.
        if (mAdapter != null) {
          mAdapter.clean();
          mAdapter.notifyDataSetChanged();
        }
      }

      // The library hands over its own RecyclerView here, and the adapter and layout manager are
      // created only at that point.
      @Override public void onInitRecycleview(RecyclerView mSwipeTarget) {
        initRecycleView(mSwipeTarget);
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

  @Override public void providerCampusDate(List<String> campusData) {

  }

    @Override public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // The no-data case shows the library's no-data string. Every other type, such as a network
        // error, passes a null message.
        if (empty.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(empty, getString(R.string.libEmptyPageNoData), false);
        } else {
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }

  private void initRecycleView(RecyclerView mSwipeTarget) {
      mAdapter = new PersonalMarketAdapter(visitActivity(),
          new BaseViewHolder.OnItemListener<GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean>() {
            @Override public void onClick(View view, GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean date,
                int itemType) {
            }
          },title);
      mSwipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
      mSwipeTarget.setAdapter(mAdapter);
  }

  @Override protected PersonalMarketPresenter createPresenterInstance() {
    return new PersonalMarketPresenter();
  }

  @Override public void onRightTextButtonClick(View view) {
    // The second argument is 1, the same value as REQUEST_DATASELECT.
    DateSelectDialogActivity.startFrom(visitActivity(),1);
  }

  @Override public void refreshCompleted() {
    recycleEmptypage.refreshCompleted();
  }

  @Override
  public void loadMoreCompleted() {
    recycleEmptypage.loadMoreCompleted();
  }

  /**
   * A reset call replaces the list, as for a refresh or the first page, while a non-reset call
   * appends a loaded page. This relies on mAdapter having been created in onInitRecycleview.
   */
  @Override public void setData(List<GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean> data,
      boolean reset) {
    // Resets the pull-refresh widget's state before the new rows are applied, on both paths.
    recycleEmptypage.reset();
    if (reset) {
        mAdapter.refresh(data);
    } else {
        mAdapter.addData(data);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // A cancelled or otherwise unsuccessful result keeps the current dates and does not reload.
      if (resultCode != RESULT_OK) {
          return;
      }
      switch (requestCode) {
          case REQUEST_DATASELECT:
              // With no result intent, both dates become null rather than empty strings.
              String startDate = data == null ? null : data.getStringExtra("start");
              String endDate = data == null ? null : data.getStringExtra("end");
              // The kind and remark stay the same and only the dates change. refreshLast then
              // reloads the list with the new range.
              _presenter.setParams(user.getEmployee_id(), startDate, endDate, mActivityType,requestType,null);
              _presenter.refreshLast();
              break;
      }
  }
}
