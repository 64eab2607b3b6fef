/*
 * Wraps its one action id in ActionOnlyNavDirections, so the fragment can pass it to a
 * NavController and reach the activity that the action targets.
 */
package elravo.care.features.settings.view.detailed.pump

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import elravo.care.R

/**
 * Where RemodulinNoPumpFragment navigates to; the directions carry no arguments.
 */
class RemodulinNoPumpFragmentDirections private constructor() {
    companion object {
        fun actionPumpRemodulinNoPumpFragmentToPumpActivityRemodulin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pumpRemodulinNoPumpFragment_to_pumpActivityRemodulin)
    }
}
