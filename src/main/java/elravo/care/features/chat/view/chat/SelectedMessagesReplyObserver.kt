/*
 * Opens the reply bar for a selection event, using the first selected message as the reply target
 * and passing the fragment's reply visibility as read after showReply.
 */
package elravo.care.features.chat.view.chat

import elravo.care.features.chat.data.MessageItem
import elravo.care.utils.Event

internal class SelectedMessagesReplyObserver(
    private val fragment: ChatFragment,
): Function1<Event<List<MessageItem>>?, Unit> {
    override fun invoke(event: Event<List<MessageItem>>?) {
        if (event == null) return
        val selected = event.getContentIfNotHandled()
        if (selected != null) {
            ChatFragment.showReply(fragment)
            // Expects at least one selected message; get(0) on an empty list throws.
            ChatFragment.setReplyStateFor(fragment, selected.get(0), ChatFragment.isReplyVisible(fragment))
        }
    }
}
