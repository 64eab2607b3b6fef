/*
 * Scrolls the chat to the bottom once for each event that still holds content; the Boolean value
 * is ignored, so false scrolls too.
 */
package elravo.care.features.chat.view.chat

import elravo.care.utils.Event

internal class ScrollToBottomObserver(
    private val fragment: ChatFragment,
): Function1<Event<Boolean>?, Unit> {
    override fun invoke(event: Event<Boolean>?) {
        if (event == null) return
        val status = event.getContentIfNotHandled()
        if (status != null) {
            ChatFragment.scrollToBottom(fragment)
        }
    }
}
