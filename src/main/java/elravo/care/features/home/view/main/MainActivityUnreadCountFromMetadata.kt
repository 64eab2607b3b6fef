/*
 * Sets the chat badge from a one-shot Event: a null event does nothing, an unhandled one shows its
 * count, and an already-handled one resets the badge to 0.
 */
package elravo.care.features.home.view.main

import elravo.care.utils.Event

internal class MainActivityUnreadCountFromMetadata(private val activity: MainActivity) : (Event<Int>?) -> Unit {
    override fun invoke(event: Event<Int>?) {
        event?.let {
            it.contentIfNotHandled?.let { count ->
                activity.showChatBadge(count)
            } ?: activity.showChatBadge(0)
        }
    }
}
