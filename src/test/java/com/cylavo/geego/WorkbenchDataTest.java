/*
 * Robolectric UI tests, on a 360x640dp screen, of the pages reached from the workbench tiles of
 * space g1 when opened as phone 13800000001. Each test gets a new AppDriver in setUp, which
 * tearDown stops. It opens the main screen and its tab at index 2 through openWorkbench, taps a
 * tile by its label, and waits for the page to show data before asserting. Charts are checked
 * through the last URL loaded into their WebView: a javascript:setData call that carries day or
 * month labels and comma-separated values. Saved changes are read back from the driver's server
 * tables.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cylavo.geego.bean.js.HostJsInterface;
import com.cylavo.geego.mvp.activity.FansAdminActivity;
import com.cylavo.geego.mvp.activity.IntegralDetailActivity;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.MyWalletActivity;
import com.cylavo.geego.mvp.activity.VipOrderActivity;
import com.cylavo.geego.mvp.activity.VipSetActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A space's data and accounts, opened from the workbench tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WorkbenchDataTest {

    private AppDriver driver;
    /**
     * Set by openWorkbench and null until then, so every test calls openWorkbench before tapping
     * anything on it.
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

    /** Totals, the ranking, and the seven days handed to each chart page. */
    @Test
    public void fansDataShowsTotalsRankingAndChartData() {
        openWorkbench("13800000001", "g1");
        driver.tapText(main, "粉丝数据");
        FansAdminActivity fans = driver.waitForScreen(FansAdminActivity.class);
        // The totals are read only after the ranking text appears, so they are checked once the
        // page has loaded its data rather than while it still shows its initial values.
        driver.waitFor("the ranking", () -> AppDriver.visibleTexts(fans).contains("1000STAR"));
        // The expected counts come from the server data that the driver starts with.
        assertEquals("2", text(fans, R.id.fans_total));
        assertEquals("2", text(fans, R.id.integral_hold));
        assertEquals("1300", text(fans, R.id.grant_intergral));
        // m2 followed and earned yesterday, m1 earned five days ago: the last of seven days is today.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd"));
        // The pattern escapes the parentheses and lets .* skip the earlier day labels. In
        // 0,0,0,0,0,1,0 the single follower is at slot 5, one before today's slot 6.
        assertTrue(chart(fans, R.id.web_total).matches("javascript:setData\\('.*," + today + "','0,0,0,0,0,1,0'\\)"));
        // These chart values sit in double quotes inside the single-quoted argument. The 1 at slot
        // 1 is five days before slot 6, which is m1, and the 1 at slot 5 is yesterday, which is
        // m2.
        assertTrue(chart(fans, R.id.web_integral).endsWith("," + today + "\"'," + "'\"0,1,0,0,0,1,0\"')"));
        // Amounts granted on those same two days: 50 five days ago and 85 yesterday.
        assertTrue(chart(fans, R.id.web_grand_integral).endsWith("'\"0,50,0,0,0,85,0\"')"));
    }

    /** The income chart's data and the orders of the chosen day or month. */
    @Test
    public void vipOrdersShowIncomeAndOrders() {
        openWorkbench("13800000001", "g1");
        driver.tapText(main, "会员订单");
        VipOrderActivity orders = driver.waitForScreen(VipOrderActivity.class);
        // V202401010004 is this month's unpaid order, hence the unpaid label checked next.
        driver.waitFor("this month's orders", () -> AppDriver.visibleTexts(orders).contains("V202401010004"));
        assertTrue(AppDriver.visibleTexts(orders).contains("未支付"));
        WebView chart = orders.findViewById(R.id.webview);
        // Robolectric does not run the WebView client's callbacks on a load, so the test calls
        // onPageFinished itself. The chart's setData URL is checked only after this call.
        shadowOf(chart).getWebViewClient().onPageFinished(chart, shadowOf(chart).getLastLoadedUrl());
        // Seven months by month; m2 paid 30 twenty days ago, m3's order of yesterday is unpaid.
        String month = LocalDate.now().minusDays(20).withDayOfMonth(1).toString();
        // The paid order sits in the last of the seven monthly slots when twenty days ago is still
        // this month, and one slot earlier otherwise. For example, on the 25th it falls on the 5th
        // of the same month (slot 6); on the 10th it falls in the previous month (slot 5).
        String data = LocalDate.now().minusDays(20).getMonth() == LocalDate.now().getMonth() ? "0,0,0,0,0,0,30" : "0,0,0,0,0,30,0";
        assertTrue(chart(orders, R.id.webview).endsWith("','" + data + "','1')"));
        assertTrue(chart(orders, R.id.webview).contains(month));
        // The page reports the point tapped: the month of the paid order.
        ((HostJsInterface) shadowOf(chart).getJavascriptInterface("geegojsi")).onChartSelect(String.valueOf(data.indexOf("30") / 2));
        driver.waitFor("the paid order", () -> AppDriver.visibleTexts(orders).contains("V202401010003"));
        assertTrue(AppDriver.visibleTexts(orders).contains("¥30"));
        // The chosen month lists the paid order and no cancelled one.
        assertFalse(AppDriver.visibleTexts(orders).contains("已取消"));
    }

    /** The price is required; a new one is stored for the space. */
    @Test
    public void vipPriceIsRequiredAndSaved() {
        openWorkbench("13800000001", "g1");
        driver.tapText(main, "会员设置");
        VipSetActivity set = driver.waitForScreen(VipSetActivity.class);
        EditText price = set.findViewById(R.id.ed_vip_acmout);
        // The stored price of 30 must be loaded into the field before it is cleared; otherwise the
        // late load could overwrite the test's input.
        driver.waitFor("the price", () -> "30".equals(price.getText().toString()));
        price.setText("");
        AppDriver.tap(set.findViewById(R.id.btn_set_complete));
        // The refusal toast is asserted right after the tap, without waiting, so an empty price is
        // rejected before any server answer.
        assertEquals("请输入会员价格", ShadowToast.getTextOfLatestToast());
        price.setText("45");
        AppDriver.tap(set.findViewById(R.id.btn_set_complete));
        driver.waitFor("the answer", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The price is read as a string from the first row of the spaces table.
        assertEquals("45", driver.server.table("spaces").get(0).getString("vipPrice"));
    }

    /** Issued total, pool balance and the change records. */
    @Test
    public void issuanceAccountShowsTotalsAndRecords() {
        openWorkbench("13800000001", "g1");
        driver.tapText(main, "积分详情");
        IntegralDetailActivity detail = driver.waitForScreen(IntegralDetailActivity.class);
        driver.waitFor("the records", () -> AppDriver.visibleTexts(detail).contains("任务回收"));
        // The totals are shown shortened with a K suffix and at most one decimal.
        assertEquals("100K", text(detail, R.id.txt_integral_nul));
        assertEquals("75.4K", text(detail, R.id.txt_integral_surplus));
        assertEquals("24.5K", text(detail, R.id.txt_integral_issued));
        // Record amounts carry their sign, + for an increase and - for a decrease.
        assertTrue(AppDriver.visibleTexts(detail).containsAll(Arrays.asList("+360", "-24900", "任务发放")));
    }

    /** The wallet's balance and its changes. */
    @Test
    public void walletShowsBalanceAndChanges() {
        openWorkbench("13800000001", "g1");
        driver.tapText(main, "我的钱包");
        MyWalletActivity wallet = driver.waitForScreen(MyWalletActivity.class);
        driver.waitFor("the changes", () -> AppDriver.visibleTexts(wallet).contains("会员购买"));
        // The balance is shown with a space after the currency sign and two decimals.
        assertEquals("¥ 30.00", text(wallet, R.id.txt_sensation_integral));
        assertTrue(AppDriver.visibleTexts(wallet).contains("+30"));
    }

    /**
     * Opens the main screen as the given phone, focused on the given space id, then switches to
     * the tab at index 2. Unlike WorkbenchTest's version, it does not wait for the tiles before
     * returning.
     */
    private void openWorkbench(String phone, String focusIndexId) {
        main = driver.openMain(phone, focusIndexId);
        driver.openTab(main, 2);
    }

    /**
     * Gives the last URL Robolectric recorded for that WebView; for the chart pages this is the
     * setData call. Fails with a ClassCastException if the id is not a WebView.
     */
    private static String chart(android.app.Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
