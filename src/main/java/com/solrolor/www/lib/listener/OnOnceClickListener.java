/*
 * Each instance keeps its own last accepted click time, so separate listeners do not block each
 * other.
 */
package com.solrolor.www.lib.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that passes on one click and ignores the clicks that follow it within
 * {@link #MIN_CLICK_INTERVAL} ms, so a fast double tap does not run the action twice.
 */
public abstract class OnOnceClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;

    /**
     * Starting at minus the interval lets the first click through even when elapsedRealtime is
     * still below 1000.
     */
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime keeps counting in deep sleep and is not moved by wall-clock changes, so
        // this gap is never negative.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onOnceClick(v);
    }

    public abstract void onOnceClick(View v);
}
