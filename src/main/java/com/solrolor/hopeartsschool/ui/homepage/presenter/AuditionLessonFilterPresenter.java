/*
 * Loads class filter options from ClueRepository.classFilter for the audition lesson filter view.
 * getFilterConditions sends a parameter set with no fields filled, while getBranchConditions sends
 * the chosen campus as branchName. Both deliver response.result to the same initFilterCondition
 * method. No progress dialog is shown, so both pre-response hooks are empty.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.ClassFilterParams;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.AuditionLessonFilterView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class AuditionLessonFilterPresenter extends BaseRxPresenter<AuditionLessonFilterView> {

  public void getFilterConditions() {
    ClassFilterParams params = new ClassFilterParams.Builder().build();
    ClueRepository.getInstance().classFilter(params)
        .subscribe(new RxNetworkResponseObserver<ClassFilterResponse>() {
          @Override
          protected void onResponseSuccess(ClassFilterResponse response) {
            getView().initFilterCondition(response.result);
          }

          @Override
          protected void onBeforeResponseOperation() {

          }

          @Override
          public void onSubscribe(Disposable disposable) {
            add(disposable);
          }
        });
  }

  public void getBranchConditions(String campus) {
    // The campus argument is set as branchName, which narrows the otherwise empty request that
    // getFilterConditions sends.
    ClassFilterParams params = new ClassFilterParams.Builder()
        .branchName(campus)
        .build();

    ClueRepository.getInstance().classFilter(params)
        .subscribe(new RxNetworkResponseObserver<ClassFilterResponse>() {
          @Override
          protected void onResponseSuccess(ClassFilterResponse response) {
            // Branch results arrive through the same view method as the unfiltered conditions, and
            // only response.result is passed, so the call itself does not say which request
            // answered.
            getView().initFilterCondition(response.result);
          }

          @Override
          protected void onBeforeResponseOperation() {

          }

          @Override
          public void onSubscribe(Disposable disposable) {
            add(disposable);
          }
        });
  }
}
