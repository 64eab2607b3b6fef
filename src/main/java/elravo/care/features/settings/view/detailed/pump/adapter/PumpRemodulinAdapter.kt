/*
 * Lists a user's pumps in a RecyclerView and narrows them with a case-insensitive title search
 * through its Filter. Callers load the full set into userPumpList with addItems. Rows are drawn
 * only from tempList, which publishResults replaces, so nothing shows until a filter has run. Each
 * row shows the title, routes and a coloured status label. A tap passes the item's ids, title and
 * status text to the ItemSelectedListener.
 */
package elravo.care.features.settings.view.detailed.pump.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import elravo.care.R
import elravo.care.features.settings.view.data.pump.PumpSearchListItem
import elravo.care.utils.gone
import elravo.care.utils.visible

class PumpRemodulinAdapter(private var itemSelectedListener: ItemSelectedListener? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    interface ItemSelectedListener {
        fun onPumpSelected(
            pumpId: Long,
            userAddedPumpID: Long,
            title: String,
            status: String?
        )
    }

    /**
     * This is the full, unfiltered source for searches. Changes made here through addItems or
     * clearItems reach the screen only after the next filter call.
     */
    private var userPumpList: MutableList<PumpSearchListItem> = mutableListOf()
    /**
     * These are the rows actually shown. publishResults replaces the list as a whole, and its size
     * is the item count.
     */
    private var tempList: ArrayList<PumpSearchListItem> = ArrayList()

    init {
        // Ids come from getItemId, which returns the position. A row's id therefore follows its
        // place in the filtered list, not the pump it shows.
        setHasStableIds(true)
    }

    fun addItems(list: List<PumpSearchListItem>) {
        userPumpList.addAll(list)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        userPumpList.clear()
    }

    /**
     * This replaces any listener given to the constructor. Click handlers read the field when they
     * run, so rows bound earlier also use the new listener.
     */
    fun setItemSelectedListener(mItemSelectedListener: ItemSelectedListener) {
        this.itemSelectedListener = mItemSelectedListener
    }

    override fun getItemCount(): Int = tempList.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_user_pump_search, parent, false)
        return SearchTextViewHolder(view)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: PumpSearchListItem = this.tempList[position]
        with(holder as SearchTextViewHolder) {
            bind(item, position)
            // The lambda captures the item from this bind, so a recycled view reports the pump it
            // was most recently bound to.
            itemView.setOnClickListener {
                // The status goes out as text, so status 2 is sent as "2".
                itemSelectedListener?.onPumpSelected(
                    item.pumpIdFk,
                    item.userPumpId,
                    item.title,
                    item.pumpStatus.toString()
                )
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // The query is trimmed, and a blank query becomes the empty string, which every
                // title contains, so the whole list is returned.
                val charString: String = charSequence.toString().trim()
                val filteredList = userPumpList.filter {
                    // Both sides are lowercased, so a query of "PUMP" matches a title such as
                    // "Infusion pump".
                    it.title?.lowercase()!!.contains(charString.lowercase())
                }
                val filterResults =
                    FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                try {
                    tempList.clear()
                    tempList = filterResults?.values as ArrayList<PumpSearchListItem>
                    // The list is refreshed in full because the new results may differ in size and
                    // order from the previous ones.
                    notifyDataSetChanged()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * The holder looks up its row views once per inflated row. bind sets each of them every time
     * because rows are recycled.
     */
    class SearchTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txvMsg: TextView = itemView.findViewById(R.id.txvMsg)
        private val tvHeading: TextView = itemView.findViewById(R.id.tvHeading)
        private val tvPumpRoutes: TextView = itemView.findViewById(R.id.tvPumpRoutes)
        private val tvPumpStatus = itemView.findViewById<TextView>(R.id.tvPumpStatus)
        private val layoutReminderForChange =
            itemView.findViewById<ConstraintLayout>(R.id.layoutReminderForChange)

        @SuppressLint("SetTextI18n")
        fun bind(item: PumpSearchListItem, position: Int) {
            // The reminder section is hidden in every row of this list.
            layoutReminderForChange.gone()
            // Only the first row of the current filtered list gets the pump names heading. After a
            // search, the heading moves to whichever item comes first.
            if (position == 0) {
                tvHeading.visible()
                tvHeading.text = tvHeading.context.getString(R.string.pump_names)
            } else {
                tvHeading.gone()
            }
            txvMsg.text = item.title
            tvPumpRoutes.text = item.routeTypesDisplayText
            // Statuses 1, 2 and 3 show the active, replaced and removed labels in green, red and
            // orange. Any other value makes the label INVISIBLE, so it stops showing but still
            // takes up its space in the row.
            when (item.pumpStatus) {
                "1".toInt() -> {
                    tvPumpStatus.visibility = View.VISIBLE
                    tvPumpStatus.text = itemView.context.getString(R.string.active)
                    tvPumpStatus.setTextColor(
                        ContextCompat.getColor(
                            tvPumpStatus.context,
                            R.color.clr_green
                        )
                    )
                }

                "2".toInt() -> {
                    tvPumpStatus.visibility = View.VISIBLE
                    tvPumpStatus.text = itemView.context.getString(R.string.replaced)
                    tvPumpStatus.setTextColor(
                        ContextCompat.getColor(
                            tvPumpStatus.context,
                            R.color.clr_red
                        )
                    )
                }

                "3".toInt() -> {
                    tvPumpStatus.visibility = View.VISIBLE
                    tvPumpStatus.text = itemView.context.getString(R.string.removed_txt)
                    tvPumpStatus.setTextColor(
                        ContextCompat.getColor(
                            tvPumpStatus.context,
                            R.color.clr_orange
                        )
                    )
                }

                else -> {
                    tvPumpStatus.visibility = View.INVISIBLE
                }
            }
        }
    }
}
