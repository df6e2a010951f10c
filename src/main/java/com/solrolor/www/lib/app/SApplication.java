/*
 * Abstract base application whose onCreate stores the instance and context statically, applies
 * subclass static config, initializes library tools, loads an optional icon font, creates the
 * console when enabled, runs the subclass init, then registers lifecycle callbacks. The static
 * getters return null until onCreate runs. quit releases the shared executors, the console and
 * sticky bus events.
 */
package com.solrolor.www.lib.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.tools.annotation.SFontdType;
import com.solrolor.www.lib.tools.console.UConsole;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.rx.RxBus;

public abstract class SApplication extends Application {

    private static SApplication instance;


    public static Typeface icon_font;

    private static Context context;

    public UConsole uConsole;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = instance.getApplicationContext();
        // Runs before SysInitializer.init and init(), so static overrides are in place before any
        // library tool starts.
        initStaticConfig();
        SysInitializer.init(instance);
        //初始化字体
        if (getClass().isAnnotationPresent(SFontdType.class)) {
            ULog.i(getString(R.string.libLodingFontIcon));
            // The asset path is the annotation's value; icon_font stays null when the annotation
            // is absent.
            icon_font = Typeface.createFromAsset(getAssets(), getClass().getAnnotation(SFontdType.class).value());
        }
        if (UConsole.getConsoleInfo()) {
            uConsole = UConsole.getInstance();
        }

        init();

        LibActivityLifecycleCallbacks libLifecycleCallbacks = new LibActivityLifecycleCallbacks();
        libLifecycleCallbacks.setiActivityLifecycleCallbacks(getActivityLibLifecycleCallbacks());
        // The subclass callbacks are wrapped in LibActivityLifecycleCallbacks, not registered
        // directly.
        registerActivityLifecycleCallbacks(libLifecycleCallbacks);

    }

    //***************************************抽象函数***************************************
    protected abstract void initStaticConfig();

    protected abstract void init();

    protected abstract LibActivityLifecycleCallbacks.IActivityLifecycleCallbacks getActivityLibLifecycleCallbacks();

    //***************************************函数***************************************
    public static Context getAppContext() {
        return context;
    }

    public static SApplication getInstance() {
        return instance;
    }


    /**
     * The message is dropped unless console info is on and uConsole was created.
     */
    public void log(final String msg) {
        if (UConsole.getConsoleInfo()) {
            if (uConsole != null) {
                uConsole.logFloatWindow(msg);
            }
        }
    }


    public void quit() {
        ThreadExecutor.getInstance().stop();
        if (uConsole != null) {
            uConsole.removeFromWindow();
            uConsole.destory();
        }
        RxBus.getInstance().removeAllStickyEvents();
    }

}
