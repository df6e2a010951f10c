/*
 * Sends one field of the employee's profile to the server. On success it mirrors the change in the
 * local user row, posts UpdateUserEvent and tells the view it is done. A progress dialog covers
 * the request and is closed when the response arrives.
 */
package com.solrolor.hopeartsschool.ui.mine.presenter;

import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.dao.UserDao;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.ModifyUserInfoParams;
import com.solrolor.hopeartsschool.data.model.response.ModifyUserInfoResponse;
import com.solrolor.hopeartsschool.data.source.UserInfoRepository;
import com.solrolor.hopeartsschool.event.UpdateUserEvent;
import com.solrolor.hopeartsschool.ui.mine.view.EditUserInfoView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;

/**
 * 修改登录用户的姓名或昵称（editType），成功后更新本地用户并通知界面刷新
 */
public class EditUserInfoPresenter extends BaseRxPresenter<EditUserInfoView> {
    public static final int TYPE_REALNAME = 1;
    public static final int TYPE_NICKNAME = 2;

    public void editUserInfo(String employeeId, final int editType, final String content) {
        ModifyUserInfoParams.Builder builder = new ModifyUserInfoParams.Builder().employeeId(employeeId);
        // Any editType other than TYPE_NICKNAME edits the real name, not only TYPE_REALNAME.
        if (editType == TYPE_NICKNAME) {
            builder.nickname(content);
        } else {
            builder.realname(content);
        }
        getView().showProgressingDialog("保存中...");
        UserInfoRepository.getInstance().modifyUserInfo(builder.build())
                .subscribe(new RxNetworkResponseObserver<ModifyUserInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the presenter's add, as every request here
                        // does.
                        add(d);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    protected void onResponseSuccess(ModifyUserInfoResponse response) {
                        // content and editType are captured from the call, so the value written
                        // locally is the same one that was sent to the server.
                        User user = UserInfoManager.getUser();
                        if (editType == TYPE_NICKNAME) {
                            user.setNickname(content);
                        } else {
                            user.setRealname(content);
                        }
                        // 用户表没有主键，不能 update：整条换掉
                        UserDao userDao = DaoSessionHelper.getDaoSession().getUserDao();
                        userDao.deleteAll();
                        userDao.insert(user);
                        // Posted only after the row is replaced: getUser reads the table on every
                        // call, so a listener reacting to this event sees the new value.
                        RxBus.post(new UpdateUserEvent());
                        getView().editComplete();
                    }
                });
    }
}
