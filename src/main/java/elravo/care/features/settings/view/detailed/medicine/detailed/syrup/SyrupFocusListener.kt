/*
 * Hides the soft keyboard when the watched view loses focus, always from the host activity's
 * etName field, whichever view it is; gaining focus does nothing.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.syrup

import android.view.View
import android.widget.EditText

import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.hideKeyboardFrom

class SyrupFocusListener(
  val activity: BaseActivity<*>,
  val mode: Int // 0 = EditSyrupActivity, otherwise SyrupActivity
) : View.OnFocusChangeListener {
  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    when (mode) {
      0 -> {
        // The cast runs even when focus is gained, and throws ClassCastException if mode does not
        // match the activity's actual class.
        val editActivity = activity as EditSyrupActivity
        if (!hasFocus) {
          val et =
            editActivity.findViewById<EditText>(R.id.etName)
          et.hideKeyboardFrom(editActivity)
        }
      }
      else -> {
        val syrupActivity = activity as SyrupActivity
        if (!hasFocus) {
          val et =
            syrupActivity.findViewById<EditText>(R.id.etName)
          et.hideKeyboardFrom(syrupActivity)
        }
      }
    }
  }
}
