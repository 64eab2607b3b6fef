/*
 * Observes a value for the no-pump fragment, and mode decides how it reacts. In mode 0, any change
 * makes the fragment retry loading pumps, whatever the value is. In other modes, the value is read
 * as a pump list, and a non-empty list closes the no-pump screen and opens the pump activity.
 */
package elravo.care.features.settings.view.detailed.pump

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

class NoPumpObserver(
    private val fragment: RemodulinNoPumpFragment,
    private val mode: Int
) :
    Observer<Any> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                fragment.apply {
                    retryLoadPumps()
                }
            }
            else -> {
                fragment.apply {
                    val pumpList = t as List<*>?
                    try {
                        // Elvis binds tighter than >, so a null list counts as 0. A two-item list
                        // gives 2 > 0 and navigates; a null or empty list does nothing.
                        if (pumpList?.size ?: 0 > 0) {
                            // Navigating up first removes the no-pump screen from the back stack
                            // before the pump activity is launched.
                            findNavController().navigateUp()
                            requireContext().startActivity(
                                Intent(
                                    requireActivity(),
                                    PumpActivityRemodulin::class.java
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
