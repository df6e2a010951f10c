/*
 * A value object for one grid cell. CalendarView creates it with a fixed date, row, shown-month
 * flag and today flag. Only marked can change: CalendarView sets it from the same package and
 * reads it to decide the cell's activated and enabled states. toString prints the date as
 * yyyy-MM-dd along with every flag.
 */
package com.solrolor.hopeartsschool.widget.calendarview.timessquare;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 月历中一格的描述：日期、所在行、是否本月、是否今天、是否有课标记
 */
public class MonthCellDescriptor {
    private final Date date;
    private final int row;
    private final boolean currentMonth;
    private final boolean today;
    /**
     * Package-private and mutable, unlike the other fields; it stays false until markDatesOfMonth
     * sets it.
     */
    boolean marked;

    MonthCellDescriptor(Date date, int row, boolean currentMonth, boolean today) {
        this.date = date;
        this.row = row;
        this.currentMonth = currentMonth;
        this.today = today;
    }

    public Date getDate() {
        return date;
    }

    public int getRow() {
        return row;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isToday() {
        return today;
    }

    @Override
    public String toString() {
        return "MonthCellDescriptor{date=" + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                + ", row=" + row + ", currentMonth=" + currentMonth + ", today=" + today + ", marked=" + marked + "}";
    }
}
