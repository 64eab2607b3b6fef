/*
 * Binds one outgoing PDF chat message to a recycled row's views. bindMessage first sets the bubble
 * drawables, header, status text, failure and like icons, and the click handlers. It then walks
 * the upload status and afterwards the download status, which decides whether the PDF thumbnail,
 * progress bars and upload or download icons show. A local flag, set when the item has a non-empty
 * local attachment path, picks the finished or unfinished layout in each branch through
 * runIfFlagSet. Transfer and cancel listeners are attached last, and only to views those branches
 * left visible.
 */
package elravo.care.features.chat.view.chat.bindings

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.listeners.AttachmentClickRouter
import app.chat.messageutils.UiHelpers
import app.chat.listeners.ChatFileClickListener
import app.chat.listeners.ChatMessageClickListener
import app.chat.listeners.FileUploadClickListener
import app.chat.listeners.MessageLongClickListener
import app.chat.listeners.TransferCancelClickListener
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
import elravo.care.features.chat.utilities.formatRelativeDate
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.utils.DoubleClickListener
import elravo.care.utils.isGone
import elravo.care.utils.isVisible
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * One row holder whose views are looked up once and reused on every rebind, so bindMessage sets
 * each view's visibility, background and listener explicitly instead of assuming a freshly
 * inflated layout.
 */
class OutgoingPdfViewHolder(
    view: View,
) : BaseChatViewHolder(view) {
    /**
     * Each lookup runs at construction. If the inflated layout lacks one of these ids,
     * findViewById returns null, and assigning that to a non-null property throws, so the layout
     * must define every id listed.
     */
    private val txvOutgoingMessage: TextView = view.findViewById(R.id.txvOutgoingMessage)
    private val txvPdfTitle: TextView = view.findViewById(R.id.txvPdfTitle)
    private val layPdf: ConstraintLayout = view.findViewById(R.id.layPdf)
    private val imvPdfThumb: ImageView = view.findViewById(R.id.imvPdfThumb)
    private val constraintLayMsg: ConstraintLayout = view.findViewById(R.id.constraintLayMsg)
    private val txvStatus: TextView = view.findViewById(R.id.txvStatus)
    private val txvDate: TextView = view.findViewById(R.id.txvDate)
    private val imvFailedText: ImageView = view.findViewById(R.id.imvFailedText)
    private val bottomSpace: Space = view.findViewById(R.id.bottomSpace)
    private val layHeader: ConstraintLayout = view.findViewById(R.id.layHeader)
    private val layMessageHolder: ConstraintLayout = view.findViewById(R.id.layMessageHolder)
    private val imvSelectChat: ImageView = view.findViewById(R.id.imvSelectChat)
    private val imvLike: ImageView = view.findViewById(R.id.imvLike)
    private val replyContainer: ConstraintLayout = view.findViewById(R.id.replyContainer)
    private val replySenderName: TextView = view.findViewById(R.id.replySenderName)
    private val txvReplyMsg: TextView = view.findViewById(R.id.txvReplyMsg)
    private val imvReplyThumb: ImageView = view.findViewById(R.id.imvReplyThumb)
    private val layReplyImageVideo: CardView = view.findViewById(R.id.layReplyImageVideo)
    private val imvVideoThumb: ImageView = view.findViewById(R.id.imvVideoThumb)
    private val layPdfDetailsContainer: ConstraintLayout = view.findViewById(R.id.layPdfDetailsContainer)
    private val uploadProgressContainer: ConstraintLayout = view.findViewById(R.id.uploadProgressContainer)
    private val progressUpload: ProgressBar = view.findViewById(R.id.progressUpload)
    private val downloadProgressContainer: ConstraintLayout = view.findViewById(R.id.downloadProgressContainer)
    private val progressDownload: ProgressBar = view.findViewById(R.id.progressDownload)
    private val imvDownload: ImageView = view.findViewById(R.id.imvDownload)
    private val imvUpload: ImageView = view.findViewById(R.id.imvUpload)
    private val imvDownloadPause: ImageView = view.findViewById(R.id.imvDownloadPause)
    private val imvUploadPause: ImageView = view.findViewById(R.id.imvUploadPause)

    /**
     * Runs on every bind, and later blocks override visibility set by earlier ones. isRead must be
     * non-null whenever showReceipt is true. The listener parameters may be null; the like and
     * selection callbacks below then do nothing.
     */
    fun bindMessage(
        isLandscape: Boolean,
        showText: Boolean,
        showHeader: Boolean,
        showReceipt: Boolean,
        isRead: Boolean?,
        isMultiSelectModeOn: Boolean,
        item: MessageItem,
        chatItemSelectedListener: ChatItemSelectedListener?,
        likeItemListener: MessageLikeListener?,
        chatItemListener: AttachmentClickListener?,
        replyScrollToPosListener: ScrollToPosListener?,
        singleFileDownloadListener: SingleFileDownloadListener?,
        downloadTaskCancelListener: TransferTaskCancelListener?,
        singleFileUploadListener: SingleFileUploadListener?,
        messageList: List<*>,
    ) {
        // True only when attachmentLocalPath is non-null and non-empty, so a null or empty path
        // leaves it false. It chooses the isTrue or isFalse block of every runIfFlagSet call in
        // the upload and download sections.
        var isIntermediaryState = false
        item.attachmentLocalPath?.let {
            isIntermediaryState = it.isNotEmpty()
        }
        txvPdfTitle.text = item.body
        // Multi-select takes precedence over showReceipt for the bubble drawable.
        if (isMultiSelectModeOn) {
            constraintLayMsg.setBackgroundResource(R.drawable.send_bubble_selected)
            replyContainer.setBackgroundResource(R.drawable.reply_outgoing_selected)
        } else if (showReceipt) {
            constraintLayMsg.setBackgroundResource(R.drawable.send_bubble)
            replyContainer.setBackgroundResource(R.drawable.reply_outgoing)
        } else {
            // Without receipts the bubble uses the no-status variant, while the reply box keeps
            // the same drawable as in the receipt case.
            constraintLayMsg.setBackgroundResource(R.drawable.send_bubble_no_status)
            replyContainer.setBackgroundResource(R.drawable.reply_outgoing)
        }

        if (showHeader) {
            layHeader.setVisible()
            // The date is only written when the header shows, so a hidden header keeps whatever
            // text an earlier bind left in txvDate.
            txvDate.text = formatRelativeDate(item.localTimeStamp, itemView.context)
        } else {
            layHeader.setGone()
        }

        // Show status text depending on the showText flag
        if (showText) {
            txvStatus.setVisible()
            UiHelpers.bindMessageText(itemView.context, "itemView.context", item, itemView.context, txvStatus)
            bottomSpace.setVisible()
        } else {
            txvStatus.setGone()
            bottomSpace.setGone()
        }

        // Runs after the showText block and overrides it: with showReceipt the status text is
        // shown whatever showText was. Trace: showText true, showReceipt true and isRead false
        // ends with txvStatus visible and bottomSpace gone.
        if (showReceipt) {
            txvStatus.setVisible()
            bottomSpace.setVisible()
            // The !! throws when isRead is null, so callers must supply it whenever showReceipt is
            // true. Both branches bind the same text and differ only in bottomSpace.
            if (isRead!!) {
                UiHelpers.bindMessageText(itemView.context, "itemView.context", item, itemView.context, txvStatus)
                bottomSpace.setVisible()
            } else {
                UiHelpers.bindMessageText(itemView.context, "itemView.context", item, itemView.context, txvStatus)
                bottomSpace.setGone()
            }
        } else if (!showText) {
            txvStatus.setGone()
            bottomSpace.setGone()
        }

        // Show the failed icon only if sending the message failed
        if (item.isSent == "failed") {
            imvFailedText.setVisible()
        } else {
            imvFailedText.setGone()
        }

        // Long press on the bubble goes to MessageLongClickListener together with the selection
        // listener; the PDF area gets its own long-press handler further down.
        layMessageHolder.setOnLongClickListener(
            MessageLongClickListener(item, chatItemSelectedListener, 15),
        )

        // Like icon visibility depends on the message's like status
        if (item.isUserLiked != null) {
            // When isUserLiked is null, unwrapBoolean is never called and the icon stays hidden;
            // otherwise its result alone decides.
            if (UiHelpers.unwrapBoolean(item)) {
                imvLike.setVisible()
            } else {
                imvLike.setGone()
            }
        } else {
            imvLike.setGone()
        }

        // The bubble uses a single listener for two gestures: a double click toggles the like and
        // a single click toggles selection, each through a DoubleClickListener callback.
        layMessageHolder.setOnClickListener(
            object : DoubleClickListener() {
                override fun onDoubleClick() {
                    // Asks for the opposite of the current state. A null isUserLiked asks for
                    // true, and an unwrapBoolean result of true asks for false. This handler does
                    // not touch imvLike; the icon only changes when the row is bound again.
                    likeItemListener?.onMessageLikeChanged(
                        item.messageId,
                        item.isUserLiked == null || !UiHelpers.unwrapBoolean(item),
                    )
                }

                override fun onSingleClick() {
                    // Single clicks do nothing unless ChatFragment.hasSelectedItems reports that
                    // some message is already selected.
                    if (ChatFragment.hasSelectedItems()) {
                        // A selected item calls updateSelectedCount(false) and reports false, and
                        // an unselected one calls updateSelectedCount(true) and reports true. A
                        // null isMessageSelected changes nothing, and a null trackId is reported
                        // as an empty string.
                        when (item.isMessageSelected) {
                            true -> {
                                ChatFragment.updateSelectedCount(false)
                                chatItemSelectedListener?.onChatItemSelected(
                                    item.trackId ?: "",
                                    false,
                                )
                            }

                            false -> {
                                ChatFragment.updateSelectedCount(true)
                                chatItemSelectedListener?.onChatItemSelected(
                                    item.trackId ?: "",
                                    true,
                                )
                            }

                            null -> {}
                        }
                    }
                }
            },
        )

        // Tapping the quoted reply box goes to ChatMessageClickListener with the scroll listener.
        // handleReplyUI then receives the orientation and the item.
        replyContainer.setOnClickListener(
            ChatMessageClickListener(replyScrollToPosListener, item, 6),
        )
        handleReplyUI(isLandscape, item)

        layPdf.setOnLongClickListener(
            MessageLongClickListener(item, chatItemSelectedListener, 16),
        )

        // Taps on the PDF area go through AttachmentClickRouter, which receives this holder along
        // with both the selection listener and the attachment listener.
        layPdf.setOnClickListener(
            AttachmentClickRouter(this, item, chatItemSelectedListener, chatItemListener, 7),
        )

        // Set only in the uploading or pending branch. The download block reads it so that its
        // finished, error and fallback branches do not bring back the thumbnail that the upload
        // progress hid, which is why the upload block must run first.
        var isThumbnailDownloaded = false
        // uploadStatus is matched exactly and case-sensitively against UploadStatus constant
        // names. A null or empty value takes the outermost fallback, a non-empty string that names
        // no constant takes the inner fallback, and any constant not listed hits else and changes
        // nothing.
        item.uploadStatus
            ?.takeIf { it.isNotEmpty() }
            ?.let { value ->
                val status = UploadStatus.values().firstOrNull { it.name == value }
                status?.run {
                    when (this) {
                        // While transferring, the progress container and bar are shown and the bar
                        // takes uploadPercent. The thumbnail and both transfer icons are hidden,
                        // and the details background is cleared.
                        UploadStatus.UPLOADING, UploadStatus.PENDING -> {
                            if (uploadProgressContainer.isGone) {
                                uploadProgressContainer.setVisible()
                            }
                            if (progressUpload.isGone) {
                                progressUpload.setVisible()
                            }

                            isThumbnailDownloaded = true
                            progressUpload.progress = item.uploadPercent
                            layPdfDetailsContainer.setBackgroundResource(DEFAULT_STATE)
                            if (imvPdfThumb.visibility == View.VISIBLE) {
                                imvPdfThumb.setGone()
                            }

                            imvDownload.setGone()
                            imvUpload.setGone()
                        }

                        // Finished upload. With a local path, the upload icon is hidden, the
                        // thumbnail shows on pdf_shape in landscape or pdf_shape_bottom_bg
                        // otherwise, and runIfFlagSet hides the download icon. Without a local
                        // path, the thumbnail is hidden, the background is cleared and the upload
                        // icon is shown.
                        UploadStatus.UPLOADED ->
                            isIntermediaryState.runIfFlagSet(
                                isTrue = {
                                    if (uploadProgressContainer.isVisible) uploadProgressContainer.setGone()
                                    imvUpload.setGone()
                                    if (imvPdfThumb.isGone) imvPdfThumb.setVisible()
                                    if (isLandscape) {
                                        layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape)
                                    } else {
                                        layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape_bottom_bg)
                                    }
                                },
                                isFalse = {
                                    if (uploadProgressContainer.isVisible) uploadProgressContainer.setGone()
                                    if (imvPdfThumb.isVisible) imvPdfThumb.setGone()
                                    layPdfDetailsContainer.setBackgroundResource(DEFAULT_STATE)
                                    imvUpload.setVisible()
                                },
                            )

                        // Handled like UPLOADED, except that the local-path branch leaves
                        // imvUpload's visibility as it was instead of hiding it.
                        UploadStatus.ERROR ->
                            isIntermediaryState.runIfFlagSet(
                                isTrue = {
                                    if (uploadProgressContainer.isVisible) uploadProgressContainer.setGone()
                                    if (imvPdfThumb.isGone) imvPdfThumb.setVisible()
                                    if (isLandscape) {
                                        layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape)
                                    } else {
                                        layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape_bottom_bg)
                                    }
                                },
                                isFalse = {
                                    if (uploadProgressContainer.isVisible) uploadProgressContainer.setGone()
                                    if (imvPdfThumb.isVisible) imvPdfThumb.setGone()
                                    layPdfDetailsContainer.setBackgroundResource(DEFAULT_STATE)
                                    imvUpload.setVisible()
                                },
                            )

                        else -> run {}
                    }
                } ?: run {
                    // Reached when uploadStatus names no UploadStatus constant, and behaves like
                    // ERROR. Example: "Uploaded" in the wrong case with no local path clears the
                    // background and shows the upload icon.
                    isIntermediaryState.runIfFlagSet(
                        isTrue = {
                            if (uploadProgressContainer.isVisible) uploadProgressContainer.setGone()
                            if (imvPdfThumb.isGone) imvPdfThumb.setVisible()
                            if (isLandscape) {
                                layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape)
                            } else {
                                layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape_bottom_bg)
                            }
                        },
                        isFalse = {
                            if (uploadProgressContainer.isVisible) uploadProgressContainer.setGone()
                            if (imvPdfThumb.isVisible) imvPdfThumb.setGone()
                            layPdfDetailsContainer.setBackgroundResource(DEFAULT_STATE)
                            imvUpload.setVisible()
                        },
                    )
                }
            } ?: run {
            // Reached when uploadStatus is null or empty. Unlike the unknown-name fallback, its
            // no-path branch does not show imvUpload, so the icon keeps whatever visibility it
            // had.
            isIntermediaryState.runIfFlagSet(
                isTrue = {
                    if (uploadProgressContainer.isVisible) uploadProgressContainer.setGone()
                    if (imvPdfThumb.isGone) imvPdfThumb.setVisible()
                    if (isLandscape) {
                        layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape)
                    } else {
                        layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape_bottom_bg)
                    }
                },
                isFalse = {
                    if (uploadProgressContainer.isVisible) uploadProgressContainer.setGone()
                    if (imvPdfThumb.isVisible) imvPdfThumb.setGone()
                    layPdfDetailsContainer.setBackgroundResource(DEFAULT_STATE)
                },
            )
        }

        // Download status is parsed the same way as upload status. Because this block runs second,
        // its changes win wherever both blocks touch the same view. Example: UPLOADED with a local
        // path shows the thumbnail, then DOWNLOADING hides it and clears the background.
        item.downloadStatus
            ?.takeIf { it.isNotEmpty() }
            ?.let { value ->
                val status = DownloadStatus.values().firstOrNull { it.name == value }
                status?.run {
                    when (this) {
                        // Mirrors the uploading branch for downloads, but leaves both transfer
                        // icons untouched and does not set isThumbnailDownloaded.
                        DownloadStatus.DOWNLOADING, DownloadStatus.PENDING -> {
                            if (downloadProgressContainer.isGone) {
                                downloadProgressContainer.setVisible()
                            }
                            if (progressDownload.isGone) {
                                progressDownload.setVisible()
                            }
                            progressDownload.progress = item.downloadPercent
                            layPdfDetailsContainer.setBackgroundResource(DEFAULT_STATE)
                            if (imvPdfThumb.visibility == View.VISIBLE) {
                                imvPdfThumb.setGone()
                            }
                        }

                        DownloadStatus.DOWNLOADED ->
                            isIntermediaryState.runIfFlagSet(
                                isTrue = {
                                    if (!isThumbnailDownloaded && imvPdfThumb.isGone) {
                                        imvPdfThumb.setVisible()
                                    }
                                    if (downloadProgressContainer.isVisible) downloadProgressContainer.setGone()
                                    if (isLandscape) {
                                        layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape)
                                    } else {
                                        layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape_bottom_bg)
                                    }
                                },
                                isFalse = {
                                    if (downloadProgressContainer.isVisible) downloadProgressContainer.setGone()
                                    if (imvPdfThumb.isVisible) imvPdfThumb.setGone()
                                    layPdfDetailsContainer.setBackgroundResource(DEFAULT_STATE)
                                    imvDownload.setVisible()
                                },
                            )

                        // Handled exactly like DOWNLOADED in both branches.
                        DownloadStatus.ERROR ->
                            isIntermediaryState.runIfFlagSet(
                                isTrue = {
                                    if (!isThumbnailDownloaded && imvPdfThumb.isGone) {
                                        imvPdfThumb.setVisible()
                                    }
                                    if (downloadProgressContainer.isVisible) downloadProgressContainer.setGone()
                                    if (isLandscape) {
                                        layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape)
                                    } else {
                                        layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape_bottom_bg)
                                    }
                                },
                                isFalse = {
                                    if (downloadProgressContainer.isVisible) downloadProgressContainer.setGone()
                                    if (imvPdfThumb.isVisible) imvPdfThumb.setGone()
                                    layPdfDetailsContainer.setBackgroundResource(DEFAULT_STATE)
                                    imvDownload.setVisible()
                                },
                            )

                        // CANCELLED ignores the local path: the thumbnail and progress are hidden,
                        // the background is cleared and the download icon is shown, which then
                        // receives the download click listener below.
                        DownloadStatus.CANCELLED -> {
                            if (imvPdfThumb.visibility == View.VISIBLE) imvPdfThumb.setGone()
                            if (downloadProgressContainer.visibility == View.VISIBLE) downloadProgressContainer.setGone()
                            layPdfDetailsContainer.setBackgroundResource(DEFAULT_STATE)
                            imvDownload.setVisible()
                        }

                        else -> {}
                    }
                }
                    ?: run {
                        // Reached for a non-empty downloadStatus naming no DownloadStatus
                        // constant, and handled exactly like DOWNLOADED.
                        isIntermediaryState.runIfFlagSet(
                            isTrue = {
                                if (!isThumbnailDownloaded && imvPdfThumb.isGone) {
                                    imvPdfThumb.setVisible()
                                }
                                if (downloadProgressContainer.isVisible) downloadProgressContainer.setGone()
                                if (isLandscape) {
                                    layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape)
                                } else {
                                    layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape_bottom_bg)
                                }
                            },
                            isFalse = {
                                if (downloadProgressContainer.isVisible) downloadProgressContainer.setGone()
                                if (imvPdfThumb.isVisible) imvPdfThumb.setGone()
                                layPdfDetailsContainer.setBackgroundResource(DEFAULT_STATE)
                                imvDownload.setVisible()
                            },
                        )
                    }
            } ?: run {
            // Reached for a null or empty downloadStatus. This matches DOWNLOADED except that the
            // no-path branch does not show imvDownload.
            isIntermediaryState.runIfFlagSet(
                isTrue = {
                    if (!isThumbnailDownloaded && imvPdfThumb.isGone) {
                        imvPdfThumb.setVisible()
                    }
                    if (downloadProgressContainer.isVisible) downloadProgressContainer.setGone()
                    if (isLandscape) {
                        layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape)
                    } else {
                        layPdfDetailsContainer.setBackgroundResource(R.drawable.pdf_shape_bottom_bg)
                    }
                },
                isFalse = {
                    if (downloadProgressContainer.isVisible) downloadProgressContainer.setGone()
                    if (imvPdfThumb.isVisible) imvPdfThumb.setGone()
                    layPdfDetailsContainer.setBackgroundResource(DEFAULT_STATE)
                },
            )
        }

        // Listeners are attached only to views the blocks above left visible, so these checks must
        // stay after them. A listener set on an earlier bind stays on a view that is hidden or
        // skipped here.
        if (imvDownload.visibility == View.VISIBLE) {
            imvDownload.setOnClickListener(
                ChatFileClickListener(item, singleFileDownloadListener, 6),
            )
        }

        if (imvUpload.visibility == View.VISIBLE) {
            imvUpload.setOnClickListener(
                FileUploadClickListener(item, singleFileUploadListener, 2),
            )
        }

        // Each pause icon is wired according to its container's visibility rather than its own.
        if (downloadProgressContainer.visibility == View.VISIBLE) {
            imvDownloadPause.setOnClickListener(
                TransferCancelClickListener(downloadTaskCancelListener, item, 8),
            )
        }

        if (uploadProgressContainer.visibility == View.VISIBLE) {
            imvUploadPause.setOnClickListener(
                TransferCancelClickListener(downloadTaskCancelListener, item, 9),
            )
        }
    }

    // When the flag is set, hides the download icon and runs isTrue; otherwise runs isFalse
    private fun Boolean.runIfFlagSet(
        isTrue: () -> Unit,
        isFalse: () -> Unit,
    ) {
        if (this) {
            // No isTrue block shows imvDownload again after this, so every local-path branch ends
            // with the download icon hidden.
            imvDownload.setGone()
            isTrue()
        } else {
            isFalse()
        }
    }

    companion object {
        /**
         * Passed to setBackgroundResource, where a resource id of 0 removes the background instead
         * of naming a drawable.
         */
        const val DEFAULT_STATE = 0
    }
}
