package com.github.lzyzsd.jsbridge;

// Stand-in for com.github.lzyzsd:jsbridge (JsBridge, served by no registry here), written from the
// app's callers: the client the app's web screens extend.

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The page's calls reach the app through {@link BridgeWebView}'s script interface, so this client
 * only keeps the view it serves; the app overrides the page events it needs.
 */
public class BridgeWebViewClient extends WebViewClient {

    protected final BridgeWebView webView;

    /**
     * Unlike the library's client, this one injects no bridge script.
     */
    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
