/*
 * Undoes the coachmark tutorial's screen changes on a right swipe. It ends any running spotlight,
 * selects the first tab, puts both tab alphas back to full and repaints the header white smoke.
 */
package elravo.care.features.home.view.homefeed.fragments

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import elravo.care.R
import elravo.care.coachmarks.library.OnSwipeTouchListener
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.widgets.customnavigation.CustomNavControl

/**
 * Handles a right swipe on the second coachmark's next button, dismissing the spotlight
 * and returning the tab bar and header to their normal state.
 */
internal class CoachmarkSwipeRightListener(
    private val homeFragment: HomeFragment,
    context: Context
) : OnSwipeTouchListener(context) {
    override fun onSwipeRight() {
        val spotlight = homeFragment.spotlight
        if (spotlight != null) spotlight.finish()
        // The cast fails with an exception if the parent fragment is null or of another type.
        val homeParentFragment =
            homeFragment.parentFragment as HomeParentFragment

        homeParentFragment.requireView().findViewById<CustomNavControl>(R.id.tbHome)
            .selectAndNotify(0)
        // Both alphas go back to 1 because starting the tutorial dimmed tab 1 and the left swipe
        // dimmed tab 0.
        homeParentFragment.requireView().findViewById<CustomNavControl>(R.id.tbHome).let { ll_menu ->
            ll_menu.getChildAt(1).alpha = 1f
            ll_menu.getChildAt(0).alpha = 1f
        }
        val clHeader =
            homeParentFragment.requireView().findViewById<ConstraintLayout>(R.id.clHeader)
        clHeader.applyBackgroundColor(R.color.white_smoke)
        HomeFragment.enableDailyGoalsScroll(homeFragment)
    }
}
