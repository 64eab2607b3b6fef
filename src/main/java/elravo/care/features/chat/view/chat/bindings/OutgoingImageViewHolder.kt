/*
 * Binds one outgoing image message into a chat list row: body text, date header, status line,
 * failed marker, like icon, reply preview, the image itself and the upload and download controls.
 * bindMessage is the single entry point, and every call rewrites the row's visibility and
 * listeners from the message's fields. It first checks whether the attachment's local file exists
 * on disk, and that result decides, through the companion helper applyTransferState, which
 * transfer buttons stay visible. Upload state is resolved before download state because the
 * download branch reads the imvUpload visibility the upload branch left behind. Click listeners
 * for the transfer buttons are attached last, once visibility is settled.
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
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.chat.listeners.AttachmentClickRouter
import app.chat.listeners.ChatFileClickListener
import app.chat.listeners.ChatMessageClickListener
import app.chat.listeners.FileUploadClickListener
import app.chat.listeners.MessageLongClickListener
import app.chat.listeners.TransferCancelClickListener
import app.chat.messageutils.UiHelpers
import elravo.care.R
import elravo.care.features.chat.data.AttachmentClickListener
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.data.DownloadStatus
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.MessageLikeListener
import elravo.care.features.chat.data.ScrollToPosListener
import elravo.care.features.chat.data.SingleFileDownloadListener
import elravo.care.features.chat.data.SingleFileUploadListener
import elravo.care.features.chat.data.TransferTaskCancelListener
import elravo.care.features.chat.data.UploadStatus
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
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

/**
 * Row holder for an outgoing image message; every view it touches is looked up once in the
 * constructor and reused on each bind.
 */
class OutgoingImageViewHolder(
    itemView: View
) : BaseChatViewHolder(itemView) {

    /**
     * Each view is resolved by id at construction; these are non-null properties, so an id missing
     * from the inflated layout makes construction fail instead of failing later in bindMessage.
     */
    private val txvOutgoingMessage: TextView = itemView.findViewById(R.id.txvOutgoingMessage)
    private val constraintLayMsg: ConstraintLayout = itemView.findViewById(R.id.constraintLayMsg)
    private val txvStatus: TextView = itemView.findViewById(R.id.txvStatus)
    private val txvDate: TextView = itemView.findViewById(R.id.txvDate)
    private val imvFailedText: ImageView = itemView.findViewById(R.id.imvFailedText)
    private val bottomSpace: Space = itemView.findViewById(R.id.bottomSpace)
    /**
     * Date header container, shown only when bindMessage gets showDate true.
     */
    private val layHeader: ConstraintLayout = itemView.findViewById(R.id.layHeader3)
    private val layMessageHolder: ConstraintLayout = itemView.findViewById(R.id.layMessageHolder)
    private val imvSelectChat: ImageView = itemView.findViewById(R.id.imvSelectChat)
    private val imvLike: ImageView = itemView.findViewById(R.id.imvLike)
    private val replyContainer: ConstraintLayout = itemView.findViewById(R.id.replyContainer)
    private val replySenderName: TextView = itemView.findViewById(R.id.replySenderName)
    private val txvReplyMsg: TextView = itemView.findViewById(R.id.txvReplyMsg)
    private val imvOutgoingImage: ImageView = itemView.findViewById(R.id.imvOutgoingImage)
    private val imvReplyThumb: ImageView = itemView.findViewById(R.id.imvReplyThumb)
    private val layReplyImageVideo: CardView = itemView.findViewById(R.id.layReplyImageVideo)
    private val imvVideoThumb: ImageView = itemView.findViewById(R.id.imvVideoThumb)
    private val cardImage: CardView = itemView.findViewById(R.id.cardImage)
    /**
     * Upload progress views; the upload branch of bindMessage shows them only for UPLOADING or
     * PENDING and hides them in every other case.
     */
    private val uploadProgressContainer: ConstraintLayout = itemView.findViewById(R.id.uploadProgressContainer)
    private val progressUpload: ProgressBar = itemView.findViewById(R.id.progressUpload)
    /**
     * Download progress views, handled the same way by the download branch for DOWNLOADING or
     * PENDING.
     */
    private val downloadProgressContainer: ConstraintLayout = itemView.findViewById(R.id.downloadProgressContainer)
    private val progressDownload: ProgressBar = itemView.findViewById(R.id.progressDownload)
    private val imvDownload: ImageView = itemView.findViewById(R.id.imvDownload)
    private val imvUpload: ImageView = itemView.findViewById(R.id.imvUpload)
    private val imvDownloadPause: ImageView = itemView.findViewById(R.id.imvDownloadPause)
    private val imvUploadPause: ImageView = itemView.findViewById(R.id.imvUploadPause)

    /**
     * Takes no arguments, so the one-argument call inside resolves to the imported top-level
     * clearImage, not to this method.
     */
    fun clearImage() {
        clearImage(imvOutgoingImage)
    }

    /**
     * Entry point for binding a message. isRead is only read when showSeenStatus is true, and must
     * not be null then. The listener parameters are nullable; a null listener is either skipped or
     * handed to the listener objects unchanged.
     */
    fun bindMessage(
        isReplyVisible: Boolean,
        showStatus: Boolean,
        showDate: Boolean,
        showSeenStatus: Boolean,
        isRead: Boolean?,
        isGrouped: Boolean,
        message: MessageItem,
        selectedItemId: ChatItemSelectedListener?,
        messageLikeListener: MessageLikeListener?,
        imageClickListener: AttachmentClickListener?,
        scrollToPosListener: ScrollToPosListener?,
        singleFileDownloadListener: SingleFileDownloadListener?,
        taskCancelListener: TransferTaskCancelListener?,
        singleFileUploadListener: SingleFileUploadListener?,
        isAnyMessageSelected: List<MessageItem>
    ) {
        // Starts false; it stays false when attachmentLocalPath is null, and otherwise holds
        // whether that path exists at bind time.
        val hasLocalFile = Ref.BooleanRef()
        val localPath = message.attachmentLocalPath
        if (localPath != null) {
            // Disk check on every bind, so a file deleted after an earlier bind now counts as
            // missing.
            hasLocalFile.element = File(localPath).exists()
        }

        // body
        if (!message.body.isNullOrEmpty()) {
            setVisible(txvOutgoingMessage)
            txvOutgoingMessage.text = message.body
            // Turns web addresses, emails and phone numbers in the body into clickable spans.
            Linkify.addLinks(txvOutgoingMessage, Linkify.ALL)
        } else {
            setGone(txvOutgoingMessage)
        }

        // bubble backgrounds
        replyContainer.setBackgroundResource(R.drawable.reply_msg_coner_outgoing)
        // Backgrounds are set on every bind, so a recycled row cannot keep another message's
        // bubble.
        constraintLayMsg.setBackgroundResource(R.drawable.outgoing_message_corners_more_round)

        // header date
        if (showDate) {
            setVisible(layHeader)
            // The header shows the message's localTimeStamp formatted relative to now.
            txvDate.text = formatRelativeDate(
                timestamp = message.localTimeStamp,
                context = itemView.context
            )
        } else {
            setGone(layHeader)
        }

        // status
        if (showStatus) {
            setVisible(txvStatus)
            val context = itemView.context
            // txvStatus is filled by UiHelpers.bindMessageText, and bottomSpace is shown with it.
            UiHelpers.bindMessageText(context, "itemView.context", message, context, txvStatus)
            setVisible(bottomSpace)
        } else {
            setGone(txvStatus)
            setGone(bottomSpace)
        }

        // Runs after the status block and can override it: txvStatus is shown whenever
        // showSeenStatus is true, even if showStatus was false. Example: showStatus true,
        // showSeenStatus true, isRead false leaves txvStatus visible and bottomSpace gone.
        if (showSeenStatus) {
            setVisible(txvStatus)
            setVisible(bottomSpace)

            // Throws if isRead is null while showSeenStatus is true.
            if (isRead!!) {
                val context = itemView.context
                UiHelpers.bindMessageText(context, "itemView.context", message, context, txvStatus)
                setVisible(bottomSpace)
            } else {
                val context = itemView.context
                UiHelpers.bindMessageText(context, "itemView.context", message, context, txvStatus)
                setGone(bottomSpace)
            }
        } else {
            // Hides only when the first block did not show the status, so a status shown by
            // showStatus is kept.
            if (!showStatus) {
                setGone(txvStatus)
                setGone(bottomSpace)
            }
        }

        // Exact string match; null or any other value hides the failed marker.
        if (message.isSent == "failed") {
            setVisible(imvFailedText)
        } else {
            setGone(imvFailedText)
        }

        // image load
        val size = imvOutgoingImage.context?.let { computeMediaCellSize(it, message) }

        // Height comes from the computed cell size, rounded (172.6 becomes 173), and throws if
        // that height is null; width is always 230 scaled by screen density.
        size?.let { cellSize ->
            imvOutgoingImage.layoutParams.height = cellSize.height!!.roundToInt()
            imvOutgoingImage.layoutParams.width = imvOutgoingImage.context
                ?.scaleByDensity(230)!!
            imvOutgoingImage.requestLayout()

        }

        // Clips the image to the view's outline, so its corners follow the background shape.
        imvOutgoingImage.clipToOutline = true

        // The same path is passed as both imagePath and thumbnailUrl; a message without a local
        // file passes "" and loads from attachmentLink.
        imvOutgoingImage.loadLocalImage(
            path = message.attachmentLocalPath ?: "",
            remoteUrl = message.attachmentLocalPath ?: "",
            onLoadFailed = {
            },
            onLoadSuccess = {
            },
            thumbUrl = message.attachmentLink
        )


        // Taps on the image go through AttachmentClickRouter with this holder, the message, the
        // selection listener and the image listener.
        imvOutgoingImage.setOnClickListener(
            AttachmentClickRouter(this, message, selectedItemId, imageClickListener, 6)
        )

        // Long-press is handled on both the image and the message holder, so either one starts the
        // same long-click handling.
        imvOutgoingImage.setOnLongClickListener(
            MessageLongClickListener(message, selectedItemId, 13)
        )

        layMessageHolder.setOnLongClickListener(
            MessageLongClickListener(message, selectedItemId, 14)
        )

        // The like icon shows only when isUserLiked is non-null and UiHelpers.unwrapBoolean
        // returns true for the message; null counts as not liked.
        if (message.isUserLiked != null) {
            if (UiHelpers.unwrapBoolean(message)) {
                setVisible(imvLike)
            } else {
                setGone(imvLike)
            }
        } else {
            setGone(imvLike)
        }

        // DoubleClickListener splits taps into double and single clicks: a double click toggles
        // the like, and a single click toggles selection.
        layMessageHolder.setOnClickListener(
            object : DoubleClickListener() {
                override fun onDoubleClick() {

                    // Sends the new like state: true when the message is currently not liked or
                    // its like flag is null, false when it is liked. Nothing happens if no like
                    // listener was passed.
                    if (messageLikeListener != null) {
                        messageLikeListener.onMessageLikeChanged(
                            message.messageId,
                            message.isUserLiked == null || !UiHelpers.unwrapBoolean(message)
                        )
                    }
                }

                override fun onSingleClick() {
                    // Single clicks do something only while the chat is in selection mode;
                    // otherwise they are ignored.
                    if (ChatFragment.hasSelectedItems()) {
                        val isSelected = message.isMessageSelected
                        // A null selection flag leaves the message unchanged. Otherwise the
                        // selection is flipped: the shared count goes down on deselect and up on
                        // select, and the listener receives the trackId, with "" when it is null.
                        if (isSelected != null) {
                            if (isSelected) {
                                ChatFragment.updateSelectedCount(false)
                                if (selectedItemId != null) {
                                    selectedItemId.onChatItemSelected(
                                        message.trackId ?: "",
                                        false
                                    )
                                }
                            } else {
                                ChatFragment.updateSelectedCount(true)
                                if (selectedItemId != null) {
                                    selectedItemId.onChatItemSelected(message.trackId ?: "", true)
                                }
                            }
                        }
                    }
                }

            }
        )

        handleReplyUI(isReplyVisible, message)

        // A tap on the reply preview is routed to ChatMessageClickListener with the scroll
        // listener and the message.
        replyContainer.setOnClickListener(
            ChatMessageClickListener(scrollToPosListener, message, 5)
        )

        // Upload state is decided first; the download branch below depends on the imvUpload
        // visibility set here.
        when {
            !message.uploadStatus.isNullOrEmpty() -> {
                // Invisible rather than gone, so the pause button keeps its space; only UPLOADING
                // and PENDING show it again.
                setInvisible(imvUploadPause)

                // Case-sensitive match on the enum name; an unknown string gives null, which is
                // handled like ERROR.
                val uploadStatus = UploadStatus.values().find {
                    it.name == message.uploadStatus
                }

                when (uploadStatus) {
                    // Both outcomes hide the progress and show imvUpload; with a local file the
                    // helper first hides both buttons, so imvDownload is hidden too.
                    UploadStatus.ERROR, null -> {
                        applyTransferState(
                            hasLocalFile,
                            binding = this,
                            onTrue = { if (uploadProgressContainer.isVisible) setGone(uploadProgressContainer); setVisible(imvUpload) },
                            onFalse = {
                                if (uploadProgressContainer.isVisible) setGone(uploadProgressContainer)
                                setVisible(imvUpload)
                            }
                        )
                    }

                    // An active upload shows the progress bar and pause button and hides both
                    // transfer buttons, whether or not a local file exists.
                    UploadStatus.UPLOADING, UploadStatus.PENDING -> {
                        if (uploadProgressContainer.isGone) setVisible(uploadProgressContainer)
                        if (progressUpload.isGone) setVisible(progressUpload)
                        // uploadPercent is written to the ProgressBar as it is.
                        progressUpload.progress = message.uploadPercent
                        setVisible(imvUploadPause)
                        setGone(imvDownload)
                        setGone(imvUpload)
                    }

                    // Like ERROR, except that with a local file no button is shown; without
                    // one, imvUpload is shown.
                    UploadStatus.UPLOADED -> {
                        applyTransferState(
                            hasLocalFile,
                            binding = this,
                            onTrue = { if (uploadProgressContainer.isVisible) setGone(uploadProgressContainer) },
                            onFalse = {
                                if (uploadProgressContainer.isVisible) setGone(uploadProgressContainer)
                                setVisible(imvUpload)
                            }
                        )
                    }

                    // Cancelled uploads always show the retry upload button, even when the local
                    // file exists.
                    UploadStatus.CANCELLED -> {
                        if (uploadProgressContainer.visibility == View.VISIBLE) setGone(
                            uploadProgressContainer
                        )
                        setVisible(imvUpload)
                    }
                }
            }

            else -> {
                // No button is shown here. Both buttons are hidden, with or without a local
                // file.
                applyTransferState(
                    hasLocalFile,
                    binding = this,
                    onTrue = { if (uploadProgressContainer.isVisible) setGone(uploadProgressContainer) },
                    onFalse = { if (uploadProgressContainer.isVisible) setGone(uploadProgressContainer); setGone(imvDownload); setGone(imvUpload) }
                )
            }
        }

        when {
            // Same name lookup as for uploads; unknown names fall into the ERROR branch.
            !message.downloadStatus.isNullOrEmpty() -> {
                val downloadStatus =
                    DownloadStatus.values().find { it.name == message.downloadStatus }
                when (downloadStatus) {
                    // With a local file, no download button is shown; without one, imvDownload is
                    // shown.
                    DownloadStatus.ERROR, null -> {
                        applyTransferState(
                            hasLocalFile,
                            binding = this,
                            onTrue = { if (downloadProgressContainer.isVisible) setGone(downloadProgressContainer) },
                            onFalse = {
                                if (downloadProgressContainer.isVisible) setGone(
                                    downloadProgressContainer
                                )
                                setVisible(imvDownload)
                            }
                        )
                    }

                    // Unlike an active upload, an active download only hides imvDownload, so
                    // imvUpload keeps whatever the upload branch set.
                    DownloadStatus.DOWNLOADING, DownloadStatus.PENDING -> {
                        if (downloadProgressContainer.isGone) setVisible(downloadProgressContainer)
                        if (progressDownload.isGone) setVisible(progressDownload)
                        // downloadPercent is written to the ProgressBar as it is.
                        progressDownload.progress = message.downloadPercent
                        setGone(imvDownload)

                    }

                    // Same result as ERROR.
                    DownloadStatus.DOWNLOADED -> {
                        applyTransferState(
                            hasLocalFile,
                            binding = this,
                            onTrue = { if (downloadProgressContainer.isVisible) setGone(downloadProgressContainer) },
                            onFalse = {
                                if (downloadProgressContainer.isVisible) setGone(
                                    downloadProgressContainer
                                )
                                setVisible(imvDownload)
                            }
                        )
                    }

                    // Cancelled downloads always show the download button.
                    DownloadStatus.CANCELLED -> {
                        if (downloadProgressContainer.visibility == View.VISIBLE) setGone(
                            downloadProgressContainer
                        )
                        setVisible(imvDownload)
                    }
                }
            }

            else -> {
                // Captured before the helper hides both buttons, so onTrue can restore the upload
                // button. Example: uploadStatus ERROR with a local file shows imvUpload, then an
                // empty downloadStatus hides it and onTrue shows it again.
                val uploadVisible = imvUpload.visibility == View.VISIBLE
                applyTransferState(
                    hasLocalFile,
                    binding = this,
                    onTrue = { if (downloadProgressContainer.isVisible) setGone(downloadProgressContainer); if (uploadVisible) setVisible(imvUpload) },
                    onFalse = { if (downloadProgressContainer.isVisible) setGone(downloadProgressContainer) }
                )
            }
        }


        // The transfer listeners below are only attached to buttons or progress containers that
        // ended up visible after both status branches.
        if (imvDownload.visibility == View.VISIBLE) {
            this.imvDownload.setOnClickListener(
                ChatFileClickListener(message, singleFileDownloadListener, 5)
            )
        }

        if (imvUpload.visibility == View.VISIBLE) {
            this.imvUpload.setOnClickListener(
                FileUploadClickListener(message, singleFileUploadListener, 1)
            )
        }


        if (downloadProgressContainer.visibility == View.VISIBLE) {
            imvDownloadPause.setOnClickListener(
                TransferCancelClickListener(taskCancelListener, message, 6)
            )
        }

        // The upload pause button gets its cancel listener only while the upload progress is
        // visible, which happens for UPLOADING or PENDING.
        if (uploadProgressContainer.visibility == View.VISIBLE) {
            imvUploadPause.setOnClickListener(
                TransferCancelClickListener(taskCancelListener, message, 7)
            )
        }

    }

    companion object {

        const val INITIAL_INDEX = 0

        // With a local file both transfer buttons are hidden before running onTrue.
        private fun applyTransferState(
            hasLocalFile: Ref.BooleanRef,
            binding: OutgoingImageViewHolder,
            onTrue: () -> Unit,
            onFalse: () -> Unit
        ) {
            // With a local file both transfer buttons are hidden and onTrue may show one again;
            // without one, only onFalse runs, and it alone decides the buttons.
            if (hasLocalFile.element) {
                with(binding) {
                    setGone(imvDownload); setGone(imvUpload); onTrue()
                }
            } else onFalse()

        }

    }
}
