/*
 * Hides the soft keyboard, through the chat fragment's edtChat field, whenever the view this
 * listener is attached to loses focus.
 */
package elravo.care.features.chat.view.chat

import android.view.View
import android.widget.EditText
import elravo.care.R
import elravo.care.utils.hideKeyboardFrom

class ChatEditFocusListener(val fragment: ChatFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.requireView().findViewById<EditText>(R.id.edtChat).hideKeyboardFrom(fragment.requireActivity())
        }
    }
}
