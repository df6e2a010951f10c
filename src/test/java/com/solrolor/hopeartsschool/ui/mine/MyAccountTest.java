/*
 * Account tests start from the main screen's profile fields. One renames the user and changes the
 * phone with an SMS code, checks each change on screen and in the server store, then signs out and
 * back in with the new phone. Others check that an empty name and a wrong code are refused, and
 * that a rejected token forces a sign-out. Each test calls signIn before opening MainActivity, and
 * later screens are picked up with next after the click that starts them.
 */
package com.solrolor.hopeartsschool.ui.mine;

import android.app.Activity;

import com.solrolor.hopeartsschool.AppTestCase;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.Token;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.PwdLoginActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.StartActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.VerifyPhoneActivity;
import com.solrolor.hopeartsschool.ui.mine.activity.EditUserInfoActivity;
import com.solrolor.hopeartsschool.ui.mine.activity.ModifyPhoneActivity;
import com.solrolor.hopeartsschool.ui.mine.activity.SettingsActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyAccountTest extends AppTestCase {
    /**
     * Serves both as the number the account switches to and as the login name after sign-out.
     */
    private static final String NEW_PHONE = "13700137000";

    @Test
    public void nameAndPhoneAreEditedThenSignOutAsksAgain() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        assertEquals(PHONE, text(main, R.id.tv_user_phone));

        click(main, R.id.tv_user_name);
        EditUserInfoActivity edit = next(main, EditUserInfoActivity.class);
        assertEquals("王芳", text(edit, R.id.memberInformation));
        type(edit, R.id.memberInformation, "李明");
        click(edit, R.id.tv_right_text_button);
        // The edit screen finishing is the sign that the save went through, so only then are the
        // screen and the store compared.
        waitFor(edit::isFinishing);
        assertEquals("李明", text(main, R.id.tv_user_name));
        assertEquals("李明", server.store().find("members", "id", "1001").get("realname").getAsString());

        click(main, R.id.tv_user_phone);
        ModifyPhoneActivity modify = next(main, ModifyPhoneActivity.class);
        assertEquals(PHONE, text(modify, R.id.oldPhone));
        type(modify, R.id.newPhone, NEW_PHONE);
        click(modify, R.id.tv_getSmscode);
        // The server keeps the last code issued per number, and the test types that code back.
        waitFor(() -> server.lastCode(NEW_PHONE) != null);
        type(modify, R.id.et_smscode, server.lastCode(NEW_PHONE));
        click(modify, R.id.tv_confirm);
        waitFor(modify::isFinishing);
        assertEquals(NEW_PHONE, text(main, R.id.tv_user_phone));
        assertEquals(NEW_PHONE, server.store().find("members", "id", "1001").get("phone").getAsString());

        click(main, R.id.tv_settings);
        SettingsActivity settings = next(main, SettingsActivity.class);
        click(settings, R.id.tv_modify_pwd);
        next(settings, VerifyPhoneActivity.class);
        // A count of 1 here makes the later 0 show that exiting deleted the stored token row.
        waitFor(() -> DaoSessionHelper.getDaoSession().getRongTokenDao().count() == 1);
        click(settings, R.id.tv_exit);
        next(settings, PwdLoginActivity.class);
        // Exiting must finish both main and settings, clear the cached user and delete the token
        // rows.
        assertTrue(main.isFinishing() && settings.isFinishing());
        assertNull(UserInfoManager.getUser());
        assertEquals(0, DaoSessionHelper.getDaoSession().getRongTokenDao().count());
        // With nobody signed in, a fresh StartActivity is expected to forward to PwdLoginActivity.
        PwdLoginActivity login = next(open(StartActivity.class), PwdLoginActivity.class);

        type(login, R.id.et_phone, NEW_PHONE);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.tv_login);
        // The phone change leaves the password as it was, so the new phone with PASSWORD must sign
        // in, and the changed name must still show.
        waitFor(() -> UserInfoManager.getUser() != null);
        assertEquals("李明", text(open(MainActivity.class), R.id.tv_user_name));
    }

    @Test
    public void emptyNameAndWrongCodeAreRefused() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_user_name);
        EditUserInfoActivity edit = next(main, EditUserInfoActivity.class);
        type(edit, R.id.memberInformation, "");
        click(edit, R.id.tv_right_text_button);
        waitForToast("内容不能为空");
        assertFalse(edit.isFinishing());

        click(main, R.id.tv_user_phone);
        ModifyPhoneActivity modify = next(main, ModifyPhoneActivity.class);
        type(modify, R.id.newPhone, NEW_PHONE);
        click(modify, R.id.tv_getSmscode);
        waitFor(() -> server.lastCode(NEW_PHONE) != null);
        // Types whichever of 000000 and 111111 differs from the issued code, so the code is always
        // wrong. For example, if 000000 was issued, 111111 is typed.
        type(modify, R.id.et_smscode, "000000".equals(server.lastCode(NEW_PHONE)) ? "111111" : "000000");
        click(modify, R.id.tv_confirm);
        waitForToast("验证码错误");
        assertFalse(modify.isFinishing());
        // The refused code must leave the server's name and phone, and the cached user's phone, as
        // seeded.
        assertEquals("王芳", server.store().find("members", "id", "1001").get("realname").getAsString());
        assertEquals(PHONE, server.store().find("members", "id", "1001").get("phone").getAsString());
        assertEquals(PHONE, UserInfoManager.getUser().getPhone());
    }

    @Test
    public void aKickedAnswerSignsOut() throws Exception {
        signIn();
        // Replaces the stored token with one built from the string expired plus the current key
        // and token. The server's answer to it must lead to a sign-out.
        UserInfoManager.setToken(new Token("expired", UserInfoManager.getTokenKey(), UserInfoManager.getToken()));
        Activity main = open(MainActivity.class);
        // Robolectric records started activities instead of running them. peek checks for one
        // without consuming it, and getNext then takes it to check its class.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(PwdLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(UserInfoManager.getUser());
    }
}
