/*
 * Shows toasts from any thread. init must run first to store a context and a Handler on that
 * context's main looper. Each tip submits a runnable to ThreadExecutor, which posts the work to
 * that handler, so the Toast is built and shown on the main thread. One shared toast field lets
 * each new tip cancel the one still showing, so only the latest tip stays on screen.
 */
package com.solrolor.www.lib.tools;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import com.solrolor.www.lib.app.ThreadExecutor;

/**
 * Toast工具类
 */

public final class TipToast {

    private static Context context;
    private static Handler handler;
    private static Toast toast;

    /**
     * Every later tip uses this context and handler; calling a tip before init fails with a null
     * handler or context.
     */
    public static void init(Context context) {
        TipToast.context = context;
        TipToast.handler = new Handler(context.getMainLooper());
    }

    private static void tip(String msg, int duration) {
        ThreadExecutor.getInstance().submit(new StringToastRunnable(context, msg, duration));
    }

    private static void tip(@StringRes int stringRes, int duration) {
        ThreadExecutor.getInstance().submit(new StringToastRunnable(context, stringRes, duration));
    }

    public static void tip(String msg) {
        TipToast.tip(msg, Toast.LENGTH_SHORT);
    }

    public static void tip(@StringRes int stringRes) {
        TipToast.tip(stringRes, Toast.LENGTH_SHORT);
    }

    public static void longTip(String msg) {
        TipToast.tip(msg, Toast.LENGTH_LONG);
    }

    public static void longTip(@StringRes int stringRes) {
        TipToast.tip(stringRes, Toast.LENGTH_LONG);
    }

    public static void shortTip(String msg) {
        TipToast.tip(msg, Toast.LENGTH_SHORT);
    }

    public static void shortTip(@StringRes int stringRes) {
        TipToast.tip(stringRes, Toast.LENGTH_SHORT);
    }

    public static void tipImgCenter(@DrawableRes int imgRes, int duration) {
        // duration goes straight to Toast, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        ThreadExecutor.getInstance().submit(new ImageToastRunnable(context, imgRes, duration));
    }

    static class StringToastRunnable implements Runnable {

        Context context;
        String msg;
        int duration;

        public StringToastRunnable(Context context, String msg, int duration) {
            this.context = context;
            this.msg = msg;
            this.duration = duration;
        }

        /**
         * The string resource is resolved here, on the calling thread, before the runnable is
         * submitted.
         */
        public StringToastRunnable(Context context, @StringRes int stringRes, int duration) {
            this.context = context;
            this.msg = context.getResources().getText(stringRes).toString();
            this.duration = duration;
        }


        @Override
        public void run() {
            // The lock covers only the post call; the toast field is read and replaced inside the
            // posted runnable on the main thread.
            synchronized (TipToast.class) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cancelling the earlier toast makes the new one replace it at once.
                        if (toast != null) {
                            toast.cancel();
                        }
                        toast = Toast.makeText(context, msg, duration);
                        toast.show();
                    }
                });
            }
        }
    }

    static class ImageToastRunnable implements Runnable {

        Context context;
        int imgRes;
        int duration;

        public ImageToastRunnable(Context context, int imgRes, int duration) {
            this.context = context;
            this.imgRes = imgRes;
            this.duration = duration;
        }

        @Override
        public void run() {
            synchronized (TipToast.class) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (toast != null) {
                            toast.cancel();
                        }
                        // The empty-text toast only supplies a Toast object; setView swaps its
                        // default text view for the image.
                        toast = Toast.makeText(context, "", duration);
                        ImageView imageView = new ImageView(context);
                        imageView.setImageResource(imgRes);
                        toast.setView(imageView);
                        toast.setDuration(duration);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
        }
    }


}
