/*
 * Drives the change-phone screen in two requests. onGetVerifyCode asks for a code for the new
 * number and passes back a key. modifyPhone then sends the employee id, the new number, the code
 * and that key. Both check the number first, and a successful change rewrites the local user row
 * before posting UpdateUserEvent.
 */
package com.solrolor.hopeartsschool.ui.mine.presenter;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.dao.UserDao;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetVerifyCodeParams;
import com.solrolor.hopeartsschool.data.model.params.ModifyPhoneParams;
import com.solrolor.hopeartsschool.data.model.response.GetVerifyCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.ModifyPhoneResponse;
import com.solrolor.hopeartsschool.data.source.LoginRepository;
import com.solrolor.hopeartsschool.data.source.UserInfoRepository;
import com.solrolor.hopeartsschool.event.UpdateUserEvent;
import com.solrolor.hopeartsschool.ui.mine.view.ModifyPhoneView;
import com.solrolor.hopeartsschool.utils.CommonUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;

/**
 * 更换手机号：向新手机号发验证码，带验证码和 key 提交，成功后更新本地用户并通知界面刷新
 */
public class ModifyPhonePresenter extends BaseRxPresenter<ModifyPhoneView> {

    public void onGetVerifyCode(String phone) {
        // An invalid number stops here with a toast from checkPhone; no dialog is shown and no
        // request is sent.
        if (!checkPhone(phone)) return;
        getView().showProgressingDialog("获取中...");
        // The code button stays disabled while the request runs, so a second request cannot start.
        // It is enabled again when the response arrives.
        getView().secondsEnable(false);
        GetVerifyCodeParams params = new GetVerifyCodeParams.Builder().setData(phone).build();
        LoginRepository.getInstance().getVerifyCode(params).subscribe(new RxNetworkResponseObserver<GetVerifyCodeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
                getView().secondsEnable(true);
            }

            @Override
            protected void onResponseSuccess(GetVerifyCodeResponse response) {
                // On success the countdown starts and the view keeps the key, which must later
                // come back to modifyPhone as its key argument.
                getView().startSeconds();
                getView().showToastMsg(R.string.verifyCodeSent);
                getView().fillCode(response.result.key);
            }
        });
    }

    public void modifyPhone(String employeeId, String oldPhone, final String newPhone, String smsCode, String key) {
        // Only the new number is checked here; the code and the key go to the server as given.
        if (!checkPhone(newPhone)) return;
        getView().showProgressingDialog("提交中...");
        ModifyPhoneParams params = new ModifyPhoneParams.Builder()
                .setData(employeeId, newPhone, smsCode, key).build();
        UserInfoRepository.getInstance().modifyPhone(params).subscribe(new RxNetworkResponseObserver<ModifyPhoneResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            protected void onResponseSuccess(ModifyPhoneResponse response) {
                User user = UserInfoManager.getUser();
                user.setPhone(newPhone);
                // 用户表没有主键，不能 update：整条换掉
                UserDao userDao = DaoSessionHelper.getDaoSession().getUserDao();
                userDao.deleteAll();
                userDao.insert(user);
                // Posted after the row is replaced, because getUser reads the table on each call
                // and listeners should see the new phone.
                RxBus.post(new UpdateUserEvent());
                getView().modifyComplete();
            }
        });
    }

    private boolean checkPhone(String phone) {
        if (CommonUtils.isRightPhone(phone)) return true;
        // Null and empty input get the ask-for-a-number message; anything else that fails the
        // pattern gets the wrong-number message.
        getView().showToastMsg(TextUtils.isEmpty(phone) ? "请输入手机号" : "手机号输入有误，请重新输入");
        return false;
    }
}
