/*
 * Exercises LoginActivity's two modes against the server AppDriver hosts: phone with SMS code and
 * phone with password. Each test types into the fields directly and taps through the local tap().
 * Then it checks the next screen, the server's users or codes, or the latest toast. Refused logins
 * are checked with assertStaysOnLogin. setUp records privacy consent before the launch.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cylavo.geego.mvp.activity.CelebrityListActivity;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.mvp.activity.MainActivity;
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
 * Log in on LoginActivity with phone and SMS code (registering new numbers) and with phone and password.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private AppDriver driver;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        Prefs.share(RuntimeEnvironment.getApplication()).edit()
                .putString("sp__keys_service_privacy_granted", "1").commit();
        login = driver.launch(LoginActivity.class);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void codeLoginOfFollowerOpensMainOnFirstSpace() {
        sendCodeAndLogin("13800000001");
        MainActivity main = driver.waitForScreen(MainActivity.class);
        // A successful login finishes LoginActivity.
        assertTrue(login.isFinishing());
        // The main screen loads the follower's first space, whose name 星河 must appear.
        driver.waitFor("space g1", () -> AppDriver.visibleTexts(main).contains("星河"));
    }

    @Test
    public void codeLoginOfNonFollowerOpensCelebrityList() {
        sendCodeAndLogin("13800000003");
        // A number that follows no space goes to the celebrity list instead of main.
        driver.waitForScreen(CelebrityListActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void codeLoginOfNewNumberRegisters() {
        // The number does not exist before; the code login creates it with country code 86.
        assertNull(driver.server.user("13900000009"));
        sendCodeAndLogin("13900000009");
        driver.waitForScreen(CelebrityListActivity.class);
        assertEquals("86", driver.server.user("13900000009").getString("countryCode"));
    }

    @Test
    public void codeLoginWithoutPhoneAsksForIt() {
        // Both the code button and the login button check the phone field first.
        tap(R.id.txt_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        tap(R.id.txt_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void malformedPhoneGetsNoCode() {
        type(R.id.ed_login_phone, "138");
        tap(R.id.txt_code);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // A three-digit number gets a toast and no code is ever issued for it.
        assertNull(driver.server.lastCode("138"));
    }

    @Test
    public void codeLoginWithoutCodeAsksForIt() {
        type(R.id.ed_login_phone, "13800000001");
        tap(R.id.txt_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeIsRefused() {
        type(R.id.ed_login_phone, "13800000001");
        tap(R.id.txt_code);
        driver.waitFor("the code", () -> driver.server.lastCode("13800000001") != null);
        // Picks a code that cannot match: 111111 if the issued code happens to be 000000, else
        // 000000.
        String wrong = "000000".equals(driver.server.lastCode("13800000001")) ? "111111" : "000000";
        type(R.id.et_inputPickupNum, wrong);
        tap(R.id.txt_login);
        driver.waitFor("the error", () -> "短信验证码验证失败".equals(ShadowToast.getTextOfLatestToast()));
        assertStaysOnLogin();
    }

    @Test
    public void passwordLoginOpensMain() {
        passwordLogin("13800000001", "abc12345");
        driver.waitForScreen(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefused() {
        passwordLogin("13800000001", "abc99999");
        driver.waitFor("the error", () -> "账户或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertStaysOnLogin();
    }

    @Test
    public void passwordLoginOfUnknownNumberSaysUserMissing() {
        passwordLogin("13900000008", "abc12345");
        driver.waitFor("the error", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(driver.server.user("13900000008"));
        assertStaysOnLogin();
    }

    @Test
    public void passwordLoginWithoutPasswordAsksForIt() {
        passwordLogin("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    private void sendCodeAndLogin(String phone) {
        type(R.id.ed_login_phone, phone);
        tap(R.id.txt_code);
        driver.waitFor("the code", () -> driver.server.lastCode(phone) != null);
        // The code button text ending in 秒 shows its countdown has started.
        driver.waitFor("the countdown", () -> text(R.id.txt_code).endsWith("秒"));
        type(R.id.et_inputPickupNum, driver.server.lastCode(phone));
        tap(R.id.txt_login);
    }

    private void passwordLogin(String phone, String password) {
        // Switches to password mode before typing, since the password field belongs to that mode.
        tap(R.id.tv_change2_password);
        type(R.id.ed_login_phone, phone);
        type(R.id.editor_password, password);
        tap(R.id.txt_login);
    }

    private void assertStaysOnLogin() {
        // followNext returns null when no activity was started.
        assertTrue(!login.isFinishing() && driver.followNext() == null);
        // After a refusal the login button must be clickable again.
        assertTrue(login.findViewById(R.id.txt_login).isClickable());
    }

    /** Taps a view the way a person would: a moment after the previous tap. */
    private void tap(int id) {
        // Idles after the click as well, so the work the click queued runs before the test checks
        // anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        login.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText fills the field directly, without key events.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }
}
