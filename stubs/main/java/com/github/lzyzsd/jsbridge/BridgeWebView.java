package com.github.lzyzsd.jsbridge;

// Stand-in for com.github.lzyzsd:jsbridge (JsBridge, served by no registry here), written from the
// app's callers: a WebView whose page calls handlers the app registers by name.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The page calls {@code window.bridge.callHandler(name, data, callbackId)}; the handler registered
 * under that name runs on the main thread, and its answer is handed to the page's
 * {@code window.bridgeAnswer(callbackId, data)} when the page gave a callback id.
 */
public class BridgeWebView extends WebView {

    /** The name the page finds the bridge under. */
    public static final String PAGE_NAME = "bridge";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        addJavascriptInterface(new PageBridge(), PAGE_NAME);
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** What the page sees as window.bridge. */
    public class PageBridge {
        /** Pages call from the WebView's own thread; the handler runs on the main thread. */
        @JavascriptInterface
        public void callHandler(final String name, final String data, final String callbackId) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(name);
                    if (handler == null) return;
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (callbackId == null) return;
                            evaluateJavascript("window.bridgeAnswer(" + JSONObject.quote(callbackId) + ","
                                    + JSONObject.quote(answer) + ")", null);
                        }
                    });
                }
            });
        }
    }
}
