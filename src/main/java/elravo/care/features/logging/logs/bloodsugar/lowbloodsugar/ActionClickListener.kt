/*
 * Routes a click on the low blood sugar screen: an action of 0 goes back, and any other value
 * submits the log.
 */
package elravo.care.features.logging.logs.bloodsugar.lowbloodsugar

import android.view.View

class ActionClickListener(private val activity: BloodSugarLowActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {

        when (action) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                activity.submitLog()
            }
        }
    }

}
