/*
 * Shows a centred popup with one text and one image, sized to four fifths of UUi.getWidth in width
 * and to its content in height. Builder collects the activity, image resource and text, and
 * create() builds the window once and writes them into the views found in onViewCreated. Showing
 * calls UUi.becomeDark on the activity. The dismiss listener calls UUi.becomeNormal and then
 * forwards to the optional OnCommonDialogDismissListener, so each show is paired with a restore
 * when the window closes.
 */
package com.solrolor.www.lib.widget.popup;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.widget.base.BasePopupWindow;

public class CommonPopupWindow extends BasePopupWindow {

    private TextView displayText;
    private ImageView img;

    public CommonPopupWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected int getWindowWidth() {
        // Multiplies before dividing so integer truncation happens only once: a width of 1080
        // gives 1080 * 4 = 4320, then 864.
        return UUi.getWidth() * 4 / 5;
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.lib_popupwindow_common;
    }


    @Override
    protected void onViewCreated(View rootView) {
        // These lookups fill the fields that Builder.create() and setDisplayprompt write to; until
        // this method runs, both fields are null.
        displayText = (TextView) getContentView().findViewById(R.id.displayText);
        img = (ImageView) getContentView().findViewById(R.id.img);
        //设置进出动画
        setAnimationStyle(R.style.WindowPopupAnimationStyle);
        // Every close, whether by dismiss() or otherwise, passes through here. The becomeNormal
        // call undoes the becomeDark from showAtLocation, and the user listener is notified after
        // it.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                UUi.becomeNormal(baseActivity);
                if (onCommonDialogDismissListener != null) {
                    onCommonDialogDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * Nullable and read at dismiss time, so replacing it while the window is open changes who gets
     * notified.
     */
    OnCommonDialogDismissListener onCommonDialogDismissListener = null;

    public void setOnCommonDialogDismissListener(OnCommonDialogDismissListener onCommonDialogDismissListener) {
        this.onCommonDialogDismissListener = onCommonDialogDismissListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Runs before the superclass shows the window; every overload that reaches here, including
        // the single-view one, applies the 0.5f value.
        UUi.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Centres the window with no x or y offset, using the given view's window as parent.
     */
    public void showAtLocation(final View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the window centred. Only when a listener is set, it schedules the window's dismissal
     * on the UI thread through ThreadExecutor with argument 1. The listener is then notified by
     * the dismiss listener set in onViewCreated.
     */
    public void showAtLocationAutoDismiss(final View view) {
        showAtLocation(view);
        if (onCommonDialogDismissListener != null) {
            ThreadExecutor.getInstance().startOnce(new Runnable() {
                @Override
                public void run() {
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonPopupWindow.this.dismiss();
                        }
                    });
                }
            }, 1);
        }
    }

    /**
     * Needs onViewCreated to have run, otherwise displayText is null.
     */
    public void setDisplayprompt(String s) {
        displayText.setText(s);
    }


    /**
     * Reusing one Builder returns the same window from every create(); only a new Builder makes a
     * new window.
     */
    public static final class Builder {

        private int mImg = R.mipmap.lib_popupwindow_success;
        private String mDisplay = null;
        private OnCommonDialogDismissListener onCommonDialogDismissListener = null;

        public Builder()
        {
            // Default text comes from the libTip string resource and is replaced if display() is
            // called.
            mDisplay = SApplication.getAppContext().getString(R.string.libTip);
        }

        private Activity activity;

        public Builder attach(@NonNull Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder imgResId(@DrawableRes int resId) {
            mImg = resId;
            return this;
        }

        public Builder display(String s) {
            this.mDisplay = s;
            return this;
        }

        CommonPopupWindow commonPopupWindow;

        /**
         * The window is built from the activity given to attach() on the first call only. Later
         * calls keep that window and just rewrite the listener, text and image, so attach() after
         * the first create() has no effect. Without attach(), the window is built with a null
         * activity.
         */
        public CommonPopupWindow create() {
            if (commonPopupWindow == null) {
                commonPopupWindow = new CommonPopupWindow(activity);
            }
            commonPopupWindow.setOnCommonDialogDismissListener(onCommonDialogDismissListener);
            commonPopupWindow.displayText.setText(mDisplay);
            commonPopupWindow.img.setImageResource(mImg);
            return commonPopupWindow;
        }
    }

    public interface OnCommonDialogDismissListener {
        void onDismiss();
    }
}
