/*
 * Stand-in for PictureSelector 2.2 (com.luck.picture.lib), written from this project's callers.
 */
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image view that fits the whole image inside itself.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
        // No pinch zoom, unlike PhotoView.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
