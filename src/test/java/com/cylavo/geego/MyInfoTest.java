/*
 * Tests the profile editor and the about screen, both reached through the settings row of the main
 * screen's drawer, as g1's owner logged in through openMain. setUp leaves every test on the
 * settings screen. Each test taps on from there and reads the new screen, its toasts, the
 * clipboard or the user record the server holds.
 */
package com.cylavo.geego;

import static com.cylavo.geego.AppDriver.tap;
import static com.cylavo.geego.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.activity.AboutActivity;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.MyInfoActivity;
import com.cylavo.geego.mvp.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** edit my profile (name, gender, invite code) and about, both from drawer → 设置. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

    private AppDriver driver;
    /**
     * This is the settings screen that each test starts from, set by setUp.
     */
    private SettingActivity settings;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        MainActivity main = driver.openMain("13800000001", "g1");
        // The drawer has to be opened before its settings row is tapped, and tapDrawerRow does
        // both in that order.
        driver.tapDrawerRow(main, R.id.layout_drawer_setting);
        settings = driver.waitForScreen(SettingActivity.class);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void nameAndGenderSavedInviteCodeCopied() {
        tap(settings.findViewById(R.id.layout_edit_info));
        MyInfoActivity info = driver.waitForScreen(MyInfoActivity.class);
        // Waiting for the invite code shows that the profile reply has reached the screen before
        // its other fields are read.
        driver.waitFor("the profile", () -> "STAR01".equals(text(info, R.id.my_invitation_code)));
        assertEquals("星河", text(info, R.id.my_name));
        assertTrue(((CompoundButton) info.findViewById(R.id.radio_woman)).isChecked());

        // Copying shows a toast and must leave exactly the invite code on the clipboard.
        tap(info.findViewById(R.id.btn_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("STAR01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A single space has to count as no name, so the save is refused with a toast.
        type(info, R.id.my_name, " ");
        tap(info.findViewById(R.id.btn_preservation));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        type(info, R.id.my_name, "星河Star");
        tap(info.findViewById(R.id.radio_man));
        assertFalse(((CompoundButton) info.findViewById(R.id.radio_woman)).isChecked());
        // After the edits, the save button reads 保存修改.
        assertEquals("保存修改", text(info, R.id.btn_preservation));
        tap(info.findViewById(R.id.btn_preservation));
        driver.waitFor("the save", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server now holds the new nickname and sex 0 for man, and the untouched portrait is
        // sent back as it was loaded.
        assertEquals("星河Star", driver.server.user("13800000001").getString("nickname"));
        assertEquals("0", driver.server.user("13800000001").getString("sex"));
        assertEquals("/av/000002/1.jpg", driver.server.user("13800000001").getString("portrait"));
    }

    /** With no profile loaded, saving asks for a portrait. */
    @Test
    public void saveWithoutALoadedProfileAsksForAPortrait() {
        // Pointing the API at a closed port, after the main screen is already open, makes the
        // profile load fail as on a lost network.
        GEEGOConstants.API_URL = AppDriver.deadUrl();
        tap(settings.findViewById(R.id.layout_edit_info));
        MyInfoActivity info = driver.waitForScreen(MyInfoActivity.class);
        // This gives the failed request time to come back before anything is typed.
        driver.settle(500);
        type(info, R.id.my_name, "星河");
        tap(info.findViewById(R.id.btn_preservation));
        // With no profile loaded there is no portrait, and that check refuses the save even though
        // a name is given.
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsVersionSiteAndEmail() {
        tap(settings.findViewById(R.id.layout_about));
        AboutActivity about = driver.waitForScreen(AboutActivity.class);
        assertTrue(AppDriver.visibleTexts(about).containsAll(List.of("1.0.0", "www.official-site.example",
                "service@geego.example", "@GEEGO官方微博")));
    }

    /**
     * The helper reads a field's current text as a plain string.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
