/*
 * One end-to-end test that changes 13800000001's password from the settings screens. A wrong old
 * password is tried first, then the right one, then the user signs out and logs in with the new
 * password. After each attempt, the server's user record shows whether the stored password
 * changed.
 */
package com.cylavo.geego;

import static com.cylavo.geego.AppDriver.tap;
import static com.cylavo.geego.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.cylavo.geego.mvp.activity.EditPasswordActivity;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.MyInfoActivity;
import com.cylavo.geego.mvp.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Change the password from 编辑资料 → 修改密码, sign out, and log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class EditPasswordTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void changePasswordThenLogInWithIt() {
        MainActivity main = driver.openMain("13800000001", "g1");
        driver.tapDrawerRow(main, R.id.layout_drawer_setting);
        SettingActivity settings = driver.waitForScreen(SettingActivity.class);
        tap(settings.findViewById(R.id.layout_edit_info));
        MyInfoActivity info = driver.waitForScreen(MyInfoActivity.class);
        tap(info.findViewById(R.id.btn_reset_password));
        EditPasswordActivity edit = driver.waitForScreen(EditPasswordActivity.class);

        // "abc99999" is not the stored "abc12345", so the server must refuse and leave the
        // password as it is.
        type(edit, R.id.editor_old_password, "abc99999");
        type(edit, R.id.editor_password, "new12345");
        type(edit, R.id.editor_password_confirm, "new12345");
        tap(edit.findViewById(R.id.tv_login));
        driver.waitFor("the error", () -> "账户或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("abc12345", driver.server.user("13800000001").getString("password"));

        // Only the old-password field is retyped; the new and confirm fields still hold "new12345"
        // from the first attempt.
        type(edit, R.id.editor_old_password, "abc12345");
        tap(edit.findViewById(R.id.tv_login));
        driver.waitFor("the screen to close", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new12345", driver.server.user("13800000001").getString("password"));

        // Closing MyInfoActivity brings SettingActivity back to the front, so the sign-out row can
        // be tapped.
        tap(info.findViewById(R.id.lin_finish));
        tap(settings.findViewById(R.id.layout_sign_out));
        LoginActivity login = driver.waitForScreen(LoginActivity.class);
        tap(login.findViewById(R.id.tv_change2_password));
        type(login, R.id.ed_login_phone, "13800000001");
        type(login, R.id.editor_password, "new12345");
        tap(login.findViewById(R.id.txt_login));
        driver.waitForScreen(MainActivity.class);
        // The login screen finishes once MainActivity opens, so the new password was accepted.
        assertTrue(login.isFinishing());
    }
}
