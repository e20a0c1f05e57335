package com.cylavo.geego.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * Sharing through the system's share sheet.
 */
public class ShareUtils {

    /**
     * Lets the user pick an app to share the picture with.
     */
    public static void openShare(Activity activity, Bitmap bitmap) {
        // insertImage writes the picture into the gallery and returns its content URI, or null if
        // it could not.
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share", null);
        if (uri == null) {
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // The chooser lets the user pick an app each time instead of a remembered default.
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
