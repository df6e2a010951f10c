/*
 * Pages through the examination count list for a recycler screen that can fall back to an empty
 * page. setParams stores the filter, then the base class calls request(page), which calls
 * getExaminationNumList; onInit reports each page's size, rows and total back to the base class.
 * Campus events with eventType 3 are also forwarded to the view. setParams has to run before the
 * first page request, or the params are built from unset fields.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.ExaminationNumListParams;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.event.CampusEvent;
import com.solrolor.hopeartsschool.ui.homedata.view.PersonalBuKeView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * class PersonalBuKePresenter : 数据 presenter
 */
public class PersonalBuKePresenter extends BaseRecycleEmptypagePresenter<PersonalBuKeView,ExaminationNumListResponse.ResultBean.DataBean> {

    /**
     * Filter values stored by setParams and read on every page request, so all pages share one
     * filter until setParams runs again.
     */
    String employee_id;
    String start_date;
    String end_date;
    String requestType;
    String type;
    List<String> campusId;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        add(RxBus.register(CampusEvent.class, new Consumer<CampusEvent>() {
            @Override
            public void accept(CampusEvent event) throws Exception {
                if(event.eventType == 3){
                    getView().providerCampusDate(event.campus);
                }
            }
        }));
    }

    public void setParams(String employee_id, String start_date, String end_date, List<String> campusId, String type){
        this.employee_id = employee_id;
        this.start_date = start_date;
        this.end_date = end_date;
        this.requestType = requestType;
        this.type = type;
        this.campusId = campusId;
    }

    public void getExaminationNumList(int page){
        getView().showProgressingDialog();
        // Page number and page size are sent as strings; the page size comes from
        // Constants.DEFAULT_PAGE_SIZE.
        ExaminationNumListParams params = new ExaminationNumListParams.Builder().setData(employee_id,start_date, end_date, type, campusId, String.valueOf(page), String.valueOf(Constants.DEFAULT_PAGE_SIZE)).build();
        BiDataRepository.getInstance().examinationNumList(params).subscribe(new LoadRxNetworkResponseObserver<ExaminationNumListResponse>() {
            @Override
            protected void onInit(ExaminationNumListResponse response) {
                // A null response or result skips all three setters, so the base class gets no
                // size, rows or total for that page.
                if(response != null && response.result != null){
                    if(response.result.data!= null) {
                        // With 20 rows returned, setResponseSize(20) then setData adds those rows;
                        // a null data list reports size 0 and adds nothing.
                        setResponseSize(response.result.data.size());
                        setData(response.result.data);
                    }else{
                        setResponseSize(0);
                    }
                    // The total arrives as a string and is parsed as a decimal integer, so "45"
                    // becomes 45.
                    setTotal(Integer.valueOf(response.result.total));
                }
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
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onBeforeResponseOperation() {
                // The base hook runs before the dialog is dismissed, keeping its handling ahead of
                // this view update.
                super.onBeforeResponseOperation();
                getView().dismissProgressDialog();
            }
        });

    }

    /**
     * The hook the base paging class calls for each page, including refresh and load-more.
     */
    @Override
    protected void request(int page) {
        getExaminationNumList(page);
    }
}
