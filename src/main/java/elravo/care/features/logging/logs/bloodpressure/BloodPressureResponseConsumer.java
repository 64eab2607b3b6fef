/*
 * RxJava callback that casts its value to a Retrofit Response and passes it, with the stored
 * LoggingItem, to one of two static BloodPressureLoggingActivity success handlers. The order of
 * the constructor arguments decides which handler runs.
 */
package elravo.care.features.logging.logs.bloodpressure;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.logging.data.LoggingItem;

public final class BloodPressureResponseConsumer implements Consumer {
    public final int kind;
    public final BloodPressureLoggingActivity activity;
    public final LoggingItem item;

    /**
     * Passing the item first sets kind 0, which later calls onLogSuccess with the item ahead of
     * the activity.
     */
    public BloodPressureResponseConsumer(LoggingItem item, BloodPressureLoggingActivity activity) {
        this.kind = 0;
        this.item = item;
        this.activity = activity;
    }

    /**
     * Passing the activity first sets kind 1, which leads to onModifySuccess.
     */
    public BloodPressureResponseConsumer(BloodPressureLoggingActivity activity, LoggingItem item) {
        this.kind = 1;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void accept(Object response) {
        // Only the constructors set kind, to 0 or 1, so default here means kind 1.
        switch (this.kind) {
            case 0:
                BloodPressureLoggingActivity.onLogSuccess(this.item, this.activity, (Response) response);
                break;
            default:
                BloodPressureLoggingActivity.onModifySuccess(this.activity, this.item, (Response) response);
                break;
        }
    }
}
