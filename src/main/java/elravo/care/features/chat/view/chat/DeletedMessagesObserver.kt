/*
 * Reloads messages without scrolling, once for each deletion event.
 */
package elravo.care.features.chat.view.chat

import app.chat.messageutils.UiHelpers
import elravo.care.utils.Event

internal class DeletedMessagesObserver (private val fragment: ChatFragment): (Event<Boolean>?) -> Unit{
    override fun invoke(event: Event<Boolean>?) {
        // Tracking runs before the null check, so it is logged even for a null event.
        UiHelpers.trackEvent("ChatFragment observeDeletedMessages")
        event?.getContentIfNotHandled()?.let {
            fragment.observeMessagesFromDbWithoutScroll()
        }
    }
}
