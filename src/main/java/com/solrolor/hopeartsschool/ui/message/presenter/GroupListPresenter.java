/*
 * Fetches the groups a user belongs to and passes them to the view while a loading dialog is
 * shown. Each server ResultBean is wrapped into a local Group object. The view always receives a
 * refresh on success, with null when there is nothing to show.
 */
package com.solrolor.hopeartsschool.ui.message.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Group;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetGroupListParams;
import com.solrolor.hopeartsschool.data.model.response.GetGroupListResponse;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.ui.message.view.GroupListView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GroupListPresenter extends BaseRxPresenter<GroupListView>{

    public void getGroupList(String userId){
        // The dialog shown here is dismissed in onBeforeResponseOperation, before the result is
        // handled.
        getView().showProgressingDialog(R.string.loading);
        GetGroupListParams params = new GetGroupListParams.Builder()
                .userId(userId)
                .build();
        RongImRepository.getInstance().getGroupList(params)
                .subscribe(new RxNetworkResponseObserver<GetGroupListResponse>() {
                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    protected void onResponseSuccess(GetGroupListResponse response) {
                        // A null and an empty result are treated the same: the view gets
                        // refreshGroupList(null) rather than an empty list, so it must handle
                        // null.
                        if (response.result != null && response.result.size() > 0){
                            List<Group> groups = new ArrayList<>();
                            for (GetGroupListResponse.ResultBean bean : response.result){
                                // The conversion from the server bean is done by the Group
                                // constructor; this loop keeps the server's order.
                                groups.add(new Group(bean));
                            }
                            getView().refreshGroupList(groups);
                        }else{
                            getView().refreshGroupList(null);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }
}
