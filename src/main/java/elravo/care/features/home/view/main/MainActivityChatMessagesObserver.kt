/*
 * Reacts to a chat message list: a non-empty list triggers an unread-count lookup, while a null or
 * empty list resets the badge to zero.
 */
package elravo.care.features.home.view.main

/**
 * Observes chat messages and updates the chat badge.
 */
internal class MainActivityChatMessagesObserver(
    private val activity: MainActivity,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A non-null value that is not a List throws ClassCastException here.
        val msgList = value as List<*>?
        if (msgList != null) {
            if (msgList.isNotEmpty()) {
                MainActivity.getUnreadMessageCount(activity)
            } else {
                MainActivity.showChatBadge(activity, 0)
            }
        } else {
            MainActivity.showChatBadge(activity, 0)
        }
    }
}
