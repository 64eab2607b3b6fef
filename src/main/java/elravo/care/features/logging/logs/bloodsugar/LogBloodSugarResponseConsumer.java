/*
 * Adapts an RxJava success callback to one of two static response handlers on
 * LogBloodSugarActivity, passing the LoggingItem captured at construction together with the
 * incoming object cast to a Retrofit Response.
 */
package elravo.care.features.logging.logs.bloodsugar;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.logging.data.LoggingItem;

public final class LogBloodSugarResponseConsumer implements Consumer {
        // Selects which response handler of the activity is called.
        public final int kind;

        public final LogBloodSugarActivity activity;

        /**
         * Handed unchanged to whichever handler runs, so each consumer instance stays bound to one
         * item for every value it receives.
         */
        public final LoggingItem loggingItem;

        public LogBloodSugarResponseConsumer(LogBloodSugarActivity activity, LoggingItem loggingItem, int kind) {
            this.kind = kind;
            this.activity = activity;
            this.loggingItem = loggingItem;
        }

        @Override()
        public final void accept(Object p0) {
            // kind 0 calls onLogEditResponse; any other value calls onLogResponse.
            switch (kind) {
                case 0:
                    LogBloodSugarActivity.onLogEditResponse(this.activity, this.loggingItem, (Response) p0);
                    return;
                default:
                    LogBloodSugarActivity.onLogResponse(this.activity, this.loggingItem, (Response) p0);
                    return;
            }
        }
    }
