package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

/** Own space: J18 open it, J19 edit its info, J20 SNS accounts, J21 a managed role's focus info, J22 a big event. */
@RunWith(RobolectricTestRunner.class)
public class SpaceEditTest {

    private AppDriver driver;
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
        EditUserSpaceInfoActivity edit = openOwnSpace();
        assertEquals("ftag_edit_space", edit.getIntent().getStringExtra("ftag"));
        JSONObject space = space("NEW1");
        assertEquals("false", space.getString("authIssue"));
        String id = space.getString("focusIndexId");
        assertEquals(id, driver.server.user("13800000003").getString("focusIndexId"));
        assertTrue(driver.server.table("favorites").stream()
                .anyMatch(f -> "m3".equals(f.getString("memberId")) && id.equals(f.getString("focusIndexId"))));
        driver.waitFor("the own space", () -> id.equals(UserModel.obtain(RuntimeEnvironment.getApplication()).currentFocusIndexId()));
    }

    @Test
    public void addBigEvent() {
        main = driver.openMain("13800000001", "g1");
        Activity focus = editRole();
        driver.tap(focus.findViewById(R.id.layout_edit_big_event));
        EditUserSpaceInfoActivity event = driver.waitForScreen(EditUserSpaceInfoActivity.class);
        driver.tap(event.findViewById(R.id.btn_submit));
        assertEquals("请填写事件内容", ShadowToast.getTextOfLatestToast());
        ((EditText) event.findViewById(R.id.edit_content)).setText("新专辑发布会");
        driver.tap(event.findViewById(R.id.btn_submit));
        driver.waitFor("the saved event", event::isFinishing);
        assertTrue(driver.server.table("events").stream()
                .anyMatch(e -> "g1".equals(e.getString("focusIndexId")) && "新专辑发布会".equals(e.getString("content"))));
    }

    /** m3 opens the drawer's "开通我的空间", first with a taken name, then with a free one. */
    private EditUserSpaceInfoActivity openOwnSpace() {
        main = driver.openMain("13800000003", "g1");
        driver.openDrawer(main);
        View open = main.findViewById(R.id.layout_drawer_open_space);
        assertTrue(open.isShown());
        driver.tap(open);
        EditUserSpaceInfoActivity entry = driver.waitForScreen(EditUserSpaceInfoActivity.class);
        EditText name = entry.findViewById(R.id.editor_space_name);
        driver.waitFor("the name box", name::isEnabled);
        name.setText("star");
        driver.tap(entry.findViewById(R.id.btn_submit));
        driver.waitFor("the refusal", () -> "无法完成请求".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(space("NEW1"));
        name.setText("NEW1");
        driver.tap(entry.findViewById(R.id.btn_submit));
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
        driver.settle(200);
        driver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit));
        driver.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit));
        return driver.waitForScreen(EditUserSpaceInfoActivity.class);
    }

    private JSONObject space(String token) {
        return driver.server.table("spaces").stream().filter(s -> token.equals(s.getString("token"))).findFirst().orElse(null);
    }
}
