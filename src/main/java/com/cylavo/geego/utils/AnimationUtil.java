package com.cylavo.geego.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide-in animations for panels.
 */
public class AnimationUtil {

    /**
     * Slides a view up from one own height below into place.
     */
    public static Animation moveToViewLocation() {
        return slideUp(300);
    }

    /**
     * The same slide, a little slower, for the panel shown second.
     */
    public static Animation moveToViewLocation1() {
        return slideUp(500);
    }

    private static Animation slideUp(long durationMs) {
        // From-Y is 1f RELATIVE_TO_SELF: the view starts one full own height below its place and
        // ends at its place. X does not move.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        // The caller starts the animation. Nothing here keeps it applied after the end, and the
        // view rests at its layout position anyway.
        animation.setDuration(durationMs);
        return animation;
    }
}
