/*
 * Binds one incoming chat message that carries an image into a list row. It shows an optional
 * linkified text body, a date header, status text with a bottom spacer, an image of fixed width
 * and computed height, a like marker, a reply preview, tap and double-tap handling for selection
 * and likes, and the download state. bindMessage does all of this in one pass, and each call
 * resets the visibility of every part it touches, so it has to run again whenever the item
 * changes. For the download area, the item's downloadStatus string and whether the local file
 * exists decide between the progress bar, the download button and the loaded image;
 * updateDownloadState handles the settled cases. clearIncomingImage lets callers wipe the image
 * outside a bind.
 */
package elravo.care.features.chat.view.chat.bindings

import java.io.File
import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import chatui.MessageBindingHelpers
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.chat.listeners.AttachmentClickRouter
import app.chat.listeners.ChatFileClickListener
import app.chat.listeners.ChatMessageClickListener
import app.chat.listeners.MessageLongClickListener
import app.chat.listeners.TransferCancelClickListener
import elravo.care.R
import elravo.care.features.chat.data.AttachmentClickListener
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.data.DownloadStatus
import elravo.care.features.chat.data.MediaChatCellSize
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.MessageLikeListener
import elravo.care.features.chat.data.ScrollToPosListener
import elravo.care.features.chat.data.SingleFileDownloadListener
import elravo.care.features.chat.data.SingleFileUploadListener
import elravo.care.features.chat.data.TransferTaskCancelListener
import elravo.care.features.chat.utilities.clearImage
import elravo.care.features.chat.utilities.computeMediaCellSize
import elravo.care.features.chat.utilities.formatRelativeDate
import elravo.care.features.chat.utilities.loadLocalImage
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.utils.DoubleClickListener
import elravo.care.utils.isGone
import elravo.care.utils.isVisible
import elravo.care.utils.scaleByDensity
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * Every child view is looked up once, when the holder is built, so the inflated layout must
 * contain all of these ids. The two explicit `as` casts throw if their view is missing or has
 * another type.
 */
class IncomingImageViewHolder(view: View) : BaseChatViewHolder(view) {
    private val txvIncomingMessage: TextView =
        view.findViewById(R.id.txvIncomingMessage)
    private val constraintLayMsg: ConstraintLayout =
        view.findViewById(R.id.constraintLayMsg)
    private val txvStatus: TextView =
        view.findViewById(R.id.txvStatus)
    private val txvDate: TextView =
        view.findViewById(R.id.txvDate)
    private val bottomSpace: Space =
        view.findViewById(R.id.bottomSpace)
    private val layHeader: ConstraintLayout =
        view.findViewById(R.id.layHeader)
    private val layMessageHolder: ConstraintLayout =
        view.findViewById(R.id.layMessageHolder)

    private val imvSelectChat: ImageView =
        view.findViewById(R.id.imvSelectChat)
    private val imvLike: ImageView =
        view.findViewById(R.id.imvLike)

    private val replyContainer = view.findViewById(R.id.replyContainer) as ConstraintLayout
    private val replySenderName: TextView =
        view.findViewById(R.id.replySenderName)
    private val txvReplyMsg: TextView =
        view.findViewById(R.id.txvReplyMsg)

    private val imvIncomingImage = view.findViewById(R.id.imvIncomingImage) as ImageView
    private val imvReplyThumb: ImageView =
        view.findViewById(R.id.imvReplyThumb)
    private val layReplyImageVideo: CardView =
        view.findViewById(R.id.layReplyImageVideo)
    private val imvVideoThumb: ImageView =
        view.findViewById(R.id.imvVideoThumb)
    private val cardImage: CardView =
        view.findViewById(R.id.cardImage)
    private val imvDownload: ImageView =
        view.findViewById(R.id.imvDownload)
    private val progressContainer: ConstraintLayout =
        view.findViewById(R.id.progressContainer)
    private val progressDownload: ProgressBar =
        view.findViewById(R.id.progressDownload)
    private val imvDownloadPause: ImageView =
        view.findViewById(R.id.imvDownloadPause)

    companion object {
        const val DEFAULT_FLAG3 = 0
    }

    // Hides the download button when the file is already on disk, otherwise clears the image and offers the download.
    private fun updateDownloadState(
        isFileExist: Ref.BooleanRef,
        function: () -> Unit,
        function1: () -> Unit
    ) {
        // isFileExist stays false when the item has no attachmentLocalPath, so such a message
        // always takes the else branch and shows the download button. Each callback runs after the
        // button's visibility has been changed.
        if (isFileExist.element) {
            imvDownload.setGone()
            function()
        } else {
            clearImage(imvIncomingImage)
            imvDownload.setVisible()
            function1()
        }
    }

    /**
     * showBottomSpace may be null only when isLastMessage is false, because the last-message
     * branch unwraps it with `!!`.
     */
    fun bindMessage(
        isSelectionEnabled: Boolean,
        showStatus: Boolean,
        showDate: Boolean,
        isLastMessage: Boolean,
        showBottomSpace: Boolean?,
        isGroupChat: Boolean,
        item: MessageItem,
        itemSelectedListener: ChatItemSelectedListener?,
        likeListener: MessageLikeListener?,
        attachmentClickListener: AttachmentClickListener?,
        scrollToPosListener: ScrollToPosListener?,
        downloadListener: SingleFileDownloadListener?,
        transferTaskCancelListener: TransferTaskCancelListener?,
        singleFileUploadListener: SingleFileUploadListener?,
        isAnyMessageSelected: List<*>
    ) {
        val hasBody = !item.body.isNullOrEmpty()
        // A mutable holder so the result can be handed to updateDownloadState. The disk check runs
        // once per bind, so a file that appears later is only noticed on the next bind.
        val isFileExist = Ref.BooleanRef()
        item.attachmentLocalPath?.let { isFileExist.element = File(it).exists() }

        if (hasBody) {
            txvIncomingMessage.setVisible()
            txvIncomingMessage.text = item.body
            // This must come after the text is set, because Linkify scans the text already in the
            // TextView and turns matches into clickable spans.
            Linkify.addLinks(txvIncomingMessage, Linkify.ALL)
        } else {
            txvIncomingMessage.setGone()
        }

        // The backgrounds are reapplied on every bind, so a row reused from another message always
        // gets the incoming styling.
        replyContainer.setBackgroundResource(R.drawable.bg_incoming_reply_container)
        constraintLayMsg.setBackgroundResource(R.drawable.bg_incoming_message_reply)

        if (showDate) {
            layHeader.setVisible()
            txvDate.text = formatRelativeDate(item.localTimeStamp, itemView.context)
        } else {
            layHeader.setGone()
        }

        // The last-message block below can override this result. For example, showStatus = true
        // with isLastMessage = false shows both the status and the spacer, while both false hides
        // both.
        if (showStatus) {
            txvStatus.setVisible()
            val context = itemView.context
            MessageBindingHelpers.bindStatusText(context, "itemView.context", item, context, txvStatus)
            bottomSpace.setVisible()
        } else {
            txvStatus.setGone()
            bottomSpace.setGone()
        }

        // For the last message the status is always shown, even when showStatus is false. Only the
        // spacer depends on showBottomSpace: showStatus = false, isLastMessage = true and
        // showBottomSpace = false give visible status text and a hidden spacer.
        if (isLastMessage) {
            txvStatus.setVisible()
            bottomSpace.setVisible()
            if (showBottomSpace!!) {
                val context = itemView.context
                MessageBindingHelpers.bindStatusText(context, "itemView.context", item, context, txvStatus)
                bottomSpace.setVisible()
            } else {
                val context = itemView.context
                MessageBindingHelpers.bindStatusText(context, "itemView.context", item, context, txvStatus)
                bottomSpace.setGone()
            }
        } else if (!showStatus) {
            txvStatus.setGone()
            bottomSpace.setGone()
        }

        //Setting Width-Height
        val size: MediaChatCellSize? = imvIncomingImage.context?.let { context ->
            computeMediaCellSize(context, item)
        }
        // The width is always 230 scaled by density, and only the height follows the computed cell
        // size, rounded to the nearest pixel (187.6 becomes 188). If the size is null, the layout
        // params keep whatever an earlier bind left. If size.height is null, `!!` throws.
        if (size != null) {
            imvIncomingImage.layoutParams.height = size.height!!.roundToInt()
            imvIncomingImage.layoutParams.width = imvIncomingImage.context?.scaleByDensity(230)!!
            imvIncomingImage.requestLayout()
        }

        // This clips the image to its view outline, so the picture follows the outline of the
        // view's background instead of drawing square corners over it.
        imvIncomingImage.clipToOutline = true

        // The image is loaded only when attachmentLocalPath is set. It is loaded before
        // the download switch below, which may clear it again when the local file does not exist.
        item.attachmentLocalPath?.let { localPath ->
            imvIncomingImage.loadLocalImage(
                localPath,
                localPath,
                {},
                {},
                item.attachmentLink
            )
        }

        // The tap and long-tap handlers are replaced on every bind, so each one always refers to
        // the item currently bound.
        imvIncomingImage.setOnClickListener(
            AttachmentClickRouter(this, item, itemSelectedListener, attachmentClickListener, 2)
        )
        imvIncomingImage.setOnLongClickListener(MessageLongClickListener(item, itemSelectedListener, 2))
        layMessageHolder.setOnLongClickListener(MessageLongClickListener(item, itemSelectedListener, 3))

        // The like marker shows only when isUserLiked is set and MessageBindingHelpers.isLiked
        // reports true. An unknown like state hides it.
        if (item.isUserLiked != null) {
            if (MessageBindingHelpers.isLiked(item)) {
                imvLike.setVisible()
            } else imvLike.setGone()
        } else imvLike.setGone()

        // A single tap only toggles selection while ChatFragment reports selected items. A message
        // whose isMessageSelected is null is never toggled. The count is updated before the
        // listener is told, and a missing trackId is sent as an empty string.
        layMessageHolder.setOnClickListener(object : DoubleClickListener() {
            override fun onSingleClick() {
                if (ChatFragment.hasSelectedItems()) {
                    val isSelected = item.isMessageSelected
                    if (isSelected != null) {
                        if (isSelected) {
                            ChatFragment.updateSelectedCount(false)
                            itemSelectedListener?.onChatItemSelected(item.trackId ?: "", false)
                        } else {
                            ChatFragment.updateSelectedCount(true)
                            itemSelectedListener?.onChatItemSelected(item.trackId ?: "", true)
                        }
                    }
                }
            }

            // The requested new state is true when the like state is unknown or not liked, and
            // false when currently liked, so a double tap toggles the like.
            override fun onDoubleClick() {
                likeListener?.onMessageLikeChanged(
                    item.messageId,
                    item.isUserLiked == null || !MessageBindingHelpers.isLiked(item)
                )
            }
        })

        // The item's selection flag, which may be null, goes to the base holder on every bind, so
        // a reused row drops the previous message's selection look.
        setChatSelected(item.isMessageSelected)

        replyContainer.setOnClickListener(ChatMessageClickListener(scrollToPosListener, item, 1))

        // The status string must match an enum constant name exactly, including case.
        // "DOWNLOADING" matches, while "downloading" leaves status null and is handled like a
        // settled state. A null or empty string also falls through to updateDownloadState.
        val progressState = item.downloadStatus
        if (progressState != null) {
            if (progressState.length > 0) {
                var status: DownloadStatus? = null
                for (maskStatus in DownloadStatus.values()) {
                    if (maskStatus.name == progressState) {
                        status = maskStatus
                        break
                    }
                }
                when (status) {
                    null -> {
                        updateDownloadState(isFileExist,
                            {
                                if (progressContainer.isVisible) {
                                    progressContainer.setGone()
                                }
                            },
                            {
                                if (progressContainer.isVisible) {
                                    progressContainer.setGone()
                                }
                            }
                        )
                    }
                    // An active or queued transfer shows the progress bar at item.downloadPercent
                    // and hides the download button. It ignores whether the file exists and leaves
                    // the image as loaded above.
                    DownloadStatus.DOWNLOADING,
                    DownloadStatus.PENDING -> {
                        if (progressContainer.isGone) {
                            progressContainer.setVisible()
                        }
                        if (progressDownload.isGone) {
                            progressDownload.setVisible()
                        }
                        progressDownload.progress = item.downloadPercent
                        imvDownload.setGone()
                    }
                    // Even a finished download is checked against the disk. If the file has since
                    // been removed, the image is cleared and the download button comes back.
                    DownloadStatus.DOWNLOADED -> {
                        updateDownloadState(isFileExist,
                            {
                                if (progressContainer.isVisible) {
                                    progressContainer.setGone()
                                }
                            },
                            {
                                if (progressContainer.isVisible) {
                                    progressContainer.setGone()
                                }
                            }
                        )
                    }
                    DownloadStatus.ERROR -> {
                        updateDownloadState(isFileExist,
                            {
                                if (progressContainer.isVisible) {
                                    progressContainer.setGone()
                                }
                            },
                            {
                                if (progressContainer.isVisible) {
                                    progressContainer.setGone()
                                }
                            }
                        )
                    }
                    // A cancelled transfer shows the download button without checking the disk or
                    // clearing the image loaded above.
                    DownloadStatus.CANCELLED -> {
                        if (progressContainer.visibility == View.VISIBLE) {
                            progressContainer.setGone()
                        }
                        imvDownload.setVisible()
                    }
                    else -> {}
                }
            } else {
                updateDownloadState(isFileExist,
                    {
                        if (progressContainer.isVisible) {
                            progressContainer.setGone()
                        }
                    },
                    {
                        if (progressContainer.isVisible) {
                            progressContainer.setGone()
                        }
                    }
                )
            }
        } else {
            updateDownloadState(isFileExist,
                {
                    if (progressContainer.isVisible) {
                        progressContainer.setGone()
                    }
                },
                {
                    if (progressContainer.isVisible) {
                        progressContainer.setGone()
                    }
                }
            )
        }

        // This listener is set on every bind, whether or not the button is currently visible.
        imvDownload.setOnClickListener(ChatFileClickListener(item, downloadListener, 1))

        // The container is visible at this point after the DOWNLOADING or PENDING branch. It can
        // also still be visible from an earlier bind when the status matches none of the branches.
        // Only then does the pause button get a cancel listener for this item.
        if (progressContainer.visibility == View.VISIBLE) {
            imvDownloadPause.setOnClickListener(
                TransferCancelClickListener(transferTaskCancelListener, item, 1)
            )
        }
    }

    /**
     * This clears the image through the same helper the download logic uses when the local file is
     * missing.
     */
    fun clearIncomingImage() {
        clearImage(imvIncomingImage)
    }
}
