/*
 * Declares the calls for starting an Activity by class, class plus Bundle, or Intent: plain, then
 * closing the caller, or for a result with a request code.
 */
package com.solrolor.www.lib.tools.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public interface Launcher {
    void launch(Activity context, Class<? extends Activity> cls);

    void launch(Activity context, Class<? extends Activity> cls, Bundle b);

    void launch(Activity context, Intent i);

    void launchThenExit(Activity context, Class<? extends Activity> cls);

    void launchThenExit(Activity context, Class<? extends Activity> cls, Bundle b);

    void launchExit(Activity context, Intent i);

    void launchForResult(Activity activity, Class<? extends Activity> cls, int requestCode);

    void launchForResult(Activity activity, Class<? extends Activity> cls, Bundle b, int requestCode);

    void launchForResult(Activity activity, Intent i, int requestCode);
}
