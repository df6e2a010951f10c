/*
 * Builds and drives a one-month calendar grid. setMonthCalendar rebuilds every row and cell,
 * binding each cell to a new MonthCellDescriptor. markDatesOfMonth and clearOldSelections later
 * walk the same grid to change the marked, activated and enabled states without rebuilding it. One
 * shared click listener keeps a single selected cell and reports both the old date and the new
 * date to the listener.
 */
package com.solrolor.hopeartsschool.widget.calendarview.timessquare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 一个月的月历（周日开始），可标记有课的日期，点击本月的日期回调选中
 */
public class CalendarView extends LinearLayout {

    /**
     * 首次显示时默认选中今天；用户选过日期后置为 false
     */
    public static boolean isFirst = true;

    private final CalendarGridView grid;
    /**
     * A copy of the shown month. It is null until setMonthCalendar runs, and while it is null
     * markDatesOfMonth does nothing.
     */
    private Calendar month;
    private OnDateSelectedListener onDateSelectedListener;
    /**
     * The one selected cell, or null. It is cleared whenever the grid is rebuilt or cleared.
     */
    private CalendarCellView selectedCell;
    private List<TimeTableRole> roles;

    public CalendarView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        grid = new CalendarGridView(context);
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public CalendarGridView getGrid() {
        return grid;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    public void setRoleMake(List<TimeTableRole> roles) {
        this.roles = roles;
    }

    /**
     * 按所给月份生成网格：从该月 1 号所在周的周日起，到月末所在周的周六止
     */
    public void setMonthCalendar(Calendar monthCalendar) {
        // Cloned so later changes to the caller's Calendar do not move this view's month.
        month = (Calendar) monthCalendar.clone();
        grid.removeAllViews();
        selectedCell = null;
        Calendar today = Calendar.getInstance();
        Calendar cal = (Calendar) month.clone();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Days between the Sunday that starts the first row and the 1st. A 1st that falls on a
        // Wednesday gives 4 - 1 = 3.
        int offset = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // Rounds the filled cells up to whole weeks. An offset of 3 with 31 days gives (3 + 31 +
        // 6) / 7 = 5 rows; a 28-day month starting on a Sunday gives 4 rows.
        int rows = (offset + cal.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        // Step back to that Sunday; Calendar rolls into the previous month when needed.
        cal.add(Calendar.DAY_OF_MONTH, -offset);
        for (int row = 0; row < rows; row++) {
            CalendarRowView rowView = new CalendarRowView(getContext());
            // Height 0 with weight 1 shares the grid height equally among the rows.
            grid.addView(rowView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            for (int col = 0; col < 7; col++) {
                // A cell belongs to the shown month when its month field matches. Today is found
                // by comparing year and day of year.
                MonthCellDescriptor descriptor = new MonthCellDescriptor(cal.getTime(), row,
                        cal.get(Calendar.MONTH) == month.get(Calendar.MONTH), sameDay(cal, today));
                CalendarCellView cell = new CalendarCellView(getContext());
                cell.bind(descriptor);
                cell.setOnClickListener(cellClickListener);
                rowView.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                // While the shared static isFirst flag is true, today's cell starts selected, and
                // no listener is called for it.
                if (isFirst && descriptor.isToday()) {
                    selectedCell = cell;
                    cell.setSelected(true);
                }
                // cal moves forward one day per cell, so the grid covers rows * 7 consecutive
                // days.
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    /**
     * 清除选中与标记
     */
    public void clearOldSelections() {
        // Resets every cell to unselected, unmarked and clickable. No listener is told about the
        // dropped selection.
        selectedCell = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                CalendarCellView cell = (CalendarCellView) row.getChildAt(j);
                cell.setSelected(false);
                cell.getDescriptor().marked = false;
                cell.setActivated(false);
                cell.setEnabled(true);
            }
        }
    }

    /**
     * 标记 year 年 month 月（Calendar.MONTH）中的日期；不是本视图的月份时不做处理
     *
     * @param clearOld             先清掉原有标记
     * @param markedOnlySelectable 只有被标记的日期可以点选
     * @param dates                要标记的日期
     */
    public void markDatesOfMonth(int year, int month, boolean clearOld, boolean markedOnlySelectable, List<Calendar> dates) {
        // month here is the zero-based Calendar.MONTH. A year or month other than the shown one,
        // or no month set yet, leaves the grid untouched.
        if (this.month == null || this.month.get(Calendar.YEAR) != year || this.month.get(Calendar.MONTH) != month) {
            return;
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                CalendarCellView cell = (CalendarCellView) row.getChildAt(j);
                MonthCellDescriptor descriptor = cell.getDescriptor();
                // Without clearOld, earlier marks are kept and the new dates are added to them.
                if (clearOld) {
                    descriptor.marked = false;
                }
                // Only days of the shown month are newly marked here.
                if (descriptor.isCurrentMonth()) {
                    Calendar cellCal = Calendar.getInstance();
                    cellCal.setTime(descriptor.getDate());
                    // Each cell is compared with every given date, so duplicate dates in the list
                    // do no harm and the cost is cells times dates.
                    for (Calendar date : dates) {
                        if (sameDay(cellCal, date)) {
                            descriptor.marked = true;
                        }
                    }
                }
                cell.setActivated(descriptor.marked);
                // With markedOnlySelectable, unmarked cells are disabled and take no clicks;
                // otherwise every cell is enabled again.
                cell.setEnabled(!markedOnlySelectable || descriptor.marked);
            }
        }
    }

    private final OnClickListener cellClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            CalendarCellView cell = (CalendarCellView) v;
            // 只有本月的日期可选，重复点击已选中的日期不做处理
            if (!cell.getDescriptor().isCurrentMonth() || cell == selectedCell) {
                return;
            }
            // The previous cell is deselected and reported first; then the new cell is selected
            // and reported together with its view.
            if (selectedCell != null) {
                selectedCell.setSelected(false);
                if (onDateSelectedListener != null) {
                    onDateSelectedListener.onDateUnselected(selectedCell.getDescriptor().getDate());
                }
            }
            selectedCell = cell;
            cell.setSelected(true);
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateSelected(cell, cell.getDescriptor().getDate());
            }
        }
    };

    /**
     * Comparing year and day of year ignores the time of day, so any two instants on the same
     * calendar day match.
     */
    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(View view, Date date);

        void onDateUnselected(Date date);
    }

    /**
     * 课表角色标记
     */
    public static class TimeTableRole {
    }
}
