/*
 * Pages through the class student count list for a recycler screen that can fall back to an empty
 * page. setParams stores employee, date range, campus list and type, and the base class then calls
 * request(page), which calls getClassStudentNumList with those fields. onInit passes each page's
 * row count, rows and total to the base class, while load failure and empty results show the
 * matching Configer empty page. Campus events with eventType 3 are forwarded to the view.
 * setParams must come before the first page request.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.ClassStudentNumListParams;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.event.CampusEvent;
import com.solrolor.hopeartsschool.ui.homedata.view.PersonalEduClassView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * class PersonalEduClassPresenter : 数据 presenter
 */
public class PersonalEduClassPresenter extends BaseRecycleEmptypagePresenter<PersonalEduClassView,ClassStudentNumListResponse.ResultBean.DataBean> {

    /**
     * Filter state written by setParams and reused unchanged for every page until setParams is
     * called again.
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
                // eventType 3 is shared with PersonalBuKePresenter, so both screens receive the
                // same campus selection.
                if(event.eventType == 3){
                    getView().providerCampusDate(event.campus);
                }
            }
        }));
    }

    public void setParams(String employee_id,String start_date, String end_date, List<String> campusId,String type){
        this.employee_id = employee_id;
        this.start_date = start_date;
        this.end_date = end_date;
        this.requestType = requestType;
        this.type = type;
        this.campusId = campusId;
    }

    public void getClassStudentNumList(int page){
        getView().showProgressingDialog();
        // The page arrives as an int and is sent as a string, together with
        // Constants.DEFAULT_PAGE_SIZE as the page size.
        ClassStudentNumListParams params = new ClassStudentNumListParams.Builder().setData(employee_id,start_date, end_date, type, campusId, String.valueOf(page), String.valueOf(Constants.DEFAULT_PAGE_SIZE)).build();
        BiDataRepository.getInstance().classStudentNumList(params).subscribe(new LoadRxNetworkResponseObserver<ClassStudentNumListResponse>() {
            @Override
            protected void onInit(ClassStudentNumListResponse response) {
                // If the response or its result is null, nothing is reported to the base class for
                // this page.
                if(response != null && response.result != null){
                    if(response.result.data!= null) {
                        // Size is reported before the rows are added; a null data list reports 0,
                        // for example so the base class can treat the page as short.
                        setResponseSize(response.result.data.size());
                        setData(response.result.data);
                    }else{
                        setResponseSize(0);
                    }
                    // result.total is parsed as a decimal integer string, so "120" sets a total of
                    // 120.
                    setTotal(Integer.valueOf(response.result.total));
                }
            }

            @Override
            protected void onLoadFail(NetWorkException e) {
                // Any load failure swaps the list for the network-error page.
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
                // The base hook runs first, then the dialog opened in getClassStudentNumList is
                // closed.
                super.onBeforeResponseOperation();
                getView().dismissProgressDialog();
            }
        });

    }

    /**
     * The base paging class calls this with the page to load, and it simply delegates to
     * getClassStudentNumList.
     */
    @Override
    protected void request(int page) {
        getClassStudentNumList(page);
    }
}
