/*
 * Runs later as a Runnable against ActivityLogActivity's inputs: action 1 clears etHrValue and
 * etKcalValue, while 0 or any other value moves focus to etKcalValue. Views are looked up when it
 * runs, so the layout must already hold these ids.
 */
package elravo.care.features.logging.logs.activity

import android.widget.EditText
import elravo.care.R

class DeferredViewAction(private val activity: ActivityLogActivity, private val action: Int) :
    Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.findViewById<EditText>(R.id.etKcalValue).requestFocus()
            }
            1 -> {
                activity.findViewById<EditText>(R.id.etHrValue).setText(null)
                activity.findViewById<EditText>(R.id.etKcalValue).setText(null)
            }
            else -> {
                activity.findViewById<EditText>(R.id.etKcalValue).requestFocus()
            }
        }
    }
}
