/*
 * Maps clicks on the symptoms log screen to activity actions, chosen by mode.
 */
package elravo.care.features.logging.logs.symptom

import android.view.View

class SymptomsLogClickListener(private val activity: SymptomsLogActivity,private val mode: Int) :
    View.OnClickListener {
    /**
     * Modes 0 and 1 both go back; any mode outside 0 to 3, negatives included, opens the date-time
     * picker.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                activity.onBackPressed()
            }
            2 -> {
                activity.submitLog()
            }
            3 -> {
                activity.checkLocationPermission()
            }
            else -> {
                activity.showDateTimePicker()
            }
        }
    }

}
