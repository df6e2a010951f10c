/*
 * Drives the main screen: it listens on the RxBus for user updates, forced logout and message
 * events and forwards them to MainView, asks the server for release records and the unread total,
 * and connects the RongIM client. The RongIM token is cached in a one-row RongTokenDao table keyed
 * by user id. It is reused when it matches the signed-in user; otherwise it is fetched over the
 * network, stored, then used to connect. userName is shared state: getRongToken sets it, and the
 * fetch and connect callbacks read it later, so getRongToken is the entry point for that flow.
 */
package com.solrolor.hopeartsschool.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.solrolor.hopeartsschool.XApplication;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.RongToken;
import com.solrolor.hopeartsschool.dao.RongTokenDao;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.exception.BeKickedEvent;
import com.solrolor.hopeartsschool.data.model.params.GetReleaseRecordsParams;
import com.solrolor.hopeartsschool.data.model.params.GetRongTokenParams;
import com.solrolor.hopeartsschool.data.model.params.GetUnreadTotalParams;
import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRongTokenResponse;
import com.solrolor.hopeartsschool.data.model.response.GetUnreadTotalResponse;
import com.solrolor.hopeartsschool.data.source.HomepageRepository;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.event.MessageEvent;
import com.solrolor.hopeartsschool.event.UpdateUserEvent;
import com.solrolor.hopeartsschool.ui.mine.activity.SettingsActivity;
import com.solrolor.hopeartsschool.utils.CommonUtils;
import com.solrolor.hopeartsschool.utils.RongUtils;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class MainPresenter extends BaseRxPresenter<MainView> {

    /**
     * Display name that is sent when requesting a token and later set as the current RongIM user
     * name; getRongToken derives it from the real name and phone.
     */
    private String userName;

    @Override
    protected void registerObservers() {
        // Each RxBus subscription is passed to add, so the presenter holds it alongside the
        // network subscriptions; the callbacks call getView() directly.
        super.registerObservers();
        add(RxBus.register(UpdateUserEvent.class, new Consumer<UpdateUserEvent>() {
            @Override
            public void accept(UpdateUserEvent updateUserEvent) throws Exception {
                getView().updateUserInfo();
            }
        }));
        // 登录失效（被踢下线）：与设置里的退出登录相同
        add(RxBus.register(BeKickedEvent.class, new Consumer<BeKickedEvent>() {
            @Override
            public void accept(BeKickedEvent event) throws Exception {
                SettingsActivity.signOut(XApplication.getContext());
            }
        }));
        // A MessageEvent only makes the view refresh its own count display; it does not call
        // getMessageNum.
        add(RxBus.register(MessageEvent.class, new Consumer<MessageEvent>() {
            @Override
            public void accept(MessageEvent event) throws Exception {
                getView().showMessageCount();
            }
        }));
    }

    /**
     * Sends the installed app version code as the request data; on success the view's apkUpdate
     * receives response.result. Status failures are ignored, so nothing reaches the view when the
     * server rejects the request.
     */
    public void getReleaseRecords() {
        GetReleaseRecordsParams params = new GetReleaseRecordsParams.Builder()
                .setData(String.valueOf(CommonUtils.getAppVersionCode(XApplication.getContext())))
                .build();
        HomepageRepository.getInstance().getReleaseRecords(params)
                .subscribe(new RxNetworkResponseObserver<GetReleaseRecordsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    @Override
                    protected void onResponseSuccess(GetReleaseRecordsResponse response) {
                        getView().apkUpdate(response.result);
                    }

                    @Override
                    protected void onResponseStatusFail(String code, String message, String saasStatus, String saasMsg) {
                    }
                });
    }

    /**
     * Asks for the unread total of userId under the app's push key; the total reaches the view as
     * a String. Only the success callback is overridden here.
     */
    public void getMessageNum(String userId) {
        GetUnreadTotalParams params = new GetUnreadTotalParams.Builder()
                .setData(userId, AppEnvironmentFactory.getAppModel().getPushKey())
                .build();
        RongImRepository.getInstance().getUnreadTotal(params)
                .subscribe(new RxNetworkResponseObserver<GetUnreadTotalResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    @Override
                    protected void onResponseSuccess(GetUnreadTotalResponse response) {
                        getView().messageNum(response.result.total);
                    }
                });
    }

    /**
     * The cache is trusted only when it has exactly one row and that row's user id equals
     * user.getId(). An empty table, several rows, or a row left by another account (for example
     * after switching users) all go to the network.
     */
    public void getRongToken(final User user) {
        // 初始化name
        userName = RongUtils.getDefaultName(user.getRealname(), user.getPhone());
        final RongTokenDao rongTokenDao = DaoSessionHelper.getDaoSession().getRongTokenDao();
        List<RongToken> rongTokens = rongTokenDao.loadAll();
        if (rongTokens.size() == 1 && TextUtils.equals(rongTokens.get(0).getUserId(), user.getId())) {
            connect(rongTokens.get(0).getRongToken(), rongTokenDao, user);
        } else {
            getRongTokenFromNet(rongTokenDao, user);
        }
    }

    private void getRongTokenFromNet(final RongTokenDao rongTokenDao, final User user) {
        GetRongTokenParams params = new GetRongTokenParams.Builder()
                .setData(user.getId(), userName,
                        RongUtils.getDefaultAvatar(user.getAvatar()))
                .build();
        RongImRepository.getInstance().getRongToken(params)
                .subscribe(new RxNetworkResponseObserver<GetRongTokenResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    @Override
                    protected void onResponseSuccess(GetRongTokenResponse response) {
                        Log.d("GetRongTokenResponse", response.result.code);
                        // The result code is compared with the string "200"; any other code leaves
                        // the cache untouched and no connection is attempted.
                        if (TextUtils.equals("200", response.result.code)) {
                            // Clearing before inserting keeps the table at one row, which is the
                            // condition getRongToken checks on its next call.
                            rongTokenDao.deleteAll();
                            rongTokenDao.insert(new RongToken(response.result.token, response.result.userId));
                            connect(response.result.token, rongTokenDao, user);
                        }
                    }
                });
    }

    private void connect(String token, final RongTokenDao rongTokenDao, final User user) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                // A rejected token, such as a cached one the server no longer accepts, triggers a
                // fresh fetch, which replaces the cached row and connects again.
                getRongTokenFromNet(rongTokenDao, user);
            }

            @Override
            public void onSuccess(String s) {
                ULog.d("融云连接成功");
                // s is the connected user id; it becomes the UserInfo id together with userName
                // and the avatar URI, and messages carry that info because attached user info is
                // enabled.
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(s, userName,
                        Uri.parse(RongUtils.getDefaultAvatar(user.getAvatar()))));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Other connection errors are only logged; nothing is retried here.
                ULog.e(errorCode.getMessage(), errorCode.getValue());
            }
        });
    }

}
