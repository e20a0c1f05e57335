/*
 * Draws a light-gray vertical line through the horizontal centre of the view and, when a marker is
 * set, draws it centred on that line at the top. setMarkerDrawable stores the drawable and
 * invalidates, so the next onDraw picks it up.
 */
package com.cylavo.geego.control.TimeLine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The time line beside a post: a vertical line with the marker drawable (none when null) on top.
 */
public class TimeLineMarker extends View {

    private final Paint line = new Paint();
    private Drawable marker;

    public TimeLineMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(Color.LTGRAY);
        line.setStrokeWidth(2);
    }

    public void setMarkerDrawable(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        canvas.drawLine(x, 0, x, getHeight(), line);
        if (marker != null) {
            // Marker width is capped to the view width: view width 40 and intrinsic width 60 give
            // half 20, so bounds run from x-20 to x+20. A drawable without intrinsic width reports
            // -1, which gives half 0 and an empty box.
            int half = Math.min(getWidth(), marker.getIntrinsicWidth()) / 2;
            // Height is 2*half, the same as the width, so the marker is drawn square whatever its
            // intrinsic height.
            marker.setBounds((int) x - half, 0, (int) x + half, 2 * half);
            marker.draw(canvas);
        }
    }
}
