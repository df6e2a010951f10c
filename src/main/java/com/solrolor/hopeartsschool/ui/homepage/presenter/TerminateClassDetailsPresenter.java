/*
 * Loads one refund application's details and sends the approver's agree or reject decision, both
 * through ExamineApproveRepository. refundDetails hands the result object to
 * TerminateClassDetailsView. editRefund hands over the whole response, leaving the view to read
 * the outcome. Both show a progress dialog, register their Disposable with add and close the
 * dialog in onBeforeResponseOperation.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.EditApprovalParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalDetailsParams;
import com.solrolor.hopeartsschool.data.model.response.EditApprovalResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalDetailsResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateClassDetailsView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

/**
 * Form.PresenterImpl 退费：申请详情
 */
public class TerminateClassDetailsPresenter extends BaseRxPresenter<TerminateClassDetailsView> {

    /**
     * 申请详情
     *
     * @param employee_id
     * @param apply_id
     */
    public void refundDetails(String employee_id, String apply_id) {
        getView().showProgressingDialog();
        GetApprovalDetailsParams params = new GetApprovalDetailsParams.Builder()
                .employeeId(employee_id)
                .applieId(apply_id)
                .build();
        ExamineApproveRepository.getInstance().getApprovalDetails(params).subscribe(new RxNetworkResponseObserver<GetApprovalDetailsResponse>() {
            @Override
            protected void onResponseSuccess(GetApprovalDetailsResponse response) {
                // The result object is handed to the view as received; no checks or filtering
                // happen here.
                getView().providerResponse(response.result);
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                // The base handling runs first, then the screen is replaced by the network-error
                // page.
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
     * 编辑同意，拒绝
     */
    public void editRefund(String employee_id, String reapplyId, String status, String approval_opinion) {
        getView().showProgressingDialog();
        // status carries the decision, approval_opinion is stored as the reject reason and
        // reapplyId fills the application id.
        EditApprovalParams params = new EditApprovalParams.Builder().employeeId(employee_id).applie_id(reapplyId).status(status).rejectReason(approval_opinion).build();
        ExamineApproveRepository.getInstance().editApproval(params).subscribe(new RxNetworkResponseObserver<EditApprovalResponse>() {
            @Override
            protected void onResponseSuccess(EditApprovalResponse response) {
                // The whole response goes to the view, which decides how to show the outcome.
                getView().providerEditStatusResponse(response);
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                // Only the base handling runs; unlike refundDetails no empty page is shown, so the
                // detail screen stays in place.
                super.onResponseFail(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }
}
