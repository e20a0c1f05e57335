/*
 * Registers an account through the screen behind the login screen's register link and checks the
 * server's user records. setUp grants consent first so no dialog covers the login screen, then
 * stores the followed register activity for the tests. fill types the phone, requests a code,
 * waits until the server has issued one for that phone, and types it with both passwords. The
 * tests then submit and expect either CelebrityListActivity or a refusal toast. Taps go through
 * ResetPasswordTest.click, which moves the clock past the app's tap gap.
 */
package com.cylavo.geego;

import static com.cylavo.geego.ResetPasswordTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cylavo.geego.mvp.activity.CelebrityListActivity;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.mvp.activity.UserRegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Register a new account from the login screen's "注册" link.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String PHONE = "13900000007";

    private AppDriver driver;
    private UserRegisterActivity register;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        ResetPasswordTest.grantPrivacy();
        LoginActivity login = driver.launch(LoginActivity.class);
        click(login, R.id.tv_register);
        // The cast fails setUp if the register tap started any other screen.
        register = (UserRegisterActivity) driver.followNext();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private void fill(String phone, String password, String confirm) {
        type(register, R.id.ed_login_phone, phone);
        click(register, R.id.tv_send_verify_code);
        // The code is read back from the server, so the send request must have reached it before
        // the code is typed.
        driver.waitFor("the SMS code", () -> driver.server.lastCode(phone) != null);
        type(register, R.id.editor_verify_code, driver.server.lastCode(phone));
        type(register, R.id.editor_password, password);
        type(register, R.id.editor_password_confirm, confirm);
    }

    @Test
    public void registersAndGoesOnAsAfterLogin() {
        fill(PHONE, "mypass123", "mypass123");
        click(register, R.id.tv_login);
        driver.waitForScreen(CelebrityListActivity.class);
        // The server keeps the password as typed, so the new account's record compares directly.
        assertEquals("mypass123", driver.server.user(PHONE).getString("password"));

        // A fresh login in password mode with the new credentials must also reach the celebrity
        // list.
        LoginActivity login = driver.launch(LoginActivity.class);
        click(login, R.id.tv_change2_password);
        type(login, R.id.ed_login_phone, PHONE);
        type(login, R.id.editor_password, "mypass123");
        click(login, R.id.txt_login);
        driver.waitForScreen(CelebrityListActivity.class);
    }

    @Test
    public void passwordsThatDoNotMatchAreRefused() {
        fill(PHONE, "mypass123", "mypass124");
        click(register, R.id.tv_login);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // A refused mismatch must leave no user for this phone on the server.
        assertNull(driver.server.user(PHONE));
    }

    @Test
    public void emptyPhoneIsRefused() {
        click(register, R.id.tv_send_verify_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Submitting with every field empty reports the missing phone too.
        click(register, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeredNumberIsRefused() {
        fill("13800000001", "mypass123", "mypass123");
        click(register, R.id.tv_login);
        driver.waitFor("the toast", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, submit is clickable again and the existing user's seeded password
        // abc12345 is unchanged.
        assertTrue(register.findViewById(R.id.tv_login).isClickable());
        assertEquals("abc12345", driver.server.user("13800000001").getString("password"));
    }

    /**
     * Delegates so that each tap first moves the clock past the tap gap.
     */
    private void click(Activity screen, int id) {
        ResetPasswordTest.click(driver, screen, id);
    }
}
