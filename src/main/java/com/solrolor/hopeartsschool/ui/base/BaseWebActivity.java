/*
 * Base activity for screens that show web pages through a JS-bridge WebView. onViewCreated creates
 * the BridgeWebView inside the container layout, configures its settings, clients and bridge
 * handlers, then calls the subclass's initUrl to load a page; the empty page's refresh calls
 * initUrl again. The load callbacks share the isError flag: an error recorded during a load makes
 * onPageFinished show the empty page instead of the web content. Subclasses supply initUrl and
 * registerCallBack and may intercept navigation, while getUrl, getVueUrl and getTestUrl build
 * addresses with the signed-in user's ids appended as query parameters.
 */
package com.solrolor.hopeartsschool.ui.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.exception.BeKickedEvent;
import com.solrolor.hopeartsschool.data.exception.KickedType;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceDetailActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.EmptyPageLayout;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.mvp.BaseMvpActivity;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.mvp.base.BasePresenter;
import com.solrolor.www.lib.tools.MapBuilder;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.rx.RxBus;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWebActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {

    /**
     * Host layout for the WebView, found by id in onViewCreated rather than bound like emptyPage.
     */
    LinearLayout container;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    protected ProgressBar pb_loading;
    protected BridgeWebView bridgeWebView;
    /**
     * Holds this activity weakly; the WebView is created from it, and onDestroy clears it.
     */
    private WeakReference<BaseWebActivity> webActivitySoftReference = null;
    private boolean isSuccess = false;
    /**
     * Set by a load error and consumed by the next onPageFinished, which resets it so the
     * following load starts clean.
     */
    private boolean isError = false;

    @Override
    protected void onViewCreated() {
        container = (LinearLayout) findViewById(R.id.container);
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        emptyPage.setVisibility(View.GONE);
        // With no progress bar or container in the layout, no WebView is created and initUrl is
        // never called, but emptyPage has already been hidden.
        if (pb_loading == null || container == null) return;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webActivitySoftReference = new WeakReference<BaseWebActivity>(this);
        bridgeWebView = new BridgeWebView(webActivitySoftReference.get());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
        pb_loading.setVisibility(View.VISIBLE);
        // Settings and bridge handlers are installed before initUrl, so the first page already
        // loads with them.
        setWebViewListener();
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                initUrl();
            }
        });
        initUrl();
    }

    protected void setWebViewListener() {
        WebSettings webSettings = bridgeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Pages are always fetched from the network rather than the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // A private app directory serves as the geolocation database path.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);

        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Every origin that asks for location is granted, and the grant is not retained
                // (third argument false), so the callback runs again for later requests.
                callback.invoke(origin, true, false);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress values from 0 to 100 go straight onto the loading bar.
                pb_loading.setProgress(newProgress);
            }
        });
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs containing platformapi/startApp are handed to another app: the URL is
                // parsed as an intent URI, given the BROWSABLE category, stripped of an explicit
                // component and selector, then started. Returning true stops the WebView from
                // loading it even when parsing or launching fails.
                if (url.contains("platformapi/startApp")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent;
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                // A subclass that returns true claims the URL; otherwise the bridge client's
                // default handling applies.
                boolean webShouldUrlLoading = webShouldUrlLoading(view, url);
                if (webShouldUrlLoading)
                    return webShouldUrlLoading;
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ULog.d("网页请求：" + url);
                SApplication.getInstance().log("网页请求：" + url);
                pb_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pb_loading.setVisibility(View.GONE);
                // Example: a load that hits a main-frame error sets isError; onPageFinished then
                // clears the flag and calls webError, so the empty page replaces the container.
                // The next clean load calls webSuccess.
                if (!isError) {
                    isSuccess = true;
                    webSuccess();
                } else {
                    isError = false;
                    webError();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any error this older callback reports marks the whole load as failed.
                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;
                isSuccess = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource errors are ignored; only main-frame failures switch to the empty
                // page.
                if (request.isForMainFrame()) {
                    isError = true;
                    isSuccess = false;
                }
            }


        });

        // Handler names are what the page's JavaScript calls; none of these built-in handlers
        // answers through function.
        bridgeWebView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // 调用java层的Android方法回退页面
                finish();
            }
        });

        bridgeWebView.registerHandler("logout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Posting BeKickedEvent sends the page's logout through the same sign-out path
                // that presenters subscribe to.
                RxBus.post(new BeKickedEvent(KickedType.BeKicked));
            }
        });


        bridgeWebView.registerHandler("clueInfoH5", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (SysConfiger.DEBUG_STATIC) showToastMsg(data);
                if (data != null) {
                    try {
                        JSONObject jsonObject = null;
                        jsonObject = new JSONObject(data);
                        // Both keys are required: a missing one throws JSONException, which is
                        // caught, so the trace is printed and the detail screen is not opened.
                        String id = jsonObject.getString("id");
                        String student_name = jsonObject.getString("student_name");
                        // 传递线索id
                        ResourceDetailActivity.startFrom(BaseWebActivity.this, id, student_name);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.d("测试===========","data==="+data);
            }
        });

        // Subclass handlers are registered last, after the built-in ones.
        registerCallBack();
    }

    // 加载路径
    protected abstract void initUrl();

    /**
     * Called once from setWebViewListener, after the built-in handlers, to register subclass
     * bridge handlers on bridgeWebView.
     */
    protected abstract void registerCallBack();

    // 子类可拦截网页跳转，返回true表示已处理
    protected boolean webShouldUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * Shows the empty page, whose refresh reloads through initUrl.
     */
    protected void webError() {
        emptyPage.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
    }

    protected void webSuccess() {
        emptyPage.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bridgeWebView is null when onViewCreated returned early, and in that case so is
        // webActivitySoftReference, so both are cleared only inside this check.
        if (null != bridgeWebView) {
            ViewParent parent = bridgeWebView.getParent();
            if (null != parent) ((ViewGroup) parent).removeView(bridgeWebView);
            // The WebView is detached, stopped, stripped of JavaScript and history, then
            // destroyed; any throwable from destroy is swallowed, so the references below are
            // still cleared.
            bridgeWebView.stopLoading();
            bridgeWebView.getSettings().setJavaScriptEnabled(false);
            bridgeWebView.clearHistory();
            bridgeWebView.clearView();
            bridgeWebView.removeAllViews();
            try {
                bridgeWebView.destroy();
            } catch (Throwable ex) {
            }
            bridgeWebView = null;
            webActivitySoftReference.clear();
            webActivitySoftReference = null;
        }
    }

    protected String getUrl(String url, Map<String, String> params) {
        // Example: getUrl("a/b", {k=v}) gives newDomain + "a/b?" + the query from getParams. No
        // separator is added between domain and url, so url must carry any leading slash it needs.
        return new StringBuilder(AppEnvironmentFactory.getAppModel().getNewDomain()).append(url).append("?").append(getParams(params)).toString();
    }

    protected String getVueUrl(String url, Map<String, String> params) {
        // Puts "#/" between the share domain and url, so url becomes the hash route of the page.
        return new StringBuilder(AppEnvironmentFactory.getAppModel().getShareDomain()).append("#/").append(url).append("?").append(getParams(params)).toString();
    }

    protected String getTestUrl(String domain, String url, Map<String, String> params) {
        return new StringBuilder(domain).append(url).append("?").append(getParams(params)).toString();
    }

    protected String getParams(Map<String, String> params) {
        // Starts from merchant_id, employee_id, member_id and platform_id for the signed-in user,
        // then mapAll adds the caller's params.
        MapBuilder<String> p = new MapBuilder<>();
        p.map("merchant_id", UserInfoManager.getMerchantId())
                .map("employee_id", UserInfoManager.getUser().getEmployee_id())
                .map("member_id", UserInfoManager.getUser().getId())
                .map("platform_id", AppEnvironmentFactory.getAppModel().getPacKey())
                .mapAll(params);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        for (Map.Entry<String, String> entry : p.build().entrySet()) {
            // Null values are skipped. Each remaining entry is written as key=value& and the final
            // & is cut off, so {a=1, b=null, c=2} gives "a=1&c=2". Values are not URL-encoded.
            if (entry.getValue() == null) {
                continue;
            }
            stringBuilder.append(entry.getKey());
            stringBuilder.append("=");
            stringBuilder.append(entry.getValue());
            stringBuilder.append("&");
        }
        // When no entry has a non-null value the builder is empty and the method returns null.
        return stringBuilder.toString().length() > 0 ? stringBuilder.substring(0, stringBuilder.toString().length() - 1) : null;
    }
}
