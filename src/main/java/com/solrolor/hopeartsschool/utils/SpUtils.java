/*
 * Keeps two strings, content and time, under the "push_message" preference name through HPref;
 * reads give "" when nothing was saved.
 */
package com.solrolor.hopeartsschool.utils;

import com.solrolor.www.lib.tools.HPref;

/**
 * 本地保存的最新一条系统消息（消息页"系统消息"一栏显示的内容和时间）
 */
public class SpUtils {
    private static final String PREF_NAME = "push_message";

    public static void savePushMessageContent(String content) {
        HPref.getInstance().put(PREF_NAME, "content", content);
    }

    public static String getPushMessageContent() {
        return HPref.getInstance().get(PREF_NAME, "content", "", String.class);
    }

    public static void savePushMessageTime(String time) {
        // Stored exactly as the caller formats it; nothing here parses it back into a date.
        HPref.getInstance().put(PREF_NAME, "time", time);
    }

    public static String getPushMessageTime() {
        return HPref.getInstance().get(PREF_NAME, "time", "", String.class);
    }
}
