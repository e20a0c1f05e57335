package com.cylavo.geego.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame whose top inset grows with the collapse of the app bar, so its content moves out from
 * under the status bar: applyOffsetTop(1) gives the full status bar height.
 */
public class CollapsingFitsLayout extends FrameLayout {
    private final int statusBarHeight;

    public CollapsingFitsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The height is looked up by name. If the resource is missing, id is 0 and the height
        // stays 0, so the padding never changes.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public void applyOffsetTop(float fraction) {
        // Only the top padding changes. With a 24 px bar, fraction 0.5 gives 12 px. The fraction
        // is not clamped.
        setPadding(getPaddingLeft(), (int) (statusBarHeight * fraction), getPaddingRight(), getPaddingBottom());
    }
}
