/*
 * Runs the approval screens for refunds, suspensions and transfers against the server's store. A
 * decision made on a details screen must change the stored row, take it off the pending list and
 * put it on the record list with the matching badge. The other tests cover refusal reasons
 * rejected by the screen and by the server, a request already decided in the store, and an empty
 * pending list. The helpers lay each list out in a tall frame so that every row gets a view to
 * read.
 */
package com.solrolor.hopeartsschool.ui.homepage;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.AppTestCase;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReturnPremiumActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReturnPremiumDatailsActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReturnPremiumRecordActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SwitchSchoolActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.TerminateClassActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.TerminateClassDatailsActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.TerminateClassRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApprovalsTest extends AppTestCase {

    @Test
    public void refundIsAgreedAndSuspensionRefusedIntoTheirRecords() throws Exception {
        signIn();
        ReturnPremiumActivity refunds = open(ReturnPremiumActivity.class);
        // The pending list holds both students in the server's order.
        waitFor(() -> names(refunds).equals(Arrays.asList("张小明", "李思思")));
        clickRow(refunds, "张小明");
        ReturnPremiumDatailsActivity refund = next(refunds, ReturnPremiumDatailsActivity.class);
        waitFor(() -> visible(refund, R.id.ctrlView));
        click(refund, R.id.agree);
        waitFor(() -> "同意".equals(text(refund, R.id.operat2)));
        assertTrue(!visible(refund, R.id.ctrlView));
        // Agreeing sets the refund's apply_status to 2 and hides the decision buttons.
        assertEquals(2, row("refunds", "refund_id", "501").get("apply_status").getAsInt());
        waitFor(() -> names(refunds).equals(Arrays.asList("李思思")));
        click(refunds, R.id.tv_right_text_button);
        ReturnPremiumRecordActivity refundRecord = next(refunds, ReturnPremiumRecordActivity.class);
        waitFor(() -> names(refundRecord).equals(Arrays.asList("张小明", "王浩")));
        // The record list's first row shows the agreed badge.
        assertEquals(R.mipmap.return_tongyi, badge(refundRecord, 0));

        TerminateClassActivity suspensions = open(TerminateClassActivity.class);
        waitFor(() -> names(suspensions).equals(Arrays.asList("陈晨", "刘洋")));
        clickRow(suspensions, "陈晨");
        TerminateClassDatailsActivity suspension = next(suspensions, TerminateClassDatailsActivity.class);
        waitFor(() -> visible(suspension, R.id.ctrlView));
        refuseWith(suspension, "课程进度不宜停课");
        waitFor(() -> "驳回".equals(text(suspension, R.id.operat2)));
        // Suspension rows are keyed by applie_id and hold status and reject_reason, unlike refund
        // rows.
        JsonObject stored = row("suspensions", "applie_id", "601");
        assertEquals(3, stored.get("status").getAsInt());
        assertEquals("课程进度不宜停课", stored.get("reject_reason").getAsString());
        waitFor(() -> names(suspensions).equals(Arrays.asList("刘洋")));
        click(suspensions, R.id.tv_right_text_button);
        TerminateClassRecordActivity suspensionRecord = next(suspensions, TerminateClassRecordActivity.class);
        waitFor(() -> names(suspensionRecord).equals(Arrays.asList("陈晨", "周周")));
        assertEquals(R.mipmap.return_bohui, badge(suspensionRecord, 0));

        SwitchSchoolActivity transfers = open(SwitchSchoolActivity.class);
        waitFor(() -> names(transfers).equals(Arrays.asList("孙悦", "吴迪")));
    }

    @Test
    public void refusalWithoutAReasonIsNotTaken() throws Exception {
        signIn();
        // The details screen is opened directly with its extras instead of from a list row.
        TerminateClassDatailsActivity suspension = open(TerminateClassDatailsActivity.class, details("602"));
        waitFor(() -> visible(suspension, R.id.ctrlView));
        refuseWith(suspension, "");
        waitForToast("请输入驳回信息");
        // blanks pass the screen's check and are sent trimmed: the server refuses them
        refuseWith(suspension, "   ");
        waitForToast("请填写驳回原因");
        // Neither refusal changed the row: its status is still 1 and the buttons are still shown.
        assertEquals(1, row("suspensions", "applie_id", "602").get("status").getAsInt());
        assertTrue(visible(suspension, R.id.ctrlView));
    }

    @Test
    public void decisionOnARequestDecidedMeanwhileIsRefused() throws Exception {
        signIn();
        ReturnPremiumDatailsActivity refund = open(ReturnPremiumDatailsActivity.class, details("502"));
        waitFor(() -> visible(refund, R.id.ctrlView));
        // The store is changed after the screen loaded, so the server sees the request as already
        // decided when the agreement arrives.
        row("refunds", "refund_id", "502").addProperty("apply_status", 3);
        click(refund, R.id.agree);
        waitFor(() -> "该申请已审批".equals(lastToast()));
        // The server left the stored status as the test set it.
        assertEquals(3, row("refunds", "refund_id", "502").get("apply_status").getAsInt());
        assertTrue(visible(refund, R.id.ctrlView));
    }

    @Test
    public void noPendingSuspensionShowsTheEmptyPage() throws Exception {
        signIn();
        // Rows are removed through the iterator; removing them inside a for-each loop would throw
        // ConcurrentModificationException.
        for (Iterator<JsonElement> it = server.store().table("suspensions").iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("status").getAsInt() == 1) it.remove();
        }
        TerminateClassActivity suspensions = open(TerminateClassActivity.class);
        waitFor(() -> visible(suspensions, R.id.emptyPage));
        assertEquals("暂无数据", text(suspensions, R.id.emptyText));
        assertEquals(0, names(suspensions).size());
    }

    private JsonObject row(String table, String field, String id) {
        return server.store().find(table, field, id);
    }

    /**
     * The extras the details screens read: a title, the request id, and a boolean under "key".
     */
    private static Bundle details(String id) {
        Bundle extras = new Bundle();
        extras.putString("title", "学员");
        extras.putString("id", id);
        extras.putBoolean("key", true);
        return extras;
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Presses 驳回, types the reason into the dialog and confirms. */
    private static void refuseWith(Activity activity, String reason) {
        click(activity, R.id.refused);
        // The refusal dialog is the latest one shown, and is expected to be an AlertDialog from
        // the support library.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's text field is found by walking its view tree rather than by id.
        editText(dialog.getWindow().getDecorView()).setText(reason);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search: returns the first EditText in child order, or null when there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.swipe_target);
    }

    /** The students' names on the list's rows, in order. */
    private static List<String> names(Activity activity) {
        RecyclerView list = list(activity);
        // Exact specs of 1080 by 10000 give the RecyclerView room to create a child for every row,
        // since getChildCount only counts the rows laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) names.add(text(list.getChildAt(i), R.id.tv_name));
        return names;
    }

    private static void clickRow(Activity activity, String name) {
        RecyclerView list = list(activity);
        // The name must appear on a row; its index in names() picks the child to click.
        list.getChildAt(names(activity).indexOf(name)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The status badge drawn on the row. */
    private static int badge(Activity activity, int position) {
        // Called only for its layout, so that the row at this position has a view.
        names(activity);
        View status = list(activity).getChildAt(position).findViewById(R.id.returnStatus);
        // getCreatedFromResId gives the resource id the background drawable was loaded from, which
        // the tests compare with the mipmap ids.
        return shadowOf(status.getBackground()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
