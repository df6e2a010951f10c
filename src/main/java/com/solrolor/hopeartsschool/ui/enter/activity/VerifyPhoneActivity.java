/*
 * Checks a phone number by SMS before a password reset. Requesting a code asks
 * VerifyPhonePresenter to send one, and fillCode stores the key that comes back. The SecondsView
 * countdown is started, stopped and enabled through the VerifyPhoneView callbacks. After
 * checkSuccess the phone, key and code are passed on to ResetPwdActivity as extras.
 */
package com.solrolor.hopeartsschool.ui.enter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.enter.presenter.VerifyPhonePresenter;
import com.solrolor.hopeartsschool.ui.enter.view.VerifyPhoneView;
import com.solrolor.hopeartsschool.widget.SecondsView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * 忘记密码：验证手机号，通过后进入重置密码
 */
public class VerifyPhoneActivity extends BaseActivity<VerifyPhoneView, VerifyPhonePresenter> implements VerifyPhoneView {
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_smscode)
    EditText etSmsCode;

    @BindView(R.id.tv_getSmscode)
    SecondsView tvGetSmsCode;
    /**
     * Key from fillCode; it is null until a code has been requested, and it is sent with the check
     * as it stands.
     */
    private String key;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected VerifyPhonePresenter createPresenterInstance() {
        return new VerifyPhonePresenter();
    }

    @OnClick({R.id.tv_getSmscode, R.id.tv_next})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_getSmscode:
                _presenter.getVerifyCode(etPhone.getText().toString().trim());
                break;
            case R.id.tv_next:
                // Phone and code are trimmed the same way here and in checkSuccess, so the reset
                // screen receives the values in the form they were checked.
                _presenter.checkCode(etPhone.getText().toString().trim(), key, etSmsCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void fillCode(String key) {
        this.key = key;
    }

    @Override
    public void checkSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString(ResetPwdActivity.MOBILE, etPhone.getText().toString().trim());
        bundle.putString(ResetPwdActivity.KEY, key);
        bundle.putString(ResetPwdActivity.CAPTCHA, etSmsCode.getText().toString().trim());
        // Uses ResetPwdActivity's own keys, which that screen reads back when confirm is tapped.
        LauncherManager.getLauncher().launchThenExit(this, ResetPwdActivity.class, bundle);
    }

    @Override
    public void secondsEnable(boolean enable) {
        // Turns taps on the get-code view on or off while the countdown state changes.
        tvGetSmsCode.setClickable(enable);
    }

    @Override
    public void startSeconds() {
        tvGetSmsCode.start();
    }

    @Override
    public void stopSeconds() {
        if (tvGetSmsCode != null)
            tvGetSmsCode.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen is destroyed, so it is not left running.
        stopSeconds();
    }
}
