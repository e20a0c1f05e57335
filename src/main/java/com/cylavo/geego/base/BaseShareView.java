/*
 * Abstract share-card view whose subclasses build the layout in initView; that result is stored
 * once and returned whole by getMainView or as its main_rl child by getShareRl.
 */
package com.cylavo.geego.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cylavo.geego.R;

/**
 * <title>分享页面基础类</title>
 * Subclasses inflate their share card in initView(); the card's R.id.main_rl is what gets shared.
 */
public abstract class BaseShareView extends View {
    private final View baseView;

    public BaseShareView(Context context) {
        super(context);
        // Runs inside this superclass constructor, before subclass field initializers, so initView
        // cannot rely on the subclass's own fields.
        baseView = initView();
    }

    public BaseShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        baseView = initView();
    }

    public BaseShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseView = initView();
    }

    protected abstract View initView();

    /**
     * 获取主界面
     */
    public View getMainView() {
        return baseView;
    }

    public View getShareRl() {
        // Null when the card has no view with that id.
        return baseView.findViewById(R.id.main_rl);
    }
}
