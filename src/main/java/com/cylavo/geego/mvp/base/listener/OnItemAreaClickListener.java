package com.cylavo.geego.mvp.base.listener;

import android.view.View;

/**
 * Reports a click on a whole item or on one region of it.
 */
public interface OnItemAreaClickListener {
    /**
     * 点击监听
     * @param item
     * @param position item 所在位置
     * @param area area只用在item 的某个区域。 一般 area 为 0， 表示item item 整个区域. 如果 area 不为0，则 这个值 由 itemView中 包含的 view决定。
     */
    void onItemAreaClick(View item, int position, int area);
}
