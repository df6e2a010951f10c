/*
 * Loads one of three paged market-briefing lists for an employee into a recycler page that can
 * fall back to an empty state. setParams stores the filters, and request picks a loader by
 * requestType. Each loader shows a progress dialog, builds query params from the stored filters
 * plus the page number and the fixed page size, and subscribes to the repository. All three
 * loaders read the reply as the same response type and feed its rows and total into the base
 * presenter. Campus events of type 1 are passed on to the view.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingDispatchQuantityParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingEffectiveCallVolumeParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingVolumeParams;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.event.CampusEvent;
import com.solrolor.hopeartsschool.ui.homedata.view.PersonalMarketView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PersonalMarketPresenter extends BaseRecycleEmptypagePresenter<PersonalMarketView, GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean> {
    /**
     * Query filters written by setParams and read by every loader; they stay null until setParams
     * runs.
     */
    String employee_id;
    String start_date;
    String end_date;
    /**
     * Selects the loader in request ("1", "2" or "3"); unlike type, it is never put into the query
     * params.
     */
    String requestType;
    String type;
    List<String> campusId;

    @Override
    protected void registerObservers() {
        // The base registration runs first, then the campus listener is added.
        super.registerObservers();
        // The returned subscription is handed to add, so the presenter holds it alongside its
        // request subscriptions.
        this.add(RxBus.register(CampusEvent.class, new Consumer<CampusEvent>() {
            @Override
            public void accept(CampusEvent campusEvent) throws Exception {
                // Only event type 1 carries a campus selection for this screen; any other type is
                // ignored.
                if (campusEvent.eventType == 1){
                    getView().providerCampusDate(campusEvent.campus);
                }

            }
        }));
    }

    /**
     * Must be called before the first request, because request switches on requestType and a
     * switch on a null String throws NullPointerException. The campus list is stored by reference.
     */
    public void setParams(String employee_id, String start_date, String end_date, String requestType, String type, List<String> campusId) {
        this.employee_id = employee_id;
        this.start_date = start_date;
        this.end_date = end_date;
        this.requestType = requestType;
        this.type = type;
        this.campusId = campusId;
    }

    //派单数量
    public void getMarketBriefingDispatchQuantity(int page) {
        // Shown here and hidden again in onBeforeResponseOperation below.
        this.getView().showProgressingDialog();
        // Page number and page size travel as strings, so page 2 becomes "2" next to
        // String.valueOf(Constants.DEFAULT_PAGE_SIZE); requestType is not included.
        GetMarketBriefingDispatchQuantityParams params = new GetMarketBriefingDispatchQuantityParams.Builder()
                .setData(employee_id, start_date, end_date, type, campusId, String.valueOf(page), String.valueOf(Constants.DEFAULT_PAGE_SIZE))
                .build();
        BiDataRepository.getInstance().getMarketBriefingDispatchQuantity(params)
                .subscribe(new LoadRxNetworkResponseObserver<GetMarketBriefingDispatchQuantityResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered with the presenter so the in-flight request is tracked with
                        // its other subscriptions.
                        PersonalMarketPresenter.this.add(disposable);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // Hides the dialog opened at the start of this method, after the base
                        // handling runs.
                        PersonalMarketPresenter.this.getView().dismissProgressDialog();
                    }

                    @Override
                    protected void onLoadFail(NetWorkException netWorkException) {
                        // A network failure swaps the list for the network-error empty page.
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    protected void onEmpty() {
                        getView().displayEmptyPage(Configer.emptyData);
                    }

                    @Override
                    protected void onInit(GetMarketBriefingDispatchQuantityResponse response) {
                        // A null response or result leaves size and total untouched, and null data
                        // sets the size to 0 without calling setData. Example: 10 rows with total
                        // "23" give setResponseSize(10), setData(rows) and setTotal(23).
                        if (response != null && response.result != null) {
                            if (response.result.data != null) {
                                setResponseSize(response.result.data.size());
                                setData(response.result.data);
                            } else {
                                setResponseSize(0);
                            }
                            // total arrives as a string; Integer.valueOf throws
                            // NumberFormatException if it is null or not a decimal integer.
                            setTotal(Integer.valueOf(response.result.total));
                        }
                    }
                });
    }

    //拨打数量
    public void getMarketBriefingEffectiveCallVolume(int page) {
        // Same flow as the dispatch loader, but the params go to
        // getMarketBriefingEffectiveCallVolume through their own builder class.
        this.getView().showProgressingDialog();
        GetMarketBriefingEffectiveCallVolumeParams params = new GetMarketBriefingEffectiveCallVolumeParams.Builder()
                .setData(employee_id, start_date, end_date, type, campusId, String.valueOf(page), String.valueOf(Constants.DEFAULT_PAGE_SIZE))
                .build();
        BiDataRepository.getInstance().getMarketBriefingEffectiveCallVolume(params)
                .subscribe(new LoadRxNetworkResponseObserver<GetMarketBriefingDispatchQuantityResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        PersonalMarketPresenter.this.add(disposable);
                    }

                    @Override
                    protected void onLoadFail(NetWorkException netWorkException) {
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        PersonalMarketPresenter.this.getView().dismissProgressDialog();
                    }

                    @Override
                    protected void onEmpty() {
                        getView().displayEmptyPage(Configer.emptyData);
                    }

                    @Override
                    protected void onInit(GetMarketBriefingDispatchQuantityResponse response) {
                        if (response != null && response.result != null) {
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

    /**
     * Third list, chosen when requestType is "3"; its dialog, failure, empty and row handling
     * match the two loaders above.
     */
    public void getMarketBriefingVolume(int page) {
        this.getView().showProgressingDialog();
        GetMarketBriefingVolumeParams params = new GetMarketBriefingVolumeParams.Builder()
                .setData(employee_id, start_date, end_date, type, campusId, String.valueOf(page), String.valueOf(Constants.DEFAULT_PAGE_SIZE))
                .build();
        BiDataRepository.getInstance().getMarketBriefingVolume(params)
                .subscribe(new LoadRxNetworkResponseObserver<GetMarketBriefingDispatchQuantityResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        PersonalMarketPresenter.this.add(disposable);
                    }

                    @Override
                    protected void onLoadFail(NetWorkException netWorkException) {
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        PersonalMarketPresenter.this.getView().dismissProgressDialog();
                    }

                    @Override
                    protected void onEmpty() {
                        getView().displayEmptyPage(Configer.emptyData);
                    }

                    @Override
                    protected void onInit(GetMarketBriefingDispatchQuantityResponse response) {
                        if (response != null && response.result != null) {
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

    @Override
    protected void request(int page) {
        // A value other than "1", "2" or "3" matches no case, so nothing is requested and no
        // progress dialog appears.
        switch (requestType) {
            case "1":
                getMarketBriefingDispatchQuantity(page);
                break;
            case "2":
                getMarketBriefingEffectiveCallVolume(page);
                break;
            case "3":
                getMarketBriefingVolume(page);
                break;
        }
    }
}
