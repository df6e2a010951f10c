/*
 * Loads one homework record for the context view. It shows a progress dialog, then builds the
 * request from the class, homework and eid identifiers plus the app model's key, and subscribes
 * through the homework repository. A non-null result is handed to the view, a null result shows
 * the empty-data page, and a failed request shows the network-error page.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkParams;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.data.source.HomeWorkRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkContextView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;

public class HomeWorkContextPresenter extends BaseRxPresenter<HomeWorkContextView> {

    /**
     * The argument order differs from the builder's: homeworkid comes first here, but classid is
     * passed first to getData.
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
                    // The dialog opened at the start is closed in this hook rather than in the
                    // success or failure handlers, so both outcomes rely on it.
                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }
                    @Override
                    public void onResponseFail(Exception e) {
                        super.onResponseFail(e);
                        getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }
}
