/*
 * Acts as a lifecycle Observer that hands each emitted ResultWrapper, together with the stored
 * key, to a static CareyInsightActivity handler. Variant 0 picks applyDurationRange, and any other
 * value picks applyBodyTemperatureStatus.
 */
package elravo.care.features.logging.insights;

import androidx.lifecycle.Observer;

public final class CareyInsightKeyedResultObserver implements Observer {
    public final int variant;
    public final CareyInsightActivity activity;
    public final String key;

    public CareyInsightKeyedResultObserver(CareyInsightActivity careyActivity, String str, int i) {
        this.variant = i;
        this.activity = careyActivity;
        this.key = str;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast assumes every emitted value is a ResultWrapper; any other type throws
        // ClassCastException here.
        ResultWrapper resultWrapper = (ResultWrapper) obj;
        switch (this.variant) {
            case 0:
                CareyInsightActivity.applyDurationRange(this.activity, this.key, resultWrapper);
                return;
            default:
                CareyInsightActivity.applyBodyTemperatureStatus(this.activity, this.key, resultWrapper);
                return;
        }
    }
}
