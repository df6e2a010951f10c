/*
 * Opens a web page from a URL passed by startFrom, adding the signed-in user's ids, platform key,
 * current brand, token pair and merchant id as query parameters before loading it. The loading,
 * success and error hooks come from BaseWebActivity; here only initUrl does any work.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.ui.base.BaseWebActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

public class QRWebViewActivity extends BaseWebActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {

    /**
     * The URL travels under the "URL" extra, which initUrl reads back.
     */
    public static void startFrom(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        LauncherManager.getLauncher().launch((Activity) context, QRWebViewActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_web;
    }

    @Override
    protected void registerCallBack() {

    }

    /**
     * The presenter is an empty anonymous subclass, because the screen has no presenter logic of
     * its own.
     */
    @Override
    protected BaseRxPresenter createPresenterInstance() {
        return new BaseRxPresenter() {
        };
    }

    @Override
    protected void initUrl() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("URL");
        User user = UserInfoManager.getUser();

        // Each parameter starts with '&' and no '?' is added, so the passed URL must already
        // contain a query string. The user must also be present, because its fields are read
        // without a null check.
        StringBuilder append = new StringBuilder()
                .append(url)
                .append("&employee_id=")
                .append(user.getEmployee_id())
                .append("&member_id=")
                .append(user.getId())
                .append("&platform_id=")
                .append(AppEnvironmentFactory.getAppModel().getPacKey())
                .append("&brand_id=")
                .append(UserInfoManager.getNowBrand() != null ? UserInfoManager.getNowBrand().getId() : null)
                .append("&token_key=")
                .append(UserInfoManager.getTokenKey())
                .append("&token_val=")
                .append(UserInfoManager.getTokenValue())
                .append("&merchant_id=")
                .append(user.getMerchantId());


        // log only the base url, the full one carries the token
        Log.d("url", String.valueOf(url));

        bridgeWebView.loadUrl(append.toString());
    }

    @Override
    protected void webSuccess() {

    }

    @Override
    protected void webError() {

    }

}
