/*
 * Feeds a RecyclerView with chat messages held in one in-memory list, choosing a layout and view
 * holder for each item from its viewType and binding it with grouping and day-boundary flags
 * derived from its neighbours. Callers replace or empty the list wholesale with setMessages or
 * clearMessages, and can push a placeholder to index 0 with showLoadingHeader; isHeaderLoading
 * records that placeholder until hideLoadingHeader removes it. onCreateViewHolder, the bind switch
 * and onViewRecycled all depend on the same integer-to-holder mapping, so a view type must be
 * changed in every one of them together. Payload binds update typing state or a status string
 * without a full rebind, and the status is kept in currentHCStatus so that later full binds reuse
 * it.
 */
package elravo.care.features.chat.view.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import app.chat.messageutils.UiHelpers

import java.util.ArrayList

import elravo.care.R
import elravo.care.features.chat.data.AttachmentClickListener
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.MessageLikeListener
import elravo.care.features.chat.data.ScrollToPosListener
import elravo.care.features.chat.data.SingleFileDownloadListener
import elravo.care.features.chat.data.SingleFileUploadListener
import elravo.care.features.chat.data.TransferTaskCancelListener
import elravo.care.features.chat.utilities.isSameDayMillis
import elravo.care.features.chat.view.chat.bindings.BaseChatViewHolder
import elravo.care.features.chat.view.chat.bindings.BaseChatViewHolder.Companion.updateTypingState
import elravo.care.features.chat.view.chat.bindings.HCChangedViewHolder
import elravo.care.features.chat.view.chat.bindings.IncomingAudioViewHolder
import elravo.care.features.chat.view.chat.bindings.IncomingDeeplinkViewHolder
import elravo.care.features.chat.view.chat.bindings.IncomingImageGroupViewHolder
import elravo.care.features.chat.view.chat.bindings.IncomingImageViewHolder
import elravo.care.features.chat.view.chat.bindings.IncomingPdfViewHolder
import elravo.care.features.chat.view.chat.bindings.IncomingRichMediaViewHolder
import elravo.care.features.chat.view.chat.bindings.IncomingTextViewHolder
import elravo.care.features.chat.view.chat.bindings.IncomingVideoViewHolder
import elravo.care.features.chat.view.chat.bindings.LoadingHeaderViewHolder
import elravo.care.features.chat.view.chat.bindings.OutgoingAudioViewHolder
import elravo.care.features.chat.view.chat.bindings.OutgoingImageGroupViewHolder
import elravo.care.features.chat.view.chat.bindings.OutgoingImageViewHolder
import elravo.care.features.chat.view.chat.bindings.OutgoingPdfViewHolder
import elravo.care.features.chat.view.chat.bindings.OutgoingTextViewHolder
import elravo.care.features.chat.view.chat.bindings.OutgoingVideoViewHolder
import elravo.care.utils.logException

/**
 * Every listener is optional and is handed to the view holders' bind calls as it is.
 * isFavouritesFragment is copied into isSelectedFavouritesFragment, which is unwrapped with !!
 * whenever a BaseChatViewHolder is bound, so a null value there throws on that bind.
 */
class ChatAdapter(
    private var itemSelectedListener: ChatItemSelectedListener? = null,
    private var messageLikeListener: MessageLikeListener? = null,
    private var attachmentClickListener: AttachmentClickListener? = null,
    private var scrollToPosListener: ScrollToPosListener? = null,
    private var singleDownloadListener: SingleFileDownloadListener? = null,
    private var singleFileUploadListener: SingleFileUploadListener? = null,
    private var transferTaskCancelListener: TransferTaskCancelListener? = null,
    isFavouritesFragment: Boolean? = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every adapter position. While isHeaderLoading is true, index 0 holds the
     * placeholder header and real messages start at index 1.
     */
    private var messageList: MutableList<MessageItem> = mutableListOf()
    /**
     * Overwritten on every full bind with the bound item's selection flag, so it reflects the item
     * bound most recently.
     */
    private var isAnyMessageSelected = false
    /**
     * True only between showLoadingHeader and hideLoadingHeader. getMessageItem and
     * getItemViewType branch on it, and hideLoadingHeader removes index 0 only while it is set.
     */
    private var isHeaderLoading = false
    /**
     * Empty until a status payload arrives in the payload onBindViewHolder. Every full bind of a
     * BaseChatViewHolder passes the latest value to bindHealthCoach, so rows bound later show the
     * same status.
     */
    var currentHCStatus: String = ""
    private var isSelectedFavouritesFragment: Boolean? = false

    /**
     * Compared with each item's senderId to decide grouping. The val is read once when the adapter
     * is built, so later changes to what getPreferenceString returns are not seen here.
     */
    private val chatUserId = UiHelpers.getPreferenceString()

    init {
        isSelectedFavouritesFragment = isFavouritesFragment
        // With stable ids off, RecyclerView does not rely on getItemId to track items, so the
        // position-based id below has no effect on animations or change detection.
        setHasStableIds(false)
    }

    /**
     * The id equals the position, so it changes whenever an item is inserted above. This only
     * stays harmless while setHasStableIds(false) is in effect.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // View types 2 and 7 map to IncomingImageViewHolder and OutgoingImageViewHolder in
        // onCreateViewHolder. If that mapping changes, these casts throw ClassCastException on
        // recycle. Other types need no cleanup here.
        if (holder.itemViewType == 2) {
            (holder as IncomingImageViewHolder).clearIncomingImage()
        } else if (holder.itemViewType == 7) {
            (holder as OutgoingImageViewHolder).clearImage()
        }
    }

    /**
     * Sets the data for the RecyclerView and
     * calls `notifyDataSetChanged()` to notify the underlying data has changed.
     *
     * @param messages A list of MessageItem objects representing the messages.
     */
    fun setMessages(messages: List<MessageItem>) {
        // The caller's elements are copied into the internal list, so later changes to the
        // caller's list do not reach the adapter. isHeaderLoading is left as it was.
        messageList.clear()
        messageList.addAll(messages)
        // A full rebind of every visible row, with no per-item animation.
        notifyDataSetChanged()
    }

    /**
     * Shows a loading header at the top of the message list.
     * This sets the `isHeaderLoading` flag to true, adds a placeholder message item with the id -1
     * at position 0 of the `messageList` to represent the loading header,
     * and calls `notifyItemInserted(0)` to notify the adapter about the new item.
     */
    fun showLoadingHeader() {
        isHeaderLoading = true
        // Insertion at index 0 shifts every message down by one. getItemViewType recognises this
        // item by messageId -1 while the flag is set and maps it to view type 0.
        messageList.add(0, MessageItem(-1, -3))
        // Tells RecyclerView that only one row was added at the top, so existing rows are shifted
        // rather than rebound.
        notifyItemInserted(0)
    }

    /**
     * Retrieves a `MessageItem` object at a specific position in the `messageList`.
     * This method handles potential out-of-bounds exceptions and optionally adjusts the position
     * if the loading header is currently being displayed.
     *
     * @param position The position of the item in the message list.
     * @return The `MessageItem` object at the specified position, or null if the list is empty
     * or there's an error.
     */
    fun getMessageItem(position: Int): MessageItem? {
        // An empty list returns null straight away, without indexing.
        if (messageList.size > 0) {
            try {
                // With the header showing, the caller's position is shifted by one to skip it. For
                // example, with the list [header, m1, m2], position 0 returns m1 and position 1
                // returns m2.
                return if (isHeaderLoading) messageList[position + 1] else messageList[position]
            } catch (e: Exception) {
                // Any out-of-range index, negative included, ends up here and yields null rather
                // than throwing.
                return null
            }
        } else return null
    }

    /**
     * Searches for a message with a specific ID in the `messageList` and returns its index.
     *
     * @param mmessageId The ID of the message to find.
     * @return The index of the message in the list, or 0 if not found.
     */
    fun findPositionByMessageId(mmessageId: String): Int {
        // mmessageId is parsed with toInt for each element, so a non-numeric id throws
        // NumberFormatException, which is not caught. An empty list returns 0 without parsing.
        var index = 0
        // Counts over the whole list, header included, so the result is an adapter position rather
        // than a message index.
        var messageListPos = 0
        messageList.forEach { message ->
            index++
            if (message.messageId == mmessageId.toInt()) {
                // index has already been incremented, hence the minus one. Later matches overwrite
                // earlier ones, so the last match wins. For example, ids [5, 7, 9] and "9" give 2.
                messageListPos = index - 1
            }
        }
        // Also 0 when nothing matches, which cannot be told apart from a match at index 0.
        return messageListPos
    }

    /**
     * Retrieves a list of all `MessageItem` objects in the `messageList` that are marked as selected.
     *
     * @return An `ArrayList` containing all the selected `MessageItem` objects.
     */
    fun getSelectedMessages(): ArrayList<MessageItem> {
        val selectedMessages = ArrayList<MessageItem>()
        messageList.forEach { messageItem ->
            val isMessageSelected = messageItem.isMessageSelected
            // A null flag counts as not selected. List order is kept.
            if (isMessageSelected != null && isMessageSelected) {
                selectedMessages.add(messageItem)
            }
        }
        return selectedMessages
    }

    /**
     * Clears all messages from the `messageList` and notifies the adapter about the data change.
     */
    fun clearMessages() {
        messageList.clear()
        // Leaves isHeaderLoading untouched, like setMessages.
        notifyDataSetChanged()
    }

    /**
     * Hides the loading header from the message list and updates the adapter.
     * This sets the `isHeaderLoading` flag to false, removes the header item
     * from the `messageList`, and calls `notifyItemRemoved(0)` to
     * notify the adapter about the removed item at position 0.
     */
    fun hideLoadingHeader() {
        try {
            // The guard makes repeated calls no-ops once the header is gone.
            if (isHeaderLoading) {
                isHeaderLoading = false
                messageList.removeAt(0)
                notifyItemRemoved(0)
            }
        } catch (e: Exception) {
            // A failed removal is logged and swallowed, so callers never see it.
            logException(e)
        }
    }

    /**
     * The returned value picks both the layout in onCreateViewHolder and the bind branch, through
     * holder.itemViewType.
     */
    override fun getItemViewType(position: Int): Int {
        if (isHeaderLoading) {
            // While the header is showing, the item with messageId -1 is forced to type 0. Every
            // other item uses its own viewType, and any value not handled in onCreateViewHolder
            // falls back to incoming text.
            return if (messageList[position].messageId == -1) 0 else messageList[position].viewType
        }
        return messageList[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unlike getMessageItem, no header offset is applied here. The adapter position and the
        // list index are the same, header included.
        val chatItem = messageList[position]
        // Throws if the item's isMessageSelected is null, so every item, the header included, must
        // carry a non-null flag.
        isAnyMessageSelected = chatItem.isMessageSelected!!
        val nextItemAvailable = chatItem.senderId == chatUserId
        val isCurrentMessageOutgoing = chatItem.senderId == chatUserId
        if (isCurrentMessageOutgoing && position != messageList.size - 1) {
            messageList[position + 1].senderId == chatUserId
        }

        // Determine if the current item is the last item in the list
        val isLastItem = position == messageList.size - 1

        // Check if the current and previous items fall on the same day
        val isFirstItemOfTheDay =
            if (position > 0) !isSameDayMillis(
                chatItem.localTimeStamp,
                messageList[position - 1].localTimeStamp
            ) else true

        // Check if the current and next items fall on the same day
        val isLastItemOfTheDay =
            if (position != messageList.size - 1) !isSameDayMillis(
                chatItem.localTimeStamp,
                messageList[position + 1].localTimeStamp
            ) else true

        // Check if it's the last item of a group (different sender than the next)
        val isLastItemOfGroup = if (position != messageList.size - 1) {
            (chatItem.senderId!! != messageList[position + 1].senderId!!)
        } else {
            // The last item in the list always closes its group. In a one-item list, all four
            // flags are true.
            true
        }

        // Check if it's the first item of a group (different sender than the previous)
        val isFirstItemOfGroup = if (position > 0) {
            // Example with senders A, A, B at positions 0, 1, 2: position 1 has isFirstItemOfGroup
            // false because its sender matches position 0, and isLastItemOfGroup true because
            // position 2 is B. Both sides are unwrapped with !!, so a null senderId throws.
            chatItem.senderId!! != messageList[position - 1].senderId!!
        } else {
            // Position 0 always starts a group, just as it always starts a day above.
            true
        }
        if (position != messageList.size - 1) {
            (messageList[position + 1])
        }

        // Any replyTrackId other than the empty string marks the item as a reply.
        val isReplyMsg = (chatItem.replyTrackId != "")

        when (holder) {
            is BaseChatViewHolder -> {

                // When getLastReadMessagePosition returns -1, position 0 is bound with true for
                // both the first and the last argument. When it equals this position, the first
                // argument is true and the last is false. Every other row gets false for both.
                if (ChatFragment.getLastReadMessagePosition() == -1 && position == 0 ) {
                    holder.bindHealthCoach(true, isSelectedFavouritesFragment!!, currentHCStatus, true)
                } else if (ChatFragment.getLastReadMessagePosition() == position) {
                    holder.bindHealthCoach(
                        true, isSelectedFavouritesFragment!!,
                        currentHCStatus, false
                    )
                } else {
                    holder.bindHealthCoach(
                        false, isSelectedFavouritesFragment!!,
                        currentHCStatus, false
                    )
                }
                // Padding depends only on whether this item starts a sender group.
                holder.setMessagePadding(isFirstItemOfGroup, )

                // The flag was already unwrapped at the start of the bind, so a null value never
                // reaches this call.
                holder.setChatSelected(
                    chatItem.isMessageSelected
                )
            }

            else -> Unit
        }

        // holder.itemViewType is the type the holder was created with, so each cast below matches
        // the class built for the same number in onCreateViewHolder.
        when (holder.itemViewType) {
            0 -> {
                // The loading header binds no message data.
                val viewHolder = holder as LoadingHeaderViewHolder
            }

            // Types 1 and 16 share a layout, a holder class and the same bind arguments.
            1 -> {
                val viewHolder = holder as IncomingRichMediaViewHolder
                isSelectedFavouritesFragment!!
                viewHolder.bind(
                    isReplyMsg,
                    isLastItemOfTheDay,
                    isFirstItemOfTheDay,
                    isLastItemOfGroup,
                    isFirstItemOfGroup,
                    chatItem,
                    itemSelectedListener,
                    messageLikeListener,
                    attachmentClickListener
                )
            }

            16 -> {
                val viewHolder = holder as IncomingRichMediaViewHolder
                isSelectedFavouritesFragment!!
                viewHolder.bind(
                    isReplyMsg,
                    isLastItemOfTheDay,
                    isFirstItemOfTheDay,
                    isLastItemOfGroup,
                    isFirstItemOfGroup,
                    chatItem,
                    itemSelectedListener,
                    messageLikeListener,
                    attachmentClickListener
                )
            }

            15 -> {
                val viewHolder = holder as IncomingDeeplinkViewHolder
                isSelectedFavouritesFragment!!
                viewHolder.bindMessage(
                    isReplyMsg,
                    isLastItemOfTheDay,
                    isFirstItemOfTheDay,
                    isLastItemOfGroup,
                    isFirstItemOfGroup,
                    chatItem,
                    itemSelectedListener,
                    messageLikeListener,
                    attachmentClickListener
                )
            }

            // Image, image-group, video, PDF and audio holders also receive isLastItem, the
            // transfer and scroll listeners, and the adapter's own messageList reference.
            2 -> {
                val viewHolder = holder as IncomingImageViewHolder
                isSelectedFavouritesFragment!!
                viewHolder.bindMessage(
                    isReplyMsg,
                    isLastItemOfTheDay,
                    isFirstItemOfTheDay,
                    isLastItemOfGroup,
                    isLastItem,
                    isFirstItemOfGroup,
                    chatItem,
                    itemSelectedListener,
                    messageLikeListener,
                    attachmentClickListener,
                    scrollToPosListener,
                    singleDownloadListener,
                    transferTaskCancelListener,
                    singleFileUploadListener,
                    messageList
                )
            }

            13 -> {
                val viewHolder = holder as IncomingImageGroupViewHolder
                isSelectedFavouritesFragment!!
                viewHolder.bind(
                    isReplyMsg,
                    isLastItemOfTheDay,
                    isFirstItemOfTheDay,
                    isLastItemOfGroup,
                    isLastItem,
                    isFirstItemOfGroup,
                    chatItem,
                    itemSelectedListener,
                    messageLikeListener,
                    attachmentClickListener,
                    scrollToPosListener,
                    singleDownloadListener,
                    transferTaskCancelListener,
                    singleFileUploadListener,
                    messageList
                )
            }

            14 -> {
                val viewHolder = holder as OutgoingImageGroupViewHolder
                isSelectedFavouritesFragment!!
                viewHolder.bind(
                    isReplyMsg,
                    isLastItemOfTheDay,
                    isFirstItemOfTheDay,
                    isLastItemOfGroup,
                    isLastItem,
                    isFirstItemOfGroup,
                    chatItem,
                    itemSelectedListener,
                    messageLikeListener,
                    attachmentClickListener,
                    scrollToPosListener,
                    singleDownloadListener,
                    transferTaskCancelListener,
                    singleFileUploadListener,
                    messageList
                )
            }

            3 -> {
                val viewHolder = holder as IncomingVideoViewHolder
                isSelectedFavouritesFragment!!
                viewHolder.bind(
                    isReplyMsg,
                    isLastItemOfTheDay,
                    isFirstItemOfTheDay,
                    isLastItemOfGroup,
                    isLastItem,
                    isFirstItemOfGroup,
                    chatItem,
                    itemSelectedListener,
                    messageLikeListener,
                    attachmentClickListener,
                    scrollToPosListener,
                    singleDownloadListener,
                    transferTaskCancelListener,
                    singleFileUploadListener,
                    messageList
                )
            }

            4 -> {
                val viewHolder = holder as IncomingPdfViewHolder
                isSelectedFavouritesFragment!!
                viewHolder.bind(
                    isReplyMsg,
                    isLastItemOfTheDay,
                    isFirstItemOfTheDay,
                    isLastItemOfGroup,
                    isLastItem,
                    isFirstItemOfGroup,
                    chatItem,
                    itemSelectedListener,
                    messageLikeListener,
                    attachmentClickListener,
                    scrollToPosListener,
                    singleDownloadListener,
                    transferTaskCancelListener,
                    singleFileUploadListener,
                    messageList
                )
            }

            5 -> {
                val viewHolder = holder as IncomingAudioViewHolder
                isSelectedFavouritesFragment!!
                viewHolder.bind(
                    isReplyMsg,
                    isLastItemOfTheDay,
                    isFirstItemOfTheDay,
                    isLastItemOfGroup,
                    isLastItem,
                    isFirstItemOfGroup,
                    chatItem,
                    itemSelectedListener,
                    messageLikeListener,
                    attachmentClickListener,
                    scrollToPosListener,
                    singleDownloadListener,
                    transferTaskCancelListener,
                    singleFileUploadListener,
                    messageList
                )
            }

            // Outgoing text gets the scroll listener and messageList but no attachment or transfer
            // listeners.
            6 -> {
                val viewHolder = holder as OutgoingTextViewHolder
                isSelectedFavouritesFragment!!
                viewHolder.bind(
                    isReplyMsg,
                    isLastItemOfTheDay,
                    isFirstItemOfTheDay,
                    isLastItemOfGroup,
                    isLastItem,
                    isFirstItemOfGroup,
                    chatItem,
                    itemSelectedListener,
                    messageLikeListener,
                    scrollToPosListener,
                    messageList
                )
            }

            7 -> {
                val viewHolder = holder as OutgoingImageViewHolder
                isSelectedFavouritesFragment!!
                viewHolder.bindMessage(
                    isReplyMsg,
                    isLastItemOfTheDay,
                    isFirstItemOfTheDay,
                    isLastItemOfGroup,
                    isLastItem,
                    isFirstItemOfGroup,
                    chatItem,
                    itemSelectedListener,
                    messageLikeListener,
                    attachmentClickListener,
                    scrollToPosListener,
                    singleDownloadListener,
                    transferTaskCancelListener,
                    singleFileUploadListener,
                    messageList
                )
            }

            8 -> {
                val viewHolder = holder as OutgoingVideoViewHolder
                isSelectedFavouritesFragment!!
                viewHolder.bindMessage(
                    isReplyMsg,
                    isLastItemOfTheDay,
                    isFirstItemOfTheDay,
                    isLastItemOfGroup,
                    isLastItem,
                    isFirstItemOfGroup,
                    chatItem,
                    itemSelectedListener,
                    messageLikeListener,
                    attachmentClickListener,
                    scrollToPosListener,
                    singleDownloadListener,
                    transferTaskCancelListener,
                    singleFileUploadListener,
                    messageList
                )
            }

            9 -> {
                val viewHolder = holder as OutgoingPdfViewHolder
                isSelectedFavouritesFragment!!
                viewHolder.bindMessage(
                    isReplyMsg,
                    isLastItemOfTheDay,
                    isFirstItemOfTheDay,
                    isLastItemOfGroup,
                    isLastItem,
                    isFirstItemOfGroup,
                    chatItem,
                    itemSelectedListener,
                    messageLikeListener,
                    attachmentClickListener,
                    scrollToPosListener,
                    singleDownloadListener,
                    transferTaskCancelListener,
                    singleFileUploadListener,
                    messageList
                )
            }

            10 -> {
                val viewHolder = holder as OutgoingAudioViewHolder
                isSelectedFavouritesFragment!!
                viewHolder.bindMessage(
                    isReplyMsg,
                    isLastItemOfTheDay,
                    isFirstItemOfTheDay,
                    isLastItemOfGroup,
                    isLastItem,
                    isFirstItemOfGroup,
                    chatItem,
                    itemSelectedListener,
                    messageLikeListener,
                    attachmentClickListener,
                    scrollToPosListener,
                    singleDownloadListener,
                    transferTaskCancelListener,
                    singleFileUploadListener,
                    messageList
                )
            }

            // The only data this row type binds is the message body.
            12 -> {
                (holder as HCChangedViewHolder).bindHcChangedText(chatItem.body)
            }

            else -> {
                // Catches every type not listed above, which matches the else branch of
                // onCreateViewHolder. This bind takes neither isLastItem nor any attachment
                // listener.
                val viewHolder = holder as IncomingTextViewHolder
                viewHolder.bind(
                    isReplyMsg,
                    isLastItemOfTheDay,
                    isFirstItemOfTheDay,
                    isLastItemOfGroup,
                    isFirstItemOfGroup,
                    chatItem,
                    itemSelectedListener,
                    messageLikeListener
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Without payloads this falls back to the full bind above.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (payloads.size > 0) {
                try {
                    // Only the first payload is read, and it must be a List. A wrong type or a
                    // short list throws inside the try and is ignored.
                    val payloadList = payloads[0] as List<Any>

                    // A Boolean in the first slot marks a typing-state update. Any other first
                    // element marks a status update, whose value is read from index 1.
                    if (payloadList[0] is Boolean) {
                        when (holder) {
                            is BaseChatViewHolder -> {
                                // updateTypingState is the companion extension imported from
                                // BaseChatViewHolder and is called with fixed values for its last
                                // three arguments.
                                holder.updateTypingState(
                                    payloadList[0] as Boolean, false, 0, null
                                )
                            }

                            else -> Unit
                        }
                    } else {
                        when (holder) {
                            is BaseChatViewHolder -> {
                                // Stored before the holder is updated, so rows that are fully
                                // bound later get the same status through bindHealthCoach.
                                currentHCStatus = payloadList[1] as String
                                holder.updateStatusText(
                                    currentHCStatus,
                                    ChatFragment.getLastReadMessagePosition() == -1 && position == 0
                                )
                            }

                            else -> Unit
                        }
                    }
                } catch (e: Exception) {
                    // Any cast or index failure in a payload is dropped, and the row keeps
                    // whatever it showed before.
                    Unit
                }
            }
        }
    }

    /**
     * Each type number inflates one layout into one holder class. Types 1 and 16 both build
     * IncomingRichMediaViewHolder, and any unlisted number builds IncomingTextViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView adds the view to the parent itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.loading_header, parent, false)
                LoadingHeaderViewHolder(view)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.incoming_richmedia, parent, false)
                IncomingRichMediaViewHolder(view)
            }

            16 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.incoming_richmedia, parent, false)
                IncomingRichMediaViewHolder(view)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.incoming_image, parent, false)
                IncomingImageViewHolder(view)
            }

            15 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.incoming_deeplink, parent, false)
                IncomingDeeplinkViewHolder(view)
            }

            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.outgoing_image, parent, false)
                OutgoingImageViewHolder(view)
            }

            13 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.incoming_image_group, parent, false)
                IncomingImageGroupViewHolder(view)
            }

            14 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.outgoing_image_group, parent, false)
                OutgoingImageGroupViewHolder(view)
            }

            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.incoming_video, parent, false)
                IncomingVideoViewHolder(view)
            }

            8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.outgoing_video, parent, false)
                OutgoingVideoViewHolder(view)
            }

            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.incoming_pdf, parent, false)
                IncomingPdfViewHolder(view)
            }

            9 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.outgoing_pdf, parent, false)
                OutgoingPdfViewHolder(view)
            }

            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.incoming_audio, parent, false
                )
                IncomingAudioViewHolder(view)
            }

            10 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.outgoing_audio, parent, false
                )
                OutgoingAudioViewHolder(view)
            }

            6 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.outgoing_text, parent, false)
                OutgoingTextViewHolder(view)
            }

            12 -> {
                // Type 12 pairs with the body-only bind in onBindViewHolder.
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.hc_changed, parent, false)
                HCChangedViewHolder(view)
            }

            else -> {
                // The default covers every unlisted type, so an unknown viewType renders as
                // incoming text rather than failing.
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.incoming_text, parent, false)
                IncomingTextViewHolder(view)
            }
        }

    /**
     * Includes the header placeholder while it is showing.
     */
    override fun getItemCount() = messageList.size
}
