/*
 * Runs the network actions of the customer info page through ClueRepository: saving a default
 * contact, checking the apply state before a call, and placing an outbound call. Each method opens
 * a progress dialog, closes it in onBeforeResponseOperation and passes its subscription to add.
 * getCallNos2 and dialout keep the ParentBean they were given and return it to the view in their
 * callbacks, including dialout's failure paths.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.DialoutParams;
import com.solrolor.hopeartsschool.data.model.params.GetApplyStateParams;
import com.solrolor.hopeartsschool.data.model.params.SaveDefaultContactParams;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.DialoutResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.model.response.SaveDefaultContactResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.CustomerInfoView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

/**
 * 客户信息页面
 */

public class CustomerInfoPresenter extends BaseRxPresenter<CustomerInfoView> {

  // 设定默认联系信息
  public void saveDefaultContact(String employeeId, String customerId, String phone) {
    getView().showProgressingDialog(R.string.managing);
    SaveDefaultContactParams params = new SaveDefaultContactParams.Builder()
        .setData(employeeId, customerId, phone)
        .build();
    ClueRepository.getInstance().saveDefaultContact(params)
        .subscribe(new RxNetworkResponseObserver<SaveDefaultContactResponse>() {
          @Override
          protected void onResponseSuccess(SaveDefaultContactResponse response) {
            // saveSuccess is called only for a true status. A false status shows a fixed retry
            // toast rather than any server message.
            if (response.status) {
              getView().saveSuccess();
            } else {
              getView().showToastMsg("操作失败请重试");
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

  // 检测呼叫限制
  public void getCallNos2(final ClueDetailResponse.ResultBean.DataBean.ParentBean data,final String employeeId) {
    getView().showProgressingDialog();
    GetApplyStateParams params = new GetApplyStateParams.Builder()
        .getData(employeeId)
        .build();
    ClueRepository.getInstance().getApplyState(params)
        .subscribe(new RxNetworkResponseObserver<GetApplyStateResponse>() {
          @Override
          protected void onResponseSuccess(GetApplyStateResponse response) {
            // The apply-state result is forwarded without being checked, together with the
            // captured parent bean, so any decision based on it happens in the view's call2.
            getView().call2(response.result, data);
          }

          @Override
          public void onResponseFail(Exception ex) {
            // The exception path and the status-failure path both toast a message. The status
            // failure shows msg and ignores code, status and detailMsg.
            getView().showToastMsg(ex.getMessage());
          }

          @Override
          public void onResponseStatusFail(String code, String msg, String status, String detailMsg) {
            getView().showToastMsg(msg);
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

  // 外呼
  public void dialout(final ClueDetailResponse.ResultBean.DataBean.ParentBean data, String userId, String campusId) {
    getView().showProgressingDialog();
    // data must be non-null, because its phone is read here before any request is made. That phone
    // is sent together with userId and campusId.
    DialoutParams params = new DialoutParams.Builder()
        .getData(userId, data.phone,campusId)
        .build();
    ClueRepository.getInstance().dialout(params)
        .subscribe(new RxNetworkResponseObserver<DialoutResponse>() {
          @Override
          public void onSubscribe(Disposable disposable) {
            add(disposable);
          }

          @Override
          public void onBeforeResponseOperation() {
            getView().dismissProgressDialog();
          }

          @Override
          public void onResponseFail(Exception ex) {
            // Exceptions and status failures both end in errorDialout with the same bean and
            // differ only in where the message comes from.
            getView().errorDialout(data, ex.getMessage());
          }

          @Override
          public void onResponseSuccess(DialoutResponse response) {
            // The response body is not read; reaching onResponseSuccess is enough to trigger
            // callDialout.
            getView().callDialout(data);
          }

          @Override
          public void onResponseStatusFail(String code, String msg, String status, String detailMsg) {
            getView().errorDialout(data, msg);
          }
        });
  }
}
