/*
 * Requests a verification code for a phone number, and checks a code the user entered, both
 * through LoginRepository. getVerifyCode drives the view's countdown control: the control is
 * disabled while the request runs and re-enabled in the observer's before-response hook. The
 * countdown is started on success. The key from the code reply goes to the view's fillCode, and
 * checkCode takes a key together with the mobile and captcha.
 */
package com.solrolor.hopeartsschool.ui.enter.presenter;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.CheckCodeParams;
import com.solrolor.hopeartsschool.data.model.params.GetVerifyCodeParams;
import com.solrolor.hopeartsschool.data.model.response.CheckCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.GetVerifyCodeResponse;
import com.solrolor.hopeartsschool.data.source.LoginRepository;
import com.solrolor.hopeartsschool.ui.enter.view.VerifyPhoneView;
import com.solrolor.hopeartsschool.utils.CommonUtils;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class VerifyPhonePresenter extends BaseRxPresenter<VerifyPhoneView>{
    public void getVerifyCode(String mobile){
        // This is the same phone check as on the login screen. Empty input and malformed input get
        // different toasts, and neither one starts a request.
        if (!CommonUtils.isRightPhone(mobile)) {
            if (TextUtils.isEmpty(mobile)) {
                getView().showToastMsg("请输入手机号");
            } else {
                getView().showToastMsg("手机号输入有误，请重新输入");
            }
            return;
        }
        getView().showProgressingDialog("获取中...");
        GetVerifyCodeParams params = new GetVerifyCodeParams.Builder()
                .setData(mobile).build();
        // The countdown control is disabled before subscribing, so it cannot start a second
        // request while this one is pending.
        getView().secondsEnable(false);
        LoginRepository.getInstance().getVerifyCode(params).subscribe(new RxNetworkResponseObserver<GetVerifyCodeResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                add(disposable);
            }

            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
                // Undoes the disable above; startSeconds is called only on success.
                getView().secondsEnable(true);
            }

            @Override
            protected void onResponseSuccess(GetVerifyCodeResponse response) {
                getView().startSeconds();
                getView().showToastMsg(R.string.verifyCodeSent);
                getView().fillCode(response.result.key);
            }
        });


    }
    /**
     * No input is checked here. A reply with a false status gets the verify-failed toast, and a
     * true one calls checkSuccess.
     */
    public void checkCode(String mobile,String key,String captcha){
        getView().showProgressingDialog("验证中...");
        CheckCodeParams params = new CheckCodeParams.Builder().setData(mobile, key, captcha).build();
        LoginRepository.getInstance().checkCode(params).subscribe(new RxNetworkResponseObserver<CheckCodeResponse>() {
            @Override
            protected void onResponseSuccess(CheckCodeResponse response) {
                if (response.status) {
                    getView().checkSuccess();
                }else {
                    getView().showToastMsg("验证失败");
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                add(disposable);
            }
        });
    }
}
