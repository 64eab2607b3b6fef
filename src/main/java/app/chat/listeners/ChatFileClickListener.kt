/*
 * Forwards a tapped chat message's attachment to a download listener. On each tap onClick reads
 * attachmentType, attachmentLink and trackId from the held message. Only when all three are
 * non-null and a listener is set does it pass them to onFileDownloaded. Every value of kind, 0
 * through 6 and any other, runs the same check and the same call, so the choice of kind does not
 * change the outcome.
 */
package app.chat.listeners

import android.view.View
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.SingleFileDownloadListener

/**
 * Passes the attachment details of a chat message to the download listener on click.
 */
class ChatFileClickListener(
    val message: MessageItem,
    val listener: SingleFileDownloadListener?,
    val kind: Int,
) : View.OnClickListener {

    /**
     * The three values are read from message when the tap happens, not when this listener is
     * built, so a tap always sends what the message holds at that moment.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> message.run {
            // If any of the three is null the tap is dropped with no call and no error. Example:
            // attachmentType and trackId set but attachmentLink null does nothing.
            if (
                attachmentType != null &&
                attachmentLink != null &&
                trackId != null
            ) {
                // The checked values are read again with !!, so a property that returned null on
                // this second read would throw NullPointerException instead of passing null on. A
                // null listener skips the call even after the check has passed.
                listener?.onFileDownloaded(
                    attachmentType!!,
                    attachmentLink!!,
                    trackId!!
                )
            }
        }
            1 -> message.run {
                if (
                    attachmentType != null &&
                    attachmentLink != null &&
                    trackId != null
                ) {
                    listener?.onFileDownloaded(
                        attachmentType!!,
                        attachmentLink!!,
                        trackId!!
                    )
                }
            }
            2 -> message.run {
                if (
                    attachmentType != null &&
                    attachmentLink != null &&
                    trackId != null
                ) {
                    listener?.onFileDownloaded(
                        attachmentType!!,
                        attachmentLink!!,
                        trackId!!
                    )
                }
            }
            3 -> message.run {
                if (
                    attachmentType != null &&
                    attachmentLink != null &&
                    trackId != null
                ) {
                    listener?.onFileDownloaded(
                        attachmentType!!,
                        attachmentLink!!,
                        trackId!!
                    )
                }
            }
            4 -> message.run {
                if (
                    attachmentType != null &&
                    attachmentLink != null &&
                    trackId != null
                ) {
                    listener?.onFileDownloaded(
                        attachmentType!!,
                        attachmentLink!!,
                        trackId!!
                    )
                }
            }
            5 -> message.run {
                if (
                    attachmentType != null &&
                    attachmentLink != null &&
                    trackId != null
                ) {
                    listener?.onFileDownloaded(
                        attachmentType!!,
                        attachmentLink!!,
                        trackId!!
                    )
                }
            }
            6 -> message.run {
                if (
                    attachmentType != null &&
                    attachmentLink != null &&
                    trackId != null
                ) {
                    listener?.onFileDownloaded(
                        attachmentType!!,
                        attachmentLink!!,
                        trackId!!
                    )
                }
            }
            else -> message.run {
                if (
                    attachmentType != null &&
                    attachmentLink != null &&
                    trackId != null
                ) {
                    // The else branch covers every kind outside 0 to 6, including negative values,
                    // with the same behaviour as the numbered branches.
                    listener?.onFileDownloaded(
                        attachmentType!!,
                        attachmentLink!!,
                        trackId!!
                    )
                }
            }
        }
    }
}
