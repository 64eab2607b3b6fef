package elravo.care.features.chat.view.chat

import elravo.care.features.chat.utilities.SwipeControllerActions

/**
 * Chat UI listeners
 * Implements swipe controller actions to reply to a message when swiped.
 */
class MessageSwipeActions internal constructor(
    private val fragment: ChatFragment,
): SwipeControllerActions {

    override fun onItemSwiped(index: Int) {
        ChatFragment.showReply(fragment)
        // Selection is cleared before the swiped item becomes the reply target, so a swipe replies
        // to one message only.
        ChatFragment.resetSelectedMessages(fragment)
        val message = fragment.adapter.getMessageItem(index)
        // Unlike the selection path, this marks the reply as visible.
        ChatFragment.setReplyStateFor(fragment, message, true)
    }
}
