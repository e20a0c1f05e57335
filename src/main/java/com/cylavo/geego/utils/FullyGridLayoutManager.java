package com.cylavo.geego.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that, inside a scroll view with wrap_content height, is measured to all its rows
 * (RecyclerView's auto-measure lays out every child for a wrap_content size).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        // Adds nothing. GridLayoutManager's auto-measure already measures every row.
        super(context, spanCount, orientation, reverseLayout);
    }
}
