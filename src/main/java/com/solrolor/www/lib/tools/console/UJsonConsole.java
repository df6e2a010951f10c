/*
 * Pretty-prints JSON in debug builds, sending the title and text to logcat and, through
 * SApplication.log, to the overlay console.
 */
package com.solrolor.www.lib.tools.console;

import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.tools.log.ULog;

/**
 * 调试模式下把 JSON 缩进后输出到日志和悬浮日志窗口
 */
public class UJsonConsole {

    public static void printJson(String json, String title) {
        if (!SysConfiger.DEBUG_STATIC) {
            return;
        }
        String formatted = ULog.formatJson(json);
        ULog.i(title);
        ULog.i(formatted);
        SApplication.getInstance().log(title + "\n" + formatted);
    }
}
