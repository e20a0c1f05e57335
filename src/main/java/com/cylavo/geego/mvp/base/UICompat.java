/*
 * Builds wrap-content PopupWindows from a layout resource that close on an outside touch. Also
 * converts between dp and pixels using the display density.
 */
package com.cylavo.geego.mvp.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow的构建工厂类
 */
public class UICompat {

    /**
     * 更加布局id创建一个PopupWindow
     */
    public static PopupWindow buildPopupWindow(Context context, int layoutId) {
        PopupWindow popupWindow = new PopupWindow(context);
        // Both dimensions wrap the inflated content, so the popup's size comes from the layout
        // itself.
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow.setContentView(contentView);
        // 触摸外部关闭
        popupWindow.setOutsideTouchable(true);
        // 点击外面和返回按钮生效的基本前提 设置 setBackgroundDrawable 如果不设置为 null 是不起任何作用的
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(colorDrawable);
        return popupWindow;
    }

    /**
     * 使用dp来创建像素
     *
     * @param context 需要使用的上下文
     * @param dp      单位的大小
     * @return 根据屏幕分辨调整真正大小的值
     */
    public static int dpToPx(Context context, int dp) {
        if (context == null) return 0;
        float scale = context.getResources().getDisplayMetrics().density;
        // Truncates rather than rounds: at density 1.5, 5 dp gives 7.5 and returns 7. A null
        // context returns 0.
        return (int) (dp * scale);
    }

    public static int pxToDp(Context context, int px) {
        if (context == null) return 0;
        float scale = context.getResources().getDisplayMetrics().density;
        // Also truncates, so a round trip can drift: at density 1.5, 5 dp becomes 7 px, and 7 /
        // 1.5 = 4.67 becomes 4 dp.
        return (int) (px / scale);
    }
}
