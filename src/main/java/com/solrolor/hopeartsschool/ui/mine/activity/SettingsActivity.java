/*
 * Settings screen with two click actions wired by ButterKnife. Its static signOut can also be
 * called from elsewhere with any context: it clears the locally stored sign-in data, closes every
 * screen and opens password login.
 */
package com.solrolor.hopeartsschool.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.DaoSession;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.PwdLoginActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.VerifyPhoneActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.app.ActivityManager;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * 设置：修改密码（走找回密码的验证手机号、重置密码界面），退出登录
 */
public class SettingsActivity extends BaseActivity<IBaseView, BaseRxPresenter<IBaseView>> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected BaseRxPresenter<IBaseView> createPresenterInstance() {
        // The screen has no presenter logic of its own, so an empty anonymous subclass fills the
        // slot.
        return new BaseRxPresenter<IBaseView>() {
        };
    }

    @OnClick({R.id.tv_modify_pwd, R.id.tv_exit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_modify_pwd:
                LauncherManager.getLauncher().launch(this, VerifyPhoneActivity.class);
                break;
            case R.id.tv_exit:
                signOut(this);
                break;
        }
    }

    /**
     * 退出登录（主动退出或被踢下线）：清掉本地的 Token、用户、品牌、IM Token、好友和群组，关闭所有界面，回到密码登录。
     * 已退出（没有 Token）时不再重复。
     */
    public static void signOut(Context context) {
        // Makes repeated calls harmless: after the first call getToken is null, so nothing runs
        // again.
        if (UserInfoManager.getToken() == null) return;
        DaoSession session = DaoSessionHelper.getDaoSession();
        session.getTokenDao().deleteAll();
        session.getUserDao().deleteAll();
        session.getBrandDao().deleteAll();
        session.getRongTokenDao().deleteAll();
        session.getFriendDao().deleteAll();
        session.getGroupDao().deleteAll();
        // The tables are emptied first and then the cached token is dropped. Without this
        // UserInfoManager would keep serving the cached token, and the guard above would still see
        // a signed-in user.
        UserInfoManager.setToken(null);
        ActivityManager.getInstance().finishAllActivity();
        // NEW_TASK is needed because context need not be an activity, and every activity has just
        // been finished.
        context.startActivity(new Intent(context, PwdLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
