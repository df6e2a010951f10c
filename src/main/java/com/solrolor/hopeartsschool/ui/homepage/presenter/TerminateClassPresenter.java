/*
 * Pages through refund applications awaiting approval for one employee and reloads the list
 * whenever an AuditEvent is posted on RxBus. BaseRecycleEmptypagePresenter calls request with a
 * page index, and onInit feeds the page size, data and total back to it. setParams must supply
 * employee_id before the first request. A network failure and an empty result each show their own
 * empty page.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalParams;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.event.AuditEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateClassView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Form.PresenterImpl 退费管理：审批页面
 */
public class TerminateClassPresenter extends BaseRecycleEmptypagePresenter<TerminateClassView, GetApprovalResponse.ResultBean.DataBean> {

    String employee_id;

    @Override
    protected void registerObservers() {
        // The base class's registrations are kept before this one is added.
        super.registerObservers();
        // Any AuditEvent triggers refreshEvent whatever its contents; the bus subscription is held
        // through add like the request Disposables.
        add(RxBus.register(AuditEvent.class, new Consumer<AuditEvent>() {
            @Override
            public void accept(AuditEvent event) throws Exception {
                getView().refreshEvent();
            }
        }));
    }

    public void setParams(String employee_id) {
        this.employee_id = employee_id;
    }


    @Override
    protected void request(int index) {
        getView().showProgressingDialog();
        // Only employee_id, the page index and DEFAULT_PAGE_SIZE are sent, each as a string; e.g.
        // index 3 is sent as "3".
        GetApprovalParams params = new GetApprovalParams.Builder().setData(employee_id, String.valueOf(index), String.valueOf(Constants.DEFAULT_PAGE_SIZE)).build();
        ExamineApproveRepository.getInstance().getApproval(params).subscribe(new LoadRxNetworkResponseObserver<GetApprovalResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onBeforeResponseOperation() {
                // The base class's step runs before the dialog is closed.
                super.onBeforeResponseOperation();
                getView().dismissProgressDialog();
            }

            @Override
            protected void onLoadFail(NetWorkException e) {
                getView().displayEmptyPage(Configer.networkError);
            }

            @Override
            protected void onEmpty() {
                getView().displayEmptyPage(Configer.emptyData);
            }

            @Override
            protected void onInit(GetApprovalResponse response) {
                if(response!=null&&response.result!=null) {
                    if (response.result.data != null) {
                        // A missing data list reports size 0 without calling setData; total is
                        // parsed in both cases, e.g. "12" becomes 12.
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
