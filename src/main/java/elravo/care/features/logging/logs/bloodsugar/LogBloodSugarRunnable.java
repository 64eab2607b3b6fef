/*
 * Wraps one of two static LogBloodSugarActivity steps as a Runnable so it can be passed wherever a
 * Runnable is expected, the step being fixed by kind at construction.
 */
package elravo.care.features.logging.logs.bloodsugar;

public final class LogBloodSugarRunnable implements Runnable {
        // Selects which deferred action of the activity is run.
        public final int kind;

        public final LogBloodSugarActivity activity;

        public LogBloodSugarRunnable(LogBloodSugarActivity activity, int kind) {
            this.kind = kind;
            this.activity = activity;
        }

        @Override()
        public final void run() {
            // kind 0 runs showNextStep; any other value runs runDeferredStep.
            switch (kind) {
                case 0:
                    LogBloodSugarActivity.showNextStep(this.activity);
                    return;
                default:
                    LogBloodSugarActivity.runDeferredStep(this.activity);
                    return;
            }
        }
    }
