/*
 * Loads the filter conditions of the student screen from the student repository by employee id and
 * passes the result to the view's initFilterCondition. It shows no dialog, leaves
 * onBeforeResponseOperation empty, has no failure override, and keeps the request's disposable
 * through add.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.StudentConditionParams;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.data.source.StudentRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.MyStudentFilterView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class MyStudentFilterPresenter extends BaseRxPresenter<MyStudentFilterView> {
    public void getFilterConditions(String employee_id) {
        StudentConditionParams params = new StudentConditionParams.Builder().setData(employee_id).build();
        StudentRepository.getInstance().studentCondition(params).subscribe(new RxNetworkResponseObserver<StudentConditionResponse>() {
            @Override
            protected void onResponseSuccess(StudentConditionResponse response) {
                // The result object is handed over unchanged, without a null check.
                getView().initFilterCondition(response.result);
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }
}
