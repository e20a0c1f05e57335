/*
 * A FrameLayout forced square by measuring with the width spec in both directions.
 */
package com.cylavo.geego.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Passing widthMeasureSpec as the height spec gives the height the width's size and mode, so
     * EXACTLY 300 px wide gives 300 px tall. The parent's height spec is ignored.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //让宽度和高度保持一致
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
