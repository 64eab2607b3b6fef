/*
 * Shows a searchable list of medications in a RecyclerView, where saved user medications that have
 * a reminder get an on/off switch. Callers fill the master list with clearMedicationList and
 * addMedications, then run getFilter; only the published filter result in tempList is bound to
 * rows, so new data appears after a filter pass. Row taps and switch toggles are passed to the
 * MedicationItemSelectedListener. Each row picks its own section heading from its position and the
 * row above it. One shared job holds the pending tooltip hide, and each new hide cancels the one
 * before it.
 */
package elravo.care.features.settings.view.detailed.medication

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

class MedicationSearchAdapter(listener: MedicationItemSelectedListener? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var hasSavedUserMedications = false
    private var itemSelectedListener: MedicationItemSelectedListener? = null
    private var showToolTipDisableReminder = false
    private var showToolTipEnableReminder = false
    /**
     * Adapter position of the first active-reminder row bound while the disable tooltip is
     * pending, or -1 until one is recorded; it is public, so it can be read or reset from outside.
     */
    var firstEnabledReminderPosition: Int
    var firstDisabledReminderPosition: Int
    private var coroutineHideTooltip: Job? = null

    /**
     * Master list of all loaded medications. It is locked with synchronized because the filter
     * reads it off the main thread.
     */
    private var medicationList: MutableList<MedicationSearchListItem> = mutableListOf()
    /**
     * Rows currently shown, which is the last published filter result; getItemCount, binding and
     * the switch listener all index into it.
     */
    private var tempList: ArrayList<MedicationSearchListItem> = arrayListOf()
    private var hasMedicationAddAccess: Boolean = true

    private var searchText: String = ""

    init {
        setHasStableIds(true)

        firstEnabledReminderPosition = -1
        firstDisabledReminderPosition = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewtype: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val mItemView = layoutInflater.inflate(R.layout.row_medication_search, parent, false)
        return SearchTextViewHolder(mItemView)
    }

    override fun getItemCount(): Int {
        return tempList.size
    }

    /**
     * Ids equal positions, so a row's id follows its slot, not its medication, and changes when
     * filtering moves an item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The row above is passed in so bind can tell where saved medications end and search
        // results begin; row 0 has no row above and gets false.
        val mItem: MedicationSearchListItem = tempList[position]
        (holder as SearchTextViewHolder).bind(
            item = mItem,
            hasMedicationAddAccess = hasMedicationAddAccess,
            hasSavedUserMedications = hasSavedUserMedications,
            previousIsUserMedication = if (position > 0) tempList[position - 1].isUserMedication else false,
        )
        // Set again on every bind so a recycled holder reports the item it now shows.
        holder.itemView.setOnClickListener {
            itemSelectedListener?.onItemSelected(mItem.medicationIdFk, mItem.userMedicationId, mItem.title)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(search: CharSequence?): FilterResults {
                // Both sides are lowercased below, so " Asp " becomes "asp" and matches "Aspirin";
                // an empty query matches every title, since any string contains the empty string.
                val charString: String = search.toString().trim()
                val tempList: ArrayList<MedicationSearchListItem> = arrayListOf()

                // Filter runs performFiltering on a worker thread, so the list is copied under the
                // lock and an addMedications call cannot change it mid-iteration.
                val items = synchronized(medicationList) { medicationList.toList() }
                items.forEach { tempCallLogData ->
                    val title = tempCallLogData.title?.lowercase()!!
                    val tempCharString = charString.lowercase()
                    if (title.contains(tempCharString)) {
                        tempList.add(tempCallLogData)
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = tempList

                return filterResults
            }

            /**
             * Filter calls this on the UI thread; it swaps the shown list for the new result and
             * redraws every row.
             */
            override fun publishResults(sequence: CharSequence?, filterResults: FilterResults?) {
                try {
                    setSearchText(sequence.toString())
                    this@MedicationSearchAdapter.tempList.clear()
                    tempList = filterResults?.values as ArrayList<MedicationSearchListItem>
                    notifyDataSetChanged()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Only the master list is emptied; rows on screen stay until the next filter result is
     * published.
     */
    fun clearMedicationList() {
        synchronized(medicationList) { medicationList.clear() }
    }

    /**
     * Appends without notifying the view, so callers must filter again to show the new items; both
     * tooltip flags are reset.
     */
    fun addMedications(newMedicationsList: List<MedicationSearchListItem>, hasMedicationAddAccess: Boolean, hasSavedUserMedications: Boolean) {
        synchronized(medicationList) { medicationList.addAll(newMedicationsList) }
        this.hasMedicationAddAccess = hasMedicationAddAccess
        this.hasSavedUserMedications = hasSavedUserMedications
        showToolTipDisableReminder = false
        showToolTipEnableReminder = false
    }

    fun setItemSelectedListener(mItemSelectedListener: MedicationItemSelectedListener) {
        itemSelectedListener = mItemSelectedListener
    }

    fun setSearchText(mSearchText: String) {
        searchText = mSearchText
    }

    // Hides the tooltip after a delay, cancelling any hide still pending.
    private suspend fun hideTootTip(view: TextView) {
        // Cancelling the earlier job restarts the 5 second window: a show at 0 s and another at 3
        // s hides the tooltip at 8 s, not 5 s.
        coroutineHideTooltip?.cancel()
        coroutineHideTooltip =
            CoroutineScope(Dispatchers.IO).launch {
                delay(5000)
                // The view may only be changed on the main thread, so the hide is posted there
                // after the delay.
                CoroutineScope(Dispatchers.Main).launch {
                    view.setGone()
                }
            }
    }

    interface MedicationItemSelectedListener {
        fun onItemSelected(
            medicationIdFk: Long,
            userMedicationId: Long,
            medicationName: String,
        )

        fun onReminderToggled(
            item: MedicationSearchListItem,
            selectedRemind: Boolean,
        )
    }

    inner class SearchTextViewHolder(
        view: View,
    ) :
        RecyclerView.ViewHolder(view) {
        private val txvMsg: TextView = view.findViewById(R.id.txv_medication)
        private val tvHeading: TextView = view.findViewById(R.id.tv_heading)
        private val switchReminder: SwitchMaterial = view.findViewById(R.id.switch_reminder)
        private val ivArrowRight: View = view.findViewById(R.id.iv_arrow_right)
        private val tvToolTip: TextView = view.findViewById(R.id.tv_tool_tip)

        init {
            tvToolTip.setOnClickListener {
                it.setGone()
            }

            // The click has already flipped the switch, so isChecked is the new state the listener
            // receives.
            switchReminder.setOnClickListener {
                val position = adapterPosition
                // A holder that is being removed or not yet laid out has no position, and indexing
                // tempList with it would fail.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item: MedicationSearchListItem = tempList[position]
                itemSelectedListener?.onReminderToggled(item, switchReminder.isChecked)
                tvToolTip.setGone()

                CoroutineScope(Dispatchers.IO).launch {
                    hideTootTip(tvToolTip)
                }
            }
        }

        fun bind(
            item: MedicationSearchListItem,
            hasMedicationAddAccess: Boolean,
            hasSavedUserMedications: Boolean,
            previousIsUserMedication: Boolean,
        ) {
            txvMsg.text = item.title
            // Recycled views may still show a tooltip or heading from an earlier row, so both
            // start hidden here.
            tvToolTip.setGone()
            if (item.isUserMedication) {
                // The switch appears only for a saved medication that has a reminder id; other
                // rows show the arrow instead.
                if (item.reminderIdDataFk.isNullOrEmpty()) {
                    switchReminder.setGone()
                    ivArrowRight.setVisible()
                } else {
                    switchReminder.setVisible()
                    ivArrowRight.setGone()

                    // Only the first matching row is recorded while the position is still -1, so
                    // later rows cannot move the tooltip.
                    if (showToolTipDisableReminder && item.reminderIsActive && firstEnabledReminderPosition == -1) {
                        firstEnabledReminderPosition = adapterPosition
                    }
                    if (showToolTipEnableReminder && !item.reminderIsActive && firstDisabledReminderPosition == -1) {
                        firstDisabledReminderPosition = adapterPosition
                    }

                    switchReminder.isChecked = item.reminderIsActive == true
                }
            } else {
                switchReminder.setGone()
                ivArrowRight.setVisible()
            }

            // Clearing the flag makes the tooltip appear once, on the recorded row only, and the
            // shared job then hides it.
            if (showToolTipDisableReminder && firstEnabledReminderPosition == adapterPosition) {
                showToolTipDisableReminder = false
                tvToolTip.setVisible()

                CoroutineScope(Dispatchers.IO).launch {
                    hideTootTip(tvToolTip)
                }
            }
            if (showToolTipEnableReminder && firstDisabledReminderPosition == adapterPosition) {
                showToolTipEnableReminder = false
                tvToolTip.setVisible()

                CoroutineScope(Dispatchers.IO).launch {
                    hideTootTip(tvToolTip)
                }
            }

            // Example with add access and saved medications: for rows [saved A, saved B, result
            // C], A gets the saved-medications heading and C gets the search-results heading; B
            // gets none.
            tvHeading.setGone()
            if (adapterPosition == 0) {
                // Without add access, row 0 always gets the saved-medications heading, whatever
                // its type.
                if (!hasMedicationAddAccess) {
                    tvHeading.setVisible()
                    tvHeading.text = tvHeading.context.getString(R.string.title_my_saved_medications)
                } else if (hasSavedUserMedications) {
                    when (item.isUserMedication) {
                        true -> {
                            tvHeading.setVisible()
                            tvHeading.text = tvHeading.context.getString(R.string.title_my_saved_medications)
                        }
                        else -> {
                            tvHeading.setVisible()
                            tvHeading.text = tvHeading.context.getString(R.string.title_search_medication_results)
                        }
                    }
                }
            } else if (!item.isUserMedication) {
                // A search result directly after a saved medication starts the results section;
                // later results get no heading.
                if (previousIsUserMedication) {
                    tvHeading.setVisible()
                    tvHeading.text = tvHeading.context.getString(R.string.title_search_medication_results)
                }
            }
        }
    }
}
