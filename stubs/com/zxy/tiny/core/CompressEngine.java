// Stand-in for Tiny (com.zxy.tiny), written from this project's callers; compresses with Bitmap.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decodes the source scaled down to at most MAX_SIDE pixels on its longer side, writes it as a
 * JPEG into the cache dir and calls back on the main thread.
 */
public class CompressEngine {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 76;
    private final String path;
    private final Uri uri;

    public CompressEngine(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public CompressEngine asFile() {
        return this;
    }

    /**
     * The options are ignored here, whereas Tiny uses them to choose the quality, size and output
     * file.
     */
    public CompressEngine withOptions(Tiny.FileCompressOptions options) {
        return this;
    }

    public void compress(final FileWithBitmapCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final Bitmap bitmap = decode();
                File dir = new File(Tiny.getInstance().getApplication().getCacheDir(), "tiny");
                dir.mkdirs();
                final File out = new File(dir, System.currentTimeMillis() + ".jpg");
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
                }
                main.post(() -> callback.callback(true, bitmap, out.getAbsolutePath(), null));
            } catch (final Exception e) {
                main.post(() -> callback.callback(false, null, null, e));
            }
        }).start();
    }

    private Bitmap decode() throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        try (InputStream in = open()) {
            BitmapFactory.decodeStream(in, null, opts);
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open()) {
            bitmap = BitmapFactory.decodeStream(in, null, opts);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + (uri != null ? uri : path));
        }
        return bitmap;
    }

    private InputStream open() throws IOException {
        return uri != null ? Tiny.getInstance().getApplication().getContentResolver().openInputStream(uri)
                : new FileInputStream(path);
    }
}
