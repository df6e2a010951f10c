/*
 * Loads organization-structure data for the organization screen and feeds it to the view by two
 * paths. registerObservers adds a sticky OrganizationEvent consumer that passes the event's data
 * bean to inputData. getOrganization shows a loading dialog and queries RongImRepository with the
 * given conditions. It closes the dialog in onBeforeResponseOperation, then passes the returned
 * data to refreshMembers if it holds any users or sublists.
 */
package com.solrolor.hopeartsschool.ui.message.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetOrganizationParams;
import com.solrolor.hopeartsschool.data.model.response.GetOrganizationResponse;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.event.OrganizationEvent;
import com.solrolor.hopeartsschool.ui.message.view.OrganizationView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Describe:组织结构界面P层
 */

public class OrganizationPresenter extends BaseRxPresenter<OrganizationView> {

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // This uses the sticky registration on RxBus.getInstance(), unlike the static
        // RxBus.register in ImPresenter; its data reaches the view through inputData rather than
        // refreshMembers.
        add(RxBus.getInstance().registerSticky(OrganizationEvent.class, new Consumer
                <OrganizationEvent>() {
            @Override
            public void accept(OrganizationEvent event) throws Exception {
                getView().inputData(event.getDataBean());
            }
        }));
    }

    /**
     * 获得组织结构
     *
     * @param conditions
     */
    public void getOrganization(String conditions) {
        getView().showProgressingDialog(R.string.loading);
        GetOrganizationParams params = new GetOrganizationParams.Builder()
                .initConditions(conditions)
                .build();
        RongImRepository.getInstance().getOrganization
                (params).subscribe(new RxNetworkResponseObserver<GetOrganizationResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                OrganizationPresenter.this.add(d);
            }

            @Override
            protected void onBeforeResponseOperation() {
                // The dialog opened in getOrganization is closed here, before onResponseSuccess
                // runs, so it does not stay up once a response has arrived.
                getView().dismissProgressDialog();
            }

            @Override
            protected void onResponseSuccess(GetOrganizationResponse result) {
                // Data is pushed only when user_info or sublist is non-null and non-empty. If both
                // are missing or empty, refreshMembers is not called and the view keeps what it
                // already shows.
                if ((result.result.data.user_info != null && result.result
                        .data.user_info.size() > 0) || (result.result.data.sublist != null && result
                        .result.data.sublist.size() > 0)) {
                    getView().refreshMembers(result.result.data);
                }
            }
        });
    }

}
