/*
 * Activity result callback that hands a returned ActivityResult to one of two static handlers on
 * AEFragmentMultipleSubQuestions, picked by type.
 */
package app.solmelia.click;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import elravo.care.features.settings.view.detailed.solmeLia.fragments.AEFragmentMultipleSubQuestions;

public final class AEResultCallback implements ActivityResultCallback<ActivityResult> {
    // Selects which result handler runs.
    public final int type;
    public final AEFragmentMultipleSubQuestions questions;

    public AEResultCallback(AEFragmentMultipleSubQuestions aeFragmentMultipleSubQuestions, int type) {
        this.type = type;
        this.questions = aeFragmentMultipleSubQuestions;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        // 0 handles text results and every other value handles multiple-option results; the result
        // is passed on whatever its result code is, so the handlers must check for success
        // themselves.
        switch (this.type) {
            case 0:
                AEFragmentMultipleSubQuestions.onTextResult(this.questions, (ActivityResult) result);
                return;
            default:
                AEFragmentMultipleSubQuestions.onMultipleOptionResult(this.questions, (ActivityResult) result);
                return;
        }
    }
}
