/*
 * Loads the team employees for one employee id and shows either the list or an empty page. A
 * progress dialog opens before the request and closes in onBeforeResponseOperation. A null or
 * empty data list shows Configer.emptyData, and a failure runs the base failure handling and then
 * shows Configer.networkError.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingTeamEmpParams;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.ui.homedata.view.MarketUserView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

/**
 * class MarkerUserPresenter : 获取人员权限 presenter
 */
public class MarkerUserPresenter extends BaseRxPresenter<MarketUserView> {


    public void getMarketBriefingTeamEmp(String employeeId){
        getView().showProgressingDialog();
        GetMarketBriefingTeamEmpParams params = new GetMarketBriefingTeamEmpParams.Builder().employeeId(employeeId).build();
        BiDataRepository.getInstance().getMarketBriefingTeamEmp(params).subscribe(new RxNetworkResponseObserver<GetMarketBriefingTeamEmpResponse>() {
            @Override
            protected void onResponseSuccess(GetMarketBriefingTeamEmpResponse response) {
                // Null and empty lists both lead to the empty-data page; response.result itself is
                // dereferenced without a check.
                if(response.result.data != null && !response.result.data.isEmpty()){
                    getView().providerMarketUser(response.result.data);
                }else{
                    getView().displayEmptyPage(Configer.emptyData);
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onResponseFail(Exception e) {
                // Calling super first keeps the base failure handling before the network-error
                // page replaces the content.
                super.onResponseFail(e);
                getView().displayEmptyPage(Configer.networkError);
            }
        });
    }
}
