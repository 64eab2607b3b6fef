package elravo.care.features.chat.view.chat

import android.widget.EditText
import android.widget.ImageView
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

class ChatTextWatcherCallback(private val fragment: ChatFragment) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        ElravoAnalytics().logDebugEvent(
            "ChatFragment edtChat addOnTextChangedListener: ${text.toString()} ",
        )
        
        // Attach icons change only while the keyboard is shown; otherwise their visibility is left
        // as it was.
        if (fragment.isKeyboardVisible()) {
            if (text.toString().isEmpty()) {
                fragment.requireView().findViewById<ImageView>(R.id.imvAttach).setVisible()
                fragment.requireView().findViewById<ImageView>(R.id.imvAttach_placeholder).setInvisible()
            } else {
                fragment.requireView().findViewById<ImageView>(R.id.imvAttach).setGone()
                fragment.requireView().findViewById<ImageView>(R.id.imvAttach_placeholder).setGone()
            }
        }

        // Input that starts with a space is replaced by its trimmed form (a space between words stays;
        // trimming any text holding a space re-entered this callback without end).
        if (text.startsWith(" ")) {
            fragment.requireView().findViewById<EditText>(R.id.edtChat).setText(text.trim())
        }

        // Enable send button when text is present
        if (text.trim().isEmpty()) {
            fragment.updateSendButton(isEnabled = false)
        } else {
            fragment.updateSendButton(isEnabled = true)
        }

        // Sent on every change, including one that clears the field.
        fragment.sendTypingReceipt()
    }
}
