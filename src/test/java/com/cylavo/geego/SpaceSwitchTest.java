/*
 * Drives the app under Robolectric as the account signed in on space g1 and checks the ways of
 * changing the shown space: searching for a space and tapping the result, or tapping another row
 * in the drawer. It also checks unfollowing a space and copying its share link from a row's menu
 * in the drawer. Each test starts from the main screen opened in setUp, after 星河 has appeared. The
 * helpers open the drawer, bind rows before reading them, and confirm a switch by checking both
 * the header name and the focus index id that UserModel reports.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.SearchLikeActivity;
import com.cylavo.geego.mvp.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** search and switch, switch in the drawer, unfollow or share from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SpaceSwitchTest {

    /**
     * Created anew for every test and stopped in tearDown, so no state carries over from one test
     * to the next.
     */
    private AppDriver driver;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // The main screen opens for this phone-number account on space g1; the wait that follows
        // keeps each test from starting before the space's name has appeared.
        main = driver.openMain("13800000001", "g1");
        driver.waitFor("space g1", () -> AppDriver.visibleTexts(main).contains("星河"));
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void searchAndSwitch() {
        SearchLikeActivity search = openSearch();
        ((EditText) search.findViewById(R.id.ed_search)).setText("足球");
        RecyclerView results = search.findViewById(R.id.recycler_search);
        // The query "足球" must give exactly one row; the test waits on the child count because the
        // results are not there yet when the text is set.
        driver.waitFor("the results", () -> results.getChildCount() == 1);
        assertTrue(AppDriver.visibleTexts(search).contains("足球先生"));
        driver.tap(results.getChildAt(0));
        // Tapping a result finishes the search screen, and the switch is then checked on the main
        // screen.
        assertTrue(search.isFinishing());
        showsSpace("g3", "足球先生");
    }

    @Test
    public void searchWithoutMatchSaysSo() {
        SearchLikeActivity search = openSearch();
        ((EditText) search.findViewById(R.id.ed_search)).setText("无此人");
        View results = search.findViewById(R.id.recycler_search);
        // With no match, the list is hidden, the no-result text is shown and the adapter holds
        // zero items.
        driver.waitFor("the empty state", () -> results.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_search_result_tv).getVisibility());
        assertEquals(0, ((RecyclerView) results).getAdapter().getItemCount());
    }

    @Test
    public void drawerListsRolesThenFavoritesAndSwitches() {
        RecyclerView list = drawerList();
        // The drawer is expected to list 星河 in row 0 and 月光 in row 1.
        assertEquals("星河", text(row(list, 0), R.id.tv_name));
        assertEquals("月光", text(row(list, 1), R.id.tv_name));
        driver.tap(row(list, 1));
        showsSpace("g2", "月光");
    }

    @Test
    public void unfollowFromDrawer() {
        RecyclerView list = drawerList();
        driver.tap(row(list, 1).findViewById(R.id.iv_more));
        // The row's more icon opens a menu dialog; tapping unfollow opens a second, confirming
        // dialog, so the next getLatestDialog returns that prompt and not the menu.
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_unfollow));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("确定取消关注月光?", text(prompt.getWindow().getDecorView(), R.id.text_view_title));
        driver.tap(prompt.findViewById(R.id.btn_left));
        // After confirming, the drawer reloads to one row, and the favorites table must no longer
        // hold a row pairing member m1 with g2.
        driver.waitFor("the reloaded drawer", () -> list.getAdapter().getItemCount() == 1);
        for (JSONObject f : driver.server.table("favorites")) {
            assertFalse("m1".equals(f.getString("memberId")) && "g2".equals(f.getString("focusIndexId")));
        }
    }

    @Test
    public void shareFromDrawerCopiesLink() {
        RecyclerView list = drawerList();
        driver.tap(row(list, 1).findViewById(R.id.iv_more));
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Share puts the space's link for g2 on the system clipboard and confirms it with a toast.
        assertEquals("https://m.share.example/s/g2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接复制成功，快去分享吧~", ShadowToast.getTextOfLatestToast());
    }

    private SearchLikeActivity openSearch() {
        driver.openDrawer(main);
        driver.tap(main.findViewById(R.id.menu_drawer_search));
        return driver.waitForScreen(SearchLikeActivity.class);
    }

    private RecyclerView drawerList() {
        driver.openDrawer(main);
        RecyclerView list = main.findViewById(R.id.drawer_recycler_view);
        // The drawer list fills in after it opens, so this waits for at least one bound child.
        driver.waitFor("the drawer lists", () -> list.getChildCount() > 0);
        return list;
    }

    private View row(RecyclerView list, int position) {
        // A row must be scrolled to and laid out before it has a view holder;
        // findViewHolderForAdapterPosition gives null for an unbound position.
        list.scrollToPosition(position);
        driver.settle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void showsSpace(String focusIndexId, String name) {
        // Both conditions must hold in the same check: the header shows the name, and UserModel's
        // current focus index id is the expected one.
        driver.waitFor("space " + name, () -> name.equals(text(main.getWindow().getDecorView(), R.id.txt_sensation_name))
                && focusIndexId.equals(UserModel.obtain(RuntimeEnvironment.getApplication()).currentFocusIndexId()));
    }
}
