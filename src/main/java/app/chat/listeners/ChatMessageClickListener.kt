/*
 * Sends the reply reference of a tapped chat message to a ScrollToPosListener. On each tap onClick
 * reads replyTrackId from the held message at that moment. Every kind, 0 through 7 and any other,
 * makes the same call.
 */
package app.chat.listeners

import android.view.View
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.ScrollToPosListener

/**
 * Click listener for chat message bubbles.
 * Invokes listener.onScrollToPosition(message.replyTrackId ?: "") if listener != null.
 */
class ChatMessageClickListener(
    val listener: ScrollToPosListener?,
    val message: MessageItem,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> message.run {
                // A message with no replyTrackId still triggers a call, with an empty string, so
                // the receiver must accept that value. Only a null listener suppresses the call.
                listener?.onScrollToPosition(replyTrackId ?: "")
            }
            1 -> message.run {
                listener?.onScrollToPosition(replyTrackId ?: "")
            }
            2 -> message.run {
                listener?.onScrollToPosition(replyTrackId ?: "")
            }
            3 -> message.run {
                listener?.onScrollToPosition(replyTrackId ?: "")
            }
            4 -> message.run {
                listener?.onScrollToPosition(replyTrackId ?: "")
            }
            5 -> message.run {
                listener?.onScrollToPosition(replyTrackId ?: "")
            }
            6 -> message.run {
                listener?.onScrollToPosition(replyTrackId ?: "")
            }
            7 -> message.run {
                listener?.onScrollToPosition(replyTrackId ?: "")
            }
            else -> message.run {
                listener?.onScrollToPosition(replyTrackId ?: "")
            }
        }
    }
}
