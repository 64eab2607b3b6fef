/*
 * Hides the soft keyboard when a view loses focus, choosing the host activity by type: 0 means
 * DPIROTAHALERActivity, any other value means EditDPIROTAHALERActivity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler

import android.view.View
import android.widget.EditText
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.hideKeyboardFrom

class EditTextFocusListener(
    val activity: BaseActivity<*>, val type: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if the activity is not of the class that type
                // selects.
                val binding = (activity as DPIROTAHALERActivity)
                // Only losing focus acts, and the keyboard is hidden through etName whatever view
                // v was.
                if (!hasFocus) {
                    // Hide the keyboard
                    binding.findViewById<EditText>(R.id.etName).hideKeyboardFrom(activity)
                }
            }

            else -> {
                val binding = (activity as EditDPIROTAHALERActivity)
                if (!hasFocus) {
                    // Hide the keyboard
                    binding.findViewById<EditText>(R.id.etName).hideKeyboardFrom(activity)
                }
            }
        }
    }
}
