/*
 * Resets a forgotten password from the login screen and checks the server's user record. It also
 * covers the refusals for mismatched passwords, an unknown number and a wrong code. Each test
 * starts from a login screen launched after consent is granted. openReset reaches the reset
 * activity through password mode and the forget-password link. fill either types a given code or
 * requests one and reads it back from the server. The static grantPrivacy, type and click are
 * shared with RegisterTest.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.cylavo.geego.mvp.activity.CelebrityListActivity;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.mvp.activity.ResetPasswordActivity;
import com.cylavo.geego.mvp.base.prefs.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Reset a forgotten password from the login screen, then log in with the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    private AppDriver driver;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Consent is stored before launch; without it the privacy dialog would appear over the
        // login screen.
        grantPrivacy();
        login = driver.launch(LoginActivity.class);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Opens "密码登录" then "忘记密码". */
    private ResetPasswordActivity openReset() {
        // The two taps run in this order, and followNext returns the reset activity started by the
        // second.
        click(login, R.id.tv_change2_password);
        click(login, R.id.tv_reset_password);
        return (ResetPasswordActivity) driver.followNext();
    }

    /** Fills the form; a null code asks the server for one and types it. */
    private void fill(Activity screen, String phone, String code, String password, String confirm) {
        type(screen, R.id.ed_login_phone, phone);
        // A null code takes the full path: tap send, wait until the server has issued a code for
        // this phone, then type that code. A given code such as "000000" is typed as is, with no
        // send.
        if (code == null) {
            click(screen, R.id.tv_send_verify_code);
            driver.waitFor("the SMS code", () -> driver.server.lastCode(phone) != null);
            code = driver.server.lastCode(phone);
        }
        type(screen, R.id.editor_verify_code, code);
        type(screen, R.id.editor_password, password);
        type(screen, R.id.editor_password_confirm, confirm);
    }

    @Test
    public void resetsPasswordAndLogsInWithIt() {
        ResetPasswordActivity reset = openReset();
        fill(reset, "13800000003", null, "newpass88", "newpass88");
        click(reset, R.id.tv_login);
        // Success shows as the reset screen finishing, leaving the login screen below for the next
        // steps.
        driver.waitFor("the reset screen to close", reset::isFinishing);
        // The server record now holds the new password as typed.
        assertEquals("newpass88", driver.server.user("13800000003").getString("password"));

        type(login, R.id.ed_login_phone, "13800000003");
        type(login, R.id.editor_password, "newpass88");
        click(login, R.id.txt_login);
        driver.waitForScreen(CelebrityListActivity.class);
    }

    @Test
    public void passwordsThatDoNotMatchAreRefused() {
        ResetPasswordActivity reset = openReset();
        fill(reset, "13800000003", "123456", "newpass88", "newpass89");
        click(reset, R.id.tv_login);
        // The toast is read after a fixed settle instead of a wait, and the stored password must
        // still be the seeded abc12345.
        driver.settle(300);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        assertEquals("abc12345", driver.server.user("13800000003").getString("password"));
    }

    @Test
    public void unregisteredNumberIsRefused() {
        ResetPasswordActivity reset = openReset();
        // 13911112222 has no account on the server; the fixed code 123456 is typed without a send.
        fill(reset, "13911112222", "123456", "newpass88", "newpass88");
        click(reset, R.id.tv_login);
        driver.waitFor("the toast", () -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        // Submit must be clickable again after the refusal so the form can be sent once more.
        assertTrue(reset.findViewById(R.id.tv_login).isClickable());
    }

    @Test
    public void wrongCodeIsRefused() {
        ResetPasswordActivity reset = openReset();
        // No code was requested for this phone, so 000000 cannot be an issued code; the refusal
        // toast appears and the password stays abc12345.
        fill(reset, "13800000003", "000000", "newpass88", "newpass88");
        click(reset, R.id.tv_login);
        driver.waitFor("the toast", () -> "短信验证码验证失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        assertTrue(reset.findViewById(R.id.tv_login).isClickable());
        assertEquals("abc12345", driver.server.user("13800000003").getString("password"));
    }

    /** Marks the privacy policy accepted, as a user who agreed before. */
    static void grantPrivacy() {
        // Same key literal as PrivacyTest.GRANTED; the value "1" is what a confirmed dialog
        // stores.
        Prefs.share(RuntimeEnvironment.getApplication()).edit().putString("sp__keys_service_privacy_granted", "1").commit();
    }

    /**
     * Sets the text directly, with no key events, and throws ClassCastException if the id is not
     * an EditText.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps a view; the app drops taps less than 500 ms apart, so the clock moves on first. */
    static void click(AppDriver driver, Activity screen, int id) {
        // Idling the main looper 600 ms, past the 500 ms gap, also runs whatever tasks fall due in
        // that time before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        screen.findViewById(id).performClick();
        // A short settle after the tap lets its posted work run before the caller checks results.
        driver.settle(100);
    }

    private void click(Activity screen, int id) {
        click(driver, screen, id);
    }
}
