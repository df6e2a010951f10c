/*
 * Loads the paged, filtered lead list and starts calls from it. setParams stores the filters in
 * fields, and request builds one page's query from them with the default page size. onInit then
 * reports the page's row count, rows and total to the paging base class. getCallNos2 and dialout
 * reuse the stored employee_id, so setParams has to run before any of these calls.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.DialoutParams;
import com.solrolor.hopeartsschool.data.model.params.GetApplyStateParams;
import com.solrolor.hopeartsschool.data.model.params.ResourceListParams;
import com.solrolor.hopeartsschool.data.model.response.DialoutResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.model.response.ResourceListResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceListView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ResourceListPresenter extends BaseRecycleEmptypagePresenter<ResourceListView, ResourceListResponse.ResultBean.DataBean> {
    /**
     * The filters that request reads on every page; setParams replaces them.
     */
    String employee_id,student_name,classification_id,is_hear,type,page_size,curr_page;
    List<String> liabler;
    List<String> channel_id;
    String status;

    /**
     * Stores the lists by reference, so later changes to the caller's lists are read again when
     * the next page request is built.
     */
    public void setParams(String employee_id, String student_name, String classification_id, String is_hear,String type, List<String> liabler, List<String> channel_id,String status) {
           this.employee_id=employee_id;
           this.student_name=student_name;
           this.classification_id=classification_id;
           this.is_hear=is_hear;
           this.type=type;
           this.liabler=liabler;
           this.channel_id=channel_id;
           this.status=status;

    }

    /**
     * Builds the query for the given page; every page uses the same stored filters and
     * Constants.DEFAULT_PAGE_SIZE.
     */
    @Override
    protected void request(int page) {
        ResourceListParams params = new ResourceListParams
                .Builder()
                .setData(employee_id,student_name,classification_id,is_hear,type,liabler,channel_id,status)
                .pageInfo(page, Constants.DEFAULT_PAGE_SIZE)
                .build();
        ClueRepository.getInstance().resourceList(params)
                .subscribe(new LoadRxNetworkResponseObserver<ResourceListResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    protected void onLoadFail(NetWorkException e) {
                        // Any load failure replaces the list with the empty page showing the
                        // network error setting rather than a toast.
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    protected void onEmpty() {
                        // An empty page shows the empty-data setting instead.
                        getView().displayEmptyPage(Configer.emptyData);
                    }

                    // Nested nulls are checked level by level: a missing data list still reports
                    // size 0 and the total, while a missing response or result reports nothing.
                    @Override
                    protected void onInit(ResourceListResponse result) {
                        if (result != null) {
                            if (result.result != null) {
                                if ( result.result.data != null) {
                                    setResponseSize(result.result.data.size());
                                    setData(result.result.data);
                                } else {
                                    setResponseSize(0);
                                }
                                // The server total is converted with Integer.valueOf before being
                                // handed to the base class.
                                setTotal(Integer.valueOf(result.result.total));
                            }

                        }
                    }
                });
    }
    /**
     * Relies on employee_id from setParams; item is passed through to call2 together with the
     * apply state.
     */
    public void getCallNos2(ResourceListResponse.ResultBean.DataBean item) {
        getView().showProgressingDialog();
        GetApplyStateParams params = new GetApplyStateParams.Builder().getData(employee_id).build();
        ClueRepository.getInstance().getApplyState(params)
                .subscribe(new RxNetworkResponseObserver<GetApplyStateResponse>() {
                    @Override
                    protected void onResponseSuccess(GetApplyStateResponse result) {
                        getView().call2(result.result, item);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        getView().showToastMsg(e.getMessage());
                    }

                    @Override
                    public void onResponseStatusFail(String status, String msg, String resultCode, String resultMsg) {
                        getView().showToastMsg(msg);
                    }
                });
    }

    /**
     * Uses the row's own phone and id as the number and clue id, whereas the detail screen
     * receives the clue id separately.
     */
    public void dialout(ResourceListResponse.ResultBean.DataBean item) {
        getView().showProgressingDialog();
        DialoutParams params = new DialoutParams.Builder().getData(employee_id, item.phone, item.id).build();
        ClueRepository.getInstance().dialout(params)
                .subscribe(new RxNetworkResponseObserver<DialoutResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    // Both a thrown exception and a server-refused status end in errorDialout with
                    // the same row.
                    @Override
                    public void onResponseFail(Exception e) {
                        getView().errorDialout(item, e.getMessage());
                    }

                    @Override
                    public void onResponseSuccess(DialoutResponse result) {
                        getView().callDialout(item);
                    }

                    @Override
                    public void onResponseStatusFail(String status, String msg, String resultCode, String resultMsg) {
                        getView().errorDialout(item, msg);
                    }
                });
    }


}
