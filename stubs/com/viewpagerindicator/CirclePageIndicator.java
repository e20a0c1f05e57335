// Stand-in for the ViewPagerIndicator module (com.viewpagerindicator), written from this project's callers.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, the current one white; it follows the pager.
 */
public class CirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float radius = 3 * getResources().getDisplayMetrics().density;
    ViewPager pager;
    private int current;
    private final ViewPager.OnPageChangeListener follower = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            CirclePageIndicator.this.onPageSelected(toRealPosition(position));
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike ViewPagerIndicator's CirclePageIndicator, which throws IllegalStateException when the
     * pager has no adapter, this stub takes any pager and draws no dots until its adapter has
     * pages.
     */
    public void setViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(follower);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(follower);
        invalidate();
    }

    /**
     * Marks the dot of the given page as the current one.
     */
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    int getCount() {
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    int toRealPosition(int position) {
        return position;
    }

    /**
     * Width of the current page's dot.
     */
    float currentWidth() {
        return 2 * radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (4 * radius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float gap = 2 * radius;
        float x = (getWidth() - count * 2 * radius - (count - 1) * gap - (currentWidth() - 2 * radius)) / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float w = i == current ? currentWidth() : 2 * radius;
            // The colours are fixed here, whereas the library's indicator takes its fill and page
            // colours from attributes and setters.
            paint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawRoundRect(x, cy - radius, x + w, cy + radius, radius, radius, paint);
            x += w + gap;
        }
    }
}
