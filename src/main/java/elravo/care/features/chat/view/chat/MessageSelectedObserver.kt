/*
 * Updates the selection header when an unhandled selection event arrives. It uses the view model's
 * messageCountInRealm as the number selected, then reloads messages without scrolling.
 */
package elravo.care.features.chat.view.chat

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import elravo.care.R
import elravo.care.utils.Event
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

internal class MessageSelectedObserver (private val fragment: ChatFragment): (Event<Boolean>?) -> Unit{
    override fun invoke(event: Event<Boolean>?) {
        event?.getContentIfNotHandled()?.let {
            val messageCount = fragment.viewModel.messageCountInRealm
            // With zero selected, selection mode is switched off and the header text is left
            // unchanged.
            if (messageCount > 0) {
                fragment.changeMessagesSelected(true)
                // requireView throws if the fragment currently has no view.
                fragment.requireView()
                    .findViewById<TextView>(R.id.txvSelectedChat).text = "$messageCount selected"
                // Reply is offered only for a single selection: a count of 1 shows lay_reply, a
                // count of 3 hides it.
                if (messageCount > 1) {
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.lay_reply).setGone()
                } else {
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.lay_reply).setVisible()
                }
            } else {
                fragment.changeMessagesSelected(false)
            }
            fragment.observeMessagesFromDbWithoutScroll()
        }
    }
}
