/*
 * Checks uploading a framed photo for a student from the student list, viewing that work,
 * commenting on it, and that a storage failure saves nothing. Before each test the object-storage
 * client's endpoint is pointed at the test server; afterwards it is cleared, because the setting
 * is static and would otherwise reach other tests. The upload path runs from the row's upload
 * button through a popup, an album pick whose result is supplied by hand, and a frame choice
 * screen, to the upload screen. Outcomes are read from the server's tables and object store.
 */
package com.solrolor.hopeartsschool.ui.homepage;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.AppTestCase;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.homepage.activity.ArtCollectionActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ArtCommentActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ArtUploadActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MyStudentsActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SelectPhotoBgActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ArtCollectAdapter;
import com.solrolor.hopeartsschool.utils.oss.UOSS;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StudentWorksTest extends AppTestCase {

    /**
     * works() filters on this id, while rowView always uses adapter position 0, so the two agree
     * only while this student is the first row.
     */
    private static final String STUDENT = "5001"; // 安琪, first in the list, no works yet

    @Before
    public void pointOssAtServer() {
        // The server URL's last character is dropped, so a URL ending in '/' reaches UOSS without
        // it.
        UOSS.setEndpoint(server.url().substring(0, server.url().length() - 1));
    }

    @After
    public void resetOss() {
        UOSS.setEndpoint(null);
    }

    @Test
    public void aFramedPhotoUploadedForAStudentShowsInTheCollectionAndTakesAComment() throws Exception {
        MyStudentsActivity students = openStudents();
        ArtUploadActivity upload = pickPhotoAndFrame(students);
        type(upload, R.id.commentContentBox, "第一幅水彩");
        click(upload, R.id.tv_right_text_button);
        // Both conditions are awaited: the saved row on the server and the row's count text after
        // the list refreshes.
        waitFor(() -> works().size() == 1 && "作品数:1".equals(rowText(students, R.id.tv_art_count)));
        JsonObject work = works().get(0);
        assertEquals("1", work.get("mode").getAsString());
        assertEquals("第一幅水彩", work.get("content").getAsString());
        List<JsonObject> photos = server.store().where("work_contents", "student_work_id", work.get("id").getAsString());
        assertEquals(1, photos.size());
        String path = photos.get(0).get("file_path").getAsString();
        // file_path is a full URL on the bucket host. Removing that prefix leaves the object key,
        // and the object stored under it in demo-bucket must hold some bytes.
        assertTrue(server.objects().get("demo-bucket", path.substring("http://demo-bucket.oss.example/".length())).length > 0);

        // rowView inflates a fresh row from the adapter, so this click runs the listener the
        // adapter attaches to position 0.
        rowView(students, R.id.tv_art_view).performClick();
        ArtCommentActivity comment = next(students, ArtCommentActivity.class);
        waitFor(() -> !text(comment, R.id.tvDate).isEmpty());
        // The screen shows the date exactly as upload_date is stored, with no reformatting.
        assertEquals(work.get("upload_date").getAsString(), text(comment, R.id.tvDate));

        type(comment, R.id.editComment, "构图很好");
        click(comment, R.id.tvCommit);
        RecyclerView comments = comment.findViewById(R.id.recyclerView);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        JsonObject saved = server.store().find("work_comments", "student_work_id", work.get("id").getAsString());
        assertEquals("构图很好", saved.get("content").getAsString());
        assertEquals("评论成功", lastToast());
        // After a successful comment the input box is cleared.
        assertEquals("", text(comment, R.id.editComment));

        click(comment, R.id.tv_right_text_button);
        ArtCollectionActivity collection = next(comment, ArtCollectionActivity.class);
        RecyclerView grid = collection.findViewById(R.id.swipe_target);
        // The grid's adapter reports two items, and the first entry of its list must carry the
        // uploaded file path.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(path, ((ArtCollectAdapter) grid.getAdapter()).getMyLiveList().get(0).content_work.get(0).file_path);
    }

    @Test
    public void aFailedUploadSavesNoWorkAndKeepsTheScreen() throws Exception {
        MyStudentsActivity students = openStudents();
        ArtUploadActivity upload = pickPhotoAndFrame(students);
        // With the bucket's row removed, the object store rejects the upload; the toast repeats
        // the store's error message as it was received.
        server.store().table("oss_buckets").remove(server.store().find("oss_buckets", "name", "demo-bucket"));
        click(upload, R.id.tv_right_text_button);
        waitFor(() -> "The specified bucket does not exist.".equals(lastToast()));
        assertTrue(works().isEmpty());
        // The upload screen stays open after the failure, so the user can try again.
        assertTrue(!upload.isFinishing());
    }

    private MyStudentsActivity openStudents() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Storage and camera permissions are granted up front, so the upload popup and album pick
        // are not held up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MyStudentsActivity students = open(MyStudentsActivity.class);
        ListView list = students.findViewById(R.id.lv_student);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return students;
    }

    /** Upload on the first student's row, a photo from the album, the first frame on the shelf after the photo itself. */
    private ArtUploadActivity pickPhotoAndFrame(MyStudentsActivity students) throws Exception {
        rowView(students, R.id.tvUplad).performClick();
        // The popup is not reachable from the activity, so the application's most recently shown
        // popup is used.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(R.id.select_picture).performClick();
        Intent picker = shadowOf(students).getNextStartedActivityForResult().intent;
        // The album result is delivered by hand with a file URI pointing to a real JPEG in the
        // cache directory.
        shadowOf(students).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(students))));

        SelectPhotoBgActivity frames = next(students, SelectPhotoBgActivity.class);
        RecyclerView list = frames.findViewById(R.id.campus);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The frame list is measured and laid out at 1080 by 300 so that child views exist;
        // without it getChildAt(1) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.getChildAt(1).performClick();
        click(frames, R.id.next);
        return next(frames, ArtUploadActivity.class);
    }

    private static File photo(Activity activity) throws Exception {
        // The jpg extension is registered as image/jpeg so the picked file is recognised as an
        // image by its name.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        File file = new File(activity.getCacheDir(), "art.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40 by 40 JPEG at quality 90 is written, so any code that decodes or frames
            // the photo gets valid data.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private List<JsonObject> works() {
        return server.store().where("student_works", "student_id", STUDENT);
    }

    /** A view of the first student's row. */
    private static View rowView(MyStudentsActivity students, int id) {
        ListView list = students.findViewById(R.id.lv_student);
        // getView with a null convertView builds a new row on each call, so repeated reads always
        // reflect the adapter's current data.
        return list.getAdapter().getView(0, null, list).findViewById(id);
    }

    private static String rowText(MyStudentsActivity students, int id) {
        return ((TextView) rowView(students, id)).getText().toString();
    }
}
