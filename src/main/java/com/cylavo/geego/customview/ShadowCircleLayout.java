/*
 * A RelativeLayout drawn as a white oval with a drop shadow. At construction it sets an OvalShape
 * drawable as its background. On Lollipop and later it also sets an elevation of 4 dp, converted
 * to pixels, so the system casts a shadow along the oval's outline.
 */
package com.cylavo.geego.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

public class ShadowCircleLayout extends RelativeLayout {

    /**
     * Elevation in dp; it is multiplied by display density, so 4 at a density of 2.0 gives 8 px.
     */
    private static final int SHADOW_ELEVATION = 4;

    public ShadowCircleLayout(Context context) {
        this(context, null);
    }

    public ShadowCircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        myInit(context, attrs);
    }

    private void myInit(Context context, AttributeSet attrs) {
        try
        {
            setWillNotDraw(false);

            ShapeDrawable circDrawable = new ShapeDrawable(new OvalShape());

            if (elevationSupported())
                ViewCompat.setElevation(this, SHADOW_ELEVATION * getContext().getResources().getDisplayMetrics().density);

            circDrawable.getPaint().setColor(Color.WHITE);

            ViewCompat.setBackground(this, circDrawable);
        }
        catch (Exception e)
        {

        }
    }

    @SuppressWarnings("SameReturnValue")
    private boolean elevationSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

}
