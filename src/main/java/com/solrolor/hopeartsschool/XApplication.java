/*
 * Application subclass that gives the library base class this app's activity lifecycle callbacks
 * and static settings, runs app setup, makes Gson escape forward slashes in the JSON strings it
 * writes, and enables MultiDex when the base context is attached.
 */
package com.solrolor.hopeartsschool;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.gson.stream.JsonWriter;
import com.solrolor.hopeartsschool.app.MyActivityLifecycleCallbacks;
import com.solrolor.hopeartsschool.utils.Initializer;
import com.solrolor.www.lib.app.LibActivityLifecycleCallbacks;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.tools.log.ULog;

import java.lang.reflect.Field;

public class XApplication extends SApplication {
    @Override
    protected LibActivityLifecycleCallbacks.IActivityLifecycleCallbacks getActivityLibLifecycleCallbacks() {
        return new MyActivityLifecycleCallbacks();
    }

    @Override
    protected void initStaticConfig() {
        SysConfiger.DEBUG_STATIC = false;
        SysConfiger.DEFAULT_TAG = "hopeartsschool";
        SysConfiger.PRODUCT_SAFE_CODE = "com.solrolor.hopeartsschool";
    }

    @Override
    protected void init() {
        Initializer.init(this);
        try {
            // Gson keeps these escape tables as private static arrays indexed by character code,
            // so reflection is needed to reach them; the JsonWriter.class argument to get is
            // ignored for static fields.
            Field REPLACEMENT_CHARS = JsonWriter.class.getDeclaredField("REPLACEMENT_CHARS");
            Field HTML_SAFE_REPLACEMENT_CHARS = JsonWriter.class.getDeclaredField("HTML_SAFE_REPLACEMENT_CHARS");
            REPLACEMENT_CHARS.setAccessible(true);
            HTML_SAFE_REPLACEMENT_CHARS.setAccessible(true);

            String htmlSafeReplacementChars[] = (String[]) HTML_SAFE_REPLACEMENT_CHARS.get(JsonWriter.class);
            String replacementChars[] = (String[]) REPLACEMENT_CHARS.get(JsonWriter.class);
            // Writing into the shared arrays affects every JsonWriter in the process: '/' (index
            // 47) is then written as \/ in both normal and HTML-safe modes.
            replacementChars['/'] = "\\/";
            htmlSafeReplacementChars['/'] = "\\/";
        } catch (NoSuchFieldException e) {
            e.printStackTrace();

            ULog.e(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();

            ULog.e(e);
        }
    }

    public static XApplication getApp() {
        return (XApplication) getInstance();
    }

    public static Context getContext() {
        return getAppContext();
    }

    /**
     * ~ 启用MultiDex
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed straight after the base context is attached, so classes in secondary dex files
        // can be loaded by later application code.
        MultiDex.install(this);
    }
}
