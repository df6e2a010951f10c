/*
 * Loads three kinds of per-employee lists for a details view: revenue, class consumption and
 * enrolment time. Each method works the same way. It shows a progress dialog, builds params
 * holding the employee id and subscribes to the matching repository call.
 * onBeforeResponseOperation dismisses the dialog. A null or empty result shows the emptyData page,
 * a failure shows the networkError page, and any other result goes to the view. All three
 * responses are read as GetRevenueListResponse and handed to the same view method, so the view
 * gets one list type whichever method was called.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetClassConsumptionListParams;
import com.solrolor.hopeartsschool.data.model.params.GetEnrolmentTimeListParams;
import com.solrolor.hopeartsschool.data.model.params.GetRevenueListParams;
import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.ui.homedata.view.BiDetailsView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class BiDetailsPresenter extends BaseRxPresenter<BiDetailsView> {


    /**
     * Requests the employee's revenue list; the view must be attached, because getView is called
     * right away and again in every callback.
     */
    public void getRevenueList(String employeeId){

        getView().showProgressingDialog();

        GetRevenueListParams getRevenueListParams = new GetRevenueListParams.Builder()
                .employeeId(employeeId)
                .build();
        BiDataRepository.getInstance().getRevenueList(getRevenueListParams)
                .subscribe(new RxNetworkResponseObserver<GetRevenueListResponse>() {

                    @Override
                    protected void onResponseSuccess(GetRevenueListResponse getRevenueListResponse) {
                        // Null and empty lists are treated alike: for example, a result of size 0
                        // shows the emptyData page instead of an empty list, and the view's list
                        // method only ever gets a non-empty list.
                        if (getRevenueListResponse.result == null
                                || getRevenueListResponse.result.isEmpty()) {
                            getView().displayEmptyPage(Configer.emptyData);
                        } else {
                            getView().providerRevenueListResponse(getRevenueListResponse.result);
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        super.onResponseFail(e);
                        // After the base failure handling, the view shows the networkError page,
                        // so a failed request is shown differently from an empty result.
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is added to the presenter's collection so it can be
                        // cancelled with the presenter's other requests.
                        add(disposable);
                    }
                });
    }




    /**
     * Class-consumption data is parsed into the revenue response type and delivered through
     * providerRevenueListResponse, so the view cannot tell it apart from revenue data by method or
     * type.
     */
    public void getClassConsumptionList(String employeeId){

        getView().showProgressingDialog();

        GetClassConsumptionListParams getClassConsumptionListParams = new GetClassConsumptionListParams.Builder()
                .employeeId(employeeId)
                .build();
        BiDataRepository.getInstance().getClassConsumptionList(getClassConsumptionListParams)
                .subscribe(new RxNetworkResponseObserver<GetRevenueListResponse>() {

                    @Override
                    protected void onResponseSuccess(GetRevenueListResponse getRevenueListResponse) {
                        // The same null-or-empty rule as the revenue request picks between the
                        // emptyData page and the list.
                        if (getRevenueListResponse.result == null
                                || getRevenueListResponse.result.isEmpty()) {
                            getView().displayEmptyPage(Configer.emptyData);
                        } else {
                            getView().providerRevenueListResponse(getRevenueListResponse.result);
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        super.onResponseFail(e);
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }
                });
    }


    /**
     * Enrolment-time data follows the same path: revenue response type, the same view method and
     * the same empty and failure pages as the two requests above.
     */
    public void getGetEnrolmentTimeList(String employeeId){

        getView().showProgressingDialog();

        GetEnrolmentTimeListParams getEnrolmentTimeListParams = new GetEnrolmentTimeListParams.Builder()
                .employeeId(employeeId)
                .build();
        BiDataRepository.getInstance().getEnrolmentTimeList(getEnrolmentTimeListParams)
                .subscribe(new RxNetworkResponseObserver<GetRevenueListResponse>() {

                    @Override
                    protected void onResponseSuccess(GetRevenueListResponse getRevenueListResponse) {
                        if (getRevenueListResponse.result == null
                                || getRevenueListResponse.result.isEmpty()) {
                            getView().displayEmptyPage(Configer.emptyData);
                        } else {
                            getView().providerRevenueListResponse(getRevenueListResponse.result  );
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        super.onResponseFail(e);
                        // As with the other two requests, a failure ends on the networkError page
                        // rather than leaving the previous content shown.
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }
                });
    }



}
