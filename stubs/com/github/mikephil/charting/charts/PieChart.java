/*
 * Stand-in for MPAndroidChart v3.1.0-alpha (com.github.mikephil.charting), written from this project's callers.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Draws its data as a pie or ring: slices clockwise from the top, each entry's label inside its slice and its
 * value inside or, on a leader line, outside it. Sizes are in dp; radii in percent of the pie's radius.
 */
public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private float holeRadius = 50f;
    private boolean drawHole = true;
    private boolean usePercentValues;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    private float phase = 1f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** The chart draws no translucent ring around the hole. */
    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Values are handed to the formatter as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /** The pie does not turn under the finger. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /** Grows the slices from nothing to full size over {@code durationMillis}. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, unlike MPAndroidChart, which writes its no-data
        // text across the chart.
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float left = offsetLeft * density;
        float top = offsetTop * density;
        float width = getWidth() - left - offsetRight * density;
        float height = getHeight() - top - offsetBottom * density;
        float cx = left + width / 2;
        float cy = top + height / 2;
        float radius = Math.min(width, height) / 2 * (outside ? 0.7f : 0.95f);
        float hole = drawHole ? radius * holeRadius / 100 : 0;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0;
        for (PieEntry entry : set.getEntries()) {
            total += entry.getY();
        }
        float gap = (float) Math.toDegrees(set.getSliceSpace() * density / radius);
        float angle = 270;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = set.getEntries().get(i).getY() / total * 360 * phase;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + gap / 2, Math.max(sweep - gap, 0), true, paint);
            angle += sweep;
        }
        if (hole > 0) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, hole, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        angle = 270;
        for (int i = 0; i < set.getEntries().size(); i++) {
            PieEntry entry = set.getEntries().get(i);
            float sweep = entry.getY() / total * 360 * phase;
            double middle = Math.toRadians(angle + sweep / 2);
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            float inner = (radius + hole) / 2;
            angle += sweep;
            if (sweep == 0) {
                continue;
            }
            paint.setColor(entryLabelColor);
            paint.setTextSize(entryLabelTextSize * density);
            canvas.drawText(entry.getLabel(), cx + cos * inner, cy + sin * inner, paint);
            String value = set.getValueFormatter().getFormattedValue(usePercentValues ? entry.getY() / total * 100 : entry.getY(), entry, 0, null);
            paint.setTextSize(set.getValueTextSize() * density);
            if (outside) {
                float bend = radius * (1 + set.getValueLinePart1Length() * 0.3f);
                float x1 = cx + cos * bend;
                float y1 = cy + sin * bend;
                float x2 = x1 + Math.signum(cos) * radius * set.getValueLinePart2Length() * 0.3f;
                paint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : Color.BLACK);
                paint.setStrokeWidth(density);
                canvas.drawLine(cx + cos * radius, cy + sin * radius, x1, y1, paint);
                canvas.drawLine(x1, y1, x2, y1, paint);
                paint.setTextAlign(cos < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                paint.setColor(set.getValueTextColor(i));
                canvas.drawText(value, x2 + Math.signum(cos) * 2 * density, y1 + paint.getTextSize() / 3, paint);
                paint.setTextAlign(Paint.Align.CENTER);
            } else {
                paint.setColor(set.getValueTextColor(i));
                canvas.drawText(value, cx + cos * inner, cy + sin * inner + paint.getTextSize(), paint);
            }
        }
    }
}
