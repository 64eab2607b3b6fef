/*
 * Handles a click on SelectCurrentPumpActivity: mode 0 closes the activity, and any other mode
 * calls selectPump.
 */
package elravo.care.features.settings.view.detailed.pump

import android.view.View

class SelectPumpClickListener(
    private val activity: SelectCurrentPumpActivity,
    private val mode: Int
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        activity.apply {
            when (mode) {
                0 -> finish()
                else -> selectPump()
            }
        }
    }
}
