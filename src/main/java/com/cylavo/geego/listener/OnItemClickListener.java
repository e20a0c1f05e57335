package com.cylavo.geego.listener;

import android.view.View;

/**
 * 通用Item点击事件
 */
public interface OnItemClickListener {
    /**
     * 适配器Item点击事件
     */
     void onItemClick(View view, int position);
}
