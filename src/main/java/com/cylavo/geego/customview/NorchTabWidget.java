package com.cylavo.geego.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Bottom tab bar drawn white; in notch style a half circle is cut from the middle of its top edge
 * for the round action button.
 */
public class NorchTabWidget extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shape = new Path();
    private final Path notch = new Path();
    private boolean norch;

    public NorchTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        // A LinearLayout skips onDraw by default. Without this call the white shape is never
        // painted.
        setWillNotDraw(false);
    }

    public void applyNorchStyle(boolean norch) {
        this.norch = norch;
        // Only redraws; layout is untouched.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so size changes need no separate hook.
        shape.reset();
        shape.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (norch) {
            notch.reset();
            // The circle is centred on the top edge with a radius of half the height. On a 56 px
            // bar, the cut reaches 28 px down.
            notch.addCircle(getWidth() / 2f, 0, getHeight() / 2f, Path.Direction.CW);
            shape.op(notch, Path.Op.DIFFERENCE);
        }
        canvas.drawPath(shape, paint);
    }
}
