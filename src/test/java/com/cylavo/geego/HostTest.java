/*
 * Checks host behavior the app relies on: TabHost switching tabs, and a picked avatar photo that
 * is uploaded, saved and served back. setUp stores a session and focus space g1 in prefs and
 * launches StartActivity, which then routes to main. The avatar test goes drawer, settings, my
 * info. It answers the picker with a PNG file, waits until the server holds a new object and the
 * save button reads 保存修改 again, then saves. Last it decodes the stored bytes and fetches the image
 * by its URL to compare them.
 */
package com.cylavo.geego;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.fragment.app.Fragment;

import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.MyInfoActivity;
import com.cylavo.geego.mvp.activity.SettingActivity;
import com.cylavo.geego.mvp.activity.StartActivity;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.fragment.TabMWorkbenchFragment;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.utils.BitMapUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import java.time.Duration;

/** What the host plays for the jobs: the main screen's tabs, and a picked photo uploaded (avatar). */
@RunWith(RobolectricTestRunner.class)
public class HostTest {

    private AppDriver driver;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        Context app = RuntimeEnvironment.getApplication();
        // The session key and the focus space together let StartActivity open main rather than
        // login.
        Prefs.app(app).edit().putString(GEEGOConstants.SECRETKEY, driver.server.sessionOf("13800000001")).apply();
        UserModel.obtain(app).switchFocusIndex("g1", false, true);
        driver.launch(StartActivity.class);
        main = driver.waitForScreen(MainActivity.class);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void workbenchTabOpensWorkbench() {
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // The main screen has three tabs; the one at index 2 is the workbench.
        assertEquals(3, tabs.getTabCount());
        View workbench = tabs.getChildTabViewAt(2);
        assertTrue(AppDriver.visibleTexts(main).contains("工作台"));
        tap(workbench);
        // After the tap, the fragment in tabcontent must be the workbench and its tab must be
        // selected.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
        assertTrue(shown instanceof TabMWorkbenchFragment);
        assertTrue(workbench.isSelected());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarPickedOnMyInfoIsUploadedAndServed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        View drawerButton = main.findViewById(R.id.lin_my_left_list);
        // The drawer button is only usable once the space tab has loaded and shows it.
        driver.waitFor("the space tab", () -> drawerButton.isShown());
        tap(drawerButton);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer opens by animation, so frames are drawn until it reports open.
        driver.drawFramesUntil(main, () -> drawer.isDrawerOpen(GravityCompat.START));
        tap(main.findViewById(R.id.layout_drawer_setting));
        SettingActivity settings = driver.waitForScreen(SettingActivity.class);
        tap(settings.findViewById(R.id.layout_edit_info));
        MyInfoActivity myInfo = driver.waitForScreen(MyInfoActivity.class);
        TextView name = myInfo.findViewById(R.id.my_name);
        driver.waitFor("my profile", () -> name.getText().length() > 0);
        ImageView avatar = myInfo.findViewById(R.id.img_my_heand);
        // Waits for the current portrait, so the later image check sees the replacement and not a
        // late load of the old one.
        driver.waitFor("the seed portrait", () -> avatar.getDrawable() != null);

        // Storage and camera are granted up front so the avatar tap goes straight to the popup.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(avatar);
        // The album entry of the popup starts a pick that must use ACTION_PICK.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album));
        ShadowActivity.IntentForResult pick = shadowOf(myInfo).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Object count before the result, so the upload shows as growth in the server's store.
        int objects = driver.server.objectKeys().size();
        shadowOf(myInfo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TextView save = myInfo.findViewById(R.id.btn_preservation);
        // The button reads 图片上传中 from the pick until the upload's callback sets 保存修改 back.
        driver.waitFor("the upload", () -> driver.server.objectKeys().size() > objects && "保存修改".contentEquals(save.getText()));
        tap(save);
        driver.waitFor("the saved profile", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        String portrait = driver.server.user("13800000001").getString("portrait");
        // The stored portrait path starts with one character that is not part of the object key,
        // so it is dropped.
        byte[] held = driver.server.object(portrait.substring(1));
        Bitmap uploaded = BitmapFactory.decodeByteArray(held, 0, held.length);
        assertEquals(300, uploaded.getWidth());
        // The center pixel (150, 100) must keep a red near 200, within 8 to allow for re-encoding.
        assertEquals(200, Color.red(uploaded.getPixel(150, 100)), 8);
        // The image URL built for an 80×80 size must return exactly the stored bytes.
        try (InputStream in = new URL(BitMapUtils.getImageUrlBitmap(portrait, "80", "80")).openStream()) {
            assertArrayEquals(held, in.readAllBytes());
        }
    }

    /**
     * Idles 600 ms before the click to space taps apart as a person would, then settles 300 ms so
     * the click's work runs.
     */
    private void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        driver.settle(300);
    }
}
