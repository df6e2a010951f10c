/*
 * Hands out RxJava's io scheduler and Android's main-thread scheduler through one eagerly made
 * instance; the private constructor keeps it the only one.
 */
package com.solrolor.www.lib.tools.rx.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 提供 io 与主线程调度器
 */
public class SchedulerProvider {

    private static final SchedulerProvider instance = new SchedulerProvider();

    public static SchedulerProvider getInstance() {
        return instance;
    }

    private SchedulerProvider() {
    }

    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
