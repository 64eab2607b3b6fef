/*
 * Forwards an outgoing attachment's upload details to a listener when its view is clicked. Each
 * click reads attachmentType, attachmentLocalPath and trackId from message again, and calls
 * onFileUploaded with them in that order only when none of the three is null. Nothing happens when
 * listener is null. viewType is stored, but every branch runs the same steps, so it never alters
 * the result.
 */
package app.chat.listeners

import android.view.View
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.SingleFileUploadListener

/**
 * Click handler of the outgoing attachment view holders; hands the attachment of
 * [message] to [listener] for upload once all of its details are known.
 */
class FileUploadClickListener(
    val message: MessageItem,
    val listener: SingleFileUploadListener?,
    val viewType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (viewType) {
            0 -> {
                // OutgoingAudioViewHolder
                val attachmentType = message.attachmentType
                val attachmentLocalPath = message.attachmentLocalPath
                val trackId = message.trackId
                // The values are copied into local vals so the compiler can smart-cast them to
                // non-null for the call. If any one is null, for example a message that has a type
                // and a path but no trackId, the click does nothing.
                if (attachmentType != null
                    && attachmentLocalPath != null
                    && trackId != null
                ) {
                    listener?.onFileUploaded(
                        attachmentType,
                        attachmentLocalPath,
                        trackId
                    )
                }
            }
            // Branch 1 repeats branch 0 word for word. A change to the checks or to the call has
            // to be made in all four branches to keep every viewType alike.
            1 -> {
                // OutgoingImageViewHolder
                val attachmentType = message.attachmentType
                val attachmentLocalPath = message.attachmentLocalPath
                val trackId = message.trackId
                if (attachmentType != null
                    && attachmentLocalPath != null
                    && trackId != null
                ) {
                    listener?.onFileUploaded(
                        attachmentType,
                        attachmentLocalPath,
                        trackId
                    )
                }
            }
            2 -> {
                // OutgoingPdfViewHolder
                val attachmentType = message.attachmentType
                val attachmentLocalPath = message.attachmentLocalPath
                val trackId = message.trackId
                if (attachmentType != null
                    && attachmentLocalPath != null
                    && trackId != null
                ) {
                    listener?.onFileUploaded(
                        attachmentType,
                        attachmentLocalPath,
                        trackId
                    )
                }
            }
            else -> {
                // OutgoingVideoViewHolder
                val attachmentType = message.attachmentType
                // The else branch is reached for any viewType other than 0, 1 or 2, such as 3 or
                // -1, and runs the same null checks and call as the numbered branches.
                val attachmentLocalPath = message.attachmentLocalPath
                val trackId = message.trackId
                if (attachmentType != null
                    && attachmentLocalPath != null
                    && trackId != null
                ) {
                    listener?.onFileUploaded(
                        attachmentType,
                        attachmentLocalPath,
                        trackId
                    )
                }
            }
        }
    }
}
