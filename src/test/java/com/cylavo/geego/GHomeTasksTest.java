package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.mvp.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * G-home's 任务 page for a fan (m3, who follows 星河's space g1): J30 follow-homepage task and its
 * reward, J31 daily sign-in, J32 Weibo tasks (no Weibo account signs in), J33 invite task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GHomeTasksTest {

    static final String FAN = "13800000003";

    private AppDriver driver;
    private MainActivity main;
    private RecyclerView tasks;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        assertTrue(driver.server.call(FAN, "IIndexApi.addMyFavorite", "g1").contains("true"));
        main = driver.openMain(FAN, "g1");
        tasks = openTasks(driver, main);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void followHomepageTaskIsCheckedThenItsRewardClaimed() {
        AppDriver.tap(status(driver, tasks, "关注我的主页", "去完成"));
        View claim = status(driver, tasks, "关注我的主页", "去领奖");
        assertEquals("2", job("t102").getString("status"));
        AppDriver.tap(claim);
        driver.waitFor("the prize", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog()).containsAll(List.of("20", "STAR")));
        status(driver, tasks, "关注我的主页", "已完成");
        assertEquals("20", driver.balance("m3", "STAR"));
    }

    @Test
    public void dailySignInPaysOncePerDay() {
        AppDriver.tap(status(driver, tasks, "每日签到", "签到"));
        driver.waitFor("the prize", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog()).containsAll(List.of("5", "STAR")));
        View done = status(driver, tasks, "每日签到", "已完成");
        assertTrue(!done.isClickable());
        assertEquals("5", driver.balance("m3", "STAR"));
    }

    /** The Weibo stand-in never signs in: each Weibo task shows the authorization prompt and stays undone. */
    @Test
    public void weiboTasksAskForAuthorizationAndCreateNoJob() {
        for (String title : new String[] {"关注微博", "转发微博", "评论微博"}) {
            AppDriver.tap(status(driver, tasks, title, "去完成"));
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            assertTrue(texts(prompt).containsAll(List.of("完成任务需要先获取 \n微博 授权", "打开", "取消")));
            AppDriver.tap(prompt.findViewById(R.id.enter_btn));
            AppDriver.tap(prompt.findViewById(R.id.cancel_btn));
            assertTrue(!prompt.isShowing());
            ShadowDialog.reset();
        }
        for (String taskId : new String[] {"t104", "t105", "t106"}) {
            assertNull(job(taskId));
        }
    }

    @Test
    public void inviteTaskOpensTheSpaceInviteShare() {
        AppDriver.tap(status(driver, tasks, "邀请好友", "做任务"));
        driver.waitFor("the share sheet", () -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppDriver.tap(sheet.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("g1"));
        assertNotNull(job("t103"));
    }

    /** Opens G主页 and its 任务 page; the task list as it arrives. */
    static RecyclerView openTasks(AppDriver driver, MainActivity main) {
        driver.openTab(main, 1);
        driver.waitFor("the G-home tabs", () -> AppDriver.visibleTexts(main).contains("任务"));
        AppDriver.tap(AppDriver.viewWithText(main.getWindow().getDecorView(), "任务"));
        RecyclerView list = main.findViewById(R.id.recycler_task);
        driver.waitFor("the tasks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The status area of the task row with this title, once it shows the given status. */
    static View status(AppDriver driver, RecyclerView list, String title, String status) {
        View[] found = new View[1];
        driver.waitFor(title + " " + status, () -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                driver.settle(20);
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                if (row != null && AppDriver.visibleTexts(row.itemView).containsAll(List.of(title, status))) {
                    found[0] = row.itemView.findViewById(R.id.layout_status_wrapper);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static List<String> texts(Dialog dialog) {
        return AppDriver.visibleTexts(dialog.getWindow().getDecorView());
    }

    private JSONObject job(String taskId) {
        for (JSONObject j : driver.server.table("jobs")) {
            if (taskId.equals(j.getString("taskId")) && "m3".equals(j.getString("memberId"))) {
                return j;
            }
        }
        return null;
    }
}
