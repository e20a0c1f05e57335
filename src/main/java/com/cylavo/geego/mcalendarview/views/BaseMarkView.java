package com.cylavo.geego.mcalendarview.views;

import android.content.Context;

/**
 * A cell of a marked date.
 */
public abstract class BaseMarkView extends BaseCellView {

    public BaseMarkView(Context context) {
        super(context);
    }
}
