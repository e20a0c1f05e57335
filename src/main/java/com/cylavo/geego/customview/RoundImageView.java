package com.cylavo.geego.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a circle, or to rounded corners of a given radius in subclasses.
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clip = new Path();
    /** Corner radius in px; below 0 means a circle. */
    private final float radius;

    public RoundImageView(Context context, AttributeSet attrs) {
        // -1 times any density stays below 0, which selects the circle.
        this(context, attrs, -1);
    }

    protected RoundImageView(Context context, AttributeSet attrs, float radiusDp) {
        super(context, attrs);
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle radius fits the shorter side. A 100x60 view gets r = 30, so it comes out as a
        // pill rather than a circle.
        float r = radius < 0 ? Math.min(getWidth(), getHeight()) / 2f : radius;
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, Path.Direction.CW);
        // The clip must be set before super.onDraw, or the image is drawn unclipped.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
