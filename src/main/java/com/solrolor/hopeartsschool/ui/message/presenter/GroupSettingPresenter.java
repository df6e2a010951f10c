/*
 * Loads the settings data for one group: its info and its member list. getGroupInfo asks the
 * server for the user's groups filtered by group id, picks the entry whose id matches, updates
 * Rong IM's group info cache and then the view. When the server returns no groups at all, the
 * local group conversation is removed instead. getGroupUser fetches the members separately, under
 * a loading dialog, and passes them to the view only when there are any.
 */
package com.solrolor.hopeartsschool.ui.message.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetGroupListParams;
import com.solrolor.hopeartsschool.data.model.params.QueryGroupUserParams;
import com.solrolor.hopeartsschool.data.model.response.GetGroupListResponse;
import com.solrolor.hopeartsschool.data.model.response.QueryGroupUserResponse;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.ui.message.view.GroupSettingView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

public class GroupSettingPresenter extends BaseRxPresenter<GroupSettingView> {

    public void getGroupInfo(String userId, String groupId) {
        GetGroupListParams params = new GetGroupListParams.Builder()
                .userId(userId)
                .groupId(groupId)
                .build();
        RongImRepository.getInstance().getGroupList(params)
                .subscribe(new RxNetworkResponseObserver<GetGroupListResponse>() {
                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    protected void onResponseSuccess(GetGroupListResponse response) {
                        if (response.result != null && response.result.size() > 0) {
                            GetGroupListResponse.ResultBean resultBean = null;
                            // The server list may hold more than one group, so the entry whose id
                            // equals groupId is searched for, and the first match wins.
                            for (GetGroupListResponse.ResultBean bean : response.result) {
                                if (groupId.equals(bean.id)) {
                                    resultBean = bean;
                                    break;
                                }
                            }
                            // If the list is non-empty but no entry matches, neither the cache,
                            // the view nor the conversation list is touched.
                            if (resultBean != null) {
                                // An empty or null avatar string becomes a null Uri rather than a
                                // parsed empty one, so the cached group has no portrait.
                                RongIM.getInstance().refreshGroupInfoCache(new Group(resultBean.id, resultBean.group_name, TextUtils.isEmpty(resultBean.group_avatar)? null : Uri.parse(resultBean.group_avatar)));
                                getView().refreshGroupInfo(resultBean);
                            }
                        } else {
                            // An empty or null result is taken to mean the user no longer has this
                            // group, so its group conversation is removed from the local list; the
                            // null argument means no callback is passed.
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, null);
                        }
                    }
                });
    }

    public void getGroupUser(String groupId) {
        // Closed in onBeforeResponseOperation below, before the member list is handled.
        getView().showProgressingDialog(R.string.loading);
        QueryGroupUserParams params = new QueryGroupUserParams.Builder()
                .groupId(groupId)
                .build();

        RongImRepository.getInstance().queryGroupUser(params)
                .subscribe(new RxNetworkResponseObserver<QueryGroupUserResponse>() {
                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    protected void onResponseSuccess(QueryGroupUserResponse response) {
                        // An empty or null member list leaves the view's current members as they
                        // were; it is not cleared.
                        if (response.result != null && response.result.size() > 0) {
                            getView().refreshGroupMember(response.result);
                        }
                    }
                });
    }
}
