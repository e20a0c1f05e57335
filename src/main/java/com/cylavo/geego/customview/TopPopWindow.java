/*
 * A popup window with two clickable rows from its layout, both wired to one listener supplied by
 * the caller. The constructor always inflates the layout. Only when the listener is non-null does
 * it also set that layout as content, with a fixed width of 430 px, the given height and a white
 * background; with a null listener the popup gets no content view.
 */
package com.cylavo.geego.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cylavo.geego.R;

public class TopPopWindow extends PopupWindow {
    private View mView;
    private LinearLayout ll_item_interests;
    private LinearLayout ll_item_myinfo;

    private LinearLayout ll_popmenu_search;

    public TopPopWindow(Activity activity,
                        View.OnClickListener itemsOnClick, int index, int height) {
        mView = LayoutInflater.from(activity)
                .inflate(R.layout.popwindow_topright, null);

        ll_item_interests = mView.findViewById(R.id.ll_item_interests);
        ll_item_myinfo = mView.findViewById(R.id.ll_item_myinfo);
        // All setup sits inside this check, so a null listener leaves the popup without content,
        // size or background.
        if (itemsOnClick != null) {
            //两个功能
            ll_item_interests.setOnClickListener(itemsOnClick);
            ll_item_myinfo.setOnClickListener(itemsOnClick);
            /** 设置PopWindow的View */
            setContentView(mView);
            /** 设置PopWindow弹出窗体的宽 */
            setWidth(430);
                    /** 设置PopWindow弹出窗体的高 */
            this.setHeight(height);
            /** 设置PopWindow的背景 */
            this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));


        }
    }
}
