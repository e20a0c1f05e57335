package com.cylavo.geego.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView with its four corners rounded wide.
 */
public class Oval4ImageView extends RoundImageView {

    public Oval4ImageView(Context context, AttributeSet attrs) {
        // 12 dp corners, turned into px by RoundImageView using the screen density.
        super(context, attrs, 12);
    }
}
