/*
 * Tests releasing and commenting on homework under Robolectric, with uploads sent to the server
 * object's object store through UOSS. Before each test, the endpoint is pointed at that server,
 * storage, camera and audio permissions are granted, and a user is signed in; after each test, the
 * endpoint is reset to null. The release tests reach the release screen through the homework list
 * and lesson list, fill the picture, students and deadline through helpers, and check the saved
 * homework, its answer rows and the uploaded bytes. Results of the picker screens are delivered
 * with receiveResult rather than by running those screens.
 */
package com.solrolor.hopeartsschool.ui.homework;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.AppTestCase;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkContextActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkDianPingActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkSelectStudentActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.KeChengListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReleaseWorkActivity;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkListFragment;
import com.solrolor.hopeartsschool.utils.oss.UOSS;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeworkTest extends AppTestCase {

    /**
     * Written to the picked file, then compared with the bytes the object store holds.
     */
    private static final byte[] PICTURE = "a drawing".getBytes();

    @Before
    public void pointOssAtServer() throws Exception {
        // Drops the last character of the server URL before using it as the endpoint.
        UOSS.setEndpoint(server.url().substring(0, server.url().length() - 1));
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        signIn();
    }

    @After
    public void resetOss() {
        UOSS.setEndpoint(null);
    }

    @Test
    public void releaseWithAPictureForTwoStudentsUploadsItAndTheListShowsTheHomework() throws Exception {
        ReleaseWorkActivity release = releaseScreen();
        pickPicture(release);
        chooseStudents(release, "901", "902");
        pickDeadline(release);
        type(release, R.id.commentContentBox, "画一只猫");
        click(release, R.id.tv_right_text_button);
        waitFor(() -> "发布成功".equals(lastToast()));

        JsonObject saved = server.store().find("homeworks", "content", "画一只猫");
        assertEquals("701", saved.get("lesson_id").getAsString());
        // One answer row is saved for each chosen student.
        assertEquals(2, server.store().where("hw_answers", "homework_id", saved.get("id").getAsString()).size());
        String url = saved.getAsJsonArray("imgs").get(0).getAsString();
        // The part of the image URL after the fixed host prefix is the object key in the
        // xiwangchina bucket, and the object must hold PICTURE.
        assertArrayEquals(PICTURE, server.objects().get("xiwangchina", url.substring("http://homework-media.example/".length())));

        HomeWorkListActivity list = open(HomeWorkListActivity.class);
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        waitFor(() -> hasText(rows, "素描基础班 第5课"));
        assertTrue(hasText(rows, "素描基础班"));
    }

    @Test
    public void releaseWithoutPictureOrStudentsIsRefused() throws Exception {
        ReleaseWorkActivity release = releaseScreen();
        pickDeadline(release);
        click(release, R.id.tv_right_text_button);
        waitForToast("您还没有选择要上传的图片");

        pickPicture(release);
        click(release, R.id.tv_right_text_button);
        waitFor(() -> "请选择学生".equals(lastToast()));
        // Both refused releases leave the homework table at its two rows.
        assertEquals(2, server.store().table("homeworks").size());
    }

    @Test
    public void aFailedUploadSavesNoHomework() throws Exception {
        ReleaseWorkActivity release = releaseScreen();
        pickPicture(release);
        chooseStudents(release, "901");
        pickDeadline(release);
        // Removing the first bucket row makes the upload fail.
        server.store().table("oss_buckets").remove(0);
        click(release, R.id.tv_right_text_button);
        waitForToast("发布失败");
        settle();

        // A failed upload keeps the release screen open and saves no homework.
        assertFalse(release.isFinishing());
        assertEquals(2, server.store().table("homeworks").size());
    }

    @Test
    public void commentOnAHandedInAnswer() throws Exception {
        Activity context = open(HomeWorkContextActivity.class, extras("homeWorkId", "601", HomeWorkListFragment.Type.JinXing));
        waitFor(() -> "画一幅秋天的树".equals(text(context, R.id.home_work_title)));
        RecyclerView students = findRecycler(context, R.id.recyclerView);
        waitFor(() -> hasText(students, "赵小刚"));
        clickRow(students, "赵小刚");
        HomeWorkDianPingActivity dianPing = next(context, HomeWorkDianPingActivity.class);
        waitFor(() -> "我画了门口的银杏树".equals(text(dianPing, R.id.home_work_context)));
        type(dianPing, R.id.content, "颜色很漂亮");
        click(dianPing, R.id.commit);
        waitFor(() -> "点评成功".equals(lastToast()));

        JsonObject answer = server.store().find("hw_answers", "id", "501");
        // After a comment, the answer's status is 3 and its comment is saved.
        assertEquals("3", answer.get("status").getAsString());
        assertEquals("颜色很漂亮", answer.get("comment").getAsString());
    }

    /** The home screen's path: homework list → its right button → lessons → the first lesson. */
    private ReleaseWorkActivity releaseScreen() throws Exception {
        HomeWorkListActivity list = open(HomeWorkListActivity.class);
        click(list, R.id.tv_right_text_button);
        KeChengListActivity lessons = next(list, KeChengListActivity.class);
        RecyclerView rows = lessons.findViewById(R.id.swipe_target);
        waitFor(() -> hasText(rows, "素描基础班"));
        clickRow(rows, "素描基础班");
        return next(lessons, ReleaseWorkActivity.class);
    }

    private void pickPicture(ReleaseWorkActivity release) throws Exception {
        RecyclerView grid = release.findViewById(R.id.homeworkPhoto);
        layout(grid);
        // Taps the grid's last cell, which opens the picture-source popup.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // The popup is a private field, so it is read by reflection.
        java.lang.reflect.Field field = ReleaseWorkActivity.class.getDeclaredField("selectPicWindow");
        field.setAccessible(true);
        PopupWindow window = (PopupWindow) field.get(release);
        window.getContentView().findViewById(R.id.select_picture).performClick();
        Intent picker = shadowOf(release).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // nanoTime makes each call write a file with a new name.
        File file = new File(release.getCacheDir(), "cat" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PICTURE);
        }
        // Returns the file's URI as the picker's result.
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private void chooseStudents(ReleaseWorkActivity release, String... ids) throws Exception {
        click(release, R.id.selectStu);
        HomeWorkSelectStudentActivity select = next(release, HomeWorkSelectStudentActivity.class);
        waitFor(() -> select.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        // Delivers the ids as the select screen's result under "date", after waiting only for that
        // screen to show its content.
        shadowOf(release).receiveResult(new Intent(release, HomeWorkSelectStudentActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("date", new ArrayList<>(Arrays.asList(ids))));
        // The students button then shows the number of chosen ids.
        assertEquals(release.getString(R.string.stdent_count, "" + ids.length), text(release, R.id.selectStu));
    }

    private void pickDeadline(ReleaseWorkActivity release) {
        click(release, R.id.deadLine);
        // Confirms the picker's preset date, so the deadline text is no longer empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertFalse(text(release, R.id.deadLine).isEmpty());
    }

    private static android.os.Bundle extras(String key, String value, HomeWorkListFragment.Type type) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(key, value);
        bundle.putSerializable("type", type);
        return bundle;
    }

    private static RecyclerView findRecycler(Activity activity, int id) throws Exception {
        final RecyclerView[] found = new RecyclerView[1];
        // The one-element array lets the lambda store the view it finds.
        waitFor(() -> (found[0] = activity.findViewById(id)) != null);
        return found[0];
    }

    private static void layout(View view) {
        View root = view.getRootView();
        // Unlike CluesTest's layout, this always lays out the whole window, exactly 1080 by 1920.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static boolean hasText(RecyclerView rows, String text) {
        layout(rows);
        return row(rows, text) != null;
    }

    private static View row(View view, String text) {
        // Depth-first search for a TextView with exactly that text; visibility is not checked.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the row (the RecyclerView's child) holding the text. */
    private static void clickRow(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            if (row(child, text) != null) {
                // Clicks item_layout when the row has one, so the click reaches the view that
                // handles it, and otherwise the row itself.
                View clickable = child.findViewById(R.id.item_layout);
                (clickable != null ? clickable : child).performClick();
                // Runs what the click posted to the main looper before returning.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
