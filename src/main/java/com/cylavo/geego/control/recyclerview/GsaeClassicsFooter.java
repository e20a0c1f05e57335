/*
 * ClassicsFooter for load-more lists whose loading, finished and nothing-more texts are replaced
 * with fixed Chinese strings.
 */
package com.cylavo.geego.control.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * <title>recylcerView加载更多Footer设置</title>
 */
public class GsaeClassicsFooter extends ClassicsFooter {

    public GsaeClassicsFooter(Context context) {
        super(context);
        setWordLanguage();
    }

    public GsaeClassicsFooter(Context context, AttributeSet attrs) {
        super(context,attrs);
        setWordLanguage();
    }

    public GsaeClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWordLanguage();
    }

    /**
     * 适配国际化单词
     */
    private void setWordLanguage(){
        // These fields are inherited from ClassicsFooter and are assigned only after the super
        // constructor has returned; text that constructor already applied is not touched here.
        REFRESH_FOOTER_LOADING = "正在加载";
        REFRESH_FOOTER_FINISH = "加载完成";
        REFRESH_FOOTER_ALLLOADED = "没有更多数据";
    }
}
