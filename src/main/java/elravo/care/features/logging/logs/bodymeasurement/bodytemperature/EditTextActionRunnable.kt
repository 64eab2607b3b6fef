/*
 * Runnable that either empties or focuses the activity's value field. It runs after the success
 * screen returns 10, and after a switch to Fahrenheit.
 */
package elravo.care.features.logging.logs.bodymeasurement.bodytemperature

import android.widget.EditText

import elravo.care.R

class EditTextActionRunnable constructor(
    private val activity: ActivityLogBodyTemperature,
    private val action: Action
) : Runnable {
    enum class Action {
        ClearEditText,
        FocusEditText
    }

    override fun run() {
        when (action) {
            Action.ClearEditText -> {
                activity.findViewById<EditText>(R.id.etValue).text = null
            }
            Action.FocusEditText -> {
                activity.findViewById<EditText>(R.id.etValue).requestFocus()
            }
        }
    }
}
