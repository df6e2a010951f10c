/*
 * Shows a course promotion web page in a JS-bridge web view, built from the share domain and the
 * signed-in user's identity and token values. The page can call the "extensionShare" handler with
 * a JSON share description. The activity then downloads the cover image as a bitmap and hands it,
 * with the description, to WechatTool for a mini program share. Links tapped inside the page are
 * opened in QRWebViewActivity instead of this web view.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.model.response.SharePojo;
import com.solrolor.hopeartsschool.ui.base.BaseWebActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.WechatTool;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.tools.HJson;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

public class ShaerWebViewActivity extends BaseWebActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {


    /**
     * The context is cast to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException. The bundle carries no extras.
     */
    public static void startFrom(Context context) {
        Bundle bundle = new Bundle();
        LauncherManager.getLauncher().launch((Activity) context, ShaerWebViewActivity.class, bundle);
    }

    @Override
    protected void registerCallBack() {
        // Bridge data is a JSON string parsed into SharePojo. A missing or empty cover path stops
        // the share with a toast, because the share needs the cover bitmap.
        bridgeWebView.registerHandler("extensionShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                final SharePojo sharePojo = HJson.fromJson(data, SharePojo.class);
                if (TextUtils.isEmpty(sharePojo.shareCoverPath)) {
                    showToastMsg("课程有误暂不能分享");
                } else {
                    Glide.with(visitActivity())
                            .asBitmap()
                            .load(sharePojo.shareCoverPath)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // Returning false lets Glide carry on with its normal failure
                                    // handling. No share is attempted when the cover cannot be
                                    // loaded.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    Log.d("LogUtils", "onResourceReady");
                                    // The share starts only once the bitmap is decoded, so it
                                    // always carries the loaded cover image.
                                    new WechatTool(visitActivity()).shareMiniProgram(sharePojo, resource);
                                    // Returning false tells Glide the listener did not consume the
                                    // result, so Glide still delivers it to the request's target.
                                    return false;
                                }
                            })
                            .preload();
                }
            }
        });
    }

    @Override
    protected void initUrl() {
        // The user must be present, because the URL reads the employee id and merchant id from it
        // without a null check.
        User user = UserInfoManager.getUser();
        StringBuilder sb = new StringBuilder();
        // 小程展示页地址
        sb.append(AppEnvironmentFactory.getAppModel().getShareDomain())
                .append("#/coursePromotionList")
                .append("?promoter=").append(user.getEmployee_id())
                .append("&brand_id=").append(UserInfoManager.getNowBrand() != null ? UserInfoManager.getNowBrand().getId() : null)
                .append("&token_key=").append(UserInfoManager.getTokenKey())
                .append("&token_val=").append(UserInfoManager.getTokenValue())
                .append("&merchant_id=").append(user.getMerchantId());
        // Only the domain and route are logged; the query with the token values is not.
        Log.d("extensionShare", AppEnvironmentFactory.getAppModel().getShareDomain() + "#/coursePromotionList");

        bridgeWebView.loadUrl(sb.toString());
    }

    // A page the promotion list links to (a course's QR code page) opens in its own screen, which
    // adds the user's parameters to the link's query.
    @Override
    protected boolean webShouldUrlLoading(WebView view, String url) {
        QRWebViewActivity.startFrom(visitActivity(), url);
        // Returning true keeps the link from loading in this web view, so the promotion list stays
        // on screen.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_web;
    }

    @Override
    protected BaseRxPresenter createPresenterInstance() {
        // An empty anonymous subclass: the screen needs a presenter instance but adds no presenter
        // logic of its own.
        return new BaseRxPresenter<IBaseView>() {
        };
    }

    @Override
    protected void webSuccess() {

    }

    @Override
    protected void webError() {

    }
}
