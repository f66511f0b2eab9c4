/*
 * Static helpers that build property animators for a view (a slide with fade, a horizontal slide,
 * a scale-and-alpha pulse), chain five animators one after another, and attach or start frame
 * animations. The three builders return their animators unstarted, so callers can add listeners
 * before starting them. playInSequence and startFrameAnimation start what they run themselves.
 */
package com.obvadex.renrenplay.android.ui.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class AnimationUtils2 {

    /**
     * translationY runs from startY to endY while alpha falls from 1 to 0 over the same duration,
     * after delay ms. For example, 0 to -100 leaves the view 100 px higher and fully transparent.
     */
    public static ObjectAnimator createSlideFadeAnimator(View view, float startY, float endY, int duration, int delay) {
        PropertyValuesHolder pvhTransY = PropertyValuesHolder.ofFloat("translationY", startY,
                endY);
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1, 0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhTransY, pvhAlpha);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator createTranslateXAnimator(View view, float startX, float endX, int duration, TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", startX, endX);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Each 310 ms cycle starts at 1.8x scale, shrinks to 0.7x and settles at 1.0x, while alpha
     * dips to 0 and comes back to 1. repeatCount counts extra runs, so a value of 2 plays three
     * cycles.
     */
    public static ObjectAnimator createPulseAnimator(TextView view, int repeatCount) {
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1.8f, 0.7f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.8f, 0.7f, 1.0f),
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f, 1.0f)).setDuration(310);
        pulse.setRepeatCount(repeatCount);
        return pulse;
    }

    public static void setFrameDrawable(ImageView view, AnimationDrawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Runs anim1, then anim2, 3, 4 and 5, each one starting when the one before it ends. anim3 is
     * tied to anim2's end, not to anim1's.
     */
    public static AnimatorSet playInSequence(ObjectAnimator anim1, ObjectAnimator anim2, ObjectAnimator anim3, ObjectAnimator anim4, ObjectAnimator anim5) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim1).before(anim2);
        animatorSet.play(anim3).after(anim2);
        animatorSet.play(anim4).after(anim3);
        animatorSet.play(anim5).after(anim4);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Reads the ImageView's drawable, not its background; a drawable of any other type throws
     * ClassCastException. A null drawable returns null, and the view's visibility is left as it
     * was.
     */
    public static AnimationDrawable startFrameAnimation(ImageView view) {
        AnimationDrawable animationDrawable = (AnimationDrawable) view.getDrawable();

        if (animationDrawable != null) {
            view.setVisibility(View.VISIBLE);
            animationDrawable.start();
        }
        return animationDrawable;
    }

}
