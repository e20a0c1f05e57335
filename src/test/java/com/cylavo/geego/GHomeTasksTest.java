/*
 * Drives the G-home task page as a fan through AppDriver and its in-process server. Each test taps
 * a task row's status area and waits for that row to show the next status. It then checks the
 * server's jobs table and the fan's STAR balance. setUp makes the fan follow g1 on the server
 * before main opens, so the page loads for a follower. openTasks and status are static so other
 * tests can reuse them.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.TaskDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * G-home's 任务 page for a fan (m3, who follows 星河's space g1): follow-homepage task and its
 * reward, daily sign-in, Weibo tasks (no Weibo account signs in), invite task, a
 * custom task's proof.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GHomeTasksTest {

    /**
     * Phone number the session is opened for; this fan's server rows are looked up by memberId m3
     * in job() and in the balance checks.
     */
    static final String FAN = "13800000003";

    private AppDriver driver;
    private MainActivity main;
    private RecyclerView tasks;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // The follow is made on the server before any screen opens, so the first load already sees
        // a follower; the reply must contain true or setup stops here.
        assertTrue(driver.server.call(FAN, "IIndexApi.addMyFavorite", "g1").contains("true"));
        main = driver.openMain(FAN, "g1");
        // Held for the whole test; openTasks returns it only once the adapter has at least one
        // row.
        tasks = openTasks(driver, main);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void followHomepageTaskIsCheckedThenItsRewardClaimed() {
        // status() keeps waiting until the same row switches from 去完成 to 去领奖, and the job row then
        // carries status 2.
        AppDriver.tap(status(driver, tasks, "关注我的主页", "去完成"));
        View claim = status(driver, tasks, "关注我的主页", "去领奖");
        assertEquals("2", job("t102").getString("status"));
        // Claiming shows a prize dialog whose visible texts include the amount 20 and STAR, and
        // the server balance rises by the same 20.
        AppDriver.tap(claim);
        driver.waitFor("the prize", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog()).containsAll(List.of("20", "STAR")));
        status(driver, tasks, "关注我的主页", "已完成");
        assertEquals("20", driver.balance("m3", "STAR"));
    }

    @Test
    public void dailySignInPaysOncePerDay() {
        // Sign-in pays 5 STAR at once; the row then reads 已完成 and its status area must no longer
        // be clickable, so no second payment is offered.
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
        // Each title goes through the same prompt; the dialog is read fresh per title because
        // ShadowDialog is reset at the end of each pass.
        for (String title : new String[] {"关注微博", "转发微博", "评论微博"}) {
            AppDriver.tap(status(driver, tasks, title, "去完成"));
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            assertTrue(texts(prompt).containsAll(List.of("完成任务需要先获取 \n微博 授权", "打开", "取消")));
            // Both buttons are tapped in turn; afterwards the prompt must be gone and no sign-in
            // has happened.
            AppDriver.tap(prompt.findViewById(R.id.enter_btn));
            AppDriver.tap(prompt.findViewById(R.id.cancel_btn));
            assertTrue(!prompt.isShowing());
            // Clears the latest-dialog record so the next title's getLatestDialog cannot return
            // this prompt.
            ShadowDialog.reset();
        }
        // Ids of the three Weibo tasks; no job row may exist for m3 after the prompts were
        // dismissed.
        for (String taskId : new String[] {"t104", "t105", "t106"}) {
            assertNull(job(taskId));
        }
    }

    @Test
    public void inviteTaskOpensTheSpaceInviteShare() {
        // The single tap both opens the share sheet and creates the job t103 checked at the end.
        AppDriver.tap(status(driver, tasks, "邀请好友", "做任务"));
        driver.waitFor("the share sheet", () -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppDriver.tap(sheet.findViewById(R.id.btn_copy));
        // The clipboard is the application context's, where the sheet's copy button writes the
        // invite link with the fan's code.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.share.example/g/g1?_invite_code=NEW003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(job("t103"));
    }

    /** Join a custom task by sending two proof photos; once the space's admin approves, claim. */
    @Test
    public void customTaskProofWithTwoPhotosIsReviewedThenClaimed() throws Exception {
        AppDriver.tap(status(driver, tasks, "晒出你的应援照", "去完成"));
        TaskDetailActivity detail = driver.waitForScreen(TaskDetailActivity.class);
        driver.waitFor("the task", () -> AppDriver.visibleTexts(detail).contains("上传应援照片截图，审核通过得积分"));
        // Submitting before any photo is chosen only shows a toast; the screen stays open.
        AppDriver.tap(detail.findViewById(R.id.btn_submit));
        assertEquals("请上传任务截图", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = detail.findViewById(R.id.recycler_task_photos);
        // Tapping the image in the first cell starts the picker for a result, which the test
        // answers itself below.
        AppDriver.tap(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv));
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        Intent picked = new Intent();
        // Two URIs in one ClipData model a multi-select; photo() writes real PNG files so the app
        // can read them.
        picked.setClipData(ClipData.newRawUri("", photo("a.png")));
        picked.getClipData().addItem(new ClipData.Item(photo("b.png")));
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // The upload counter reads 2 once both photos are accepted.
        driver.waitFor("two photos", () -> "2".equals(((TextView) detail.findViewById(R.id.txt_upload_num)).getText().toString()));
        AppDriver.tap(detail.findViewById(R.id.btn_submit));
        driver.waitFor("the submit", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit closes the detail screen.
        assertTrue(detail.isFinishing());
        JSONObject job = job("t107");
        // Status and check joined into one string, so a mismatch shows both values: 5 and 1 after
        // a submitted proof.
        assertEquals("5 1", job.getString("status") + " " + job.getString("check"));
        // jobGraph lists one entry per photo, comma separated; dropping each entry's first
        // character gives its object key, so "/x" becomes "x".
        String[] graphs = job.getString("jobGraph").split(",");
        assertEquals(2, graphs.length);
        assertNotNull(driver.server.object(graphs[1].substring(1)));
        status(driver, tasks, "晒出你的应援照", "审核中");

        // Approval is done on the server as another account; status 0 in this request is what
        // later turns the row to 去领奖.
        driver.server.call("13800000001", "ITaskApi.checkTaskCheckJob", JSONObject.parseObject(
                "{\"roleIndexId\":\"g1\",\"taskCheckJobId\":\"" + job.getString("id") + "\",\"status\":\"0\",\"jobDesc\":\"\"}"));
        // The pull-down reloads the list, so the approved state appears on the already open page.
        pullDown(main.findViewById(R.id.refreshLayout));
        AppDriver.tap(status(driver, tasks, "晒出你的应援照", "去领奖"));
        driver.waitFor("the prize", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog()).containsAll(List.of("30", "STAR")));
        assertEquals("30", driver.balance("m3", "STAR"));
    }

    /**
     * Writes a blank 300×200 PNG into the cache dir and returns its file Uri; a repeated name
     * overwrites the earlier file.
     */
    private Uri photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Pulls the view down with a finger, as to refresh. */
    private void pullDown(View view) {
        // All three events share the same down time; a 300-pixel drag over 100 ms, then 300 ms of
        // settling, lets the refresh start and finish.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        driver.settle(300);
    }

    /** Opens G主页 and its 任务 page; the task list as it arrives. */
    static RecyclerView openTasks(AppDriver driver, MainActivity main) {
        // Tab 1 of main is G主页; its own tab strip appears only after that tab has loaded.
        driver.openTab(main, 1);
        driver.waitFor("the G-home tabs", () -> AppDriver.visibleTexts(main).contains("任务"));
        AppDriver.tap(AppDriver.viewWithText(main.getWindow().getDecorView(), "任务"));
        RecyclerView list = main.findViewById(R.id.recycler_task);
        // Waits for an adapter with at least one row; an empty list makes the wait time out.
        driver.waitFor("the tasks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The status area of the task row with this title, once it shows the given status. */
    static View status(AppDriver driver, RecyclerView list, String title, String status) {
        // A one-element array, because the lambda cannot assign a local variable.
        View[] found = new View[1];
        driver.waitFor(title + " " + status, () -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Scrolling to each position and settling binds its holder;
                // findViewHolderForAdapterPosition returns null for rows not laid out.
                list.scrollToPosition(i);
                driver.settle(20);
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                // Title and status must show in the same row, so a row that still shows an older
                // status keeps the wait going.
                if (row != null && AppDriver.visibleTexts(row.itemView).containsAll(List.of(title, status))) {
                    found[0] = row.itemView.findViewById(R.id.layout_status_wrapper);
                    return true;
                }
            }
            return false;
        });
        // Returns the status wrapper inside the row, not the whole row, because that is the view
        // tapped.
        return found[0];
    }

    private static List<String> texts(Dialog dialog) {
        return AppDriver.visibleTexts(dialog.getWindow().getDecorView());
    }

    /**
     * Linear scan of the jobs table; returns the first row for this task and m3, or null if none.
     */
    private JSONObject job(String taskId) {
        for (JSONObject j : driver.server.table("jobs")) {
            if (taskId.equals(j.getString("taskId")) && "m3".equals(j.getString("memberId"))) {
                return j;
            }
        }
        return null;
    }
}
