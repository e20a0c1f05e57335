/*
 * Pager title that lets the library run its select or deselect handling first, then sets its own
 * scale to 1 or 0.8 on both axes.
 */
package com.cylavo.geego.customview;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Pager title shown full size while its page is selected and smaller otherwise.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private static final float MIN_SCALE = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // The size changes at once, with no animation between the two scales.
        setScaleX(1);
        setScaleY(1);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // The scale is set on both axes, so the title shrinks about its pivot without being
        // distorted.
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }
}
