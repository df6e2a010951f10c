/*
 * Drives the student list screen through its filter and search screens and checks which students
 * the list shows afterwards. Each test signs in, opens the list and waits until the adapter holds
 * entries. Filter and search steps open a child screen, act on it, and then hand its result back
 * with back(), because the child's result is not delivered on its own. After each hand-back the
 * test waits for MyStudentsAdapter.sections to become a different array, which is how it detects
 * that the list was rebuilt. Names are read straight from the ListView adapter, so the checks
 * never depend on row layout.
 */
package com.solrolor.hopeartsschool.ui.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.solrolor.hopeartsschool.AppTestCase;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.entity.MyStudentEntity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MyStudentFilterActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MyStudentsActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SearchActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.MyStudentsAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyStudentsTest extends AppTestCase {

    @Test
    public void filterByClassAndStatusThenFindAStudentByLetter() throws Exception {
        MyStudentsActivity students = openStudents();
        // Seven is the whole unfiltered list the server's data returns; the later checks count
        // against this.
        assertEquals(7, names(students).size());

        filter(students, "少儿美术A班", "在读");
        List<String> shown = names(students);
        assertEquals(3, shown.size());
        for (String name : shown) {
            // Each shown student is looked up by name in the server's my_students table. Its
            // class_ids array, serialized to JSON, must contain the quoted id 301, so an id stored
            // as a number would fail this check.
            JsonElement classes = server.store().find("my_students", "name", name).get("class_ids");
            assertTrue(name, classes.getAsJsonArray().toString().contains("\"301\""));
        }

        View letters = students.findViewById(R.id.lv_letter);
        // The y position is 22.5/27 of the bar's height, which is the middle of the 23rd of 27
        // equal bands; the assertions expect that band to be W.
        touch(letters, letters.getHeight() * 22.5f / 27);
        assertEquals("W", text(students, R.id.tvLetter));
        assertEquals(View.VISIBLE, students.findViewById(R.id.tvLetter).getVisibility());
        ListView list = students.findViewById(R.id.lv_student);
        // The list's selected position must land on the first student under the touched letter.
        assertEquals("王小明", ((MyStudentEntity) list.getAdapter().getItem(list.getSelectedItemPosition())).getName());

        // a birthday range chosen, then 重置: every student again
        String[] before = MyStudentsAdapter.sections;
        click(students, R.id.iv_right_img_button1);
        MyStudentFilterActivity filter = next(students, MyStudentFilterActivity.class);
        click(filter, R.id.ll_birthday);
        // The birthday picker never runs; its result is given straight to the filter screen with
        // type_code false and a start and end day, as if the user chose a range.
        shadowOf(filter).receiveResult(shadowOf(filter).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("type_code", false).putExtra("start", "2026-03-01").putExtra("end", "2026-03-31"));
        // Reset is pressed after the range is set, so the confirmed filter must carry no criteria
        // and the list returns to all seven students.
        click(filter, R.id.resetFilter);
        click(filter, R.id.confirmFilter);
        back(students, filter);
        // This is an identity comparison, so any rebuild of the sections array ends the wait, even
        // one with equal content.
        waitFor(() -> MyStudentsAdapter.sections != before);
        assertEquals(7, names(students).size());
    }

    @Test
    public void aFilterOrASearchWithNoMatchShowsNoStudents() throws Exception {
        MyStudentsActivity students = openStudents();
        // No student in the data has this class and status together, so the list must come back
        // empty rather than unchanged.
        filter(students, "素描提高班", "停课");
        assertTrue(names(students).isEmpty());

        String[] before = MyStudentsAdapter.sections;
        click(students, R.id.search_layout);
        SearchActivity search = next(students, SearchActivity.class);
        type(search, R.id.searchContent, "不存在的名字");
        click(search, R.id.ll_search_message);
        back(students, search);
        waitFor(() -> MyStudentsAdapter.sections != before);
        assertTrue(names(students).isEmpty());
        // The search field on the list screen keeps the query text even though nothing matched.
        assertEquals("不存在的名字", text(students, R.id.search));
    }

    private MyStudentsActivity openStudents() throws Exception {
        signIn();
        MyStudentsActivity students = open(MyStudentsActivity.class);
        // names() returns an empty list while the adapter is still null, so this wait lasts until
        // the first server response is shown.
        waitFor(() -> !names(students).isEmpty());
        return students;
    }

    /** Picks the class and status on the filter screen, confirms, and waits for the new list. */
    private void filter(MyStudentsActivity students, String className, String status) throws Exception {
        String[] before = MyStudentsAdapter.sections;
        click(students, R.id.iv_right_img_button1);
        MyStudentFilterActivity filter = next(students, MyStudentFilterActivity.class);
        RecyclerView classes = filter.findViewById(R.id.rv_class);
        // The three class options come from the server; without this wait the layout in pick()
        // could bind no children and the pick would fail.
        waitFor(() -> classes.getAdapter().getItemCount() == 3);
        pick(classes, className);
        pick(filter.findViewById(R.id.rv_status), status);
        click(filter, R.id.confirmFilter);
        back(students, filter);
        waitFor(() -> MyStudentsAdapter.sections != before);
    }

    private static void pick(RecyclerView recycler, String name) {
        // A layout pass is needed before the RecyclerView has child views, since getChildCount is
        // zero until then. The width is exactly 1080 and the height at most 1920, so only options
        // that fit in that height can be found.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, recycler.getMeasuredWidth(), recycler.getMeasuredHeight());
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            TextView label = child.findViewById(R.id.tv_filter_name);
            if (label.getText().toString().equals(name)) {
                child.performClick();
                return;
            }
        }
        // Reaching here means no bound child had the label, either because the text differs or
        // because the option lay outside the measured area.
        throw new AssertionError("no option " + name);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void back(Activity from, Activity finished) {
        // The child screen must already have called finish(); a screen still open has no final
        // result to pass back.
        assertTrue(finished.isFinishing());
        // The result is passed back with the child's own starting intent, so from's
        // onActivityResult sees the request code it used when it started that child.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static void touch(View view, float y) {
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share a timestamp and x = 1, so the bar sees a tap at one point rather than
        // a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, y, 0));
    }

    private static List<String> names(MyStudentsActivity students) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = ((ListView) students.findViewById(R.id.lv_student)).getAdapter();
        // The null check covers the time before the first load; the empty list it then returns is
        // what openStudents waits on.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) names.add(((MyStudentEntity) adapter.getItem(i)).getName());
        return names;
    }
}
