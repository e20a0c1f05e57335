/*
 * Drives the message screen from the main screen's drawer and checks it against the server's
 * messages table. The list must show the seeded texts, and message n2 must get its read field set
 * to "1". Picking the system category in the overflow popup must then hide the reward message and
 * keep the welcome one. Each test builds a fresh AppDriver in setUp and stops it in tearDown.
 */
package com.cylavo.geego;

import static com.cylavo.geego.AppDriver.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.MyMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Drawer → 我的消息: the list, marked read on the server, and the category filter. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageTest {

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
    public void messagesAreMarkedReadAndFilteredByCategory() {
        MainActivity main = driver.openMain("13800000001", "g1");
        driver.tapDrawerRow(main, R.id.layout_drawer_my_msg);
        MyMessageActivity messages = driver.waitForScreen(MyMessageActivity.class);
        // Opening the list is expected to hide the main screen's new-message dot at once.
        assertFalse(main.findViewById(R.id.v_has_new_msg).isShown());
        driver.waitFor("both messages", () -> AppDriver.visibleTexts(messages).containsAll(
                List.of("欢迎来到空间", "邀请奖励到账", "邀请好友获得 50 STAR")));
        // The flag is compared as the string "1" because message() reads it with getString;
        // waiting instead of asserting gives the report request time to reach the server.
        driver.waitFor("the read report", () -> "1".equals(message("n2").getString("read")));

        tap(messages.findViewById(R.id.iv_nav_action_more));
        // The filter is a PopupWindow rather than a view of the activity, so it is found through
        // the application shadow's latest popup.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        assertTrue(AppDriver.visibleTexts(filter.getContentView()).containsAll(List.of("全部", "资产", "订单", "系统消息")));
        tap(filter.getContentView().findViewById(R.id.tv_system));
        // Choosing a category is expected to dismiss the popup before the list reloads.
        assertFalse(filter.isShowing());
        // Waiting for the reward message to vanish shows the filter ran; the welcome message must
        // still be listed afterwards.
        driver.waitFor("the system messages only", () -> !AppDriver.visibleTexts(messages).contains("邀请奖励到账"));
        assertTrue(AppDriver.visibleTexts(messages).contains("欢迎来到空间"));
    }

    /**
     * Linear search of the server's messages table by id; an unknown id throws an AssertionError
     * carrying the id rather than returning null.
     */
    private JSONObject message(String id) {
        for (JSONObject m : driver.server.table("messages")) {
            if (id.equals(m.getString("id"))) return m;
        }
        throw new AssertionError(id);
    }
}
