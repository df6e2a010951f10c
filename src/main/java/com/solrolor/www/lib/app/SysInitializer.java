/*
 * Initializes the library utilities from one static call, made by SApplication.onCreate after
 * initStaticConfig, in a fixed order: storage first, then logging, toast, UI, crash capture and
 * download.
 */
package com.solrolor.www.lib.app;

import android.content.Context;

import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.crash.AndroidCrash;
import com.solrolor.www.lib.tools.download.UDown;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.storage.UStorage;

public class SysInitializer {

    public static void init(Context app) {
        //初始化存储模块
        UStorage.init(app, null);
        //初始化log日志
        ULog.init();
        TipToast.init(app);
        //初始化系统ui
        UUi.init();
        //崩溃日志保存
        AndroidCrash.getInstance();
        //文件下载工具

        UDown.init();
    }
}
