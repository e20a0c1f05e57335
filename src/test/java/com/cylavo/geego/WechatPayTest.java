/*
 * Robolectric tests of WeChat pay as account 13800000003 (member m3) on space g1. They buy VIP
 * from the G-home tab, pay a benefit order after filling in an address, and pay an unpaid VIP
 * order from the VIP screen. driver.wechatPays answers the pending pay request, succeeding when
 * its flag is true and cancelling when it is false, and returns the order number. The order helper
 * turns that number into the server's order row. The shown and find helpers locate visible text
 * and tap its nearest clickable ancestor.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TabWidget;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.dialog.BottomShareDiaLog;
import com.cylavo.geego.mvp.activity.EditAddressActivity;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.MyVipActivity;
import com.cylavo.geego.mvp.activity.PayDetailActivity;
import com.cylavo.geego.mvp.activity.PayDetailForVipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * WeChat pay as the new fan 小新 (m3) on 星河's space g1: buy VIP on G-home, pay a benefit
 * order (or ask a friend to), pay an unpaid VIP order, first cancelled in WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatPayTest {

    private AppDriver driver;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Each test starts from the main screen for m3 on g1.
        main = driver.openMain("13800000003", "g1");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void buyVipOnGhome() {
        openTab(1);
        driver.waitFor("the VIP button", () -> shown(main, "开通VIP") != null);
        TextView button = main.findViewById(R.id.btn_open_vip);
        AppDriver.tap(button);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View loading = pop.getContentView().findViewById(R.id.pay_loding);
        AppDriver.tap(pop.getContentView().findViewById(R.id.pop_btn_open_vip));
        // The popup's loading view going away marks the end of the pay request.
        driver.waitFor("the pay request", () -> loading.getVisibility() == View.GONE);
        JSONObject order = order(driver.wechatPays(true));
        // The VIP order is for m3 on g1, with 30 as its rechargeCny.
        assertEquals("m3 g1 30", order.getString("memberId") + " " + order.getString("focusIndexId") + " " + order.getString("rechargeCny"));
        // After payment the button turns into a renew button and the popup is closed.
        driver.waitFor("the renew button", () -> "续费VIP".equals(button.getText().toString()));
        assertFalse(pop.isShowing());
    }

    @Test
    public void payBenefitOrderOrAskAFriend() {
        openTab(1);
        driver.waitFor("the benefit", () -> shown(main, "签名海报") != null);
        AppDriver.tap(shown(main, "签名海报").findViewById(R.id.btn_exchange));
        EditAddressActivity address = driver.waitForScreen(EditAddressActivity.class);
        ((EditText) address.findViewById(R.id.ed_exchange_name)).setText("小新");
        ((EditText) address.findViewById(R.id.ed_exchange_phone)).setText("13800000003");
        ((EditText) address.findViewById(R.id.ed_exchange_address)).setText("北京市");
        // The exchange quantity is typed only after the spinner is gone.
        driver.waitFor("the rates", () -> address.findViewById(R.id.avi).getVisibility() == View.GONE);
        ((EditText) address.findViewById(R.id.edit_exchange_num)).setText("1");
        AppDriver.tap(address.findViewById(R.id.btn_pay));
        PayDetailActivity pay = driver.waitForScreen(PayDetailActivity.class);
        driver.waitFor("the order", () -> pay.findViewById(R.id.avi).getVisibility() == View.GONE);

        AppDriver.tap(pay.findViewById(R.id.rel_wechat_daifu));
        AppDriver.tap(pay.findViewById(R.id.btn_pay));
        // Paying through a friend opens the share dialog. No order gets a prepayId, so no WeChat
        // payment was requested; the dialog is then dismissed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomShareDiaLog && ShadowDialog.getLatestDialog().isShowing());
        for (JSONObject o : driver.server.table("orders")) assertNull(o.getString("prepayId"));
        ShadowDialog.getLatestDialog().dismiss();

        AppDriver.tap(pay.findViewById(R.id.rel_wechat_pay));
        AppDriver.tap(pay.findViewById(R.id.btn_pay));
        driver.waitFor("the pay request", () -> pay.findViewById(R.id.avi).getVisibility() == View.GONE);
        JSONObject order = order(driver.wechatPays(true));
        driver.waitFor("the success view", () -> pay.findViewById(R.id.lin_pay_susse).isShown());
        assertEquals("支付成功", ((TextView) pay.findViewById(R.id.txt_title)).getText().toString());
        // The order is for m3 and benefit b1, amount 1, and its remark carries the typed address.
        assertEquals("m3 b1 1", order.getString("memberId") + " " + order.getString("benefitsId") + " " + order.getString("amount"));
        assertTrue(order.getString("remark").contains("北京市"));
    }

    @Test
    public void payUnpaidVipOrderAfterCancellingInWechat() {
        openTab(2);
        driver.waitFor("the 会员 tile", () -> shown(main, "会员") != null);
        AppDriver.tap(shown(main, "会员"));
        MyVipActivity vip = driver.waitForScreen(MyVipActivity.class);
        AppDriver.tap(shown(vip, "订单"));
        driver.waitFor("the unpaid order", () -> shown(vip, "去支付") != null);
        AppDriver.tap(shown(vip, "去支付"));
        PayDetailForVipActivity pay = driver.waitForScreen(PayDetailForVipActivity.class);
        // The pay screen shows the unpaid order number.
        assertTrue(AppDriver.visibleTexts(pay).contains("V202401010004"));

        AppDriver.tap(pay.findViewById(R.id.btn_pay));
        driver.waitFor("the pay request", () -> pay.findViewById(R.id.avi).getVisibility() == View.GONE);
        // Cancelling in WeChat returns the same order number. The pay layout stays, the success
        // view is not shown, and the order's rechargeStatus stays "0".
        assertEquals("V202401010004", driver.wechatPays(false));
        assertTrue(pay.findViewById(R.id.lin_pay).isShown() && !pay.findViewById(R.id.lin_pay_susse).isShown());
        assertEquals("0", order("V202401010004").getString("rechargeStatus"));

        AppDriver.tap(pay.findViewById(R.id.btn_pay));
        driver.waitFor("the pay request", () -> pay.findViewById(R.id.avi).getVisibility() == View.GONE);
        // The second try succeeds and swaps the pay layout for the success view.
        driver.wechatPays(true);
        assertTrue(pay.findViewById(R.id.lin_pay_susse).isShown() && !pay.findViewById(R.id.lin_pay).isShown());
        AppDriver.tap(pay.findViewById(R.id.lin_finish));
        // The finish button must return to the same MyVipActivity instance, whose order list then
        // reads 支付成功.
        assertSame(vip, driver.back());
        driver.waitFor("the paid order", () -> shown(vip, "支付成功") != null);
    }

    /** Taps a tab of the main screen: 0 空间, 1 G主页, 2 工作台. */
    private void openTab(int index) {
        // The index is the TabWidget's child position.
        AppDriver.tap(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(index));
    }

    private JSONObject order(String orderNo) {
        // Fails the test with an AssertionError when no order has that number.
        for (JSONObject o : driver.server.table("orders")) if (orderNo.equals(o.getString("orderNo"))) return o;
        throw new AssertionError("no order " + orderNo);
    }

    private static View shown(android.app.Activity screen, String text) {
        // Searches the whole window, so dialogs or popups with their own windows are not included.
        return find(screen.getWindow().getDecorView(), text);
    }

    /** The nearest clickable view around the shown text, else the text itself; null if not shown. */
    private static View find(View root, String text) {
        // A view that is not shown has no shown descendants, so the whole subtree is skipped.
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.isClickable() ? v : root;
        }
        // Depth-first over children in order, so the first match found wins; a view that is not a
        // ViewGroup skips the loop.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
