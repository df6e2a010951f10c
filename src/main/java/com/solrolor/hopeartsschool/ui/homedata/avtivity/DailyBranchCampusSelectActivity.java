/*
 * Shows the branch campuses nested under one campus and reports the user's choice back over the
 * RxBus. A caller opens the screen through startFrom with a campus and a request type.
 * onViewCreated reads both from the intent and fills a vertical list from the campus's son
 * entries. Pressing the title bar's right button reads the checked flags that the adapter's
 * branches carry and posts a CampusEvent with branch ids and the unchanged type, then calls
 * finish.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.event.CampusEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.BranchAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.DailyCampusSelectPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.DailyCampusSelectView;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.rx.RxBus;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

public class DailyBranchCampusSelectActivity extends BaseActivity<DailyCampusSelectView, DailyCampusSelectPresenter> implements DailyCampusSelectView {
  @BindView(R.id.swipe_target)
  RecyclerView swipeTarget;
  @BindView(R.id.titleBar)
  TitleBar titleBar;

  BranchAdapter adapter;

  /**
   * Read from the "type" extra, and 0 when the caller put none. It is never interpreted here, only
   * copied into the posted CampusEvent.
   */
  private int eventType;
  private GetEmpDataAuthCampusResponse.ResultBean.Campus campus;

  /**
   * The campus travels as a Serializable under the key "date". The type is passed back unchanged in
   * the CampusEvent so the receiver can tell which screen asked.
   */
  public static void startFrom(Activity activity, GetEmpDataAuthCampusResponse.ResultBean.Campus campus, int type){
      Intent intent = new Intent(activity, DailyBranchCampusSelectActivity.class);
      intent.putExtra("date",campus);
      intent.putExtra("type",type);
      LauncherManager.launcher.launchExit(activity,intent);
  }

  @Override protected void onViewCreated() {
      super.onViewCreated();
      // Vertical and not reversed, so branches appear in the order of the son list.
      LinearLayoutManager manager = new LinearLayoutManager(visitActivity(), OrientationHelper.VERTICAL, false);
      swipeTarget.setLayoutManager(manager);
      adapter = new BranchAdapter();
      swipeTarget.setAdapter(adapter);
      eventType = getIntent().getIntExtra("type", 0);
      // The cast must match what startFrom put under "date". The branch list shown comes only from
      // this object, and no request is made to fetch it.
      campus = (GetEmpDataAuthCampusResponse.ResultBean.Campus) getIntent().getSerializableExtra("date");
      adapter.setData(campus.son);
  }

  @Override protected int getLayoutId() {
      return R.layout.activity_daily_branchcampus;
  }

  @Override protected DailyCampusSelectPresenter createPresenterInstance() {
      return new DailyCampusSelectPresenter();
  }

  @Override public void providerCampusData(List<GetEmpDataAuthCampusResponse.ResultBean.Campus> campus) {
      
  }

  /**
   * Ids are gathered in the adapter's order, and the post and finish happen only inside the
   * checked branch. With no branch checked, nothing is posted and the screen stays open.
   */
  @Override public void onRightTextButtonClick(View view) {
      List<String> email = new ArrayList<>();
      for (GetEmpDataAuthCampusResponse.ResultBean.Campus.BranchCampus campus : adapter.getCampus()) {
          if (campus.checked){
              email.add(campus.id);
              RxBus.post(new CampusEvent(email,eventType));
              finish();
          }
      }
  }

    @Override public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {

    }
}
