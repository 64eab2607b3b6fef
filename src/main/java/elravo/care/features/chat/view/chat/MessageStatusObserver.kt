/*
 * Chooses how to refresh the message list from a status string.
 */
package elravo.care.features.chat.view.chat

import elravo.care.analytics.ElravoAnalytics

internal class MessageStatusObserver (private val fragment: ChatFragment): (String?) -> Unit{
    override fun invoke(status: String?) {
        ElravoAnalytics().logDebugEvent("ChatFragment observeMessageStatus, status: $status")
        when {
            // A null or empty status triggers no reload.
            status.isNullOrEmpty() -> {
                // do nothing
            }

            // Download statuses refresh in place without scrolling. Any other non-empty status
            // reloads with scrolling.
            status in setOf("Downloading", "Downloaded") -> {
                fragment.observeMessagesFromDbWithoutScroll()
            }

            else -> fragment.observeMessagesFromDb()
        }
    }
}
