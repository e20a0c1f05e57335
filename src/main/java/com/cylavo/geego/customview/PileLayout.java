/*
 * Row of overlapping children: each child after the first starts two thirds of a child width to
 * the right of the one before, and every child is placed at the top padding.
 */
package com.cylavo.geego.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (avatars) in a row, each one overlapping the one before by a third.
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example with three 30px children: 30 + 20 + 20 = 70px, plus padding.
            width += i == 0 ? child.getMeasuredWidth() : step(child);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // resolveSize keeps the wanted size within an AT_MOST limit and yields to an EXACTLY spec.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            // The next child starts two thirds into this one and covers its last third, since
            // later children draw over earlier ones.
            left += step(child);
        }
    }

    /**
     * Integer division rounds down, so a 31px child steps 20px.
     */
    private static int step(View child) {
        return child.getMeasuredWidth() * 2 / 3;
    }
}
