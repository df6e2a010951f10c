/*
 * Installs itself as the process-wide default uncaught exception handler when first obtained. It
 * writes each crash's thread name and stack trace to a timestamped file in the log storage
 * directory, then passes the crash to the handler that was installed before it.
 */
package com.solrolor.www.lib.tools.crash;

import com.solrolor.www.lib.tools.file.AttachmentStore;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.tools.storage.UStorage;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃日志：未捕获的异常先写入日志目录下的 crash_时间.log，再交给原来的处理器。
 */
public class AndroidCrash implements Thread.UncaughtExceptionHandler {

    private static AndroidCrash instance;

    private final Thread.UncaughtExceptionHandler defaultHandler;

    public static synchronized AndroidCrash getInstance() {
        if (instance == null) {
            instance = new AndroidCrash();
        }
        return instance;
    }

    private AndroidCrash() {
        // The previous handler is saved before the swap, so crashes still reach it and the process
        // ends as usual, and getInstance builds this only once so the chain is never wrapped
        // twice.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        ULog.e(throwable, "crash in " + thread.getName());
        // Locale.US keeps the digits ASCII whatever the device locale, giving names such as
        // crash_20190501_134502.log.
        String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".log";
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(
                    AttachmentStore.create(UStorage.getWritePath(name, StorageType.TYPE_LOG))));
            writer.println("thread: " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            // A failed write is only logged, so the earlier handler still runs below.
            ULog.e(e, e.getMessage());
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
