/*
 * Reloads messages without scrolling, once for each unhandled like event. The pair is only tested
 * for presence and never read.
 */
package elravo.care.features.chat.view.chat

import app.chat.messageutils.UiHelpers
import elravo.care.utils.Event

internal class MessageLikedObserver (private val fragment: ChatFragment): (Event<out Pair<*, *>>?) -> Unit{
    override fun invoke(event: Event<out Pair<*, *>>?) {
        UiHelpers.trackEvent("ChatFragment observeMessageLiked")
        event?.getContentIfNotHandled()?.let {
            fragment.observeMessagesFromDbWithoutScroll()
        }
    }
}
