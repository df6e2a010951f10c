package com.solrolor.www.lib;

import com.solrolor.www.lib.app.LibActivityLifecycleCallbacks;
import com.solrolor.www.lib.app.SApplication;

/**
 * The smallest SApplication, so the library's tests run its own start-up without the app's.
 */
public class LibTestApplication extends SApplication {
    @Override
    protected void initStaticConfig() {
    }

    @Override
    protected void init() {
    }

    @Override
    protected LibActivityLifecycleCallbacks.IActivityLifecycleCallbacks getActivityLibLifecycleCallbacks() {
        return null;
    }
}
