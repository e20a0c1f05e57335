/*
 * Robolectric tests that set the latest app record on the server to a build one above the
 * installed one. They then check the prompt shown when the main screen opens. An ordinary update
 * opens the browser on confirm, and closing it keeps that build from being offered on later
 * launches. A forced update hides the close icon and ignores back.
 */
package com.cylavo.geego;

import static com.cylavo.geego.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.StartActivity;
import com.cylavo.geego.mvp.dialog.AppUpgradeDialog;
import com.cylavo.geego.utils.MiscUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** On opening the main screen the app offers a newer build; a forced one can't be put off. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {

    /**
     * Published as the update's link and expected back as the data of the browser intent.
     */
    private static final String URL = "https://download.example/geego.apk";
    private AppDriver driver;
    private int build;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // The installed version code; publishing build + 1 makes the offered build newer by
        // exactly one.
        build = MiscUtil.getVersionCode(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void updateOpensBrowserAndCloseIgnoresThatBuild() {
        // Flag "1" is the ordinary update, which can be closed.
        publish("1", build + 1);
        driver.openMain("13800000001", "g1");
        Dialog prompt = waitForPrompt();
        // The version shows with a V prefix, and the & in the description becomes a line break.
        assertTrue(AppDriver.visibleTexts(prompt.getWindow().getDecorView()).containsAll(List.of("V9.9.9", "修复问题\n更快")));
        tap(prompt.findViewById(R.id.tv_confirm));
        assertFalse(prompt.isShowing());
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Confirming dismisses the prompt and starts an ACTION_VIEW intent on the published link.
        assertEquals(URL, browser.getDataString());

        restart();
        prompt = waitForPrompt();
        tap(prompt.findViewById(R.id.iv_close));
        assertFalse(prompt.isShowing());
        restart();
        driver.settle(1500);
        // After closing, a relaunch and 1.5 s of settling show no prompt.
        assertFalse("an ignored build is not offered again", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void forcedUpdateHasNoCloseAndStays() {
        // Flag "2" is the forced update.
        publish("2", build + 1);
        driver.openMain("13800000001", "g1");
        Dialog prompt = waitForPrompt();
        assertFalse(prompt.findViewById(R.id.iv_close).isShown());
        prompt.onBackPressed();
        // Back leaves the forced prompt showing; only confirm acts, and it still opens the link.
        assertTrue(prompt.isShowing());
        tap(prompt.findViewById(R.id.tv_confirm));
        assertEquals(URL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    private void publish(String flag, int sequence) {
        driver.server.latestApp().putAll(Map.of("updateFlag", flag, "version", "9.9.9",
                "sequence", String.valueOf(sequence), "updateDesc", "修复问题&更快", "updateUrl", URL));
    }

    private Dialog waitForPrompt() {
        // Both the dialog's type and its showing state are required, so an older or dismissed
        // dialog does not count.
        driver.waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() instanceof AppUpgradeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The app is opened again: a new launch checks once more. */
    private void restart() {
        // Relaunching from the start screen goes through startup again, up to the main screen.
        driver.launch(StartActivity.class);
        driver.waitForScreen(MainActivity.class);
    }
}
