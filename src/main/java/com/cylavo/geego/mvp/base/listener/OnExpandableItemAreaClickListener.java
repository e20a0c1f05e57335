/*
 * Callback for clicks in an expandable list that tells apart a click on a group row from a click
 * on an area inside a child row.
 */
package com.cylavo.geego.mvp.base.listener;

import android.view.View;

public interface OnExpandableItemAreaClickListener {
    void onItemGroupAreaClick(View groupView, int groupPosition, int childPosition);
    void onItemChildAreaClick(View childView, int groupPosition, int childPosition, int area);
}
