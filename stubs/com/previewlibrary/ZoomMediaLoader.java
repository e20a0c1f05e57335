// Stand-in for ZoomPreviewPicture (com.previewlibrary), written from this project's callers.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * Holds the image loader that previews use.
 */
public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private IZoomMediaLoader loader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        // Stored only; nothing here reads it.
        this.loader = loader;
    }
}
