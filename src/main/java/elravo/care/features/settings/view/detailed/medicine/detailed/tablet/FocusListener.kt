/*
 * Hides the soft keyboard from the etName field whenever a watched view loses focus, whichever
 * view that is. Mode picks the activity class: 0 means EditTabletActivity, and any other value
 * means TabletActivity. The mode must match the activity actually passed, because the unchecked as
 * cast throws otherwise.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.tablet

import android.view.View
import android.widget.EditText
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.hideKeyboardFrom

class FocusListener(val activity: BaseActivity<*>, val mode: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {

        when (mode) {
            0 -> {

                with(activity as EditTabletActivity) {
                    if (!hasFocus) {
                        findViewById<EditText>(R.id.etName).hideKeyboardFrom(this)
                    }
                }

            }

            else -> {

                with(activity as TabletActivity) {
                    if (!hasFocus) {
                        findViewById<EditText>(R.id.etName).hideKeyboardFrom(this)
                    }
                }
            }
        }
    }
}
