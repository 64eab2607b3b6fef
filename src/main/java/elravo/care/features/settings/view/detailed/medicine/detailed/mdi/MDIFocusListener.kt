/*
 * Hides the soft keyboard from the etName field of the owning activity whenever a watched view
 * loses focus; gaining focus does nothing.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.mdi

import android.view.View
import android.widget.EditText
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.hideKeyboardFrom

// type 0 is used from EditMDIActivity, any other value from MDIActivity
class MDIFocusListener(
    private val activity: BaseActivity<*>,
    private
    val type: Int
) :
    View.OnFocusChangeListener {
    /**
     * Both branches act the same and differ only in the cast, which throws if the activity does
     * not match type; the keyboard is hidden from etName, not from the view v that lost focus.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (type) {
            0 -> {
                val instance = activity as EditMDIActivity
                if (!hasFocus) {
                    instance.apply {
                        findViewById<EditText>(R.id.etName).hideKeyboardFrom(activity)
                    }
                }
            }
            else -> {
                val instance = activity as MDIActivity
                if (!hasFocus) {
                    instance.apply {
                        findViewById<EditText>(R.id.etName).hideKeyboardFrom(activity)
                    }
                }
            }
        }
    }
}
