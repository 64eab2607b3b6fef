package elravo.care.features.home.view.homefeed.fragments

import android.content.Context
import elravo.care.R
import elravo.care.coachmarks.library.OnSwipeTouchListener
import elravo.care.widgets.customnavigation.CustomNavControl

/**
 * Handles a left swipe on the first coachmark's next button, switching the tab bar
 * to the second tab and dismissing the spotlight.
 */
internal class CoachmarkSwipeLeftListener(
    private val homeFragment: HomeFragment,
    context: Context
) : OnSwipeTouchListener(context) {
    override fun onSwipeLeft() {
        val homeParentFragment =
            homeFragment.parentFragment as HomeParentFragment

        // Child 1 is brightened and child 0 dimmed before tab 1 is selected, so the bar highlights
        // the tab the next coachmark points at.
        homeParentFragment.requireView().findViewById<CustomNavControl>(R.id.tbHome).let { ll_menu ->
            ll_menu.getChildAt(1).alpha = 1f
            ll_menu.getChildAt(0).alpha = 0.5f
            homeParentFragment.requireView().findViewById<CustomNavControl>(R.id.tbHome)
                .selectAndNotify(1)
        }
        // Dismisses only if a Spotlight exists; the tab switch happens either way.
        val spot = homeFragment.spotlight
        if (spot != null) spot.finish()
    }
}
