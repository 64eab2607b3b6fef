package elravo.care.features.settings.view.you

import android.view.View
import elravo.care.R
import elravo.care.utils.theming.applyBackgroundColor

/**
 * Runs before the personal-profile step shows: tints the highlighted detail row.
 */
internal class SecondTaskBeforeInit(
    private val detailView: View,
    private val profileFragment: ProfileYouFragment,
) : () -> Unit {
    override fun invoke() {
        detailView.applyBackgroundColor(profileFragment.resources.getColor(R.color.coachmark_highlight))
    }
}
