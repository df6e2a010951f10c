/*
 * Covers the missed-lesson screens: choosing a missed lesson and scheduling its make-up, keeping a
 * selection across paged loading, narrowing the list by search, class and date range, and the
 * empty state. Tests open real activities, fill the time picker by turning its wheels, and hand
 * each finished child screen's result back to its caller with answer. Rows are read from the
 * RecyclerView after laying it out very tall so every loaded row is a child. Results are checked
 * against the test server's store.
 */
package com.solrolor.hopeartsschool.ui.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.AppTestCase;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.homepage.activity.DateSelectActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.DateSelectDialogActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MakeUpHistoryActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MakeUpLessonDialogActivityActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MakeUpStudentFilterActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MissedLessonListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SearchActivity;
import com.solrolor.hopeartsschool.widget.wheelview.widget.WheelView;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MakeUpTest extends AppTestCase {

    @Test
    public void missedLessonIsMadeUpAndMovesToTheHistory() throws Exception {
        signIn();
        MissedLessonListActivity missed = open(MissedLessonListActivity.class);
        waitFor(() -> names(missed).size() == 10);
        // Row order is the server's; the third row, "冯凯", is the one selected below, and its
        // missed attendance is 7008.
        assertEquals(Arrays.asList("赵磊", "刘洋", "冯凯"), names(missed).subList(0, 3));
        // The count reads selected over total, starting at none of ten.
        assertEquals("已选择：0/10", text(missed, R.id.tv_select_count));
        clickRow(missed, 2);
        assertEquals("已选择：1/10", text(missed, R.id.tv_select_count));

        click(missed, R.id.tv_confirm);
        MakeUpLessonDialogActivityActivity dialog = next(missed, MakeUpLessonDialogActivityActivity.class);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The same Calendar is reused: after the end time of 11:00 is set, only the hour changes
        // to 10 for the start, so the date and minute 0 carry over.
        click(dialog, R.id.ll_end_time);
        tomorrow.set(Calendar.HOUR_OF_DAY, 11);
        tomorrow.set(Calendar.MINUTE, 0);
        pick(tomorrow);
        click(dialog, R.id.ll_start_time);
        tomorrow.set(Calendar.HOUR_OF_DAY, 10);
        pick(tomorrow);
        assertEquals("10:00", text(dialog, R.id.tv_start_time));
        type(dialog, R.id.et_remark, "周六上午补课");
        click(dialog, R.id.tv_confirm);
        // The dialog's result must reach the list before the list submits the make-up and reloads.
        answer(dialog, missed);

        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime());
        JsonObject attend = server.store().find("missed_attends", "id", "7008");
        waitFor(() -> !attend.get("makeup").getAsString().isEmpty());
        // The stored make-up reads the chosen day formatted as yyyy-MM-dd, followed by
        // "10:00-11:00", e.g. "2026-12-02 10:00-11:00".
        assertEquals(day + " 10:00-11:00", attend.get("makeup").getAsString());
        assertEquals("周六上午补课", attend.get("remark").getAsString());
        waitFor(() -> names(missed).size() == 9);
        assertTrue(!names(missed).contains("冯凯"));
        // The made-up lesson leaves the list, so the total drops to nine and the selection resets
        // to none.
        assertEquals("已选择：0/9", text(missed, R.id.tv_select_count));
        waitForToast("操作成功");

        click(missed, R.id.iv_title_icon);
        MakeUpHistoryActivity history = next(missed, MakeUpHistoryActivity.class);
        // The history lists the new make-up first, ahead of the two older ones.
        waitFor(() -> names(history).equals(Arrays.asList("冯凯", "周婷", "赵磊")));
        assertEquals(day + " 10:00-11:00", text(rows(list(history)).get(0), R.id.tv_make_up_time));
    }

    @Test
    public void selectionSurvivesLoadingThePageAfterTheFirst() throws Exception {
        signIn();
        for (int i = 1; i <= 100; i++) {
            // Each copy of row 7001 gets a fresh id from 8001 to 8100 and its own name, so the
            // store holds 110 missed lessons for the employee.
            JsonObject row = server.store().find("missed_attends", "id", "7001").deepCopy();
            row.addProperty("id", String.valueOf(8000 + i));
            row.addProperty("student_name", "学员" + i);
            row.addProperty("lesson_date", "2026-10-01");
            server.store().table("missed_attends").add(row);
        }
        MissedLessonListActivity missed = open(MissedLessonListActivity.class);
        waitFor(() -> names(missed).size() == 100);
        clickRow(missed, 0);
        // The first page shows 100 rows, but the denominator is the server's total of 110, not the
        // rows loaded so far.
        assertEquals("已选择：1/110", text(missed, R.id.tv_select_count));

        ((RecycleviewEmptypage) missed.findViewById(R.id.recycleEmptypage)).getSwipeToLoadLayout().setLoadingMore(true);
        // Starting a load-more on the swipe layout fetches the second page, bringing the list to
        // all 110 rows.
        waitFor(() -> names(missed).size() == 110);
        clickRow(missed, 105);
        // Row 105 comes from the second page; a count of two shows that the first selection
        // survived the append.
        assertEquals("已选择：2/110", text(missed, R.id.tv_select_count));
    }

    @Test
    public void searchAndFilterByClassAndDatesNarrowTheList() throws Exception {
        signIn();
        MissedLessonListActivity missed = open(MissedLessonListActivity.class);
        waitFor(() -> names(missed).size() == 10);

        click(missed, R.id.search_layout);
        SearchActivity search = next(missed, SearchActivity.class);
        type(search, R.id.searchContent, " 刘 ");
        // The search screen echoes the query with its spaces, while the list's search field below
        // shows the trimmed "刘".
        assertEquals("搜索“ 刘 ”", text(search, R.id.searchMessage));
        click(search, R.id.ll_search_message);
        answer(search, missed);
        waitFor(() -> names(missed).equals(Arrays.asList("刘洋", "刘洋")));
        assertEquals("刘", text(missed, R.id.search));

        click(missed, R.id.iv_right_img_button1);
        MakeUpStudentFilterActivity filter = next(missed, MakeUpStudentFilterActivity.class);
        RecyclerView classes = filter.findViewById(R.id.rv_class);
        waitFor(() -> rows(classes).size() == 3);
        for (View row : rows(classes)) {
            // Class options are bare TextViews, so each row is read as one; only "钢琴初级班" is
            // clicked.
            if ("钢琴初级班".equals(((TextView) row).getText().toString())) row.performClick();
        }
        click(filter, R.id.ll_date);
        DateSelectActivity dates = next(filter, DateSelectActivity.class);
        click(dates, R.id.inivTime);
        DateSelectDialogActivity range = next(dates, DateSelectDialogActivity.class);
        click(range, R.id.time1);
        pick(day(2026, Calendar.DECEMBER, 1));
        click(range, R.id.time2);
        pick(day(2026, Calendar.DECEMBER, 5));
        click(range, R.id.sure);
        // Results flow back one screen at a time: range picker to date screen, then date screen to
        // filter.
        answer(range, dates);
        answer(dates, filter);
        // The range shows as the start and end dates joined by a hyphen.
        assertEquals("2026-12-01-2026-12-05", text(filter, R.id.tv_date));
        click(filter, R.id.confirmFilter);
        answer(filter, missed);

        // 刘洋's 12-10 lesson is in another class
        waitFor(() -> names(missed).size() == 1);
        // Only the lesson inside both the class and the range is left.
        assertEquals("2026-12-01 09:00-10:30", text(rows(list(missed)).get(0), R.id.tv_date));
    }

    @Test
    public void noMissedLessonShowsTheEmptyPage() throws Exception {
        signIn();
        for (Iterator<JsonElement> it = server.store().table("missed_attends").iterator(); it.hasNext(); ) {
            // Removing through the iterator deletes the employee's rows while walking the
            // JsonArray, which removing from the table inside a for-each would not allow.
            if ("2001".equals(it.next().getAsJsonObject().get("employee_id").getAsString())) it.remove();
        }
        MissedLessonListActivity missed = open(MissedLessonListActivity.class);
        waitFor(() -> missed.findViewById(R.id.emptyPage).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(missed, R.id.emptyText));
        assertEquals(View.GONE, missed.findViewById(R.id.bottomNavBar).getVisibility());
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the time fields, so pick turns the hour and minute wheels to 0.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /** Turns the open time picker's wheels to the time and confirms. */
    private static void pick(Calendar time) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(time.get(Calendar.YEAR) - 1900);
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(time.get(Calendar.MONTH));
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(time.get(Calendar.DAY_OF_MONTH) - 1);
        ((WheelView) picker.findViewById(R.id.hour)).setCurrentItem(time.get(Calendar.HOUR_OF_DAY));
        ((WheelView) picker.findViewById(R.id.min)).setCurrentItem(time.get(Calendar.MINUTE));
        // The wheels are indexed from the first value each shows: the year wheel starts at 1900,
        // so 2026 is item 126; month indexes match Calendar.MONTH; day 5 is item 4; hour and
        // minute are used as is.
        picker.findViewById(R.id.btnSubmit).performClick();
        // Idling the main looper runs the work the submit posted before the caller reads the
        // chosen time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the finished screen's result to the screen that started it. */
    private static void answer(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        // receiveResult finds the caller's request by the finished screen's starting intent;
        // idling then lets the caller act on the result.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity activity) {
        // The screens' list is the RecyclerView with id swipe_target inside the swipe layout.
        return activity.findViewById(R.id.swipe_target);
    }

    private static List<View> rows(RecyclerView list) {
        // A height of 20000 exactly lets the RecyclerView lay out every loaded row as a child; at
        // screen height only the first rows would exist, so a list of 110 rows could not be
        // counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The students' names on the list's rows, in order. */
    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        // Names are read from tv_student_name on every laid-out row, in display order.
        for (View row : rows(list(activity))) names.add(text(row, R.id.tv_student_name));
        return names;
    }

    private static void clickRow(Activity activity, int position) {
        // Positions count laid-out rows, so a position like 105 is only reachable after rows has
        // laid the list out tall; idling applies the selection before the count is read.
        rows(list(activity)).get(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
