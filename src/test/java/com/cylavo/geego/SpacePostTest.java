/*
 * Robolectric tests publish posts through the Space tab's "+" button and then read the newest
 * "shares" record on the driver's server to check what was stored. plus() waits for the button,
 * taps it and returns the create screen of the given type. The tests cover three cases: a public
 * post, a paid post with two pictures whose first upload is made to fail, and a space not yet
 * certified that offers only public posts. Each test gets a new AppDriver in setUp, which tearDown
 * stops.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.activity.CreateDynamicActivity;
import com.cylavo.geego.mvp.activity.CreateSpaceSnsActivity;
import com.cylavo.geego.mvp.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The Space tab's "+": public and paid posts in my certified space, on a space not yet certified. */
@RunWith(RobolectricTestRunner.class)
public class SpacePostTest {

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
    public void publishPublicPost() {
        main = driver.openMain("13800000001", "g1");
        CreateDynamicActivity create = plus(CreateDynamicActivity.class);
        ((EditText) create.findViewById(R.id.edit_benefits_content)).setText("新歌今晚上线！");
        driver.tap(create.findViewById(R.id.btn_preservation));
        driver.waitFor("the post", create::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject post = lastPost();
        assertEquals("新歌今晚上线！", post.getString("body"));
        assertEquals("0", post.getString("privilege"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishPaidPostWithTwoPictures() {
        main = driver.openMain("13800000001", "g1");
        CreateDynamicActivity create = plus(CreateDynamicActivity.class);
        // Turns on pay-to-view and sets the price to 8. The first save is then refused because no
        // picture has been added.
        driver.tap(create.findViewById(R.id.img_integral_pay));
        ((EditText) create.findViewById(R.id.ed_set_integral_num)).setText("8");
        ((EditText) create.findViewById(R.id.edit_benefits_content)).setText("演唱会后台花絮");
        driver.tap(create.findViewById(R.id.btn_preservation));
        assertEquals("请上传相关图片", ShadowToast.getTextOfLatestToast());

        Application app = RuntimeEnvironment.getApplication();
        // The album popup opens only after these permissions are granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView photos = create.findViewById(R.id.recycler_task_photos);
        driver.tap(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv));
        driver.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album));
        driver.pickPhotos(create, Color.RED, Color.BLUE);
        // With two pictures picked, the list shows three items.
        driver.waitFor("the pictures", () -> photos.getAdapter().getItemCount() == 3);
        // OSS_ENDPOINT is a shared static. Pointing it at a dead URL makes the upload fail, and
        // setting it back to the server's endpoint lets the same screen retry and succeed.
        GEEGOConstants.OSS_ENDPOINT = AppDriver.deadUrl();
        driver.tap(create.findViewById(R.id.btn_preservation));
        driver.waitFor("the failed upload", () -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The retry waits until the spinner is gone, so it starts after the failed attempt has
        // finished.
        driver.waitFor("the spinner to stop", () -> create.findViewById(R.id.avi).getVisibility() == View.GONE);
        GEEGOConstants.OSS_ENDPOINT = driver.server.ossEndpoint();
        driver.tap(create.findViewById(R.id.btn_preservation));
        driver.waitFor("the post", create::isFinishing);
        JSONObject post = lastPost();
        assertEquals("演唱会后台花絮", post.getString("body"));
        assertEquals("1", post.getString("type"));
        assertEquals("8", post.getString("amount"));
        assertEquals(2, post.getJSONArray("pics").size());
        for (Object key : post.getJSONArray("pics")) {
            // Each stored picture key has its first character dropped before the object is looked
            // up on the server.
            assertNotNull(key.toString(), driver.server.object(key.toString().substring(1)));
        }
    }

    @Test
    public void plusOnUncertifiedSpaceOffersPublicPostOnly() {
        driver.server.call("13800000003", "IUserApi.updateMyInfo", Map.of("symbol", "NEW1"));
        main = driver.openMain("13800000003", driver.server.user("13800000003").getString("focusIndexId"));
        CreateSpaceSnsActivity create = plus(CreateSpaceSnsActivity.class);
        assertFalse(create.findViewById(R.id.img_hold_integral).isShown());
        assertFalse(create.findViewById(R.id.img_integral_pay).isShown());
        driver.tap(create.findViewById(R.id.btn_preservation));
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.edit_benefits_content)).setText("我的第一条动态");
        driver.tap(create.findViewById(R.id.btn_preservation));
        driver.waitFor("the post", create::isFinishing);
        JSONObject post = lastPost();
        assertEquals("我的第一条动态", post.getString("body"));
        // The post must belong to the user's own space, so its focusIndexId is read back from the
        // server user record.
        assertEquals(driver.server.user("13800000003").getString("focusIndexId"), post.getString("focusIndexId"));
    }

    /**
     * The bound lets one helper return either create screen. The settle after the button is shown
     * lets layout finish before the tap.
     */
    private <T extends CreateDynamicActivity> T plus(Class<T> screen) {
        View plus = main.findViewById(R.id.iv_float_action_add);
        driver.waitFor("the +", plus::isShown);
        driver.settle(500);
        driver.tap(plus);
        return driver.waitForScreen(screen);
    }

    /**
     * Takes the newest post to be the last row of the "shares" table.
     */
    private JSONObject lastPost() {
        List<JSONObject> shares = driver.server.table("shares");
        return shares.get(shares.size() - 1);
    }
}
