/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from this project's callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * A rounded line at the bottom, under the current title. Its left edge moves to the next title along the
 * start interpolator and its right edge along the end interpolator, so the line stretches while it moves.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line has the set width, centred under the title; in any other mode it spans the title's text area. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private Integer[] colors = {0xFF000000};
    private LinearLayout titles;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    /** Line colours by page, repeating. */
    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    @Override
    public void onPageScrolled(LinearLayout titles, int position, float positionOffset) {
        this.titles = titles;
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        View current = titles == null ? null : titles.getChildAt(position);
        if (current == null) {
            return;
        }
        View next = titles.getChildAt(Math.min(position + 1, titles.getChildCount() - 1));
        line.left = left(current) + (left(next) - left(current)) * startInterpolator.getInterpolation(offset);
        line.right = right(current) + (right(next) - right(current)) * endInterpolator.getInterpolation(offset);
        line.bottom = getHeight();
        line.top = line.bottom - lineHeight;
        // Uses the current page's colour only. The library blends it with the next page's colour
        // by the offset.
        paint.setColor(colors[position % colors.length]);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private float left(View title) {
        // Every mode but MODE_EXACTLY insets the line by the title's padding. In the library,
        // MODE_MATCH_EDGE spans the title's full width.
        return mode == MODE_EXACTLY ? (title.getLeft() + title.getRight() - lineWidth) / 2 : title.getLeft() + title.getPaddingLeft();
    }

    private float right(View title) {
        return mode == MODE_EXACTLY ? left(title) + lineWidth : title.getRight() - title.getPaddingRight();
    }
}
