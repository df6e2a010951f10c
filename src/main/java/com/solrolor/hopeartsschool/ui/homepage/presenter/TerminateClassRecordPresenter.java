/*
 * Pages through one employee's refund approval records via ExamineApproveRepository into
 * TerminateClassRecordView, following BaseRecycleEmptypagePresenter's paging contract. request
 * sends employee_id from setParams with the page index and page size as strings. Results return
 * through onInit, and failures and empty results through onLoadFail and onEmpty. registerObservers
 * also subscribes to CampusEvent on RxBus alongside the base class's registrations.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalRecordParams;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.event.CampusEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateClassRecordView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Form.PresenterImpl 退费记录
 *
 */
public class TerminateClassRecordPresenter extends BaseRecycleEmptypagePresenter<TerminateClassRecordView, GetApprovalRecordResponse.ResultBean.DataBean> {

    /**
     * Null until setParams runs; request sends it as it stands.
     */
    String employee_id;

    @Override
    protected void registerObservers() {
        // The base class's registrations are kept before the CampusEvent subscription is added.
        super.registerObservers();
        add(RxBus.register(CampusEvent.class, new Consumer<CampusEvent>() {
            @Override
            public void accept(CampusEvent campusEvent) throws Exception {
                switch (campusEvent.eventType) {

                }
            }
        }));
    }

    public void setParams(String employee_id) {
        this.employee_id = employee_id;
    }


    @Override
    protected void request(int index) {
        getView().showProgressingDialog();
        // The page index and DEFAULT_PAGE_SIZE are sent as strings, e.g. index 2 as "2".
        GetApprovalRecordParams params = new GetApprovalRecordParams.Builder().setData(employee_id, String.valueOf(index), String.valueOf(Constants.DEFAULT_PAGE_SIZE)).build();
        ExamineApproveRepository.getInstance().getApprovalRecord(params).subscribe(new LoadRxNetworkResponseObserver<GetApprovalRecordResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                // The base class's step runs before the dialog is closed.
                getView().dismissProgressDialog();
            }

            @Override
            protected void onLoadFail(NetWorkException e) {
                // A failure on any page replaces the list with the network-error page.
                getView().displayEmptyPage(Configer.networkError);
            }

            @Override
            protected void onEmpty() {
                getView().displayEmptyPage(Configer.emptyData);
            }

            @Override
            protected void onInit(GetApprovalRecordResponse response) {
                // Nothing is reported when the response or its result is null; otherwise a null
                // data list counts as size 0, and total is parsed, e.g. "20" becomes 20.
                if(response!=null&&response.result!=null) {
                    if (response.result.data != null) {
                        setResponseSize(response.result.data.size());
                        setData(response.result.data);
                    } else {
                        setResponseSize(0);
                    }
                    setTotal(Integer.valueOf(response.result.total));
                }
            }
        });
    }
}
