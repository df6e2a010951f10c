/*
 * Date helpers built on SimpleDateFormat and Calendar in the device's default locale and time
 * zone: formatting, parsing, offsets, weekday names and duration text.
 */
package com.solrolor.hopeartsschool.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 星期的前缀：NULL 为 "日"、"一"…，ZHOU 为 "周日"、"周一"…
     */
    public enum Week {
        NULL(""), ZHOU("周");

        final String prefix;

        Week(String prefix) {
            this.prefix = prefix;
        }
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public static String getStringByFormat(Date date, String format) {
        // A new formatter is made on each call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String getStringByFormat(long millis, String format) {
        return getStringByFormat(new Date(millis), format);
    }

    /**
     * 按格式解析日期字符串为毫秒数，解析失败返回 0
     */
    public static long date2TimeStamp(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * date 的 calendarField（Calendar 的字段）加 offset 后的日期
     */
    public static Date getDateByOffset(Date date, int calendarField, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // add carries into larger fields, so 23:30 plus one HOUR_OF_DAY gives 00:30 on the next
        // day.
        calendar.add(calendarField, offset);
        return calendar.getTime();
    }

    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    public static String getCurrentDateAfterOneHour(String format) {
        return getStringByFormat(getDateByOffset(new Date(), Calendar.HOUR_OF_DAY, 1), format);
    }

    /**
     * 第 index 天（0 为周日）的星期名
     */
    public static String getWeekNumber(Week week, int index) {
        // index must be 0 to 6; any other value throws ArrayIndexOutOfBoundsException.
        return week.prefix + WEEK_DAYS[index];
    }

    public static String getTodayWeekNumber(Week week) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the array
        // index; for example, Wednesday is 4 and becomes index 3.
        return getWeekNumber(week, Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * 日期字符串是星期几，如 "周三"
     */
    public static String getWeekNumber(String date, String format) {
        Calendar calendar = Calendar.getInstance();
        // An unparsable date becomes 0, so the answer is the weekday of 1 January 1970 in the
        // local zone rather than an error.
        calendar.setTimeInMillis(date2TimeStamp(date, format));
        return getWeekNumber(Week.ZHOU, calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * 今天 0 点的毫秒数
     */
    public static long getFirstTimeOfDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 展示用的日期，如 "03月05日 周四"
     */
    public static String getTimeShowString(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return getStringByFormat(date, "MM月dd日") + " " + getWeekNumber(Week.ZHOU, calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * 毫秒时长转为 "分:秒"，如 65000 为 "01:05"
     */
    public static String timeParse(long duration) {
        long seconds = duration / 1000;
        // Minutes are not wrapped into hours: 3725000 ms is 3725 s, giving "62:05". Any remainder
        // under one second is dropped.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
