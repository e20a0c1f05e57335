package com.cylavo.geego.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView with its four corners rounded.
 */
public class Round4ImageView extends RoundImageView {

    public Round4ImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 4);
    }
}
