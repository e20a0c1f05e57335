/*
 * Starts screens directly with the extras a caller would pass and checks that each shows its
 * content from the server. setUp logs in as g1's owner through openMain, which stores the session
 * and the cached info that these screens read. start turns alternating key and value strings into
 * intent extras and launches the screen through the driver. shows and waitText then keep the
 * looper running until the expected texts appear, or fail after thirty seconds.
 */
package com.cylavo.geego;

import static com.cylavo.geego.AppDriver.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavo.geego.activity.index.GsaePeopleActorDetilActivity;
import com.cylavo.geego.activity.my.MyTokenActivity;
import com.cylavo.geego.fragment.index.AssetsFragment;
import com.cylavo.geego.mvp.activity.CelebrityDetailsActivity;
import com.cylavo.geego.mvp.activity.DynamicAdminActivity;
import com.cylavo.geego.mvp.activity.ExamineTaskListActivity;
import com.cylavo.geego.mvp.activity.ExchangeSuccessActivity;
import com.cylavo.geego.mvp.activity.HomePageActivity;
import com.cylavo.geego.mvp.activity.MainActivityOg;
import com.cylavo.geego.mvp.activity.MyBenefitsOrderActivity;
import com.cylavo.geego.mvp.activity.MyFollowActivity;
import com.cylavo.geego.mvp.activity.MyIntegralCollectActivity;
import com.cylavo.geego.mvp.activity.MyTaskListCollectActivity;
import com.cylavo.geego.mvp.activity.PaidPhotosActivity;
import com.cylavo.geego.mvp.activity.RoleListActivity;
import com.cylavo.geego.mvp.activity.WorkBenchActivity;
import com.cylavo.geego.mvp.activity.WorkBenchOgActivity;
import com.cylavo.geego.mvp.base.prefs.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Supplier;

/**
 * Screens of other versions that nothing in the live app starts, started the way
 * the host would, with the extras their callers pass, logged in as m1 on g1: each shows its content
 * from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    /**
     * A new driver is made for each test, and tearDown destroys every screen it started, including
     * the ones started here.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.openMain("13800000001", "g1");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void oldMainShellAndFanScreens() {
        // Each call to shows waits for all of its texts together, so their order on screen does
        // not matter.
        shows(start(MainActivityOg.class), "星河的个人空间，分享音乐与日常。", "今天在录音棚，新歌快要完成了。");
        shows(start(MyFollowActivity.class), "星河", "月光");
        shows(start(CelebrityDetailsActivity.class, "focusIndexId", "g1"), "星河", "新歌很好听！");
        shows(start(MyIntegralCollectActivity.class, "focusIndexId", "g1"), "1000.00", "STAR", "MOON");
        shows(start(MyTaskListCollectActivity.class, "focusIndexId", "g1"), "星河");

        // The extras name dynamic s3 and its price of 5 STAR, the amount that must be held to see
        // it.
        PaidPhotosActivity paid = start(PaidPhotosActivity.class, "title", "星河", "dynamicId", "s3",
                "holdAmount", "5STAR", "holdCurrency", "STAR");
        RecyclerView photos = paid.findViewById(R.id.recycler_photos);
        // The wait is for exactly two photos, so the adapter may be set before its rows arrive.
        driver.waitFor("the owner's paid photos", () -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 2);
        // The submit button is expected to stay hidden for these photos, which the wait text calls
        // the owner's.
        assertFalse(paid.findViewById(R.id.btn_submit).isShown());

        ExchangeSuccessActivity success = start(ExchangeSuccessActivity.class, "orderNo", "B202401010001");
        tap(success.findViewById(R.id.btn_see));
        // Tapping 查看 must open the orders screen and also finish the success screen, which is
        // checked next.
        driver.waitForScreen(MyBenefitsOrderActivity.class);
        assertTrue(success.isFinishing());
    }

    @Test
    public void oldWorkbenchScreensOfTheOwner() {
        // These keys set the identity, space and role for the workbench screens below, and commit
        // writes them before the first of them starts.
        Prefs.app(RuntimeEnvironment.getApplication()).edit().putString("myIdentity", "adminPattern")
                .putString("focusIndexId", "g1").putString("role", "Owner").putString("roleName", "星河").commit();
        WorkBenchActivity bench = start(WorkBenchActivity.class);
        // The workbench counts as loaded once the currency symbol appears in its drawer field.
        waitText(bench, R.id.txt_drawer_integral, "STAR");
        WorkBenchOgActivity og = start(WorkBenchOgActivity.class);
        waitText(og, R.id.menu_my_name, "星河");
        // roleList is passed as a JSON array string, and the Owner role is expected to show as
        // 持有人.
        shows(start(RoleListActivity.class, "type", "2", "roleList",
                "[{\"focusIndexId\":\"g1\",\"role\":\"Owner\",\"displayName\":\"星河\",\"symbol\":\"STAR\"}]"), "星河", "持有人");
        shows(start(DynamicAdminActivity.class, "focusIndexId", "g1"), "我的动态", "今天在录音棚，新歌快要完成了。");
        shows(start(HomePageActivity.class, "focusIndexId", "g1"), "歌手|音乐|原创", "星河的个人空间，分享音乐与日常。");
        // The extra key amout is spelled as the screen reads it.
        shows(start(ExamineTaskListActivity.class, "taskId", "t107", "taskName", "晒出你的应援照",
                "focusIndexId", "g1", "amout", "30"), "晒出你的应援照", "(MOON02)");
    }

    @Test
    public void legacyPersonDetailAssetsCardOpensMyToken() {
        GsaePeopleActorDetilActivity detail = start(GsaePeopleActorDetilActivity.class, "id", "g1");
        shows(detail, "关键词:歌手|音乐|原创", "星河积分", "100000.00");
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches 资产 case-insensitively as a substring, and the first match, the
        // assets tab, is tapped.
        detail.getWindow().getDecorView().findViewsWithText(found, "资产", View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
        // The assets page's root view carries the tap that opens the token screen, so every
        // AssetsFragment the manager holds gets tapped.
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof AssetsFragment) tap(page.requireView().findViewById(R.id.root_view));
        }
        shows(driver.waitForScreen(MyTokenActivity.class), "STAR");

        // After a rebuild, the detail screen must show its content and the assets tab again.
        shows(driver.recreate(detail), "关键词:歌手|音乐|原创", "资产");
    }

    /**
     * Extras come in key and value pairs, so an odd count fails on the last key with an index out
     * of bounds.
     */
    private <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return driver.launch(screen, intent);
    }

    private void shows(Activity screen, String... texts) {
        // The message lists the screen's class and the texts it shows at the moment the message is
        // built.
        Supplier<String> seen = () -> screen.getClass().getSimpleName() + " " + AppDriver.visibleTexts(screen);
        try {
            // The wait's name is built once, before waiting, from what the screen showed at the
            // start.
            driver.waitFor(seen.get(), () -> AppDriver.visibleTexts(screen).containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            // On a timeout the error is thrown again with the texts shown at the end, which is
            // what a failure needs to show.
            throw new AssertionError(seen.get(), e);
        }
    }

    private void waitText(Activity screen, int id, String text) {
        TextView view = screen.findViewById(id);
        // contentEquals compares the characters only, so styled text on the view still matches.
        driver.waitFor(text, () -> text.contentEquals(view.getText()));
    }
}
