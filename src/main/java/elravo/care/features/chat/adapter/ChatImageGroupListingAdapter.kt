/*
 * A RecyclerView adapter that shows image chat messages: each row binds the attachment image, a
 * like marker, a localized timestamp and the item's selection state. Selection is driven from the
 * view holders. A long press toggles an item, and once anything is selected a single tap toggles
 * too; each toggle updates ChatGroupListingActivity's shared count and then notifies the grouping
 * listener. A double tap asks the like listener to flip the like.
 */
package elravo.care.features.chat.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.chat.data.ChatItemSelectedListenerGrouping
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.MessageLikeListener
import elravo.care.features.chat.utilities.localizeAmPm
import elravo.care.features.chat.utilities.formatTime
import elravo.care.features.chat.utilities.loadLocalImage
import elravo.care.features.chat.view.chat.ChatGroupListingActivity
import elravo.care.features.chat.view.chat.bindings.BaseChatViewHolder
import elravo.care.utils.DoubleClickListener
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class ChatImageGroupListingAdapter(
    private var itemList: ArrayList<MessageItem>?,
    private var itemSelectedListener: ChatItemSelectedListenerGrouping?,
    private var messageLikeListener: MessageLikeListener?,
) :
    RecyclerView.Adapter<ChatImageGroupListingAdapter.ViewHolder>() {
    /**
     * Handed to each ViewHolder when it is created, so it must be set before holders are made for
     * the new value to reach them.
     */
    private var rvAdapterItemClickListener: RVAdapterItemClickListener ?= null
    /**
     * Keeps the given list reference and rebinds every row, since no finer-grained change notice
     * is sent.
     */
    fun setItemList(itemList: ArrayList<MessageItem>?) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item at this position must exist and be non-null; the !! throws otherwise.
        val messageItem: MessageItem? = itemList?.get(position)
        messageItem!!.let {
            // Passes the local path in both path arguments, no-op callbacks and the remote link.
            holder.ivAttachments.loadLocalImage(
                it.attachmentLocalPath!!,
                it.attachmentLocalPath!!,
                {},
                {},
                it.attachmentLink
            )

            // The like icon shows only for true; both false and null hide it.
            if (messageItem.isUserLiked != null) {
                if (messageItem.isUserLiked == true) {
                    holder.imvLike.setVisible()
                } else {
                    holder.imvLike.setGone()
                }
            } else {
                holder.imvLike.setGone()
            }
            // Formats the local timestamp, then localizes the AM/PM marker using the row's
            // context.
            formatTime(messageItem.localTimeStamp).apply {
                holder.txvChatTimestamp.text = localizeAmPm(
                    holder.txvChatTimestamp.context, this
                )
            }
            // Reflects the item's current selection flag on the row.
            holder.setGroupSelected(it.isMessageSelected)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            parent.inflateLayout(R.layout.item_chat_image_layout, false),
            rvAdapterItemClickListener,
            itemSelectedListener,
            messageLikeListener
        )

    }

    fun getItemList(): ArrayList<MessageItem>? {
        return itemList
    }

    fun setRvAdapterItemClickListener(rvAdapterItemClickListener: RVAdapterItemClickListener) {
        this.rvAdapterItemClickListener = rvAdapterItemClickListener
    }

    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

    /**
     * Each position gets its own view type, so a holder is never recycled into a different
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

  inner class ViewHolder(
        view: View,
        clickListener: RVAdapterItemClickListener?,
        groupSelectedListener: ChatItemSelectedListenerGrouping?,
        messageLikeListener: MessageLikeListener?,
    ) :
        BaseChatViewHolder(view) {
      val ivAttachments: ImageView = view.findViewById(R.id.ivAttachments)
        val txvChatTimestamp: TextView = view.findViewById(R.id.txvChatTimestamp)
        val imvLike: ImageView = view.findViewById(R.id.imvLike)

        init {
            view.apply {
                setOnLongClickListener {
                    // Long press toggles the selection of this item
                    itemList?.get(adapterPosition)?.let {
                        // A null flag counts as unselected, so null or false becomes true and true
                        // becomes false.
                        val isChecked = !(it.isMessageSelected ?: false)
                        // The shared count is updated before the listener is told, so
                        // hasSelectedItems() already reflects this toggle.
                        ChatGroupListingActivity.updateSelectedItemCount(isChecked)
                        groupSelectedListener?.onGroupItemSelected(
                            adapterPosition, it.trackId ?: "", isChecked
                        )
                    }
                    true
                }
                // The double-tap handler changes the like; the single-tap handler either opens the
                // item or continues selection.
                view.setOnClickListener(object : DoubleClickListener() {
                    override fun onDoubleClick() {
                        getItemList()?.get(adapterPosition)?.let {
                            // Sends the inverted like state: true if the item is currently null or
                            // false, false if it is true.
                            messageLikeListener?.onMessageLikeChanged(it.messageId, !(it.isUserLiked != null && it.isUserLiked == true))
                        }
                    }


                    override fun onSingleClick() {
                        // While any item is selected, a tap toggles selection the same way a long
                        // press does instead of opening the item.
                        val hasSelectedItems = ChatGroupListingActivity.hasSelectedItems()
                        if (!hasSelectedItems) {
                            clickListener?.onItemClick(adapterPosition)
                        } else {
                            // Here the item must exist; the !! throws when the list or the entry
                            // is null.
                            getItemList()?.get(adapterPosition)!!.let {

                                val isChecked = !(it.isMessageSelected ?: false)
                                ChatGroupListingActivity.updateSelectedItemCount(
                                    isChecked
                                )
                                groupSelectedListener?.onGroupItemSelected(
                                    adapterPosition, it.trackId ?: "", isChecked
                                )
                            }
                        }
                    }
                }

                )
            }
        }
    }
}
