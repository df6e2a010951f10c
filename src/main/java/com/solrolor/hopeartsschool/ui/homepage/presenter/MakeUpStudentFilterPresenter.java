/*
 * Fetches the filter options of the make-up student screen for one employee and hands the result
 * object straight to the view's initFilterCondition. No progress dialog is shown, so
 * onBeforeResponseOperation is empty, and there is no failure override.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetStudentFilterParams;
import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.hopeartsschool.data.source.MakeupRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.MakeUpStudentFilterView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class MakeUpStudentFilterPresenter extends BaseRxPresenter<MakeUpStudentFilterView> {

    public void getFilterConditions(String employee_id) {
        GetStudentFilterParams params = new GetStudentFilterParams.Builder().setData(employee_id).build();
        MakeupRepository.getInstance().getStudentFilter(params).subscribe(new RxNetworkResponseObserver<GetStudentFilterResponse>() {
            @Override
            protected void onResponseSuccess(GetStudentFilterResponse response) {
                // The result object goes to the view unchanged, with no null check.
                getView().initFilterCondition(response.result);
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Like the other requests here, the disposable goes to the base presenter through
                // add.
                add(d);
            }
        });
    }
}
