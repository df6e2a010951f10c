/*
 * A horizontal LinearLayout that holds the seven CalendarCellView days of one week; CalendarView
 * fills it.
 */
package com.solrolor.hopeartsschool.widget.calendarview.timessquare;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 月历的一行（一周），每个子视图是一天（CalendarCellView）
 */
public class CalendarRowView extends LinearLayout {

    public CalendarRowView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
