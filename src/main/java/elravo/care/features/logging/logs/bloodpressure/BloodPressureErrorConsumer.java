/*
 * RxJava callback that casts its value to Throwable and sends it to one of two static
 * BloodPressureLoggingActivity error handlers, picked by the kind fixed at construction.
 */
package elravo.care.features.logging.logs.bloodpressure;

import io.reactivex.functions.Consumer;

public final class BloodPressureErrorConsumer implements Consumer {
    public final int kind;
    public final BloodPressureLoggingActivity activity;

    public BloodPressureErrorConsumer(BloodPressureLoggingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object throwable) {
        // Kind 0 goes to handleModifyError and any other kind to handleLogError, the reverse of
        // how ActivityLogErrorConsumer treats kind 0.
        switch (this.kind) {
            case 0:
                BloodPressureLoggingActivity.handleModifyError(this.activity, (Throwable) throwable);
                break;
            default:
                BloodPressureLoggingActivity.handleLogError(this.activity, (Throwable) throwable);
                break;
        }
    }
}
