/*
 * Covers the first-run privacy consent dialog over the login screen and the two pages that it and
 * the login screen link to. Confirm stores "1" under GRANTED, while cancel finishes the login
 * screen and writes nothing. Back leaves the dialog up. Tests that need the dialog launch without
 * a grant and poll for it through waitForDialog. The login-link test writes the grant first so no
 * dialog appears. Each link test follows the started WebViewActivity and checks its shown title
 * and the path of its url extra.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.mvp.activity.StartActivity;
import com.cylavo.geego.mvp.activity.WebViewActivity;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.dialog.AppPrivacyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The privacy consent on the first run and the agreement / policy pages. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    /**
     * Preference key the consent is stored under; it is the same literal that
     * ResetPasswordTest.grantPrivacy writes.
     */
    private static final String GRANTED = "sp__keys_service_privacy_granted";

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
    public void okStoresTheGrantAndTheDialogIsNotShownAgain() {
        driver.launch(StartActivity.class);
        LoginActivity login = driver.waitForScreen(LoginActivity.class);
        Dialog dialog = waitForDialog();
        assertTrue(dialog instanceof AppPrivacyDialog);
        assertTrue(text(dialog, R.id.text_view_msg).contains("《用户协议》和《隐私政策》"));
        dialog.findViewById(R.id.btn_confirm).performClick();
        driver.settle(100);
        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());
        // Confirming keeps the login screen open and stores "1" under GRANTED in the Prefs.share
        // store.
        assertEquals("1", Prefs.share(login).getString(GRANTED, null));

        // A later launch must show no new dialog: the latest dialog is still the very object that
        // was confirmed, hence assertSame rather than a null check.
        driver.launch(LoginActivity.class);
        driver.settle(1000);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelClosesTheScreen() {
        LoginActivity login = driver.launch(LoginActivity.class);
        Dialog dialog = waitForDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        driver.settle(100);
        assertFalse(dialog.isShowing());
        // Cancel refuses consent: the screen finishes and the key stays absent, so getString falls
        // back to the null default.
        assertTrue(login.isFinishing());
        assertNull(Prefs.share(login).getString(GRANTED, null));
    }

    /** Back does not pass the consent: the dialog stays until a button is tapped. */
    @Test
    public void backKeepsTheDialog() {
        LoginActivity login = driver.launch(LoginActivity.class);
        Dialog dialog = waitForDialog();
        // onBackPressed is called on the dialog itself, and the dialog must stay showing over a
        // live screen.
        dialog.onBackPressed();
        driver.settle(100);
        assertTrue(dialog.isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void dialogLinksOpenTheirPages() {
        driver.launch(LoginActivity.class);
        TextView msg = waitForDialog().findViewById(R.id.text_view_msg);
        Spanned text = (Spanned) msg.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The message carries exactly two clickable spans, one for each page, and the loop clicks
        // each in turn.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String shown = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(msg);
            // followNext returns the activity started by this span's click.
            Activity page = driver.followNext();
            assertTrue(page instanceof WebViewActivity);
            // The span's own text decides the expected page: 《隐私政策》 strips to 隐私政策 and needs a url
            // ending in /api/page-privacy-policy, and any other title is taken as the user
            // agreement.
            String title = shown.replace("《", "").replace("》", "");
            assertTrue(AppDriver.visibleTexts(page).contains(title));
            assertTrue(page.getIntent().getStringExtra("url").endsWith(
                    title.equals("隐私政策") ? "/api/page-privacy-policy" : "/api/page-user-agreement"));
        }
    }

    @Test
    public void loginScreenLinksOpenTheirPages() {
        // Writing the grant before launch keeps the dialog away so the login screen's own links
        // can be tapped.
        Prefs.share(RuntimeEnvironment.getApplication()).edit().putString(GRANTED, "1").apply();
        LoginActivity login = driver.launch(LoginActivity.class);
        login.findViewById(R.id.tv_user_agreement).performClick();
        Activity page = driver.followNext();
        assertTrue(page instanceof WebViewActivity);
        assertTrue(AppDriver.visibleTexts(page).contains("用户协议"));
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/api/page-user-agreement"));

        driver.settle(100);
        login.findViewById(R.id.tv_privacy_policy).performClick();
        page = driver.followNext();
        assertTrue(AppDriver.visibleTexts(page).contains("隐私政策"));
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/api/page-privacy-policy"));
    }

    /**
     * Polls until some dialog exists and is showing, then reads the latest dialog again to return
     * it.
     */
    private Dialog waitForDialog() {
        driver.waitFor("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
