/*
 * Validates a new password and its confirmation, then asks LoginRepository to reset the password
 * for the given mobile number with the captcha and key. A progress dialog covers the request. A
 * reply with a true status shows the completion message and calls resetComplete on the view.
 */
package com.solrolor.hopeartsschool.ui.enter.presenter;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.ResetPwdParams;
import com.solrolor.hopeartsschool.data.model.response.ResetPwdResponse;
import com.solrolor.hopeartsschool.data.source.LoginRepository;
import com.solrolor.hopeartsschool.ui.enter.view.ResetPwdView;
import com.solrolor.hopeartsschool.utils.CommonUtils;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class ResetPwdPresenter extends BaseRxPresenter<ResetPwdView> {
    public void resetPwd(String mobile, String pwdOne, String pwdTwo, String captcha, String key){
        // Only pwdOne is format-checked; pwdTwo passes when it equals pwdOne. For example, a valid
        // pwdOne with a differing pwdTwo gets the not-equal message and no request is sent.
        if (!CommonUtils.isRightPw(pwdOne)){
            if (TextUtils.isEmpty(pwdOne)){
                getView().showToastMsg(R.string.pwd_null);
            }else {
                getView().showToastMsg(R.string.pwd_format_error);
            }
            return;
        }
        if (!TextUtils.equals(pwdOne,pwdTwo)){
            getView().showToastMsg(R.string.pwd_not_equals);
            return;
        }

        // mobile, captcha and key are passed on without any check here.
        ResetPwdParams params = new ResetPwdParams.Builder().setData(mobile,pwdOne,captcha,key).build();

        getView().showProgressingDialog("操作中...");
        LoginRepository.getInstance().resetPwd(params).subscribe(new RxNetworkResponseObserver<ResetPwdResponse>() {
            @Override
            protected void onResponseSuccess(ResetPwdResponse response) {
                // A false status gets no message or view callback from this method.
                if (response.status) {
                    getView().showToastMsg(R.string.reset_pwd_complete);
                    getView().resetComplete();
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
