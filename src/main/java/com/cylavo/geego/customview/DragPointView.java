/*
 * TextView that styles itself as a badge in its constructor: a red rounded background with white
 * centred text.
 */
package com.cylavo.geego.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red count badge.
 */
public class DragPointView extends AppCompatTextView {

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        // 100dp converted to px; a radius above half the badge height rounds each end fully, so
        // the ends are half circles.
        bg.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // 4dp side padding in px; vertical padding is 0, so the height follows the text.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }
}
