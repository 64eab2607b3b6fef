/*
 * Reloads the message list from the database whenever an event arrives.
 */
package elravo.care.features.chat.view.chat

import app.chat.messageutils.UiHelpers
import elravo.care.utils.Event

internal class DbLiveDataObserver (private val fragment: ChatFragment): (Event<*>?) -> Unit{
    override fun invoke(event: Event<*>?) {
        // Content is not consumed, so any non-null event, even one already handled, reloads again.
        event?.let {
            UiHelpers.trackEvent("ChatFragment observeDbLiveData")
            fragment.observeMessagesFromDb()
        }
    }
}
