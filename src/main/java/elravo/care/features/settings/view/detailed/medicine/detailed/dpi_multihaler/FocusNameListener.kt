/*
 * Provides one focus listener for two multihaler screens: variant 0 means DPIMULTIHALERActivity
 * and any other value means EditDPIMULTIHALERActivity. The activity is cast to match, so a
 * mismatch throws ClassCastException.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler

import android.view.View
import android.widget.EditText
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.hideKeyboardFrom

/**
 * Hides the keyboard when the name field of a DPI multihaler screen loses focus.
 */
class FocusNameListener(
    private val activity: BaseActivity<*>,
    private val variant: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        view: View?,
        hasFocus: Boolean,
    ) {
        when (variant) {
            0 -> {
                (activity as DPIMULTIHALERActivity).let {
                    if (!hasFocus) {
                        // Looks up etName in the activity rather than using the view passed in, so
                        // it acts on that field whichever view lost focus.
                        it.findViewById<EditText>(R.id.etName).hideKeyboardFrom(it)
                    }
                }
            }
            else -> {
                (activity as EditDPIMULTIHALERActivity).let {
                    if (!hasFocus) {
                        it.findViewById<EditText>(R.id.etName).hideKeyboardFrom(it)
                    }
                }
            }
        }
    }
}
