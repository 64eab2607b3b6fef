/*
 * Hides the soft keyboard when a view loses focus, using the hosting activity's etName field. Id 0
 * expects a DPIActivity and any other id an EditDPIActivity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi

import android.view.View
import android.widget.EditText
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.hideKeyboardFrom

class DPIFocusKeyboardListener(val current: BaseActivity<*>, val id: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (id) {
            0 -> {
                // The cast throws ClassCastException if the id does not match the activity type
                // passed in.
                val activity = current as DPIActivity
                if (!hasFocus) {
                    // The keyboard is hidden through etName found on the activity, not through the
                    // view v whose focus changed.
                    val view = activity.findViewById<EditText>(R.id.etName)
                    view.hideKeyboardFrom(activity)
                }
            }

            else -> {
                val editDpi = current as EditDPIActivity
                if (!hasFocus) {
                    val view = editDpi.findViewById<EditText>(R.id.etName)
                    view.hideKeyboardFrom(editDpi)
                }
            }
        }
    }


}
