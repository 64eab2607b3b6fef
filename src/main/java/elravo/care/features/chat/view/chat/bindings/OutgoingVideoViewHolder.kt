/*
 * Binds one outgoing video chat message to its row: body text, date header, delivery status, like
 * marker, reply preview, a sized and blurred thumbnail, and the upload and download controls.
 * bindMessage runs top to bottom. It sets the text and header views first, then sizes the
 * thumbnail and attaches the tap listeners. Last, it settles the upload area and then the download
 * area from the item's status strings. The two status passes share a file-existence flag and two
 * Ref.BooleanRef flags, so the upload pass must run first, and the transfer-button listeners at
 * the end depend on the visibility those passes leave.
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
import elravo.care.features.chat.utilities.formatMediaDuration
import elravo.care.features.chat.utilities.formatRelativeDate
import elravo.care.features.chat.utilities.loadBlurredFile
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.utils.DoubleClickListener
import elravo.care.utils.isGone
import elravo.care.utils.isVisible
import elravo.care.utils.scaleByDensity
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * Each view field is looked up by id once, when the holder is built, and bindMessage only changes
 * its text, size, visibility and listeners. Several views are switched only when they are in the
 * opposite state, so the result of a bind can depend on the visibility the previous bind left.
 */
class OutgoingVideoViewHolder(view: View) : BaseChatViewHolder(view) {
    private val txvOutgoingMessage: TextView =
        view.findViewById(R.id.tv_outgoing_msg)
    private val constraintLayMsg: ConstraintLayout =
        view.findViewById(R.id.constraintLayMsg)
    private val txvStatus: TextView =
        view.findViewById(R.id.tv_status)
    private val txvDate: TextView =
        view.findViewById(R.id.tv_date)
    private val imvFailedText: ImageView =
        view.findViewById(R.id.imvFailedText)
    private val bottomSpace: Space =
        view.findViewById(R.id.bottomSpace)
    private val layHeader: ConstraintLayout =
        view.findViewById(R.id.layHeader)
    private val layMessageHolder: ConstraintLayout =
        view.findViewById(R.id.layMessageHolder)
    private val imvSelectChat: ImageView =
        view.findViewById(R.id.imvSelectChat)
    private val imvLike: ImageView =
        view.findViewById(R.id.imv_like)
    private val replyContainer: ConstraintLayout =
        view.findViewById(R.id.replyContainer)
    private val replySenderName: TextView =
        view.findViewById(R.id.reply_sender_name)
    private val txvReplyMsg: TextView =
        view.findViewById(R.id.reply_message)
    private val imvOutgoingVideoThumb: ImageView =
        view.findViewById(R.id.imvOutgoingVideoThumb)
    private val txvOutgoingVideoTime: TextView =
        view.findViewById(R.id.txvOutgoingVideoTime)
    private val imvReplyThumb: ImageView =
        view.findViewById(R.id.imvReplyThumb)
    private val layReplyImageVideo: CardView =
        view.findViewById(R.id.layReplyImageVideo)
    private val imvVideoThumb: ImageView =
        view.findViewById(R.id.imvVideoThumb)
    private val cardVideo: CardView =
        view.findViewById(R.id.cardVideo)
    /**
     * uploadProgressContainer and downloadProgressContainer hold the progress bars and the pause
     * icons, and their final visibility decides whether the pause icons get cancel listeners at
     * the end of bindMessage.
     */
    private val uploadProgressContainer: ConstraintLayout =
        view.findViewById(R.id.uploadProgressContainer)
    private val progressUpload: ProgressBar =
        view.findViewById(R.id.progressUpload)
    private val downloadProgressContainer: ConstraintLayout =
        view.findViewById(R.id.downloadProgressContainer)
    private val progressDownload: ProgressBar =
        view.findViewById(R.id.progressDownload)
    private val imvDownload: ImageView =
        view.findViewById(R.id.imvDownload)
    private val imvUpload: ImageView =
        view.findViewById(R.id.imvUpload)
    /**
     * videoDetailsContainer is shown when the local file exists and no transfer is running or
     * cancelled, and is hidden by every active or cancelled transfer state.
     */
    private val videoDetailsContainer: ConstraintLayout =
        view.findViewById(R.id.videoDetailsContainer)
    private val imvDownloadPause: ImageView =
        view.findViewById(R.id.imvDownloadPause)
    private val imvUploadPause: ImageView =
        view.findViewById(R.id.imvUploadPause)

    /**
     * Binds a video message to the view holder.
     */
    fun bindMessage(
        hasReply: Boolean,
        showStatus: Boolean,
        showDate: Boolean,
        showSentStatus: Boolean,
        lastInSeries: Boolean?,
        isSelectable: Boolean,
        item: MessageItem,
        selectionListener: ChatItemSelectedListener?,
        messageLikeListener: MessageLikeListener?,
        attachmentListener: AttachmentClickListener?,
        getList: ScrollToPosListener?,
        singleFileDownloadListener: SingleFileDownloadListener?,
        transferCancelListener: TransferTaskCancelListener?,
        singleFileUploadListener: SingleFileUploadListener?,
        messageList: List<Any?>,
    ) {
        // Defaults to false and is set only when attachmentLocalPath is non-null, so a message
        // without a local path is handled as a missing file in every chooseAction call below.
        val isFileExist = Ref.BooleanRef()
        val attachment = item.attachmentLocalPath
        if (attachment != null) {
            isFileExist.element = File(attachment).exists()
        }
        // True only for a non-null, non-empty body; a body of spaces still counts as a message.
        val isMsg = item.body != null && item.body!!.isNotEmpty()
        // The label is shown before the lookup so a successful call leaves it visible. A null path
        // fails the !! with a NullPointerException, which the RuntimeException clause catches. The
        // two narrower exception types are also RuntimeExceptions, so every path here ends with
        // the label hidden.
        try {
            setVisible(txvOutgoingVideoTime)
            txvOutgoingVideoTime.text = formatMediaDuration(
                itemView.context,
                item.attachmentLocalPath!!
            )
        } catch (e: IllegalArgumentException) {
            setGone(txvOutgoingVideoTime)
        } catch (e: IllegalStateException) {
            setGone(txvOutgoingVideoTime)
        } catch (e: RuntimeException) {
            setGone(txvOutgoingVideoTime)
        }
        if (isMsg) {
            setVisible(txvOutgoingMessage)
            txvOutgoingMessage.text = item.body
            // Linkify.ALL turns web addresses, email addresses and phone numbers in the body into
            // clickable spans.
            Linkify.addLinks(txvOutgoingMessage, Linkify.ALL)
        } else {
            setGone(txvOutgoingMessage)
        }
        // Both backgrounds are set on every bind, so an outgoing row always gets these drawables
        // whatever the holder showed before.
        replyContainer.setBackgroundResource(R.drawable.green_curved_corner_view)
        constraintLayMsg.setBackgroundResource(R.drawable.constraint_lay_bg_green)
        if (showDate) {
            setVisible(layHeader)
            txvDate.text = formatRelativeDate(item.localTimeStamp, itemView.context)
        } else {
            setGone(layHeader)
        }
        // With showStatus, the status text is bound and the bottom spacer shown; the
        // showSentStatus block that follows can still change both.
        if (showStatus) {
            setVisible(txvStatus)
            UiHelpers.bindMessageText(
                itemView.context,
                "itemView.context",
                item,
                itemView.context,
                txvStatus,
            )
            setVisible(bottomSpace)
        } else {
            setGone(txvStatus)
            setGone(bottomSpace)
        }
        // This block runs after the showStatus block and wins over it. The status text is bound in
        // both inner branches, so only the spacer differs. Example: showStatus=false,
        // showSentStatus=true, lastInSeries=false gives visible status and a hidden spacer.
        // lastInSeries is read with !! only here, so callers must pass a non-null value whenever
        // showSentStatus is true.
        if (showSentStatus) {
            setVisible(txvStatus)
            setVisible(bottomSpace)
            if (lastInSeries!!) {
                UiHelpers.bindMessageText(
                    itemView.context,
                    "itemView.context",
                    item,
                    itemView.context,
                    txvStatus,
                )
                setVisible(bottomSpace)
            } else {
                UiHelpers.bindMessageText(
                    itemView.context,
                    "itemView.context",
                    item,
                    itemView.context,
                    txvStatus,
                )
                setGone(bottomSpace)
            }
        } else if (!showStatus) {
            setGone(txvStatus)
            setGone(bottomSpace)
        }
        // The failure marker appears only for the exact string "failed"; null or any other value
        // hides it.
        if (item.isSent == "failed") {
            setVisible(imvFailedText)
        } else {
            setGone(imvFailedText)
        }
        // The size comes from computeMediaCellSize only when the view has a context. Its height
        // must be non-null here, and roundToInt rounds half up, so 181.5 becomes 182. The width is
        // always scaleByDensity(230), whatever size was computed.
        val media = imvOutgoingVideoThumb.context?.let {
            computeMediaCellSize(it, item)
        }
        if (media != null) {
            val imvThumb = imvOutgoingVideoThumb
            val imvThumbLp = imvThumb.layoutParams
            imvThumbLp.height = media.height!!.roundToInt()
            // This writes to the same layoutParams object as imvThumbLp, so the height and width
            // changes both take effect on the requestLayout below.
            imvOutgoingVideoThumb.layoutParams.width =
                imvOutgoingVideoThumb.context?.let { it.scaleByDensity(230) }!!
            imvThumb.requestLayout()
        }

        // The thumbnail drawing is clipped to the view's outline.
        imvOutgoingVideoThumb.clipToOutline = true
        // Unlike the duration lookup, this call is outside any try, so it runs only when there is
        // a local path.
        if (attachment != null) {
            loadBlurredFile(
                imvOutgoingVideoThumb,
                attachment,
                onLoadSuccess = {},
                onLoadFailed = {},
            )
        }

        // Thumbnail taps go to AttachmentClickRouter, which receives this holder, the item and
        // both listeners. The two long-click routes below differ only in their trailing number.
        imvOutgoingVideoThumb.setOnClickListener(
            AttachmentClickRouter(
                this,
                item, selectionListener, attachmentListener, 8,
            ),
        )
        imvOutgoingVideoThumb.setOnLongClickListener(
            MessageLongClickListener(item, selectionListener, 18),
        )
        layMessageHolder.setOnLongClickListener(
            MessageLongClickListener(item, selectionListener, 19),
        )

        // The like icon shows only when isUserLiked is non-null and unwrapBoolean(item) returns
        // true; a null value is not passed to unwrapBoolean.
        if (item.isUserLiked != null) {
            if (UiHelpers.unwrapBoolean(item)) {
                setVisible(imvLike)
            } else {
                setGone(imvLike)
            }
        } else {
            setGone(imvLike)
        }

        // One listener on the message holder separates single taps, which toggle selection, from
        // double taps, which toggle the like.
        layMessageHolder.setOnClickListener(
            object : DoubleClickListener() {
                override fun onSingleClick() {
                    // A single tap changes nothing unless ChatFragment already reports selected
                    // items.
                    if (!ChatFragment.hasSelectedItems()) {
                        return
                    }
                    // A null isMessageSelected also ends the tap with no change. Otherwise the
                    // selected count and the listener move together: a selected item decrements
                    // the count and reports false, and an unselected one increments and reports
                    // true. A null trackId is reported as an empty string.
                    val isSelected = item.isMessageSelected ?: return
                    isSelected.let {
                        if (it) {
                            ChatFragment.updateSelectedCount(
                                isSelectionAdded = false,
                            )
                            selectionListener?.onChatItemSelected(
                                item.trackId ?: "",
                                false,
                            )
                        } else {
                            ChatFragment.updateSelectedCount(
                                isSelectionAdded = true,
                            )
                            selectionListener?.onChatItemSelected(
                                item.trackId ?: "",
                                true,
                            )
                        }
                    }
                }

                override fun onDoubleClick() {
                    // Asks for the opposite of the current like state: null or not liked requests
                    // true, and liked requests false. The icon itself is not changed here, only on
                    // a later bind.
                    messageLikeListener?.onMessageLikeChanged(
                        item.messageId,
                        item.isUserLiked == null || !UiHelpers.unwrapBoolean(item),
                    )
                }
            },
        )

        // The reply preview is set up by handleReplyUI before its container gets the click
        // listener that receives getList and the item.
        handleReplyUI(hasReply, item)
        replyContainer.setOnClickListener(
            ChatMessageClickListener(
                getList,
                item,
                8,
            ),
        )
        // isUploadStatus is set only for PENDING or UPLOADING, and isErrorStatus only for
        // CANCELLED. The download pass reads both so it will not show the details container again
        // over an active or cancelled upload.
        val isUploadStatus = Ref.BooleanRef()
        val isErrorStatus = Ref.BooleanRef()
        if (item.uploadStatus != null) {
            if (item.uploadStatus!!.isNotEmpty()) {
                // The string maps to an enum entry only by exact name match; an unknown string
                // takes the null branch. That branch differs from an empty or null uploadStatus
                // only in that a missing file also shows the upload icon.
                when (UploadStatus.entries.firstOrNull { it.name == item.uploadStatus }) {
                    // An active upload hides the details, shows the progress bar at uploadPercent
                    // and hides both icons. No chooseAction call is made, so the thumbnail is not
                    // cleared even if the file is missing.
                    UploadStatus.PENDING, UploadStatus.UPLOADING -> {
                        setGone(videoDetailsContainer)
                        isUploadStatus.element = true
                        if (uploadProgressContainer.isGone) {
                            setVisible(uploadProgressContainer)
                        }
                        if (progressUpload.isGone) {
                            setVisible(progressUpload)
                        }
                        progressUpload.progress = item.uploadPercent
                        setGone(imvDownload)
                        setGone(imvUpload)
                    }

                    // With the file present, the upload icon is hidden and the details shown; with
                    // the file missing, the progress and details are hidden, the thumbnail is
                    // cleared and the upload icon shown.
                    UploadStatus.UPLOADED -> {
                        chooseAction(
                            isFileExist = isFileExist,
                            onTrue = {
                                setGone(imvUpload)
                                if (uploadProgressContainer.isVisible) {
                                    setGone(uploadProgressContainer)
                                }
                                if (videoDetailsContainer.isGone) {
                                    setVisible(videoDetailsContainer)
                                }
                            },
                            onFalse = {
                                if (uploadProgressContainer.isVisible) {
                                    setGone(uploadProgressContainer)
                                }
                                if (videoDetailsContainer.isVisible) {
                                    setGone(videoDetailsContainer)
                                }
                                setVisible(imvUpload)
                            },
                        )
                    }

                    // The same as UPLOADED, except that with the file present the upload icon
                    // keeps whatever visibility it already had.
                    UploadStatus.ERROR -> {
                        chooseAction(
                            isFileExist = isFileExist,
                            onTrue = {
                                if (uploadProgressContainer.isVisible) {
                                    setGone(uploadProgressContainer)
                                }
                                if (videoDetailsContainer.isGone) {
                                    setVisible(videoDetailsContainer)
                                }
                            },
                            onFalse = {
                                if (uploadProgressContainer.isVisible) {
                                    setGone(uploadProgressContainer)
                                }
                                if (videoDetailsContainer.isVisible) {
                                    setGone(videoDetailsContainer)
                                }
                                setVisible(imvUpload)
                            },
                        )
                    }

                    // A cancelled upload always hides the progress and details and shows the
                    // upload icon, whether or not the file exists. It skips chooseAction, so the
                    // download icon and thumbnail are left as they are.
                    UploadStatus.CANCELLED -> {
                        isErrorStatus.element = true
                        if (uploadProgressContainer.visibility == View.VISIBLE) {
                            setGone(uploadProgressContainer)
                        }
                        if (videoDetailsContainer.visibility == View.VISIBLE) {
                            setGone(videoDetailsContainer)
                        }
                        setVisible(imvUpload)
                    }

                    null -> {
                        chooseAction(
                            isFileExist = isFileExist,
                            onTrue = {
                                if (uploadProgressContainer.isVisible) {
                                    setGone(uploadProgressContainer)
                                }
                                if (videoDetailsContainer.isGone) {
                                    setVisible(videoDetailsContainer)
                                }
                            },
                            onFalse = {
                                if (uploadProgressContainer.isVisible) {
                                    setGone(uploadProgressContainer)
                                }
                                if (videoDetailsContainer.isVisible) {
                                    setGone(videoDetailsContainer)
                                }
                                setVisible(imvUpload)
                            },
                        )
                    }
                }
            } else {
                chooseAction(
                    isFileExist = isFileExist,
                    onTrue = {
                        if (uploadProgressContainer.isVisible) {
                            setGone(uploadProgressContainer)
                        }
                        if (videoDetailsContainer.isGone) {
                            setVisible(videoDetailsContainer)
                        }
                    },
                    onFalse = {
                        if (uploadProgressContainer.isVisible) {
                            setGone(uploadProgressContainer)
                        }
                        if (videoDetailsContainer.isVisible) {
                            setGone(videoDetailsContainer)
                        }
                    },
                )
            }
        } else {
            chooseAction(
                isFileExist = isFileExist,
                onTrue = {
                    if (uploadProgressContainer.isVisible) {
                        setGone(uploadProgressContainer)
                    }
                    if (videoDetailsContainer.isGone) {
                        setVisible(videoDetailsContainer)
                    }
                },
                onFalse = {
                    if (uploadProgressContainer.isVisible) {
                        setGone(uploadProgressContainer)
                    }
                    if (videoDetailsContainer.isVisible) {
                        setGone(videoDetailsContainer)
                    }
                },
            )
        }
        // The download pass runs after the upload pass and can override it: an active download
        // hides the details and both icons even after the upload pass showed them.
        if (item.downloadStatus != null) {
            if (item.downloadStatus!!.isNotEmpty()) {
                when (DownloadStatus.entries.firstOrNull { it.name == item.downloadStatus }) {
                    DownloadStatus.PENDING, DownloadStatus.DOWNLOADING -> {
                        setGone(videoDetailsContainer)
                        if (downloadProgressContainer.isGone) {
                            setVisible(downloadProgressContainer)
                        }
                        if (progressDownload.isGone) {
                            setVisible(progressDownload)
                        }
                        // The bar takes downloadPercent as given; setProgress clamps it to the
                        // bar's range.
                        progressDownload.progress = item.downloadPercent
                        setGone(imvDownload)
                        setGone(imvUpload)
                    }

                    // With the file present, the details are shown only when neither upload flag
                    // is set. Example: uploadStatus UPLOADING, downloadStatus DOWNLOADED and an
                    // existing file leave the details hidden and the download progress hidden.
                    // With the file missing, the download icon is shown.
                    DownloadStatus.DOWNLOADED -> {
                        chooseAction(
                            isFileExist = isFileExist,
                            onTrue = {
                                if (!isUploadStatus.element && !isErrorStatus.element) {
                                    if (videoDetailsContainer.isGone) {
                                        setVisible(videoDetailsContainer)
                                    }
                                }
                                if (downloadProgressContainer.isVisible) {
                                    setGone(downloadProgressContainer)
                                }
                            },
                            onFalse = {
                                if (downloadProgressContainer.isVisible) {
                                    setGone(downloadProgressContainer)
                                }
                                if (videoDetailsContainer.isVisible) {
                                    setGone(videoDetailsContainer)
                                }
                                setVisible(imvDownload)
                            },
                        )
                    }

                    // An ERROR download is handled the same way as DOWNLOADED.
                    DownloadStatus.ERROR -> {
                        chooseAction(
                            isFileExist = isFileExist,
                            onTrue = {
                                if (!isUploadStatus.element && !isErrorStatus.element) {
                                    if (videoDetailsContainer.isGone) {
                                        setVisible(videoDetailsContainer)
                                    }
                                }
                                if (downloadProgressContainer.isVisible) {
                                    setGone(downloadProgressContainer)
                                }
                            },
                            onFalse = {
                                if (downloadProgressContainer.isVisible) {
                                    setGone(downloadProgressContainer)
                                }
                                if (videoDetailsContainer.isVisible) {
                                    setGone(videoDetailsContainer)
                                }
                                setVisible(imvDownload)
                            },
                        )
                    }

                    // A cancelled download hides the progress and details and shows the download
                    // icon without checking the file, leaving the upload icon as the upload pass
                    // set it.
                    DownloadStatus.CANCELLED -> {
                        if (downloadProgressContainer.visibility == View.VISIBLE) {
                            setGone(downloadProgressContainer)
                        }
                        if (videoDetailsContainer.visibility == View.VISIBLE) {
                            setGone(videoDetailsContainer)
                        }
                        setVisible(imvDownload)
                    }

                    // An unknown download string is the one missing-file path that can still show
                    // the details, when neither upload flag is set, and it also shows the download
                    // icon.
                    null -> {
                        chooseAction(
                            isFileExist = isFileExist,
                            onTrue = {
                                if (!isUploadStatus.element && !isErrorStatus.element) {
                                    if (videoDetailsContainer.isGone) {
                                        setVisible(videoDetailsContainer)
                                    }
                                }
                                if (downloadProgressContainer.isVisible) {
                                    setGone(downloadProgressContainer)
                                }
                            },
                            onFalse = {
                                if (!isUploadStatus.element && !isErrorStatus.element) {
                                    if (videoDetailsContainer.isGone) {
                                        setVisible(videoDetailsContainer)
                                    }
                                }
                                if (downloadProgressContainer.isVisible) {
                                    setGone(downloadProgressContainer)
                                }
                                setVisible(imvDownload)
                            },
                        )
                    }
                }
            } else {
                chooseAction(
                    isFileExist = isFileExist,
                    onTrue = {
                        if (!isUploadStatus.element && !isErrorStatus.element) {
                            if (videoDetailsContainer.isGone) {
                                setVisible(videoDetailsContainer)
                            }
                        }
                        if (downloadProgressContainer.isVisible) {
                            setGone(downloadProgressContainer)
                        }
                    },
                    onFalse = {
                        if (videoDetailsContainer.isVisible) {
                            setGone(videoDetailsContainer)
                        }
                        if (downloadProgressContainer.isVisible) {
                            setGone(downloadProgressContainer)
                        }
                    },
                )
            }
        } else {
            chooseAction(
                isFileExist = isFileExist,
                onTrue = {
                    if (!isUploadStatus.element && !isErrorStatus.element) {
                        if (videoDetailsContainer.isGone) {
                            setVisible(videoDetailsContainer)
                        }
                    }
                    if (downloadProgressContainer.isVisible) {
                        setGone(downloadProgressContainer)
                    }
                },
                onFalse = {
                    if (downloadProgressContainer.isVisible) {
                        setGone(downloadProgressContainer)
                    }
                    if (videoDetailsContainer.isVisible) {
                        setGone(videoDetailsContainer)
                    }
                },
            )
        }

        // Listeners are attached only to views left visible by both passes. A view that ends
        // hidden gets no new listener on this bind.
        if (imvDownload.visibility == View.VISIBLE) {
            imvDownload.setOnClickListener(
                ChatFileClickListener(item, singleFileDownloadListener, 7),
            )
        }

        if (imvUpload.visibility == View.VISIBLE) {
            imvUpload.setOnClickListener(
                FileUploadClickListener(item, singleFileUploadListener, 3),
            )
        }

        // The pause icons inside the progress containers get cancel listeners: 10 for the download
        // container and 11 for the upload container.
        if (downloadProgressContainer.visibility == View.VISIBLE) {
            imvDownloadPause.setOnClickListener(
                TransferCancelClickListener(
                    transferCancelListener,
                    item,
                    10,
                ),
            )
        }

        if (uploadProgressContainer.visibility == View.VISIBLE) {
            imvUploadPause.setOnClickListener(
                TransferCancelClickListener(
                    transferCancelListener,
                    item,
                    11,
                ),
            )
        }
    }

    /**
     * Shared branch point of both status passes. When isFileExist is true, it hides the download
     * icon and then runs onTrue, so a callback can still show the icon again. When isFileExist is
     * false, it clears the thumbnail image before running onFalse. Most bind paths call this once
     * per pass, so a missing file clears the thumbnail loaded earlier in bindMessage.
     */
    private fun chooseAction(
        isFileExist: Ref.BooleanRef,
        onTrue: () -> Unit,
        onFalse: () -> Unit,
    ) {
        if (isFileExist.element) {
            setGone(imvDownload)
            onTrue()
        } else {
            clearImage(imvOutgoingVideoThumb)
            onFalse()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
