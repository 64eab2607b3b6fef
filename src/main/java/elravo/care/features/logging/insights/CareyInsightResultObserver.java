/*
 * Acts as a lifecycle Observer that routes each emitted ResultWrapper to CareyInsightActivity's
 * blood-sugar or blood-pressure handler, chosen by variant. Unlike the keyed observer, it passes
 * no key along.
 */
package elravo.care.features.logging.insights;

import androidx.lifecycle.Observer;

public final class CareyInsightResultObserver implements Observer {
    /**
     * Variant 0 selects applyBloodSugarStatus; every other value falls through to
     * applyBloodPressureStatus.
     */
    public final int variant;
    public final CareyInsightActivity activity;

    public CareyInsightResultObserver(CareyInsightActivity careyActivity, int i) {
        this.variant = i;
        this.activity = careyActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ResultWrapper resultWrapper = (ResultWrapper) obj;
        switch (this.variant) {
            case 0:
                CareyInsightActivity.applyBloodSugarStatus(this.activity, resultWrapper);
                return;
            default:
                CareyInsightActivity.applyBloodPressureStatus(this.activity, resultWrapper);
                return;
        }
    }
}
