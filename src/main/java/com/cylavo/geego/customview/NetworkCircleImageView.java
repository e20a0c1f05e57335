package com.cylavo.geego.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar loaded from the network (through Glide).
 */
public class NetworkCircleImageView extends CircleImageView {

    public NetworkCircleImageView(Context context, AttributeSet attrs) {
        // Gets the same circle clip as CircleImageView; this class adds no code of its own.
        super(context, attrs);
    }
}
