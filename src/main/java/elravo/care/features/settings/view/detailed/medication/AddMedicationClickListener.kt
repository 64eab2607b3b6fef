/*
 * Routes clicks on AddMedicationActivity views by the action code given at construction: 0 closes
 * the screen, 1 asks for delete confirmation in a themed dialog, 2 saves, and any other code
 * advances the selected option.
 */
package elravo.care.features.settings.view.detailed.medication

import android.app.AlertDialog
import android.view.ContextThemeWrapper
import android.view.View
import elravo.care.R

/**
 * A click listener class used for handling the onClick operations of [AddMedicationActivity],
 * it is using a switch case on action to decide the function to call.
 */
class AddMedicationClickListener(
    private val activity: AddMedicationActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any code other than 0, 1 or 2 falls to the else branch, so 3 and -1 both call
        // incrementSelectedOption.
        when (action) {
            0 -> activity.finish()
            1 -> {
                val builder = AlertDialog.Builder(
                    ContextThemeWrapper(
                        activity,
                        R.style.CustomDialogTheme2
                    )
                )
                builder.setTitle(R.string.delete)
                // Yes hands the activity to ActivityDialogClickListener; Cancel uses the shared
                // CANCEL_LISTENER object.
                builder.setMessage(R.string.do_you_want_to_delete_this_medication)
                    .setPositiveButton(R.string.yes, ActivityDialogClickListener(activity))
                    .setNegativeButton(R.string.cancel, DialogDismissCancelListener.CANCEL_LISTENER)
                val dialog: AlertDialog = builder.create()
                dialog.show()
                // AlertDialog creates its buttons only once the dialog is shown, so these all-caps
                // changes must come after show().
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps =  false
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps =  false
            }
            2 -> activity.onSaveClicked()
            else -> activity.incrementSelectedOption()
        }
    }
}
