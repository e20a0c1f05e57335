/*
 * Uses RoundImageView's two-argument constructor, whose radius of -1 clips the image to a circle.
 */
package com.cylavo.geego.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar.
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
