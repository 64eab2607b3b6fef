/*
 * A runnable whose job depends on which constructor built it. The flag-first form calls the
 * fragment's progress-card-dismissed handler at once. The fragment-first form uses postDelayedTask
 * to schedule a profile coach-mark callback with a delay of 1000. Both forms pass the same
 * showCoachMark flag along.
 */
package elravo.care.features.settings.view.you

import elravo.care.utils.postDelayedTask

internal class ProfileYouCoachMarkRunnable :
    Runnable {
    private val action: Int
    private val fragment: ProfileYouFragment
    private val showCoachMark: Boolean

    constructor(showCoachMark: Boolean, fragment: ProfileYouFragment) {
        action = 0
        this.showCoachMark = showCoachMark
        this.fragment = fragment
    }

    constructor(fragment: ProfileYouFragment, showCoachMark: Boolean) {
        action = 1
        this.fragment = fragment
        this.showCoachMark = showCoachMark
    }

    override fun run() {
        when (action) {
            0 -> ProfileYouFragment.onProgressCardDismissed(showCoachMark, fragment)
            else ->
                fragment.postDelayedTask(
                    1000,
                    ProfileYouFragment.ShowCoachMarkProfileCallback(fragment, showCoachMark),
                )
        }
    }
}
