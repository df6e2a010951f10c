/*
 * Gives every screen test a fresh HTTP server from StandInServer and points the app at it.
 * startServer clears leftover singleton state, starts the server and saves an AppModel whose three
 * URLs are the server's, with its other fields copied from the model in effect. stopServer shuts
 * the server down after each test. The helpers open activities through Robolectric, follow started
 * intents, and type into, click and read views by id. waitFor and settle keep running the main
 * looper, because responses come back on other threads and their results are posted to it. signIn
 * goes through the sign-in screen and returns only once a token and a user are stored, so
 * subclasses call it before opening screens that need them.
 */
package com.solrolor.hopeartsschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.AppModel;
import com.solrolor.hopeartsschool.standin.StandInServer;
import com.solrolor.hopeartsschool.ui.enter.activity.PwdLoginActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.mvp.libactivity.AppDebugModeActivity;
import com.solrolor.www.lib.tools.HPref;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app's screens against the stand-in API server: the server is
 * started for each test and the app pointed at it through its own environment switch.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Credentials of the member row the server's store finds by phone; signIn and the sign-in
     * tests depend on them matching that row.
     */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "abc12345";

    protected StandInServer server;

    /**
     * HPref is reset before the token is cleared and the environment saved, so both act on the new
     * test's state rather than the previous test's.
     */
    @Before
    public void startServer() throws Exception {
        // Robolectric gives each test a new Application, but the app's singletons live on in the
        // same class loader: drop the ones that hold the previous test's preferences and token.
        Field instance = HPref.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        UserInfoManager.setToken(null);
        server = StandInServer.start();
        // Only the name and the three URLs are replaced; the pac key, data type, safe code and
        // push key are kept, which is why a test that swaps just the safe code gets a refused
        // signature.
        AppModel release = AppEnvironmentFactory.getAppModel();
        AppDebugModeActivity.saveNowStatus(new AppModel("standin", server.url(), server.url(), server.url(),
                release.getPacKey(), release.getDataType(), release.getSafeCode(), release.getPushKey()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while requests finish on their threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 30 seconds. Each pass idles the main looper, tests the condition and
        // sleeps 10 ms, so a condition that never holds ends in fail("timed out"), and one that
        // throws ends the test at once.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Lets the requests under way answer and the main looper run their results. */
    protected static void settle() throws Exception {
        // Unlike waitFor there is no condition: 30 passes of idle and a 10 ms sleep, about 300 ms
        // in all, then one more idle for whatever the last sleep let through.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    protected static <T extends Activity> T open(Class<T> type, Bundle extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        if (extras != null) intent.putExtras(extras);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be found and clicked right away.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call returns
        // the one after it; when nothing was started the message prints null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Idling after the click runs what the click posted to the main thread; network results
        // still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        // Null when no toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Toasts are posted from the library's thread pool: waits until this one is the latest. */
    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(lastToast()));
    }

    /** Signs the seeded employee in through the sign-in screen; returns once the token is stored. */
    protected void signIn() throws Exception {
        PwdLoginActivity login = open(PwdLoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.tv_login);
        // Both checks are needed: the wait ends only once the token and the user have both been
        // stored.
        waitFor(() -> UserInfoManager.getToken() != null && UserInfoManager.getUser() != null);
    }
}
