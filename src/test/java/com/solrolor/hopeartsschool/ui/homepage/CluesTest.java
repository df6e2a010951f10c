/*
 * Tests the clue (resource) screens under Robolectric: entering a clue, recording a contact,
 * refusing empty required fields, picker rows, filter and search, the overview counts, and
 * reopening the audition filter. The tests reach views by walking laid-out view trees, using
 * private helpers that measure views at 1080 px wide. Results of finished screens are handed back
 * by hand with back, because Robolectric does not deliver them on its own. Each flow's outcome is
 * also checked against the rows the server object stores.
 */
package com.solrolor.hopeartsschool.ui.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.AppTestCase;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.homepage.activity.AddConnectRecordActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.AuditionClassActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.AuditionLessonFilterActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.CrmFilterActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceDetailActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceInputActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceManageActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SearchActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CluesTest extends AppTestCase {

    @Test
    public void enterAClueThenRecordAContactShownOnItsDetail() throws Exception {
        signIn();
        ResourceInputActivity input = openInput();
        fill(input, "赵一一", "13822223333");
        save(input);
        waitFor(input::isFinishing);
        JsonObject clue = server.store().find("clues", "student_name", "赵一一");
        // The new clue is saved with liabler 2001, and the guardian's phone becomes its first
        // parent's phone.
        assertEquals("2001", clue.get("liabler").getAsString());
        assertEquals("13822223333", clue.getAsJsonArray("parents").get(0).getAsJsonObject().get("phone").getAsString());

        // The list opened with type "7" must show the new clue.
        ResourceListActivity list = openList("7");
        waitFor(() -> rows(list).contains("赵一一"));
        row(list, "赵一一").performClick();
        ResourceDetailActivity detail = next(list, ResourceDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_name).equals("赵一一"));

        click(detail, R.id.iv_add_record);
        AddConnectRecordActivity record = next(detail, AddConnectRecordActivity.class);
        type(record, R.id.et_content, "家长同意周六来试听");
        click(record, R.id.tv_right_text_button);
        waitFor(record::isFinishing);
        assertEquals("家长同意周六来试听", server.store().find("clue_records", "clue_id", clue.get("id").getAsString()).get("content").getAsString());

        // The detail is opened again from the same list, so that it loads the record just saved.
        row(list, "赵一一").performClick();
        ResourceDetailActivity again = next(list, ResourceDetailActivity.class);
        // The "沟通记录" tab appears only after the detail has loaded.
        waitFor(() -> find(again.getWindow().getDecorView(), "沟通记录") != null);
        find(again.getWindow().getDecorView(), "沟通记录").performClick();
        waitFor(() -> find(again.getWindow().getDecorView(), "沟通内容:家长同意周六来试听") != null);
    }

    @Test
    public void requiredFieldsLeftEmptyAreRefused() throws Exception {
        signIn();
        ResourceInputActivity input = openInput();
        fill(input, "", "13822223333");
        save(input);
        waitFor(() -> "请填写学生姓名".equals(lastToast()));
        assertFalse(input.isFinishing());
        // A refused save leaves the clue table at its four rows.
        assertEquals(4, server.store().table("clues").size());

        Bundle extras = new Bundle();
        extras.putString("id", "1");
        AddConnectRecordActivity record = open(AddConnectRecordActivity.class, extras);
        click(record, R.id.tv_right_text_button);
        waitFor(() -> "请填写沟通内容".equals(lastToast()));
        assertFalse(record.isFinishing());
        // A refused record leaves clue 1 with its one existing record.
        assertEquals(1, server.store().where("clue_records", "clue_id", "1").size());
    }

    @Test
    public void aTapOnAPickerRowsValueOpensItsPicker() throws Exception {
        signIn();
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        AddConnectRecordActivity record = open(AddConnectRecordActivity.class, extras);
        // it_audition_class is a picker row; the tap goes to the value field, which must pass it
        // on to the row's listener.
        ItemNameInfoView row = record.findViewById(R.id.it_audition_class);
        layout(row);
        View value = row.getValue();
        // x and y are in the row's coordinates, at the centre of the value field.
        float x = value.getLeft() + value.getWidth() / 2f, y = value.getHeight() / 2f;
        while (shadowOf(record).getNextStartedActivity() != null) ;
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click, which the view posts to the main looper after the up event.
        shadowOf(Looper.getMainLooper()).idle();
        next(record, AuditionClassActivity.class);
    }

    @Test
    public void filterAndSearchNarrowTheListDownToNothing() throws Exception {
        signIn();
        ResourceListActivity list = openList("12");
        // Before any filter, this list type shows four clues.
        waitFor(() -> rows(list).size() == 4);

        click(list, R.id.iv_right_img_button1);
        CrmFilterActivity filter = next(list, CrmFilterActivity.class);
        RecyclerView statuses = filter.findViewById(R.id.rv_status);
        waitFor(() -> statuses.getAdapter().getItemCount() > 0);
        pick(statuses, "待跟进");
        click(filter, R.id.confirmFilter);
        // Hands the filter's result back to the list, which then reloads.
        back(list, filter);
        waitFor(() -> rows(list).size() == 2);
        // Sorted, because this test does not fix the list's order.
        assertEquals(Arrays.asList("王浩然", "陈可欣"), sorted(rows(list)));

        search(list, "陈");
        waitFor(() -> rows(list).equals(Collections.singletonList("陈可欣")));

        search(list, "没有这个人");
        RecycleviewEmptypage page = list.findViewById(R.id.recycleEmptypage);
        // A search that matches nothing shows the empty page and no rows.
        waitFor(() -> page.getEmptyPage().getVisibility() == View.VISIBLE);
        assertTrue(rows(list).isEmpty());
    }

    @Test
    public void theOverviewCountsCluesByWhoIsInChargeAndOpensEachList() throws Exception {
        signIn();
        ResourceManageActivity manage = open(ResourceManageActivity.class);
        LinearLayout groups = manage.findViewById(R.id.ll_resource);
        // The overview is filled asynchronously; it has two groups once loaded.
        waitFor(() -> groups.getChildCount() == 2);
        assertEquals("2", count(groups, "我的线索"));
        assertEquals("1", count(groups, "待联系"));
        assertEquals("4", count(groups, "全部线索"));
        assertEquals("1", count(groups, "待分配"));

        // Drains the activities already started (such as the main screen), so next sees only the
        // list opened below.
        while (shadowOf(manage).getNextStartedActivity() != null) {
            // the main screen the sign-in opened
        }
        ((View) find(groups, "待分配").getParent().getParent()).performClick();
        ResourceListActivity unassigned = next(manage, ResourceListActivity.class);
        waitFor(() -> rows(unassigned).equals(Collections.singletonList("陈可欣")));
    }

    @Test
    public void theAuditionFilterReopenedAfterAConfirmTakesAnotherCampus() throws Exception {
        signIn();
        AuditionClassActivity classes = open(AuditionClassActivity.class);
        click(classes, R.id.iv_right_img_button1);
        AuditionLessonFilterActivity filter = next(classes, AuditionLessonFilterActivity.class);
        RecyclerView campuses = filter.findViewById(R.id.rv_campus);
        waitFor(() -> campuses.getAdapter().getItemCount() > 1);
        click(filter, R.id.confirmFilter);
        back(classes, filter);

        click(classes, R.id.iv_right_img_button1);
        AuditionLessonFilterActivity again = next(classes, AuditionLessonFilterActivity.class);
        RecyclerView restored = again.findViewById(R.id.rv_campus);
        layout(restored);
        restored.getChildAt(1).performClick();
        click(again, R.id.confirmFilter);
        back(classes, again);
        // The selection is kept in the static campusList, so after the second confirm the selected
        // id is the second campus's id.
        assertEquals(AuditionLessonFilterActivity.campusList.get(1).getId(),
                CrmFilterAdapter.getSelectId(AuditionLessonFilterActivity.campusList));
    }

    // ---- helpers

    private static ResourceInputActivity openInput() {
        Bundle extras = new Bundle();
        extras.putSerializable("result", null);
        return open(ResourceInputActivity.class, extras);
    }

    private static void fill(ResourceInputActivity input, String name, String phone) {
        ((ItemNameInfoView) input.findViewById(R.id.name)).getValue().setText(name);
        // Fills the first guardian block in parentAdd.
        View guardian = ((LinearLayout) input.findViewById(R.id.parentAdd)).getChildAt(0);
        ((ItemNameInfoView) guardian.findViewById(R.id.parentName)).getValue().setText("赵刚");
        ((ItemNameInfoView) guardian.findViewById(R.id.parentPhone)).getValue().setText(phone);
    }

    /** Taps save and confirms the dialog. */
    private static void save(ResourceInputActivity input) {
        click(input, R.id.tv_right_text_button);
        // The right button of the confirmation dialog performs the save.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
    }

    private static ResourceListActivity openList(String type) {
        Bundle extras = new Bundle();
        extras.putString("title", "线索");
        extras.putString("type", type);
        return open(ResourceListActivity.class, extras);
    }

    private static void search(ResourceListActivity list, String text) {
        click(list, R.id.iv_right_img_button2);
        SearchActivity search = next(list, SearchActivity.class);
        type(search, R.id.searchContent, text);
        click(search, R.id.ll_search_message);
        back(list, search);
    }

    private static List<String> rows(Activity list) {
        // Reads only the rows the RecyclerView has created after layout, so rows beyond a height
        // of 1920 px are not listed.
        RecyclerView recycler = ((RecycleviewEmptypage) list.findViewById(R.id.recycleEmptypage)).getRecyclerView();
        layout(recycler);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static View row(Activity list, String name) {
        RecyclerView recycler = ((RecycleviewEmptypage) list.findViewById(R.id.recycleEmptypage)).getRecyclerView();
        layout(recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            if (((TextView) child.findViewById(R.id.tv_name)).getText().toString().equals(name)) return child;
        }
        throw new AssertionError("no row " + name);
    }

    private static void pick(RecyclerView recycler, String name) {
        layout(recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            // Options are matched by their tv_filter_name text; the first match is clicked.
            if (((TextView) child.findViewById(R.id.tv_filter_name)).getText().toString().equals(name)) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + name);
    }

    /** The number shown beside the overview entry of that name. */
    private static String count(ViewGroup groups, String name) {
        // Goes up two levels from the label to the entry, then reads its crm_module_people count.
        View entry = (View) find(groups, name).getParent().getParent();
        return ((TextView) entry.findViewById(R.id.crm_module_people)).getText().toString();
    }

    /** The shown TextView with exactly that text, after laying the tree out; null if none. */
    private static TextView find(View root, String text) {
        // Called for every node as the search descends; layout skips nodes that already have a
        // size.
        layout(root);
        // Depth-first, in child order: the first shown TextView whose text is equal returns, and a
        // hidden one is passed over.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void layout(View view) {
        // Skips views that are already attached and sized; otherwise it measures at exactly 1080
        // px wide and at most 1920 px high.
        if (view.getParent() instanceof View && view.getWidth() > 0) return;
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private static List<String> sorted(List<String> list) {
        // Sorts in place and returns the same list.
        Collections.sort(list);
        return list;
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void back(Activity from, Activity finished) {
        // Only a finishing screen can have its result handed back.
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
