/*
 * Stand-in for com.luck.picture.lib:PictureSelector 2.x (DateUtils): that library is served by no
 * registry here, so this small version carries just what the app calls. Durations in milliseconds
 * as "mm:ss".
 */
package com.luck.picture.lib.tools;

import java.util.Locale;

public class DateUtils {

    /**
     * 65000 gives "01:05"; minutes are not wrapped at an hour.
     */
    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000.0);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Minutes and seconds within the hour, 3725000 gives "02:05".
     */
    public static String timeParseMinute(long duration) {
        long seconds = duration / 1000;
        return String.format(Locale.US, "%02d:%02d", (seconds / 60) % 60, seconds % 60);
    }
}
