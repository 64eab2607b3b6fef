/*
 * Reloads messages from the database without scrolling when an unhandled event arrives.
 */
package elravo.care.features.chat.view.chat

import elravo.care.analytics.ElravoAnalytics
import elravo.care.utils.Event

internal class DontScrollDownObserver (private val fragment: ChatFragment): (Event<Boolean>?) -> Unit{
    override fun invoke(event: Event<Boolean>?) {
        event?.let {
            // Logged for every non-null event, including handled ones, before its content is
            // checked.
            ElravoAnalytics().logDebugEvent("ChatFragment observeDontScrollDownLiveData")
            it.getContentIfNotHandled()?.let {
                fragment.observeMessagesFromDbWithoutScroll()
            }
        }
    }
}
