/*
 * Stand-in for SmartRefreshHeader 1.0.5 (com.scwang.smartrefresh.header), written from this project's callers.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Refresh header: a spinning progress circle.
 */
public class WaterDropHeader extends ProgressBar implements RefreshHeader {

    public WaterDropHeader(Context context) {
        // A plain spinner, not the library's stretching water drop.
        super(context);
    }
}
