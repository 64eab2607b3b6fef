/*
 * Maps an event to a badge action: non-null Boolean content starts chat observation, and a null
 * event or null content clears the badge.
 */
package elravo.care.features.home.view.main

import elravo.care.utils.Event

/**
 * Observes unread count updates and updates badge state.
 */
internal class MainActivityUnreadCountObserver(
    private val activity: MainActivity,
) : (Event<*>?) -> Unit {
    override fun invoke(value: Event<*>?) {
        if (value != null) {
            val msgList = value.getContentIfNotHandled() as Boolean?
            if (msgList != null) {
                // Both true and false land here, since only nullness is checked.
                MainActivity.observeChatMessages(activity)
            } else {
                MainActivity.showChatBadge(activity, 0)
            }
        } else {
            MainActivity.showChatBadge(activity, 0)
        }
    }
}
