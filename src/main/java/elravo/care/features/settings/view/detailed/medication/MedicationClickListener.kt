package elravo.care.features.settings.view.detailed.medication

import android.view.View

/**
 * A click listener class used for handling the onClick operations of the medication screens and
 * adapters, it is using a switch case on action to decide the function to call.
 */
class MedicationClickListener(
    private val objectReference: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The action must match the type of objectReference. 0 takes
        // MedicationActivityNonRemodulin, 1 MedicationActivityRemodulin, 2 a
        // MedicationRemodulinAdapter holder, and others a MedicationSearchAdapter holder. A
        // mismatch throws ClassCastException.
        when (action) {
            0 -> (objectReference as MedicationActivityNonRemodulin).finish()
            1 -> (objectReference as MedicationActivityRemodulin).finish()
            2 -> (objectReference as MedicationRemodulinAdapter.SearchTextViewHolder).hideToolTip()
            else -> (objectReference as MedicationSearchAdapter.SearchTextViewHolder).hideToolTip()
        }
    }
}
