/*
 * Shows a swipeable pager of month calendars covering 41 years around the current month, with
 * per-month date marking and date and month selection callbacks. On inflation it builds the month
 * list, creates four reusable month views, attaches the adapter and jumps to the current month.
 * The adapter lends a pooled view to each page by position modulo four and records it under its
 * month key. Marks passed to markDatesOfMonth are stored per month so pages built later still get
 * them. The page-change listener reports the shown month text, re-highlights the last tapped date
 * in that month and notifies the month delegate.
 */
package com.solrolor.hopeartsschool.widget.calendarview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.CalendarCellView;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.CalendarGridView;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.CalendarRowView;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.CalendarView;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des: 日程日历
 * <p/>
 */
public class CalendarContainer extends LinearLayout {

    static final String TAG = "CalendarContainer";

    /**
     * Bound by ButterKnife in attachView, so it is null until a constructor has run.
     */
    @BindView(R.id.calendar)
    ViewPager calendar;

    /** 所有可见的视图 */
    private Map<String, SoftReference<CalendarView>> activeViewHolder = new HashMap<>();
    /**
     * Optional; receives the formatted month text of each newly selected page.
     */
    private PageChangeListener onPageChangeListener = null;
    /** 时间变更时的回调 */
    private DateSelectedDelegate dateSelectedDelegate;
    /**
     * Called without a null check on every page selection, so it must be set before the user can
     * swipe.
     */
    private MonthSelectedDelegate monthSelectedDelegate;

    /**
     * Chronological months, one per page; the list index equals the pager position. Only the year
     * and month of each entry are used, for labels and keys.
     */
    private List<Calendar> displayCalendars = new ArrayList<>();

    /** 支持显示的最大年份数量 */
    public static final int MAX_DISPLAY_YEARS = 41;
    /** 12个月 */
    public static final int MONTHS_OF_YEAR = 12;
    /** 前20年 */
    public static final int PREV_YEARS = (MAX_DISPLAY_YEARS - 1) / 2;
    /** 后20年 */
    public static final int NEXT_YEARS = MAX_DISPLAY_YEARS - PREV_YEARS - 1;

    /**
     * Used both for the page label and for every map key, so any two dates in the same month
     * produce the same key.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");

    /** 缓存实例数量 */
    final int MAX_BUFFER_SIZE = 4;
    /** 缓存区 */
    private List<CalendarView> instanceBuffer = new ArrayList<>(MAX_BUFFER_SIZE);

    /**
     * Holds at most one entry, mapping the month key of the last tapped date to its cell view. It
     * is emptied when that date is unselected or when clearMarked runs.
     */
    private Map<String, View> clickedViewHolder = new HashMap<>();

    /** 各月份的标记日期，页面生成时补上 */
    private Map<String, ArrayList<Calendar>> markedDates = new HashMap<>();

    public CalendarContainer(Context context) {
        super(context);
        attachView();
    }

    public CalendarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachView();
    }

    public CalendarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attachView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CalendarContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        attachView();
    }

    /**
     * Inflates the layout into this view and binds the pager; onFinishInflate depends on the pager
     * being bound first.
     */
    private void attachView() {
        CalendarView.isFirst = true;
        LayoutInflater.from(getContext()).inflate(R.layout.widget_calendar_container, this, true);
        ButterKnife.bind(this);
    }

    /**
     * ViewPager clamps the target to the valid range, so on the last page this call leaves the
     * page unchanged, as prevPage does on the first.
     */
    public void nextPage() {
        calendar.setCurrentItem(calendar.getCurrentItem() + 1, true);
    }

    public void prevPage() {
        calendar.setCurrentItem(calendar.getCurrentItem() - 1, true);
    }

    public void setOnPageChangeListener(PageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * This container calls only onDisplayInfo; the ViewPager methods are empty defaults and are
     * never forwarded to this listener.
     */
    public abstract static class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public abstract void onDisplayInfo(String dateInfo);
    }

    /**
     * Order matters here: months must exist before the adapter reports its count, and the buffer
     * before instantiateItem. The page listener is added after the initial jump, so the starting
     * month fires no callbacks.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        generateCalendarInstance();
        initInstanceBuffer();
        calendar.setAdapter(adapter);
        displayCurrentMonth();
        calendar.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(final int position) {
                final Calendar cal = displayCalendars.get(position);
                final String displayInfo = sdf.format(cal.getTime());
                if (onPageChangeListener != null) {
                    onPageChangeListener.onDisplayInfo(displayInfo);
                }

                // Uses the same modulo as instantiateItem, so this is the view that shows this
                // position. The posted task runs later on the UI thread.
                CalendarView instance = instanceBuffer.get(position % MAX_BUFFER_SIZE);
                instance.post(new Runnable() {
                    @Override
                    public void run() {
                        // Re-highlights the remembered cell only when the page's month is the
                        // month of the last tap.
                        if (clickedViewHolder.containsKey(displayInfo)) {
                            clickedViewHolder.get(displayInfo).setSelected(true);
                        }
                    }
                });

                monthSelectedDelegate.onMonthSelected(cal.getTime());
            }

        });

        // After layout, the anchor view's measured height becomes this container's fixed height
        // and the anchor is removed. The cast requires the parent to supply
        // LinearLayout.LayoutParams.
        post(new Runnable() {
            @Override
            public void run() {
                int height = findViewById(R.id.heightAnchor).getHeight();
                LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                layoutParams.height = height;
                setLayoutParams(layoutParams);
                removeView(findViewById(R.id.heightAnchor));
            }
        });
    }

    /**
     * 执行生成年，月模块
     */
    private void generateCalendarInstance() {
        Calendar cal = Calendar.getInstance();

        Calendar prev = (Calendar) cal.clone();
        Calendar next = (Calendar) prev.clone();


        int month = cal.get(Calendar.MONTH);


        // Walks back to January of PREV_YEARS years ago, inserting each month at the front so the
        // list stays chronological. For March (month 2) this runs 12*20+2 = 242 times.
        for (int i = 0; i < 12 * PREV_YEARS + month; i++) {
            prev.add(Calendar.MONTH, -1);
            Calendar sp = (Calendar) prev.clone();
            displayCalendars.add(0, sp);
        }

        displayCalendars.add((Calendar) cal.clone());
        // Appends months up to December of NEXT_YEARS years later. For March this runs 12*21-1-2 =
        // 249 times, so the total is 242+1+249 = 492 = 41*12 whatever the month.
        for (int i = 0; i < 12 * (NEXT_YEARS + 1) - 1 - month; i++) {
            next.add(Calendar.MONTH, 1);
            Calendar sp = (Calendar) next.clone();
            displayCalendars.add(sp);
        }
    }

    /**
     * 显示当前月份
     */
    private void displayCurrentMonth() {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        // The current month's index equals the number of months prepended above: 240 + month, for
        // example 242 for March.
        int currentItem = today.get(Calendar.MONTH) + 12 * PREV_YEARS;
        calendar.setCurrentItem(currentItem, false);
    }

    public void setDateSelectedDelegate(DateSelectedDelegate dateSelectedDelegate) {
        this.dateSelectedDelegate = dateSelectedDelegate;
    }

    public void setMonthSelectedDelegate(MonthSelectedDelegate monthSelectedDelegate) {
        this.monthSelectedDelegate = monthSelectedDelegate;
    }

    public interface MonthSelectedDelegate {
        void onMonthSelected(Date date);
    }

    /**
     * Called without a null check when a date is tapped, so it must be set before user input.
     */
    public interface DateSelectedDelegate {
        void onDateSelected(View view, Date date);
    }

    /**
     * With four instances, any four consecutive positions map to different views. Neighbouring
     * pages therefore never share a view while the pager holds at most four pages.
     */
    private void initInstanceBuffer() {
        for (int i = 0; i < MAX_BUFFER_SIZE; i++) {
            instanceBuffer.add(new CalendarView(calendar.getContext()));
        }
    }

    private PagerAdapter adapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return displayCalendars.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // Dropping the soft reference means markDatesOfMonth and getTodayRow no longer reach this
        // month's page.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((CalendarView) object);
            String key = key(position);
            if (activeViewHolder.containsKey(key)) {
                // 移除视图
                SoftReference<CalendarView> remove = activeViewHolder.remove(key);
                remove.clear();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pooled view is reset (selections cleared, month set, stored marks reapplied)
            // before it is added back to the pager.
            CalendarView instance = instanceBuffer.get(position % MAX_BUFFER_SIZE);
            instance.clearOldSelections();
            instance.setMonthCalendar(displayCalendars.get(position));
            Calendar month = displayCalendars.get(position);
            if (markedDates.containsKey(key(position))) {
                instance.markDatesOfMonth(month.get(Calendar.YEAR), month.get(Calendar.MONTH), true, false, markedDates.get(key(position)));
            }
            instance.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
                @Override
                public void onDateSelected(final View view, Date date) {

                    // Clearing first keeps at most one remembered cell across all months.
                    clickedViewHolder.clear();
                    clickedViewHolder.put(sdf.format(date), view);

                    dateSelectedDelegate.onDateSelected(view, date);
                }

                @Override
                public void onDateUnselected(Date date) {
                    clickedViewHolder.clear();
                }

            });

            if (activeViewHolder.containsKey(position)) {
                SoftReference<CalendarView> remove = activeViewHolder.remove(position);
                remove.clear();
            }

            String key = key(position);
            // Registers the live view under its month key so that markDatesOfMonth and getTodayRow
            // can find it.
            activeViewHolder.put(key, new SoftReference<>(instance));

            container.addView(instance);
            // The tag lets clearMarked find which month this pooled view currently shows.
            instance.setTag(displayCalendars.get(position));
            return instance;
        }

    };

    private String key(int index) {
        return key(displayCalendars.get(index).getTime());
    }

    private String key(Date time) {
        return sdf.format(time);
    }

    /**
     * 指定月份标亮特殊日期
     *
     * @param date  日期
     * @param dates 需要标记特殊日期时传入
     */
    public void markDatesOfMonth(Date date, ArrayList<Calendar> dates) {
        // Marks the month without applying any roles.
        markDatesOfMonth(date, dates, null);
    }

    public void markDatesOfMonth(Date date, ArrayList<Calendar> dates, List<CalendarView.TimeTableRole> roles) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Marks are kept for the month and applied now if its page exists, else when the page is
        // instantiated.
        markedDates.put(key(date), dates);
        // A reference exists only while the month's page is instantiated. Roles are not stored, so
        // they reach only a page that is live now.
        SoftReference<CalendarView> softReference = activeViewHolder.get(key(date));
        if (softReference != null) {
            try {
                if (roles != null && roles.size() > 0) {
                    softReference.get().setRoleMake(roles);
                }
                softReference.get().markDatesOfMonth(cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH), true, false, dates);
            } catch (Exception e) {
                // Any exception from the live view is printed, including the one thrown when a
                // collected reference returns null. The stored marks stay in place for the next
                // instantiation.
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the remembered cell and all stored marks, then re-marks each pooled view's tagged
     * month with an empty list. A view that never showed a page has a null tag and only has its
     * selections cleared.
     */
    public void clearMarked() {
        clickedViewHolder.clear();
        markedDates.clear();
        for (CalendarView calendarView : instanceBuffer) {
            Calendar cal = (Calendar) calendarView.getTag();
            calendarView.clearOldSelections();
            if (cal != null) {
                calendarView.markDatesOfMonth(cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH), true, false, new ArrayList<Calendar>());
            }
        }
    }

    /**
     * 获取本月当天所在的行
     */
    public int getTodayRow() {
        // Returns the index of the grid child row that holds today's cell on the current page. It
        // returns 1 when no page is registered, the reference is missing or collected, the grid is
        // null, no cell is today, or any exception occurs.
        int currentItem = calendar.getCurrentItem();
        if (activeViewHolder.isEmpty()) {
            return 1;
        }

        SoftReference<CalendarView> softReference = activeViewHolder.get(key(currentItem));

        if (softReference == null || softReference.get() == null) {
            return 1;
        }

        CalendarGridView grid = softReference.get().getGrid();
        if (grid == null) {
            return 1;
        }
        try {
            int childCount = grid.getChildCount();
            for (int i = 0; i < childCount; i++) {
                CalendarRowView row = (CalendarRowView) grid.getChildAt(i);
                int cellCount = row.getChildCount();
                for (int j = 0; j < cellCount; j++) {
                    CalendarCellView cell = (CalendarCellView) row.getChildAt(j);
                    // The first matching row in top-to-bottom order is returned.
                    if (cell.isToday()) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
        }
        return 1;
    }
}
