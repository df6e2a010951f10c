/*
 * Process-wide list of live activities held in one eagerly created instance. Its methods
 * synchronize on that instance, so lifecycle callbacks can add and remove entries while another
 * thread asks for all of them to finish.
 */
package com.solrolor.www.lib.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前打开的 Activity 列表，由 LibActivityLifecycleCallbacks 在创建时加入、销毁时移除。
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    private ActivityManager() {
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 结束所有打开的 Activity；可在任意线程调用，finish 在主线程执行。
     */
    public synchronized void finishAllActivity() {
        // Iterates over a copy and posts each finish to that activity's UI thread. The list is
        // cleared at once, before those finishes run, so the removals later made from
        // onActivityDestroyed find nothing.
        for (final Activity activity : new ArrayList<>(activities)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
        activities.clear();
    }
}
