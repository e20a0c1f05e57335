// Stand-in for Tiny (com.zxy.tiny), written from this project's callers; compresses with Bitmap.
package com.zxy.tiny;

import android.app.Application;
import android.net.Uri;

import com.zxy.tiny.core.CompressEngine;

/**
 * Image compression: Tiny.getInstance().source(..).asFile().withOptions(..).compress(callback).
 * init must run first, from the Application.
 */
public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private Application application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public CompressEngine source(String path) {
        return new CompressEngine(path, null);
    }

    public CompressEngine source(Uri uri) {
        return new CompressEngine(null, uri);
    }

    /**
     * Options of a compression to a file; the defaults are used.
     */
    public static class FileCompressOptions {
    }
}
