/*
 * Hosts a BridgeWebView inside an activity layout. The constructor stores the activity, init finds
 * the progress bar and the web_layout frame in the given root view, creates and configures the web
 * view, and wires its clients. loadUrl loads pages, and onDestory tears the view down. init must
 * run before loadUrl, because bridgeWebView is only created there. The error callbacks set
 * isError, and onPageFinished turns that flag into a webSuccess or webError call on the listener;
 * the listener can also adjust WebSettings and register JavaScript handlers.
 */
package com.solrolor.hopeartsschool.widget.bridgeweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.tools.log.ULog;

import java.lang.ref.WeakReference;

public class BridgeWebManager {
    /**
     * Each call site checks the listener for null first, so init accepts a null listener and the
     * page still loads without callbacks.
     */
    public interface IBirdgeWebLinstener {
        void webError();

        void webSuccess();

        void startedWeb();
        //设置WebSetting
        void setWebSetting(WebSettings webSetting);
        //注册js
        void registerCallBack(BridgeWebView webView);
    }
    private static final String TAG = "BridgeWebManager";
    protected ProgressBar pb_loading;
    Activity activity;
    protected FrameLayout web_layout;
    protected BridgeWebView bridgeWebView;
    private boolean isSuccess = false;  //链接是否成功
    /**
     * Set by either error callback and cleared in onPageFinished after reporting, so each failed
     * load produces one webError.
     */
    private boolean isError = false;    //加载是否异常
    IBirdgeWebLinstener iBirdgeWebLinstener;
    public BridgeWebManager(Activity context){
        this.activity = context;
    }
    /**
     * Set in init before bridgeWebView exists, so whenever onDestory finds a non-null web view,
     * this reference is also set.
     */
    WeakReference<Activity> webActivitySoftReference = null;
    public void init(View rootView, IBirdgeWebLinstener iBirdgeWebLinstener){
        this.iBirdgeWebLinstener = iBirdgeWebLinstener;
        pb_loading = (ProgressBar) rootView.findViewById(R.id.pb_loading);
        web_layout = (FrameLayout)  rootView.findViewById(R.id.web_layout);

        LinearLayout.LayoutParams frameParam = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        webActivitySoftReference = new WeakReference<Activity>(activity);
        bridgeWebView = new BridgeWebView(webActivitySoftReference.get());
        bridgeWebView.setLayoutParams(frameParam);
        // Index 0 adds the web view behind any children the frame already has, so those draw on
        // top of it.
        web_layout.addView(bridgeWebView,0);
        pb_loading.setVisibility(View.VISIBLE);

        WebSettings webSetting = bridgeWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);// 使用自适应屏幕宽度
        webSetting.setLoadWithOverviewMode(true);// 缩小内容以适应屏幕宽度
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        /**
         * 不使用缓存
         */
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        // The listener's setWebSetting runs after the defaults above, so any setting it changes
        // overrides them.
        if(iBirdgeWebLinstener!=null){
            iBirdgeWebLinstener.setWebSetting(webSetting);
        }
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and feeds the bar directly.
                pb_loading.setProgress(newProgress);
            }
        });
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ULog.d(url);
                pb_loading.setVisibility(View.VISIBLE);
                if(iBirdgeWebLinstener!=null)
                    iBirdgeWebLinstener.startedWeb();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pb_loading.setVisibility(View.GONE);
                // For example, a main-frame error sets isError; the next onPageFinished reports
                // webError and resets the flag, so the following load starts clean.
                if (!isError){//当没有出现异常的时候才判定加载成功
                    isSuccess = true;
                    if(iBirdgeWebLinstener!=null)
                        iBirdgeWebLinstener.webSuccess();
                }else {
                    isError = false;
                    if(iBirdgeWebLinstener!=null)
                        iBirdgeWebLinstener.webError();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;
                isSuccess = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, so a failing image or script inside an otherwise
                // loaded page still ends in webSuccess.
                if (request.isForMainFrame()) {
                    isError = true;
                    isSuccess = false;
                }
            }
        });
        // Handlers are registered last, after both clients are set on the view.
        if (this.iBirdgeWebLinstener != null)
            this.iBirdgeWebLinstener.registerCallBack(bridgeWebView);
    }

    public void loadUrl(String url){
        // Requires init first; before it runs, bridgeWebView is null.
        bridgeWebView.loadUrl(url);
    }

    public void onDestory(){
        if (bridgeWebView != null) {
            // The view is detached from its parent before it is destroyed, so the frame no longer
            // holds it.
            ViewParent viewParent = bridgeWebView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(bridgeWebView);
            }
            bridgeWebView.stopLoading();
            bridgeWebView.getSettings().setJavaScriptEnabled(false);
            bridgeWebView.clearHistory();
            bridgeWebView.clearView();
            bridgeWebView.removeAllViews();
            // Any throwable from destroy is swallowed so that the references below are still
            // released.
            try {
                bridgeWebView.destroy();
            } catch (Throwable ex) {

            }
            // Nulling the view makes a second onDestory call skip everything through the null
            // check above.
            bridgeWebView = null;
            webActivitySoftReference.clear();
            webActivitySoftReference = null;
            iBirdgeWebLinstener = null;
        }
    }
}
