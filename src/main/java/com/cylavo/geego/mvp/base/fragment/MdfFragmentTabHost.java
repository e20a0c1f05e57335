package com.cylavo.geego.mvp.base.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

/**
 * The tab host of the main screens: each tab shows a fragment in the content container
 * (setup(context, fragmentManager, containerId), addTab(spec, fragmentClass, args)).
 */
public class MdfFragmentTabHost extends FragmentTabHost {

    public MdfFragmentTabHost(Context context) {
        super(context);
    }

    /**
     * This constructor is the one used when the tab host is inflated from an XML layout.
     */
    public MdfFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
