/*
 * Tests the first login of 13800000003, whose follows are stored under member id m3 and who lands
 * on CelebrityListActivity. setUp logs in through the password form with helpers borrowed from
 * ResetPasswordTest, then waits for two recommended entries. The tests toggle entries by tapping
 * their portraits and read the resulting follows from the server's "favorites" table.
 */
package com.cylavo.geego;

import static com.cylavo.geego.ResetPasswordTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.mvp.activity.CelebrityListActivity;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.mvp.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A user who follows nothing logs in and picks celebrities to follow.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstLoginTest {

    private AppDriver driver;
    private CelebrityListActivity celebrities;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Privacy consent is recorded before LoginActivity launches, as CountryPickerTest does
        // with its preference.
        ResetPasswordTest.grantPrivacy();
        LoginActivity login = driver.launch(LoginActivity.class);
        click(login, R.id.tv_change2_password);
        type(login, R.id.ed_login_phone, "13800000003");
        type(login, R.id.editor_password, "abc12345");
        click(login, R.id.txt_login);
        celebrities = driver.waitForScreen(CelebrityListActivity.class);
        list = celebrities.findViewById(R.id.recy_sensation_list);
        // Both entries must be laid out as children, because toggle indexes children 0 and 1
        // directly.
        driver.waitFor("the recommended list", () -> list.getChildCount() == 2);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Taps the portrait of the n-th entry, which toggles its selection. */
    private void toggle(int n) {
        View portrait = list.getChildAt(n).findViewById(R.id.img_sensation);
        portrait.performClick();
        driver.settle(100);
    }

    /**
     * Collects the focusIndexId of every favorite whose memberId is m3, in table order; the list
     * is empty when m3 follows nobody.
     */
    private List<String> followed() {
        List<String> ids = new ArrayList<>();
        for (JSONObject f : driver.server.table("favorites")) {
            if ("m3".equals(f.getString("memberId"))) {
                ids.add(f.getString("focusIndexId"));
            }
        }
        return ids;
    }

    @Test
    public void followsThePickedOnesAndOpensTheFirst() {
        assertTrue(AppDriver.visibleTexts(celebrities).containsAll(Arrays.asList("星河", "月光")));
        // Both entries start selected, since toggling both empties the selection in the next test;
        // toggling entry 0 leaves only entry 1, whose id g2 is then followed and opened.
        toggle(0);
        click(celebrities, R.id.btn_determine);
        MainActivity main = driver.waitForScreen(MainActivity.class);
        assertEquals("g2", main.getIntent().getExtras().getString("focusIndexId"));
        assertEquals(Collections.singletonList("g2"), followed());
    }

    @Test
    public void emptySelectionIsRefused() {
        toggle(0);
        toggle(1);
        View confirm = celebrities.findViewById(R.id.btn_determine);
        // The button reports itself as not clickable, yet the click below still reaches it and
        // produces the toast.
        assertFalse(confirm.isClickable());
        click(celebrities, R.id.btn_determine);
        assertEquals("请选择红人", ShadowToast.getTextOfLatestToast());
        // No screen follows the refused confirm, and nothing is written to favorites.
        assertNull(driver.followNext());
        assertTrue(followed().isEmpty());
    }

    /**
     * Delegates to ResetPasswordTest.click with this test's driver.
     */
    private void click(Activity screen, int id) {
        ResetPasswordTest.click(driver, screen, id);
    }
}
