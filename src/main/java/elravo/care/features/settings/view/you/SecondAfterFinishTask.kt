package elravo.care.features.settings.view.you

import android.view.View
import elravo.care.R
import elravo.care.utils.theming.applyBackgroundColor

/**
 * Runs after the personal-profile step ends: gives the detail row its surface colour back.
 */
internal class SecondAfterFinishTask(
    private val detailView: View,
    private val profileFragment: ProfileYouFragment,
) : () -> Unit {
    override fun invoke() {
        detailView.applyBackgroundColor(profileFragment.resources.getColor(R.color.surface_secondary))
    }
}
