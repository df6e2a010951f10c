/*
 * Pages through the refund list of type "1" for one employee and feeds each page to the recycler
 * base presenter, which receives the items, the page's size and the total. setParams must run
 * before the first request, because request reads employee_id and type and both are null until
 * then. An AuditEvent posted on RxBus calls the view's refreshEvent. A load failure shows the
 * network-error empty page, and an empty result shows the empty-data page.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.RefundListParams;
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.event.AuditEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnPremiumView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReturnPremiumPresenter extends BaseRecycleEmptypagePresenter<ReturnPremiumView, RefundListResponse.ResultBean.DataBean> {

    /**
     * Set only by setParams and passed as the first value of every page request's params.
     */
    String employee_id;
    /**
     * Fixed to "1" here; ReturnPremiumRecordPresenter sends "2" to the same refundList call.
     */
    String type;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // The bus registration's disposable goes through add, like the network subscriptions.
        add(RxBus.register(AuditEvent.class, new Consumer<AuditEvent>() {
            @Override
            public void accept(AuditEvent auditEvent) throws Exception {
                getView().refreshEvent();
            }
        }));
    }

    public void setParams(String employee_id) {
        this.employee_id = employee_id;
        this.type = "1";
    }

    @Override
    protected void request(int page) {
        getView().showProgressingDialog();
        // Page number and page size are sent as text, so page 3 becomes "3" alongside
        // String.valueOf(Constants.DEFAULT_PAGE_SIZE).
        RefundListParams params = new RefundListParams.Builder().setData(employee_id, type, String.valueOf(page), String.valueOf(Constants.DEFAULT_PAGE_SIZE)).build();
        ExamineApproveRepository.getInstance().refundList(params).subscribe(new LoadRxNetworkResponseObserver<RefundListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onBeforeResponseOperation() {
                // super runs first, so the base load observer's step happens before the dialog
                // closes.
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
            protected void onInit(RefundListResponse userList) {
                // A null response or a null result skips the whole block, and size, data and total
                // are left as they were.
                if (userList != null && userList.result != null) {
                    if (userList.result.data != null) {
                        setResponseSize(userList.result.data.size());
                        setData(userList.result.data);
                    } else {
                        // A null data list counts as zero items, but the total below is still
                        // read.
                        setResponseSize(0);
                    }
                    // total arrives as a string, and Integer.valueOf throws NumberFormatException
                    // when it is not a decimal integer.
                    setTotal(Integer.valueOf(userList.result.total));
                }
            }
        });
    }
}
