/*
 * Routes a tap on a chat attachment view to the right handler, choosing the branch by the integer
 * type fixed at construction. Each branch casts the untyped owner, payload and listeners to the
 * view holder and message types for that case, so a type that does not match the objects passed in
 * throws ClassCastException on the first click. The view holder's toggleSelection sees the tap
 * first, and the attachment listener is called only when that returns false. Null message fields
 * reach the listener as empty strings.
 */
package app.chat.listeners

import android.view.View
import androidx.lifecycle.MutableLiveData
import elravo.care.features.chat.data.AttachmentClickListener
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.view.chat.bindings.IncomingAudioViewHolder
import elravo.care.features.chat.view.chat.bindings.IncomingDeeplinkViewHolder
import elravo.care.features.chat.view.chat.bindings.IncomingImageViewHolder
import elravo.care.features.chat.view.chat.bindings.IncomingPdfViewHolder
import elravo.care.features.chat.view.chat.bindings.IncomingVideoViewHolder
import elravo.care.features.chat.view.chat.bindings.OutgoingAudioViewHolder
import elravo.care.features.chat.view.chat.bindings.OutgoingImageViewHolder
import elravo.care.features.chat.view.chat.bindings.OutgoingPdfViewHolder
import elravo.care.features.chat.view.chat.bindings.OutgoingVideoViewHolder

/**
 * Click listener for chat attachment views; any other [type] handles the splash route dialog.
 */
class AttachmentClickRouter(
    val owner: Any,
    val payload: Any,
    val selectionListener: Any?,
    val attachmentListener: Any?,
    val type: Int
) : View.OnClickListener {

    /**
     * The tap is checked against selection mode first: toggleSelection returning true means it was
     * taken as a select/deselect, and the attachment action is skipped. Types without a constant
     * fall to the empty else branch and do nothing.
     */
    override fun onClick(v: View) {
        when (type) {
            INCOMING_AUDIO -> {
                val vh = owner as IncomingAudioViewHolder
                val msg = payload as MessageItem
                // The nullable cast lets a null selection listener through to toggleSelection
                // instead of throwing; only a non-null object of another type fails here.
                val sl = selectionListener as ChatItemSelectedListener?
                val al = attachmentListener as AttachmentClickListener?
                if (!vh.toggleSelection(msg, sl)) {
                    // A null local path or track id is passed as an empty string, so the listener
                    // always gets non-null text. The holder itself is passed as well, and the safe
                    // call means nothing plays when no attachment listener was given.
                    al?.startAudioPlayback(msg.attachmentLocalPath ?: "", msg.trackId ?: "", vh)
                }
            }
            INCOMING_DEEPLINK -> {
                val vh = owner as IncomingDeeplinkViewHolder
                val msg = payload as MessageItem
                val sl = selectionListener as ChatItemSelectedListener?
                val al = attachmentListener as AttachmentClickListener?
                if (!vh.toggleSelection(msg, sl)) {
                    // A plain tap on a deeplink message calls onAttachmentLongClicked with the
                    // whole message, not with a path or kind label as the other branches do.
                    al?.onAttachmentLongClicked(msg)
                }
            }
            INCOMING_IMAGE -> {
                val vh = owner as IncomingImageViewHolder
                val msg = payload as MessageItem
                val sl = selectionListener as ChatItemSelectedListener?
                val al = attachmentListener as AttachmentClickListener?
                if (!vh.toggleSelection(msg, sl)) {
                    // Arguments go in this order: kind label, local path, body, track id. For
                    // example, an image message whose local path is still null sends "image", an
                    // empty path, and its body and track id, so the listener has to cope with the
                    // empty path.
                    al?.onMediaDownloadRequested(
                        "image",
                        msg.attachmentLocalPath ?: "",
                        msg.body ?: "",
                        msg.trackId ?: ""
                    )
                }
            }
            INCOMING_PDF -> {
                val vh = owner as IncomingPdfViewHolder
                val msg = payload as MessageItem
                val sl = selectionListener as ChatItemSelectedListener?
                val al = attachmentListener as AttachmentClickListener?
                if (!vh.toggleSelection(msg, sl)) {
                    al?.onMediaDownloadRequested(
                        "pdf",
                        msg.attachmentLocalPath ?: "",
                        msg.body ?: "",
                        msg.trackId ?: ""
                    )
                }
            }
            INCOMING_VIDEO -> {
                val vh = owner as IncomingVideoViewHolder
                val msg = payload as MessageItem
                val sl = selectionListener as ChatItemSelectedListener?
                val al = attachmentListener as AttachmentClickListener?
                if (!vh.toggleSelection(msg, sl)) {
                    al?.onMediaDownloadRequested(
                        "video",
                        msg.attachmentLocalPath ?: "",
                        msg.body ?: "",
                        msg.trackId ?: ""
                    )
                }
            }
            // The outgoing audio branch matches the incoming one except for the holder class cast
            // to, so the two must change together.
            OUTGOING_AUDIO -> {
                val vh = owner as OutgoingAudioViewHolder
                val msg = payload as MessageItem
                val sl = selectionListener as ChatItemSelectedListener?
                val al = attachmentListener as AttachmentClickListener?
                if (!vh.toggleSelection(msg, sl)) {
                    al?.startAudioPlayback(msg.attachmentLocalPath ?: "", msg.trackId ?: "", vh)
                }
            }
            // The outgoing image, pdf and video branches repeat the incoming ones with the same
            // kind labels; only the holder class differs.
            OUTGOING_IMAGE -> {
                val vh = owner as OutgoingImageViewHolder
                val msg = payload as MessageItem
                val sl = selectionListener as ChatItemSelectedListener?
                val al = attachmentListener as AttachmentClickListener?
                if (!vh.toggleSelection(msg, sl)) {
                    al?.onMediaDownloadRequested(
                        "image",
                        msg.attachmentLocalPath ?: "",
                        msg.body ?: "",
                        msg.trackId ?: ""
                    )
                }
            }
            OUTGOING_PDF -> {
                val vh = owner as OutgoingPdfViewHolder
                val msg = payload as MessageItem
                val sl = selectionListener as ChatItemSelectedListener?
                val al = attachmentListener as AttachmentClickListener?
                if (!vh.toggleSelection(msg, sl)) {
                    al?.onMediaDownloadRequested(
                        "pdf",
                        msg.attachmentLocalPath ?: "",
                        msg.body ?: "",
                        msg.trackId ?: ""
                    )
                }
            }
            OUTGOING_VIDEO -> {
                val vh = owner as OutgoingVideoViewHolder
                val msg = payload as MessageItem
                val sl = selectionListener as ChatItemSelectedListener?
                val al = attachmentListener as AttachmentClickListener?
                if (!vh.toggleSelection(msg, sl)) {
                    al?.onMediaDownloadRequested(
                        "video",
                        msg.attachmentLocalPath ?: "",
                        msg.body ?: "",
                        msg.trackId ?: ""
                    )
                }
            }
            else -> {
                // Types outside 0..8 belonged to the splash route dialog (Dialog, LiveData,
                // SplashActivity, RouteData). No caller builds this router with such a type:
                // SplashActivity wires its dialog buttons itself, and the former target
                // SplashActivity.handleRouteDialogClick exists nowhere, so such a click is ignored.
            }
        }
    }

    /**
     * These values must match what callers pass as type; renumbering one without its callers sends
     * taps to the wrong branch or into the empty else branch.
     */
    companion object {
        /** Values of [type]. */
        const val INCOMING_AUDIO: Int = 0
        const val INCOMING_DEEPLINK: Int = 1
        const val INCOMING_IMAGE: Int = 2
        const val INCOMING_PDF: Int = 3
        const val INCOMING_VIDEO: Int = 4
        const val OUTGOING_AUDIO: Int = 5
        const val OUTGOING_IMAGE: Int = 6
        const val OUTGOING_PDF: Int = 7
        const val OUTGOING_VIDEO: Int = 8
    }
}
