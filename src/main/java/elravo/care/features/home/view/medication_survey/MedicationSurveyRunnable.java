/*
 * Task that asks the medication survey activity to record a measured height. A code fixed at
 * construction selects either the log button or the card.
 */
package elravo.care.features.home.view.medication_survey;

public final class MedicationSurveyRunnable implements Runnable {
    public final int kind;
    /**
     * Held strongly until the task runs, so the activity stays reachable while the task is queued.
     */
    public final MedicationSurveyActivity activity;

    @Override
    public final void run() {
        // kind 0 measures the log button, any other value the card
        switch(kind) {
            case 0:
                this.activity.captureLogButtonHeight();
                break;
                default:
                    this.activity.captureCardHeight();
                    break;
        }

    }
    /**
     * Callers choose the measurement by code: 0 for the log button and, for example, 1 for the
     * card.
     */
    public MedicationSurveyRunnable(final MedicationSurveyActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
