/*
 * Builds short Android view animations and starts each one on the given view right away: a
 * scale-in, a shrink-back pop, horizontal slides and a fade. Every translation value is measured
 * relative to the view's own size, so 1 means one full width or height. The two methods that
 * return the animation let callers attach a listener, for example to hide the view once the
 * slide-out ends.
 */
package com.cylavo.geego.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 动画工具类
 */

public class AnimalUtils {

    public static void setScacleAnimal(View v){
        // Grows from zero size to full size around the view's centre, with both pivots at 0.5 of
        // its own size, over 300 ms.
        ScaleAnimation scaleAnimation=new ScaleAnimation(0, 1,0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        v.startAnimation(scaleAnimation);
    }

    public static void setScacleBigToSmailAnimal(View v){
        // Starts at 1.5 times full size and shrinks back to normal around the centre over 200 ms.
        ScaleAnimation scaleAnimation=new ScaleAnimation(1.5f, 1,1.5f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        v.startAnimation(scaleAnimation);
    }

    public static TranslateAnimation setTranslateAnimation(View v,float fromXType,float toXType,float fromX,float toX){
        // Despite their names, the four floats are used as fromX, toX, fromY and toY distances in
        // multiples of the view's own size, so passing 0, 0, 1, 0 slides the view up from one
        // height below its place.
        TranslateAnimation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,fromXType,Animation.RELATIVE_TO_SELF,toXType,Animation.RELATIVE_TO_SELF,fromX,Animation.RELATIVE_TO_SELF,toX);
        animation.setDuration(300);
        v.startAnimation(animation);
        return animation;
    }

    public static void setTranslateAnimationEnter(View v){
        // Slides the view in from one full width to its right back to its own position.
        TranslateAnimation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,1,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0);
        animation.setDuration(300);
        v.startAnimation(animation);
    }

    public static TranslateAnimation setTranslateAnimationExit(View v){
        // A view animation does not move or hide the real view, so once this ends the view is
        // drawn in place again unless the caller hides it, for example from a listener on the
        // returned animation.
        TranslateAnimation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,1,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0);
        animation.setDuration(300);
        v.startAnimation(animation);
        return animation;
    }

    public static void setAlphaAnimalExit(View v,float fromfloat,float tofloat,int maxduration){
        AlphaAnimation alphaAnimation=new AlphaAnimation(fromfloat,tofloat);
        // The duration is the caller's value in milliseconds, and both alpha ends come straight
        // from the caller.
        alphaAnimation.setDuration(maxduration);
        v.startAnimation(alphaAnimation);
    }

}
