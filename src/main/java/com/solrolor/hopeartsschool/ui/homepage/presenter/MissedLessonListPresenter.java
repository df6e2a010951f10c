/*
 * Pages through missed lessons and lets the user ask for make-up lessons for them. setParams
 * stores the filters. The base paging presenter then calls request with a page number, and request
 * sends those filters with MAX_PAGE_SIZE rather than the default size. onInit passes the parsed
 * total to both the base and the view, then hands over the page's rows. A failed load shows the
 * network-error page and an empty result shows the empty-data page. addMakeUp sends the chosen ids
 * with a reason and the course window under a "managing" dialog, and calls addComplete only when
 * the status is true.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddMakeUpParams;
import com.solrolor.hopeartsschool.data.model.params.MissedListParams;
import com.solrolor.hopeartsschool.data.model.response.AddMakeUpResponse;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.hopeartsschool.data.source.MakeupRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.MissedLessonListView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MissedLessonListPresenter extends BaseRecycleEmptypagePresenter<MissedLessonListView, MissedListResponse.ResultBean.DataBean> {
    /**
     * Filter fields that stay null until setParams; each page request reads them as they are at
     * that moment.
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
        // Example: page 2 sends "2" with MAX_PAGE_SIZE as text, a different size constant from the
        // make-up history list.
        MissedListParams params = new MissedListParams.Builder().setData(employee_id, name, status, start_time, end_time, goods_id, String.valueOf(p), String.valueOf(Constants.MAX_PAGE_SIZE)).build();
        MakeupRepository.getInstance().missedList(params).subscribe(new LoadRxNetworkResponseObserver<MissedListResponse>() {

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
            protected void onInit(MissedListResponse response) {
                if (response != null && response.result != null) {
                    // The same parsed total feeds both the paging logic and the view's count; it is
                    // set before the rows so the count drawn with them is current. A non-numeric
                    // value throws before either is set.
                    setTotal(Integer.valueOf(response.result.total));
                    getView().setTotal(Integer.valueOf(response.result.total));
                    // A null data list counts as zero rows for this page, while the total parsed
                    // above has still reached the view.
                    if (response.result.data != null) {
                        setResponseSize(response.result.data.size());
                        setData(response.result.data);
                    } else {
                        setResponseSize(0);
                    }
                }
            }
        });
    }

    /*
     * 申请补课
     * */
    public void addMakeUp(String employee_id, List<String> id, String reason, String goods_id, String start_time, String end_time) {
        getView().showProgressingDialog(R.string.managing);
        // Builds the same make-up request as the course list presenter, from the chosen ids,
        // reason, course and time window.
        AddMakeUpParams params = new AddMakeUpParams.Builder().setData(employee_id, id, reason, goods_id, start_time, end_time).build();
        MakeupRepository.getInstance().addMakeUp(params).subscribe(new RxNetworkResponseObserver<AddMakeUpResponse>() {
            @Override
            protected void onResponseSuccess(AddMakeUpResponse response) {
                // On a false status the view gets only dismissProgressDialog, and the list stays
                // as it is.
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
