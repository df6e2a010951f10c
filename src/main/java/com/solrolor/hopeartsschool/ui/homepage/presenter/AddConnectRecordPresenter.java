/*
 * Loads the option lists that a contact-record form needs and submits a new record, each through
 * ClueRepository with an RxNetworkResponseObserver. The five lookup methods build a parameter
 * object and subscribe. Each one passes a non-empty result list to the matching init method of
 * AddConnectRecordView, and otherwise leaves the view alone. getCourse and getClassification send
 * caller-supplied ids, and getCourse also sends an age. addRecord opens a progress dialog before
 * the request and closes it in the observer's before-response hook. Every subscription's
 * Disposable is handed to the base presenter through add.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddRecordParams;
import com.solrolor.hopeartsschool.data.model.params.GetCallStatusParams;
import com.solrolor.hopeartsschool.data.model.params.GetCampusParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassificationParams;
import com.solrolor.hopeartsschool.data.model.params.GetCourseParams;
import com.solrolor.hopeartsschool.data.model.params.GetTargetParams;
import com.solrolor.hopeartsschool.data.model.response.AddRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCallStatusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCampusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassificationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCourseResponse;
import com.solrolor.hopeartsschool.data.model.response.GetTargetResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.AddConnectRecordView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.check.Predictor;

import io.reactivex.disposables.Disposable;

public class AddConnectRecordPresenter extends BaseRxPresenter<AddConnectRecordView> {
    /**
     * Sends a parameter object built with no caller data. The result reaches the view only through
     * initCallStatus.
     */
    public void getCallStatus() {
        GetCallStatusParams params = new GetCallStatusParams.Builder().build();
        ClueRepository.getInstance().getCallStatus(params).subscribe(new RxNetworkResponseObserver<GetCallStatusResponse>() {
            // Left empty because no progress dialog was opened for this lookup, so there is
            // nothing to dismiss.
            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            protected void onResponseSuccess(GetCallStatusResponse response) {
                // When Predictor.isNotEmpty rejects the data list, initCallStatus is not called,
                // and the view keeps whatever call-status options it already had.
                if (Predictor.isNotEmpty(response.result.data))
                    getView().initCallStatus(response.result.data);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to BaseRxPresenter through add, as every request in this
                // class does, so the base class holds each request's Disposable.
                add(d);
            }

        });

    }

    /**
     * Follows the same flow as getCallStatus for the target list and ends in initTarget. It also
     * has no dialog to dismiss.
     */
    public void getTarget() {
        GetTargetParams params = new GetTargetParams.Builder().build();
        ClueRepository.getInstance().getTarget(params).subscribe(new RxNetworkResponseObserver<GetTargetResponse>() {
            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            protected void onResponseSuccess(GetTargetResponse response) {
                if (Predictor.isNotEmpty(response.result.data))
                    getView().initTarget(response.result.data);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

        });

    }

    /**
     * Follows the same flow for the campus list, ending in initCampus when the list passes the
     * emptiness check.
     */
    public void getCampus() {
        GetCampusParams params = new GetCampusParams.Builder().build();
        ClueRepository.getInstance().getCampus(params).subscribe(new RxNetworkResponseObserver<GetCampusResponse>() {
            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            protected void onResponseSuccess(GetCampusResponse response) {
                if (Predictor.isNotEmpty(response.result.data))
                    getView().initCampus(response.result.data);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

    /**
     * The course list depends on the id and age passed in. Both go into GetCourseParams exactly as
     * given, with no checks here.
     */
    public void getCourse(String id, String age) {
        GetCourseParams params = new GetCourseParams.Builder().setData(id, age).build();
        ClueRepository.getInstance().getCourse(params).subscribe(new RxNetworkResponseObserver<GetCourseResponse>() {
            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            protected void onResponseSuccess(GetCourseResponse response) {
                if (Predictor.isNotEmpty(response.result.data))
                    getView().initCourse(response.result.data);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

        });
    }

    /**
     * The classification list is requested for the given id. A non-empty answer goes to
     * initClassification.
     */
    public void getClassification(String id) {
        GetClassificationParams params = new GetClassificationParams.Builder().setData(id).build();
        ClueRepository.getInstance().getClassification(params).subscribe(new RxNetworkResponseObserver<GetClassificationResponse>() {
            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            protected void onResponseSuccess(GetClassificationResponse response) {
                if (Predictor.isNotEmpty(response.result.data))
                    getView().initClassification(response.result.data);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

        });
    }

    /**
     * The ten strings are passed by position to AddRecordParams.Builder.setData, so the order of
     * the arguments here must match that builder's parameter order.
     */
    public void addRecord(String campus_id, String classification_id, String course_id, String call_status_id,
                          String offerAge, String deliveryAge, String customer_name, String mobile_phone, String other_phone, String target_id) {
        // This dialog, showing the R.string.managing text, is the one that
        // onBeforeResponseOperation below dismisses.
        getView().showProgressingDialog(R.string.managing);
        AddRecordParams params = new AddRecordParams.Builder().setData(campus_id, classification_id, course_id,
                call_status_id, offerAge, deliveryAge, customer_name, mobile_phone, other_phone, target_id).build();
        ClueRepository.getInstance().addRecord(params).subscribe(new RxNetworkResponseObserver<AddRecordResponse>() {
            @Override
            protected void onBeforeResponseOperation() {
                // Closes the dialog opened at the start of addRecord. It is the only
                // lookup-or-submit hook in this class that does any work.
                getView().dismissProgressDialog();
            }

            @Override
            protected void onResponseSuccess(AddRecordResponse response) {
                // The response's status flag decides the outcome. True calls submitSuccess on the
                // view; false shows a fixed failure toast.
                if (response.status) {
                    getView().submitSuccess();
                } else {
                    getView().showToastMsg("操作失败，请重试");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }
}
