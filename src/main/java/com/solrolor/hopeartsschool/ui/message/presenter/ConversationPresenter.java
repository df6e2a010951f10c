/*
 * Sends two kinds of requests for the conversation screen: a request to add someone as a contact,
 * and a sync of one user into a group. Only the add request reports back, by calling sendComplete
 * on the view once the server answers successfully; the sync's result is ignored. Neither shows a
 * progress dialog, so both pre-response hooks are empty.
 */
package com.solrolor.hopeartsschool.ui.message.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.SynGroupUserParams;
import com.solrolor.hopeartsschool.data.model.response.AddMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.SynGroupUserResponse;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.ui.message.view.ConversationView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

/**
 * 会话界面的Presenter
 */
public class ConversationPresenter extends BaseRxPresenter<ConversationView> {
    /**
     * 添加联系人
     * @param fromUserId 申请人id
     * @param toUserId 被申请人id
     * @param fromUserName 申请人姓名
     * @param toUserName 被申请人姓名
     */
    public void addMyAcquaintances(String fromUserId, String toUserId, String fromUserName, String toUserName, String remark){
        // The remark is passed along with the four ids and names into the request body built by
        // setData.
        AddMyAcquaintancesParams params = new AddMyAcquaintancesParams.Builder()
                .setData(fromUserId, toUserId, fromUserName, toUserName, remark)
                .build();
        RongImRepository.getInstance().addMyAcquaintances(params)
                .subscribe(new RxNetworkResponseObserver<AddMyAcquaintancesResponse>() {
                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets the presenter cancel the request when
                        // its subscriptions are disposed.
                        add(d);
                    }

                    @Override
                    protected void onResponseSuccess(AddMyAcquaintancesResponse response) {
                        // Success is reported without looking inside the response, so the view
                        // only learns that the server replied successfully.
                        getView().sendComplete();
                    }
                });
    }

    /**
     * Sends the group id and user id to the server to synchronize that user's group membership; no
     * view method is called on success.
     */
    public void syn(String groupId, String toUserId) {
        RongImRepository.getInstance().synGroupUser(new SynGroupUserParams(groupId, toUserId))
                .subscribe(new RxNetworkResponseObserver<SynGroupUserResponse>(){
                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    protected void onResponseSuccess(SynGroupUserResponse response) {

                    }
                });
    }
}
