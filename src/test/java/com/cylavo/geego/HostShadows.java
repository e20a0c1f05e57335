package com.cylavo.geego;

import android.net.InetAddresses;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Shadows that make the host answer as a device does where Robolectric's stock shadows differ;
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

    /**
     * True only for a numeric address, as on a device (Robolectric's answers true for any name that
     * resolves), so the OSS SDK addresses a host name such as localhost as a custom domain.
     */
    @Implements(value = InetAddresses.class, minSdk = 29)
    public static class NumericAddresses {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            // Guava's check accepts only IPv4 and IPv6 literals and never resolves a name, so
            // "localhost" answers false here as it does on a device.
            return com.google.common.net.InetAddresses.isInetAddress(address);
        }
    }
}
