/*
 * Day cell for a marked date: setDisplayText reads the date's MarkStyle and sets the paint colour,
 * and onDraw paints a circle behind the number or a dot below it.
 */
package com.cylavo.geego.mcalendarview.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cylavo.geego.mcalendarview.MarkStyle;
import com.cylavo.geego.mcalendarview.vo.DayData;

/**
 * A marked day cell: a filled circle behind the number (MarkStyle.BACKGROUND) or a dot under it.
 */
public class DefaultMarkView extends BaseMarkView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MarkStyle style;

    public DefaultMarkView(Context context) {
        super(context);
        // A LinearLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
    }

    @Override
    public void setDisplayText(DayData day) {
        style = day.getDate().getMarkStyle();
        paint.setColor(style.getColor());
        textView.setText(day.getText());
        // White text stays readable on the filled circle.
        textView.setTextColor(style.getStyle() == MarkStyle.BACKGROUND ? Color.WHITE : day.getTextColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (style.getStyle() == MarkStyle.BACKGROUND) {
            // Needs setDisplayText first for style; radius is 80% of half the shorter side, so a
            // 100 by 120 cell gets 40.
            canvas.drawCircle(cx, cy, Math.min(cx, cy) * 0.8f, paint);
        } else {
            // A dot of radius 2dp, centred twice its radius below the text's lower edge.
            float r = getResources().getDisplayMetrics().density * 2;
            canvas.drawCircle(cx, cy + textView.getHeight() / 2f + r * 2, r, paint);
        }
    }
}
