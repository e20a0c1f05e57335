/*
 * Image view that tints its drawable with a solid colour through a SRC_IN colour filter, which
 * keeps the drawable's shape and alpha and replaces its colours. At construction the DawAttrs
 * attributes choose one of two modes: a fixed tint, or separate tints for the selected and
 * unselected states. In state mode, setSelected and applySelectedColorfyFilter reapply the filter,
 * and a state with no tint clears it. A fixed tint set later with applyColorfyFilter does not
 * leave state mode, so the next setSelected replaces it.
 */
package com.cylavo.geego.mvp.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cylavo.geego.R;

/**
 * 局部颜色 ImageView
 *
 */
public class ColorfyImageView extends AppCompatImageView {

    private static final String XML_ATTR_dawColorfy = "dawColorfy";
    private static final String XML_ATTR_dawColorfySelected = "dawColorfySelected";
    private static final String XML_ATTR_dawColorfyUnselected = "dawColorfyUnselected";


    /**
     * These flags record which state tints exist and whether selection changes the tint. They are
     * reset in init and changed only by init and applySelectedColorfyFilter.
     */
    private boolean useColorfySelected;
    private boolean useColorfyUnselected;
    private boolean useColorfyBySelected;

    private int colorfySelected;
    private int colorfyUnselected;

    public ColorfyImageView(Context context) {
        this(context, null);
    }

    public ColorfyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        try {
            useColorfySelected = false;
            useColorfyUnselected = false;
            useColorfyBySelected = false;
            int colorfy;

            if (null != attrs) {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DawAttrs);
                try {
                    // indices 0/1/2: dawColorfy, dawColorfySelected, dawColorfyUnselected
                    if (typedArray.hasValue(0)) {
                        // Opaque black is the fallback colour passed to getColor.
                        colorfy = typedArray.getColor(0, 0xFF000000);
                        applyColorfyFilter(colorfy);
                    } else {
                        if (typedArray.hasValue(1)) {
                            colorfy = typedArray.getColor(1, 0xFF000000);
                            useColorfySelected = true;
                            colorfySelected = colorfy;
                        }
                        if (typedArray.hasValue(2)) {
                            colorfy = typedArray.getColor(2, 0xFF000000);
                            useColorfyUnselected = true;
                            colorfyUnselected = colorfy;
                        }
                        // State mode is turned on if at least one state tint is given, and the
                        // filter for the current state is applied at once.
                        if (useColorfySelected || useColorfyUnselected) {
                            useColorfyBySelected = true;
                            applyColorfyFilterBySelected();
                        }
                    }
                } catch (Exception ignored) {

                }
                // Recycling happens after the inner try, so the array is released even if reading
                // a colour fails.
                typedArray.recycle();
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * 只对图片进行变色
     */
    public void applyColorfyFilter(int colorfy) {
        try {
            setColorFilter(colorfy, PorterDuff.Mode.SRC_IN);
        } catch (Exception ignored) {
        }
    }

    /**
     * 对选中与未选中设置不同颜色
     */
    public void applySelectedColorfyFilter(int colorfy) {
        try {
            // Only the selected tint is set, and an unselected tint set earlier is kept.
            useColorfySelected = true;
            useColorfyBySelected = true;
            colorfySelected = colorfy;
            applyColorfyFilterBySelected();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The filter is reapplied after the state has changed, so isSelected already reports the
        // new value.
        applyColorfyFilterBySelected();
    }

    private void applyColorfyFilterBySelected() {
        try {
            // Outside state mode the filter is left alone, which keeps a fixed tint through
            // selection changes.
            if (!useColorfyBySelected) {
                return;
            }
            if (isSelected()) {
                if (useColorfySelected) {
                    setColorFilter(colorfySelected, PorterDuff.Mode.SRC_IN);
                } else {
                    // Example: with only an unselected tint configured, a selected view clears the
                    // filter and shows the original drawable.
                    clearColorFilter();
                }
            } else {
                if (useColorfyUnselected) {
                    setColorFilter(colorfyUnselected, PorterDuff.Mode.SRC_IN);
                } else {
                    clearColorFilter();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
