/*
 * One day cell of the month grid: a centered text view filled by bind from a MonthCellDescriptor.
 * The descriptor is kept both as a field and as the view tag. The text shows the day of the month,
 * and its color and weight depend on whether the day is in the shown month and whether it is
 * today. CalendarView sets the cell's selected, activated and enabled states.
 */
package com.solrolor.hopeartsschool.widget.calendarview.timessquare;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import com.solrolor.hopeartsschool.R;

import java.util.Calendar;

/**
 * 月历中的一天；选中用 selected 状态，有课标记用 activated 状态显示
 */
public class CalendarCellView extends AppCompatTextView {

    private MonthCellDescriptor descriptor;

    public CalendarCellView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.attend_calendar_cell_bg);
    }

    void bind(MonthCellDescriptor descriptor) {
        this.descriptor = descriptor;
        setTag(descriptor);
        Calendar cal = Calendar.getInstance();
        cal.setTime(descriptor.getDate());
        // Only the day number is shown; a date on the 7th gives "7".
        setText(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
        if (descriptor.isCurrentMonth()) {
            // A color state list lets the text color change with the cell's state. Days from
            // neighboring months get a fixed hint color instead.
            setTextColor(ContextCompat.getColorStateList(getContext(), R.color.attend_calendar_cell_text));
        } else {
            setTextColor(ContextCompat.getColor(getContext(), R.color.text_hint));
        }
        setTypeface(null, descriptor.isToday() ? Typeface.BOLD : Typeface.NORMAL);
    }

    MonthCellDescriptor getDescriptor() {
        return descriptor;
    }

    public boolean isToday() {
        // False before the first bind, when no descriptor is set yet.
        return descriptor != null && descriptor.isToday();
    }
}
