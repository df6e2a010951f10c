/*
 * Thin wrapper over android.util.Log. Most methods log under one shared tag, while ds, is, it, es
 * and imt take a tag on each call. The debug flag is read on every call rather than cached, so
 * changing it takes effect at once.
 */
package com.solrolor.www.lib.tools.log;

import android.util.Log;

import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.tools.HJson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具：调试日志只在 SysConfiger.DEBUG_STATIC 为 true 时输出，错误日志总是输出。
 * 多个参数以空格连接；带 m 的方法按 String.format 格式化；带 s/t 的方法使用传入的 TAG。
 */
public class ULog {

    /**
     * Set when the class loads, so a later change to SysConfiger.DEFAULT_TAG has no effect until
     * init runs.
     */
    private static String tag = SysConfiger.DEFAULT_TAG;

    /**
     * 读取 SysConfiger.DEFAULT_TAG，须在 initStaticConfig 之后调用。
     */
    public static void init() {
        tag = SysConfiger.DEFAULT_TAG;
    }

    private static boolean debug() {
        return SysConfiger.DEBUG_STATIC;
    }

    /**
     * A null array, as from d((Object[]) null), prints "null", and null elements also print
     * "null", so join("code:", null) gives "code: null".
     */
    private static String join(Object... msgs) {
        if (msgs == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(msgs[i]);
        }
        return sb.toString();
    }

    public static void d(Object... msgs) {
        if (debug()) Log.d(tag, join(msgs));
    }

    public static void i(Object... msgs) {
        if (debug()) Log.i(tag, join(msgs));
    }

    public static void w(Object... msgs) {
        if (debug()) Log.w(tag, join(msgs));
    }

    public static void e(Object... msgs) {
        Log.e(tag, join(msgs));
    }

    public static void e(Throwable throwable) {
        // A throwable with no message logs the text "null" together with its stack trace.
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void e(Throwable throwable, String msg) {
        Log.e(tag, String.valueOf(msg), throwable);
    }

    public static void ds(String tag, String msg) {
        if (debug()) Log.d(tag, String.valueOf(msg));
    }

    public static void is(String tag, String msg) {
        if (debug()) Log.i(tag, String.valueOf(msg));
    }

    /**
     * Same as is, including the debug check.
     */
    public static void it(String tag, String msg) {
        is(tag, msg);
    }

    public static void es(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void im(String format, Object... args) {
        // String.format runs only when debugging, so a format string that does not match its
        // arguments throws only in debug builds.
        if (debug()) Log.i(tag, String.format(format, args));
    }

    public static void imt(String tag, String format, Object... args) {
        if (debug()) Log.i(tag, String.format(format, args));
    }

    /**
     * 以 JSON 输出对象
     */
    public static void o(Object object) {
        if (debug()) Log.i(tag, HJson.toJson(object));
    }

    /**
     * 缩进后输出 JSON 文本；不是 JSON 时原样输出。
     */
    public static void json(String json) {
        if (debug()) Log.i(tag, formatJson(json));
    }

    /**
     * Pretty-prints with a four-space indent. Text that begins with { or [ once trimmed is parsed
     * by org.json, while anything else, or text that fails to parse, is returned as passed in and
     * not trimmed.
     */
    public static String formatJson(String json) {
        if (json == null) {
            return "null";
        }
        String trimmed = json.trim();
        try {
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(4);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            // 不是合法 JSON，原样返回
        }
        return json;
    }
}
