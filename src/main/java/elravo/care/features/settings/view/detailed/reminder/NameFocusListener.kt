/*
 * Hides the soft keyboard through the hideKeyboardFrom extension on the activity's etName field
 * when the watched view loses focus. Gaining focus does nothing.
 */
package elravo.care.features.settings.view.detailed.reminder

import android.view.View
import android.widget.EditText
import elravo.care.R
import elravo.care.utils.hideKeyboardFrom

class NameFocusListener(val activity: AddReminderActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val etName = activity.findViewById<EditText>(R.id.etName)
            etName.hideKeyboardFrom(activity)
        }
    }
}
