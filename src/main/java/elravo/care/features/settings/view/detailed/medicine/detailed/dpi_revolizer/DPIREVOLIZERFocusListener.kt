/*
 * Hides the soft keyboard when the watched view loses focus, calling hideKeyboardFrom on the
 * activity's etName field. The index picks the activity type the listener requires: 0 needs a
 * DPIREVOLIZERActivity and any other value an EditDPIREVOLIZERActivity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer

import android.view.View
import android.widget.EditText

import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.hideKeyboardFrom

class DPIREVOLIZERFocusListener(
    private val activity: BaseActivity<*>,
    private val i: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (i) {
            0 -> {
                // The cast runs before the focus check, so a wrong activity type throws on focus
                // gain as well as loss.
                activity as DPIREVOLIZERActivity
                if (!hasFocus) {
                    // etName is looked up instead of using the view argument, so the same field is
                    // used whichever view lost focus.
                    val etName = activity.findViewById<EditText>(R.id.etName)
                    etName.hideKeyboardFrom(activity)
                }
            }
            else -> {
                activity as EditDPIREVOLIZERActivity
                if (!hasFocus) {
                    val etName = activity.findViewById<EditText>(R.id.etName)
                    etName.hideKeyboardFrom(activity)
                }
            }
        }
    }
}
