/*
 * Tests the G-home tab (index 1) for 13800000002 in space g1. It browses the header, benefits and
 * tasks, shows a benefit's detail and shares it, and exchanges a benefit. The share is captured by
 * putting a proxy in GEEGOConstants.WXAPI, which records each request. The exchange is checked
 * through the order row it adds and the member's STAR balance. The helper row scrolls a list until
 * it finds the row whose visible text holds a title.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.activity.EditAddressActivity;
import com.cylavo.geego.mvp.activity.IndexBenefitsDetailActivity;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.PayDetailActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * G-home's header and 权益 page for a fan of 星河's space g1 (m2, a VIP there with 300 STAR):
 * browse, a benefit's detail and share, exchange a benefit with points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GHomeBenefitsTest {

    private AppDriver driver;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        main = driver.openMain("13800000002", "g1");
        driver.openTab(main, 1);
        // The 300 STAR balance appearing is taken as the sign that the header has loaded, before
        // any test runs.
        driver.waitFor("the G-home header", () -> AppDriver.visibleTexts(main).contains("300"));
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void browseShowsHeaderBalanceBenefitsAndTasks() {
        driver.waitFor("the header", () -> AppDriver.visibleTexts(main).containsAll(List.of("月光", "星河", "续费VIP", "权益", "任务")));
        assertEquals("2", text(main, R.id.txt_holder));
        assertEquals("300", text(main, R.id.txt_task_amount));
        assertEquals("STAR", text(main, R.id.txt_task_integral));
        ViewPager banners = main.findViewById(R.id.view_pager_banners);
        driver.waitFor("the banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() > 0);
        RecyclerView benefits = main.findViewById(R.id.recycler_rights);
        // Two benefits are expected; row() below scrolls through them by adapter position.
        driver.waitFor("the benefits", () -> benefits.getAdapter().getItemCount() == 2);
        assertTrue(AppDriver.visibleTexts(row(benefits, "签名海报")).containsAll(List.of("立即兑换", "¥59", "¥99", "100", "STAR")));
        RecyclerView tasks = GHomeTasksTest.openTasks(driver, main);
        // The task list is opened through GHomeTasksTest's helper and must hold 8 items.
        assertEquals(8, tasks.getAdapter().getItemCount());
    }

    @Test
    public void benefitDetailShowsPricesAndShares() {
        RecyclerView benefits = main.findViewById(R.id.recycler_rights);
        AppDriver.tap(row(benefits, "签名海报"));
        IndexBenefitsDetailActivity detail = driver.waitForScreen(IndexBenefitsDetailActivity.class);
        driver.waitFor("the detail", () -> AppDriver.visibleTexts(detail).contains("签名海报"));
        assertTrue(AppDriver.visibleTexts(detail).containsAll(List.of("星河亲笔签名海报一张", "¥59", "¥99", "100", "STAR")));
        AppDriver.tap(detail.findViewById(R.id.layout_nav_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.visibleTexts(sheet.getWindow().getDecorView()).containsAll(List.of("微信好友", "朋友圈")));
        List<BaseReq> sent = new ArrayList<>();
        // Every call on the proxy returns the value of the && expression. A sendReq call records
        // its request and returns true, because List.add returns true; any other method returns
        // false.
        GEEGOConstants.WXAPI = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (proxy, method, args) -> method.getName().equals("sendReq") && sent.add((BaseReq) args[0]));
        AppDriver.tap(sheet.findViewById(R.id.share_friends_ll));
        driver.waitFor("the share to WeChat", () -> !sent.isEmpty());
        // The first captured request is cast to SendMessageToWX.Req to read the web-page card it
        // carries.
        WXMediaMessage card = ((SendMessageToWX.Req) sent.get(0)).message;
        assertEquals("星河发布的签名海报", card.title);
        assertEquals("https://m.shop.example/benefit/view/b1", ((WXWebpageObject) card.mediaObject).webpageUrl);
        assertNotNull(card.thumbData);
    }

    /** m2 may take one more poster (limit 2); 40 of the 100 points needed leave 60 at 0.5 CNY each. */
    @Test
    public void exchangeNeedsAnAddressAndPricesWhatPointsLeave() {
        RecyclerView benefits = main.findViewById(R.id.recycler_rights);
        AppDriver.tap(row(benefits, "签名海报").findViewById(R.id.btn_exchange));
        EditAddressActivity form = driver.waitForScreen(EditAddressActivity.class);
        driver.waitFor("the points", () -> AppDriver.visibleTexts(form).contains("积分余额：300"));
        // Before points are typed, the form asks for the full 100 points and shows ¥0.00.
        assertTrue(AppDriver.visibleTexts(form).containsAll(List.of("最多可兑换1 个", "需要支付积分：100", "¥0.00")));
        AppDriver.type(form, R.id.ed_exchange_name, "月光");
        AppDriver.type(form, R.id.ed_exchange_phone, "13800000002");
        AppDriver.type(form, R.id.edit_integral_num, "40");
        // (100 − 40) points × 0.5 = 30, shown on the form with one decimal as ¥30.0, while the
        // order below stores "30.00".
        assertEquals("¥30.0", text(form, R.id.txt_amount));
        AppDriver.tap(form.findViewById(R.id.btn_pay));
        assertEquals("请输入收货地址", ShadowToast.getTextOfLatestToast());
        // Without an address the pay tap is refused and no next screen is started.
        assertEquals(null, driver.followNext());

        AppDriver.type(form, R.id.ed_exchange_address, "上海市徐汇区");
        AppDriver.tap(form.findViewById(R.id.btn_pay));
        PayDetailActivity pay = driver.waitForScreen(PayDetailActivity.class);
        // The new order is taken as the last row of the "orders" table.
        JSONObject order = driver.server.table("orders").get(driver.server.table("orders").size() - 1);
        assertEquals("b1", order.getString("benefitsId"));
        assertEquals("40", order.getString("spendAmount"));
        assertEquals("30.00", order.getString("rechargeCny"));
        assertEquals("0", order.getString("status"));
        assertTrue(order.getString("remark").contains("上海市徐汇区"));
        // 300 − 40 = 260: the points are already deducted when the order is created with status
        // "0".
        assertEquals("260", driver.balance("m2", "STAR"));
        driver.waitFor("the order", () -> AppDriver.visibleTexts(pay).contains(order.getString("orderNo")));
        assertTrue(AppDriver.visibleTexts(pay).containsAll(List.of("签名海报", "x1", "¥30.00", "微信支付")));
    }

    /**
     * Reads the current text of a TextView by id on the given screen.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The benefit row with this title. */
    private View row(RecyclerView list, String title) {
        // A one-slot array lets the waitFor lambda hand the found view back out.
        View[] found = new View[1];
        driver.waitFor(title, () -> {
            // A null adapter ends the scan early, so the wait polls again until the list is bound.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                // Scrolling to each position and settling makes its holder bound, so
                // findViewHolderForAdapterPosition can return it.
                list.scrollToPosition(i);
                driver.settle(20);
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                if (row != null && AppDriver.visibleTexts(row.itemView).contains(title)) {
                    found[0] = row.itemView;
                    return true;
                }
            }
            return false;
        });
        // Holds the first row whose visible texts contain the title once the wait has passed.
        return found[0];
    }
}
