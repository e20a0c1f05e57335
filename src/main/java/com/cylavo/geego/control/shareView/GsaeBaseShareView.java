/*
 * Abstract View that builds a share layout for subclasses. Each constructor calls the subclass's
 * initView and keeps the result in baseView. It then runs the private moreLanguageIv hook and the
 * overridable setBtnOnClick hook, both empty here. A plain View holds no children, so the inflated
 * layout is not attached; callers get it from getMainView, or its main_rl child from getShareRl.
 */
package com.cylavo.geego.control.shareView;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.cylavo.geego.R;

/**
 * <title>分享页面基础类</title>
 */
public abstract class  GsaeBaseShareView extends View {
    View baseView;
    shareOnClickListener shareOnClickListener;

    public GsaeBaseShareView(Context context) {
        super(context);
        baseView = initView();
        moreLanguageIv();
        setBtnOnClick();
    }

    public GsaeBaseShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        baseView = initView();
        moreLanguageIv();
        setBtnOnClick();
    }

    public GsaeBaseShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseView = initView();
        moreLanguageIv();
        setBtnOnClick();
    }

    /**
     * Runs from this class's constructor, before a subclass's field initializers and constructor
     * body, so an override can only rely on state it creates itself.
     */
    abstract View initView();

    /**
     * 获取主界面
     */
    public View getMainView(){
        return baseView;
    }

    public View getShareRl(){
        return baseView.findViewById(R.id.main_rl);
    }

    public void setBtnOnClick(){

    }

    public void HideBottomView(){

    }

    public void ShowBottomView(){

    }

    public void setonClickListener(shareOnClickListener listener){
        this.shareOnClickListener = listener;
    }

    private void moreLanguageIv(){

    }
}
