/*
 * Loads one homework record for the info view. A progress dialog covers the request, which is
 * built from class, homework and eid identifiers plus the app model's key and sent through the
 * homework repository. A non-null result is shown, a null result gives the empty-data page, and a
 * failed request gives the network-error page.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkParams;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.data.source.HomeWorkRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkInfoView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;

public class HomeWorkInfoPresenter extends BaseRxPresenter<HomeWorkInfoView> {


    /**
     * homeworkid is the first parameter here, but classid is the first value handed to getData, so
     * callers must keep this order.
     */
    public void getHomeWork(String homeworkid,String classid,String eid) {
        getView().showProgressingDialog();
        GetHomeworkParams params = new GetHomeworkParams.Builder().
                getData(classid, homeworkid, eid, AppEnvironmentFactory.getAppModel().getPacKey())
                .build();
        HomeWorkRepository.getInstance().getHomework(params)
                .subscribe(new RxNetworkResponseObserver<GetHomeworkResponse>() {
                    @Override
                    protected void onResponseSuccess(GetHomeworkResponse response) {
                        if (response.result!=null){
                            getView().showHomeWorkContext(response.result);
                        }else {
                            getView().displayEmptyPage(EmptyPageLayout.libEmptyData);
                        }
                    }

                    // Closing the dialog is left to this hook alone, so neither the success nor
                    // the failure branch closes it itself.
                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        super.onResponseFail(e);
                        getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
                    }

                    // Adding the disposable keeps this request among the presenter's held
                    // subscriptions.
                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }
}
