/*
 * Sends every message to logcat at debug level under one fixed tag, so they filter together.
 */
package com.taldato.bailingvideo.engine.binstack.util;

import android.util.Log;

/**
 * Debug log of the video engine's helpers.
 */
public class FinLog {
    private static final String TAG = "FinLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
