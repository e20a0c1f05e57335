/*
 * Walks from the main screen's drawer through 设置 to 帮助与反馈. It first opens the guide in a WebView
 * and closes it again. It then sends feedback with text, two photos and a contact, and checks the
 * server's feedback table and stored objects. Native graphics mode gives the two solid-color
 * photos real pixel data.
 */
package com.cylavo.geego;

import static com.cylavo.geego.AppDriver.tap;
import static com.cylavo.geego.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.mvp.activity.FeedbackActivity;
import com.cylavo.geego.mvp.activity.HelpActivity;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.SettingActivity;
import com.cylavo.geego.mvp.activity.WebViewActivity;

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
import java.util.List;

/** Drawer → 设置 → 帮助与反馈: a guide page, and feedback with text, two photos and a contact. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpFeedbackTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void guideOpensAndFeedbackWithPhotosIsSent() throws Exception {
        // Signed in as 13800000001 with g1 as the focus space.
        MainActivity main = driver.openMain("13800000001", "g1");
        driver.tapDrawerRow(main, R.id.layout_drawer_setting);
        tap(driver.waitForScreen(SettingActivity.class).findViewById(R.id.layout_help_and_feedback));
        HelpActivity help = driver.waitForScreen(HelpActivity.class);
        assertTrue(AppDriver.visibleTexts(help).contains("意见反馈"));

        tap(help.findViewById(R.id.layout_issue_fast_guide));
        WebViewActivity guide = driver.waitForScreen(WebViewActivity.class);
        // The guide screen's title is the text of the help row that opened it.
        assertTrue(AppDriver.visibleTexts(guide).contains(((TextView) help.findViewById(R.id.tv_issue_fast_guide)).getText().toString()));
        WebView page = guide.findViewById(R.id.webview);
        // The page counts as loaded once the WebView's last loaded URL is the guide address.
        driver.waitFor("the guide page", () -> "https://m.app-server.example/api/page-issue1-guide".equals(shadowOf(page).getLastLoadedUrl()));
        tap(guide.findViewById(R.id.layout_nav_finish));
        assertTrue(guide.isFinishing());

        tap(help.findViewById(R.id.layout_feedback));
        FeedbackActivity feedback = driver.waitForScreen(FeedbackActivity.class);
        // Submitting with an empty feedback text only shows a toast.
        tap(feedback.findViewById(R.id.btn_submit));
        assertEquals("请填写意见反馈", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = feedback.findViewById(R.id.recycler_photos);
        // The image in the last child of the photo grid starts the picker, which must use
        // ACTION_GET_CONTENT.
        tap(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.fiv));
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        ClipData picked = ClipData.newRawUri("photos", photo("a.png", Color.RED));
        picked.addItem(new ClipData.Item(photo("b.png", Color.BLUE)));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, result);
        // The counter text 2/3 shows both picked photos were accepted.
        driver.waitFor("two photos", () -> AppDriver.visibleTexts(feedback).contains("2/3"));

        type(feedback, R.id.edit_feedback, "照片上传后列表没有刷新");
        type(feedback, R.id.edit_contact, "star@mail.example");
        tap(feedback.findViewById(R.id.btn_submit));
        // The screen finishes only after the send succeeds, so the table is read after that.
        driver.waitFor("the feedback to be sent", feedback::isFinishing);
        List<JSONObject> sent = driver.server.table("feedback");
        assertEquals(1, sent.size());
        assertEquals("照片上传后列表没有刷新", sent.get(0).getString("feedback"));
        assertEquals("star@mail.example", sent.get(0).getString("contact"));
        // pics holds the uploaded image URLs comma separated; the object key starts at "sn/", so
        // ".../sn/abc" gives "sn/abc".
        String[] pics = sent.get(0).getString("pics").split(",");
        assertEquals(2, pics.length);
        for (String pic : pics) {
            // The URL is the failure message, so a missing object is named.
            assertTrue(pic, driver.server.object(pic.substring(pic.indexOf("sn/"))) != null);
        }
    }

    /**
     * Fills a 120×90 bitmap with one color, so the two photos differ, and writes it as PNG to the
     * cache dir.
     */
    private static Uri photo(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
