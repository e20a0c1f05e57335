/*
 * Robolectric tests that drive the space owner's benefit administration through the UI and then
 * check the driver's server tables. Before each test, setUp grants storage and camera permissions,
 * signs 13800000001 into space g1 and opens tab index 2. From that tab, the workbench entries are
 * reached by tapping their visible text. The helpers benefit and order look rows up in the
 * "benefits" and "orders" tables by title or order number. The helper list finds a screen's
 * recycler_rights list by the class of its fragment. tearDown stops the driver after every test.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.mvp.activity.BBenefitsOrderListActivity;
import com.cylavo.geego.mvp.activity.BenefitsAdminActivity;
import com.cylavo.geego.mvp.activity.CreateBenefitsActivity;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.fragment.BBenefitsOrderAlreadyFragment;
import com.cylavo.geego.mvp.fragment.BBenefitsOrderAwaitDeliverFragment;
import com.cylavo.geego.mvp.fragment.UnderwayBenefitsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The space's benefits and their orders from the workbench. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BenefitsAdminTest {

    /**
     * A new driver is built for each test and stopped in tearDown, so no server state carries over
     * between tests.
     */
    private AppDriver driver;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before any screen opens, so later photo picking runs with
        // them already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main = driver.openMain("13800000001", "g1");
        // Tab index 2 is the one whose entries 权益管理 and 权益订单 are tapped by text in the tests
        // below.
        driver.openTab(main, 2);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** A benefit needs its name; with a picture it is saved and listed. */
    @Test
    public void benefitWithPictureIsCreated() throws Exception {
        driver.tapText(main, "权益管理");
        BenefitsAdminActivity admin = driver.waitForScreen(BenefitsAdminActivity.class);
        // Finding the seeded 签名海报 row first confirms that the ongoing list has loaded before a new
        // benefit is added.
        driver.rowWith(list(admin, UnderwayBenefitsFragment.class), "签名海报");
        AppDriver.tap(admin.findViewById(R.id.iv_float_action_add));
        CreateBenefitsActivity create = driver.waitForScreen(CreateBenefitsActivity.class);
        // Saving an empty form must fail on the name first, before any picture or number is
        // checked.
        AppDriver.tap(create.findViewById(R.id.btn_preservation));
        assertEquals("请填写权益名称", ShadowToast.getTextOfLatestToast());
        AppDriver.tap(create.findViewById(R.id.img_benefits_pic));
        AppDriver.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album));
        // The object count is taken before picking, so the wait below only passes when a new key
        // has been uploaded.
        int objects = driver.server.objectKeys().size();
        driver.pickPhotos(create, Color.GREEN);
        driver.waitFor("the upload", () -> driver.server.objectKeys().size() > objects);
        AppDriver.type(create, R.id.ed_benefits_name, "演唱会门票");
        AppDriver.type(create, R.id.ed_benefits_num, "10");
        AppDriver.type(create, R.id.ed_per_max_num, "1");
        AppDriver.type(create, R.id.ed_original_price, "300");
        AppDriver.type(create, R.id.ed_current_price, "200");
        AppDriver.type(create, R.id.edit_benefits_content, "内场门票一张");
        AppDriver.tap(create.findViewById(R.id.btn_preservation));
        // Both conditions are needed: the row must exist on the server and the create screen must
        // have finished.
        driver.waitFor("the saved benefit", () -> benefit("演唱会门票") != null && create.isFinishing());
        // substring(1) drops the first character of the stored image path to form the object key
        // that the server is asked for.
        assertNotNull(driver.server.object(benefit("演唱会门票").getString("image").substring(1)));
        RecyclerView ongoing = list(admin, UnderwayBenefitsFragment.class);
        // A count of 3 is the two seeded ongoing benefits plus the new one; benefitIsClosed shows
        // 2 → 1 after one is closed.
        driver.waitFor("the refreshed list", () -> ongoing.getAdapter().getItemCount() == 3);
        driver.rowWith(ongoing, "演唱会门票");
    }

    /** A closed benefit leaves the ongoing list for the ended one. */
    @Test
    public void benefitIsClosed() {
        driver.tapText(main, "权益管理");
        BenefitsAdminActivity admin = driver.waitForScreen(BenefitsAdminActivity.class);
        View row = driver.rowWith(list(admin, UnderwayBenefitsFragment.class), "签名海报");
        AppDriver.tap(row.findViewById(R.id.lin_close_benefits));
        // The confirm dialog is answered by tapping its 确定 text inside the dialog's decor view.
        driver.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Status "0" is what the server records for the closed benefit; the wait polls the table
        // until it appears.
        driver.waitFor("the closed benefit", () -> "0".equals(benefit("签名海报").getString("status")));
        RecyclerView ongoing = list(admin, UnderwayBenefitsFragment.class);
        // One of the two seeded ongoing benefits remains, and it must be 线上见面会门票.
        driver.waitFor("the list without it", () -> ongoing.getAdapter().getItemCount() == 1);
        driver.rowWith(ongoing, "线上见面会门票");
    }

    /** A paid order is delivered with a picture and a message, and moves to the done tab. */
    @Test
    public void orderIsDeliveredWithPictureAndMessage() throws Exception {
        driver.tapText(main, "权益订单");
        BBenefitsOrderListActivity orders = driver.waitForScreen(BBenefitsOrderListActivity.class);
        // The to-deliver list is kept so that its visibility can be checked after the only
        // awaiting order leaves it.
        RecyclerView toDeliver = list(orders, BBenefitsOrderAwaitDeliverFragment.class);
        View row = driver.rowWith(toDeliver, "B202401010002");
        AppDriver.tap(row.findViewById(R.id.txt_go_exchange));
        Dialog deliver = ShadowDialog.getLatestDialog();
        AppDriver.tap(deliver.findViewById(R.id.img_pic));
        int objects = driver.server.objectKeys().size();
        driver.pickPhotos(orders, Color.RED);
        driver.waitFor("the upload", () -> driver.server.objectKeys().size() > objects);
        ((EditText) deliver.findViewById(R.id.ed_exchange_mes)).setText("入场码已发到微信");
        AppDriver.tap(deliver.findViewById(R.id.btn_exchange));
        // Status "3" is the value the delivered order must reach on the server.
        driver.waitFor("the delivery", () -> "3".equals(order("B202401010002").getString("status")));
        driver.waitFor("nothing left to deliver", () -> toDeliver.getVisibility() == View.GONE);
        assertEquals("入场码已发到微信", order("B202401010002").getString("feedback"));
        assertNotNull(driver.server.object(order("B202401010002").getString("pic").substring(1)));
        // The order screen is closed and reopened from main, so the done tab is loaded anew rather
        // than reused.
        AppDriver.tap(orders.findViewById(R.id.lin_finish));
        driver.tapText(main, "权益订单");
        BBenefitsOrderListActivity again = driver.waitForScreen(BBenefitsOrderListActivity.class);
        driver.tapText(again, "已完成");
        driver.rowWith(list(again, BBenefitsOrderAlreadyFragment.class), "B202401010002");
    }

    /**
     * Scans the "benefits" table in order and returns the first row whose title matches, or null,
     * so it is safe to poll inside waitFor before the row exists.
     */
    private JSONObject benefit(String title) {
        for (JSONObject b : driver.server.table("benefits")) {
            if (title.equals(b.getString("title"))) {
                return b;
            }
        }
        return null;
    }

    /**
     * Same scan as benefit, over the "orders" table keyed by orderNo; it returns null until a
     * matching order exists.
     */
    private JSONObject order(String orderNo) {
        for (JSONObject o : driver.server.table("orders")) {
            if (orderNo.equals(o.getString("orderNo"))) {
                return o;
            }
        }
        return null;
    }

    /**
     * Returns the recycler_rights of the first attached fragment of the given class; the
     * fragment's view must already be created. If no such fragment is attached, it throws
     * AssertionError naming the class.
     */
    private static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.recycler_rights);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }
}
