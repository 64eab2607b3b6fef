/*
 * RxJava callback that casts its value to Throwable and passes it to one of two static
 * ActivityLogActivity error handlers, picked by the kind fixed at construction.
 */
package elravo.care.features.logging.logs.activity;

import io.reactivex.functions.Consumer;

public final class ActivityLogErrorConsumer implements Consumer {
    public final int kind;
    public final ActivityLogActivity activity;

    public ActivityLogErrorConsumer(ActivityLogActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        // Every nonzero kind goes to handleModifyError, so kind 1 and kind 7 behave alike; only
        // kind 0 reaches handleLogError.
        if (this.kind != 0) {
            Throwable t = (Throwable) value;
            ActivityLogActivity.handleModifyError(this.activity, t);
            return;
        }
        Throwable t2 = (Throwable) value;
        ActivityLogActivity.handleLogError(this.activity, t2);
    }
}
