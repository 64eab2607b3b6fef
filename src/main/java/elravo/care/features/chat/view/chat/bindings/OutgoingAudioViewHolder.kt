/*
 * Binds an outgoing audio message into a chat list row and reacts to playback events for that row.
 * bindMessage sets up the optional body text, date header, time status, failed marker, like icon,
 * reply preview and upload progress, and wires click, double-click and long-click handlers to the
 * listeners passed in. Playback state arrives separately through the IAudioPlaybackListener
 * callbacks, which swap the play/pause icon and move the seek bar and time labels. The audio
 * duration is read on a background coroutine, and its result is applied on the main thread only if
 * boundAudioPath still matches. Only then does the seek bar get a listener that turns a 0–100
 * position into milliseconds.
 */
package elravo.care.features.chat.view.chat.bindings

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.chat.listeners.AttachmentClickRouter
import app.chat.listeners.ChatFileClickListener
import app.chat.listeners.ChatMessageClickListener
import app.chat.listeners.FileUploadClickListener
import app.chat.listeners.MessageLongClickListener
import app.chat.listeners.TransferCancelClickListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import elravo.care.R
import elravo.care.features.chat.data.AttachmentClickListener
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.data.IAudioPlaybackListener
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.MessageLikeListener
import elravo.care.features.chat.data.ScrollToPosListener
import elravo.care.features.chat.data.SingleFileDownloadListener
import elravo.care.features.chat.data.SingleFileUploadListener
import elravo.care.features.chat.data.TransferTaskCancelListener
import elravo.care.features.chat.data.UploadStatus
import elravo.care.features.chat.utilities.formatMediaDuration
import elravo.care.features.chat.utilities.localizeAmPm
import elravo.care.features.chat.utilities.formatRelativeDate
import elravo.care.features.chat.utilities.formatTime
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.utils.DoubleClickListener
import elravo.care.utils.formatDuration
import elravo.care.utils.isGone
import elravo.care.utils.logException
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

class OutgoingAudioViewHolder(
    view: View,
) : BaseChatViewHolder(view),
    IAudioPlaybackListener {
    /**
     * True while the user drags the seek bar. The listener from initAudioProgressSeekBar sets it,
     * and onPlaybackProgress checks it so incoming progress does not yank the thumb out from under
     * the finger.
     */
    private var isSeeking: Boolean = false
    /**
     * Path of the most recent duration lookup started for this holder. A recycled holder may be
     * rebound before the background read finishes, and comparing this value lets the stale result
     * be dropped instead of showing another message's duration.
     */
    private var boundAudioPath: String? = null
    private val txvOutgoingMessage: TextView = view.findViewById(R.id.txv_out_going_message)
    private val constraintLayMsg: ConstraintLayout = view.findViewById(R.id.contraint_lay_msg)
    private val txvStatus: TextView = view.findViewById(R.id.txv_status)
    private val txvDate: TextView = view.findViewById(R.id.txv_date)
    private val imvFailedText: ImageView = view.findViewById(R.id.imv_failed_text)
    private val bottomSpace: Space = view.findViewById(R.id.bottom_space)
    private val layHeader: ConstraintLayout = view.findViewById(R.id.lay_header)
    private val layMessageHolder: ConstraintLayout = view.findViewById(R.id.lay_message_holder)
    private val imvLike: ImageView = view.findViewById(R.id.imv_like)
    private val replyContainer: ConstraintLayout = view.findViewById(R.id.reply_container)
    private val replySenderName: TextView = view.findViewById(R.id.reply_sender_name)
    private val txvReplyMsg: TextView = view.findViewById(R.id.reply_message)
    private val txvOutgoingVideoTime: TextView = view.findViewById(R.id.txv_out_going_video_time)
    private val imvReplyThumb: ImageView = view.findViewById(R.id.imv_reply_thumb)
    private val layReplyImageVideo: CardView = view.findViewById(R.id.lay_reply_image_video)
    private val imvVideoThumb: ImageView = view.findViewById(R.id.imv_video_thumb)
    private val cardVideo: CardView = view.findViewById(R.id.card_video)
    private val uploadProgressContainer: ConstraintLayout =
        view.findViewById(R.id.upload_progress_container)
    private val progressUpload: ProgressBar = view.findViewById(R.id.progress_upload)
    private val downloadProgressContainer: ConstraintLayout =
        view.findViewById(R.id.download_progress_container)
    private val progressDownload: ProgressBar = view.findViewById(R.id.progress_download)
    private val imvDownload: ImageView = view.findViewById(R.id.imv_download)
    private val imvUpload: ImageView = view.findViewById(R.id.imv_upload)
    private val videoDetailsContainer: ConstraintLayout =
        view.findViewById(R.id.video_details_container)
    private val imvDownloadPause: ImageView = view.findViewById(R.id.imv_download_pause)
    private val imvUploadPause: ImageView = view.findViewById(R.id.imv_upload_pause)
    private val imvPlayPause: ImageView = view.findViewById(R.id.seek_bar_audio_play_pause)
    private val seekBarAudioPlayProgress: SeekBar = view.findViewById(R.id.seek_bar_audio)
    private val txvAudioCurrentTime: TextView = view.findViewById(R.id.txv_audio_current_time)
    private val txvAudioTotalTime: TextView = view.findViewById(R.id.txv_audio_total_time)

    /**
     * The seek bar starts with no change listener. One is attached only after a duration has been
     * read, because the percent-to-millisecond conversion needs it.
     */
    init {
        seekBarAudioPlayProgress.setOnSeekBarChangeListener(null)
    }

    @Suppress("kotlin:S107")
    fun bindMessage(
        isDefaultAdapter: Boolean,
        showTimeStamp: Boolean,
        showDateHeader: Boolean,
        showBottomSpace: Boolean,
        hasReply: Boolean?,
        isReplyHolder: Boolean,
        message: MessageItem,
        callback: ChatItemSelectedListener?,
        messageLikeListener: MessageLikeListener?,
        attachmentClickListener: AttachmentClickListener?,
        scrollToPosListener: ScrollToPosListener?,
        fileDownloadListener: SingleFileDownloadListener?,
        transferTaskCancelListener: TransferTaskCancelListener?,
        fileUploadListener: SingleFileUploadListener?,
        messageList: List<MessageItem>,
    ) {
        // Any exception thrown while binding is logged by the catch at the end. The views after
        // the failing step then keep whatever state the previous bind left on this recycled
        // holder.
        try {
            val uploadPath = message.attachmentLocalPath?.let { File(it).exists() } == true
            val messageBody = message.body
            val hasBody = !messageBody.isNullOrEmpty()
            try {
                // The label is shown first and hidden again if the duration cannot be formatted. A
                // null local path throws NullPointerException from the non-null assertion, which
                // the RuntimeException branch catches, so the label is also hidden then.
                txvOutgoingVideoTime.setVisible()
                txvOutgoingVideoTime.text =
                    formatMediaDuration(itemView.context, message.attachmentLocalPath!!)
            } catch (e: IllegalArgumentException) {
                txvOutgoingVideoTime.setGone()
            } catch (e: IllegalStateException) {
                txvOutgoingVideoTime.setGone()
            } catch (e: RuntimeException) {
                txvOutgoingVideoTime.setGone()
            }
            when {
                hasBody -> {
                    txvOutgoingMessage.setVisible()
                    txvOutgoingMessage.text = message.body
                    // Links, addresses and numbers detected by Linkify become clickable spans in
                    // the body text.
                    Linkify.addLinks(txvOutgoingMessage, Linkify.ALL)
                }
                else -> {
                    txvOutgoingMessage.setGone()
                }
            }
            replyContainer.setBackgroundResource(R.drawable.reply_background)
            constraintLayMsg.setBackgroundResource(R.drawable.outgoing_img_msg_bg)

            // header
            if (showDateHeader) {
                // The header shows the message date in relative form, computed from
                // localTimeStamp.
                layHeader.setVisible()
                txvDate.text = formatRelativeDate(message.localTimeStamp, itemView.context)
            } else {
                layHeader.setGone()
            }

            // Status and bottom spacing are decided in two passes: showTimeStamp first, then
            // showBottomSpace, which can override it.
            if (showTimeStamp) {
                txvStatus.setVisible()
                txvStatus.text =
                    localizeAmPm(itemView.context, formatTime(message.localTimeStamp))
                bottomSpace.setVisible()
            } else {
                txvStatus.setGone()
                bottomSpace.setGone()
            }

            // When showBottomSpace is true the time is always shown, and hasReply decides the
            // spacer. For example, showTimeStamp=false, showBottomSpace=true and hasReply=false
            // ends with the status visible and the spacer gone. A null hasReply here throws, and
            // the outer catch skips the rest of the bind.
            if (showBottomSpace) {
                txvStatus.setVisible()
                bottomSpace.setVisible()
                if (hasReply!!) {
                    txvStatus.text =
                        localizeAmPm(itemView.context, formatTime(message.localTimeStamp))
                    bottomSpace.setVisible()
                } else {
                    txvStatus.text =
                        localizeAmPm(itemView.context, formatTime(message.localTimeStamp))
                    bottomSpace.setGone()
                }
            } else {
                val hasTimeStampTxt = showTimeStamp
                if (!hasTimeStampTxt) {
                    txvStatus.setGone()
                    bottomSpace.setGone()
                }
            }
            // Only the exact string "failed" shows the failure marker; any other value, including
            // null, hides it.
            if (message.isSent == "failed") {
                imvFailedText.setVisible()
            } else {
                imvFailedText.setGone()
            }

            // A null local path is passed as an empty string. This still resets boundAudioPath, so
            // any earlier lookup for a different path that is still running is ignored when it
            // completes.
            getAudioFileDuration(message.attachmentLocalPath ?: "", this, attachmentClickListener)
            // The play/pause tap goes through AttachmentClickRouter, tagged as outgoing audio and
            // given this holder, the message and both callbacks.
            imvPlayPause.setOnClickListener(
                AttachmentClickRouter(
                    this,
                    message,
                    callback,
                    attachmentClickListener,
                    AttachmentClickRouter.OUTGOING_AUDIO,
                ),
            )

            // The video card and the message holder each get their own long-click listener, built
            // with a different integer code.
            cardVideo.setOnLongClickListener(
                MessageLongClickListener(
                    message,
                    callback,
                    11,
                ),
            )

            layMessageHolder.setOnLongClickListener(
                MessageLongClickListener(
                    message,
                    callback,
                    12,
                ),
            )

            // show the like icon when the message is liked
            if (message.isUserLiked != null && message.isUserLiked!!) {
                imvLike.setVisible()
            } else {
                imvLike.setGone()
            }

            // double click toggles the like, single click toggles the selection
            val doubleClickListener =
                object : DoubleClickListener() {
                    // The requested like state is the inverse of the current one, with null
                    // treated as not liked. So null or false asks for true, and true asks for
                    // false.
                    override fun onDoubleClick() {
                        messageLikeListener?.onMessageLikeChanged(
                            message.messageId,
                            message.isUserLiked == null || !message.isUserLiked!!,
                        )
                    }

                    // A single tap does something only while the fragment has a selection active.
                    // It flips this message's selection and adjusts the shared selected count by
                    // one; a null isMessageSelected leaves everything unchanged.
                    override fun onSingleClick() {
                        if (ChatFragment.hasSelectedItems()) {
                            when (message.isMessageSelected) {
                                true -> {
                                    ChatFragment.updateSelectedCount(false)
                                    callback?.onChatItemSelected(
                                        message.trackId ?: "",
                                        false,
                                    )
                                }
                                false -> {
                                    ChatFragment.updateSelectedCount(true)
                                    callback?.onChatItemSelected(
                                        message.trackId ?: "",
                                        true,
                                    )
                                }
                                else -> { }
                            }
                        }
                    }
                }
            // The card and the message holder share one listener instance, so both areas handle
            // taps the same way.
            cardVideo.setOnClickListener(doubleClickListener)
            layMessageHolder.setOnClickListener(doubleClickListener)

            // reply container handlers
            handleReplyUI(isDefaultAdapter, message)
            // Tapping the reply preview hands the message to the scroll listener.
            replyContainer.setOnClickListener(
                ChatMessageClickListener(scrollToPosListener, message, 0),
            )

            // handling upload and download indicators
            val uploadStatus = message.uploadStatus
            // These views are reset on every bind before the status is applied. Without this, a
            // recycled row that last showed an upload in progress would keep its progress bar and
            // hidden play button.
            uploadProgressContainer.setGone()
            imvPlayPause.setVisible()
            videoDetailsContainer.setVisible()
            if (!uploadStatus.isNullOrEmpty()) {
                // The status string is matched to an UploadStatus by exact name. An unknown name
                // yields null and, like every status other than UPLOADING or PENDING, leaves the
                // defaults set above. For example, "UPLOADING" with uploadPercent 40 shows the
                // progress container at 40.
                when (UploadStatus.values().firstOrNull { it.name == uploadStatus }) {
                    UploadStatus.UPLOADING, UploadStatus.PENDING -> {
                        videoDetailsContainer.setGone()
                        if (uploadProgressContainer.isGone) {
                            uploadProgressContainer.setVisible()
                        }
                        // The play button is made invisible rather than gone, so it keeps its
                        // space in the layout during the upload.
                        imvPlayPause.setInvisible()
                        if (progressUpload.isGone) {
                            progressUpload.setVisible()
                        }
                        progressUpload.progress = message.uploadPercent
                        imvDownload.setGone()
                        imvUpload.setGone()
                    }
                    else -> { }
                }
            }
            // Click handlers are attached only to indicators that are visible at this point. This
            // method hides the download and upload icons only in the uploading case; otherwise
            // they keep their current visibility.
            if (imvDownload.isVisible) {
                imvDownload.setOnClickListener(
                    ChatFileClickListener(message, fileDownloadListener, 0),
                )
            }
            if (imvUpload.isVisible) {
                imvUpload.setOnClickListener(
                    FileUploadClickListener(
                        message,
                        fileUploadListener,
                        0,
                    ),
                )
            }
            if (downloadProgressContainer.isVisible) {
                imvDownloadPause.setOnClickListener(
                    TransferCancelClickListener(
                        transferTaskCancelListener,
                        message,
                        6,
                    ),
                )
            }
            // During UPLOADING or PENDING the upload container was just made visible, so its pause
            // icon gets a handler that cancels the transfer.
            if (uploadProgressContainer.isVisible) {
                imvUploadPause.setOnClickListener(
                    TransferCancelClickListener(
                        transferTaskCancelListener,
                        message,
                        7,
                    ),
                )
            }
        } catch (e: Exception) {
            e.logException()
        }
    }

    /**
     * Only the icon changes here; the seek bar and labels are updated through onPlaybackProgress.
     */
    override fun onPlaybackStateChanged(isPlaying: Boolean) {
        when (isPlaying) {
            true -> {
                imvPlayPause.setImageResource(R.drawable.ic_pause_icon)
            }
            false -> {
                imvPlayPause.setImageResource(R.drawable.ic_play_icon)
            }
        }
    }

    /**
     * The progress value is used directly as the seek bar position, on the same 0–100 scale the
     * seek listener turns back into milliseconds. The time labels update even during a drag; only
     * the thumb is held still.
     */
    override fun onPlaybackProgress(
        trackId: String,
        progress: Int,
        positionMs: Long,
        durationMs: Long,
    ) {
        if (!isSeeking) {
            seekBarAudioPlayProgress.progress = progress
        }
        txvAudioCurrentTime.text = formatDuration(positionMs).toString()
        txvAudioTotalTime.text = formatDuration(durationMs).toString()
    }

    private companion object {
        const val ZERO = 0

        /**
         * Installs the seek listener using the duration read for this file. Both the conversions
         * below do the multiplication in Long, because durationMs is Long, so long files do not
         * overflow Int.
         */
        fun initAudioProgressSeekBar(
            holder: OutgoingAudioViewHolder,
            listener: AttachmentClickListener?,
            durationMs: Long,
        ) {
            holder.seekBarAudioPlayProgress.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean,
                    ) {
                        // Only user drags send a position. Changes made in code, such as those
                        // from onPlaybackProgress, pass fromUser false and are ignored, so
                        // playback updates do not feed back into a seek.
                        if (fromUser) {
                            // A position is requested on every step of a drag. For example,
                            // progress 25 with durationMs 90000 gives 2250000 / 100 = 22500 ms.
                            val newPosition = (progress * durationMs) / 100
                            listener?.onAudioPositionChanged(newPosition)
                        }
                    }

                    // Set before any drag steps arrive, so playback progress stops moving the
                    // thumb for the whole drag.
                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        holder.isSeeking = true
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        holder.isSeeking = false
                        // On release the final position is sent once more, with a null seek bar
                        // treated as position 0.
                        val newPosition = ((seekBar?.progress?.toLong() ?: 0L) * durationMs) / 100
                        listener?.onAudioPositionChanged(newPosition)
                    }
                },
            )
        }

        /**
         * Records the path on the holder before the coroutine starts, so the check made when the
         * result returns compares against the latest bind.
         */
        fun getAudioFileDuration(
            filePath: String,
            holder: OutgoingAudioViewHolder,
            listener: AttachmentClickListener?,
        ) {
            holder.boundAudioPath = filePath
            CoroutineScope(Dispatchers.Default).launch {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(holder.txvAudioTotalTime.context, Uri.parse(filePath))
                    val durationMs =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                    retriever.release()

                    // View updates are posted back to the main thread. They apply only if no other
                    // path has been bound to the holder in the meantime.
                    launch(Dispatchers.Main) {
                        if (holder.boundAudioPath == filePath) {
                            holder.txvAudioTotalTime.text = formatDuration(durationMs).toString()
                            initAudioProgressSeekBar(holder, listener, durationMs)
                        }
                    }
                } catch (e: Exception) {
                    // the duration stays unset when the file can't be read
                    runCatching { retriever.release() }
                    // On failure the total time is cleared and the seek listener removed, if the
                    // holder is still on this path. Otherwise drags could still send positions
                    // computed with a duration from an earlier bind.
                    launch(Dispatchers.Main) {
                        if (holder.boundAudioPath == filePath) {
                            holder.txvAudioTotalTime.text = ""
                            holder.seekBarAudioPlayProgress.setOnSeekBarChangeListener(null)
                        }
                    }
                }
            }
        }
    }
}
