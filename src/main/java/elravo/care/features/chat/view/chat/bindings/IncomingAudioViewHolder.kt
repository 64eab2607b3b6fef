/*
 * Binds an incoming audio chat message row, including its text, date header, status line, like
 * marker, reply preview, download state and audio player controls. bind runs on every reuse of the
 * holder, resets each view and listener, and starts a background coroutine that reads the audio
 * file's duration. When the duration is ready, it fills the total-time label on the main thread
 * and wires the seek bar with that length. Later playback callbacks update the play/pause icon,
 * seek bar and time labels. The durationJob field carries over between binds, so each new bind
 * cancels the previous lookup's job before it starts its own.
 */
package elravo.care.features.chat.view.chat.bindings

import java.io.File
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
import app.chat.listeners.AttachmentClickRouter
import app.chat.listeners.ChatFileClickListener
import app.chat.listeners.ChatMessageClickListener
import app.chat.listeners.MessageLongClickListener
import app.chat.listeners.TransferCancelClickListener
import app.chat.messageutils.UiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import elravo.care.R
import elravo.care.features.chat.data.AttachmentClickListener
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.data.DownloadStatus
import elravo.care.features.chat.data.IAudioPlaybackListener
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.MessageLikeListener
import elravo.care.features.chat.data.ScrollToPosListener
import elravo.care.features.chat.data.SingleFileDownloadListener
import elravo.care.features.chat.data.SingleFileUploadListener
import elravo.care.features.chat.data.TransferTaskCancelListener
import elravo.care.features.chat.utilities.formatRelativeDate
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.utils.DoubleClickListener
import elravo.care.utils.formatDuration
import elravo.care.utils.gone
import elravo.care.utils.isGone
import elravo.care.utils.isVisible
import elravo.care.utils.visible

class IncomingAudioViewHolder(view: View) : BaseChatViewHolder(view), IAudioPlaybackListener {

  /**
   * Set to true between onStartTrackingTouch and onStopTrackingTouch, so it marks a drag that is
   * still in progress.
   */
  private var isSeeking = false

  /**
   * Holds the duration lookup from the latest bind, so a rebind of this recycled holder can cancel
   * it before it launches a new one.
   */
  private var durationJob: Job? = null

  private val txvIncomingMessage: TextView = view.findViewById(R.id.txvMessageIncoming)
  private val constraintLayMsg: ConstraintLayout = view.findViewById(R.id.constraintLayMessage)
  private val txvStatus: TextView = view.findViewById(R.id.txvIncomingStatus)
  private val txvDate: TextView = view.findViewById(R.id.txvDate)
  private val bottomSpace: Space = view.findViewById(R.id.bottomSpaceIncoming)
  private val layHeader: ConstraintLayout = view.findViewById(R.id.layHeader)
  private val layMessageHolder: ConstraintLayout = view.findViewById(R.id.layMessageHolder)
  private val imvLike: ImageView = view.findViewById(R.id.imvMsgStatus)


  // ---------- Reply Preview ----------
  private val replyContainer: ConstraintLayout = view.findViewById(R.id.layReply)
  private val replySenderName: TextView = view.findViewById(R.id.txvMsgReplySenderName)
  private val txvReplyMsg: TextView = view.findViewById(R.id.txvMsgReply)
  private val imvReplyThumb: ImageView = view.findViewById(R.id.imvReplyThumb)
  private val layReplyImageVideo: CardView = view.findViewById(R.id.cardReplyImage)

  // ---------- Video ----------
  private val imvVideoThumb: ImageView = view.findViewById(R.id.imvVideoThumb)
  private val cardVideo: CardView = view.findViewById(R.id.cardVideo)

  // ---------- Downloads ----------
  private val imvDownload: ImageView = view.findViewById(R.id.imvDownload)
  private val progressContainer: ConstraintLayout = view.findViewById(R.id.layDownloadProgressHolder)
  private val progressDownload: ProgressBar = view.findViewById(R.id.progressDownload)
  private val imvDownloadPause: ImageView = view.findViewById(R.id.imvDownloadPause)

  private val imvPlayPause: ImageView = view.findViewById(R.id.imvPlayPause)
  private val seekBarAudioPlayProgress: SeekBar = view.findViewById(R.id.seekBarAudioPlayProgress)
  private val txvAudioCurrentTime: TextView = view.findViewById(R.id.txvAudioCurrentTime)
  private val txvAudioTotalTime: TextView = view.findViewById(R.id.txvAudioTotalTime)

  /**
   * Must run on the main thread because it writes to views directly. When showSeconds is true,
   * isFirstMessage must be non-null, or the !! below throws.
   */
  fun bind(
    showTail: Boolean,
    showTime: Boolean,
    showDate: Boolean,
    showSeconds: Boolean,
    isFirstMessage: Boolean?,
    showLikeStatus: Boolean,
    item: MessageItem,
    clickListener: ChatItemSelectedListener?,
    likeListener: MessageLikeListener?,
    audioClickListener: AttachmentClickListener?,
    scrollToClicKListener: ScrollToPosListener?,
    singleFileDownloadListener: SingleFileDownloadListener?,
    transferCancelListener: TransferTaskCancelListener?,
    singleFuleUploadListener: SingleFileUploadListener?,
    messageList: List<Any>
  ) {
    // -------- Text / Meta --------

    val body = item.body

    val hasText = !body.isNullOrEmpty()

    // decides whether the download icon is hidden when the download UI is reset
    var isFileAvailable = false
    // When there is no local path, isFileAvailable stays false, so the download icon stays visible
    // when the download UI is reset.
    val path = item.attachmentLocalPath
    if (path != null) {
      isFileAvailable = File(path).exists()
    }

    if (hasText) {
      txvIncomingMessage.visible()
      txvIncomingMessage.text = item.body
      // Linkify.ALL makes web addresses, email addresses, phone numbers and map addresses in the
      // body clickable.
      Linkify.addLinks(txvIncomingMessage, Linkify.ALL)
    } else {
      txvIncomingMessage.gone()
    }


    replyContainer.setBackgroundResource(R.drawable.drawable_chat_incoming_bubble_tail)
    constraintLayMsg.setBackgroundResource(R.drawable.drawable_incoming_chat_bubble)

    if (showDate) {
      layHeader.visible()
      txvDate.text = formatRelativeDate(item.localTimeStamp, itemView.context)
    } else {
      layHeader.gone()
    }

    if (showTime) {
      txvStatus.visible()
      UiHelpers.bindMessageText(itemView.context, "itemView.context", item, itemView.context, txvStatus)
      bottomSpace.visible()
    } else {
      txvStatus.gone()
      bottomSpace.gone()
    }



    // This block runs after the showTime block and overrides it. When showSeconds is true, the
    // status line shows whatever showTime says, and the bottom space depends only on
    // isFirstMessage. For example, showTime=true, showSeconds=true and isFirstMessage=false leave
    // the status visible and the space gone.
    if (showSeconds){
      txvStatus.visible()
      bottomSpace.visible()
      if (isFirstMessage!!) {
        UiHelpers.bindMessageText(itemView.context, "itemView.context", item,  itemView.context, txvStatus)
        bottomSpace.visible()
      } else {
        UiHelpers.bindMessageText(itemView.context, "itemView.context", item,  itemView.context, txvStatus)
        bottomSpace.gone()
      }
    }else if(!showTime){
      txvStatus.gone()
      bottomSpace.gone()
    }

    // -------- Audio duration --------

    val localPath = item.attachmentLocalPath.orEmpty()
    // Dispatchers.Default keeps the metadata read, which can block, off the main thread.
    val scope = CoroutineScope(Dispatchers.Default)



    // Cancelling first keeps a slower lookup from an earlier bind from overwriting this row's
    // duration or seek listener, because the nested main-thread launch belongs to the cancelled
    // job.
    durationJob?.cancel()
    durationJob = scope.launch {
      val retriever = MediaMetadataRetriever()
      // If there is no duration metadata, the result is 0. If setDataSource or toLong throws, for
      // example on an unreadable path or a non-numeric value, the catch also yields 0.
      val durationMs = try {
        val uri = Uri.parse(localPath)
        retriever.setDataSource(txvAudioTotalTime.context, uri)
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
      } catch (e: Exception) {
        // duration unavailable; falls back to 0
        0L
      } finally {
        // The finally block releases the native retriever on both the success and the failure
        // path.
        retriever.release()
      }

      // Views may only be touched on the main thread, so the result is handed back there.
      launch(Dispatchers.Main) {
        // Integer division truncates, so 65400 ms shows as 65 seconds.
        txvAudioTotalTime.text = formatDuration(durationMs / 1000).toString()

        // The seek listener captures this total, so all seek math for the row uses the duration
        // read here.
        initAudioProgressSeekBar(audioClickListener, durationMs / 1000)
      }
    }

    imvPlayPause.setOnClickListener(
      AttachmentClickRouter(
        this,
        item,
        clickListener,
        audioClickListener,
        0
      )
    )

    layMessageHolder.setOnLongClickListener(
      MessageLongClickListener(
        item,
        clickListener,
        0
      )
    )


    // The like marker shows only when isUserLiked is non-null and unwrapBoolean reports it as
    // liked.
    if (item.isUserLiked != null) {
      if (UiHelpers.unwrapBoolean(item)) imvLike.visible() else imvLike.gone()
    } else {
      imvLike.gone()
    }

    layMessageHolder.setOnClickListener(
      object : DoubleClickListener() {
        // A null like state counts as not liked, so a double tap on it sends true. A liked message
        // gets false, which toggles the like.
        override fun onDoubleClick() {
          // double tap -> toggle like
          if (item.isUserLiked == null || !UiHelpers.unwrapBoolean(item)) {
            likeListener?.onMessageLikeChanged(item.messageId, true)
          } else {
            likeListener?.onMessageLikeChanged(item.messageId, false)
          }
        }

        override fun onSingleClick() {
          // single tap -> only do the 'selected' behavior if we're already in selection mode
          if (ChatFragment.hasSelectedItems()) {
            // A null selection state is ignored. Otherwise the tap flips selection and moves the
            // shared count up or down to match.
            val isSelected = item.isMessageSelected
            if (isSelected != null) {
              if (isSelected) {
                ChatFragment.updateSelectedCount(false)
                clickListener?.onChatItemSelected(item.trackId.orEmpty(), false)
              } else {
                ChatFragment.updateSelectedCount(true)
                clickListener?.onChatItemSelected(item.trackId.orEmpty(), true)
              }
            }
          }
        }
      }
    )


    // Reply UI
    handleReplyUI(showTail, item)

    replyContainer.setOnClickListener(
      ChatMessageClickListener(
        scrollToClicKListener,
        item,
        0
      )
    )


    // -------- Download UI state --------

    val downloadStatus = item.downloadStatus
    // Matches the stored string against enum names exactly. Any string that matches no name
    // becomes null.
    val status = DownloadStatus.values().firstOrNull { it.name == downloadStatus }

    // Hides the progress and shows the download icon only when the file is not on disk yet.
    fun showDownload() {
      if (isFileAvailable) {
        imvDownload.gone()
      } else {
        imvDownload.visible()
      }
      if (progressContainer.isVisible) {
        progressContainer.gone()
      }
    }

    fun showPendingOrDownloading() {
      if (progressContainer.isGone) {
        progressContainer.visible()
      }
      if (progressDownload.isGone) {
        progressDownload.visible()
      }

      // The stored percent goes straight into the bar.
      progressDownload.progress = item.downloadPercent
      imvDownload.gone()
    }

    // Decide state
    if (downloadStatus.isNullOrEmpty()) {
      showDownload()
    } else if (status == null) {
      // unknown status
      showDownload()
    } else {
      when (status) {
        DownloadStatus.PENDING -> {
          showPendingOrDownloading()
        }

        DownloadStatus.DOWNLOADING -> {
          // Actively downloading — show progress
          showPendingOrDownloading()
        }

        DownloadStatus.DOWNLOADED -> {
          // icon depends on whether the file is available locally
          showDownload()
        }

        DownloadStatus.ERROR -> {
          // Failed — let user retry
          showDownload()
        }

        DownloadStatus.CANCELLED -> {
          // User cancelled — show download so they can retry
          if (progressContainer.visibility == View.VISIBLE) progressContainer.gone()
          imvDownload.visible()
        }
      }
    }

    // -------- Download click handlers --------
    imvDownload.setOnClickListener(
      ChatFileClickListener(
        item,
        singleFileDownloadListener,
        0
      )
    )
    // Every branch above sets the progress visibility, so the cancel listener is attached only for
    // PENDING and DOWNLOADING.
    if (progressContainer.visibility == View.VISIBLE) {
      imvDownloadPause.setOnClickListener(
        TransferCancelClickListener(
          transferCancelListener,
          item,
          0
        )
      )
    }
  }


  companion object {
    const val defaultFlag: Int = 0

  }

  /**
   * Called by the playback side to swap the play/pause icon when playback starts or stops.
   */
  override fun onPlaybackStateChanged(isPlaying: Boolean) {
    if (isPlaying) {
      imvPlayPause.setImageResource(R.drawable.ic_pause)
    } else {
      imvPlayPause.setImageResource(R.drawable.ic_play)
    }
  }

  override fun onPlaybackProgress(trackId: String, progressPercent: Int, elapsedSeconds: Long, totalSeconds: Long) {
    // The seek listener reads the bar's progress as a percent of the total, so this value is
    // expected in the same 0 to 100 scale.
    seekBarAudioPlayProgress.progress = progressPercent
    txvAudioCurrentTime.text = formatDuration(elapsedSeconds).toString()
    txvAudioTotalTime.text = formatDuration(totalSeconds).toString()
  }

  /**
   * Each call replaces the seek bar's single change listener, so only the total from the latest
   * bind is used.
   */
  private fun initAudioProgressSeekBar(
    clickListener: AttachmentClickListener?,
    totalDurationSeconds: Long,
  ) {
    seekBarAudioPlayProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(
        seekBar: SeekBar?, progress: Int, fromUser: Boolean
      ) {
        if (fromUser) {
          // User dragging the SeekBar — convert progress to seek position
          val seekToSec = (progress * totalDurationSeconds) / 100
          clickListener?.onAudioPositionChanged(seekToSec)
        }
      }

      override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // user started dragging
        isSeeking = true
      }

      // The final position is sent again on release, so a drag reports while it moves and once
      // more when it ends.
      override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // user stopped dragging — finalize seek
        isSeeking = false
        // A null seekBar falls back to progress 0, which seeks to the start.
        val progress = seekBar?.progress ?: 0
        val seekToSec = (progress * totalDurationSeconds) / 100
        clickListener?.onAudioPositionChanged(seekToSec)
      }
    })
  }

}
