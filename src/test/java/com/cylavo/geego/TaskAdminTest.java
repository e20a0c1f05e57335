/*
 * Robolectric tests for the workbench's task management as the account on space g1. They publish a
 * custom task with a picture, end a task, and review submissions one at a time, in batches, and as
 * share proofs with records and a photo view. They also leave review screens before their lists
 * arrive. Most tests reach the task screen through openTasks, which sets admin; the review tests
 * first place submissions on the server with driver.server.call. Assertions read the server's
 * tasks, jobs, issueAccounts and orders tables through the task and job lookups, and find each
 * screen's list through its fragment with list.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.mvp.activity.CreateTaskActivity;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.TaskAdminActivity;
import com.cylavo.geego.mvp.activity.PhotoViewActivity;
import com.cylavo.geego.mvp.activity.TaskReviewActivity;
import com.cylavo.geego.mvp.activity.TaskReviewRecordActivity;
import com.cylavo.geego.mvp.activity.TaskShareReviewActivity;
import com.cylavo.geego.mvp.fragment.BCreateTaskListFragment;
import com.cylavo.geego.mvp.fragment.BEndTaskListFragment;
import com.cylavo.geego.mvp.fragment.TaskReviewAwaitFragment;
import com.cylavo.geego.mvp.fragment.TaskReviewRecordAcceptFragment;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The space's tasks from the workbench's 任务管理: publish, end, review. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TaskAdminTest {

    /**
     * Set only by openTasks; a test that does not call it leaves this null.
     */
    private AppDriver driver;
    private TaskAdminActivity admin;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    private void openTasks() {
        // Signs in on g1, opens the tab at index 2 and taps 任务管理; the test fails if
        // TaskAdminActivity never appears.
        MainActivity main = driver.openMain("13800000001", "g1");
        driver.openTab(main, 2);
        driver.tapText(main, "任务管理");
        admin = driver.waitForScreen(TaskAdminActivity.class);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** A custom task with a picture: the total is computed, a missing title refused, the pool pays for it. */
    @Test
    public void customTaskWithPictureIsPublished() throws Exception {
        // Storage and camera are granted before the screen opens, so picking a picture from the
        // album is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        openTasks();
        AppDriver.tap(admin.findViewById(R.id.iv_float_action_add));
        CreateTaskActivity create = driver.waitForScreen(CreateTaskActivity.class);
        AppDriver.tap(create.findViewById(R.id.lin_custom_task));
        AppDriver.type(create, R.id.edit_continued_date, "7");
        AppDriver.type(create, R.id.edit_single_amount, "25");
        AppDriver.type(create, R.id.edit_task_num, "40");
        // The total is the single amount times the count: 25 × 40 = 1000. The 7 typed for the
        // duration plays no part in it.
        assertEquals("1000", ((TextView) create.findViewById(R.id.edit_total_reward)).getText().toString());
        AppDriver.type(create, R.id.edit_custom_task_describe, "上传演唱会现场照片");
        AppDriver.tap(create.findViewById(R.id.btn_determine));
        // The first confirm is made without a title, so the screen refuses with a toast and stays
        // open.
        assertEquals("请输入任务标题", ShadowToast.getTextOfLatestToast());
        AppDriver.type(create, R.id.edit_task_title, "现场应援");
        RecyclerView photos = create.findViewById(R.id.recycler_custom_task_photos);
        // The first cell of the photo grid opens a popup; its album entry leads to the picker,
        // which pickPhotos answers with a yellow image.
        AppDriver.tap(photos.getChildAt(0).findViewById(R.id.fiv));
        AppDriver.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album));
        driver.pickPhotos(create, Color.YELLOW);
        // The adapter holds two items once the picture has been added.
        driver.waitFor("the picture", () -> photos.getAdapter().getItemCount() == 2);
        AppDriver.tap(create.findViewById(R.id.btn_determine));
        driver.waitFor("the new task", () -> task("现场应援") != null && create.isFinishing());
        JSONObject created = task("现场应援");
        // The stored task carries type "15", 25 per person and the computed 1000 in total.
        assertEquals(Arrays.asList("15", "25", "1000"), Arrays.asList(created.getString("taskType"),
                created.getString("perReward"), created.getString("totalReward")));
        // substring(1) drops the first character of the stored sample path to give the object's
        // key, and the uploaded picture must exist under that key.
        assertNotNull(driver.server.object(created.getString("sampleGraph").substring(1)));
        for (JSONObject pool : driver.server.table("issueAccounts")) {
            if ("g1".equals(pool.getString("focusIndexId"))) {
                // Space g1's issue account must show 74460 as its valid amount after the task is
                // paid for.
                assertEquals("74460", pool.getString("validAmount"));
            }
        }
        // The new task must be listed among the ongoing tasks.
        driver.rowWith(list(admin, BCreateTaskListFragment.class), "现场应援");
    }

    /** The header sums up all of the space's tasks; an ended task leaves the ongoing list for the ended one; 审核任务 opens its review. */
    @Test
    public void endTaskAndOpenReview() {
        openTasks();
        // Before any change, 生日应援 is in the ended list and 关注微博 in the ongoing one.
        driver.rowWith(list(admin, BEndTaskListFragment.class), "生日应援");
        driver.rowWith(list(admin, BCreateTaskListFragment.class), "关注微博");
        // The header shows 9 tasks, 120 issued and 6 participants.
        assertEquals(Arrays.asList("9", "120", "6"), Arrays.asList(
                ((TextView) admin.findViewById(R.id.txt_task_total)).getText().toString(),
                ((TextView) admin.findViewById(R.id.txt_integral_issued)).getText().toString(),
                ((TextView) admin.findViewById(R.id.txt_participant)).getText().toString()));
        View row = driver.rowWith(list(admin, BCreateTaskListFragment.class), "关注微博");
        driver.tapText(row, "关闭任务");
        // The close dialog is confirmed with its 删除 button; the server's t104 record then turns to
        // status "4".
        driver.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        driver.waitFor("the task ended", () -> "4".equals(task("t104").getString("status")));
        // The ended tab must now list 关注微博.
        driver.tapText(admin, "已结束");
        driver.rowWith(list(admin, BEndTaskListFragment.class), "关注微博");

        // Switches back to the ongoing tab, because the row with 晒出你的应援照 is looked up in that
        // list.
        driver.tapText(admin, "进行中");
        driver.tapText(driver.rowWith(list(admin, BCreateTaskListFragment.class), "晒出你的应援照"), "审核任务");
        TaskReviewActivity review = driver.waitForScreen(TaskReviewActivity.class);
        driver.waitFor("the submission", () -> AppDriver.visibleTexts(review).contains("月光"));
    }

    /** One submission approved and one rejected with their own buttons. */
    @Test
    public void singleApproveAndReject() throws Exception {
        TaskReviewActivity review = openReview();
        RecyclerView awaiting = list(review, TaskReviewAwaitFragment.class);
        driver.tapText(driver.rowWith(awaiting, "月光"), "通过");
        // Approval sets the job's check to "0" and rejection sets it to "2". Once both are done
        // the awaiting list is empty, and the job statuses read "2" and "6".
        driver.waitFor("the approval", () -> "0".equals(job("m2").getString("check")));
        driver.tapText(driver.rowWith(awaiting, "小新"), "驳回");
        driver.waitFor("the rejection", () -> "2".equals(job("m3").getString("check")));
        driver.waitFor("an empty list", () -> awaiting.getAdapter().getItemCount() == 0);
        assertEquals("2", job("m2").getString("status"));
        assertEquals("6", job("m3").getString("status"));
    }

    /** A batch approves the ticked submissions only; the next batch sends just what is ticked then. */
    @Test
    public void batchApproveThenReject() throws Exception {
        TaskReviewActivity review = openReview();
        RecyclerView awaiting = list(review, TaskReviewAwaitFragment.class);
        // Making sure 小新's row is loaded before select-all means the ticks apply to a filled list.
        driver.rowWith(awaiting, "小新");
        AppDriver.tap(review.findViewById(R.id.iv_nav_action_more));
        AppDriver.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_select_all));
        // Select-all ticks every row, then 小新 is unticked, so 全部通过 sends 月光 alone and one row
        // stays.
        AppDriver.tap(driver.rowWith(awaiting, "小新").findViewById(R.id.iv_task_select));
        driver.tapText(review, "全部通过");
        driver.waitFor("the approval", () -> "0".equals(job("m2").getString("check")));
        driver.waitFor("one left", () -> awaiting.getAdapter().getItemCount() == 1);
        // 小新 is ticked alone for 全部驳回.
        AppDriver.tap(driver.rowWith(awaiting, "小新").findViewById(R.id.iv_task_select));
        driver.tapText(review, "全部驳回");
        driver.waitFor("the rejection", () -> "2".equals(job("m3").getString("check")));
        driver.waitFor("an empty list", () -> awaiting.getAdapter().getItemCount() == 0);
        // 月光's check stays "0": the second batch sent only what was ticked then.
        assertEquals("0", job("m2").getString("check"));
    }

    /** A share proof approved, one rejected with a reason (none given: nothing sent), the records and a photo. */
    @Test
    public void shareProofsReviewedWithRecordsAndPhoto() throws Exception {
        // A 40 × 30 blue PNG is PUT to the object store at sn/m2/proof.png; a 200 reply means it
        // is stored.
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpURLConnection upload = (HttpURLConnection) new URL(driver.server.ossEndpoint() + "/gsae-public/sn/m2/proof.png").openConnection();
        upload.setRequestMethod("PUT");
        upload.setDoOutput(true);
        upload.getOutputStream().write(png.toByteArray());
        assertEquals(200, upload.getResponseCode());
        JSONObject proof = new JSONObject();
        proof.put("taskId", "t108");
        proof.put("jobGraph", "/sn/m2/proof.png");
        // Account 13800000002 submits that picture as proof for task t108, giving the review two
        // proofs.
        driver.server.call("13800000002", "ITaskApi.submitTaskCheckJob", proof);
        openTasks();

        driver.tapText(driver.rowWith(list(admin, BCreateTaskListFragment.class), "分享新歌"), "审核任务");
        TaskShareReviewActivity review = driver.waitForScreen(TaskShareReviewActivity.class);
        TextView remaining = review.findViewById(R.id.tv_task_remain_count_bottom);
        driver.waitFor("two proofs", () -> "2".equals(remaining.getText().toString()));
        AppDriver.tap(review.findViewById(R.id.iv_action_accept));
        driver.waitFor("one proof left", () -> "1".equals(remaining.getText().toString()));
        // Accepting moves on to the next proof and sets m2's check to "0".
        assertEquals("0", job("t108", "m2").getString("check"));
        AppDriver.tap(review.findViewById(R.id.iv_action_reject));
        Dialog reason = ShadowDialog.getLatestDialog();
        AppDriver.tap(reason.findViewById(R.id.btn_confirm));
        // With no reason typed, confirming sends nothing. There is no change to wait for, so a
        // fixed settle is used, and m3's check stays "1".
        driver.settle(500);
        assertEquals("1", job("t108", "m3").getString("check"));
        AppDriver.tap(review.findViewById(R.id.iv_action_reject));
        reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.edit_desc)).setText("截图不清楚");
        AppDriver.tap(reason.findViewById(R.id.btn_confirm));
        driver.waitFor("the rejection", () -> "2".equals(job("t108", "m3").getString("check")));
        // Once a reason is typed, the rejection is sent with check "2" and the reason stored as
        // jobDesc.
        assertEquals("截图不清楚", job("t108", "m3").getString("jobDesc"));

        AppDriver.tap(review.findViewById(R.id.iv_nav_action_history));
        TaskReviewRecordActivity records = driver.waitForScreen(TaskReviewRecordActivity.class);
        // The records screen's accepted list has 月光's proof; 查看图片 opens the photo viewer.
        driver.tapText(driver.rowWith(list(records, TaskReviewRecordAcceptFragment.class), "月光"), "查看图片");
        PhotoViewActivity photos = driver.waitForScreen(PhotoViewActivity.class);
        driver.waitFor("the photo", () -> {
            // Passes once the pager's first child is an ImageView that has a drawable.
            ImageView photo = (ImageView) ((ViewGroup) photos.findViewById(R.id.view_pager)).getChildAt(0);
            return photo != null && photo.getDrawable() != null;
        });
    }

    /** Leaving the review screens before their lists arrive: the late replies find the views unbound and are dropped. */
    @Test
    public void leavingReviewScreensBeforeTheirListsArrive() {
        driver.openMain("13800000001", "g1");
        for (Class<? extends Activity> screen : Arrays.asList(TaskReviewActivity.class, TaskReviewRecordActivity.class)) {
            // Each review screen is built straight from an intent for g1 and t107, taken through
            // its whole lifecycle to destroy at once, then given a second to settle so the replies
            // arrive after it is gone. The test passes when nothing throws.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("focusIndexId", "g1").putExtra("taskId", "t107");
            Robolectric.buildActivity(screen, intent).setup().pause().stop().destroy();
            driver.settle(1000);
        }
    }

    /** The fan 小新 has sent proof for 晒出你的应援照 too; its review opens from the task row. */
    private TaskReviewActivity openReview() throws Exception {
        JSONObject proof = new JSONObject();
        proof.put("taskId", "t107");
        proof.put("jobGraph", "/ta/200101/40000009.800_600.jpeg");
        // Account 13800000003 submits proof for t107, so its awaiting list holds this member and
        // 月光.
        driver.server.call("13800000003", "ITaskApi.submitTaskCheckJob", proof);
        openTasks();
        driver.tapText(driver.rowWith(list(admin, BCreateTaskListFragment.class), "晒出你的应援照"), "审核任务");
        return driver.waitForScreen(TaskReviewActivity.class);
    }

    private JSONObject job(String memberId) {
        // The review tests all work on task t107.
        return job("t107", memberId);
    }

    private JSONObject job(String taskId, String memberId) {
        // Returns the first row of the jobs table that matches both the task and the member, or
        // null if there is none.
        for (JSONObject j : driver.server.table("jobs")) {
            if (taskId.equals(j.getString("taskId")) && memberId.equals(j.getString("memberId"))) {
                return j;
            }
        }
        return null;
    }

    private JSONObject task(String idOrName) {
        for (JSONObject t : driver.server.table("tasks")) {
            // Matches the id or the name, so callers can pass either "t104" or "现场应援".
            if (idOrName.equals(t.getString("taskId")) || idOrName.equals(t.getString("taskName"))) {
                return t;
            }
        }
        return null;
    }

    private static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> page) {
        // Takes the first attached fragment of the given class and returns its recycler_task list;
        // fails with an AssertionError if none is attached.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.recycler_task);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }
}
