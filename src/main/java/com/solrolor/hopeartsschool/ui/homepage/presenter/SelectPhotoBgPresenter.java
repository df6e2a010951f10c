/*
 * Loads the list of photo backgrounds for the view's filter and closes the hosting activity when
 * an upload-success event arrives on RxBus. getPhotoBg and getBranchConditions subscribe without
 * showing a progress dialog and leave onBeforeResponseOperation empty. Every subscription and the
 * event registration are passed to add.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.ClassFilterParams;
import com.solrolor.hopeartsschool.data.model.params.PhotoBgParams;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.PhotoBgResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.event.UploadSucessEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.SelectPhotoBgView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SelectPhotoBgPresenter extends BaseRxPresenter<SelectPhotoBgView> {

    @Override
    protected void registerObservers() {
        super.registerObservers();
        add(RxBus.register(UploadSucessEvent.class, new Consumer<UploadSucessEvent>() {
            @Override
            public void accept(UploadSucessEvent courseDetailsEvent) throws Exception {
                // Any UploadSucessEvent finishes the activity. The event object itself is never
                // read.
                getView().visitActivity().finish();
            }
        }));
    }

    public void getPhotoBg() {
        // No values are set on the builder before build().
        PhotoBgParams params = new PhotoBgParams.Builder().build();
        ClueRepository.getInstance().getPhotoParams(params).subscribe(new RxNetworkResponseObserver<PhotoBgResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            protected void onResponseSuccess(PhotoBgResponse response) {
                // The server's data list goes straight to initFilterCondition without being
                // reshaped.
                getView().initFilterCondition(response.result.data);
            }
        });
    }

    public void getBranchConditions(String branch_name) {
        // branch_name is the only value set on the class filter params.
        ClassFilterParams params = new ClassFilterParams.Builder().branchName(branch_name).build();
        ClueRepository.getInstance().classFilter(params).subscribe(new RxNetworkResponseObserver<ClassFilterResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            protected void onResponseSuccess(ClassFilterResponse response) {

            }
        });
    }
}
