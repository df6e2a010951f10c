/*
 * Process-wide singleton owning two lazily created executors: a TaskExecutor for submit and
 * execute, and a scheduled pool for delayed one-shot runs. Both are created under the instance
 * lock on first use. The shutdown methods null their field, so the next use builds a new executor.
 * stop shuts down both, and SApplication.quit calls it.
 */
package com.solrolor.www.lib.app;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.task.TaskExecutor;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadExecutor {
    /**
     * 系统任务执行器
     */
    TaskExecutor taskExecutor;
    /**
     * 线程池
     */
    ScheduledExecutorService executor;

    /**
     * 单例
     */
    private volatile static ThreadExecutor instance;

    /**
     * @return 单例
     */
    public static ThreadExecutor getInstance() {
        // Double-checked locking; the volatile field keeps other threads from seeing a half-built
        // instance.
        if (instance == null) {
            synchronized (ThreadExecutor.class) {
                if (instance == null) {
                    instance = new ThreadExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * @return 系统任务执行器，不存在时创建
     */
    public TaskExecutor getSysTaskExecutor() {
        synchronized (this) {
            if (taskExecutor == null) {
                // Created once and reused until shutdownSysTaskExecutor clears it.
                taskExecutor = new TaskExecutor("SYS_THTEAD_EXECUTOR");
            }
            return taskExecutor;
        }
    }

    /**
     * 关闭当前的执行线程
     */
    public void shutdownSysTaskExecutor() {
        synchronized (this) {
            if (taskExecutor != null) {
                taskExecutor.shutdown();
                taskExecutor = null;
            }
        }
    }

    /**
     * @return 获得线程池
     */
    public ScheduledExecutorService getScheduledThread() {
        synchronized (this) {
            if (executor == null) {
                // The pool size is read only at creation. With the default of 5, the pool gets 5
                // core threads. A later change takes effect only after shutdown and recreation.
                executor = Executors.newScheduledThreadPool(SysConfiger.THREAD_POOL_SIZE);
            }
            return executor;
        }
    }

    /**
     * 关闭ScheduledThread
     */
    public void shutdownSysScheduleExecutor() {
        synchronized (this) {
            if (executor != null) {
                // 关闭线程池
                if (!executor.isShutdown()) {
                    // shutdown() refuses new tasks but does not interrupt running ones.
                    executor.shutdown();
                }
                executor = null;
            }
        }
    }

    /**
     * 停止线程池
     */
    public void stop() {
        // Uses SApplication.getInstance(), so it is only valid after the application's onCreate
        // has run.
        ULog.w(SApplication.getInstance().getString(R.string.libCloseThreadPool));
        // 停止线程池活动
        shutdownSysScheduleExecutor();
        // 停止单个线程
        shutdownSysTaskExecutor();
    }

    /**
     * 注册线程，默认只执行一次
     *
     * @param runnable 执行线程
     * @param seconds  执行时间：秒
     */
    public void startOnce(Runnable runnable, long seconds) {
        if (executor == null) {
            getScheduledThread();
        }
        synchronized (executor) {
            // Runs the runnable once after the delay: startOnce(r, 3) runs r about 3 seconds
            // later.
            executor.schedule(runnable, seconds, TimeUnit.SECONDS);
        }
    }

    /**
     * 添加任务
     *
     * @param task 要执行的任务
     * @return 任务的Future
     */
    public Future<?> submit(Runnable task) {
        if (taskExecutor == null) {
            getSysTaskExecutor();
        }
        // Lazily creates the task executor, so submitting after stop works again.
        return taskExecutor.submit(task);
    }

    public void execute(Runnable runnable) {
        if (taskExecutor == null) {
            getSysTaskExecutor();
        }
        taskExecutor.execute(runnable);
    }
}
