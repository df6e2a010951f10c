/*
 * Drives the class switch record list. request pages through course records for the employee, date
 * and campus stored by setParams, and cancelSwitch cancels a planned postponement or stop. The
 * list reloads through refreshLast whenever a SwitchClassEvent is posted on RxBus. cancelSwitch
 * itself only reports back through cancelComplete and does not reload the list. setParams must be
 * called before the first page is requested, because request reads only those fields.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.CancelSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.CourseRecordParams;
import com.solrolor.hopeartsschool.data.model.response.CancelSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.hopeartsschool.data.source.ClassswitchRepository;
import com.solrolor.hopeartsschool.event.SwitchClassEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.ClassSwitchView;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 调停课菜单  Presenter
 */

public class ClassSwitchPresenter extends BaseRecycleEmptypagePresenter<ClassSwitchView, CourseRecordResponse.ResultBean.DataBean> {

  private String employee_id;
  private String open_date;
  private String campus_id;

  @Override
  protected void registerObservers() {
    super.registerObservers();
    // The event object is not read: any SwitchClassEvent triggers refreshLast. The RxBus
    // registration is passed to add, like the network subscriptions.
    add(RxBus.register(SwitchClassEvent.class, new Consumer<SwitchClassEvent>() {
      @Override
      public void accept(SwitchClassEvent switchClassEvent) throws Exception {
        refreshLast();
      }
    }));
  }

  public void setParams(String employee_id, String open_date, String campus_id) {
    this.employee_id = employee_id;
    this.open_date = open_date;
    this.campus_id = campus_id;
  }

  @Override
  protected void request(int pageIndex) {
    // Unlike the string page values in AuditionClassPresenter, the page index and the inherited
    // pageSize are passed as ints through pageInfo.
    CourseRecordParams params = new CourseRecordParams.Builder()
        .setData(employee_id, open_date, campus_id)
        .pageInfo(pageIndex, pageSize)
        .build();
    ClassswitchRepository.getInstance().courseRecord(params)
        .subscribe(new LoadRxNetworkResponseObserver<CourseRecordResponse>() {

          @Override
          public void onSubscribe(Disposable disposable) {
            add(disposable);
          }

          @Override
          protected void onLoadFail(NetWorkException ex) {
            getView().displayEmptyPage(Configer.networkError);

          }

          @Override
          protected void onEmpty() {
            getView().displayEmptyPage(Configer.emptyData);
          }

          @Override
          protected void onInit(CourseRecordResponse response) {
            if (response != null && response.result != null) {
              // A null data list records a response size of 0, and setTotal runs whenever result
              // exists.
              if (response.result.data != null) {
                setResponseSize(response.result.data.size());
                setData(response.result.data);
              } else {
                setResponseSize(0);
              }

              setTotal(Integer.valueOf(response.result.total));
            }
          }
        });
  }

  // 取消计划延期/停止
  public void cancelSwitch(String employeeId, String openDate) {
    // The dialog text comes from R.string.managing, and the dialog is closed in
    // onBeforeResponseOperation.
    getView().showProgressingDialog(R.string.managing);
    CancelSwitchParams params = new CancelSwitchParams.Builder()
        .setData(employeeId, openDate)
        .build();
    ClassswitchRepository.getInstance().cancelSwitch(params)
        .subscribe(new RxNetworkResponseObserver<CancelSwitchResponse>() {
          @Override
          protected void onResponseSuccess(CancelSwitchResponse response) {
            // A false status closes the dialog with no message or callback, so the view is told
            // only about successful cancellations.
            if (response.status) {
              getView().cancelComplete();
            }
          }

          @Override
          protected void onBeforeResponseOperation() {
            getView().dismissProgressDialog();
          }

          @Override
          public void onSubscribe(Disposable disposable) {
            add(disposable);
          }
        });
  }
}
