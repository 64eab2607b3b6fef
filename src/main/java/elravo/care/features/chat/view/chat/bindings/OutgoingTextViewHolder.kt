/*
 * Binds one outgoing text message to its row: the linkified body, a background chosen from the
 * highlight and footer flags, an optional date header, the status line and bottom spacer, a
 * failed-send icon, a like icon and the reply preview. Each call to bind sets the visibility or
 * content of every view it handles directly, so a recycled holder carries nothing over from its
 * previous message. Taps on the message go through one DoubleClickListener: a double tap asks the
 * like listener to flip the like, and a single tap flips selection only while ChatFragment reports
 * selected items. A long press goes to MessageLongClickListener.
 */
package elravo.care.features.chat.view.chat.bindings

import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.listeners.ChatMessageClickListener
import app.chat.listeners.MessageLongClickListener
import app.chat.messageutils.UiHelpers
import elravo.care.R
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.MessageLikeListener
import elravo.care.features.chat.data.ScrollToPosListener
import elravo.care.features.chat.utilities.formatRelativeDate
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.utils.DoubleClickListener
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class OutgoingTextViewHolder(
    view: View
) : BaseChatViewHolder(
    itemView = view
) {

    private val txvOutgoingMessage: TextView = view.findViewById(R.id.txvOutgoingMessage)
    private val constraintLayMsg: ConstraintLayout = view.findViewById(R.id.layMessage)
    /**
     * Status line driven by both the showStatus and showFooter steps; the later footer step can
     * show it again after the status step hid it.
     */
    private val txvStatus: TextView = view.findViewById(R.id.txvStatus)
    private val txvDate: TextView = view.findViewById(R.id.txvDate)

    private val imvFailedText: ImageView = view.findViewById(R.id.imvFailedText)
    /**
     * Spacer under the status line; its visibility follows the status flags and, with a footer,
     * the read state.
     */
    private val bottomSpace: Space = view.findViewById(R.id.bottomSpace)
    private val layHeader: ConstraintLayout = view.findViewById(R.id.layHeader)

    private val layMessageHolder: ConstraintLayout = view.findViewById(R.id.layMessageHolder)
    private val imvSelectChat: ImageView = view.findViewById(R.id.imvSelectChat)

    private val imvLike: ImageView = view.findViewById(R.id.imvLike)


    /**
     * Its background is switched together with the message background, so the reply preview always
     * shares the message's highlight state.
     */
    private val replyContainer: ConstraintLayout = view.findViewById(R.id.layReplyContainer)
    private val replySenderName: TextView = view.findViewById(R.id.txvReplySenderName)
    private val txvReplyMsg: TextView = view.findViewById(R.id.txvReplyMessage)
    private val imvReplyThumb: ImageView = view.findViewById(R.id.imvReplyThumb)

    private val layReplyImageVideo: CardView = view.findViewById(R.id.layReplyImageVideo)
    private val imvVideoThumb: ImageView = view.findViewById(R.id.imvVideoThumb)

    /**
     * Steps run in a fixed order and later ones override earlier ones: the header step can reapply
     * the highlighted backgrounds, and the footer step can show the status line again. isRead must
     * be non-null whenever showFooter is true, because the footer step dereferences it with !!.
     */
    fun bind(
        hasReply: Boolean,
        showStatus: Boolean,
        showHeader: Boolean,
        showFooter: Boolean,
        isRead: Boolean?,
        isHighlighted: Boolean,
        item: MessageItem,
        messageSelectedListener: ChatItemSelectedListener?,
        messageLikeListener: MessageLikeListener?,
        scrollPos: ScrollToPosListener?,
        messageList: List<MessageItem?>,
    ) {
        txvOutgoingMessage.text = item.body
        // Must run after the text is set, because Linkify scans the current text and turns web,
        // email and phone patterns into clickable spans.
        Linkify.addLinks(txvOutgoingMessage, Linkify.ALL)

        //update message status set background
        when {
            // Highlight beats the footer: a highlighted last message gets the highlighted single
            // bubble, not the end bubble; otherwise showFooter picks the end bubble and every
            // other message gets the middle one.
            isHighlighted -> {
                constraintLayMsg.setBackgroundResource(R.drawable.outgoing_single_msg_bg_highlighted)
                replyContainer.setBackgroundResource(R.drawable.reply_outgoing_msg_highlighted)
            }
            showFooter -> {
                constraintLayMsg.setBackgroundResource(R.drawable.outgoing_end_msg_bg)
                replyContainer.setBackgroundResource(R.drawable.reply_outgoing_msg_default)
            }

            else -> {
                constraintLayMsg.setBackgroundResource(R.drawable.outgoing_middle_msg_bg)
                replyContainer.setBackgroundResource(R.drawable.reply_outgoing_msg_default)
            }
        }
        // This runs after the background choice above; a message that shows a date header keeps
        // the highlighted backgrounds only when it is highlighted.
        if (showHeader) {
            layHeader.setVisible()
            // The date is set only when the header is shown; a hidden header keeps its old text,
            // but the whole header is gone.
            txvDate.text = formatRelativeDate(item.localTimeStamp, itemView.context)
            if (isHighlighted) {
                constraintLayMsg.setBackgroundResource(R.drawable.outgoing_single_msg_bg_highlighted)
                replyContainer.setBackgroundResource(R.drawable.reply_outgoing_msg_highlighted)
            }
        } else {
            layHeader.setGone()
        }

        // Example: showStatus true with showFooter false leaves the status and spacer visible;
        // showStatus false with showFooter true hides both here, and the footer block shows them
        // again.
        if (showStatus) {
            txvStatus.setVisible()
            val context = itemView.context
            UiHelpers.bindMessageText(context, "itemView.context", item, context, txvStatus)
            bottomSpace.setVisible()
        } else {
            txvStatus.setGone()
            bottomSpace.setGone()
        }

        if (showFooter) {
            txvStatus.setVisible()
            bottomSpace.setVisible()

            // Both branches bind the same status text; the read state decides only whether the
            // spacer stays visible. A null isRead throws here.
            if (isRead!!) {
                val context = itemView.context
                UiHelpers.bindMessageText(context, "itemView.context", item, context, txvStatus)
                bottomSpace.setVisible()
            } else {
                val context = itemView.context
                UiHelpers.bindMessageText(context, "itemView.context", item, context, txvStatus)
                bottomSpace.setGone()
            }
        } else if (!showStatus) {
            txvStatus.setGone()
            bottomSpace.setGone()
        }

        // isSent is compared with the exact string "failed"; any other value hides the icon.
        if (item.isSent == "failed") {
            imvFailedText.setVisible()
        } else {
            imvFailedText.setGone()
        }

        // Reset on every bind, so the long press always refers to the item now shown; 17 is passed
        // as given.
        layMessageHolder.setOnLongClickListener(
            MessageLongClickListener(item, messageSelectedListener, 17)
        )

        // The like icon shows only when a like value exists and UiHelpers.unwrapBoolean(item)
        // returns true; a null value hides it without calling unwrapBoolean.
        if (item.isUserLiked != null) {
            if (UiHelpers.unwrapBoolean(item)) {
                imvLike.setVisible()
            } else {
                imvLike.setGone()
            }
        } else {
            imvLike.setGone()
        }

        //selecting chat
        layMessageHolder.setOnClickListener(object : DoubleClickListener() {
            // Requests the opposite of the current like: with isUserLiked null or an unliked state
            // it sends true, and with a like it sends false.
            override fun onDoubleClick() {
                messageLikeListener?.onMessageLikeChanged(
                    item.messageId,
                    item.isUserLiked == null || !UiHelpers.unwrapBoolean(item)
                )
            }

            override fun onSingleClick() {
                // Single taps change selection only while the fragment already has selected items.
                // A null isMessageSelected is ignored, and a null trackId is reported as an empty
                // string.
                if (ChatFragment.hasSelectedItems()) {
                    val isMessageChecked: Boolean? = item.isMessageSelected
                    if (isMessageChecked != null) {
                        if (isMessageChecked) {
                            // The shared count is updated before the listener is told, with the
                            // same flag: false for both when unchecking, true for both when
                            // checking.
                            ChatFragment.updateSelectedCount(false)
                            messageSelectedListener?.onChatItemSelected(
                                item.trackId ?: "",
                                false
                            )

                        } else {
                            ChatFragment.updateSelectedCount(true)
                            messageSelectedListener?.onChatItemSelected(
                                item.trackId ?: "",
                                true
                            )
                        }
                    }
                }
            }
        })
        //to handle the ui
        handleReplyUI(hasReply, item)

        // ChatMessageClickListener receives scrollPos and this item; 7 is passed as given.
        replyContainer.setOnClickListener(
            ChatMessageClickListener(scrollPos, item, 7)
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
