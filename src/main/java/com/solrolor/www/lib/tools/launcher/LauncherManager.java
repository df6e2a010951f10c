/*
 * Starts activities for the Launcher interface. Every overload comes down to one of three calls:
 * launch with an Intent, launchExit, or launchForResult with an Intent. The class-based overloads
 * build an explicit Intent carrying the optional Bundle as extras. One shared instance is exposed
 * both as a public field and through getLauncher.
 */
package com.solrolor.www.lib.tools.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher 的实现：以 startActivity / startActivityForResult 打开界面，Exit 系列随后关闭当前界面。
 */
public class LauncherManager implements Launcher {

    public static final LauncherManager launcher = new LauncherManager();

    public static LauncherManager getLauncher() {
        return launcher;
    }

    private LauncherManager() {
    }

    @Override
    public void launch(Activity context, Class<? extends Activity> cls) {
        launch(context, cls, null);
    }

    @Override
    public void launch(Activity context, Class<? extends Activity> cls, Bundle b) {
        launch(context, intent(context, cls, b));
    }

    @Override
    public void launch(Activity context, Intent i) {
        context.startActivity(i);
    }

    @Override
    public void launchThenExit(Activity context, Class<? extends Activity> cls) {
        launchThenExit(context, cls, null);
    }

    @Override
    public void launchThenExit(Activity context, Class<? extends Activity> cls, Bundle b) {
        // The class-based exit variants go through launchExit, so the current activity finishes
        // right after starting the new one.
        launchExit(context, intent(context, cls, b));
    }

    @Override
    public void launchExit(Activity context, Intent i) {
        context.startActivity(i);
        context.finish();
    }

    @Override
    public void launchForResult(Activity activity, Class<? extends Activity> cls, int requestCode) {
        launchForResult(activity, cls, null, requestCode);
    }

    @Override
    public void launchForResult(Activity activity, Class<? extends Activity> cls, Bundle b, int requestCode) {
        launchForResult(activity, intent(activity, cls, b), requestCode);
    }

    @Override
    public void launchForResult(Activity activity, Intent i, int requestCode) {
        // The result comes back to this activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(i, requestCode);
    }

    private static Intent intent(Activity context, Class<? extends Activity> cls, Bundle b) {
        Intent intent = new Intent(context, cls);
        // A null Bundle leaves the Intent with no extras.
        if (b != null) {
            intent.putExtras(b);
        }
        return intent;
    }
}
