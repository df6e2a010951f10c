/*
 * Drives the paged system-message list on top of BaseRecycleEmptypagePresenter, which calls
 * request with a page number. request first resets the push counter and broadcasts a MessageEvent.
 * It then fetches that page, sized by Constants.DEFAULT_PAGE_SIZE, for the user given to
 * setUser_id. onInit reports the page size, data and total back to the base class, while onEmpty
 * and onLoadFail show the empty-data or network-error page.
 */
package com.solrolor.hopeartsschool.ui.message.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.model.params.GetSystemMessageParams;
import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.event.MessageEvent;
import com.solrolor.hopeartsschool.ui.message.view.SystemMessageView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;

public class SystemMessagePresenter extends BaseRecycleEmptypagePresenter<SystemMessageView
        , GetSystemMessageResponse.ResultBean.DataBean> {
    /**
     * Must be set through setUser_id before request first runs, otherwise the query is built with
     * a null user id.
     */
    private String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    protected void request(int currentPage) {
        // The static counter is cleared before posting, so MessageEvent subscribers such as
        // ImPresenter refresh their unread display after the reset each time a page is requested.
        MessageEvent.pushNum=0;
        RxBus.post(new MessageEvent());
        GetSystemMessageParams params =
                new GetSystemMessageParams.Builder()
                        .setData(user_id, AppEnvironmentFactory.getAppModel().getPushKey()
                                , String.valueOf(currentPage), String.valueOf(Constants
                                        .DEFAULT_PAGE_SIZE))
                        .build();
        RongImRepository.getInstance()
                .getSystemMessage(params)
                .subscribe(new LoadRxNetworkResponseObserver<GetSystemMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        SystemMessagePresenter.this.add(d);
                    }

                    @Override
                    protected void onInit(GetSystemMessageResponse result) {
                        if (result != null && result.result != null) {
                            if (result.result.data != null) {
                                // The size is reported before the data. A missing list still
                                // reports a size of 0 rather than skipping the call.
                                setResponseSize(result.result.data.size());
                                setData(result.result.data);
                            } else {
                                setResponseSize(0);
                            }

                            // total arrives as a string and is parsed with Integer.valueOf; a
                            // non-numeric value throws NumberFormatException inside this callback.
                            setTotal(Integer.valueOf(result.result.total));
                        }
                    }

                    @Override
                    protected void onEmpty() {
                        getView().displayEmptyPage(Configer.emptyData);
                    }

                    @Override
                    protected void onLoadFail(NetWorkException e) {
                        getView().displayEmptyPage(Configer.networkError);
                    }
                });
    }

    public void deleteMessage(String reloads, int position) {
        //TODO 删除推送
    }
}
