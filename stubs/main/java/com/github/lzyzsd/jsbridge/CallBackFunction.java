package com.github.lzyzsd.jsbridge;

// Stand-in for com.github.lzyzsd:jsbridge (JsBridge, served by no registry here), written from the
// app's callers: the answer to one call from the page.

public interface CallBackFunction {
    /** Sends data back to the page, to the callback it named with its call. */
    void onCallBack(String data);
}
