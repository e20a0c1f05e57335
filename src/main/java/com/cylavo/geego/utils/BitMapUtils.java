package com.cylavo.geego.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.cylavo.geego.constants.GEEGOConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image URLs of the server's relative image paths (served from the OSS bucket, resized and blurred
 * by OSS image processing) and local bitmap helpers.
 */
public class BitMapUtils {

    /**
     * Used as the subdomain of the endpoint, or as the first path segment when the endpoint
     * carries a scheme.
     */
    private static final String BUCKET = "gsae-public";

    /**
     * The full URL of an image path; an http(s) URL stays as it is.
     */
    public static String getImageUrlBitmapOriginal(String path) {
        // Null or empty comes back unchanged. "http" also matches "https".
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        String endpoint = GEEGOConstants.OSS_ENDPOINT;
        // An endpoint with a scheme (e.g. a local server) is addressed path-style.
        String host = endpoint.contains("://") ? endpoint + "/" + BUCKET : "https://" + BUCKET + "." + endpoint;
        return MiscUtil.concatUrlPath(host, path);
    }

    /**
     * The image scaled and cropped to fill w x h pixels.
     */
    public static String getImageUrlBitmap(String path, String w, String h) {
        // w and h go into the URL unchecked. For example, "300","300" gives style
        // "resize,m_fill,w_300,h_300".
        return process(path, "resize,m_fill,w_" + w + ",h_" + h);
    }

    public static String getImageUrlWithBlurBitmap(String path, String w, String h) {
        // Stages are separated by "/" and run in order: resize first, then blur with radius 30 and
        // sigma 20.
        return process(path, "resize,m_fill,w_" + w + ",h_" + h + "/blur,r_30,s_20");
    }

    public static String getBlurImageUrlBitmap(String path, String w, String h) {
        return getImageUrlWithBlurBitmap(path, w, h);
    }

    /**
     * A post picture as a 300 x 300 thumbnail.
     */
    public static String getDynamicImageUrlBitmap(String path) {
        return getImageUrlBitmap(path, "300", "300");
    }

    private static String process(String path, String style) {
        String url = getImageUrlBitmapOriginal(path);
        // A path with no URL gets no processing suffix.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // A URL that already has a query, such as a signed one, gets "&x-oss-process=..." instead
        // of a second "?".
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/" + style;
    }

    /**
     * {width, height} of the image file, read without decoding it.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile returns null and only fills outWidth and outHeight.
        // A file that cannot be read leaves them at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static Bitmap getBitMBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap setBitMapWH(Bitmap bitmap, int width, int height) {
        // The size is forced, so the aspect ratio is not kept. true means filtered scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Writes the bitmap as JPEG to a temporary file and returns its path, or null on failure.
     */
    public static String compressImage(Bitmap bitmap) {
        try {
            // The temporary file is never deleted here. Each call leaves a new one behind.
            File file = File.createTempFile("compress", ".jpeg");
            saveJpeg(bitmap, file);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LoggerUtil.x(e);
            return null;
        }
    }

    static void saveJpeg(Bitmap bitmap, File file) throws IOException {
        // try-with-resources closes the stream even when writing fails. JPEG quality is 90 of 100.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Tells the media scanner about a new file so the gallery shows it.
     */
    public static void postMediaScannerBroadcast(Context context, String path) {
        // Call only after the file is closed, so the scanner reads the complete image.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
