/*
 * A LinearLayout that caps the max width of each TextView child, so that with padding, margins and
 * a reserved width the text cannot push past the row. The reserved width comes from a res-auto
 * integer attribute in dp, read once at construction. Each measure pass then recomputes the cap
 * from the layout's measured width.
 */
package com.cylavo.geego.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavo.geego.mvp.base.view.VXmlConst;

/**
 * 自动调整左侧TextView宽度，打断文字靠右的情形
 */

public class WrapLinearLayout extends LinearLayout {
    /**
     * Pixels held back for content beside the text; 0 if the attribute is absent or not positive.
     */
    private int remainWidth = 0;//为右侧显示内容预留的宽度

    public WrapLinearLayout(Context context) {
        this(context, null);
    }

    public WrapLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        init(context, attributeSet);
    }
    private void init(Context context, AttributeSet attributeSet){
        try {

            if(attributeSet!=null){
                // Read as a raw int from the res-auto namespace with a default of 0, then
                // converted from dp.
                int stretchl = attributeSet.getAttributeIntValue(VXmlConst.XMLNS_AUTO, "dawRemainWidthDp", 0);
                //dip
                if(stretchl > 0){
                    remainWidth = dp2px(stretchl);
                }
            }
        }catch (Exception e){
            //初始化失败无所谓
        }
    }
    private int dp2px(int dp){
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dp * density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Caps are computed from this pass's measured width. setMaxWidth requests another layout,
        // so a changed cap takes effect on the next measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        try {
            //挨个设置子控件的基础参数
            for(int s = 0; s < getChildCount(); ++s) {
                View view = this.getChildAt(s);
                if(view instanceof TextView) {
                    setTextViewParams((TextView)view);
                }
            }
        }catch (Exception e){

        }
    }

    private void setTextViewParams(TextView view){
        //无参数
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
        if(layoutParams==null){
            return;
        }
        //有参数
        int takeWidth = this.getPaddingLeft() + this.getPaddingRight()
                + layoutParams.leftMargin + layoutParams.rightMargin
                + this.remainWidth;
        // For example, 360 px measured, 16 + 16 padding, 8 + 8 margins and 48 reserved give take
        // 96 and give 264.
        int giveWidth = this.getMeasuredWidth() - takeWidth;//wrapcontent下此数不确定，有时会不准，有时会恰当
        //重设
        if(giveWidth > 0){
            // Only a changed value is written, which avoids requesting a layout on every pass. A
            // give width of zero or less leaves the cap as it was.
            if(view.getMaxWidth() != giveWidth) {
                view.setMaxWidth(giveWidth);
            }
        }
    }

}
