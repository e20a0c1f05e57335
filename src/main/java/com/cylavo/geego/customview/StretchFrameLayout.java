/*
 * A FrameLayout whose height is measured against an AT_MOST bound far larger than any screen,
 * rather than against the parent's height, so it grows to fit its children.
 */
package com.cylavo.geego.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 根视图，设置自动拉伸
 */

public class StretchFrameLayout extends FrameLayout {
    public StretchFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public StretchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    /**
     * Integer.MAX_VALUE >> 2 keeps the value within the bits MeasureSpec reserves for size,
     * because the top two bits hold the mode. The width still follows the parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //这个步骤使得此根视图在根视图参与measure时会变成（并不全屏的）自适应高度
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));

        int height = getMeasuredHeight();

    }

    private void init(Context context, AttributeSet attributeSet)
    {
    }

}
