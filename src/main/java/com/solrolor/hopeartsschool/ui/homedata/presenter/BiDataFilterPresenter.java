/*
 * Fetches the campuses an employee has data access to and passes the result to the filter view.
 * getFilterConditions shows a progress dialog, builds request params from the employee id and
 * subscribes to the repository call. onBeforeResponseOperation dismisses the dialog, and the
 * subscription is registered with the presenter through add. A view must be attached before the
 * call, since getView is used at once and again in the callbacks.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetEmpDataAuthCampusParams;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.ui.homedata.view.BiDataFilterView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class BiDataFilterPresenter extends BaseRxPresenter<BiDataFilterView>{


    /**
     * The employee id is the only request parameter.
     */
    public void getFilterConditions(String employeeId){

        getView().showProgressingDialog();

        GetEmpDataAuthCampusParams getEmpDataAuthCampusParams = new GetEmpDataAuthCampusParams.Builder()
                .employeeId(employeeId)
                .build();
        BiDataRepository.getInstance().getEmpDataAuthCampus(getEmpDataAuthCampusParams)
                .subscribe(new RxNetworkResponseObserver<GetEmpDataAuthCampusResponse>() {

                    @Override
                    protected void onResponseSuccess(GetEmpDataAuthCampusResponse getEmpDataAuthCampusResponse) {
                        // The whole result object is forwarded as is, with no null or empty check,
                        // unlike the campus-selection presenter, which inspects result.data.
                        getView().initFilterCondition(getEmpDataAuthCampusResponse.result);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        // Only the base handling runs on failure; this view is not given an empty
                        // or error page.
                        super.onResponseFail(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the disposable lets the base presenter cancel the request
                        // along with its others.
                        add(disposable);
                    }
                });
    }




}
