/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from this project's callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.widget.LinearLayout;

/**
 * Marks the current page under the titles; it lies over the title strip at the same size.
 */
public interface IPagerIndicator {

    /** The pager shows page {@code position}, moved {@code positionOffset} of the way to the next one. */
    void onPageScrolled(LinearLayout titles, int position, float positionOffset);
}
