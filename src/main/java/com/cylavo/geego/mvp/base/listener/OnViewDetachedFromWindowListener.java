/*
 * Callback that receives a view once it has been detached from its window.
 */
package com.cylavo.geego.mvp.base.listener;

import android.view.View;

/**
 * 回调接口
 */

public interface OnViewDetachedFromWindowListener {
    public void onViewDetachedFromWindow(View v);
}
