/*
 * Adapts an RxJava error callback to one of two static error handlers on LogBloodSugarActivity,
 * with the handler fixed by kind at construction and the incoming object cast to Throwable before
 * the call.
 */
package elravo.care.features.logging.logs.bloodsugar;

import io.reactivex.functions.Consumer;

public final class LogBloodSugarErrorConsumer implements Consumer {
        // Selects which error handler of the activity is called.
        public final int kind;

        public final LogBloodSugarActivity activity;

        public LogBloodSugarErrorConsumer(LogBloodSugarActivity activity, int kind) {
            this.kind = kind;
            this.activity = activity;
        }

        @Override()
        public final void accept(Object p0) {
            // kind 0 goes to onLogError; every other value, such as 1, goes to onRequestError.
            switch (kind) {
                case 0:
                    LogBloodSugarActivity.onLogError(this.activity, (Throwable) p0);
                    return;
                default:
                    LogBloodSugarActivity.onRequestError(this.activity, (Throwable) p0);
                    return;
            }
        }
    }
