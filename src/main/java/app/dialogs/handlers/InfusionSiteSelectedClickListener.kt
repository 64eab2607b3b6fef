/*
 * Dispatches clicks on the infusion site selected screen by a constructor index. Indexes 0 to 2
 * call the fragment class's reminder handlers, 3 navigates back or closes the activity, and any
 * other index swaps the reminder prompt for its details layout.
 */
package app.dialogs.handlers

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import elravo.care.R
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteSelectedFragment
import elravo.care.utils.gone
import elravo.care.utils.visible

// One listener class serves several buttons; index picks the action.
class InfusionSiteSelectedClickListener(
    private val fragment: InfusionSiteSelectedFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                InfusionSiteSelectedFragment.onYesReminderClick(fragment)
            }

            1 -> {
                InfusionSiteSelectedFragment.onNoReminderClick(fragment)
            }

            2 -> {
                InfusionSiteSelectedFragment.onSetReminderClick(fragment)
            }

            3 -> {
                // Close the host activity when there is nothing left to go back to.
                if (!fragment.findNavController().popBackStack()) {
                    fragment.activity?.finish()
                }
            }

            else -> {
                // Any index other than 0 to 3 ends here, negatives included. requireView throws
                // IllegalStateException when the fragment has no view, so this must run while the
                // view exists.
                fragment.requireView().findViewById<ConstraintLayout>(R.id.layoutSetInfusionSiteReminder)
                    .gone()
                fragment.requireView().findViewById<ConstraintLayout>(R.id.layoutSetInfusionSiteReminderDetails)
                    .visible()
            }
        }
    }
}
