/*
 * Tests the main screen's data tab as the signed-in employee sees it. dataTab signs in, opens the
 * tab and waits until two figures show the first load is complete. choose reaches popups through
 * the window list, row and rowText wait for list rows to be bound, and next() follows each picker
 * screen. Results are checked against figures computed from the server's bi_records, which one
 * test extends to show the figures are read live.
 */
package com.solrolor.hopeartsschool.ui.homedata;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.AppTestCase;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.BuKeTeamActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.DailyBranchCampusSelectActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.DailyCampusSelectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's data tab, as the signed-in employee (2001, campuses 101 and 102) sees it.
 */
public class DataTabTest extends AppTestCase {

    /**
     * The revenue and renewal figures arrive from the same load, so waiting for both means the
     * whole tab has been filled.
     */
    private MainActivity dataTab() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_tab_data);
        waitFor(() -> "2500元".equals(text(main, R.id.revenue)) && "1".equals(text(main, R.id.xufeirenci)));
        return main;
    }

    /** Clicks one choice of the popup the screen opened last (the newest window holding it). */
    @SuppressWarnings("unchecked")
    static void choose(int choice) throws Exception {
        // WindowManagerGlobal.mViews holds the root view of every window added, popups included,
        // which findViewById on an activity can't reach; reflection is the only way in.
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = windows.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(windows);
        // Searching from the newest root backwards makes the popup opened last win; isShown skips
        // views whose window or parent is hidden.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(choice);
            if (view != null && view.isShown()) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Thrown when no window holds a shown view with this id.
        throw new AssertionError("no popup choice shown");
    }

    private static View row(Activity activity, int recycler, int position) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(recycler);
        // The adapter is filled when the response arrives, so the row has no view holder until
        // then.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Activity activity, int position, int id) throws Exception {
        return ((TextView) row(activity, R.id.swipe_target, position).findViewById(id)).getText().toString();
    }

    @Test
    public void dataTabShowsTheDaysFiguresAndAnotherCampusChangesThem() throws Exception {
        MainActivity main = dataTab();
        assertEquals("520元", text(main, R.id.classCount));
        assertEquals("3人", text(main, R.id.signCount));
        assertEquals("2", text(main, R.id.paidanliang));
        assertEquals("1", text(main, R.id.chengjiaoliang));
        assertEquals("1", text(main, R.id.yibuke));
        assertEquals("2", text(main, R.id.huifangliang));
        assertEquals("75%", text(main, R.id.chuqinlv));
        assertEquals("4", text(main, R.id.zaidurenshu));

        // 经营状况 → 选择校区 → 东城校区, leaving only 东城一分校 checked
        click(main, R.id.healthCheck);
        // The popups here share their choice ids, so the same id means different options on
        // different popups.
        choose(R.id.select_picture);
        DailyCampusSelectActivity campuses = next(main, DailyCampusSelectActivity.class);
        assertEquals("西城校区", rowText(campuses, 1, R.id.tvCampus));
        row(campuses, R.id.swipe_target, 0).performClick();
        DailyBranchCampusSelectActivity branches = next(campuses, DailyBranchCampusSelectActivity.class);
        assertEquals("东城二分校", rowText(branches, 1, R.id.tv_name));
        row(branches, R.id.swipe_target, 1).performClick();
        click(branches, R.id.tv_right_text_button);
        // A change in attendance is the sign that the figures reloaded for the one branch left
        // checked.
        waitFor(() -> "100%".equals(text(main, R.id.chuqinlv)));
        assertEquals("2", text(main, R.id.zaidurenshu));
        assertEquals("2.0", text(main, R.id.banjun));

        // the figures are the store's: a new enrolment today shows on the next load
        JsonObject enrolment = new JsonObject();
        // Today's date puts the record in the day's figures, and the enrolment kind counts it as a
        // sign-up.
        enrolment.addProperty("kind", "enrolment");
        enrolment.addProperty("day", 0);
        enrolment.addProperty("date", LocalDate.now().toString());
        enrolment.addProperty("employee_id", "2002");
        enrolment.addProperty("campus_id", "1012");
        enrolment.addProperty("student_name", "小雨");
        enrolment.addProperty("renew", "0");
        server.store().table("bi_records").add(enrolment);
        // A new MainActivity loads again from the store, and the sign-up count rises from 3 to 4.
        MainActivity again = open(MainActivity.class);
        click(again, R.id.tv_tab_data);
        waitFor(() -> "4人".equals(text(again, R.id.signCount)));
    }

    @Test
    public void teamMakeUpScreenListsTheTeamAndADateRangeChangesIt() throws Exception {
        MainActivity main = dataTab();
        click(main, R.id.geRenJiaoWu);
        choose(R.id.select_picture);
        // After this choice the briefing title and the pending and done make-up figures change.
        waitFor(() -> "2".equals(text(main, R.id.daibanliang)) && "0".equals(text(main, R.id.yibuke)));
        assertEquals("团队教务简报", text(main, R.id.geRenJiaoWu));

        click(main, R.id.yibukeView);
        BuKeTeamActivity team = next(main, BuKeTeamActivity.class);
        // Rows come back in the server's order, one per team member, each with their own counts.
        assertEquals("李明", rowText(team, 0, R.id.tv_name));
        assertEquals("待补课：1", rowText(team, 0, R.id.tvStudentCount));
        assertEquals("张丽", rowText(team, 1, R.id.tv_name));
        assertEquals("已补课：0", rowText(team, 1, R.id.tvClassCount));

        // 筛选 → 校区: 西城校区 (one branch), kept when a date range follows
        click(team, R.id.tv_right_text_button);
        choose(R.id.take_picture);
        DailyCampusSelectActivity campuses = next(team, DailyCampusSelectActivity.class);
        row(campuses, R.id.swipe_target, 1).performClick();
        click(next(campuses, DailyBranchCampusSelectActivity.class), R.id.tv_right_text_button);

        // 筛选 → 时间段: the last week
        click(team, R.id.tv_right_text_button);
        choose(R.id.select_picture);
        // The date option starts an activity for a result, which the test answers directly with
        // the last seven days.
        ShadowActivity.IntentForResult picker = shadowOf(team).getNextStartedActivityForResult();
        Intent range = new Intent()
                .putExtra("start", LocalDate.now().minusDays(7).toString())
                .putExtra("end", LocalDate.now().toString());
        shadowOf(team).receiveResult(picker.intent, Activity.RESULT_OK, range);
        // The second row's done count becomes 1 and its branch is still the one picked earlier, so
        // the campus filter held when the date range changed.
        waitFor(() -> "已补课：1".equals(rowText(team, 1, R.id.tvClassCount)));
        assertEquals("已补课：0", rowText(team, 0, R.id.tvClassCount));
        assertEquals("所属分校：西城一分校", rowText(team, 1, R.id.tvLocation));
    }
}
