/*
 * Shared RxJava error callback for medication survey requests. It logs each failure at error level
 * under the SurveyErrorConsumer tag, with its stack trace.
 */
package elravo.care.features.home.view.medication_survey;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class SurveyErrorConsumer implements Consumer {
    public static final SurveyErrorConsumer INSTANCE = new SurveyErrorConsumer();

    private SurveyErrorConsumer() {
    }

    @Override
    public final void accept(final Object e) {
        // Throws ClassCastException if anything other than a Throwable arrives.
        final Throwable it = (Throwable) e;
        int i = MedicationSurveyActivity.INITIAL_INDEX;
        Log.e("SurveyErrorConsumer", "Medication survey request failed", it);
    }
}
