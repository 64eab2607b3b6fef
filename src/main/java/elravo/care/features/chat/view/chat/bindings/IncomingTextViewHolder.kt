/*
 * Binds one incoming text message row in the chat list. It fills the text, picks bubble
 * backgrounds from the message's place in its group, and shows the date header and time. It also
 * wires gestures: selection goes through the static ChatFragment counter and
 * ChatItemSelectedListener, and likes go through MessageLikeListener. Each bind sets every view it
 * toggles and replaces the click listeners, so a recycled row carries nothing over, and the reply
 * preview is handed to the base class last.
 */
package elravo.care.features.chat.view.chat.bindings

import android.text.TextUtils
import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import elravo.care.R
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.MessageLikeListener
import elravo.care.features.chat.utilities.formatRelativeDate
import elravo.care.features.chat.utilities.formatTime
import elravo.care.features.chat.utilities.localizeAmPm
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.utils.DoubleClickListener
import elravo.care.utils.gone
import elravo.care.utils.visible

class IncomingTextViewHolder(view: View) : BaseChatViewHolder(view) {

    private val txvIncomingMessage = view.findViewById<TextView>(R.id.txvIncomingMessage)
    private val constraintLayMsg = view.findViewById<ConstraintLayout>(R.id.constraintLayMsg)
    private val txvDate = view.findViewById<TextView>(R.id.txvDate)
    private val txvTime = view.findViewById<TextView>(R.id.txvTime)
    private val bottomSpace = view.findViewById<Space>(R.id.bottomSpace)
    private val layHeader = view.findViewById<ConstraintLayout>(R.id.layHeader)
    private val layMessageHolder = view.findViewById<ConstraintLayout>(R.id.layMessageHolder)
    private val imvSelectChat = view.findViewById<ImageView>(R.id.imvSelectChat)
    private val imvLike = view.findViewById<ImageView>(R.id.imvLike)

    private val replyContainer = view.findViewById<ConstraintLayout>(R.id.replyContainer)
    private val replySenderName = view.findViewById<TextView>(R.id.replySenderName)
    private val txvReplyMsg = view.findViewById<TextView>(R.id.txvReplyMsg)
    private val imvReplyThumb = view.findViewById<ImageView>(R.id.imvReplyThumb)
    private val layReplyImageVideo = view.findViewById<CardView>(R.id.layReplyImageVideo)
    private val imvVideoThumb = view.findViewById<ImageView>(R.id.imvVideoThumb)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun bind(
        hasReply: Boolean,
        showTime: Boolean,
        showDateHeader: Boolean,
        isLastInGroup: Boolean,
        isFirstInGroup: Boolean,
        item: MessageItem,
        listener: ChatItemSelectedListener?,
        likeListener: MessageLikeListener?
    ) {
        // TextUtils.isEmpty is true for null and for an empty string, so any non-empty attachment
        // link is shown in place of the body.
        if (TextUtils.isEmpty(item.attachmentLink)) {
            txvIncomingMessage.text = item.body
        } else {
            txvIncomingMessage.text = item.attachmentLink
        }
        // Runs after the text is set, because the clickable link spans are built on that text; ALL
        // covers web links, emails and phone numbers among others.
        Linkify.addLinks(txvIncomingMessage, Linkify.ALL)
        // Branches are tested in order, so a message flagged both first and last gets the
        // first-in-group drawables, and the reply container always matches the bubble's branch.
        when {
            isFirstInGroup -> {
                constraintLayMsg.setBackgroundResource(R.drawable.bg_chat_corner_tail_incoming_last)
                replyContainer.setBackgroundResource(R.drawable.bg_chat_corner_tail_incoming_last_reply)
            }
            isLastInGroup -> {
                constraintLayMsg.setBackgroundResource(R.drawable.bg_chat_corner_tail_incoming_same_user)
                replyContainer.setBackgroundResource(R.drawable.bg_chat_corner_tail_incoming_first_reply)
            }
            else -> {
                constraintLayMsg.setBackgroundResource(R.drawable.bg_chat_corner_tail_incoming_same_user_continue)
                replyContainer.setBackgroundResource(R.drawable.bg_chat_corner_tail_incoming_first_reply)
            }
        }

        // Show date header if needed.
        if (showDateHeader) {
            // The date header overrides whatever background the group flags chose with the
            // first-in-group drawables.
            layHeader.visible()
            txvDate.text = formatRelativeDate(item.localTimeStamp, context = itemView.context)
            constraintLayMsg.setBackgroundResource(R.drawable.bg_chat_corner_tail_incoming_last)
            replyContainer.setBackgroundResource(R.drawable.bg_chat_corner_tail_incoming_last_reply)
        } else {
            layHeader.gone()
        }
        // With the next block the time shows when showTime or isLastInGroup is true, e.g. showTime
        // false on the last message still shows it, and the bottom space always follows the time.
        if(showTime){
            txvTime.visible()
            txvTime.text = localizeAmPm(itemView.context, formatTime(item.localTimeStamp))
            bottomSpace.visible()
        }else{
            txvTime.gone()
            bottomSpace.gone()
        }
        // Time logic.
        if (isLastInGroup) {
            txvTime.visible()
            txvTime.text = localizeAmPm(itemView.context, formatTime(item.localTimeStamp))
            bottomSpace.visible()
        } else if(!showTime){
            txvTime.gone()
            bottomSpace.gone()
        }


        // Long-click (selection).
        layMessageHolder.setOnLongClickListener {
            // The count rises only when the item is not already selected (false or null), so a
            // repeated long press is not counted twice, yet the listener hears true each time; a
            // null trackId is sent as an empty string, and returning true consumes the press.
            if (item.isMessageSelected != true) ChatFragment.updateSelectedCount(true)
            listener?.onChatItemSelected(item.trackId ?: "", true)
            true
        }

        // The like icon shows only when isUserLiked is exactly true; null and false both hide it.
        if (item.isUserLiked == null) {
            imvLike.gone()
        } else {
            if (item.isUserLiked!!) {
                imvLike.visible()
            } else {
                imvLike.gone()
            }
        }

        layMessageHolder.setOnClickListener(object : DoubleClickListener() {
            override fun onDoubleClick() {
                // Sends the opposite of the current like for this messageId: null or false becomes
                // true, true becomes false.
                likeListener?.onMessageLikeChanged(
                    item.messageId,
                    item.isUserLiked == null || !item.isUserLiked!!
                )
            }

            override fun onSingleClick() {
                val isMsgSelectedLocal = item.isMessageSelected
                // A tap toggles selection only while ChatFragment reports selected items and the
                // item's flag is known; a null flag makes the tap do nothing, and the counter and
                // listener change together.
                if (ChatFragment.hasSelectedItems() && isMsgSelectedLocal != null) {
                    if (isMsgSelectedLocal) {
                        ChatFragment.updateSelectedCount(false)
                        listener?.onChatItemSelected(item.trackId ?: "", false)
                    } else {
                        ChatFragment.updateSelectedCount(true)
                        listener?.onChatItemSelected(item.trackId ?: "", true)
                    }
                }
            }

        })


        // Reply preview if exists.
        handleReplyUI(hasReply, item)
    }
}
