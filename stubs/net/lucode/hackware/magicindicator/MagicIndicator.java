/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from this project's callers.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Holds a navigator and hands it the pager's page events.
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the navigator, which builds its titles and indicator from its adapter now. */
    public void setNavigator(CommonNavigator navigator) {
        // Throws if no navigator is set; the library's MagicIndicator ignores page events then.
        this.navigator = navigator;
        removeAllViews();
        addView(navigator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        navigator.build();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        navigator.onPageScrolled(position, positionOffset);
    }

    public void onPageSelected(int position) {
        navigator.onPageSelected(position);
    }

    /** The titles follow scrolling and selection only, so the scroll state needs nothing. */
    public void onPageScrollStateChanged(int state) {
    }
}
