/*
 * Hides the soft keyboard from the etName field whenever the watched view loses focus. With
 * openMode 0 the field is looked up in a CapsuleActivity, and with any other mode in an
 * EditCapsuleActivity. The activity passed in must be of the type that matches the mode, or the
 * cast throws ClassCastException. Gaining focus does nothing in either mode.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.capsule

import android.view.View
import android.widget.EditText

import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.hideKeyboardFrom

class ActivityFocusListener(
    private val activity: BaseActivity<*>,
    private val openMode: Int
) :
    View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, isFocused: Boolean) {
        when (openMode) {
            0 -> {
                val capsuleActivity = activity as CapsuleActivity
                if (!isFocused) {
                    capsuleActivity.findViewById<EditText>(R.id.etName).hideKeyboardFrom(capsuleActivity)
                }
            }
            else -> {
                val editActivity = activity as EditCapsuleActivity
                if (!isFocused) {
                    editActivity.findViewById<EditText>(R.id.etName).hideKeyboardFrom(editActivity)
                }
            }
        }
    }
}
