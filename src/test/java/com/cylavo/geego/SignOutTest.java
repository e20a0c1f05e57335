/*
 * Signs out from the settings screen and checks that the login screen opens with the session
 * cleared. The first test seeds a server session in Prefs.app and a focus index through UserModel,
 * then starts from StartActivity. It goes through the main screen's drawer to settings and taps
 * sign out. Main and settings must finish, the stored key and focus id must read as empty, and the
 * static focus id must be null. The second test launches settings directly and taps sign out twice
 * with no clock movement, expecting one login screen.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.SettingActivity;
import com.cylavo.geego.mvp.activity.StartActivity;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign out from the settings screen, reached through the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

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
    public void signOutFromSettingsOpensLoginWithoutSession() {
        Context app = RuntimeEnvironment.getApplication();
        // A session issued by the server for this phone, stored under SECRETKEY, lets
        // StartActivity reach the main screen rather than login.
        Prefs.app(app).edit().putString(GEEGOConstants.SECRETKEY, driver.server.sessionOf("13800000001")).apply();
        // Makes space g1 the current focus before any screen starts.
        UserModel.obtain(app).switchFocusIndex("g1", false, true);
        driver.launch(StartActivity.class);
        MainActivity main = driver.waitForScreen(MainActivity.class);

        View drawerButton = main.findViewById(R.id.lin_my_left_list);
        // The drawer button is tapped only once it is shown.
        driver.waitFor("the space tab", () -> drawerButton.isShown());
        drawerButton.performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer opens over drawn frames, so frames are drawn until it reports open; the
        // settings row is tapped only after that.
        driver.drawFramesUntil(main, () -> drawer.isDrawerOpen(GravityCompat.START));
        main.findViewById(R.id.layout_drawer_setting).performClick();
        SettingActivity settings = driver.waitForScreen(SettingActivity.class);

        settings.findViewById(R.id.layout_sign_out).performClick();
        LoginActivity login = driver.waitForScreen(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        // Both stored values read back as the empty string, and the static focus id is reset to
        // null.
        assertEquals("", login.getSPString(GEEGOConstants.SECRETKEY));
        assertEquals("", login.getSPString(GEEGOConstants.FOCUSINDEXID));
        assertNull(GEEGOConstants.MyfocusIndexId);
    }

    /** A quick second tap on "退出登录" is dropped: the login screen opens once. */
    @Test
    public void doubleTapSignsOutOnce() {
        Context app = RuntimeEnvironment.getApplication();
        Prefs.app(app).edit().putString(GEEGOConstants.SECRETKEY, driver.server.sessionOf("13800000001")).apply();
        SettingActivity settings = driver.launch(SettingActivity.class);
        assertTrue(AppDriver.visibleTexts(settings).contains("退出登录"));
        View signOut = settings.findViewById(R.id.layout_sign_out);
        // The two clicks come with no clock movement between them, inside the 500 ms tap gap, so
        // the second must be dropped.
        signOut.performClick();
        signOut.performClick();
        assertTrue(driver.followNext() instanceof LoginActivity);
        // A second followNext returning null means no further activity was started.
        assertNull(driver.followNext());
        assertEquals("", Prefs.app(app).getString(GEEGOConstants.SECRETKEY, ""));
    }
}
