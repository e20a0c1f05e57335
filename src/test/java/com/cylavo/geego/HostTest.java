package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;

import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.StartActivity;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.fragment.TabMWorkbenchFragment;
import com.cylavo.geego.mvp.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the host plays for the jobs: the main screen's tabs, and a picked photo uploaded (J57, avatar). */
@RunWith(RobolectricTestRunner.class)
public class HostTest {

    private AppDriver driver;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        Context app = RuntimeEnvironment.getApplication();
        Prefs.app(app).edit().putString(GEEGOConstants.SECRETKEY, driver.server.sessionOf("13800000001")).apply();
        UserModel.obtain(app).switchFocusIndex("g1", false, true);
        driver.launch(StartActivity.class);
        main = driver.waitForScreen(MainActivity.class);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void workbenchTabOpensWorkbench() {
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        View workbench = tabs.getChildTabViewAt(2);
        assertTrue(AppDriver.visibleTexts(main).contains("工作台"));
        tap(workbench);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
        assertTrue(shown instanceof TabMWorkbenchFragment);
        assertTrue(workbench.isSelected());
    }

    private void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        driver.settle(300);
    }
}
