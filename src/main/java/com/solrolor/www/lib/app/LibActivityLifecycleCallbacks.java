/*
 * Keeps ActivityManager's list in step with the activities that exist, then forwards every
 * lifecycle event unchanged to an optional delegate. An activity is added before the delegate
 * hears of its creation and removed before it hears of its destruction. The list therefore already
 * reflects the change during either delegate call.
 */
package com.solrolor.www.lib.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 把每个 Activity 记入 ActivityManager，再把生命周期事件转给应用提供的回调（可为 null）。
 */
public class LibActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * 应用自己的生命周期回调，由 SApplication.getActivityLibLifecycleCallbacks 提供。
     */
    public interface IActivityLifecycleCallbacks extends Application.ActivityLifecycleCallbacks {
    }

    /**
     * May stay null. Every forwarding method checks it, so without a delegate events are only
     * recorded.
     */
    private IActivityLifecycleCallbacks iActivityLifecycleCallbacks;

    /**
     * Can be set at any time; events that arrived before it are not replayed to the delegate.
     */
    public void setiActivityLifecycleCallbacks(IActivityLifecycleCallbacks iActivityLifecycleCallbacks) {
        this.iActivityLifecycleCallbacks = iActivityLifecycleCallbacks;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Recorded for every activity, with or without a delegate, so finishAllActivity can reach
        // it.
        ActivityManager.getInstance().addActivity(activity);
        if (iActivityLifecycleCallbacks != null) {
            iActivityLifecycleCallbacks.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (iActivityLifecycleCallbacks != null) {
            iActivityLifecycleCallbacks.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (iActivityLifecycleCallbacks != null) {
            iActivityLifecycleCallbacks.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (iActivityLifecycleCallbacks != null) {
            iActivityLifecycleCallbacks.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (iActivityLifecycleCallbacks != null) {
            iActivityLifecycleCallbacks.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (iActivityLifecycleCallbacks != null) {
            iActivityLifecycleCallbacks.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Keeps destroyed activities out of the list. If finishAllActivity has already cleared the
        // list, this finds nothing to remove.
        ActivityManager.getInstance().removeActivity(activity);
        if (iActivityLifecycleCallbacks != null) {
            iActivityLifecycleCallbacks.onActivityDestroyed(activity);
        }
    }
}
