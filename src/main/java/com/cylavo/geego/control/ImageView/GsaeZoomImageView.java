package com.cylavo.geego.control.ImageView;

import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * The app's image loader for the zoomable picture preview.
 */
public class GsaeZoomImageView implements IZoomMediaLoader {
}
