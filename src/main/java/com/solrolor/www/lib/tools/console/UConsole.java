/*
 * Shows a debug log overlay: a semi-transparent ScrollView of green text added directly to the
 * WindowManager, filling the bottom third of the screen and letting touches pass through. One
 * lazily built instance is shared. getConsoleInfo tells callers whether an overlay may be shown,
 * logFloatWindow appends text on the main thread, removeFromWindow detaches the view, and destory
 * drops pending posts and the singleton so the next getInstance builds a new window.
 */
package com.solrolor.www.lib.tools.console;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.app.SysConfiger;

/**
 * 调试用的悬浮日志窗口，显示 SApplication.log 收到的消息。
 */
public class UConsole {

    private static UConsole instance;

    private final WindowManager windowManager;
    /**
     * Bound to the main looper, so the views are only touched on the UI thread whichever thread
     * logs.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScrollView scrollView;
    private final TextView textView;
    /**
     * Records whether scrollView is in the window, so calling removeFromWindow twice removes it
     * only once.
     */
    private boolean attached;

    /**
     * @return 悬浮窗口是否可用：调试模式，且应用可以在其他应用上层显示
     */
    public static boolean getConsoleInfo() {
        if (!SysConfiger.DEBUG_STATIC) {
            return false;
        }
        // Before Marshmallow there is no runtime overlay check, so only M and later ask
        // Settings.canDrawOverlays.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || Settings.canDrawOverlays(SApplication.getAppContext());
    }

    public static synchronized UConsole getInstance() {
        if (instance == null) {
            // Constructing the instance adds the overlay at once, so callers check getConsoleInfo
            // before the first call.
            instance = new UConsole(SApplication.getAppContext());
        }
        return instance;
    }

    @SuppressWarnings("deprecation")
    private UConsole(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        textView = new TextView(context);
        textView.setTextColor(Color.GREEN);
        textView.setTextSize(10);
        scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(0x99000000);
        scrollView.addView(textView);
        // From O, apps may only use TYPE_APPLICATION_OVERLAY for overlays, and older versions get
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // The height is a third of the display, so a screen 1920 pixels tall gets a 640-pixel
        // console.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels / 3,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        windowManager.addView(scrollView, params);
        attached = true;
    }

    /**
     * 追加一行消息，可在任意线程调用
     */
    public void logFloatWindow(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                textView.append(msg + "\n");
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    public void removeFromWindow() {
        if (attached) {
            windowManager.removeView(scrollView);
            attached = false;
        }
    }

    public void destory() {
        handler.removeCallbacksAndMessages(null);
        synchronized (UConsole.class) {
            instance = null;
        }
    }
}
