/*
 * A GradientTextView whose text shader is a horizontal two-color gradient taken from color
 * resources. The two colors are read once at construction. onCreateTextShader builds the gradient
 * across the current view width, from x = 0 to getWidth().
 */
package com.cylavo.geego.customview;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.cylavo.geego.R;

/**
 * 主题颜色渐变色文本框
 *
 */
public class ThemeGradientTextView extends GradientTextView {
    int gradientStartColor;
    int gradientEndColor;

    public ThemeGradientTextView(Context context) {
        this(context, null);
    }

    public ThemeGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    //初始化
    private void init(Context context, AttributeSet attrs) {
        setWillNotDraw(false);

        gradientStartColor = context.getResources().getColor(R.color.gradient_blue2pink_start);
        gradientEndColor = context.getResources().getColor(R.color.gradient_blue2pink_end);
    }

    //设置颜色渐变控件的渐变色
    @Override
    protected Shader onCreateTextShader() {
        // The gradient spans exactly the view width, so the start color sits at the left edge and
        // the end color at the right.
        return new LinearGradient(0f, 0f, getWidth(), 0f, gradientStartColor, gradientEndColor, Shader.TileMode.REPEAT);
    }
}
