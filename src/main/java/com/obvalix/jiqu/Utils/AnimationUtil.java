/*
 * Static helpers that run short property animations (scale, translation, alpha, rotation) on one
 * View through ObjectAnimator and AnimatorSet, plus a two-phase heartbeat built from view
 * animations. Most helpers first cancel and clear any view Animation on the target. The zoom and
 * alpha helpers instead treat an existing Animation as a request to stop, and start nothing in
 * that call. View.getAnimation only reports android.view.animation animations, so property
 * animators started by an earlier call are not cancelled by these checks. The scale and translate
 * helpers return their started set so callers can cancel or chain it.
 */
package com.obvalix.jiqu.Utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

public class AnimationUtil {
    /**
     * Shared 300 ms duration for the zoom and alpha helpers, unboxed to long when passed to
     * setDuration.
     */
    public static final Long ANIMA_TIME = 300L;

    /**
     * Returns without effect for a null view. The listener is optional and is attached to the
     * whole set, so it fires once for all four animators.
     */
    public static void startZoomAnim(View vg, float xFrom, float xTo, float yFrom, float yTo,
                                     float alphaFrom, float alphaTo,
                                     Animator.AnimatorListener listener) {
        if (vg == null) {
            return;
        }
        // If a view Animation is attached, this call only cancels it and clears it; the zoom
        // starts only on a call made while no Animation is attached.
        if (vg.getAnimation() != null) {
            vg.getAnimation().cancel();
            vg.clearAnimation();
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(vg, "scaleX", xFrom, xTo);
            animator1.setDuration(ANIMA_TIME);
            animator1.setInterpolator(new DecelerateInterpolator());

            // scaleY reuses xFrom and xTo, so the view always scales uniformly; yFrom and yTo
            // drive translationY instead.
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(vg, "scaleY", xFrom, xTo);
            animator2.setDuration(ANIMA_TIME);
            animator2.setInterpolator(new DecelerateInterpolator());

            ObjectAnimator animator3 = ObjectAnimator.ofFloat(vg, "translationY", yFrom, yTo);
            animator3.setDuration(ANIMA_TIME);
            animator3.setInterpolator(new DecelerateInterpolator());

            ObjectAnimator animator4 = ObjectAnimator.ofFloat(vg, "alpha", alphaFrom, alphaTo);
            animator4.setDuration(ANIMA_TIME);
            animator4.setInterpolator(new DecelerateInterpolator());
            // All four animators run simultaneously for 300 ms with deceleration. Example: 0.8 to
            // 1, 40 to 0 and 0 to 1 grow the view, slide it up 40 px and fade it in.
            animatorSet.playTogether(animator1, animator2, animator3, animator4);

            if (listener != null) {
                animatorSet.addListener(listener);
            }
            animatorSet.start();

        }
    }

    public static void startAlphaAnima(View vg, float alphaFrom, float alphaTo) {
        if (vg == null) {
            return;
        }
        // As in startZoomAnim, an attached view Animation is only stopped, and no fade starts in
        // this call.
        if (vg.getAnimation() != null) {
            vg.getAnimation().cancel();
            vg.clearAnimation();
        } else {

            AnimatorSet mAnimatorSet = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(vg, "alpha", alphaFrom, alphaTo);
            mAnimatorSet.play(animator1);
            // The duration and interpolator set on the AnimatorSet are applied to its child
            // animator, overriding that child's own values.
            mAnimatorSet.setDuration(ANIMA_TIME);
            mAnimatorSet.setInterpolator(new DecelerateInterpolator());
            mAnimatorSet.start();

        }
    }

    /**
     * Does nothing for a null view or a view with no attached Animation.
     */
    public static void clearAnimation(View vg) {
        if (vg == null) {
            return;
        }
        if (vg.getAnimation() == null) {
            return;
        }
        vg.getAnimation().cancel();
        vg.clearAnimation();
    }

    /**
     * Spins the view from 0 to 360 degrees every time milliseconds. The animator is not returned.
     */
    public static void startRotateAnimation(View view, int time) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360f);
        animator1.setDuration(time);
        // A null interpolator makes ValueAnimator use linear timing, so the spin speed stays
        // constant with no easing at each turn.
        animator1.setInterpolator(null);
        // -1 is ValueAnimator.INFINITE, so the rotation repeats until something cancels the
        // animator.
        animator1.setRepeatCount(-1);
        animator1.start();
    }

    /**
     * Scales the view from its normal size up to refresh over 240 ms; for example, refresh 1.2
     * makes it 20% larger. The child must not be null.
     */
    public static AnimatorSet startScaleToBigAnimation(final View child, float refresh, Animator.AnimatorListener listener) {
        if (child.getAnimation() != null) {
            child.getAnimation().cancel();

        }
        // Clears the view animation on every call, not only when one was attached.
        child.clearAnimation();
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(child, "scaleY", 1f, refresh);
        animator3.setDuration(240);
        animator3.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(child, "scaleX", 1f, refresh);

        animator1.setDuration(240);
        animator1.setInterpolator(new DecelerateInterpolator());
        mAnimatorSet.playTogether(animator3, animator1);

        if (listener != null) {
            mAnimatorSet.addListener(listener);
        }
        mAnimatorSet.start();
        return mAnimatorSet;
    }

    /**
     * Reverse partner of startScaleToBigAnimation: it scales from showScale back to 1 in a quicker
     * 140 ms, so passing the same factor restores the original size.
     */
    public static AnimatorSet startScaleToSmallAnimation(final View child, float showScale, Animator.AnimatorListener listener) {

        if (child.getAnimation() != null) {
            child.getAnimation().cancel();

        }
        child.clearAnimation();
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(child, "scaleY", showScale, 1f);
        animator3.setDuration(140);
        animator3.setInterpolator(new DecelerateInterpolator());


        ObjectAnimator animator1 = ObjectAnimator.ofFloat(child, "scaleX", showScale, 1f);

        animator1.setDuration(140);
        animator1.setInterpolator(new DecelerateInterpolator());
        mAnimatorSet.playTogether(animator3, animator1);

        if (listener != null) {
            mAnimatorSet.addListener(listener);
        }
        mAnimatorSet.start();
        return mAnimatorSet;
    }

    /**
     * Slides the view from 80 px above its layout position down to a translationY of 1 px over 240
     * ms.
     */
    public static AnimatorSet startTranlateDownAnimation(final View child) {
        if (child.getAnimation() != null) {
            child.getAnimation().cancel();
        }
        child.clearAnimation();

        AnimatorSet mAnimatorSet = new AnimatorSet();
        // The end value is 1 px rather than 0, so the view stays offset by 1 px after the slide.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(child, "translationY", -80f, 1f);
        animator1.setDuration(240);
        animator1.setInterpolator(new DecelerateInterpolator());
        mAnimatorSet.play(animator1);
        mAnimatorSet.start();
        return mAnimatorSet;
    }

    /**
     * Mirror of the downward slide: translationY goes from 1 px to -80 px over 240 ms, moving the
     * view up.
     */
    public static AnimatorSet startTranlateUpAnimation(final View child) {
        if (child.getAnimation() != null) {
            child.getAnimation().cancel();

        }
        child.clearAnimation();
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(child, "translationY", 1f, -80f);
        animator1.setDuration(240);
        animator1.setInterpolator(new DecelerateInterpolator());
        mAnimatorSet.play(animator1);
        mAnimatorSet.start();
        return mAnimatorSet;
    }

    /**
     * One beat in two phases: over 500 ms the view grows to 110% around its centre while fading to
     * 60% alpha with acceleration. When that phase ends, a 1000 ms decelerating phase returns it
     * to full size and opacity. The beat does not repeat.
     */
    public static void playHeartbeatAnimation(final View view) {
        final float min = 1f;
        final float max = 1.1f;
        final float seem = 0.6f;
        // true makes every animation in the set share the set's interpolator.
        AnimationSet animSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(min, max, min, max, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, seem);
        animSet.addAnimation(scaleAnimation);
        animSet.addAnimation(alphaAnimation);
        animSet.setDuration(500);
        animSet.setInterpolator(new AccelerateInterpolator());
        // Holding the enlarged, faded end state keeps the view from snapping back before the
        // second phase begins.
        animSet.setFillAfter(true);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimationSet animSet = new AnimationSet(true);
                // Pivots of 0.5 relative to the view itself keep the scale centred, matching the
                // first phase.
                ScaleAnimation scaleAnimation = new ScaleAnimation(max, min, max, min, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                AlphaAnimation alphaAnimation = new AlphaAnimation(seem, 1.0f);
                animSet.addAnimation(scaleAnimation);
                animSet.addAnimation(alphaAnimation);
                animSet.setDuration(1000);
                animSet.setInterpolator(new DecelerateInterpolator());
                // The second phase does not fill after, so once it ends the view shows its
                // untransformed state, which matches the state this phase ends on.
                animSet.setFillAfter(false);
                view.startAnimation(animSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animSet);
    }
}
