/*
 * Hides the soft keyboard from the etName field whenever the listened view loses focus. The
 * activity is cast to BAIActivity when mode is 0 and to EditBAIActivity otherwise, so mode and
 * activity must match.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bai

import android.view.View
import android.widget.EditText
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.hideKeyboardFrom

/**
 * Hides keyboard when the name field loses focus in the BAI/Edit flows.
 * mode == 0 => BAIActivity, mode != 0 => EditBAIActivity
 */
class BAIFocusListener(
    private val activity: BaseActivity<*>,
    private val mode: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // A mode that does not match the activity's real class throws ClassCastException on the
        // first focus change, gained or lost.
        if (mode == 0) {
            // BAIActivity
            (activity as BAIActivity).apply {
                if (!hasFocus) {
                    val editText = findViewById<EditText>(R.id.etName)
                    editText.hideKeyboardFrom(this)
                }
            }
        } else {
            // EditBAIActivity
            (activity as EditBAIActivity).apply {
                if (!hasFocus) {
                    val editText = findViewById<EditText>(R.id.etName)
                    editText.hideKeyboardFrom(this)
                }
            }
        }
    }
}
