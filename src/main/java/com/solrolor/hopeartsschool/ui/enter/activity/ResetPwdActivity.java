/*
 * Sets a new password: the confirm button sends the phone, captcha and key taken from the
 * launching intent, together with both typed passwords, to ResetPwdPresenter, and resetComplete
 * closes the screen.
 */
package com.solrolor.hopeartsschool.ui.enter.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.enter.presenter.ResetPwdPresenter;
import com.solrolor.hopeartsschool.ui.enter.view.ResetPwdView;

/**
 * 重置密码：输入两次新密码，完成后回到登录
 */
public class ResetPwdActivity extends BaseActivity<ResetPwdView, ResetPwdPresenter> implements ResetPwdView {
    /**
     * Extra keys that VerifyPhoneActivity fills; a missing extra reaches the presenter as null.
     */
    public static final String MOBILE = "mobile";
    public static final String KEY = "key";
    public static final String CAPTCHA = "captcha";

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected ResetPwdPresenter createPresenterInstance() {
        return new ResetPwdPresenter();
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // Both passwords are sent untrimmed, and no comparison happens here.
        _presenter.resetPwd(getIntent().getStringExtra(MOBILE), etPwd.getText().toString(),
                etPwdAgain.getText().toString(), getIntent().getStringExtra(CAPTCHA), getIntent().getStringExtra(KEY));
    }

    @Override
    public void resetComplete() {
        finish();
    }
}
