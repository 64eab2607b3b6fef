/*
 * Hides the keyboard when the name field loses focus, on either of two nebulizer screens. The mode
 * value picks which activity type the listener expects and reads the etName field from.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer

import android.view.View
import android.widget.EditText

import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.hideKeyboardFrom

// Hides the keyboard once the name field loses focus
class NameFocusListener(val activity: BaseActivity<*>, val mode: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Mode 0 casts the activity to EditNebulizerActivity and any other value casts it to
        // NebulizerActivity, so passing the other activity type throws ClassCastException on the
        // first focus change.
        when(mode) {
            0 -> {
                val editActivity = activity as EditNebulizerActivity
                if (!hasFocus) {
                    val text = editActivity.findViewById<EditText>(R.id.etName)
                    text.hideKeyboardFrom(editActivity)
                }
            }
            else -> {
                val nebulizerActivity = activity as NebulizerActivity
                if (!hasFocus) {
                    val text = nebulizerActivity.findViewById<EditText>(R.id.etName)
                    text.hideKeyboardFrom(nebulizerActivity)
                }
            }
        }
    }
}
