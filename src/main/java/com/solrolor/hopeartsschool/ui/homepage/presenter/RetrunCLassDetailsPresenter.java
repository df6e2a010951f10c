/*
 * Loads a refund-course record for an employee from ExamineApproveRepository and hands its data to
 * a ReturnClassDetailsView, and also sends a class consumption request through BiDataRepository.
 * Each call opens a progress dialog before subscribing and closes it in the observer's
 * onBeforeResponseOperation hook. A failed request replaces the screen with the network-error
 * empty page. Every callback calls getView() without a null check, so a view must stay attached
 * while the requests run.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetClassConsumptionListParams;
import com.solrolor.hopeartsschool.data.model.params.RefundCourseDetailsParams;
import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundCourseDetailsResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnClassDetailsView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class RetrunCLassDetailsPresenter extends BaseRxPresenter<ReturnClassDetailsView> {
    /**
     * Both ids go into the builder unchanged, and on success only response.result.data reaches the
     * view, not the response wrapper.
     */
    public void refundCourseDetails(String employeeId, String refundId) {
        getView().showProgressingDialog();
        RefundCourseDetailsParams params = new RefundCourseDetailsParams.Builder().employeeId(employeeId).refundId(refundId).build();
        ExamineApproveRepository.getInstance().refundCourseDetails(params).subscribe(new RxNetworkResponseObserver<RefundCourseDetailsResponse>() {
            @Override
            protected void onResponseSuccess(RefundCourseDetailsResponse response) {
                getView().providerResponse(response.result.data);
            }

            @Override
            protected void onBeforeResponseOperation() {
                // The success and failure handlers never dismiss the dialog themselves, so this
                // hook is the only place the dialog opened above gets closed.
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                // super runs first, so the base observer's own failure handling happens before the
                // empty page replaces the content.
                super.onResponseFail(e);
                getView().displayEmptyPage(Configer.networkError);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the presenter's add, the same call every request and
                // event registration in these presenters uses.
                add(d);
            }
        });
    }

    public void getClassConsumptionList(String employeeId) {
        getView().showProgressingDialog();
        GetClassConsumptionListParams params = new GetClassConsumptionListParams.Builder().employeeId(employeeId).build();
        BiDataRepository.getInstance().getClassConsumptionList(params).subscribe(new RxNetworkResponseObserver<GetRevenueListResponse>() {
            @Override
            protected void onResponseSuccess(GetRevenueListResponse response) {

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
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }
}
