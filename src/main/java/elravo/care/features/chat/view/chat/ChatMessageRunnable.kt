/*
 * A deferred step tied to one adapter position in the chat list. Kind 0 scrolls the list to that
 * position. Any other kind hides the keyboard and recolours the message holder at that position.
 */
package elravo.care.features.chat.view.chat

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.utils.hideKeyboardFrom
import elravo.care.utils.theming.applyBackgroundColor

class ChatMessageRunnable(
    private val fragment: ChatFragment,
    private val position: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Scroll the chat list to the given message
                val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rvChat)
                rv.scrollToPosition(position)
            }
            else -> {
                // Hide the keyboard and recolour the given message's holder
                val edt = fragment.requireView().findViewById<EditText>(R.id.edtChat)
                edt.hideKeyboardFrom(fragment.requireContext())
                val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rvChat)
                // findViewByPosition returns null when that row is not currently laid out, for
                // example when it is scrolled off screen, and the layout manager itself may be
                // null; in either case the keyboard is already hidden and only the recolouring is
                // skipped.
                val v = rv.layoutManager?.findViewByPosition(position) ?: return
                v.findViewById<View>(R.id.layMsgHolder).applyBackgroundColor(R.color.surface_highlight)
                // Both colours are applied within the same run, so the background left on the
                // holder afterwards is chat_message_background.
                v.findViewById<View>(R.id.layMsgHolder).applyBackgroundColor(R.color.chat_message_background)
            }
        }
    }
}
