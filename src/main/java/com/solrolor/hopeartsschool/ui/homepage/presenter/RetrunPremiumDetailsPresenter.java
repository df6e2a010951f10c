/*
 * Fetches one refund record for review and submits an approval decision on it, both through
 * ExamineApproveRepository, for a ReturnPremiumDetailsView. Each request shows a progress dialog,
 * builds its params with a builder, and closes the dialog in onBeforeResponseOperation. A failed
 * load replaces the screen with the network-error empty page. A failed edit only runs the base
 * failure handling and leaves the page as it is.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.EditRefundParams;
import com.solrolor.hopeartsschool.data.model.params.RefundDetailsParams;
import com.solrolor.hopeartsschool.data.model.response.EditRefundResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundDetailsResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnPremiumDetailsView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class RetrunPremiumDetailsPresenter extends BaseRxPresenter<ReturnPremiumDetailsView> {
    public void refundDetails(String employeeId, String refundId) {
        getView().showProgressingDialog();
        RefundDetailsParams params = new RefundDetailsParams.Builder().employeeId(employeeId).refundId(refundId).build();
        ExamineApproveRepository.getInstance().refundDetails(params).subscribe(new RxNetworkResponseObserver<RefundDetailsResponse>() {
            @Override
            protected void onResponseSuccess(RefundDetailsResponse response) {
                // Only the inner result.data object is passed on, so the view never sees the
                // response wrapper for this call.
                getView().providerResponse(response.result.data);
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

    /**
     * status and rejectReason go to the builder exactly as received, so any rule about which
     * reason goes with which status is left to the caller and the server.
     */
    public void editRefund(String employeeId, String refundId, String status, String rejectReason) {
        getView().showProgressingDialog();
        EditRefundParams params = new EditRefundParams.Builder().employeeId(employeeId).refundId(refundId).status(status).rejectReason(rejectReason).build();
        ExamineApproveRepository.getInstance().editRefund(params).subscribe(new RxNetworkResponseObserver<EditRefundResponse>() {
            @Override
            protected void onResponseSuccess(EditRefundResponse response) {
                // Unlike refundDetails, the whole EditRefundResponse is handed to the view rather
                // than an inner field.
                getView().providerEditStatusResponse(response);
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                // No empty page is shown here, so the detail content already on screen stays
                // visible after a failed edit.
                super.onResponseFail(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }
}
