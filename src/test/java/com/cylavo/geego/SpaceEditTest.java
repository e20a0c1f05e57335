/*
 * Exercises the user's own space and a managed role's space through the main screen's drawer,
 * checking the server's spaces, favorites, events and stored objects. openOwnSpace logs in as
 * 13800000003 and submits the name NEW1 on the open-space screen, optionally after the taken name
 * star. It returns the edit screen that replaces that entry screen. editRole uses the main screen
 * already opened for 13800000001 on g1 and reaches the role's focus form from the first drawer
 * row. The space helper finds a spaces row by token.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.mvp.activity.EditUserSpaceInfoActivity;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Own space: open it, edit its info, SNS accounts, a managed role's focus info, a big event. */
@RunWith(RobolectricTestRunner.class)
public class SpaceEditTest {

    private AppDriver driver;
    /**
     * Assigned by openOwnSpace or by a test before editRole runs; editRole and the final Space tab
     * check read it.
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

    @Test
    public void openMyOwnSpaceAfterATakenName() {
        EditUserSpaceInfoActivity edit = openOwnSpace(true);
        // The same activity class serves several forms, and the ftag extra tells them apart: here
        // the space edit form.
        assertEquals("ftag_edit_space", edit.getIntent().getStringExtra("ftag"));
        // The new space has authIssue "false", and its focusIndexId is written to user 13800000003
        // and linked to member m3 through a favorites row.
        JSONObject space = space("NEW1");
        assertEquals("false", space.getString("authIssue"));
        String id = space.getString("focusIndexId");
        assertEquals(id, driver.server.user("13800000003").getString("focusIndexId"));
        assertTrue(driver.server.table("favorites").stream()
                .anyMatch(f -> "m3".equals(f.getString("memberId")) && id.equals(f.getString("focusIndexId"))));
        // The app's current focus id must switch to the new space.
        driver.waitFor("the own space", () -> id.equals(UserModel.obtain(RuntimeEnvironment.getApplication()).currentFocusIndexId()));
    }

    @Test
    public void saveSnsAccounts() {
        EditUserSpaceInfoActivity edit = openOwnSpace(false);
        driver.tap(edit.findViewById(R.id.layout_edit_sns_account));
        // The ftag check confirms the returned screen is the new SNS form, not the edit screen
        // beneath it.
        EditUserSpaceInfoActivity sns = driver.waitForScreen(EditUserSpaceInfoActivity.class);
        assertEquals("ftag_sns_account", sns.getIntent().getStringExtra("ftag"));
        EditText weibo = sns.findViewById(R.id.edit_weibo_connect);
        // Typing waits until the loading view is gone, so the loaded accounts are on screen before
        // they are replaced.
        driver.waitFor("the accounts", () -> sns.findViewById(R.id.loading).getVisibility() == View.GONE);
        weibo.setText("https://weibo.example/newone");
        ((EditText) sns.findViewById(R.id.edit_douyin_connect)).setText("https://douyin.example/newone");
        driver.tap(sns.findViewById(R.id.btn_submit));
        driver.waitFor("the saved accounts", sns::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("https://weibo.example/newone", space("NEW1").getString("weiboUrl"));
        assertEquals("https://douyin.example/newone", space("NEW1").getString("douyinUrl"));
    }

    /**
     * Edits role g1's intro and adds two photos, in native graphics mode like the other test that
     * picks photos.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editFocusInfoWithPhotos() {
        main = driver.openMain("13800000001", "g1");
        EditUserSpaceInfoActivity focus = editRole();
        assertEquals("ftag_edit_focus", focus.getIntent().getStringExtra("ftag"));
        driver.waitFor("the focus info", () -> focus.findViewById(R.id.txt_intro).isShown());
        driver.tap(focus.findViewById(R.id.txt_intro));
        Dialog intro = ShadowDialog.getLatestDialog();
        ((EditText) intro.findViewById(R.id.edit_intro)).setText("新专辑制作中");
        driver.tap(intro.findViewById(R.id.btn_confirm));
        driver.waitFor("the saved intro", () -> "新专辑制作中".equals(space("STAR").getString("intro")));
        RecyclerView photos = focus.findViewById(R.id.recycler_photos);
        // Four items with five photos after picking two: 3 existing photos plus one cell, and
        // position 3, the last, is tapped to pick.
        driver.waitFor("the photos", () -> photos.getAdapter().getItemCount() == 4);
        driver.tap(photos.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.fiv));
        driver.pickPhotos(focus, Color.RED, Color.GREEN);
        driver.waitFor("the saved photos", () -> space("STAR").getJSONArray("photos").size() == 5);
        // Indexes 3 and 4 are the two new photos; each key loses its first character before the
        // stored object is looked up.
        for (Object key : space("STAR").getJSONArray("photos").subList(3, 5)) {
            assertNotNull(key.toString(), driver.server.object(key.toString().substring(1)));
        }
    }

    @Test
    public void addBigEvent() {
        main = driver.openMain("13800000001", "g1");
        EditUserSpaceInfoActivity focus = editRole();
        driver.tap(focus.findViewById(R.id.layout_edit_big_event));
        EditUserSpaceInfoActivity event = driver.waitForScreen(EditUserSpaceInfoActivity.class);
        driver.tap(event.findViewById(R.id.btn_submit));
        // The first submit, with no content, is refused with a toast, and the screen stays open
        // for a second try.
        assertEquals("请填写事件内容", ShadowToast.getTextOfLatestToast());
        ((EditText) event.findViewById(R.id.edit_content)).setText("新专辑发布会");
        driver.tap(event.findViewById(R.id.btn_submit));
        driver.waitFor("the saved event", event::isFinishing);
        // The saved event is tied to the role's focus index g1.
        assertTrue(driver.server.table("events").stream()
                .anyMatch(e -> "g1".equals(e.getString("focusIndexId")) && "新专辑发布会".equals(e.getString("content"))));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editNameIntroTagsAndPortrait() {
        EditUserSpaceInfoActivity edit = openOwnSpace(false);
        driver.waitFor("my space's info", () -> edit.findViewById(R.id.txt_intro).isShown());
        driver.tap(edit.findViewById(R.id.txt_sensation_name));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit_name)).setText("小新的空间");
        driver.tap(name.findViewById(R.id.btn_confirm));
        driver.waitFor("the saved name", () -> "小新的空间".equals(space("NEW1").getString("displayName")));
        driver.tap(edit.findViewById(R.id.txt_intro));
        Dialog intro = ShadowDialog.getLatestDialog();
        ((EditText) intro.findViewById(R.id.edit_intro)).setText("喜欢画画");
        driver.tap(intro.findViewById(R.id.btn_confirm));
        driver.waitFor("the saved intro", () -> "喜欢画画".equals(space("NEW1").getString("intro")));
        driver.tap(edit.findViewById(R.id.lin_user_label));
        Dialog tags = ShadowDialog.getLatestDialog();
        RecyclerView choices = tags.findViewById(R.id.recycler_tags);
        // Exactly one tag choice is offered; tapping its wrapper selects it before confirming.
        driver.waitFor("the tags", () -> choices.getChildCount() == 1);
        driver.tap(choices.getChildAt(0).findViewById(R.id.layout_wrapper));
        driver.tap(tags.findViewById(R.id.btn_confirm));
        driver.waitFor("the saved tags", () -> "歌手".equals(space("NEW1").getString("keywords")));
        // Saving stores the tag name 歌手 in keywords and its id t2 in tagIds.
        assertEquals("t2", space("NEW1").getString("tagIds"));
        // The object count taken before the pick shows a new upload happened, and the portrait
        // key, minus its first character, must name a stored object.
        int objects = driver.server.objectKeys().size();
        driver.tap(edit.findViewById(R.id.img_sensation_heand));
        driver.pickPhotos(edit, Color.BLUE);
        driver.waitFor("the saved portrait", () -> driver.server.objectKeys().size() > objects
                && driver.server.object(space("NEW1").getString("portrait").substring(1)) != null);

        // Confirm finishes the edit screen; back then returns to main, whose Space tab must show
        // the new name, tag and intro.
        driver.tap(edit.findViewById(R.id.btn_confirm));
        assertTrue(edit.isFinishing());
        driver.back();
        driver.waitFor("the Space tab", () -> AppDriver.visibleTexts(main).containsAll(List.of("小新的空间", "歌手", "喜欢画画")));
    }

    /** m3 opens the drawer's "开通我的空间" with the free name NEW1 (first with a taken one). */
    private EditUserSpaceInfoActivity openOwnSpace(boolean takenFirst) {
        main = driver.openMain("13800000003", "g1");
        driver.openDrawer(main);
        View open = main.findViewById(R.id.layout_drawer_open_space);
        // The drawer must offer the open-space row to this user.
        assertTrue(open.isShown());
        driver.tap(open);
        EditUserSpaceInfoActivity entry = driver.waitForScreen(EditUserSpaceInfoActivity.class);
        EditText name = entry.findViewById(R.id.editor_space_name);
        // Text is set only once the name box is enabled.
        driver.waitFor("the name box", name::isEnabled);
        if (takenFirst) {
            name.setText("star");
            driver.tap(entry.findViewById(R.id.btn_submit));
            driver.waitFor("the refusal", () -> "无法完成请求".equals(ShadowToast.getTextOfLatestToast()));
            // The refused name star must create no NEW1 space.
            assertNull(space("NEW1"));
        }
        name.setText("NEW1");
        driver.tap(entry.findViewById(R.id.btn_submit));
        // A successful submit opens a second edit screen, shows the 修改成功 toast and finishes the
        // entry screen.
        EditUserSpaceInfoActivity edit = driver.waitForScreen(EditUserSpaceInfoActivity.class);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        return edit;
    }

    /** The edit icon on the own role's drawer row, then 编辑 in its dialog. */
    private EditUserSpaceInfoActivity editRole() {
        driver.openDrawer(main);
        RecyclerView list = main.findViewById(R.id.drawer_recycler_view);
        driver.waitFor("the drawer lists", () -> list.getAdapter().getItemCount() > 0);
        // After the list fills, a short settle lets row 0 be laid out, since
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder.
        driver.settle(200);
        driver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit));
        // The dialog opened by the edit icon offers 编辑, which leads to the focus edit form.
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit));
        return driver.waitForScreen(EditUserSpaceInfoActivity.class);
    }

    private JSONObject space(String token) {
        // Returns the first space whose token equals the argument exactly, or null, which
        // openOwnSpace uses to show no space was made.
        return driver.server.table("spaces").stream().filter(s -> token.equals(s.getString("token"))).findFirst().orElse(null);
    }
}
