/*
 * Feeds each frame of a value animation into one of four update routines on an insight list view
 * holder, selected by an action code fixed at construction. One listener drives one property, so
 * animating several properties of the same holder needs one listener per code.
 */
package app.insight.click;

import android.animation.ValueAnimator;

import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter;

public final class InsightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int action;
    public final InsightActivityRVAdapter.CareyL1ViewHolder holder;

    public InsightAnimatorListener(InsightActivityRVAdapter.CareyL1ViewHolder holder, int key2) {
        this.action = key2;
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.action) {
            case 0:
                InsightActivityRVAdapter.CareyL1ViewHolder.updateCardBackground(this.holder, valueAnimator);
                break;
            case 1:
                InsightActivityRVAdapter.CareyL1ViewHolder.updateProgressTint(this.holder, valueAnimator);
                break;
            case 2:
                InsightActivityRVAdapter.CareyL1ViewHolder.updateProgressBackgroundTint(this.holder, valueAnimator);
                break;
            // Any code besides 0, 1 and 2 updates the indeterminate drawable.
            default:
                InsightActivityRVAdapter.CareyL1ViewHolder.updateIndeterminateDrawable(this.holder, valueAnimator);
                break;
        }
    }
}
