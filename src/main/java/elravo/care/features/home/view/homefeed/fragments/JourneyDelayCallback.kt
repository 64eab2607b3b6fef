package elravo.care.features.home.view.homefeed.fragments

import elravo.care.R
import elravo.care.widgets.customnavigation.CustomNavControl

/**
 * Opens the journey page of the home tab, for a journey deep link. Throws ClassCastException
 * unless the fragment's parent is a HomeParentFragment.
 */
internal class JourneyDelayCallback(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val homeParentFragment = homeFragment.parentFragment as HomeParentFragment
        // The tab bar's menu ids are the pager pages: 0 the home feed, 1 the journey.
        homeParentFragment.requireView().findViewById<CustomNavControl>(R.id.tbHome).selectAndNotify(1)
    }
}
