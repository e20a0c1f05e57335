/*
 * RecyclerView that takes a touch gesture away from its children only when the movement is more
 * vertical than horizontal. A nested horizontally scrolling list therefore keeps its sideways
 * swipes, while vertical drags scroll this list.
 */
package com.cylavo.geego.control.recyclerview;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * <title>处理RecyclerView内嵌套RecyclerView不能上下滑动</title>
 */
public class GsaeRecyclerView extends RecyclerView {

    View.OnTouchListener mGestureListener;
    private GestureDetector mGestureDetector;

    public GsaeRecyclerView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    public GsaeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    public GsaeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both checks must pass: RecyclerView must want to intercept, and the detector must report
        // a mostly vertical scroll. Because of the short-circuit, the detector only sees an event
        // when the first check is true. Example: distanceX 5 and distanceY 12 makes onScroll
        // return true; 12 and 5 returns false, so the child keeps the gesture.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }


    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
