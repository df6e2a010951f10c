/*
 * Requests the CRM search conditions for a user and campus from ClueRepository.searchCondition and
 * hands them to the filter view.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.SearchConditionParams;
import com.solrolor.hopeartsschool.data.model.response.SearchConditionResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.CrmFilterView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class CrmFilterPresenter extends BaseRxPresenter<CrmFilterView> {
  public void getFilter(String userId, String campus) {
    SearchConditionParams params = new SearchConditionParams.Builder()
        .setData(userId, campus).build();
    ClueRepository.getInstance().searchCondition(params)
        .subscribe(new RxNetworkResponseObserver<SearchConditionResponse>() {
          @Override
          protected void onResponseSuccess(SearchConditionResponse response) {
            // A response with a false status shows the server's code_msg as a toast instead of the
            // conditions. Within this presenter, initConditions therefore receives only results
            // the server marked successful.
            if (response.status) {
              getView().initConditions(response.result);
            } else {
              getView().showToastMsg(response.code_msg);
            }
          }

          // No dialog is opened before the request, so there is nothing to close here.
          @Override
          protected void onBeforeResponseOperation() {

          }

          @Override
          public void onSubscribe(Disposable disposable) {
            add(disposable);
          }
        });
  }
}
