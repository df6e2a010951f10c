/*
 * Wraps the two schedulers of SchedulerProvider into a transformer that a chain applies with
 * compose, so its work runs on an io thread and its results arrive on the main thread.
 */
package com.solrolor.www.lib.tools.rx;

import com.solrolor.www.lib.tools.rx.schedulers.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 常用的 Rx 线程切换
 */
public class RxTransformerHelper {

    /**
     * 在 io 线程订阅，在主线程观察
     */
    public static <T> ObservableTransformer<T, T> ioToUI() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(SchedulerProvider.getInstance().io())
                        .observeOn(SchedulerProvider.getInstance().ui());
            }
        };
    }
}
