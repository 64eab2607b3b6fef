package app.dialogs.handlers

import android.view.View
import androidx.navigation.fragment.findNavController
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSitePreviousSelectedFragment

// One listener class serves several buttons; index picks the action.
class InfusionSitePreviousSelectedClickListener(
    private val fragment: InfusionSitePreviousSelectedFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Indexes 0 to 2 pick scheduled, pain or reaction; any other value, not only 3, takes the
        // back branch.
        when (index) {
            0 -> {
                fragment.onScheduledClick()
            }

            1 -> {
                fragment.onPainClick()
            }

            2 -> {
                fragment.onReactionClick()
            }

            else -> {
                // Close the host activity when there is nothing left to go back to.
                if (!fragment.findNavController().popBackStack()) {
                    // activity is null once the fragment is detached, so finish is then skipped.
                    fragment.activity?.finish()
                }
            }
        }
    }
}
