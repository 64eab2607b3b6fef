package listeners

import android.view.View
import elravo.care.features.settings.view.you.ProfileYouFragment

/**
 * A tap on one of the profile coach mark's chips (0: progress, 1: details) moves the tour on to
 * its next step.
 */
class ProgressCardClickListener(
    private val fragment: ProfileYouFragment,
    private val chip: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.spotlight?.next()
    }
}
