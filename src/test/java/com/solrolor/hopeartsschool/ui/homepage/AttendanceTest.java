/*
 * Drives the attendance screens end to end under Robolectric. Each test signs in, opens an
 * attendance calendar, picks a day of the current month and a class, acts on the screen that
 * follows, and then checks the rows the test server's store holds. Day cells are found by walking
 * the calendar's view tree and reading each cell's MonthCellDescriptor. Text is located by prefix
 * on shown TextViews, and the click goes to the nearest ancestor that has a listener. A screen
 * started for a result only gets that result when the test hands it back through its shadow, so
 * each hand-off must follow the child screen's finish.
 */
package com.solrolor.hopeartsschool.ui.homepage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.AppTestCase;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.homepage.activity.AttendanceActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ClassSwitchRecordActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.StudentAttendActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SwitchClassActivity;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.CalendarCellView;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.MonthCellDescriptor;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttendanceTest extends AppTestCase {

    @Test
    public void studentIsSignedInForALessonOfTheChosenDay() throws Exception {
        signIn();
        // With type "1" a class tap opens StudentAttendActivity; the last test shows that with "2"
        // the same tap is checked as the origin of a switch instead.
        AttendanceActivity attendance = attendance("1");
        // lesson days of this month are marked, others not
        waitFor(() -> cell(attendance, 3).isActivated());
        assertTrue(cell(attendance, 10).isActivated() && cell(attendance, 17).isActivated());
        assertFalse(cell(attendance, 4).isActivated());

        pickDay(attendance, 10);
        clickText(attendance, "少儿素描A班");
        // next takes the activity the class tap started; the student rows in it fill in later,
        // hence the wait for a name before clicking it.
        StudentAttendActivity students = next(attendance, StudentAttendActivity.class);
        waitFor(() -> find(students.getWindow().getDecorView(), "安然") != null);
        clickText(students, "安然");
        // "1/3" reads as one chosen out of the lesson's three students.
        assertEquals("已选择: 1/3", text(students, R.id.attendanceCount));
        click(students, R.id.attendanceCommit);
        // The commit opens a PopupWindow rather than a dialog, so it is reached through the
        // application shadow's latest popup, and its finish-confirm button submits.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), R.id.tv_finish_confirm);
        waitFor(students::isFinishing);
        // Lesson 8002 is the day-10 class A lesson, so status "2" for student 8101 is the record
        // this commit wrote.
        assertEquals("2", record("8002", "8101").get("status").getAsString());

        // The calendar started the student screen for a result; handing that same intent back with
        // RESULT_OK makes it reload, after which the unmarked count reads two.
        shadowOf(attendance).receiveResult(shadowOf(attendance).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(() -> find(attendance.getWindow().getDecorView(), "未考勤：2人") != null);

        // 同步 marks the chosen day's lessons synced, not a lesson of the same class on another day
        click(attendance, R.id.tv_sync);
        waitForToast("同步成功");
        // 8002 and 8003 are both day-10 lessons; 8001 is class A's day-3 lesson and must stay
        // unsynced.
        assertTrue(synced("8002") && synced("8003"));
        assertFalse(synced("8001"));
    }

    @Test
    public void alreadySignedStudentShowsItsStateAndIsMarkedAbsentInPlace() throws Exception {
        signIn();
        AttendanceActivity attendance = attendance("1");
        pickDay(attendance, 3);
        clickText(attendance, "少儿素描A班");
        StudentAttendActivity students = next(attendance, StudentAttendActivity.class);
        waitFor(() -> find(students.getWindow().getDecorView(), "白雪") != null);
        // The name TextView sits three levels below the row, so three getParent calls give the
        // whole row whose three state labels are checked.
        View row = (View) find(students.getWindow().getDecorView(), "白雪").getParent().getParent().getParent();
        assertTrue(find(row, "出勤") != null && find(row, "已确认") != null && find(row, "已刷卡") != null);

        // a call to the parent is recorded against the student once it ends
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.student_phone).performClick();
        // The phone icon opens a confirm dialog; its right button places the call.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) students.getSystemService(Context.TELEPHONY_SERVICE));
        // Setting off-hook then idle on the shadow TelephonyManager plays a call that started and
        // ended; the note for student 8102 is only awaited after that.
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        waitFor(() -> server.store().find("student_notes", "student_id", "8102") != null);

        clickText(students, "白雪");
        click(students, R.id.tv_truancy);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), R.id.tv_finish_confirm);
        waitFor(students::isFinishing);
        // Status "3" for the same lesson and student, together with a single record for lesson
        // 8001, shows the earlier record was rewritten rather than a second one appended.
        assertEquals("3", record("8001", "8102").get("status").getAsString());
        assertEquals(1, server.store().where("attend_records", "lesson_id", "8001").size());
    }

    @Test
    public void studentIsSwitchedToAnotherLessonAndTheSwitchCancelled() throws Exception {
        signIn();
        ClassSwitchRecordActivity records = open(ClassSwitchRecordActivity.class);
        settle();
        click(records, R.id.tv_to_switch);
        // The records screen starts an AttendanceActivity that acts as the origin calendar of the
        // switch.
        AttendanceActivity origin = next(records, AttendanceActivity.class);
        pickDay(origin, 10);
        clickText(origin, "少儿素描A班");
        // The switch screen is started after an asynchronous step, so waitForNext waits for the
        // start before taking it.
        SwitchClassActivity switchClass = waitForNext(origin, SwitchClassActivity.class);
        waitFor(() -> find(switchClass.getWindow().getDecorView(), "安然") != null);
        click(switchClass, R.id.ll_select_all);

        click(switchClass, R.id.tv_select_course);
        // The course picker is another AttendanceActivity; choosing class B on day 10 finishes it
        // with a result that names the target lesson.
        AttendanceActivity target = next(switchClass, AttendanceActivity.class);
        pickDay(target, 10);
        clickText(target, "少儿素描B班");
        waitFor(target::isFinishing);
        // The target's result intent goes back to the switch screen under result code 16 so the
        // switch knows its target before tv_switch is tapped.
        shadowOf(switchClass).receiveResult(shadowOf(switchClass).getNextStartedActivityForResult().intent,
                16, shadowOf(target).getResultIntent());
        click(switchClass, R.id.tv_switch);
        waitForToast("调课成功");
        // All three students of 8002 now sit in 8003 and 8002 is empty; the origin calendar has
        // been finished as well.
        assertTrue(ids("8003").containsAll(Arrays.asList("8101", "8102", "8103")) && ids("8002").isEmpty());
        assertTrue(origin.isFinishing());

        waitFor(() -> find(records.getWindow().getDecorView(), "调课学员：安然") != null);
        clickText(records, "取消调课");
        waitFor(() -> find(records.getWindow().getDecorView(), "已取消") != null
                && find(records.getWindow().getDecorView(), "已取消").isShown());
        // Cancelling leaves the switch row in place and sets its is_usable to "2".
        assertEquals("2", server.store().table("attend_switches").get(0).getAsJsonObject().get("is_usable").getAsString());
        // The three students are back in 8002, and 8003 is down to the two it held before the
        // switch.
        assertTrue(ids("8002").containsAll(Arrays.asList("8101", "8102", "8103")) && ids("8003").size() == 2);
    }

    @Test
    public void lessonWithAttendanceTakenIsRefusedForASwitch() throws Exception {
        signIn();
        AttendanceActivity origin = attendance("2");
        pickDay(origin, 3);
        clickText(origin, "少儿素描A班");
        waitForToast("该课程已考勤，不能调课");
        // Draining every started intent checks that none of them, whatever else the tap opened,
        // was the switch screen.
        for (Intent started; (started = shadowOf(origin).getNextStartedActivity()) != null; ) {
            assertNotEquals(SwitchClassActivity.class.getName(), started.getComponent().getClassName());
        }
        // The refusal writes no switch row at all.
        assertEquals(0, server.store().table("attend_switches").size());
    }

    // helpers

    private AttendanceActivity attendance(String type) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("type", type);
        AttendanceActivity activity = open(AttendanceActivity.class, extras);
        settle();
        return activity;
    }

    /** Clicks the calendar's day of this month and waits for that day's lessons. */
    private void pickDay(AttendanceActivity activity, int day) throws Exception {
        // cell stays null until the calendar has built this month's grid, so clicking must wait
        // for it.
        waitFor(() -> cell(activity, day) != null);
        cell(activity, day).performClick();
        // Every lesson name in the seed data starts with "少儿素描", so this prefix match appears once
        // the chosen day's lessons are listed.
        waitFor(() -> find(activity.getWindow().getDecorView(), "少儿素描") != null);
    }

    /**
     * Returns the shown cell whose descriptor lies in the current month and has the given day of
     * month, or null. isCurrentMonth rules out grid cells that spill over from a neighbouring
     * month, such as a next-month "3" at the end of the grid. The month is compared with today's,
     * so a day means that day of the month the test runs in.
     */
    private static CalendarCellView cell(Activity activity, int day) {
        List<View> all = new ArrayList<>();
        collect(activity.findViewById(R.id.calendarContainer), all);
        Calendar now = Calendar.getInstance();
        for (View v : all) {
            if (!(v instanceof CalendarCellView) || !v.isShown()) continue;
            MonthCellDescriptor d = (MonthCellDescriptor) v.getTag();
            Calendar c = Calendar.getInstance();
            c.setTime(d.getDate());
            if (d.isCurrentMonth() && c.get(Calendar.MONTH) == now.get(Calendar.MONTH) && c.get(Calendar.DAY_OF_MONTH) == day) {
                return (CalendarCellView) v;
            }
        }
        return null;
    }

    /**
     * Pre-order, depth first: the root is added before its children, so search callers meet outer
     * views first.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * First shown TextView in pre-order whose text starts with the given text, or null. A prefix
     * lets "少儿素描" match any class name and "调课学员：安然" match a longer line.
     */
    private static TextView find(View root, String text) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text) && v.isShown()) return (TextView) v;
        }
        return null;
    }

    /** Clicks the nearest clickable view around the text. */
    private static void clickText(Activity activity, String text) throws Exception {
        View v = find(activity.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The text is often a child of the view that holds the listener, so the loop climbs
        // parents until one has a click listener.
        v.performClick();
        settle();
    }

    private static void click(PopupWindow popup, int id) throws Exception {
        // A popup's views are not in the activity window, so the button is looked up from the
        // popup's own content view.
        popup.getContentView().findViewById(id).performClick();
        settle();
    }

    private static <T extends Activity> T waitForNext(Activity from, Class<T> type) throws Exception {
        // peekNextStartedActivity leaves the intent queued, so next can still take it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    private JsonObject record(String lessonId, String studentId) {
        // Scans the lesson's records for the student; null when the student has none.
        for (JsonObject r : server.store().where("attend_records", "lesson_id", lessonId)) {
            if (r.get("student_id").getAsString().equals(studentId)) return r;
        }
        return null;
    }

    private boolean synced(String lessonId) {
        // Only the presence of the "synced" key counts, whatever its value.
        return server.store().find("attend_lessons", "id", lessonId).has("synced");
    }

    private List<String> ids(String lessonId) {
        List<String> ids = new ArrayList<>();
        // The lesson's student_ids are read as strings in stored order.
        for (JsonElement e : server.store().find("attend_lessons", "id", lessonId).getAsJsonArray("student_ids")) ids.add(e.getAsString());
        return ids;
    }
}
