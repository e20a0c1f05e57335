package com.cylavo.geego.control.ImageView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The single large picture of a feed item.
 */
public class ImageViewWrapper extends AppCompatImageView {

    /**
     * Layout inflation calls this two-argument constructor, so the view can be declared in XML.
     */
    public ImageViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
