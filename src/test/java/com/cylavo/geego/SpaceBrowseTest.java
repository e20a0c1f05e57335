/*
 * Robolectric tests drive the Space tab of MainActivity through an AppDriver and its server, then
 * check both the screen and the server tables ("favorites", "accounts", "shares") the app wrote
 * to. Each test gets a new driver in setUp, which tearDown stops. open() logs in as a phone number
 * on a space and waits until the post list holds the expected count. The helpers row(), day() and
 * findCell() turn list positions and calendar dates into views for the driver to tap. Chart range,
 * photo preview, follow toggling, fan grade, locked posts, share cards and banners each get one
 * test.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.mcalendarview.views.BaseCellView;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.MyGradeActivity;
import com.cylavo.geego.mvp.activity.WebViewActivity;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.List;

/**
 * The Space tab: browse (calendar day, chart range, photo preview), follow, fan grade,
 * locked posts, share cards, banners.
 */
@RunWith(RobolectricTestRunner.class)
public class SpaceBrowseTest {

    private AppDriver driver;
    private MainActivity main;
    /**
     * The post list of the space open in main; open() sets it, and row() reads holders from it.
     */
    private RecyclerView posts;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Waits until the list holds exactly postCount posts, then settles so rows are laid out before
     * any test reads them.
     */
    private void open(String phone, String focusIndexId, int postCount) {
        main = driver.openMain(phone, focusIndexId);
        posts = main.findViewById(R.id.recycler_dynamic);
        // The adapter null check comes first, because the list can have no adapter yet when
        // polling starts.
        driver.waitFor("the posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == postCount);
        driver.settle(300);
    }

    @Test
    public void pickingADayShowsThatDaysPosts() {
        open("13800000001", "g1", 3);
        LocalDate today = LocalDate.now();
        // a shown day of this month with no post (the seed's are today, today-1 and today-3)
        View emptyDay = null;
        // Offsets are tried in this order, and the first one that gives a cell of the current
        // month wins. If today were the 2nd, -2 falls in last month and is skipped, and 1 (the
        // 3rd) is taken. A null from findCell leaves emptyDay null, so the next offset is tried.
        for (int after : new int[] {-2, 1, 2, 3, 4, 5, 6, -4, -5, -6}) {
            LocalDate date = today.plusDays(after);
            if (emptyDay == null && date.getMonth() == today.getMonth()) {
                emptyDay = findCell(main.findViewById(R.id.calendar_exp), date);
            }
        }
        // Tapping a day with no post must leave all 3 posts listed.
        driver.tap(emptyDay);
        assertEquals(3, posts.getAdapter().getItemCount());
        // day() asserts that today's cell exists, unlike the lookup for the empty day above.
        driver.tap(day(today));
        driver.waitFor("that day's post", () -> posts.getAdapter().getItemCount() == 1);
        driver.settle(200);
        assertEquals("今天在录音棚，新歌快要完成了。", text(row(0), R.id.txt_sns_content));
    }

    @Test
    public void chartRangeAndPhotoPreview() {
        open("13800000001", "g1", 3);
        WebView chart = main.findViewById(R.id.webview);
        driver.tap(main.findViewById(R.id.text_month));
        String page = shadowOf(chart).getLastLoadedUrl();
        assertTrue(page, page.startsWith("javascript:setData(") && page.contains("862.5"));

        RecyclerView photos = main.findViewById(R.id.recry_photo_wall);
        driver.waitFor("the photos", () -> photos.getAdapter().getItemCount() == 3);
        // Scrolling first gives position 1 a view holder; without it
        // findViewHolderForAdapterPosition returns null.
        photos.scrollToPosition(1);
        driver.settle(200);
        driver.tap(photos.findViewHolderForAdapterPosition(1).itemView);
        ImagePreviewActivity preview = driver.waitForScreen(ImagePreviewActivity.class);
        // The preview gets the whole wall of 3 images, with the tapped index 1 as the current
        // item.
        assertEquals(3, ((List<?>) preview.getIntent().getSerializableExtra("IMAGE_INFO")).size());
        assertEquals(1, preview.getIntent().getIntExtra("CURRENT_ITEM", -1));
    }

    @Test
    public void unfollowAndFollowAgain() {
        open("13800000001", "g2", 1);
        TextView follow = main.findViewById(R.id.txt_follow);
        driver.waitFor("the follow state", () -> "已关注".equals(follow.getText().toString()));
        driver.tap(follow);
        driver.waitFor("unfollowed", () -> "+ 关注".equals(follow.getText().toString()));
        assertFalse(follows("m1", "g2"));
        driver.tap(follow);
        driver.waitFor("followed", () -> "已关注".equals(follow.getText().toString()));
        assertTrue(follows("m1", "g2"));
    }

    @Test
    public void fanGradeShowsMyPoints() {
        open("13800000002", "g1", 3);
        driver.waitFor("the accounts", () -> main.findViewById(R.id.lin_fans).isShown());
        // Waiting for the view to be shown is not enough; the extra settle lets it finish laying
        // out before the tap.
        driver.settle(500);
        driver.tap(main.findViewById(R.id.lin_fans));
        MyGradeActivity grade = driver.waitForScreen(MyGradeActivity.class);
        List<String> texts = AppDriver.visibleTexts(grade);
        assertTrue(texts.toString(), texts.containsAll(List.of("月光", "持有星河的积分：", "300.00", "至尊粉")));
    }

    @Test
    public void buyAPaidPost() {
        driver.server.call("13800000001", "IUserApi.updateAuthorize", "r3");
        open("13800000002", "g1", 3);
        View locked = row(2).findViewById(R.id.rel_fufei_zhanwei);
        assertTrue(locked.isShown());
        driver.tap(locked);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否花费5STAR购买查看权限", text(dialog.getWindow().getDecorView(), R.id.text_view_desc));
        driver.tap(dialog.findViewById(R.id.btn_confirm));
        driver.waitFor("the unlocked post", () -> row(2).findViewById(R.id.ninegridView).isShown());
        assertEquals("付费照片：演出后台。", text(row(2), R.id.txt_sns_content));
        // The balance comes back as a string, so it is compared with "295", not with a number.
        assertEquals("295", balance("m2", "STAR"));
    }

    @Test
    public void holdTypePostAsksForPointsAndPaidOneNeedsThem() {
        open("13800000003", "g1", 3);
        driver.tap(row(1).findViewById(R.id.rel_fufei_zhanwei));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("需要持有100STAR才可查看", text(dialog.getWindow().getDecorView(), R.id.text_view_desc));
        driver.tap(dialog.findViewById(R.id.btn_confirm));
        driver.tap(row(2).findViewById(R.id.rel_fufei_zhanwei));
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        driver.waitFor("the refusal", () -> "账户可用余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(row(2).findViewById(R.id.rel_fufei_zhanwei).isShown());
        // The third "shares" record must still have no buyers after the refused purchase.
        assertTrue(driver.server.table("shares").get(2).getJSONArray("buyers").isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareSpaceCardLinkAndSavePostCard() {
        open("13800000001", "g1", 3);
        driver.tap(main.findViewById(R.id.iv_share_focus));
        // The same dialog item copies the space link for the space share but saves an image for
        // the post share.
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cope_ll));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.fanspace.example/s/g1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功,快去和粉友分享吧", ShadowToast.getTextOfLatestToast());

        driver.tap(row(0).findViewById(R.id.iv_share));
        driver.settle(300);
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cope_ll));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one card must land in the "GSAE" folder of external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "GSAE").listFiles();
        assertEquals(1, saved.length);
        Bitmap card = BitmapFactory.decodeFile(saved[0].getPath());
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
    }

    @Test
    public void spaceAndWebBanners() {
        open("13800000001", "g2", 1);
        AppDriver.tap(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1));
        ViewPager banners = main.findViewById(R.id.view_pager_banners);
        driver.waitFor("the banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() == 4);
        // Switching without animation lets the settle and shownPage() find the new page at once.
        banners.setCurrentItem(1, false);
        driver.settle(200);
        AppDriver.tap(shownPage(banners).findViewById(R.id.iv_target));
        MainActivity again = driver.waitForScreen(MainActivity.class);
        driver.waitFor("space g1", () -> "星河".equals(text(again.getWindow().getDecorView(), R.id.txt_sensation_name)));
        banners.setCurrentItem(2, false);
        driver.settle(200);
        AppDriver.tap(shownPage(banners).findViewById(R.id.iv_target));
        WebViewActivity web = driver.waitForScreen(WebViewActivity.class);
        assertEquals("https://m.website.example/api/page-issue1-guide", web.getIntent().getStringExtra("url"));
    }

    /**
     * A ViewPager keeps neighbouring pages as children. The one in view is the child whose left
     * edge equals the pager's scrollX, and it must also contain a banner target.
     */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX() && page.findViewById(R.id.iv_target) != null) return page;
        }
        throw new AssertionError("no banner in view");
    }

    /**
     * Scans the "favorites" table and returns true on the first row that matches both the member
     * and the space.
     */
    private boolean follows(String memberId, String focusIndexId) {
        for (JSONObject f : driver.server.table("favorites")) {
            if (memberId.equals(f.getString("memberId")) && focusIndexId.equals(f.getString("focusIndexId"))) return true;
        }
        return false;
    }

    /**
     * Returns the first matching account's balance as a string, or null when the member has no
     * account in that currency.
     */
    private String balance(String memberId, String currency) {
        for (JSONObject a : driver.server.table("accounts")) {
            if (memberId.equals(a.getString("memberId")) && currency.equals(a.getString("currency"))) return a.getString("balance");
        }
        return null;
    }

    /**
     * Scrolls first and settles, so the holder exists; without that the position may not be laid
     * out, and itemView would be read from null.
     */
    private View row(int position) {
        posts.scrollToPosition(position);
        driver.settle(100);
        return posts.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The calendar's cell of this day. */
    private View day(LocalDate date) {
        View cell = findCell(main.findViewById(R.id.calendar_exp), date);
        assertNotNull("no cell for " + date, cell);
        return cell;
    }

    /**
     * Searches depth-first in child order and returns the first BaseCellView whose private "date"
     * field has the same year, month and day. A cell that does not match returns null, so the
     * search goes on through its siblings. Reflection failures become an AssertionError, so the
     * test fails and is not quietly skipped.
     */
    private static View findCell(View view, LocalDate date) {
        if (view instanceof BaseCellView) {
            try {
                java.lang.reflect.Field f = BaseCellView.class.getDeclaredField("date");
                f.setAccessible(true);
                com.cylavo.geego.mcalendarview.vo.DateData d = (com.cylavo.geego.mcalendarview.vo.DateData) f.get(view);
                return d != null && d.getYear() == date.getYear() && d.getMonth() == date.getMonthValue()
                        && d.getDay() == date.getDayOfMonth() ? view : null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findCell(((ViewGroup) view).getChildAt(i), date);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Throws when the id is missing or is not a TextView; the tests rely on that to fail loudly.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
