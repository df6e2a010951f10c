/*
 * Runs the whole start-up inside one Robolectric test: it starts StandInServer, saves an AppModel
 * that carries the server URL in three of its arguments, then resolves and builds the launcher
 * activity. If that activity starts another one, the second is built and used instead; only that
 * one hop is followed. Visible texts are walked recursively and the decor view is drawn into a
 * bitmap for the PNG.
 */
package com.solrolor.hopeartsschool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.AppModel;
import com.solrolor.hopeartsschool.standin.StandInServer;
import com.solrolor.www.lib.mvp.libactivity.AppDebugModeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README.md): starts the app as Android would, under Robolectric, which is
 * its host here, against the stand-in API server (stubs/test), which it starts and points the app at.
 * The manifest's Application is created, then the launcher activity; the texts the screen shows are
 * printed and a screenshot is saved to target/start-screen.png.
 * Named so that surefire's default run leaves it out: run it with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());
        StandInServer server = StandInServer.start();
        AppModel release = AppEnvironmentFactory.getAppModel();
        // The other values are copied from the model AppEnvironmentFactory returns, and the model
        // is saved before any activity is built.
        AppDebugModeActivity.saveNowStatus(new AppModel("standin", server.url(), server.url(), server.url(),
                release.getPacKey(), release.getDataType(), release.getSafeCode(), release.getPushKey()));
        System.out.println("Stand-in API server: " + server.url());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Matching MAIN with LAUNCHER in this package finds the manifest's launcher activity; with
        // several matches the first is used.
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) {
            System.out.println("The manifest names no launcher activity yet.");
            return;
        }
        String name = launchers.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // setup drives the activity through create, start and resume to visible; the intent is
        // made explicit with the resolved class name.
        Activity activity = Robolectric.buildActivity(type, main.setClassName(context, name)).setup().get();
        // Idling the main looper runs anything posted to the main thread during start-up before
        // the results are read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity shown = activity;
        // Returns the earliest intent the activity passed to startActivity, or null when it
        // started none.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println(name + " went on to " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextType = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            shown = Robolectric.buildActivity(nextType, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        printTexts(root);
        // The qualifiers give a 360 x 640 dp screen at xhdpi, i.e. 720 x 1280 px; Math.max keeps
        // the bitmap at least 1 x 1 because createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped with all its children, so texts in hidden or gone
        // branches are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    public static void main(String[] args) {
        // Lets the test run from a plain java command, exiting with 0 when it passes and 1
        // otherwise.
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }
}
