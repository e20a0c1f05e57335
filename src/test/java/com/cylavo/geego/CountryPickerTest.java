/*
 * Robolectric tests for the login screen's country-code picker. setUp stores the privacy-granted
 * preference, launches LoginActivity, advances the main looper by 600 ms, taps the code view and
 * waits for CountryActivity. Each test ends the picker and calls returnToLogin, which hands the
 * picker's result back to the login screen by hand.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cylavo.geego.mvp.activity.CountryActivity;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.mvp.base.prefs.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The country-code picker: "+86" on LoginActivity opens CountryActivity, and the picked country's
 * code comes back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryPickerTest {

    private AppDriver driver;
    private LoginActivity login;
    private CountryActivity country;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // commit() writes synchronously, so the key is in place before LoginActivity is launched
        // on the next line.
        Prefs.share(RuntimeEnvironment.getApplication()).edit()
                .putString("sp__keys_service_privacy_granted", "1").commit();
        login = driver.launch(LoginActivity.class);
        // The main looper's clock is moved 600 ms ahead so that delayed work posted by the login
        // screen has run before the code view is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        login.findViewById(R.id.quhao).performClick();
        country = driver.waitForScreen(CountryActivity.class);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void pickedCountryCodeShowsOnLogin() {
        ((EditText) country.findViewById(R.id.country_et_search)).setText("日本");
        // The settle gives the search text time to filter the list, so that row 0 below is the
        // match for 日本.
        driver.settle(200);
        ListView list = country.findViewById(R.id.country_lv_list);
        assertTrue(AppDriver.visibleTexts(country).contains("+81"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(country.isFinishing());
        returnToLogin();
        assertEquals("+81", ((TextView) login.findViewById(R.id.quhao)).getText().toString());
    }

    @Test
    public void backWithoutPickingKeepsCode() {
        // The picker is closed without a pick, so whatever result it set must leave "+86" on the
        // login screen.
        country.findViewById(R.id.lin_finish).performClick();
        assertTrue(country.isFinishing());
        returnToLogin();
        assertEquals("+86", ((TextView) login.findViewById(R.id.quhao)).getText().toString());
    }

    /** Hands CountryActivity's result to LoginActivity, as Android does when the picker closes. */
    private void returnToLogin() {
        ShadowActivity picker = shadowOf((Activity) country);
        // The intent that LoginActivity started for a result is passed back with the picker's
        // result code and data, as the framework would when the picker finishes.
        shadowOf((Activity) login).receiveResult(shadowOf((Activity) login).getNextStartedActivityForResult().intent,
                picker.getResultCode(), picker.getResultIntent());
        // The settle lets LoginActivity apply the result before the code text is read.
        driver.settle(100);
    }
}
