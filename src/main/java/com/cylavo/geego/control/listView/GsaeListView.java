/*
 * ListView that passes its scroll offsets on to one optional ScrollViewListener. onScrollChanged
 * lets ListView do its own handling first, then forwards the new and old horizontal and vertical
 * offsets unchanged. If no listener is set, or it was set to null, nothing is forwarded. Setting a
 * listener replaces the previous one.
 */
package com.cylavo.geego.control.listView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * <p>ListView滚动监听</p>
 */
public class GsaeListView extends  ListView{

    private ScrollViewListener scrollViewListener =null;



    public GsaeListView(Context context) {
        super(context);
    }

    public GsaeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GsaeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(l,t,oldl,oldt);
        }
    }
}
