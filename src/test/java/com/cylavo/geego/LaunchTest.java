/*
 * Launches StartActivity under different prefs and checks where it leads and when, measured with
 * SystemClock uptime. A session plus a focus space leads to main; no session, or a session without
 * a focus space, leads to login. A cached ad with a numeric waitSecond shows the ad, countdown and
 * skip button and delays the next screen. Its jumpTo decides what a tap on the image opens. A wait
 * time that is no number falls back to the plain start.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.StartActivity;
import com.cylavo.geego.mvp.activity.WebViewActivity;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash, the cached launch ad with its countdown and skip, then login or main. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private AppDriver driver;
    private Context app;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void splashWithoutSessionOpensLogin() {
        long start = SystemClock.uptimeMillis();
        StartActivity splash = driver.launch(StartActivity.class);
        assertTrue(AppDriver.visibleTexts(splash).contains("GEEGO"));
        assertEquals(View.GONE, splash.findViewById(R.id.iv_ad).getVisibility());
        driver.waitForScreen(LoginActivity.class);
        assertTrue(splash.isFinishing());
        // With no session and no ad, the splash still holds for at least 2 s.
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
    }

    @Test
    public void sessionWithFocusSpaceOpensMain() {
        signIn("13800000001", "g1");
        driver.launch(StartActivity.class);
        MainActivity main = driver.waitForScreen(MainActivity.class);
        assertFalse(main.isFinishing());
    }

    @Test
    public void sessionWithoutFocusSpaceOpensLogin() {
        // A session for 13800000003 but no focus space stored.
        Prefs.app(app).edit().putString(GEEGOConstants.SECRETKEY, driver.server.sessionOf("13800000003")).apply();
        driver.launch(StartActivity.class);
        driver.waitForScreen(LoginActivity.class);
    }

    @Test
    public void cachedAdCountsDownThenOpensLogin() {
        // A 3-second ad.
        cacheAd("3", "openPage=1001");
        long start = SystemClock.uptimeMillis();
        StartActivity splash = driver.launch(StartActivity.class);
        View skip = splash.findViewById(R.id.layout_ad_jump);
        TextView tick = splash.findViewById(R.id.tv_ad_tick);
        driver.waitFor("the ad", () -> splash.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);
        driver.waitFor("the skip button", () -> skip.getVisibility() == View.VISIBLE);
        // The countdown must reach 1 while the splash is still shown.
        driver.waitFor("the countdown at 1", () -> "1".equals(tick.getText().toString()));
        // The ad holds the screen past the plain 2 s start.
        assertTrue(SystemClock.uptimeMillis() - start > 2000);
        // Nothing has been started yet while the ad runs.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        driver.waitForScreen(LoginActivity.class);
        // Login comes only after at least 3.6 s in all, past the 3 s ad.
        assertTrue(SystemClock.uptimeMillis() - start >= 3600);
    }

    @Test
    public void skipLeavesTheAdForMain() {
        signIn("13800000001", "g1");
        // An 8-second ad, so reaching main before 8.6 s proves the skip cut it short.
        cacheAd("8", "openPage=1001");
        long start = SystemClock.uptimeMillis();
        StartActivity splash = driver.launch(StartActivity.class);
        View skip = splash.findViewById(R.id.layout_ad_jump);
        driver.waitFor("the skip button", () -> skip.getVisibility() == View.VISIBLE);
        assertTrue(AppDriver.visibleTexts(splash).contains("跳过"));
        skip.performClick();
        driver.waitForScreen(MainActivity.class);
        assertTrue(SystemClock.uptimeMillis() - start < 8600);
    }

    @Test
    public void tappingAWebAdOpensItsPage() {
        // A web address as jumpTo makes a tap on the ad open WebViewActivity with the ad's name as
        // title and the address as url.
        cacheAd("5", "https://m.website.example/ad");
        StartActivity splash = driver.launch(StartActivity.class);
        View ad = splash.findViewById(R.id.iv_ad);
        driver.waitFor("the ad", () -> ad.getVisibility() == View.VISIBLE);
        ad.performClick();
        // Settles so the click's start request is recorded before it is read.
        driver.settle(100);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("星河新歌", page.getStringExtra("title"));
        assertEquals("https://m.website.example/ad", page.getStringExtra("url"));
    }

    /** A cached ad whose wait time is no number is skipped: the plain start follows at 2 s. */
    @Test
    public void adWithBadWaitTimeFallsBackToPlainStart() {
        cacheAd("abc", "openPage=1001");
        long start = SystemClock.uptimeMillis();
        StartActivity splash = driver.launch(StartActivity.class);
        driver.waitForScreen(LoginActivity.class);
        assertEquals(View.GONE, splash.findViewById(R.id.iv_ad).getVisibility());
        // Under 3.6 s: the ad was never shown and its wait never added.
        assertTrue(SystemClock.uptimeMillis() - start < 3600);
    }

    /** Stores the session and the focus space as a login does. */
    private void signIn(String phone, String focusIndexId) {
        // The session goes to app prefs and the focus space through UserModel, as StartActivity
        // reads them.
        Prefs.app(app).edit().putString(GEEGOConstants.SECRETKEY, driver.server.sessionOf(phone)).apply();
        UserModel.obtain(app).switchFocusIndex(focusIndexId, false, true);
    }

    /** Caches a launch ad as LaunchScreenAdsViewModel.loadAdsFromNet stores the server's reply. */
    private void cacheAd(String waitSecond, String jumpTo) {
        JSONObject ad = new JSONObject();
        ad.put("name", "星河新歌");
        ad.put("imageUrl", "/ta/200101/70000001.1080_1920.jpeg");
        ad.put("jumpTo", jumpTo);
        ad.put("waitSecond", waitSecond);
        // The key and the share prefs file must match where StartActivity reads the cached ad, or
        // no ad shows.
        Prefs.share(app).edit().putString("sp__keys_launch_screen_ad", ad.toJSONString()).apply();
    }
}
