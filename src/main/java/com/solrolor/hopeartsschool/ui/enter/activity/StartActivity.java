/*
 * Routes the launch: with a stored token and a stored user it goes to MainActivity, otherwise to
 * PwdLoginActivity, each through launchThenExit.
 */
package com.solrolor.hopeartsschool.ui.enter.activity;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.enter.presenter.StartPresenter;
import com.solrolor.hopeartsschool.ui.enter.view.StartView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * 启动页：已登录（本地有 Token 和用户）进入主页，否则进入密码登录
 */
public class StartActivity extends BaseActivity<StartView, StartPresenter> implements StartView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected StartPresenter createPresenterInstance() {
        return new StartPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Both must be non-null; a token without a user still goes to login, so MainActivity never
        // starts here without the user it reads.
        if (UserInfoManager.getToken() != null && UserInfoManager.getUser() != null) {
            LauncherManager.getLauncher().launchThenExit(this, MainActivity.class);
        } else {
            LauncherManager.getLauncher().launchThenExit(this, PwdLoginActivity.class);
        }
    }
}
