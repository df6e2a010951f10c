/*
 * Drives the start, sign-in, password-reset, environment-switch and update-download screens under
 * Robolectric, through the shared helpers open, next, type, click and waitFor. Each test checks
 * both what the screens do (toasts, started activities, dialogs) and what the server object
 * records in its store. Sign-in state lives in UserInfoManager, which the assertions read after
 * each flow.
 */
package com.solrolor.hopeartsschool.ui.enter;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.solrolor.hopeartsschool.AppTestCase;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.AppModel;
import com.solrolor.hopeartsschool.data.model.params.LoginParams;
import com.solrolor.hopeartsschool.data.safe.SafeParamsFactory;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.PwdLoginActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.ResetPwdActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.StartActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.VerifyPhoneActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.mvp.libactivity.AppDebugModeActivity;
import com.solrolor.www.lib.tools.download.DownEvent;
import com.solrolor.www.lib.tools.download.DownModel;
import com.solrolor.www.lib.tools.download.UDownloadIntentService;
import com.solrolor.www.lib.tools.rx.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndSignInTest extends AppTestCase {

    @Test
    public void startSignsInOnceThenGoesStraightToTheMainScreen() throws Exception {
        // With no user saved, the start screen leads to the password sign-in screen.
        PwdLoginActivity login = next(open(StartActivity.class), PwdLoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.tv_login);
        // Sign-in completes asynchronously, so the test waits until the login screen starts its
        // next activity before checking anything.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        next(login, MainActivity.class);
        // The saved user's id must be the id of the member row the server holds for PHONE.
        assertEquals(server.store().find("members", "phone", PHONE).get("id").getAsString(), UserInfoManager.getUser().getId());
        // After sign-in, two brand rows are stored in the local database.
        assertEquals(2, DaoSessionHelper.getDaoSession().getBrandDao().loadAll().size());
        assertTrue(UserInfoManager.getTokenKey() != null);

        // A second start, now with a user saved, skips sign-in and goes directly to MainActivity.
        next(open(StartActivity.class), MainActivity.class);
    }

    @Test
    public void signInRefusesAnEmptyOrBadPhoneAndAWrongPassword() throws Exception {
        PwdLoginActivity login = open(PwdLoginActivity.class);
        // Each check is reached only once the previous one passes: an empty phone, then a
        // malformed phone, then a wrong password.
        click(login, R.id.tv_login);
        waitForToast("请输入手机号");

        type(login, R.id.et_phone, "12345");
        click(login, R.id.tv_login);
        waitForToast("手机号输入有误，请重新输入");

        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, "wrong-password");
        click(login, R.id.tv_login);
        waitForToast("手机号或密码错误");
        // A refused sign-in starts no screen and saves no user.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(UserInfoManager.getUser());
    }

    @Test
    public void aRequestSignedWithAnotherSafeCodeIsRefused() throws Exception {
        AppModel standin = AppEnvironmentFactory.getAppModel();
        // Saves an environment that keeps the current model's name, package key, data type and
        // push key, points all three URLs at the test server, and replaces only the safe code.
        // Requests signed with it get the "签名错误" toast.
        AppDebugModeActivity.saveNowStatus(new AppModel(standin.getName(), server.url(), server.url(), server.url(),
                standin.getPacKey(), standin.getDataType(), "another-safe-code", standin.getPushKey()));
        PwdLoginActivity login = open(PwdLoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.tv_login);
        waitForToast("签名错误");
        assertNull(UserInfoManager.getUser());
    }

    @Test
    public void aRequestCarriesItsSignatureButNotTheSafeCode() {
        // The form built for a login must carry the data_sign key, while the safe code used to
        // sign it appears in none of its values.
        Map<String, String> form = SafeParamsFactory.getParamsMap(new LoginParams.Builder().setData(PHONE, PASSWORD).build(), null);
        assertTrue(form.containsKey("keys[data_sign]"));
        assertFalse(form.containsValue(AppEnvironmentFactory.getAppModel().getSafeCode()));
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() throws Exception {
        PwdLoginActivity login = open(PwdLoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        VerifyPhoneActivity verify = next(login, VerifyPhoneActivity.class);
        type(verify, R.id.et_phone, PHONE);
        click(verify, R.id.tv_getSmscode);
        // Waits both for the server to have recorded a code for PHONE and for the send button to
        // be disabled.
        waitFor(() -> server.lastCode(PHONE) != null && !verify.findViewById(R.id.tv_getSmscode).isEnabled());

        // Picks a code that surely differs from the one sent: "111111" if the sent code is
        // "000000", otherwise "000000".
        type(verify, R.id.et_smscode, "000000".equals(server.lastCode(PHONE)) ? "111111" : "000000");
        click(verify, R.id.tv_next);
        waitForToast("验证码错误");
        assertNull(shadowOf(verify).getNextStartedActivity());

        type(verify, R.id.et_smscode, server.lastCode(PHONE));
        click(verify, R.id.tv_next);
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        ResetPwdActivity reset = next(verify, ResetPwdActivity.class);
        type(reset, R.id.et_pwd, "new12345");
        // The confirmation differs from the new password by one character, so confirming must be
        // refused.
        type(reset, R.id.et_pwd_again, "new12346");
        click(reset, R.id.tv_confirm);
        waitForToast(reset.getString(R.string.pwd_not_equals));

        type(reset, R.id.et_pwd_again, "new12345");
        click(reset, R.id.tv_confirm);
        // The reset screen finishes only after a successful reset; the server row then holds the
        // new password.
        waitFor(reset::isFinishing);
        assertEquals("new12345", server.store().find("members", "phone", PHONE).get("password").getAsString());

        Activity again = open(PwdLoginActivity.class);
        type(again, R.id.et_phone, PHONE);
        type(again, R.id.et_pwd, "new12345");
        click(again, R.id.tv_login);
        // Signing in with the new password must succeed.
        waitFor(() -> UserInfoManager.getUser() != null);
    }

    @Test
    public void environmentSwitchListsTheAppsEnvironmentsAndMarksTheOneInUse() throws Exception {
        PwdLoginActivity login = open(PwdLoginActivity.class);
        // A long press on the app name opens the environment list.
        login.findViewById(R.id.tv_app_name).performLongClick();
        AppDebugModeActivity debug = next(login, AppDebugModeActivity.class);
        RecyclerView list = debug.findViewById(com.solrolor.www.lib.R.id.recycleView);
        // Measuring and laying out the list makes it create its rows; before that, getChildAt
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        TextView release = list.getChildAt(0).findViewById(com.solrolor.www.lib.R.id.name);
        TextView inUse = list.getChildAt(1).findViewById(com.solrolor.www.lib.R.id.name);
        assertEquals(debug.getString(R.string.env_release_name), release.getText().toString());
        // The release entry is drawn in black and the environment in use in red.
        assertEquals(Color.BLACK, release.getCurrentTextColor());
        assertEquals("standin", inUse.getText().toString());
        assertEquals(Color.RED, inUse.getCurrentTextColor());
    }

    @Test
    public void mainScreenShowsTheUnreadCountAndDownloadsTheNewerRelease() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        // The unread count arrives asynchronously, so it is polled until it reads 2.
        waitFor(() -> "2".equals(text(main, R.id.tv_message_count)));
        assertEquals("王芳", text(main, R.id.tv_user_name));
        // The update prompt appears because the server offers a newer release.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("考勤与作业改进", ((TextView) prompt.findViewById(com.solrolor.www.lib.R.id.tipMsg)).getText().toString());

        // 立即更新: the package is downloaded into the DownModel's folder under a progress notification
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<DownEvent> events = new ArrayList<>();
        List<Integer> notified = new ArrayList<>();
        // Records each DownEvent together with the number of notifications showing at that moment.
        // This lets the test check that the progress notification is shown during the download and
        // gone by its end.
        Disposable registration = RxBus.register(DownEvent.class, e -> {
            events.add(e);
            notified.add(shadowOf(nm).size());
        });
        // the host's part: FileDownloader binds its own service, and the started IntentService is run
        ComponentName downloaderName = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        // getServiceInfo throws NameNotFoundException if the service is not declared in the
        // manifest.
        app.getPackageManager().getServiceInfo(downloaderName, 0); // declared, as Android's bind needs
        FileDownloadService downloader = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        // Any bind to the downloader's component receives the binder of the service created here.
        shadowOf(app).setComponentNameAndServiceForBindService(downloaderName, downloader.onBind(new Intent()));
        // The dialog's right button starts the update.
        prompt.findViewById(com.solrolor.www.lib.R.id.right).performClick();
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(UDownloadIntentService.class.getName(), update.getComponent().getClassName());
        // a device has room for the package; Robolectric's StatFs reports none
        DownModel requested = update.getExtras().getParcelable(UDownloadIntentService.DOWN_MODEL);
        // Registers free space for the download folder, so the space check before downloading
        // passes.
        ShadowStatFs.registerStats(requested.getFoder(), 1000, 1000, 1000);
        // Runs the download service's handler directly, on the test thread.
        Robolectric.buildIntentService(UDownloadIntentService.class, update).create().handleIntent();
        waitFor(() -> {
            // FileDownloader hands its callbacks to the main thread in 10 ms batches: let that time pass
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // done: DownEvent(100) posted once the notification is gone
            return !events.isEmpty() && events.get(events.size() - 1).getProgress() == 100 && notified.get(notified.size() - 1) == 0;
        });
        // Unregisters, so later events from this bus are not collected.
        registration.dispose();

        // The first event is below 100 and arrives while exactly one notification is showing.
        assertTrue(events.get(0).getProgress() < 100 && notified.get(0) == 1);
        for (DownEvent e : events) assertTrue(e.getProgress() >= 0 && e.getProgress() <= 100);
        DownModel model = events.get(events.size() - 1).getDownModel();
        // The downloaded file holds exactly the package content of release 2, and its name ends
        // with that release's version.
        assertEquals(server.store().find("releases", "id", "2").get("package").getAsString(),
                new String(Files.readAllBytes(new File(model.getFilePath()).toPath()), StandardCharsets.UTF_8));
        assertTrue(model.getFilePath().endsWith("2.0.0.apk"));
    }
}
