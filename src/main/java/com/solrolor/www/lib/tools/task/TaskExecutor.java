/*
 * Runs submitted tasks one after another on a single thread; extra tasks wait in an unbounded
 * queue, and the factory names each thread it makes after name.
 */
package com.solrolor.www.lib.tools.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 单线程顺序执行任务的执行器，线程以 name 命名
 */
public class TaskExecutor extends ThreadPoolExecutor {

    public TaskExecutor(final String name) {
        super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, name);
            }
        });
    }
}
