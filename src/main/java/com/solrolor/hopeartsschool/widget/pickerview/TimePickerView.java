/*
 * Shows a bottom dialog of wheels for picking a date or a date and time. Each wheel's current item
 * is an index: the year is an offset from START_YEAR, the month is the zero-based Calendar month,
 * the day is the day minus one, and hour and minute are their own values. Changing the year or the
 * month rebuilds the day wheel to that month's length. Type only hides wheels, and getTime ignores
 * the hidden ones; the submit button closes the dialog and then hands the result to the listener.
 */
package com.solrolor.hopeartsschool.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.wheelview.adapter.ArrayWheelAdapter;
import com.solrolor.hopeartsschool.widget.wheelview.widget.OnWheelChangedListener;
import com.solrolor.hopeartsschool.widget.wheelview.widget.WheelView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 底部弹出的时间选择：按 Type 显示年、月、日、时、分滚轮，确定时把选中的时间交给 OnTimeSelectListener
 * （未显示的列取其最小值，如 YEAR_MONTH_DAY 得到当天 00:00）。
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY_HOURS_MINS, YEAR_MONTH_DAY, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    /**
     * The year wheel covers 1900 to 2100 inclusive, which is 201 items; item i is year 1900 + i.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Context context;
    private final Type type;
    private final Dialog dialog;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final WheelView hour;
    private final WheelView min;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
        // Inflated without a parent because setContentView attaches the view to the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.pickerview_time, null);
        dialog = new Dialog(context);
        // Must be requested before setContentView, as Dialog requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity with full width places the dialog along the bottom edge of the
            // screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        year = view.findViewById(R.id.year);
        month = view.findViewById(R.id.month);
        day = view.findViewById(R.id.day);
        hour = view.findViewById(R.id.hour);
        min = view.findViewById(R.id.min);
        year.setViewAdapter(new ArrayWheelAdapter<>(context, numbers(START_YEAR, END_YEAR, "%d")));
        // Month items are "01" to "12" at indexes 0 to 11, which match Calendar.MONTH directly.
        month.setViewAdapter(new ArrayWheelAdapter<>(context, numbers(1, 12, "%02d")));
        hour.setViewAdapter(new ArrayWheelAdapter<>(context, numbers(0, 23, "%02d")));
        min.setViewAdapter(new ArrayWheelAdapter<>(context, numbers(0, 59, "%02d")));
        // 年、月变了，日的个数跟着变
        OnWheelChangedListener daysFollow = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        // The day wheel gets its adapter from updateDays, which first runs through setTime at the
        // end of this constructor.
        year.addChangingListener(daysFollow);
        month.addChangingListener(daysFollow);
        day.setVisibility(type == Type.YEAR_MONTH ? View.GONE : View.VISIBLE);
        hour.setVisibility(type == Type.YEAR_MONTH_DAY_HOURS_MINS ? View.VISIBLE : View.GONE);
        min.setVisibility(type == Type.YEAR_MONTH_DAY_HOURS_MINS ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (timeSelectListener != null) timeSelectListener.onTimeSelect(getTime());
            }
        });
        // Starts on the current date and time, which also builds the day wheel.
        setTime(new Date());
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year.setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
        month.setCurrentItem(calendar.get(Calendar.MONTH));
        // Rebuild the day wheel for the new year and month before choosing the day, so days 29 to
        // 31 exist when the month has them; 2024-02 gives 29 items.
        updateDays();
        // The day index is the day minus one, so the 15th is item 14.
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        hour.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        min.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    public void setCyclic(boolean cyclic) {
        // Applies to every wheel, including the hidden ones.
        year.setCyclic(cyclic);
        month.setCyclic(cyclic);
        day.setCyclic(cyclic);
        hour.setCyclic(cyclic);
        min.setCyclic(cyclic);
    }

    /**
     * 能否点返回键或窗外关闭。
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public void show() {
        dialog.show();
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field, so seconds and milliseconds are always 0.
        calendar.clear();
        boolean withDay = type != Type.YEAR_MONTH;
        boolean withTime = type == Type.YEAR_MONTH_DAY_HOURS_MINS;
        // Example: year item 124, month item 1 and day item 14 in YEAR_MONTH_DAY give 2024-02-15
        // 00:00:00 in the default time zone.
        calendar.set(START_YEAR + year.getCurrentItem(), month.getCurrentItem(),
                withDay ? day.getCurrentItem() + 1 : 1,
                withTime ? hour.getCurrentItem() : 0,
                withTime ? min.getCurrentItem() : 0);
        return calendar.getTime();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Probing from day 1 keeps the date inside the month, and getActualMaximum then gives that
        // month's length.
        calendar.set(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1);
        day.setViewAdapter(new ArrayWheelAdapter<>(context, numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d")));
    }

    /**
     * The range is inclusive: numbers(1, 12, "%02d") gives "01" to "12". Locale.US keeps ASCII
     * digits whatever the device locale.
     */
    private static String[] numbers(int from, int to, String format) {
        String[] items = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            items[i - from] = String.format(Locale.US, format, i);
        }
        return items;
    }
}
