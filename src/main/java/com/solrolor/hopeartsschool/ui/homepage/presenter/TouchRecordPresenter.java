/*
 * Loads paged contact records for one clue into a recycler base presenter that also has an empty
 * page. setParams stores the record id and the employee id, and the base class calls request with
 * a page number. Each page comes from the clue repository. The observer then reports size, data
 * and total back to the base, or switches the view to an empty or network-error page.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.GetContactRecordParams;
import com.solrolor.hopeartsschool.data.model.response.GetContactRecordResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.TouchRecordView;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;

import io.reactivex.disposables.Disposable;

public class TouchRecordPresenter extends BaseRecycleEmptypagePresenter<TouchRecordView, GetContactRecordResponse.ResultBean.DataBean> {
    private String employee_id;
    private String id;

    /**
     * Call this before the first request, because request reads both fields to build the params
     * and they are null until set.
     */
    public void setParams(String id, String employee_id) {
        this.id = id;
        this.employee_id = employee_id;
    }

    @Override
    protected void request(int page) {
        // pageSize comes from the base presenter, so each call asks for one page of that size.
        GetContactRecordParams params = new GetContactRecordParams.Builder().setData(id, employee_id).pageInfo(page, pageSize).build();
        ClueRepository.getInstance().getContactRecord(params).subscribe(new LoadRxNetworkResponseObserver<GetContactRecordResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                add(d);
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
            protected void onInit(GetContactRecordResponse response) {
                // A null response or null result leaves size, data and total untouched.
                if (response != null && response.result != null) {
                    if (response.result.data != null) {
                        setResponseSize(response.result.data.size());
                        setData(response.result.data);
                    } else {
                        // A result without data counts as a page of size zero, but the total is
                        // still updated below.
                        setResponseSize(0);
                    }
                    // total arrives as a string, so "12" becomes 12, while a null or non-numeric
                    // value makes Integer.valueOf throw NumberFormatException.
                    setTotal(Integer.valueOf(response.result.total));
                }

            }
        });
    }
}
