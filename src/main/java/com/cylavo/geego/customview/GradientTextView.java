package com.cylavo.geego.customview;

import android.content.Context;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text is painted with the shader a subclass creates for its size.
 */
public abstract class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called only once the size is known, so an implementation may read getWidth() and
     * getHeight().
     */
    protected abstract Shader onCreateTextShader();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader is rebuilt on every size change. Until the first layout, no shader is set.
        getPaint().setShader(onCreateTextShader());
    }
}
