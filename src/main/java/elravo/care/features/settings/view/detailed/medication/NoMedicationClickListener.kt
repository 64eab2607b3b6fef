/*
 * Click handler for RemodulinNoMedicationFragment: position 0 pops the navigation back stack one
 * level, and any other position selects the profile destination in MainActivity's bottom
 * navigation bar.
 */
package elravo.care.features.settings.view.detailed.medication

import android.view.View
import androidx.navigation.fragment.findNavController
import elravo.care.R
import elravo.care.features.home.view.main.MainActivity
import elravo.care.widgets.customnavigation.CustomNavControl

class NoMedicationClickListener(val fragment: RemodulinNoMedicationFragment, val position: Int) :
    View.OnClickListener {
    override fun onClick(item: View?) {
        // Non-zero positions assume the host is MainActivity; the cast throws if the fragment is
        // detached or hosted by another activity.
        when (position) {
            0 -> {
                fragment.findNavController().navigateUp()
            }

            else->{
                (fragment.activity as MainActivity).findViewById<CustomNavControl>(R.id.navBarBottom).selectAndNotify(
                    R.id.myProfileFragment)
            }
        }
    }
}
