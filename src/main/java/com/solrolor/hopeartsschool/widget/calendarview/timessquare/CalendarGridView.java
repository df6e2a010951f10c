/*
 * A vertical LinearLayout that holds one CalendarRowView per week; CalendarView fills it and
 * weights the rows.
 */
package com.solrolor.hopeartsschool.widget.calendarview.timessquare;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 月历的网格，每个子视图是一周（CalendarRowView）
 */
public class CalendarGridView extends LinearLayout {

    public CalendarGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
