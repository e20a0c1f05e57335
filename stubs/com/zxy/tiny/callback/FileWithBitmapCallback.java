// Stand-in for Tiny (com.zxy.tiny), written from this project's callers.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

/**
 * Receives the compressed bitmap and the path of its file, on the main thread.
 */
public interface FileWithBitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
