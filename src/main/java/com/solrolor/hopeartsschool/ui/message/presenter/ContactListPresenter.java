/*
 * Loads the current user's contacts from the server, mirrors them into the local Friend table and
 * hands them to the view. It also deletes a contact: first on the server, then the Rong IM
 * conversation and its messages, then the local row. Afterwards it reloads the list. The last
 * search term given to getMyContacts is kept in a field so that the reload after a delete uses the
 * same filter. Every request registers its Disposable with the presenter through add.
 */
package com.solrolor.hopeartsschool.ui.message.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.Friend;
import com.solrolor.hopeartsschool.dao.FriendDao;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.EditMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.GetMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.response.EditMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.ui.message.view.ContactListView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ContactListPresenter extends BaseRxPresenter<ContactListView>{
    /**
     * Last filter passed to getMyContacts. It stays null until that method runs, so a deleteFriend
     * before any load reloads with a null search.
     */
    private String search;

    /**
     * 联系人列表
     * @param myId
     * @param search
     */
    public void getMyContacts(String myId, String search){
        this.search = search;
        // The loading dialog is closed in onBeforeResponseOperation, which runs before the success
        // handling below.
        getView().showProgressingDialog(R.string.loading);
        GetMyAcquaintancesParams params = new GetMyAcquaintancesParams.Builder()
                .userId(myId)
                .search(search)
                .build();
        RongImRepository.getInstance().getMyAcquaintances(params)
                .subscribe(new RxNetworkResponseObserver<GetMyAcquaintancesResponse>(){

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    protected void onResponseSuccess(GetMyAcquaintancesResponse response) {
                        // A null result leaves both the local friend table and the shown list as
                        // they were.
                        if (response.result != null){
                            List<Friend> friends = new ArrayList<>();
                            for (GetMyAcquaintancesResponse.ResultBean bean : response.result){
                                // Only id, name, avatar and merchant id come from the server; the
                                // other Friend fields are filled with empty strings.
                                friends.add(new Friend(bean.toUserId, "", bean.toUserName, bean.toUserAvatar, "", "", bean.merchant_id));
                            }
                            FriendDao friendDao = DaoSessionHelper.getDaoSession().getFriendDao();
                            // The whole table is replaced rather than merged. An empty but
                            // non-null result therefore wipes every stored friend and shows an
                            // empty list, and the list shown is always limited to what the search
                            // returned.
                            friendDao.deleteAll();
                            friendDao.insertInTx(friends);
                            getView().fillContacts(friends);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to the presenter lets the base class dispose of
                        // pending requests together, for example when the view detaches.
                        add(d);
                    }
                });
    }

    /**
     * 删除好友
     * @param userId
     * @param friend
     */
    public void deleteFriend(final String userId, final String friend){
        // is_delete "1" turns the edit request into a removal of the friend relationship.
        getView().showProgressingDialog(R.string.managing);
        EditMyAcquaintancesParams params = new EditMyAcquaintancesParams.Builder()
                .fromUserId(userId)
                .toUserId(friend)
                .is_delete("1")
                .build();
        RongImRepository.getInstance().editMyAcquaintances(params)
                .subscribe(new RxNetworkResponseObserver<EditMyAcquaintancesResponse>() {
                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    protected void onResponseSuccess(EditMyAcquaintancesResponse response) {
                        // Only the exact string "true" continues. Any other result leaves the
                        // local state and the list untouched, and the progress dialog has already
                        // been dismissed.
                        if ("true".equals(response.result)){
                            // The cleanup runs in order: fetch the private conversation, clear its
                            // messages, remove it, delete the database row, then reload. Both
                            // onError callbacks are empty, so an IM failure at any step ends the
                            // chain with no local change and no reload.
                            RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, friend, new RongIMClient.ResultCallback<Conversation>() {
                                @Override
                                public void onSuccess(Conversation conversation) {
                                    RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, friend, new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, friend, null);
                                            deleteFriendFromDb(friend);
                                            // Reloads with the stored search, so the refreshed
                                            // list keeps the filter the user last applied.
                                            getMyContacts(userId, search);
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                        }
                                    });
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        }
                    }
                });
    }

    /**
     * Looks up the Friend whose Id equals the given user id; unique() expects at most one such
     * row. The result is passed straight to delete.
     */
    public void deleteFriendFromDb(String friend){
        FriendDao friendDao = DaoSessionHelper.getDaoSession().getFriendDao();
        Friend target = friendDao.queryBuilder().where(FriendDao.Properties.Id.eq(friend)).unique();
        friendDao.delete(target);
    }

}
