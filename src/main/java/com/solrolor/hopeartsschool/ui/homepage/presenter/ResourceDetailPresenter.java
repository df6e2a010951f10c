/*
 * Drives the lead detail screen. getDetail loads one clue and passes its result to the view, and
 * getCallNos2 asks the server for the employee's apply state before a call so the view can decide
 * how to dial. dialout asks the server to place a call to a parent's phone for a given clue. Each
 * request opens the progress dialog, closes it in the observer's before-response hook and
 * registers its subscription with the presenter.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.ClueDetailParams;
import com.solrolor.hopeartsschool.data.model.params.DialoutParams;
import com.solrolor.hopeartsschool.data.model.params.GetApplyStateParams;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.DialoutResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceDetailView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class ResourceDetailPresenter extends BaseRxPresenter<ResourceDetailView> {
    /**
     * Failures are left to the base observer's handling, and a null result leaves the screen
     * unchanged.
     */
    public void getDetail(String clue_id) {
        getView().showProgressingDialog(R.string.loading);
        ClueDetailParams params = new ClueDetailParams.Builder().setData(clue_id).build();
        ClueRepository.getInstance().clueDetail(params).subscribe(
                new RxNetworkResponseObserver<ClueDetailResponse>() {
                    @Override
                    protected void onResponseSuccess(ClueDetailResponse result) {
                        if (result != null) {
                            // Only the inner result field reaches the view, not the whole
                            // response.
                            getView().initDetail(result.result);
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }
                }
        );
    }

    /**
     * The item is carried through untouched so call2 receives both the apply state and the parent
     * that was tapped.
     */
    public void getCallNos2(ClueDetailResponse.ResultBean.DataBean.ParentBean item, String employee_id) {
        getView().showProgressingDialog();
        GetApplyStateParams params = new GetApplyStateParams.Builder().getData(employee_id).build();
        ClueRepository.getInstance().getApplyState(params)
                .subscribe(new RxNetworkResponseObserver<GetApplyStateResponse>() {
                    @Override
                    protected void onResponseSuccess(GetApplyStateResponse result) {
                        getView().call2(result.result, item);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }

                    // An exception from the request shows its message as a toast; a response whose
                    // status reports failure shows the server message instead.
                    @Override
                    public void onResponseFail(Exception e) {
                        getView().showToastMsg(e.getMessage());
                    }

                    @Override
                    public void onResponseStatusFail(String status, String msg, String resultCode, String resultMsg) {
                        getView().showToastMsg(msg);
                    }
                });
    }

    /**
     * The number to call is taken from item.phone, while the clue id comes from the caller rather
     * than from the item.
     */
    public void dialout(ClueDetailResponse.ResultBean.DataBean.ParentBean item, String employee_id, String clueId) {
        getView().showProgressingDialog();
        DialoutParams params = new DialoutParams.Builder().getData(employee_id, item.phone, clueId).build();
        ClueRepository.getInstance().dialout(params)
                .subscribe(new RxNetworkResponseObserver<DialoutResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    // Both failure paths end in errorDialout with the same item, so the view
                    // reacts to the same parent whether the request threw or the server refused
                    // it.
                    @Override
                    public void onResponseFail(Exception e) {
                        getView().errorDialout(item, e.getMessage());
                    }

                    @Override
                    public void onResponseSuccess(DialoutResponse result) {
                        // Success carries no response data to the view; callDialout gets only the
                        // item.
                        getView().callDialout(item);
                    }

                    @Override
                    public void onResponseStatusFail(String status, String msg, String resultCode, String resultMsg) {
                        getView().errorDialout(item, msg);
                    }
                });
    }
}
