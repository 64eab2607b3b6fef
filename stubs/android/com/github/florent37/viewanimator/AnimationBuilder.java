// Stand-in for ViewAnimator's AnimationBuilder: the property animations of a group of views within
// one ViewAnimator step. Not the real library.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Each property call adds one animator per view. Duration and start delay are read only when
 * ViewAnimator builds its set, where a duration of -1 becomes its 3000 ms default and a delay of
 * -1 is not applied.
 */
public class AnimationBuilder {
    private final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<Animator> animatorList = new ArrayList<>();
    private long duration = -1;
    private long startDelay = -1;

    public AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    public AnimationBuilder property(String propertyName, float... values) {
        for (View view : views) {
            animatorList.add(ObjectAnimator.ofFloat(view, propertyName, values));
        }
        return this;
    }

    public AnimationBuilder alpha(float... alpha) {
        return property("alpha", alpha);
    }

    public AnimationBuilder scale(float... scale) {
        property("scaleX", scale);
        return property("scaleY", scale);
    }

    /** Moves each view's x/y along the path over the animation. */
    public AnimationBuilder path(Path path) {
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, pathMeasure.getLength());
        animator.addUpdateListener(animation -> {
            float[] pos = new float[2];
            pathMeasure.getPosTan((Float) animation.getAnimatedValue(), pos, null);
            for (View view : views) {
                view.setX(pos[0]);
                view.setY(pos[1]);
            }
        });
        animatorList.add(animator);
        return this;
    }

    public AnimationBuilder andAnimate(View... views) {
        return viewAnimator.addAnimationBuilder(views);
    }

    public AnimationBuilder thenAnimate(View... views) {
        return viewAnimator.thenAnimate(views);
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimationBuilder startDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public AnimationBuilder onStart(AnimationListener.Start startListener) {
        viewAnimator.onStart(startListener);
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop stopListener) {
        viewAnimator.onStop(stopListener);
        return this;
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }

    long getDuration() { return duration; }
    long getStartDelay() { return startDelay; }
    List<Animator> createAnimators() { return animatorList; }
}
