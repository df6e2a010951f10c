/*
 * Signs in with phone and password. The login button passes both fields to PwdLoginPresenter, and
 * LoginSuccess then goes to MainActivity through launchThenExit. The forget-password link opens
 * VerifyPhoneActivity, and a long press on the app name opens the environment switcher.
 */
package com.solrolor.hopeartsschool.ui.enter.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.enter.presenter.PwdLoginPresenter;
import com.solrolor.hopeartsschool.ui.enter.view.PwdLoginView;
import com.solrolor.www.lib.mvp.libactivity.AppDebugModeActivity;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * 手机号 + 密码登录
 */
public class PwdLoginActivity extends BaseActivity<PwdLoginView, PwdLoginPresenter> implements PwdLoginView {
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_login;
    }

    @Override
    protected PwdLoginPresenter createPresenterInstance() {
        return new PwdLoginPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // 长按应用名进入环境切换
        findViewById(R.id.tv_app_name).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Hands the environment list from AppEnvironmentFactory to the switcher; returning
                // true consumes the long press so no click follows it.
                AppDebugModeActivity.startFrom(visitActivity(), AppEnvironmentFactory.getAppModels());
                return true;
            }
        });
    }

    @OnClick({R.id.tv_login, R.id.tv_forget_pwd})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // The phone is trimmed but the password is sent as typed, so leading or trailing
                // spaces in it count.
                _presenter.pwdLogin(etPhone.getText().toString().trim(), etPwd.getText().toString());
                break;
            case R.id.tv_forget_pwd:
                LauncherManager.getLauncher().launch(this, VerifyPhoneActivity.class);
                break;
        }
    }

    @Override
    public void LoginSuccess() {
        LauncherManager.getLauncher().launchThenExit(this, MainActivity.class);
    }
}
