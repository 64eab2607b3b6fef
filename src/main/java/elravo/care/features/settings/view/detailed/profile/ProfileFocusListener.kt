/*
 * Hides the soft keyboard when a profile text field loses focus. Kind 0 uses etName as the anchor
 * and any other kind uses etEmail.
 */
package elravo.care.features.settings.view.detailed.profile

import android.view.View
import android.widget.EditText
import elravo.care.R
import elravo.care.utils.hideKeyboardFrom

class ProfileFocusListener(
    val activity: EditProfileActivity,
    val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View,
        hasFocus: Boolean,
    ) {
        when (kind) {
            0 ->
                with(activity) {
                    // Gaining focus does nothing, so the keyboard stays open while the user types.
                    if (!hasFocus) {
                        findViewById<EditText>(R.id.etName).hideKeyboardFrom(activity)
                    }
                }

            else ->
                with(activity) {
                    if (!hasFocus) {
                        findViewById<EditText>(R.id.etEmail).hideKeyboardFrom(activity)
                    }
                }
        }
    }
}
