/*
 * Smoothly scrolls the parent fragment's home ViewPager2 back to page 0. It throws if the parent
 * is not a HomeParentFragment or has no view.
 */
package elravo.care.features.home.view.homefeed.fragments

import androidx.viewpager2.widget.ViewPager2
import elravo.care.R

/**
 * Resets [R.id.vpHome] to the first page.
 */
internal class ViewPagerResetAction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val homeParentFragment = homeFragment.parentFragment as HomeParentFragment
        homeParentFragment.requireView().findViewById<ViewPager2>(R.id.vpHome).setCurrentItem(0, true)
    }
}
