package com.cylavo.geego.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.tencent.smtt.sdk.WebView;

import java.io.File;

/**
 * Snapshots of views and saving them to the gallery.
 */
public class ScreenShotUtils {

    /**
     * Draws the view as it is laid out into a new bitmap.
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        // The view must already be laid out. A width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Draws the whole page of the web view, also the part scrolled out of sight.
     */
    public static Bitmap getFullWebViewSnapshot(WebView webView, Context context) {
        // getContentHeight is in CSS pixels and is scaled by density. For example, 1000 at density
        // 3.0 gives 3000 pixels.
        int height = (int) (webView.getContentHeight() * context.getResources().getDisplayMetrics().density);
        // The bitmap is at least the view's height, so a short page still fills the visible area.
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), Math.max(height, webView.getHeight()), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves a snapshot of target (the share card of shareView) into the "GSAE" picture folder
     * and tells the user.
     */
    public static void saveViewBitMap(Activity activity, View target, View shareView) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), "GSAE");
            // The result of mkdirs is ignored. A folder that cannot be made fails when the file is
            // opened and ends in the catch.
            dir.mkdirs();
            // The timestamp in the name keeps repeated saves from overwriting each other.
            File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
            BitMapUtils.saveJpeg(getCacheBitmapFromView(target), file);
            // saveJpeg has closed the file by now, so the scanner reads the whole image.
            BitMapUtils.postMediaScannerBroadcast(activity, file.getAbsolutePath());
            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LoggerUtil.x(e);
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
