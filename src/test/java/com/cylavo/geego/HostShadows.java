package com.cylavo.geego;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Shadows that let the platform's own code run where Robolectric's stock shadows stand in its way;
 * registered for every test and the start in robolectric.properties.
 */
public class HostShadows {

    /** TabHost's own code: its indicators go into the TabWidget, where a tap switches tabs. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    /** TabSpec's own code, which TabHost's own addTab needs. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
