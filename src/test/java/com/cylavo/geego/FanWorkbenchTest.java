/*
 * Checks the workbench tiles a fan of g1 sees. Each test first records the fan's earlier actions
 * on the server through the same API calls the app makes, using the fan's phone through call. It
 * then opens the main screen through open, switches to the workbench tab and taps a tile. Finally
 * it checks the screen that opens and what the server holds afterwards. setUp makes the fan follow
 * g1 before every test, and no test starts the app before its own server calls, so the app loads
 * that state the first time it shows it.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.MyBenefitsOrderActivity;
import com.cylavo.geego.mvp.activity.MyIntegralActivity;
import com.cylavo.geego.mvp.activity.MyTaskListActivity;
import com.cylavo.geego.mvp.activity.MyVipActivity;
import com.cylavo.geego.mvp.activity.PayDetailActivity;
import com.cylavo.geego.mvp.activity.VipIntroduceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/**
 * The workbench's tiles for a fan (m3, who follows 星河's space g1): my tasks, my
 * memberships, my points, my benefit orders. What m3 did before goes to the server as
 * m3's app sent it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FanWorkbenchTest {

    /**
     * Each test gets a new driver with its own server, and tearDown stops it along with every
     * screen it started.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Following g1 before anything else is what makes this member a fan of g1, whose tiles the
        // workbench then shows.
        call("IIndexApi.addMyFavorite", "g1");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Joined tasks with their status; the follow-homepage reward is claimed from the list. */
    @Test
    public void myTasksListJoinedTasksAndClaimAReward() {
        // The sign-in pays 5 STAR, which the points test sees as +5.00, and it is half of the
        // balance checked at the end.
        call("ITaskApi.dailySign", "t101");
        call("ITaskApi.checkWatchTaskJoined", "t102");
        MyTaskListActivity tasks = open("我的任务", MyTaskListActivity.class);
        RecyclerView list = tasks.findViewById(R.id.recycler_task);
        GHomeTasksTest.status(driver, list, "每日签到", "已完成");
        GHomeTasksTest.status(driver, list, "分享新歌", "审核中");
        // The row showing 去领奖 is the one tapped, so the claim goes through the list rather than
        // the server.
        AppDriver.tap(GHomeTasksTest.status(driver, list, "关注我的主页", "去领奖"));
        // The claim answers with a prize dialog, and its texts must hold both the amount and the
        // currency.
        driver.waitFor("the prize", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(List.of("20", "STAR")));
        // The claimed row now reads 已完成 in place, and no row is added, so the count stays at
        // three.
        GHomeTasksTest.status(driver, list, "关注我的主页", "已完成");
        assertEquals(3, list.getAdapter().getItemCount());
        // The 5 from the sign-in plus the 20 prize give 25 STAR on the server.
        assertEquals("25", driver.balance("m3", "STAR"));
    }

    /** A membership bought earlier is listed; tapping it asks WeChat pay for a renewal. */
    @Test
    public void myMembershipsListAndRenew() {
        // buyVip returns an order number, and markPaid settles that order on the server, so the
        // fan holds a paid g1 membership without going through WeChat.
        driver.server.markPaid(call("IIndexApi2.buyVip", "g1"));
        // g2's owner, calling with that owner's phone, first prices g2's membership at 20 so that
        // the fan can buy it as well.
        driver.server.call("13800000002", "IIndexApi2.setIndexVip", Map.of("focusIndexId", "g2", "price", "20"));
        driver.server.markPaid(call("IIndexApi2.buyVip", "g2"));
        MyVipActivity shown = open("会员", MyVipActivity.class);
        driver.waitFor("the membership", () -> AppDriver.visibleTexts(shown).contains("星河专属VIP"));
        // The rebuild, as on rotation, must bring the membership back, and from here on only the
        // new instance is read.
        MyVipActivity vip = driver.recreate(shown);
        driver.waitFor("the membership after a rebuild", () -> AppDriver.visibleTexts(vip).contains("星河专属VIP"));
        // Only the membership of the focused space g1 may be listed, even though one for g2 was
        // bought too.
        assertFalse(AppDriver.visibleTexts(vip).contains("月光专属VIP"));
        assertTrue(AppDriver.visibleTexts(vip).containsAll(List.of("续费VIP", "¥ 30.00")));
        // The fan's VIP order count before the tap is also the index of the order the renewal will
        // add.
        int orders = vipOrders().size();
        RecyclerView list = vip.findViewById(R.id.recycler_my_vip);
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        AppDriver.tap(pop.getContentView().findViewById(R.id.pop_btn_open_vip));
        // The new order counts only once it holds a prepay id, because that is when the app has
        // asked WeChat to pay.
        driver.waitFor("the pay request", () -> vipOrders().size() == orders + 1 && vipOrders().get(orders).get("prepayId") != null);
        JSONObject renewal = vipOrders().get(orders);
        // The renewal is for g1 at 30 yuan, the same price the list showed as ¥ 30.00.
        assertEquals("g1 30", renewal.getString("focusIndexId") + " " + renewal.getString("rechargeCny"));

        // The popup is closed before the test goes on to the introduction link under it.
        pop.dismiss();
        AppDriver.tap(vip.findViewById(R.id.txt_vip_introduce));
        driver.waitForScreen(VipIntroduceActivity.class);
    }

    /** The balance in the space's currency and its history. */
    @Test
    public void myPointsShowBalanceAndHistory() {
        call("ITaskApi.dailySign", "t101");
        MyIntegralActivity points = open("我的STAR", MyIntegralActivity.class);
        // The test waits for the history row, which arrives after the balance, before checking the
        // whole screen.
        driver.waitFor("the history", () -> AppDriver.visibleTexts(points).contains("+5.00"));
        assertTrue(AppDriver.visibleTexts(points).containsAll(List.of("STAR", "5.00", "签到奖励")));
    }

    /** Orders by status, prices with points and yuan; an unpaid one opens its pay screen. */
    @Test
    public void myOrdersByStatusAndPayAnUnpaidOne() {
        // The delivery details go to the server as a JSON string, the way the app sends them.
        String remark = "{\"name\":\"小新\",\"tel\":\"13800000003\",\"address\":\"北京市\"}";
        // The first exchange of b1 spends no points, since its last argument is 0, and is marked
        // paid.
        driver.server.markPaid(call("IIndexApi2.exchangeIndexBenefits", "b1", remark, 1, 0));
        call("ITaskApi.dailySign", "t101");
        // The 5 STAR from the sign-in are spent on this second exchange, which stays unpaid; its
        // order number is what the pay screen must show later.
        String unpaid = call("IIndexApi2.exchangeIndexBenefits", "b1", remark, 1, 5);
        MyBenefitsOrderActivity orders = open("我的订单", MyBenefitsOrderActivity.class);
        // Set against the paid order's ¥50.00, the 5 STAR took ¥2.50 off, which leaves
        // 5STAR+¥47.50.
        driver.waitFor("the unpaid order", () -> AppDriver.visibleTexts(orders).contains("5STAR+¥47.50"));
        assertTrue(AppDriver.visibleTexts(orders).containsAll(List.of("待支付", "签名海报")));
        AppDriver.tap(AppDriver.viewWithText(orders.getWindow().getDecorView(), "进行中"));
        driver.waitFor("the paid order", () -> AppDriver.visibleTexts(orders).contains("¥50.00"));

        AppDriver.tap(AppDriver.viewWithText(orders.getWindow().getDecorView(), "待付款"));
        AppDriver.tap(AppDriver.viewWithText(orders.getWindow().getDecorView(), "立即支付"));
        PayDetailActivity pay = driver.waitForScreen(PayDetailActivity.class);
        driver.waitFor("the order", () -> AppDriver.visibleTexts(pay).contains(unpaid));
    }

    /**
     * This calls the API as the fan and returns the reply's result field as a string, or null when
     * the reply has none.
     */
    private String call(String method, Object... params) {
        return JSON.parseObject(driver.server.call("13800000003", method, params)).getString("result");
    }

    /**
     * These are the fan's orders of kind vip, in the order the server's table holds them, which
     * the renewal test relies on to index the new one.
     */
    private List<JSONObject> vipOrders() {
        List<JSONObject> out = new java.util.ArrayList<>();
        for (JSONObject o : driver.server.table("orders")) {
            if ("vip".equals(o.getString("kind")) && "m3".equals(o.getString("memberId"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Opens the main screen's workbench and taps the tile. */
    private <T extends Activity> T open(String tile, Class<T> screen) {
        MainActivity main = driver.openMain("13800000003", "g1");
        driver.openTab(main, 2);
        driver.waitFor("the fan tiles", () -> AppDriver.visibleTexts(main).contains(tile));
        // The tap goes to the parent of the text view, that is the tile holding the label.
        AppDriver.tap((View) AppDriver.viewWithText(main.getWindow().getDecorView(), tile).getParent());
        return driver.waitForScreen(screen);
    }
}
