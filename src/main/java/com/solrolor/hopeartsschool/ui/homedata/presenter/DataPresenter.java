/*
 * Drives the home data screen by forwarding date, campus and user-selection events from RxBus to
 * the view and by running five repository requests, each passing its result to a matching provider
 * method on the view. Every request builds a params object with its Builder, subscribes an
 * RxNetworkResponseObserver, and hands the subscription's Disposable to add, so requests are
 * tracked with the bus registrations. Only getOperationDaily and getAcademic show a progress
 * dialog and dismiss it in onBeforeResponseOperation; the other three leave that hook empty.
 * getMarketBriefing and getAcademic read a type code from the view while building params, so the
 * view must be attached when they are called.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetAcademicParams;
import com.solrolor.hopeartsschool.data.model.params.GetHealthIndexParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingTeamEmpParams;
import com.solrolor.hopeartsschool.data.model.params.GetOperationDailyParams;
import com.solrolor.hopeartsschool.data.model.response.GetAcademicResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHealthIndexResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOperationDailyResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.event.CampusEvent;
import com.solrolor.hopeartsschool.event.CheckUserEvent;
import com.solrolor.hopeartsschool.event.SelectDateEvent;
import com.solrolor.hopeartsschool.ui.homedata.view.DataView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * class DataPresenter : 数据 presenter
 */
public class DataPresenter extends BaseRxPresenter<DataView> {


    /**
     * Calls super first, then adds three bus subscriptions; each registration result goes to add
     * so it is held with the request disposables.
     */
    @Override
    protected void registerObservers() {
        super.registerObservers();
        add(RxBus.register(SelectDateEvent.class, new Consumer<SelectDateEvent>() {
            @Override
            public void accept(SelectDateEvent event) throws Exception {
                // The selected start and end dates are passed to the view unchanged.
                getView().providerSelectDate(event.startDate, event.endDate);
            }
        }));
        add(RxBus.register(CampusEvent.class, new Consumer<CampusEvent>() {
            @Override
            public void accept(CampusEvent event) throws Exception {
                // Only campus events with eventType 2 reach this view; the two paging presenters
                // in this document react to eventType 3, so one event class serves several
                // screens.
                if(event.eventType == 2){
                    getView().providerCampusDate(event.campus);
                }
            }
        }));

        add(RxBus.register(CheckUserEvent.class, new Consumer<CheckUserEvent>() {
            @Override
            public void accept(CheckUserEvent checkUserEvent) throws Exception {
                // Type 1 sends the users to providerCheckUser and type 2 to providerEduCheckUser;
                // a CheckUserEvent with any other type is dropped.
                if(checkUserEvent.type == 1){
                    getView().providerCheckUser(checkUserEvent.users);
                }else if(checkUserEvent.type == 2){
                    getView().providerEduCheckUser(checkUserEvent.users);
                }

            }
        }));
    }

    public void getOperationDaily(String employeeId){
        // The dialog opens before subscribing, and onBeforeResponseOperation below closes it.
        getView().showProgressingDialog();
        GetOperationDailyParams params = new GetOperationDailyParams.Builder().employeeId(employeeId).build();
        BiDataRepository.getInstance().getOperationDaily(params).subscribe(new RxNetworkResponseObserver<GetOperationDailyResponse>() {
            @Override
            protected void onResponseSuccess(GetOperationDailyResponse response) {
                getView().providerOperationDaily(response.result);
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering the Disposable lets the presenter's add-based tracking cover this
                // in-flight request.
                add(d);
            }
        });
    }

    /**
     * No progress dialog is shown for this request; the campus id list is sent as campus_id next
     * to year and month.
     */
    public void getHealthIndex(String employeeId, String year, String month, List<String> campusId){
        GetHealthIndexParams params = new GetHealthIndexParams.Builder().employeeId(employeeId).year(year).month(month).campus_id(campusId).build();
        BiDataRepository.getInstance().getHealthIndex(params).subscribe(new RxNetworkResponseObserver<GetHealthIndexResponse>() {
            @Override
            protected void onResponseSuccess(GetHealthIndexResponse response) {
                getView().providerBiHealth(response.result);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            protected void onBeforeResponseOperation() {
            }
        });
    }

    public void getMarketBriefing(String employeeId, List<String> searchEmployeeId){
        // The market type comes from getMarketType().getN() at call time, so the request uses
        // whatever type the view holds at that moment.
        GetMarketBriefingParams params = new GetMarketBriefingParams.Builder().employeeId(employeeId).searchEmployeeId(searchEmployeeId).type(getView().getMarketType().getN()).build();
        BiDataRepository.getInstance().getMarketBriefing(params).subscribe(new RxNetworkResponseObserver<GetMarketBriefingResponse>() {
            @Override
            protected void onResponseSuccess(GetMarketBriefingResponse response) {
                getView().providerMarketInfo(response.result);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            protected void onBeforeResponseOperation() {
            }
        });
    }
    public void getMarketBriefingTeamEmp(String employeeId){
        GetMarketBriefingTeamEmpParams params = new GetMarketBriefingTeamEmpParams.Builder().employeeId(employeeId).build();
        BiDataRepository.getInstance().getMarketBriefingTeamEmp(params).subscribe(new RxNetworkResponseObserver<GetMarketBriefingTeamEmpResponse>() {
            @Override
            protected void onResponseSuccess(GetMarketBriefingTeamEmpResponse response) {
                // Unlike MarkerUserPresenter's version of this request, result.data goes to the
                // view as is, with no null or empty check and no empty page.
                getView().providerMarketUser(response.result.data);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            protected void onBeforeResponseOperation() {

            }
        });

    }

    /**
     * Opens a progress dialog, which onBeforeResponseOperation below closes.
     */
    public void getAcademic(String employeeId, String merchantId, List<String> searchEmployeeId){
        getView().showProgressingDialog();
        // The type here comes from getEducatioDailyType().getV(), while getMarketBriefing uses
        // getN() on its own type object.
        GetAcademicParams params = new GetAcademicParams.Builder().employeeId(employeeId).merchant_id(merchantId).type(getView().getEducatioDailyType().getV()).search_employee_id(searchEmployeeId).build();
        BiDataRepository.getInstance().getAcademic(params).subscribe(new RxNetworkResponseObserver<GetAcademicResponse>() {
            @Override
            protected void onResponseSuccess(GetAcademicResponse response) {
                getView().providerEducationDaily(response.result);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }
        });
    }
}
