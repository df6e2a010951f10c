/*
 * Shows the newest system push message and refreshes the unread count for the message screen.
 * registerObservers subscribes to MessageEvent on RxBus and asks the view to refresh its unread
 * count each time one is posted. loadMessage requests page 1 of system messages, with page size 7,
 * through RongImRepository and hands the first item's content and formatted time to the view. The
 * bus subscription and the network Disposable both go to add, so the base presenter holds them
 * together.
 */
package com.solrolor.hopeartsschool.ui.message.presenter;

import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetSystemMessageParams;
import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.event.MessageEvent;
import com.solrolor.hopeartsschool.ui.message.view.ImView;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.utils.RongDateUtils;

public class ImPresenter extends BaseRxPresenter<ImView> {

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Each MessageEvent, including the one SystemMessagePresenter.request posts after zeroing
        // MessageEvent.pushNum, triggers a view refresh; the event's contents are never read.
        add(RxBus.register(MessageEvent.class, new Consumer<MessageEvent>() {
            @Override
            public void accept(MessageEvent messageEvent) throws Exception {
                getView().updateUnReadMessage();
            }
        }));
    }

    public void loadMessage(String user_id) {
        // Page "1" and size "7" are passed as strings; only the first entry of the returned list
        // is used.
        GetSystemMessageParams params =
                new GetSystemMessageParams.Builder()
                        .setData(user_id, AppEnvironmentFactory.getAppModel().getPushKey()
                                , "1", "7")
                        .build();

        RongImRepository.getInstance().getSystemMessage(params).subscribe(new RxNetworkResponseObserver
                <GetSystemMessageResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The request's Disposable goes to the presenter's add, the same as the bus
                // subscription in registerObservers.
                ImPresenter.this.add(d);
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            protected void onResponseSuccess(GetSystemMessageResponse result) {
                // created is parsed with the pattern yyyy-MM-dd HH:mm:ss into a timestamp, then
                // formatted for the conversation list using the view's activity as context. A null
                // result, a null list or an empty list all fall through to empty strings, so the
                // view clears its preview.
                if (result.result != null && result.result.data != null && result.result.data.size() > 0) {
                    getView().fillMessage(result.result.data.get(0).push_content, RongDateUtils.getConversationListFormatDate(DateUtil.date2TimeStamp(result.result.data.get(0).created, "yyyy-MM-dd HH:mm:ss"), getView().visitActivity()));
                } else {
                    getView().fillMessage("", "");
                }
            }
        });
    }
}
