/*
 * Hides the soft keyboard when the etName field on one of two nasal spray screens loses focus. The
 * kind passed in decides which activity type the host is cast to, and gaining focus does nothing.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray

import android.view.View
import android.widget.EditText
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.hideKeyboardFrom

class NameFieldFocusListener(
    private val activity: BaseActivity<*>,
    private val kind: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Kind 0 expects EditNasalSprayActivity and any other value expects NasalSprayActivity, so
        // a host of the wrong type fails the cast.
        when (kind) {
            0 -> {
                val edit = activity as EditNasalSprayActivity
                if (!hasFocus) (edit.findViewById<EditText>(R.id.etName)).hideKeyboardFrom(edit)
            }
            else -> {
                val add = activity as NasalSprayActivity
                if (!hasFocus) (add.findViewById<EditText>(R.id.etName)).hideKeyboardFrom(add)
            }
        }
    }
}
