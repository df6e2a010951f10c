/*
 * Reports whether the device has a connected network, asking the system ConnectivityManager
 * through the application context that SApplication holds.
 */
package com.solrolor.www.lib.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solrolor.www.lib.app.SApplication;

/**
 * 网络状态
 */
public class HNetwork {

    /**
     * @return 手机当前是否有可用的网络连接
     */
    public static boolean checkNetwork() {
        ConnectivityManager cm = (ConnectivityManager) SApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both end in false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
