package com.github.lzyzsd.jsbridge;

// Stand-in for com.github.lzyzsd:jsbridge (JsBridge, served by no registry here), written from the
// app's callers: a handler the page calls by name.

/** Work the page asks of the app under a name registered with {@link BridgeWebView#registerHandler}. */
public interface BridgeHandler {
    /** data is what the page sent; the answer, if any, goes back through function. */
    void handler(String data, CallBackFunction function);
}
