package elravo.care.features.settings.view.you

import androidx.constraintlayout.widget.ConstraintLayout
import elravo.care.R
import elravo.care.utils.theming.applyBackgroundColor

/**
 * Runs before the profile-progress step shows: tints the progress card so it stands out in the
 * spotlight.
 */
internal class BeforeInitTask(private val profileFragment: ProfileYouFragment) : () -> Unit {
    override fun invoke() {
        profileFragment.requireView().findViewById<ConstraintLayout>(R.id.clProfileProgress)
            .applyBackgroundColor(profileFragment.resources.getColor(R.color.coachmark_highlight))
    }
}
