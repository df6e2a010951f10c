/*
 * Builds the home page menu and keeps the user info current. getMenu fetches menu groups from
 * HomepageRepository and turns them into a two-level list of MenuTitle headers, each holding
 * MenuItem children, which it passes to initMenu. Separately, every UpdateUserEvent posted on
 * RxBus makes the view refresh its user info.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.HomePageMenuParams;
import com.solrolor.hopeartsschool.data.model.response.HomePageMenuResponse;
import com.solrolor.hopeartsschool.data.model.response.MenuItem;
import com.solrolor.hopeartsschool.data.model.response.MenuTitle;
import com.solrolor.hopeartsschool.data.source.HomepageRepository;
import com.solrolor.hopeartsschool.event.UpdateUserEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.HomePageView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @action 首页
 */
public class HomePagePresenter extends BaseRxPresenter<HomePageView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();
        // The event contents are not read: any UpdateUserEvent triggers updateUserInfo. The
        // registration goes through add, like the network subscriptions.
        add(RxBus.register(UpdateUserEvent.class, new Consumer<UpdateUserEvent>() {
            @Override
            public void accept(UpdateUserEvent updateUserEvent) throws Exception {
                getView().updateUserInfo();
            }
        }));

    }

    public void getMenu(String campus, String roleAlias) {
        HomePageMenuParams params = new HomePageMenuParams
                .Builder()
                .setData(campus, roleAlias)
                .build();
        HomepageRepository.getInstance().homePageMenu(params)
                .subscribe(new RxNetworkResponseObserver<HomePageMenuResponse>() {
                    @Override
                    protected void onResponseSuccess(HomePageMenuResponse response) {
                        ArrayList<MultiItemEntity> res = new ArrayList<>();
                        if (response != null) {
                            List<HomePageMenuResponse.ResultBean> finishList = response.result;
                            // initMenu is called only for a non-empty group list, so a null or
                            // empty result makes no view call at all.
                            if (finishList != null && finishList.size() > 0) {
                                for (int i = 0; i < finishList.size(); i++) {
                                    List<HomePageMenuResponse.ResultBean.ItemBean> mItem = finishList.get(i).item;
                                    // Each group becomes one title whether or not it has items.
                                    // For example, groups A with items x and y and B with none
                                    // produce two titles: A holding two MenuItem children and B
                                    // holding none.
                                    MenuTitle menuTitle = new MenuTitle(finishList.get(i).name);

                                    if (mItem != null && mItem.size() > 0) {
                                        for (int j = 0; j < mItem.size(); j++) {
                                            // Each MenuItem keeps the item's name and alias, in
                                            // the order the server returned them.
                                            menuTitle.addSubItem(new MenuItem(mItem.get(j).name, mItem.get(j).alias));
                                        }
                                    }
                                    res.add(menuTitle);
                                }
                                getView().initMenu(res);
                            }
                        }
                    }

                    // No dialog is shown for the menu request, so nothing is done before the
                    // response is handled.
                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }
                });
    }
}
