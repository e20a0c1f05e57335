/*
 * Tests binding and unbinding an e-mail address from the edit-info screen. Binding takes two
 * steps: an e-mail code on the first EditUserEmailActivity, then an SMS code on a second instance
 * that the first one opens. Unbinding confirms a code sent to the bound address in a dialog. Codes
 * are read from driver.server.lastCode by address. Each test checks both the server's user record
 * and the e-mail held in AppCache.
 */
package com.cylavo.geego;

import static com.cylavo.geego.AppDriver.tap;
import static com.cylavo.geego.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.mvp.activity.EditUserEmailActivity;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.MyInfoActivity;
import com.cylavo.geego.mvp.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** bind an e-mail and unbind it: drawer → 设置 → 编辑资料 → 邮箱. */
@RunWith(RobolectricTestRunner.class)
public class EmailTest {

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
    public void bindEmailWithEmailCodeThenPhoneCode() {
        EditUserEmailActivity entry = openEmailScreen("13800000002", "g2");
        type(entry, R.id.edit_email, "moon@mail.example");
        tap(entry.findViewById(R.id.txt_send_code));
        // The code is sent asynchronously, so the test waits until the server has one for this
        // address.
        driver.waitFor("the e-mail code", () -> driver.server.lastCode("moon@mail.example") != null);
        String code = driver.server.lastCode("moon@mail.example");
        // The wrong code is always different from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(entry, R.id.edit_code, "000000".equals(code) ? "111111" : "000000");
        tap(entry.findViewById(R.id.btn_submit));
        driver.waitFor("the error", () -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(entry.isFinishing());

        // With the right code, the first screen finishes and a second EditUserEmailActivity opens
        // for the SMS step.
        type(entry, R.id.edit_code, code);
        tap(entry.findViewById(R.id.btn_submit));
        EditUserEmailActivity sms = driver.waitForScreen(EditUserEmailActivity.class);
        assertTrue(entry.isFinishing());
        // The phone 13800000002 is shown masked as 138****0002, keeping its first three and last
        // four digits.
        assertTrue(AppDriver.visibleTexts(sms).contains("138****0002"));
        tap(sms.findViewById(R.id.txt_send_code));
        driver.waitFor("the SMS code", () -> driver.server.lastCode("13800000002") != null);
        type(sms, R.id.edit_code, driver.server.lastCode("13800000002"));
        tap(sms.findViewById(R.id.btn_submit));
        driver.waitFor("the screen to close", sms::isFinishing);
        assertEquals("moon@mail.example", driver.server.user("13800000002").getString("email"));
        // The cached user info must match the server too, or other screens would still show the
        // old value.
        assertEquals("moon@mail.example", AppCache.obtain().getMyInfos().getEmail());
    }

    @Test
    public void unbindEmailWithCodeSentToIt() {
        EditUserEmailActivity screen = openEmailScreen("13800000001", "g1");
        assertTrue(AppDriver.visibleTexts(screen).contains("star@mail.example"));
        tap(screen.findViewById(R.id.tv_unbind_email));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.txt_send_code));
        driver.waitFor("the e-mail code", () -> driver.server.lastCode("star@mail.example") != null);
        tap(dialog.findViewById(R.id.btn_confirm));
        assertTrue("an empty code keeps the dialog open", dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edit_code)).setText(driver.server.lastCode("star@mail.example"));
        tap(dialog.findViewById(R.id.btn_confirm));
        driver.waitFor("the screen to close", screen::isFinishing);
        // Unbinding leaves an empty string, not null, in both the server record and the cache.
        assertEquals("", driver.server.user("13800000001").getString("email"));
        assertEquals("", AppCache.obtain().getMyInfos().getEmail());
    }

    /**
     * Signs in with the given phone and space, then goes drawer → settings → edit info → e-mail
     * and returns the e-mail screen.
     */
    private EditUserEmailActivity openEmailScreen(String phone, String space) {
        MainActivity main = driver.openMain(phone, space);
        driver.tapDrawerRow(main, R.id.layout_drawer_setting);
        tap(driver.waitForScreen(SettingActivity.class).findViewById(R.id.layout_edit_info));
        MyInfoActivity info = driver.waitForScreen(MyInfoActivity.class);
        tap(info.findViewById(R.id.layout_edit_email));
        return driver.waitForScreen(EditUserEmailActivity.class);
    }
}
