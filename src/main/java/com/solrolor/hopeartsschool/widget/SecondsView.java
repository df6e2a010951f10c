/*
 * start saves the current text, disables the view and runs a 60-second CountDownTimer that shows
 * the remaining seconds; stop, also called from onFinish, cancels the timer and restores the text
 * and the enabled state.
 */
package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 获取验证码按钮：start 后倒计时 60 秒，期间不可点击，结束或 stop 后恢复原文字
 */
public class SecondsView extends AppCompatTextView {
    private static final long SECONDS = 60;
    private CharSequence normalText;
    private CountDownTimer timer;

    public SecondsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first means a second start leaves no running timer behind and saves the
        // original text rather than a countdown text.
        stop();
        normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59400 ms left shows "60s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                stop();
            }
        };
        timer.start();
    }

    public void stop() {
        // A no-op while no timer runs, so the text is restored only after a start.
        if (timer == null) return;
        timer.cancel();
        timer = null;
        setText(normalText);
        setEnabled(true);
    }
}
