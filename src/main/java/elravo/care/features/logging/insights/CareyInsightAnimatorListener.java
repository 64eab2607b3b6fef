/*
 * Forwards each ValueAnimator frame to one of two static slider-progress handlers on
 * CareyInsightActivity, picked by the variant fixed at construction, and passes the animator along
 * so the handler can read its current value.
 */
package elravo.care.features.logging.insights;

import android.animation.ValueAnimator;

public final class CareyInsightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Variant 0 routes to updateSliderSecondaryProgress; any other number, not only 1, routes to
     * updateSliderBufferProgress.
     */
    public final int variant;
    public final CareyInsightActivity activity;

    public CareyInsightAnimatorListener(CareyInsightActivity careyActivity, int i) {
        this.variant = i;
        this.activity = careyActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.variant) {
            case 0:
                CareyInsightActivity.updateSliderSecondaryProgress(this.activity, valueAnimator);
                return;
            default:
                CareyInsightActivity.updateSliderBufferProgress(this.activity, valueAnimator);
                return;
        }
    }
}
