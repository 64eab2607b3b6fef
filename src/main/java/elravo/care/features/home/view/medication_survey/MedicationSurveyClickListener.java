/*
 * Click listener for the two rating buttons of a medication survey row. A code fixed at
 * construction routes each click to the thumb-up or thumb-down handler on the row's holder, along
 * with the adapter.
 */
package elravo.care.features.home.view.medication_survey;

import android.view.View;

public final class MedicationSurveyClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime, so each instance always forwards to the same handler.
     */
    public final int kind;
    public final MedicationsSurveyAdapter adapter;
    public final MedicationsSurveyAdapter.ViewHolder holder;

    @Override
    public final void onClick(final View v) {
        // kind 0 is the thumb-up button, any other value the thumb-down button
        switch(kind) {
            case 0:
                this.holder.onThumbUpClicked(this.adapter, this.holder, v);
                break;
                default:
                this.holder.onThumbDownClicked(this.adapter, this.holder, v);
                    break;
        }

    }

    /**
     * The holder is both the call target and an argument, so each handler receives the row and
     * adapter it belongs to.
     */
    public MedicationSurveyClickListener(final MedicationsSurveyAdapter adapter, final MedicationsSurveyAdapter.ViewHolder holder, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }
}
