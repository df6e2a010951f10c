/*
 * Generic web screen that loads a caller-supplied page with the signed-in user's ids added to the
 * URL. startFrom puts the base URL in the "URL" extra, and initUrl reads it back, appends
 * merchant_id, brand_id and employee_id, and loads the result. No bridge handlers are registered,
 * so the page cannot call into the app.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.ui.base.BaseWebActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

public class LHWebViewActivity extends BaseWebActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {
    /**
     * The context must be an Activity because of the cast; the URL is stored unchanged under the
     * key "URL".
     */
    public static void startFrom(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        LauncherManager.getLauncher().launch((Activity) context, LHWebViewActivity.class, bundle);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lhweb_view;
    }

    @Override
    protected void registerCallBack() {

    }

    @Override
    protected void initUrl() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("URL");

        User user = UserInfoManager.getUser();

        StringBuilder stringBuilder = new StringBuilder();
        // The query string is always started with "?". A base X becomes
        // X?merchant_id=12&brand_id=7&employee_id=5. With no current brand, StringBuilder writes
        // the literal text null, giving brand_id=null.
        stringBuilder.append(url).append("?merchant_id=").append(user.getMerchantId()).append("&brand_id=")
                .append(UserInfoManager.getNowBrand() != null ? UserInfoManager.getNowBrand().getId() : null)
                .append("&employee_id=").append(user.getEmployee_id());
        String loadUrl = stringBuilder.toString();
        // Logs the complete URL, with the user's ids, under the tag "url".
        Log.d("url", loadUrl);
        bridgeWebView.loadUrl(loadUrl);
    }

    @Override
    protected BaseRxPresenter<IBaseView> createPresenterInstance() {
        // An empty anonymous presenter, since the page fetches its own data.
        return new BaseRxPresenter<IBaseView>() {
        };
    }
}
