/*
 * FrameLayout that adds one ProgressBar when inflated, so this view's visibility shows or hides
 * the spinner.
 */
package com.cylavo.geego.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading overlay: a spinner centred over whatever the view covers.
 */
public class BaseLoadingView extends FrameLayout {

    public BaseLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gravity.CENTER in the params keeps the spinner centred at any size of this frame.
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
