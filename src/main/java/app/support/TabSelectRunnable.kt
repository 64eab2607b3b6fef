/*
 * When run, selects the item with id tabIndex in the fragment's tbHome navigation control; both
 * kind branches do the same.
 */
package app.support

import elravo.care.R
import elravo.care.features.home.view.homefeed.fragments.HomeParentFragment
import elravo.care.widgets.customnavigation.CustomNavControl

class TabSelectRunnable(
    private val fragment: HomeParentFragment,
    private val tabIndex: Int,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Any exception is swallowed, such as requireView throwing once the fragment has
                // no view, so a late run does nothing.
                try {
                    fragment.requireView().findViewById<CustomNavControl>(R.id.tbHome)
                        .selectItemById(tabIndex)
                } catch (_: Exception) {
                }
            }

            else -> {
                try {
                    fragment.requireView().findViewById<CustomNavControl>(R.id.tbHome)
                        .selectItemById(tabIndex)
                } catch (_: Exception) {
                }
            }
        }
    }
}
