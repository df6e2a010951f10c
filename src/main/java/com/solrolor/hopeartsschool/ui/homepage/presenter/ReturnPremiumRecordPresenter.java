/*
 * Uses the same paging flow as the type "1" refund list but requests type "2" for one employee,
 * handing each page's items, count and total to the recycler base presenter. setParams must be
 * called first, because request reads employee_id and type, which stay null until then. Each
 * request opens a progress dialog and closes it in onBeforeResponseOperation. The load failure and
 * empty-result callbacks show different empty-page messages.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.RefundListParams;
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.event.CampusEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnPremiumRecordView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReturnPremiumRecordPresenter extends BaseRecycleEmptypagePresenter<ReturnPremiumRecordView, RefundListResponse.ResultBean.DataBean> {

    String employee_id;
    String type;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        add(RxBus.register(CampusEvent.class, new Consumer<CampusEvent>() {
            @Override
            public void accept(CampusEvent event) throws Exception {
                int eventType = event.eventType;
            }
        }));
    }

    public void setParams(String employee_id) {
        this.employee_id = employee_id;
        // "2" selects the other list on the shared refundList call. This value is how this
        // presenter's data differs from ReturnPremiumPresenter's.
        this.type = "2";
    }

    @Override
    protected void request(int page) {
        getView().showProgressingDialog();
        // Builds params from the stored fields plus the page number. With page 1, the params carry
        // "1" and the default page size, both as text.
        RefundListParams params = new RefundListParams.Builder().setData(employee_id, type, String.valueOf(page), String.valueOf(Constants.DEFAULT_PAGE_SIZE)).build();
        ExamineApproveRepository.getInstance().refundList(params).subscribe(new LoadRxNetworkResponseObserver<RefundListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onBeforeResponseOperation() {
                // Calling super first keeps the base load observer's step ahead of closing the
                // dialog.
                super.onBeforeResponseOperation();
                getView().dismissProgressDialog();
            }

            @Override
            protected void onLoadFail(NetWorkException e) {
                // onLoadFail shows the network-error message, while onEmpty below uses the
                // empty-data message, so the user can tell a failure from an empty list.
                getView().displayEmptyPage(Configer.networkError);
            }

            @Override
            protected void onEmpty() {
                getView().displayEmptyPage(Configer.emptyData);
            }

            @Override
            protected void onInit(RefundListResponse userList) {
                // Nothing is set when the response or its result is null.
                if (userList != null && userList.result != null) {
                    if (userList.result.data != null) {
                        setResponseSize(userList.result.data.size());
                        setData(userList.result.data);

                    } else {
                        // A missing data list is recorded as a response size of zero, and the
                        // total is still parsed afterwards.
                        setResponseSize(0);
                    }
                    // The string total is parsed with Integer.valueOf, which throws when the value
                    // is not a decimal integer.
                    setTotal(Integer.valueOf(userList.result.total));
                }
            }
        });
    }
}
