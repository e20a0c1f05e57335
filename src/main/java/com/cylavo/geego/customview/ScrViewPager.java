/*
 * A ViewPager that ignores all touch input and animates page changes made from code at a scaled
 * speed. At construction it uses reflection to replace ViewPager's private scroller with a
 * FactorScroller. That scroller is built with ViewPager's own static interpolator, so the easing
 * curve stays the same and only the timing changes. setScrollDurationFactor passes the factor to
 * that scroller, but only if the swap worked.
 */
package com.cylavo.geego.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ScrViewPager extends ViewPager {

    /**
     * Holds the injected scroller. It stays null if the reflective swap threw, and then
     * setScrollDurationFactor does nothing.
     */
    private FactorScroller mScroller = null;





    public ScrViewPager(Context context) {
        this(context, null);
    }

    public ScrViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        myInit();
    }

    private void myInit() {
        try {
            postInitViewPager();

        }catch (Exception e)
        {

        }

    }

    /**
     * Override the Scroller instance with our own class so we can change the
     * duration
     */
    private void postInitViewPager() {

        try
        {
            // Neither field is public in ViewPager, so setAccessible must be called before reading
            // or writing them. Any failure is caught, and the stock scroller stays in place.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);

            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            // get(null) reads the static field, so the new scroller eases exactly like the stock
            // one.
            mScroller = new FactorScroller(getContext(), (Interpolator) interpolator.get(null));
            scroller.set(this, mScroller);
        }
        catch (Exception e) {
        }
    }



    //重写阻断 不滑动
    @Override
    public boolean onInterceptTouchEvent (MotionEvent ev)
    {
        // Returning false here and in onTouchEvent means the pager never claims a swipe, so pages
        // change only through code.
        return false;
    }
    //重写阻断 不滑动
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return false;
    }


    /**
     * Set the factor by which the duration will change
     */
    public void setScrollDurationFactor(double scrollFactor) {
        if (mScroller != null)
            mScroller.setScrollDurationFactor(scrollFactor);
    }

    public static class FactorScroller extends Scroller {
        /**
         * With the default of 4, a capped 200 ms request becomes 800 ms.
         */
        private double mScrollFactor = 4;

        public FactorScroller(Context context) {
            super(context);
        }

        public FactorScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public FactorScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        /**
         * Set the factor by which the duration will change
         */
        public void setScrollDurationFactor(double scrollFactor) {
            mScrollFactor = scrollFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is capped at 200 before scaling. For example, 600 with factor
            // 4 gives 800, and 100 gives 400; a factor below 1 shortens the animation.
            super.startScroll(startX, startY, dx, dy, (int) (Math.min(duration, 200) * mScrollFactor));
        }
    }

}
