/*
 * Fills one row for an incoming video message from a MessageItem and wires up its touch handling.
 * bind first checks whether the attachment's local file exists and keeps that result in
 * isSameFile. It then sets the duration, caption, header date, status text and thumbnail size,
 * attaches the click, long-click and double-tap listeners, and finally chooses the download UI
 * from the item's downloadStatus text. Most download states go through bindDownloadState, which
 * uses isSameFile to choose between showing the video details and showing the download button with
 * the thumbnail cleared. The pause listener is attached last because it depends on the progress
 * container's visibility, which the download step has just set.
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
import app.chat.listeners.AttachmentClickRouter
import app.chat.listeners.ChatFileClickListener
import app.chat.listeners.ChatMessageClickListener
import app.chat.listeners.MessageLongClickListener
import app.chat.listeners.TransferCancelClickListener
import app.chat.messageutils.UiHelpers
import kotlin.math.roundToInt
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
import elravo.care.features.chat.utilities.formatMediaDuration
import elravo.care.features.chat.utilities.formatRelativeDate
import elravo.care.features.chat.utilities.loadBlurredFile
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.utils.DoubleClickListener
import elravo.care.utils.gone
import elravo.care.utils.isGone
import elravo.care.utils.isVisible
import elravo.care.utils.scaleByDensity
import elravo.care.utils.visible

/**
 * Holder for one incoming video bubble. Every view it touches is looked up once at construction,
 * so each call to bind only changes visibility, text, listeners and layout on views it already
 * holds.
 */
class IncomingVideoViewHolder(view: View) : BaseChatViewHolder(view) {

    /**
     * Each field is resolved with findViewById against the row passed to the constructor, so every
     * id must exist in that layout or construction fails with a null-typed view.
     */
    private val txvIncomingMessage: TextView = view.findViewById(R.id.txvIncomingMessage)
    private val constraintLayMsg: ConstraintLayout = view.findViewById(R.id.constraintLayMsg)
    private val txvStatus: TextView = view.findViewById(R.id.txvStatus)
    private val txvDate: TextView = view.findViewById(R.id.txvDate)
    private val bottomSpace: Space = view.findViewById(R.id.bottomSpace)
    private val layHeader: ConstraintLayout = view.findViewById(R.id.layHeader)
    private val layMessageHolder: ConstraintLayout = view.findViewById(R.id.layMessageHolder)
    private val imvSelectChat: ImageView = view.findViewById(R.id.imvSelectChat)
    private val imvLike: ImageView = view.findViewById(R.id.imvLike)
    private val replyContainer: ConstraintLayout = view.findViewById(R.id.replyContainer)
    private val replySenderName: TextView = view.findViewById(R.id.replySenderName)
    private val txvReplyMsg: TextView = view.findViewById(R.id.txvReplyMsg)
    private val imvIncomingVideoThumb: ImageView = view.findViewById(R.id.imvIncomingVideoThumb)
    private val txvIncomingVideoTime: TextView = view.findViewById(R.id.txvIncomingVideoTime)
    private val imvReplyThumb: ImageView = view.findViewById(R.id.imvReplyThumb)
    private val layReplyImageVideo: CardView = view.findViewById(R.id.layReplyImageVideo)
    private val imvVideoThumb: ImageView = view.findViewById(R.id.imvVideoThumb)
    private val cardVideo: CardView = view.findViewById(R.id.cardVideo)
    private val imvDownload: ImageView = view.findViewById(R.id.imvDownload)
    /**
     * Its visibility after the download-state step decides whether bind attaches the pause
     * listener to imvDownloadPause.
     */
    private val progressContainer: ConstraintLayout = view.findViewById(R.id.progressContainer)
    private val progressDownload: ProgressBar = view.findViewById(R.id.progressDownload)
    private val videoDetailsContainer: ConstraintLayout = view.findViewById(R.id.videoDetailsContainer)
    private val imvDownloadPause: ImageView = view.findViewById(R.id.imvDownloadPause)

    /**
     * Rebinds every view from currentItem. When shouldAddSpace is true, lastMessageAdded must be
     * non-null, because it is read with !!. handleReplyUI receives isReplyItem, and the listener
     * objects are stored only inside the click handlers created here.
     */
    fun bind(
        isReplyItem: Boolean,
        showStatus: Boolean,
        showHeader: Boolean,
        shouldAddSpace: Boolean,
        lastMessageAdded: Boolean?,
        showMoreVisible: Boolean,
        currentItem: MessageItem,
        chatListener: ChatItemSelectedListener?,
        onMessageLikeListener: MessageLikeListener?,
        onFileClickedListener: AttachmentClickListener?,
        onScrollToPosListener: ScrollToPosListener?,
        singleFileDownloadListener: SingleFileDownloadListener?,
        transferTaskCancelListener: TransferTaskCancelListener?,
        singleFileUploadListener: SingleFileUploadListener?,
        messageList: List<MessageItem?>,
    ) {
        val message = currentItem.body
        // True only for a non-null, non-empty body; a null body gives null from the safe call,
        // which is not equal to true.
        val isCaptionAvailable = message?.isNotEmpty() == true

        // isSameFile stays false when attachmentLocalPath is null and is true only when a file
        // exists at that path at bind time; bindDownloadState later relies on it.
        var isSameFile = false
        val incomingFileAttachment = currentItem.attachmentLocalPath
        incomingFileAttachment?.let {
            isSameFile = File(incomingFileAttachment).exists()
        }

        // Any RuntimeException while reading the duration hides the label, including the
        // NullPointerException that !! throws when attachmentLocalPath is null. As a result, a
        // message with no local path never shows a duration.
        try {
            txvIncomingVideoTime.visible()
            txvIncomingVideoTime.text =
                formatMediaDuration(
                    itemView.context,
                    currentItem.attachmentLocalPath!!,
                )
        } catch (e: IllegalArgumentException) {
            txvIncomingVideoTime.gone()
        } catch (e: IllegalStateException) {
            txvIncomingVideoTime.gone()
        } catch (e: RuntimeException) {
            txvIncomingVideoTime.gone()
        }

        // sender's video message
        if (isCaptionAvailable) {
            txvIncomingMessage.visible()
            txvIncomingMessage.text = currentItem.body
            // Turns addresses in the caption that Linkify recognises into clickable spans on the
            // already-set text.
            Linkify.addLinks(txvIncomingMessage, Linkify.ALL)
        } else {
            txvIncomingMessage.gone()
        }

        // Both backgrounds are set on every bind, so the bubble's look does not depend on what an
        // earlier bind of this holder drew.
        replyContainer.setBackgroundResource(
            R.drawable.rounded_reply_incoming,
        )
        constraintLayMsg.setBackgroundResource(
            R.drawable.rounded_corner_message_white,
        )

        // When shown, the header date comes from the item's localTimeStamp, formatted relative to
        // now by formatRelativeDate.
        if (showHeader) {
            layHeader.visible()
            txvDate.text = formatRelativeDate(
                currentItem.localTimeStamp,
                itemView.context,
            )
        } else {
            layHeader.gone()
        }
        // showStatus sets a first state, but the shouldAddSpace block below can override both
        // txvStatus and bottomSpace, so the two blocks must stay in this order.
        if (showStatus) {
            txvStatus.visible()
            UiHelpers.bindMessageText(
                itemView.context,
                "itemView.context",
                currentItem,
                itemView.context,
                txvStatus,
            )
            bottomSpace.visible()
        } else {
            txvStatus.gone()
            bottomSpace.gone()
        }

        // With shouldAddSpace true, the status is always shown and its text rebound, and
        // lastMessageAdded alone decides the spacer. For example, showStatus=true,
        // shouldAddSpace=true, lastMessageAdded=false ends with the status visible and bottomSpace
        // gone. With shouldAddSpace false and showStatus false, both views are hidden again.
        if (shouldAddSpace) {
            txvStatus.visible()
            bottomSpace.visible()

            if (lastMessageAdded!!) {
                UiHelpers.bindMessageText(
                    itemView.context,
                    "itemView.context",
                    currentItem,
                    itemView.context,
                    txvStatus,
                )
                bottomSpace.visible()
            } else {
                UiHelpers.bindMessageText(
                    itemView.context,
                    "itemView.context",
                    currentItem,
                    itemView.context,
                    txvStatus,
                )
                bottomSpace.gone()
            }
        } else if (!showStatus) {
            txvStatus.gone()
            bottomSpace.gone()
        }

        // The height comes from computeMediaCellSize, rounded to whole pixels (182.6 becomes 183),
        // and the width is 230 passed through scaleByDensity. A null size leaves the previous
        // layout params, and a null height inside a non-null size throws. requestLayout is needed
        // because editing layoutParams fields in place does not trigger a new layout pass.
        imvIncomingVideoThumb.context?.let {
            val size: MediaChatCellSize? = computeMediaCellSize(it, currentItem)
            size?.let { cellSize ->
                imvIncomingVideoThumb.apply {
                    layoutParams.height = cellSize.height!!.roundToInt()
                    layoutParams.width = context?.scaleByDensity(230)!!
                    requestLayout()
                }
            }
        }
        // Clips the drawn thumbnail to the view's outline, so the image follows the outline shape
        // rather than the full rectangle.
        imvIncomingVideoThumb.clipToOutline = true

        // The thumbnail is loaded only when attachmentLocalPath is non-null. Otherwise the
        // download state below clears it.
        currentItem.attachmentLocalPath?.let { path ->
        loadBlurredFile(imvIncomingVideoThumb, 
            path,
            onLoadSuccess = {
            },
            onLoadFailed = {
            },
        )
        }

        // A tap on the thumbnail goes to AttachmentClickRouter, which receives this holder, the
        // item and both listeners.
        imvIncomingVideoThumb.setOnClickListener(
            AttachmentClickRouter(
                this,
                currentItem,
                chatListener,
                onFileClickedListener,
                4,
            ),
        )

        // Long-press is handled on both the thumbnail and the message holder, so a long-press on
        // either one reaches chatListener through MessageLongClickListener.
        imvIncomingVideoThumb.setOnLongClickListener(
            MessageLongClickListener(
                currentItem,
                chatListener,
                9,
            ),
        )
        layMessageHolder.setOnLongClickListener(
            MessageLongClickListener(
                currentItem,
                chatListener,
                10,
            ),
        )

        // The like icon shows only when isUserLiked is non-null and unwrapBoolean reports true;
        // both other cases hide it explicitly.
        if (currentItem.isUserLiked != null) {
            if (UiHelpers.unwrapBoolean(currentItem)) {
                imvLike.visible()
            } else {
                imvLike.gone()
            }
        } else {
            imvLike.gone()
        }
        layMessageHolder.setOnClickListener(object : DoubleClickListener() {
            override fun onDoubleClick() {
                // The value sent is the opposite of the current like state: true when isUserLiked
                // is null or unwrapBoolean returns false, and false only when the item currently
                // reads as liked.
                onMessageLikeListener?.onMessageLikeChanged(
                    currentItem.messageId,
                    currentItem.isUserLiked == null ||
                            !UiHelpers.unwrapBoolean(currentItem),
                )
            }

            // Single taps act only while the fragment reports selected items. A selected item is
            // deselected and the count decreases; an unselected one is selected and the count
            // increases. A null isMessageSelected does nothing, and a null trackId is sent as an
            // empty string.
            override fun onSingleClick() {
                if (ChatFragment.hasSelectedItems()) {
                    currentItem.isMessageSelected?.let {
                        if (it) {
                            ChatFragment.updateSelectedCount(false)
                            chatListener?.onChatItemSelected(currentItem.trackId ?: "", false)
                        } else {
                            ChatFragment.updateSelectedCount(true)
                            chatListener?.onChatItemSelected(currentItem.trackId ?: "", true)
                        }
                    }
                }
            }
        })

        // Reply views are set up by the base class before the reply container receives its
        // scroll-to-position click listener.
        handleReplyUI(isReplyItem, currentItem)
        replyContainer.setOnClickListener(
            ChatMessageClickListener(
                onScrollToPosListener,
                currentItem,
                3,
            ),
        )

        // The status text is matched to DownloadStatus by exact, case-sensitive name. A null,
        // empty or unrecognised text ends up in bindDownloadState, as DOWNLOADED and ERROR do.
        // Only PENDING, DOWNLOADING and CANCELLED take their own paths.
        currentItem.downloadStatus?.let {
            if (it.isNotEmpty()) {
                val fileDownloadStatus = DownloadStatus.values().find { enum ->
                    enum.name == it
                }

                when (fileDownloadStatus) {
                    null -> bindDownloadState(
                        isSameFile,
                        this,
                        {
                            if (progressContainer.isVisible) progressContainer.gone()
                            if (videoDetailsContainer.isGone) videoDetailsContainer.visible()
                        },
                        {
                            if (videoDetailsContainer.isVisible) videoDetailsContainer.gone()
                            if (progressContainer.isVisible) progressContainer.gone()
                        },
                    )
                    // An in-progress download hides the video details, shows the progress
                    // container and bar, copies downloadPercent into the bar and hides the
                    // download button.
                    DownloadStatus.PENDING, DownloadStatus.DOWNLOADING -> {
                        if (videoDetailsContainer.visibility == View.VISIBLE) {
                            videoDetailsContainer.gone()
                        }
                        if (progressContainer.isGone) progressContainer.visible()
                        if (progressDownload.isGone) progressDownload.visible()
                        progressDownload.progress = currentItem.downloadPercent
                        imvDownload.gone()
                    }
                    // A finished download still depends on the file check, so a DOWNLOADED item
                    // whose local file is missing shows the download button again.
                    DownloadStatus.DOWNLOADED -> {
                        bindDownloadState(
                            isSameFile,
                            this,
                            {
                                if (progressContainer.isVisible) progressContainer.gone()
                                if (videoDetailsContainer.isGone) videoDetailsContainer.visible()
                            },
                            {
                                if (videoDetailsContainer.isVisible) videoDetailsContainer.gone()
                                if (progressContainer.isVisible) progressContainer.gone()
                            },
                        )
                    }
                    DownloadStatus.ERROR -> {
                        bindDownloadState(
                            isSameFile,
                            this,
                            {
                                if (progressContainer.isVisible) progressContainer.gone()
                                if (videoDetailsContainer.isGone) videoDetailsContainer.visible()
                            },
                            {
                                if (videoDetailsContainer.isVisible) videoDetailsContainer.gone()
                                if (progressContainer.isVisible) progressContainer.gone()
                            },
                        )
                    }
                    // Unlike the bindDownloadState path, cancellation shows the download button
                    // without clearing the thumbnail, and it hides both the progress and the
                    // details.
                    DownloadStatus.CANCELLED -> {
                        // the download task was cancelled in between
                        if (progressContainer.visibility == View.VISIBLE) {
                            progressContainer.gone()
                        }
                        if (videoDetailsContainer.visibility == View.VISIBLE) {
                            videoDetailsContainer.gone()
                        }
                        imvDownload.visible()
                    }
                }
            } else {
                bindDownloadState(
                    isSameFile,
                    this,
                    {
                        if (progressContainer.isVisible) progressContainer.gone()
                        if (videoDetailsContainer.isGone) videoDetailsContainer.visible()
                    },
                    {
                        if (videoDetailsContainer.isVisible) videoDetailsContainer.gone()
                        if (progressContainer.isVisible) progressContainer.gone()
                    },
                )
            }
        } ?: run {
            bindDownloadState(
                isSameFile,
                this,
                {
                    if (progressContainer.isVisible) progressContainer.gone()
                    if (videoDetailsContainer.isGone) videoDetailsContainer.visible()
                },
                {
                    if (videoDetailsContainer.isVisible) videoDetailsContainer.gone()
                    if (progressContainer.isVisible) progressContainer.gone()
                },
            )
        }

        // The download button listener is attached on every bind, whether or not the button is
        // visible.
        imvDownload.setOnClickListener(
            ChatFileClickListener(
                currentItem,
                singleFileDownloadListener,
                3,
            ),
        )
        // Only the PENDING and DOWNLOADING paths leave progressContainer visible. Every other path
        // hides it, so the pause listener is attached only for a transfer in progress.
        if (progressContainer.visibility == View.VISIBLE) {
            imvDownloadPause.setOnClickListener(
                TransferCancelClickListener(
                    transferTaskCancelListener,
                    currentItem,
                    3,
                ),
            )
        }
    }

    /**
     * When the local file exists, the download button is hidden and the isDownloading lambda runs;
     * at every call site that lambda shows the details and hides progress. Otherwise the thumbnail
     * is cleared, the button is shown and isNotDownloading hides both containers. bind always
     * passes itself as the holder.
     */
    private fun bindDownloadState(
        isSameFile: Boolean,
        holder: IncomingVideoViewHolder,
        isDownloading: () -> Unit,
        isNotDownloading: () -> Unit,
    ) {
        if (isSameFile) {
            holder.imvDownload.gone()
            isDownloading()
        } else {
            clearImage(holder.imvIncomingVideoThumb)
            holder.imvDownload.visible()
            isNotDownloading()
        }
    }

    companion object {
        /**
         * Compile-time constant 0, reachable as IncomingVideoViewHolder.DEFAULT_INDEX without an
         * instance.
         */
        const val DEFAULT_INDEX = 0
    }
}
