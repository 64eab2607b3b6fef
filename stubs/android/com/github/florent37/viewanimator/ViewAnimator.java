// Stand-in for ViewAnimator (com.github.florent37:viewanimator, not served): one step of a chained
// animation. Its builders' animators run together in an AnimatorSet; the next step (thenAnimate)
// starts when this one ends. Not the real library.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps form a doubly linked chain: start() on any step walks back to the first one, and each step
 * starts the next when its own set ends.
 */
public class ViewAnimator {
    private static final long DEFAULT_DURATION = 3000;

    private final List<AnimationBuilder> animationList = new ArrayList<>();
    private ViewAnimator prev = null;
    private ViewAnimator next = null;
    private AnimationListener.Start startListener;
    private AnimationListener.Stop stopListener;
    private AnimatorSet running;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addAnimationBuilder(views);
    }

    public AnimationBuilder addAnimationBuilder(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        animationList.add(builder);
        return builder;
    }

    public AnimationBuilder thenAnimate(View... views) {
        ViewAnimator nextAnimator = new ViewAnimator();
        this.next = nextAnimator;
        nextAnimator.prev = this;
        return nextAnimator.addAnimationBuilder(views);
    }

    public ViewAnimator onStart(AnimationListener.Start startListener) {
        this.startListener = startListener;
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop stopListener) {
        this.stopListener = stopListener;
        return this;
    }

    /** Starts the whole chain from its first step; returns this step. */
    public ViewAnimator start() {
        if (prev != null) {
            prev.start();
        } else {
            createAnimatorSet().start();
        }
        return this;
    }

    /** Stops this step's animators; as with Android's cancel, the stop listener still runs. */
    public void cancel() {
        if (running != null) running.cancel();
    }

    private AnimatorSet createAnimatorSet() {
        List<Animator> animators = new ArrayList<>();
        for (AnimationBuilder builder : animationList) {
            for (Animator animator : builder.createAnimators()) {
                animator.setDuration(builder.getDuration() >= 0 ? builder.getDuration() : DEFAULT_DURATION);
                if (builder.getStartDelay() > 0) animator.setStartDelay(builder.getStartDelay());
                animators.add(animator);
            }
        }
        AnimatorSet set = new AnimatorSet();
        running = set;
        set.playTogether(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) startListener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) stopListener.onStop();
                if (next != null) {
                    // Clearing prev first lets next.start() build and run its own set; with prev
                    // still set, it would walk back and start this step again.
                    next.prev = null;
                    next.start();
                }
            }
        });
        return set;
    }
}
