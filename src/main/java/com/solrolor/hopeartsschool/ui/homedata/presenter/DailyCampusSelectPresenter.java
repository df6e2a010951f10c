/*
 * Fetches the campuses an employee has data access to and gives the campus list to a selection
 * view. getEmpDataAuthCampus shows a progress dialog, builds params from the employee id and
 * subscribes to the same repository call the filter presenter uses. onBeforeResponseOperation
 * dismisses the dialog. A missing or empty campus list shows the emptyData page, a failure shows
 * the networkError page, and otherwise the list goes to the view. The subscription is registered
 * through add.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetEmpDataAuthCampusParams;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.ui.homedata.view.DailyCampusSelectView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class DailyCampusSelectPresenter extends BaseRxPresenter<DailyCampusSelectView> {


    /**
     * Getting a view is needed before this call, since it is used at once for the progress dialog.
     */
    public void getEmpDataAuthCampus(String employeeId) {
        getView().showProgressingDialog();

        GetEmpDataAuthCampusParams params = new GetEmpDataAuthCampusParams.Builder()
                .employeeId(employeeId)
                .build();
        BiDataRepository.getInstance().getEmpDataAuthCampus(params)
                .subscribe(new RxNetworkResponseObserver<GetEmpDataAuthCampusResponse>() {

                    @Override
                    protected void onResponseSuccess(GetEmpDataAuthCampusResponse response) {
                        // The check is made on result.data, not on result: a data list that is
                        // null or has zero entries both lead to the emptyData page, so
                        // providerCampusData only gets a non-empty list.
                        if(response.result.data == null
                                || response.result.data.isEmpty()) {
                            getView().displayEmptyPage(Configer.emptyData);
                        } else {
                            getView().providerCampusData(response.result.data);
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        super.onResponseFail(e);
                        // Base failure handling runs first, then the view shows the networkError
                        // page in place of the campus list.
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Adding the disposable ties this request to the presenter so it can be
                        // cancelled with the rest.
                        add(disposable);
                    }
                });
    }
}
