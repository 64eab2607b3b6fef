/*
 * Click listener that moves an AEFragmentMultipleSubQuestions screen back or forward by calling
 * its static back or next handler.
 */
package app.solmelia.click;

import android.view.View;

import elravo.care.features.settings.view.detailed.solmeLia.fragments.AEFragmentMultipleSubQuestions;

public final class AEQuestionClickListener2 implements View.OnClickListener {
    // Selects which button action this listener triggers.
    public final int type;
    public final AEFragmentMultipleSubQuestions questions;

    public AEQuestionClickListener2(AEFragmentMultipleSubQuestions aeFragmentMultipleSubQuestions, int type) {
        this.type = type;
        this.questions = aeFragmentMultipleSubQuestions;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 runs onBackClicked; any other value, not only 1, runs onNextClicked.
        switch (this.type) {
            case 0:
                AEFragmentMultipleSubQuestions.onBackClicked(this.questions);
                return;
            default:
                AEFragmentMultipleSubQuestions.onNextClicked(this.questions);
                return;
        }
    }
}
