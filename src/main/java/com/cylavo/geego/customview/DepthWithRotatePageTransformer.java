package com.cylavo.geego.customview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * The card that leaves turns and fades towards the side set by setMoveDirection (true: left,
 * false: right); the next card waits underneath and grows to full size.
 */
public class DepthWithRotatePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private boolean moveLeft = true;

    public void setMoveDirection(boolean moveLeft) {
        this.moveLeft = moveLeft;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // This offset cancels the pager's own scroll so the page stays put. At position 0.5 on a
        // 1000 px pager, stay is -500.
        float stay = -position * page.getWidth();
        float scale = 1;
        if (position > -1 && position < 0) {
            // When moving right, 2 * stay pushes the page right by its own scrolled distance
            // instead of holding it still.
            page.setTranslationX(moveLeft ? 0 : 2 * stay);
            page.setRotation((moveLeft ? 30 : -30) * position);
            page.setAlpha(1 + position);
            // Raised so the leaving card draws above the card waiting underneath.
            page.setTranslationZ(1);
        } else {
            // Only the incoming page (0 to 1) is held in place. Pages at 1 or beyond, or at -1 or
            // below, are reset to no offset, rotation or fade.
            page.setTranslationX(position >= 0 && position < 1 ? stay : 0);
            page.setRotation(0);
            page.setAlpha(1);
            page.setTranslationZ(0);
            // Position 0.5 gives scale 0.925, and position 1 would give MIN_SCALE.
            if (position >= 0 && position < 1) scale = 1 - (1 - MIN_SCALE) * position;
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
