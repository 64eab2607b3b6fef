/*
 * Hides the soft keyboard when the name field loses focus, on either EditOintmentActivity or
 * OintmentActivity. Gaining focus does nothing, and both branches run the same hiding step once
 * the activity is cast.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.ointment

import android.view.View
import android.widget.EditText
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.hideKeyboardFrom

class NameFocusListener(private val activity: BaseActivity<*>, private val type: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Type 0 expects an EditOintmentActivity and any other value an OintmentActivity; if the
        // activity does not match its type, the cast fails on the first focus change.
        when (type) {
            0 -> {
                val act = activity as EditOintmentActivity
                if (!hasFocus) {
                    act.findViewById<EditText>(R.id.etName).hideKeyboardFrom(act)
                }
            }
            else -> {
                val act = activity as OintmentActivity
                if (!hasFocus) {
                    act.findViewById<EditText>(R.id.etName).hideKeyboardFrom(act)
                }
            }
        }
    }
}
