/*
 * Handles a click on the no-pump screen in one of two ways, chosen by mode. Mode 0 pops the
 * fragment off its navigation stack. Any other mode switches the host activity's bottom navigation
 * bar to the healthcare tab.
 */
package elravo.care.features.settings.view.detailed.pump

import android.view.View
import androidx.navigation.fragment.findNavController
import elravo.care.R
import elravo.care.features.home.view.main.MainActivity
import elravo.care.widgets.customnavigation.CustomNavControl

class NoPumpClickListener(
    private val fragment: RemodulinNoPumpFragment,
    private val mode: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> fragment.findNavController().navigateUp()
            else -> {
                // The fragment must be attached to a MainActivity, because the cast to
                // MainActivity throws for any other host.
                fragment.activity.apply {
                    (this as MainActivity).findViewById<CustomNavControl>(R.id.navBarBottom)
                        .selectAndNotify(R.id.healthcareFragment)
                }
            }
        }
    }
}
