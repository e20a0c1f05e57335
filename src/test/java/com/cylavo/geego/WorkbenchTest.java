/*
 * Robolectric UI tests of the workbench tab of space g1, seen from three phones. 13800000001 is
 * expected to be the Owner, 13800000002 an Admin, and 13800000003 a fan once it has added the
 * space as a favorite. Each test gets a fresh AppDriver and opens the tab through openWorkbench,
 * which waits until the 粉丝数据 tile is shown. The tests check visible tiles and badges, then drive
 * the certification form, the share sheet and the admin list. Their effects are checked through
 * toasts, the clipboard, saved files and the driver's spaces and roles tables.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.mvp.activity.AccountAuthorityActivity;
import com.cylavo.geego.mvp.activity.IntegralIssueActivity;
import com.cylavo.geego.mvp.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The workbench's tiles per identity, certification, sharing and admins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WorkbenchTest {

    private AppDriver driver;
    /**
     * Set by openWorkbench; assertTiles and badge read its views, so they need it called first.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The Owner sees every tile, with badges for pending reviews and orders to deliver. */
    @Test
    public void ownerSeesAllTilesWithBadges() {
        openWorkbench("13800000001", "g1");
        // Badges can appear after the tiles, so the test waits for both red dots before asserting.
        // The 权益管理 tile is then expected to carry none.
        driver.waitFor("the badges", () -> badge("任务管理") && badge("权益订单"));
        assertTiles(Arrays.asList("空间设置", "认证信息", "积分详情", "我的钱包", "任务管理", "权益管理", "权益订单",
                "粉丝数据", "会员订单", "账户权限", "会员设置"), Arrays.asList("我的订单", "我的任务"));
        assertFalse(badge("权益管理"));
    }

    /** An Admin manages but has no wallet, points account or admin rights. */
    @Test
    public void adminSeesManageTilesOnly() {
        openWorkbench("13800000002", "g1");
        driver.waitFor("the badge", () -> badge("任务管理"));
        // Compared with the Owner, an Admin lacks the points account, the wallet, admin rights and
        // sharing.
        assertTiles(Arrays.asList("空间设置", "认证信息", "任务管理", "权益管理", "权益订单", "粉丝数据", "会员订单", "会员设置"),
                Arrays.asList("积分详情", "我的钱包", "账户权限", "分享空间"));
    }

    /** A fan of the space gets the fan's tiles and no management. */
    @Test
    public void fanSeesOwnTilesAndFansData() throws Exception {
        // Adds g1 as a favorite of phone 13800000003 on the server before the screen opens, so the
        // workbench loads with that phone already a fan.
        driver.server.call("13800000003", "IIndexApi.addMyFavorite", "g1");
        openWorkbench("13800000003", "g1");
        assertTiles(Arrays.asList("我的订单", "会员", "我的STAR", "我的任务", "粉丝数据"),
                Arrays.asList("任务管理", "会员设置", "空间设置", "会员订单"));
    }

    /** The certification opens with what was stored, is refused without a name, and is sent. */
    @Test
    public void certificationIsSentAndShownAgain() {
        openWorkbench("13800000001", "g1");
        driver.tapText(main, "认证信息");
        IntegralIssueActivity issue = driver.waitForScreen(IntegralIssueActivity.class);
        EditText name = issue.findViewById(R.id.my_name);
        // Waits for the stored name to load, so the edits below are not overwritten by the form
        // filling in late.
        driver.waitFor("the stored name", () -> "星河".equals(name.getText().toString()));
        assertEquals("STAR", ((EditText) issue.findViewById(R.id.edit_integral_name)).getText().toString());
        // A name of only a space is refused like an empty one; the toast is asserted with no wait,
        // before any server answer.
        name.setText(" ");
        AppDriver.tap(issue.findViewById(R.id.btn_integral_issue));
        assertEquals("请填写积分名称和空间名称", ShadowToast.getTextOfLatestToast());
        name.setText("星河工作室");
        ((EditText) issue.findViewById(R.id.txt_introduce)).setText("原创音乐");
        AppDriver.tap(issue.findViewById(R.id.btn_integral_issue));
        driver.waitFor("the answer", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success the form closes itself.
        assertTrue(issue.isFinishing());
        JSONObject space = driver.server.table("spaces").get(0);
        // Name and intro are saved from the form, and the points name stays STAR as loaded.
        assertEquals(Arrays.asList("星河工作室", "原创音乐", "STAR"),
                Arrays.asList(space.getString("displayName"), space.getString("intro"), space.getString("token")));

        // Reopening the form must show the values just stored, not those from before.
        driver.tapText(main, "认证信息");
        IntegralIssueActivity again = driver.waitForScreen(IntegralIssueActivity.class);
        EditText intro = again.findViewById(R.id.txt_introduce);
        driver.waitFor("the new intro", () -> "原创音乐".equals(intro.getText().toString()));
        assertEquals("星河工作室", ((EditText) again.findViewById(R.id.my_name)).getText().toString());
    }

    /** The share card copies the space's link, and its picture is saved. */
    @Test
    public void shareCopiesLinkAndSavesPicture() {
        openWorkbench("13800000001", "g1");
        driver.tapText(main, "分享空间");
        // The share sheet is the latest dialog; its views are found through the dialog window's
        // decor view.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppDriver.tap(sheet.findViewById(R.id.txt_shere_lianjie));
        // The shown link uses the token STAR in its path, while the copied link below uses the
        // space id g1 plus an invite code.
        driver.waitFor("the link", () -> AppDriver.viewWithText(sheet, "m.focus-share.example/s/STAR") != null);
        AppDriver.tap(sheet.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.focus-share.example/s/g1?_invite_code=STAR01",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AppDriver.tap(sheet.findViewById(R.id.txt_share_pic));
        AppDriver.tap(sheet.findViewById(R.id.cope_ll));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // listFiles gives null when the GSAE folder was never made, in which case the length check
        // fails with a NullPointerException. Exactly one non-empty image is expected.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "GSAE").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    /** Admins are added by invite code and by phone, a blank entry is refused, one is deleted. */
    @Test
    public void adminsAreAddedAndDeleted() {
        openWorkbench("13800000001", "g1");
        driver.tapText(main, "账户权限");
        AccountAuthorityActivity auth = driver.waitForScreen(AccountAuthorityActivity.class);
        // Admins are listed by masked phone: the first three digits, four stars, then the last
        // four.
        driver.waitFor("the admin list", () -> AppDriver.visibleTexts(auth).contains("138****0002"));
        AppDriver.tap(auth.findViewById(R.id.add_admin));
        Dialog add = ShadowDialog.getLatestDialog();
        AppDriver.tap(add.findViewById(R.id.btn_exchange));
        // A blank entry is refused before the role is checked.
        assertEquals("请输入对方邀请码/手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_phone)).setText("NEW003");
        AppDriver.tap(add.findViewById(R.id.btn_exchange));
        // An entry with no role chosen is refused too.
        assertEquals("请选择管理员角色", ShadowToast.getTextOfLatestToast());
        AppDriver.tap(add.findViewById(R.id.lin_admin));
        AppDriver.tap(add.findViewById(R.id.btn_exchange));
        // The invite code NEW003 is expected to add phone 13800000003.
        driver.waitFor("the new admin", () -> AppDriver.visibleTexts(auth).contains("138****0003"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // lin_edit switches the list into edit mode so that each row shows a delete action; the
        // row is the parent of the phone's text.
        AppDriver.tap(auth.findViewById(R.id.lin_edit));
        View row = (View) AppDriver.viewWithText(auth.getWindow().getDecorView(), "138****0002").getParent();
        driver.tapText(row, "删除");
        driver.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        driver.waitFor("the deletion", () -> !AppDriver.visibleTexts(auth).contains("138****0002"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        AppDriver.tap(auth.findViewById(R.id.add_admin));
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.edit_phone)).setText("13800000002");
        AppDriver.tap(again.findViewById(R.id.lin_sup_admin));
        AppDriver.tap(again.findViewById(R.id.btn_exchange));
        driver.waitFor("the super admin", () -> AppDriver.visibleTexts(auth).contains("超级管理员"));
        // Rows come in table order: m2's deleted Admin row is gone, and its new SuperAdmin row
        // follows m3's.
        assertEquals(Arrays.asList("Owner m1", "Admin m3", "SuperAdmin m2"), roles("g1"));
    }

    /**
     * Builds "role memberId" strings for the roles rows of one space, in table order.
     */
    private List<String> roles(String focusIndexId) {
        List<String> roles = new ArrayList<>();
        for (JSONObject r : driver.server.table("roles")) {
            if (focusIndexId.equals(r.getString("focusIndexId"))) {
                roles.add(r.getString("role") + " " + r.getString("memberId"));
            }
        }
        return roles;
    }

    private void openWorkbench(String phone, String focusIndexId) {
        main = driver.openMain(phone, focusIndexId);
        driver.openTab(main, 2);
        // 粉丝数据 appears in the tile lists of all three identities, so it marks a loaded workbench
        // for any phone.
        driver.waitFor("the tiles", () -> AppDriver.viewWithText(main.getWindow().getDecorView(), "粉丝数据") != null);
    }

    /**
     * The first assertion prints every visible text on failure; absent tiles are checked one at a
     * time so the message names the offending tile.
     */
    private void assertTiles(List<String> shown, List<String> absent) {
        List<String> texts = AppDriver.visibleTexts(main);
        assertTrue(texts.toString(), texts.containsAll(shown));
        for (String tile : absent) {
            assertFalse(tile, texts.contains(tile));
        }
    }

    private boolean badge(String tile) {
        // The tile's label and its red dot are expected to share a parent; a missing label makes
        // getParent fail with a NullPointerException.
        View tileView = (View) AppDriver.viewWithText(main.getWindow().getDecorView(), tile).getParent();
        return tileView.findViewById(R.id.v_red_dot).getVisibility() == View.VISIBLE;
    }
}
