/*
 * Parses text into a Date with a pattern passed on each call, using the device default locale.
 */
package com.solrolor.www.lib.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class UTime {

    /**
     * 按 format 解析时间文本，如 ("2019-05-01", "yyyy-MM-dd")；解析失败返回 null
     */
    public static Date getDateFromFormatString(String time, String format) {
        try {
            // A formatter is built on every call because SimpleDateFormat is not thread-safe, so a
            // shared instance could not be used here.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
