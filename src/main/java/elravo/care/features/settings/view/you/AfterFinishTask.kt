package elravo.care.features.settings.view.you

import androidx.constraintlayout.widget.ConstraintLayout
import elravo.care.R
import elravo.care.utils.theming.applyBackgroundColor

/**
 * Runs after the profile-progress step ends: gives the progress card its surface colour back.
 */
internal class AfterFinishTask(private val profileFragment: ProfileYouFragment) : () -> Unit {
    override fun invoke() {
        profileFragment.requireView().findViewById<ConstraintLayout>(R.id.clProfileProgress)
            .applyBackgroundColor(profileFragment.resources.getColor(R.color.surface_secondary))
    }
}
