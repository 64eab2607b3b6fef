/*
 * Adapts RxJava callbacks to four static BloodSugarLowActivity handlers chosen by kind at
 * construction, two taking a Retrofit Response and two taking a Throwable.
 */
package elravo.care.features.logging.logs.bloodsugar.lowbloodsugar;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class BloodSugarLowResponseConsumer implements Consumer {
        // Selects which response or error handler of the activity is called.
        public final int kind;

        public final BloodSugarLowActivity activity;

        public BloodSugarLowResponseConsumer(BloodSugarLowActivity activity, int kind) {
            this.kind = kind;
            this.activity = activity;
        }

        @Override()
        public final void accept(Object p0) {
            // kind 0 calls handleSaveSuccess and 2 calls handleLogResponse, casting to Response;
            // kind 1 calls handleSaveError and any other value calls handleLogError, casting to
            // Throwable. An instance must be used where its kind's type arrives, or the cast
            // throws.
            switch (kind) {
                case 0:
                    BloodSugarLowActivity.handleSaveSuccess(this.activity, (Response) p0);
                    return;
                case 1:
                    BloodSugarLowActivity.handleSaveError(this.activity, (Throwable) p0);
                    return;
                case 2:
                    BloodSugarLowActivity.handleLogResponse(this.activity, (Response) p0);
                    return;
                default:
                    BloodSugarLowActivity.handleLogError(this.activity, (Throwable) p0);
                    return;
            }
        }
    }
