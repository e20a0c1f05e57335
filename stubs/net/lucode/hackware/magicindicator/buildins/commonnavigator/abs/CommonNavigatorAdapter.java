/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from this project's callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies the navigator's titles and indicator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** A title; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator, a View, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
