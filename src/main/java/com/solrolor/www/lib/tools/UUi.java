/*
 * Caches the display metrics of the application context in static fields and converts between dp,
 * sp and pixels. getScreen fills every field in one pass. Each getter or converter calls it only
 * while the value it needs is still zero, and init lets callers fill the fields up front. After
 * the first fill the cached values are not refreshed unless init is called again, for example
 * after a rotation. becomeDark and becomeNormal change the alpha of an activity window.
 */
package com.solrolor.www.lib.tools;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.solrolor.www.lib.app.SApplication;

/**
 * UUi component.
 * <p/>
 * get the information of the screen.
 * unit conversion.
 */
@SuppressWarnings({"unused", "ConstantConditions", "deprecation"})
public class UUi {

    private static int screenWidth, screenHeight;

    // Shorter and longer screen side, independent of orientation.
    private static int screenMin, screenMax;
    private static float density, scaleDensity, xdpi, ydpi;

    private static int densityDpi;

    /**
     * size of screen.
     */
    public static int getWidth() {
        if (screenWidth == 0) {
            getScreen();
        }
        return screenWidth;
    }

    private static int dialogWidth;
    /**
     * 获取对话框默认宽度,minWidth*0.85
     *
     * @return slightly narrow Dialog width
     */
    private static double RATIO = 0.85;

    public static int getDialogWidth() {
        if (screenMin == 0) {
            getScreen();
        }
        // Recomputed on every call from the cached shorter side, e.g. screenMin 1080 gives
        // (int)(1080 * 0.85) = 918.
        dialogWidth = (int) (screenMin * RATIO);
        return dialogWidth;
    }

    /**
     * size of screen.
     */
    public static int getHeight() {

        if (screenHeight == 0) {
            getScreen();
        }
        return screenHeight;
    }

    public static void init() {
        getScreen();
    }

    /**
     * get DisplayMetrics.
     */
    private static synchronized void getScreen() {
        // Reads the application context rather than an activity, so it works before any activity
        // exists.
        DisplayMetrics dm = SApplication.getAppContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // For a 1080x1920 screen this gives screenMin 1080 and screenMax 1920 in either
        // orientation.
        screenMin = screenWidth > screenHeight ? screenHeight : screenWidth;
        screenMax = screenWidth < screenHeight ? screenHeight : screenWidth;
        density = dm.density;
        scaleDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        densityDpi = dm.densityDpi;
    }

    @SuppressWarnings("ConstantConditions")
    @Deprecated
    public static int dp2px(Context context, float dpValue) {
        // The context argument is ignored; only the cached density is used.
        return dp2px( dpValue);
    }
    /**
     * 把dp转换成像素
     *
     * @param dpValue dp数值
     */
    public static int dp2px(float dpValue) {

        if (density == 0) {
            getScreen();
        }
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * density + 0.5f);
    }

    @Deprecated
    public static int px2dp(Context context, float pxValue) {
        return px2dp(pxValue);
    }
    /**
     * @param pxValue px value
     */
    public static int px2dp(float pxValue) {

        if (density == 0) {
            getScreen();
        }
        // Example: 28px at density 2.75 gives 10.18 + 0.5 = 10.68, truncated to 10.
        return (int) (pxValue / density + 0.5f);
    }


    /**
     * change the SP value into px value.
     *
     * @param spValue
     * @return int
     */
    public static int sp2px(float spValue) {
        if (scaleDensity == 0) {
            getScreen();
        }
        // scaledDensity includes the user's font scale, e.g. 14sp at 3.0 gives 42 + 0.5, truncated
        // to 42.
        return (int) (spValue * scaleDensity + 0.5f);
    }

    /**
     * @param activity Activity
     */
    public static void becomeNormal(Activity activity) {
        // The instanceof test is false only for null, so a null activity is ignored.
        if (activity instanceof Activity) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // restore the window to full opacity
            lp.alpha = 1.0f;
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * @param activity Activity
     * @param alpha    0.0f -1.0f
     */
    public static void becomeDark(Activity activity, float alpha) {
        // A null activity is ignored here too; becomeNormal undoes this by setting alpha back to
        // 1.0.
        if (activity instanceof Activity) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // lower the window alpha to darken it
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }
}
