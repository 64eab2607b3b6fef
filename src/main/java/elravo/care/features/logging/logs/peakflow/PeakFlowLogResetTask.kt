/*
 * Resets the activity's log entry screen to manual text entry when run: it focuses the value
 * field, restores the log button label, hides the picker and the selection background, and resets
 * the index label.
 */
package elravo.care.features.logging.logs.peakflow

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView

import elravo.care.R
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * Mode 0 does a full reset that also clears the typed value and restores the button icon; any
 * other mode leaves both as they are.
 */
class PeakFlowLogResetTask(private val activity: PeakFlowLogActivity, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                with(activity) {
                    findViewById<EditText>(R.id.etKcalValue).requestFocus()
                    findViewById<EditText>(R.id.etKcalValue).requestFocusFromTouch()
                    // Only this branch empties the field, so in the other branch the previous
                    // value stays visible after the reset.
                    findViewById<EditText>(R.id.etKcalValue).setText("")
                    findViewById<TextView>(R.id.btnLog).text =
                        getString(R.string.log)
                    // Puts the plus icon at the start of the button; a 0 means no drawable for
                    // that side.
                    findViewById<TextView>(R.id.btnLog).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_plus_gray,
                        0,
                        0,
                        0
                    )
                    findViewById<NumberPicker>(R.id.wpPicker).setGone()
                    findViewById<EditText>(R.id.etKcalValue).setVisible()
                    findViewById<View>(R.id.viewSelectedBackground).setGone()
                    findViewById<TextView>(R.id.tvIndex).text =
                        getString(R.string.log_weight)
                }
            }
            else -> {
                with(activity) {
                    findViewById<EditText>(R.id.etKcalValue).requestFocus()
                    findViewById<EditText>(R.id.etKcalValue).requestFocusFromTouch()
                    findViewById<TextView>(R.id.btnLog).text =
                        getString(R.string.log)
                    // Picker and text field swap visibility, leaving the text field as the shown
                    // input.
                    findViewById<NumberPicker>(R.id.wpPicker).setGone()
                    findViewById<EditText>(R.id.etKcalValue).setVisible()
                    findViewById<View>(R.id.viewSelectedBackground).setGone()
                    findViewById<TextView>(R.id.tvIndex).text =
                        getString(R.string.log_weight)
                }
            }
        }
    }

}
