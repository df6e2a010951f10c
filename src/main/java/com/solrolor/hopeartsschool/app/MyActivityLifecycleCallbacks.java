/*
 * Writes one info line when an activity is created, resumed or destroyed, tagged App.Lifecycle and
 * naming the activity by its simple class name; the other four callbacks do nothing. A screen that
 * opens, goes behind another and comes back, then closes logs created, resumed, resumed,
 * destroyed.
 */
package com.solrolor.hopeartsschool.app;

import android.app.Activity;
import android.os.Bundle;

import com.solrolor.www.lib.app.LibActivityLifecycleCallbacks;
import com.solrolor.www.lib.tools.log.ULog;

/**
 * The app's own activity lifecycle callbacks, handed to the library by XApplication; the library
 * already keeps the list of open activities, so this only logs where the user goes.
 */
public class MyActivityLifecycleCallbacks implements LibActivityLifecycleCallbacks.IActivityLifecycleCallbacks {
    static final String TAG = "App.Lifecycle";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ULog.i(TAG, "%s created", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ULog.i(TAG, "%s resumed", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ULog.i(TAG, "%s destroyed", activity.getClass().getSimpleName());
    }
}
