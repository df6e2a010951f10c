/*
 * Reads device and package facts from Android: the ANDROID_ID secure setting through the
 * application context, and the versionName of a given context's own package.
 */
package com.solrolor.www.lib.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.solrolor.www.lib.app.SApplication;

/**
 * 系统信息
 */
public class SSystem {

    /**
     * @return 设备的 ANDROID_ID，用作本机唯一标识
     */
    public static String getUniqueId() {
        return Settings.Secure.getString(SApplication.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * @return 应用的 versionName
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the package manager cannot find this context's own package, and
            // callers then get null instead of an exception.
            return null;
        }
    }
}
