package elravo.care.features.chat.view.search

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.annotations.NotNull
import elravo.care.R
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.data.MessageItem
import java.util.Locale
import java.util.Objects

/**
 * Holds the full list in messageList and shows only tempList, the last filter result. Nothing is
 * displayed until a filter has been published.
 */
class ChatSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    private val messageList: MutableList<MessageItem?>
    private var itemSelectedListener: ChatItemSelectedListener? = null
    private var tempList: ArrayList<MessageItem?>
    private var searchText: String

    /**
     * Initializes the class.
     */
    init {
        messageList = ArrayList()
        tempList = ArrayList()
        notifyDataSetChanged()
        searchText = ""
    }

    /**
     * Logs the click and passes the id of the selected message to the listener, if one is set.
     */
    private fun notifyItemSelected(message: MessageItem?) {
        Log.e("smdhjgfjsd", "pp")
        if (itemSelectedListener != null) itemSelectedListener!!.onChatItemSelected(
            message!!.messageId.toString(),
            true
        )
    }

    /**
     * Method gets called first in the RecyclerView life cycle. Here the view item is inflated,
     * and the ViewHolder object is created.
     * @param parent ViewGroup containing the list item views.
     */
    // invoked by the layout manager
    @NotNull
    override fun onCreateViewHolder(
        @NotNull parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // inflate a new list item view
        val view: View = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_item_chat_search, parent, false)
        return SearchTextViewHolder(view)
    }

    /**
     * Method is called to bind the message to the view and is called for every item that's in the
     * list or needs to be inflated and has been scrolled to so view recycling can kick in here.
     * @param holder RecyclerView.ViewHolder object responsible for displaying a message item.
     * @param position Position of the item in the list.
     */
    override fun onBindViewHolder(@NotNull holder: RecyclerView.ViewHolder, position: Int) {
        // Every displayed item must be non-null. Every item except the last also needs a non-null
        // successor.
        val messageItem: MessageItem = tempList!![position]!!
        if (position != tempList!!.size - 1) {
            Objects.requireNonNull(tempList[position])
            Objects.requireNonNull(tempList[position + 1])
        }
        val searchTextViewHolder: SearchTextViewHolder = holder as SearchTextViewHolder
        searchTextViewHolder.bind(messageItem, searchText)
        // The listener is set on every bind, so a recycled row reports the message it now shows.
        holder.itemView.setOnClickListener { notifyItemSelected(messageItem) }
    }

    fun setItemSelectedListener(mchatItemSelectedListener: ChatItemSelectedListener) {
        itemSelectedListener = mchatItemSelectedListener
    }

    /**
     * Only stored here. Visible rows pick up the new text on their next bind.
     */
    fun setSearchText(searchText: String) {
        this.searchText = searchText
    }

    /**
     * Replaces only the source list, without notifying or refiltering. Run the filter again to
     * show the change.
     */
    fun replaceMessages(@NotNull messageItems: List<MessageItem?>) {
        synchronized(messageList) {
            messageList.clear()
            messageList!!.addAll(messageItems)
        }
    }

    // invoked by the layout manager
    override fun getItemCount(): Int {
        return tempList!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @NotNull
    override fun getFilter(): Filter {
        return object : Filter() {
            @NotNull
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // The match is a trimmed, case-insensitive substring test in the default locale. A
                // blank query matches every message. Every message body must be non-null.
                val charString: String = charSequence.toString().trim()
                val tempListArray: MutableList<MessageItem> = ArrayList<MessageItem>()
                val snapshot: List<MessageItem?> = synchronized(messageList) { ArrayList(messageList) }
                for (data in snapshot) {
                    if (data!!.body!!.lowercase(Locale.getDefault())
                            .contains(charString.lowercase(Locale.getDefault()))
                    ) {
                        tempListArray.add(data)
                    }
                }
                val filterResults: FilterResults = FilterResults()
                filterResults.values = tempListArray
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults?
            ) {
                try {
                    // The stored search text is the untrimmed query, unlike the trimmed text used
                    // for matching.
                    setSearchText(charSequence.toString())
                    val results = filterResults!!.values as ArrayList<MessageItem?>
                    tempList!!.clear()
                    // Filter runs performFiltering on a worker thread and publishResults on the UI
                    // thread. Swapping tempList only here keeps the displayed list from changing
                    // while a filter is running.
                    tempList = results
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    Log.e("ChatSearchAdapter", "Publishing filter results failed", e)
                }
            }
        }
    }
}
