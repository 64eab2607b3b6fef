/*
 * Tints the home nested scroll view's background with the inclusive shade color; it must run while
 * the fragment has a view.
 */
package elravo.care.features.home.view.homefeed.fragments

import elravo.care.R
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.widgets.seekbar.LockableNestedScrollView

/** Applies the scroll view background color. */
internal fun HomeFragment.applyScrollViewBackground() {
    requireView().findViewById<LockableNestedScrollView>(R.id.nsHome).applyBackgroundColor(R.color.view_bg_shade_inclusive)
}
