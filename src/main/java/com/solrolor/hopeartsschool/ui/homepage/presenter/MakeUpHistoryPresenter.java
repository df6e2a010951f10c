/*
 * Pages through make-up lesson history for the filter stored by setParams. The base paging
 * presenter calls request with a page number. Each call sends the stored filters with that page
 * and DEFAULT_PAGE_SIZE. The load observer sends failures to the network-error page, an empty
 * result to the empty-data page, and other results to onInit. setParams has to come before the
 * first load, because request reads the fields as they are when it runs.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.MakeUpHistoryParams;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.data.source.MakeupRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.MakeUpHistoryView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;

import io.reactivex.disposables.Disposable;

public class MakeUpHistoryPresenter extends BaseRecycleEmptypagePresenter<MakeUpHistoryView, MakeUpHistoryResponse.ResultBean.DataBean> {
    /**
     * Filter fields kept across page loads, so every page repeats the same query; they stay null
     * until setParams is called.
     */
    String employee_id;
    String name;
    String status;
    String start_time;
    String end_time;
    String goods_id;

    public void setParams(String employee_id, String name, String status, String start_time, String end_time, String goods_id) {
        this.employee_id = employee_id;
        this.name = name;
        this.status = status;
        this.start_time = start_time;
        this.end_time = end_time;
        this.goods_id = goods_id;
    }

    @Override
    protected void request(int p) {
        // Page and size go as strings; page 3 sends "3" together with DEFAULT_PAGE_SIZE converted
        // to text.
        MakeUpHistoryParams params = new MakeUpHistoryParams.Builder().setData(employee_id, name, status, start_time, end_time, goods_id, String.valueOf(p), String.valueOf(Constants.DEFAULT_PAGE_SIZE)).build();
        MakeupRepository.getInstance().makeUpHistory(params).subscribe(new LoadRxNetworkResponseObserver<MakeUpHistoryResponse>() {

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
            protected void onInit(MakeUpHistoryResponse response) {
                if (response != null && response.result != null) {
                    // The row count of this page and the rows themselves go to the base; a null
                    // data list counts as zero rows and sets no data.
                    if (response.result.data != null) {
                        setResponseSize(response.result.data.size());
                        setData(response.result.data);
                    } else {
                        setResponseSize(0);
                    }
                    // The total arrives as a string and Integer.valueOf parses it, so "35" becomes
                    // 35; a non-numeric value throws NumberFormatException.
                    setTotal(Integer.valueOf(response.result.total));
                }
            }
        });
    }
}
