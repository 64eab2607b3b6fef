/*
 * Hides the soft keyboard, using the activity's etName field, whenever a view using this listener
 * loses focus; gaining focus does nothing.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.insulin

import android.view.View
import android.widget.EditText
import elravo.care.R
import elravo.care.utils.hideKeyboardFrom

class InsulinFocusListener(private val activity: InsulinActivity) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val name = activity.findViewById<EditText>(R.id.etName)
            name.hideKeyboardFrom(activity)
        }
    }
}
