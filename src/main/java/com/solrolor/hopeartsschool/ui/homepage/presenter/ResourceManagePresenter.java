/*
 * Fetches the resource management summary for one employee and hands it to the view. The progress
 * dialog opened at the start is closed in the observer's before-response hook, and the
 * subscription is registered through add.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.ResourceManageParams;
import com.solrolor.hopeartsschool.data.model.response.ResourceManageResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceManageView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.check.Predictor;

import io.reactivex.disposables.Disposable;

public class ResourceManagePresenter extends BaseRxPresenter<ResourceManageView> {
    public void getResources(String employee_id) {
        getView().showProgressingDialog(R.string.loading);
        ResourceManageParams params=new ResourceManageParams.Builder().setData(employee_id).build();
        ClueRepository.getInstance().resourceManage(params)
                .subscribe(
                        new RxNetworkResponseObserver<ResourceManageResponse>() {
                            @Override
                            protected void onResponseSuccess(ResourceManageResponse result) {
                                // The view is updated only when the response exists and
                                // Predictor.isNotEmpty accepts its result; otherwise the dialog
                                // closes and the screen keeps what it already showed.
                                if(result!=null){
                                    if(Predictor.isNotEmpty(result.result)){
                                        // The whole response is passed, not just the result that
                                        // was checked.
                                        getView().initCrmResource(result);
                                    }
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
}
