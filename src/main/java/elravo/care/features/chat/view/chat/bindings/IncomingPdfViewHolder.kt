/*
 * Binds one incoming chat message that carries a PDF attachment to its row view: background
 * drawables, header date, status text, like marker, reply preview and download controls. The
 * holder looks up its views once in the constructor, and bind refreshes them all on each call, so
 * a recycled row keeps no state from an earlier message. bind sets backgrounds and text first,
 * then wires click and long-click listeners. Last, it chooses the download-area layout from the
 * message's download status and whether the attachment file is on local storage.
 */
package elravo.care.features.chat.view.chat.bindings

import java.io.File
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.messageutils.UiHelpers
import kotlin.jvm.internal.Ref
import app.chat.listeners.AttachmentClickRouter
import app.chat.listeners.ChatFileClickListener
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
import elravo.care.features.chat.utilities.formatRelativeDate
import elravo.care.features.chat.utilities.getFileName
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.utils.DoubleClickListener
import elravo.care.utils.isGone
import elravo.care.utils.isVisible
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * Extends BaseChatViewHolder, and passes itself to AttachmentClickRouter so the attachment click
 * can reach this holder.
 */
class IncomingPdfViewHolder(view: View) : BaseChatViewHolder(view) {

  private val tvMessage: TextView = view.findViewById(R.id.tv_message)

  private val txvPdfTitle: TextView = view.findViewById(R.id.txv_pdf_title)
  private val layPdf: ConstraintLayout = view.findViewById(R.id.lay_pdf)
  private val imvPdfThumb: ImageView = view.findViewById(R.id.imv_pdf_thumb)

  private val constraintLayMsg: ConstraintLayout = view.findViewById(R.id.constraint_lay_msg)

  private val txvStatus: TextView = view.findViewById(R.id.txv_status)
  private val txvDate: TextView = view.findViewById(R.id.txv_date)

  private val bottomSpace = view.findViewById<Space>(R.id.bottomSpace)

  private val layHeader: ConstraintLayout = view.findViewById(R.id.lay_header)

  private val layMessageHolder: ConstraintLayout = view.findViewById(R.id.lay_message_holder)
  private val imvSelectChat: ImageView = view.findViewById(R.id.imv_select_chat)

  private val imvLike: ImageView = view.findViewById(R.id.imv_like)

  private val replyContainer: ConstraintLayout = view.findViewById(R.id.lay_reply_container)
  private val replySenderName: TextView = view.findViewById(R.id.txv_reply_sender)
  private val txvReplyMsg: TextView = view.findViewById(R.id.txv_reply_msg)
  private val imvReplyThumb: ImageView = view.findViewById(R.id.imv_reply_thumb)
  private val layReplyImageVideo: CardView = view.findViewById(R.id.lay_reply_video_image)
  private val imvVideoThumb: ImageView = view.findViewById(R.id.imv_video_thumb)

  private val imvDownload: ImageView = view.findViewById(R.id.imv_download)

  /**
   * Holds the PDF details; DOWNLOADING and PENDING clear its background, and the branches at the
   * start of bind set it again.
   */
  private val layPdfDetailsContainer: ConstraintLayout =
      view.findViewById(R.id.lay_pdf_details_container)
  /**
   * Wraps the download progress bar and pause button; after bind it is visible only for
   * DOWNLOADING or PENDING.
   */
  private val progressContainer: ConstraintLayout = view.findViewById(R.id.lay_progress)
  private val progressDownload: ProgressBar = view.findViewById(R.id.progress_download)
  private val imvDownloadPause: ImageView = view.findViewById(R.id.imv_download_pause)

  /**
   * Later steps can overwrite what earlier steps set, so the order of the blocks decides the final
   * backgrounds and status visibility.
   */
  fun bind(
      isFirstInGroup: Boolean,
      showStatus: Boolean,
      showHeader: Boolean,
      showReadStatus: Boolean,
      isRead: Boolean?,
      isSelected: Boolean,
      item: MessageItem,
      chatItemSelectedListener: ChatItemSelectedListener?,
      messageLikeListener: MessageLikeListener?,
      attachmentClickListener: AttachmentClickListener?,
      scrollToPos: ScrollToPosListener?,
      itemClickListener: SingleFileDownloadListener?,
      cancelDownloadListener: TransferTaskCancelListener?,
      uploadFileListener: SingleFileUploadListener?,
      messageList: List<MessageItem?>
  ) {
    // attachmentLocalPath must be non-null here, or the non-null assertion throws before anything
    // is bound.
    txvPdfTitle.text = getFileName(item.attachmentLocalPath!!)
    // Starts as false, so a missing path counts as a missing file in updateDownloadVisibility.
    val fileExists = Ref.BooleanRef()
    item.attachmentLocalPath?.let { fileExists.element = File(it).exists() }
    // A selected row takes priority over read status. The details container uses the
    // first-in-group shape for the first message in a group, and for every unselected, unread row.
    if (isSelected) {
      constraintLayMsg.setBackgroundResource(R.drawable.bg_chat_msg_incoming_selected)
      replyContainer.setBackgroundResource(R.drawable.bg_chat_reply_msg_incoming_selected)
      if (isFirstInGroup) {
        layPdfDetailsContainer.setBackgroundResource(R.drawable.bg_chat_msg_incoming_first_selected)
      } else {
        layPdfDetailsContainer.setBackgroundResource(R.drawable.bg_chat_pdf_details_incoming_selected)
      }
    } else if (showReadStatus) {
      constraintLayMsg.setBackgroundResource(R.drawable.bg_chat_msg_incoming_read)
      replyContainer.setBackgroundResource(R.drawable.bg_chat_reply_msg_incoming)
      if (isFirstInGroup) {
        layPdfDetailsContainer.setBackgroundResource(R.drawable.bg_chat_msg_incoming_first_selected)
      } else {
        layPdfDetailsContainer.setBackgroundResource(R.drawable.bg_chat_pdf_details_incoming_read)
      }
    } else {
      constraintLayMsg.setBackgroundResource(R.drawable.bg_chat_msg_incoming)
      replyContainer.setBackgroundResource(R.drawable.bg_chat_reply_msg_incoming)
      layPdfDetailsContainer.setBackgroundResource(R.drawable.bg_chat_msg_incoming_first_selected)
    }
    // Runs after the selection branches and replaces their backgrounds. For example,
    // isSelected=false with showReadStatus=true and showHeader=true still ends with the selected
    // drawables.
    if (showHeader) {
      layHeader.setVisible()
      txvDate.text = formatRelativeDate(item.localTimeStamp, itemView.context)
      constraintLayMsg.setBackgroundResource(R.drawable.bg_chat_msg_incoming_selected)
      replyContainer.setBackgroundResource(R.drawable.bg_chat_reply_msg_incoming_selected)
      if (isFirstInGroup) {
        layPdfDetailsContainer.setBackgroundResource(R.drawable.bg_chat_msg_incoming_first_selected)
      } else {
        layPdfDetailsContainer.setBackgroundResource(R.drawable.bg_chat_pdf_details_incoming_selected)
      }
    } else {
      layHeader.setGone()
    }
    // Sets a first status state, which the read-status block below can override.
    if (showStatus) {
      txvStatus.setVisible()
      val context: Context = itemView.context
      UiHelpers.bindMessageText(context, "itemView.context", item, context, txvStatus)
      bottomSpace.setVisible()
    } else {
      txvStatus.setGone()
      bottomSpace.setGone()
    }
    // With showReadStatus true, its branch decides the final bottomSpace. If isRead is false,
    // bottomSpace is hidden even when showStatus made it visible.
    if (showReadStatus) {
      txvStatus.setVisible()
      bottomSpace.setVisible()
      // A caller that asks for read status must pass a non-null isRead, or this throws
      // IllegalStateException.
      checkNotNull(isRead)
      if (isRead) {
        val context: Context = itemView.context
        UiHelpers.bindMessageText(context, "itemView.context", item, context, txvStatus)
        bottomSpace.setVisible()
      } else {
        val context: Context = itemView.context
        UiHelpers.bindMessageText(context, "itemView.context", item, context, txvStatus)
        bottomSpace.setGone()
      }
    } else if (!showStatus) {
      txvStatus.setGone()
      bottomSpace.setGone()
    }
    // Long-pressing the message body goes to the selection listener; the attachment area registers
    // its own long-click below.
    layMessageHolder.setOnLongClickListener(
        MessageLongClickListener(item, chatItemSelectedListener, 4))

    // A null like state and an explicit false both hide the like icon.
    if (item.isUserLiked != null) {
      if (item.isUserLiked!!) {
        imvLike.setVisible()
      } else {
        imvLike.setGone()
      }
    } else {
      imvLike.setGone()
    }

    layMessageHolder.setOnClickListener(
        object : DoubleClickListener() {
          override fun onDoubleClick() {
            // Toggles the like: null or false sends true, and true sends false.
            messageLikeListener?.onMessageLikeChanged(
                item.messageId, (item.isUserLiked == null || !item.isUserLiked!!))
          }

          override fun onSingleClick() {
            // Single taps do something only while the chat already has selected items. Outside
            // that mode, only long-press starts a selection.
            if (ChatFragment.hasSelectedItems()) {
              // A null isMessageSelected makes the tap do nothing. Otherwise the tap flips the
              // selection and moves the shared count up or down with it.
              item.isMessageSelected?.let {
                if (it) {
                  ChatFragment.updateSelectedCount(false)
                  chatItemSelectedListener?.onChatItemSelected(
                      item.trackId.orEmpty(),
                      false,
                  )
                } else {
                  ChatFragment.updateSelectedCount(true)
                  chatItemSelectedListener?.onChatItemSelected(
                      item.trackId.orEmpty(),
                      true,
                  )
                }
              }
            }
          }
        })

    // A null replyTrackId is sent as an empty string.
    replyContainer.setOnClickListener { scrollToPos?.onScrollToPosition(item.replyTrackId ?: "") }
    // handleReplyUI is called with the group position as well as the item.
    handleReplyUI(isFirstInGroup, item)
    // Uses its own long-click and click listeners, so taps on the PDF area do not reach the
    // message-holder handlers above.
    layPdf.setOnLongClickListener(MessageLongClickListener(item, chatItemSelectedListener, 5))
    layPdf.setOnClickListener(
        AttachmentClickRouter(this, item, chatItemSelectedListener, attachmentClickListener, 3))

    // Maps the stored status string to an enum constant by exact name. A null status, or a name
    // that matches no constant, goes to the null branch.
    when (item.downloadStatus?.let {
      DownloadStatus.values().firstOrNull {
        status ->
        status.name == it
      }
    }) {
      // Download button and thumbnail both depend on the file check: if the file exists, the
      // thumbnail shows and the button hides; if not, the reverse. The progress area is always
      // hidden.
      DownloadStatus.DOWNLOADED ->
          updateDownloadVisibility(
              fileExists,
              this,
              onFileExists = {
                if (progressContainer.isVisible) progressContainer.setGone()

                if (imvPdfThumb.isGone) imvPdfThumb.setVisible()
              },
              onFileMissing = {
                if (progressContainer.isVisible) progressContainer.setGone()

                if (imvPdfThumb.isVisible) imvPdfThumb.setGone()
              },
          )

      // Shows progress at item.downloadPercent and hides the thumbnail and download button while
      // the transfer runs.
      DownloadStatus.DOWNLOADING -> {
        if (progressContainer.isGone) {
          progressContainer.setVisible()
        }

        if (progressDownload.isGone) {
          progressDownload.setVisible()
        }
        progressDownload.progress = item.downloadPercent
        // Resource id 0 removes the background drawable.
        layPdfDetailsContainer.setBackgroundResource(0)
        if (imvPdfThumb.visibility == View.VISIBLE) {
          imvPdfThumb.setGone()
        }

        imvDownload.setGone()
      }

      // Same layout as DOWNLOADED: a failed transfer whose file still exists shows the thumbnail
      // without a download button.
      DownloadStatus.ERROR ->
          updateDownloadVisibility(
              fileExists,
              this,
              onFileExists = {
                if (progressContainer.isVisible) progressContainer.setGone()

                if (imvPdfThumb.isGone) imvPdfThumb.setVisible()
              },
              onFileMissing = {
                if (progressContainer.isVisible) progressContainer.setGone()

                if (imvPdfThumb.isVisible) imvPdfThumb.setGone()
              },
          )

      // Always offers the download button and hides the thumbnail, without checking whether the
      // file exists.
      DownloadStatus.CANCELLED -> {
        if (progressContainer.visibility == View.VISIBLE) progressContainer.setGone()
        if (imvPdfThumb.visibility == View.VISIBLE) imvPdfThumb.setGone()
        imvDownload.setVisible()
      }

      // Same layout as DOWNLOADING, using whatever downloadPercent the item holds.
      DownloadStatus.PENDING -> {
        if (progressContainer.isGone) {
          progressContainer.setVisible()
        }
        if (progressDownload.isGone) {
          progressDownload.setVisible()
        }
        progressDownload.progress = item.downloadPercent
        layPdfDetailsContainer.setBackgroundResource(0)
        if (imvPdfThumb.visibility == View.VISIBLE) {
          imvPdfThumb.setGone()
        }
        imvDownload.setGone()
      }

      // A null or unknown status is treated like DOWNLOADED and ERROR, so the file check alone
      // decides the layout.
      null ->
          updateDownloadVisibility(
              fileExists,
              this,
              onFileExists = {
                if (progressContainer.isVisible) progressContainer.setGone()

                if (imvPdfThumb.isGone) imvPdfThumb.setVisible()
              },
              onFileMissing = {
                if (progressContainer.isVisible) progressContainer.setGone()

                if (imvPdfThumb.isVisible) imvPdfThumb.setGone()
              },
          )
    }
    // Set on every bind, whether or not the button is shown.
    imvDownload.setOnClickListener(ChatFileClickListener(item, itemClickListener, 2))
    // By this point the progress area is visible only in the DOWNLOADING or PENDING branches, so
    // the pause listener is attached only for those states.
    if (progressContainer.visibility == View.VISIBLE) {
      imvDownloadPause.setOnClickListener(
          TransferCancelClickListener(cancelDownloadListener, item, 2))
    }
  }

  // Hides the download button when the file is already stored locally.
  private fun updateDownloadVisibility(
      fileExists: Ref.BooleanRef,
      holder: IncomingPdfViewHolder,
      onFileExists: () -> Unit,
      onFileMissing: () -> Unit
  ) {
    // Every call in bind passes this as holder. The callback runs after the button visibility is
    // set, so it only has to update progress and thumbnail.
    if (fileExists.element) {
      holder.imvDownload.setGone()
      onFileExists()
    } else {
      holder.imvDownload.setVisible()
      onFileMissing()
    }
  }
}
