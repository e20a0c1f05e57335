package com.cylavo.geego.listener;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ListView中按钮事件接口
 */
public interface CallbackView {

    //用户选择喜欢
    void onSelectLike(int position, TextView tvName, LinearLayout layoutName);

}
