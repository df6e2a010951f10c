/*
 * Stand-in for the RongCloud IM SDK's date formatting (io.rong.imkit.utils.RongDateUtils), which
 * no registry here serves: a time as the conversation list shows it.
 */
package io.rong.imkit.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RongDateUtils {

    /** "HH:mm" for a time of today, otherwise "yyyy/MM/dd". */
    public static String getConversationListFormatDate(long time, Context context) {
        String format = DateUtils.isToday(time) ? "HH:mm" : "yyyy/MM/dd";
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }
}
