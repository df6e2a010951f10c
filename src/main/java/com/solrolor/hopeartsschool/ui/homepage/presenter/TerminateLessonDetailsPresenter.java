/*
 * Loads the details of one course approval request and hands them to the view. It shows a progress
 * dialog, builds the params from the employee id and the request id, and subscribes to the
 * repository call. Success goes to providerResponse, and failure goes to a network-error empty
 * page.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.ApprovalCourseDetailsParams;
import com.solrolor.hopeartsschool.data.model.response.ApprovalCourseDetailsResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateLessonDetailsView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class TerminateLessonDetailsPresenter extends BaseRxPresenter<TerminateLessonDetailsView> {

    public void refundCourseDetails(String employeeId, String applieId){
        // The dialog opened here is closed only by the onBeforeResponseOperation override below,
        // so that override must keep dismissing it.
        getView().showProgressingDialog();
        ApprovalCourseDetailsParams params = new ApprovalCourseDetailsParams.Builder().employeeId(employeeId).applie_id(applieId).build();
        ExamineApproveRepository.getInstance().approvalCourseDetails(params).subscribe(new RxNetworkResponseObserver<ApprovalCourseDetailsResponse>() {
            @Override
            protected void onResponseSuccess(ApprovalCourseDetailsResponse response) {
                // Passes response.result.data straight through without null checks, so result must
                // be present on success.
                getView().providerResponse(response.result.data);
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                super.onResponseFail(e);
                // Runs the base failure handling first, then switches the screen to the
                // network-error empty page.
                getView().displayEmptyPage(Configer.networkError);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Passes the subscription to the base presenter's add, the same way
                // TouchRecordPresenter does for its requests.
                add(d);
            }
        });
    }

}
