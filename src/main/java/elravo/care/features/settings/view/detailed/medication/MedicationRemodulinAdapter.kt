package elravo.care.features.settings.view.detailed.medication

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import elravo.care.R
import elravo.care.features.settings.view.data.medication.MedicationSearchListItem
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class MedicationRemodulinAdapter(
    private var itemSelectedListener: MedicationSearchAdapter.MedicationItemSelectedListener? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private val medicationList: MutableList<MedicationSearchListItem> = ArrayList()
    private var tempList: ArrayList<MedicationSearchListItem> = ArrayList()

    /**
     * These stay -1 until bind finds a matching row. Nothing in this class resets them, so the
     * first position found stays fixed.
     */
    var firstEnabledReminderPosition = -1
    var firstDisabledReminderPosition = -1

    private var showToolTipDisableReminder = false
    private var showToolTipEnableReminder = false

    private var coroutineHideTooltip: Job? = null

    init {
        // Ids are the positions themselves, so an id names a row slot rather than a particular
        // medication.
        setHasStableIds(true)
    }

    /**
     * This function is used to add medication items to the adapter
     * @param medicationItem a List<MedicationSearchListItem> that contains medication items to be added to the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addMedicationItems(
        medicationItem: List<MedicationSearchListItem>,
        showToolTipDisableReminder: Boolean,
        showToolTipEnableReminder: Boolean,
    ) {
        this.showToolTipDisableReminder = showToolTipDisableReminder
        this.showToolTipEnableReminder = showToolTipEnableReminder

        // This appends rather than replaces, so callers clear first to avoid duplicates. New items
        // only reach the screen after the filter publishes into tempList.
        medicationList.addAll(medicationItem)
    }

    /**
     * This override function is called when a ViewHolder needs to be bound to data.
     * @param holder a RecyclerView.ViewHolder that needs to be bound to data.
     * @param position an integer that represents the position of the item in the adapter.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Binding, counting and clicks all use tempList, the filtered view, so positions here
        // index tempList and never medicationList.
        val item = tempList[position]
        (holder as SearchTextViewHolder).bind(item, position)
        holder.itemView.setOnClickListener {
            // The listener is read when the click happens, so a later setItemSelectedListener also
            // covers rows that are already bound.
            itemSelectedListener?.onItemSelected(
                item.medicationIdFk,
                item.userMedicationId,
                item.title,
            )
        }
    }

    /**
     * This override function is used to create a new ViewHolder.
     * @param parent a ViewGroup that represents the parent view of the ViewHolder.
     * @param viewType an integer that represents the type of the ViewHolder.
     * @return a RecyclerView.ViewHolder that represents the created ViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view: View = layoutInflater.inflate(R.layout.row_medication_search, parent, false)
        return SearchTextViewHolder(view)
    }

    /**
     * This function is used to clear the medication list.
     */
    fun clearMedicationList() {
        medicationList.clear()
    }

    /**
     * This function is used to set the medication item selected listener.
     * @param mItemSelectedListener a MedicationSearchAdapter.MedicationItemSelectedListener that represents the listener to be set.
     */
    fun setItemSelectedListener(mItemSelectedListener: MedicationSearchAdapter.MedicationItemSelectedListener) {
        itemSelectedListener = mItemSelectedListener
    }

    /**
     * This override function is used to get the number of items in the adapter.
     * @return an integer that represents the number of items in the adapter.
     */
    override fun getItemCount(): Int = tempList.size

    /**
     * This override function is used to get the item id of the item at a specific position.
     * @param position an integer that represents the position of the item in the adapter.
     * @return a long that represents the item id of the item at a specific position.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * This override function is used to get the filter.
     * @return a Filter that represents the filter that is used to filter the items in the adapter.
     */
    override fun getFilter(): Filter =
        object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val query = charSequence.toString().trim()
                val listFiltered: MutableList<MedicationSearchListItem> = ArrayList()
                for (item in medicationList) {
                    // The match is a case-insensitive substring test on the trimmed query, so a
                    // blank query keeps every item. Titles must be non-null, because !! throws on
                    // null.
                    if (item.title?.lowercase()!!.contains(query.lowercase())) {
                        listFiltered.add(item)
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = listFiltered
                return filterResults
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?,
            ) {
                try {
                    tempList.clear()
                    // performFiltering always returns an ArrayList, so this cast matches it. Any
                    // exception here is swallowed.
                    tempList = results?.values as ArrayList<MedicationSearchListItem>
                    notifyDataSetChanged()
                } catch (ignored: Exception) {
                }
            }
        }

    /**
     * Hides the given tooltip after a delay, cancelling any pending hide.
     */
    private suspend fun hideTootTip(tvToolTip: TextView) {
        // One job is shared by every row, so a newer tooltip cancels the older hide timer and only
        // the latest five-second countdown (5000 ms) runs.
        coroutineHideTooltip?.cancel()
        coroutineHideTooltip =
            CoroutineScope(Dispatchers.Default).launch {
                // Delay can be adjusted as per requirement
                delay(5000L)
                // Views may only be changed on the main thread, so the hide is posted back to Main
                // after the background delay.
                CoroutineScope(Dispatchers.Main).launch {
                    tvToolTip.setGone()
                }
            }
    }

    inner class SearchTextViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        private val txvMsg: TextView = itemView.findViewById(R.id.txvMsg)
        private val tvHeading: TextView = itemView.findViewById(R.id.tvHeading)
        private val switchReminder: SwitchMaterial = itemView.findViewById(R.id.switchReminder)
        private val ivArrowRight: View = itemView.findViewById(R.id.ivArrowRight)
        private val tvToolTip: TextView = itemView.findViewById(R.id.tvToolTip)

        init {
            tvToolTip.setOnClickListener {
                hideToolTip()
            }
            switchReminder.setOnClickListener {
                onSwitchToggled()
            }
        }

        private fun hideToolTip() {
            tvToolTip.setGone()
        }

        private fun onSwitchToggled() {
            // The position is read at click time rather than at bind time, so the toggle reaches
            // the item the row shows now.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val item = tempList[adapterPosition]
            itemSelectedListener?.onReminderToggled(
                item,
                switchReminder.isChecked,
            )
        }

        fun bind(
            item: MedicationSearchListItem,
            position: Int,
        ) {
            ivArrowRight.setGone()
            switchReminder.setVisible()

            // The first bound row with an active reminder is recorded once; -1 means none has been
            // found yet.
            if (showToolTipDisableReminder && item.reminderIsActive) {
                if (firstEnabledReminderPosition == -1) {
                    firstEnabledReminderPosition = adapterPosition
                }
            }

            if (showToolTipEnableReminder && !item.reminderIsActive) {
                if (firstDisabledReminderPosition == -1) {
                    firstDisabledReminderPosition = adapterPosition
                }
            }

            switchReminder.isChecked = item.reminderIsActive

            if (showToolTipDisableReminder && firstEnabledReminderPosition == adapterPosition) {
                // Clearing the flag limits the tooltip to one showing, on that single row.
                showToolTipDisableReminder = false
                tvToolTip.setVisible()
                CoroutineScope(Dispatchers.Default).launch { hideTootTip(tvToolTip) }
            }

            if (showToolTipEnableReminder && firstDisabledReminderPosition == adapterPosition) {
                showToolTipEnableReminder = false
                tvToolTip.setVisible()
                CoroutineScope(Dispatchers.Default).launch { hideTootTip(tvToolTip) }
            }

            // A row with no reminder id shows the arrow instead of the switch. This overrides the
            // defaults set at the top of bind.
            if (item.reminderIdDataFk.isNullOrEmpty()) {
                ivArrowRight.setVisible()
                switchReminder.setGone()
            } else {
                ivArrowRight.setGone()
                switchReminder.setVisible()
            }

            // The heading appears only above the first row of the filtered list.
            if (position == 0) {
                tvHeading.setVisible()
                tvHeading.text = tvHeading.context.getString(R.string.reminder_medication)
            } else {
                tvHeading.setGone()
            }

            txvMsg.text = item.title
        }
    }
}
