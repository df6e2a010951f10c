/*
 * Fetches the students who attended one course in a time window, and sends make-up lesson requests
 * for chosen students. request shows a loading dialog and sends the employee, the time range, the
 * goods id and the status. It then gives the view either initStudents with the rows, or the
 * empty-data page when data is null or has no rows. A failed request shows the network-error page.
 * addMakeUp shows a "managing" dialog and calls addComplete only when the response status is true.
 * Both requests hand their disposable to add, so the base presenter holds them.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddMakeUpParams;
import com.solrolor.hopeartsschool.data.model.params.GetGoodsWorkListParams;
import com.solrolor.hopeartsschool.data.model.response.AddMakeUpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.hopeartsschool.data.source.HomeWorkRepository;
import com.solrolor.hopeartsschool.data.source.MakeupRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.KeChengListView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class KeChengListPresenter extends BaseRxPresenter<KeChengListView> {
    /*
        * 获取某课程的已上班学生列表
        * */
    public void request(String employee_id, String start_time, String end_time, String goods_id, String status) {
        getView().showProgressingDialog(R.string.loading);
        GetGoodsWorkListParams params = new GetGoodsWorkListParams.Builder().setData(employee_id, start_time, end_time, goods_id, status).build();
        HomeWorkRepository.getInstance().getGoodsWorkList(params).subscribe(new RxNetworkResponseObserver<GetGoodsWorkListResponse>() {
            @Override
            protected void onResponseSuccess(GetGoodsWorkListResponse response) {
                // A null list and a zero-size list lead to the same empty page; a list with even
                // one row goes to initStudents.
                if (response.result.data == null || response.result.data.size() == 0) {
                    getView().displayEmptyPage(Configer.emptyData);
                } else {
                    getView().initStudents(response.result.data);
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onResponseFail(Exception e) {
                super.onResponseFail(e);
                getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
            }
        });
    }


    /*
     * 申请补课
     * */
    public void addMakeUp(String employee_id, List<String> id, String reason, String goods_id, String start_time, String end_time) {
        getView().showProgressingDialog(R.string.managing);
        // The chosen ids travel as one list, together with the reason, the course and the same
        // start and end time used to load the students.
        AddMakeUpParams params = new AddMakeUpParams.Builder().setData(employee_id, id, reason, goods_id, start_time, end_time).build();
        MakeupRepository.getInstance().addMakeUp(params).subscribe(new RxNetworkResponseObserver<AddMakeUpResponse>() {
            @Override
            protected void onResponseSuccess(AddMakeUpResponse response) {
                // A false status changes nothing in the view apart from dismissProgressDialog;
                // there is no failure override here, so errors get only the observer's base
                // handling.
                if (response.status) {
                    getView().addComplete();
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }
}
