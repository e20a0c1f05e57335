package com.cylavo.geego.control.tablayout;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The line under the selected tab title.
 */
public class HXLinePagerIndicator extends LinePagerIndicator {

    /**
     * There is only a Context constructor, so this indicator is built in code and cannot be
     * inflated from XML.
     */
    public HXLinePagerIndicator(Context context) {
        super(context);
    }
}
