/*
 * Lists pumps that match a text search and lets the user pick one. Before a pick is reported, the
 * user may have to choose a route of administration or a change-reminder interval inline. Pumps
 * are added to a master list under a lock. The adapter's filter copies that list, keeps the titles
 * that contain the query, appends an "Others" row and swaps the result in as the displayed list,
 * so nothing shows until the filter has run once. Taps go through handleItemClick, which either
 * reports the pump at once or sets a per-item flag that expands an options panel in the view
 * holder. The holder drives that panel and a two-step bottom sheet (days, then time of day), and
 * reports results through SearchItemSelectedListener, mostly after a 500 ms delay.
 */
package elravo.care.features.settings.view.detailed.pump.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.settings.view.data.medication.NumberPickerDataModel
import elravo.care.features.settings.view.data.pump.PumpSearchListItem
import elravo.care.features.settings.view.detailed.pump.EnumRouteOfAdministration
import elravo.care.utils.disableForDuration
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.widgets.bottomsheet.BottomSheetData
import elravo.care.widgets.bottomsheet.BottomSheetEventsListener
import elravo.care.widgets.bottomsheet.BottomSheetGeneric

/**
 * Holds two lists: pumpList, the unfiltered set fed by addPumps, and tempList, the rows actually
 * bound. getItemCount and onBindViewHolder read only tempList, so the filter must run after pumps
 * are added before any row appears. For example, filtering with an empty query shows every pump
 * plus "Others".
 */
class PumpSearchAdapter(
    @Suppress("UNUSED_PARAMETER") listener: SearchItemSelectedListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {
    /**
     * Read only when binding position 0, to choose between the "your pump" and "all pumps"
     * headings. Overwritten on every addPumps call.
     */
    private var hasSavedUserPumps: Boolean = false
    private var itemSelectedListener: SearchItemSelectedListener? = null
    /**
     * When false, the row at position 0 gets the "your pump" heading whatever the item is.
     */
    private var hasPumpAddAccess: Boolean = true
    /**
     * Master list. It is guarded by synchronized(this) because performFiltering reads it on the
     * Filter's worker thread, while addPumps and clearPumps may be called from elsewhere.
     */
    private var pumpList: MutableList<PumpSearchListItem> = mutableListOf()
    /**
     * Rows currently shown. publishResults replaces the whole list, and after any filter pass it
     * ends with the "Others" row.
     */
    private var tempList: ArrayList<PumpSearchListItem> = ArrayList()
    private var searchText: String = ""

     /**
      * Callbacks raised by the adapter and its holders. The holder paths pass a copy() of the
      * item, while handleItemClick passes the listed item itself. onOptionTwoSelected fires as
      * soon as the custom-interval option is tapped, before the bottom sheet opens.
      */
     interface SearchItemSelectedListener {
         fun onItemSelected(pumpSearchListItem: PumpSearchListItem)
         fun onItemDetailsChanged(pumpSearchListItem: PumpSearchListItem)
         fun onItemEdited(pumpSearchListItem: PumpSearchListItem)
         fun onOptionTwoSelected()
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the main thread. Matching is a case-insensitive substring test on the
             * trimmed query: " pen " becomes "pen" and matches a title "Pen X", and an empty query
             * keeps every pump. Titles are expected to be non-null, because the !! throws
             * otherwise.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString().trim()
                val filteredList: MutableList<PumpSearchListItem> = mutableListOf()
                // Takes a snapshot under the adapter lock, so a concurrent addPumps or clearPumps
                // cannot change the list while it is being iterated.
                for (row in synchronized(this@PumpSearchAdapter) { pumpList.toList() }) {
                    val result = row.title?.lowercase()!!.contains(charString.lowercase())

                    if (result) filteredList.add(
                        row
                    )
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            /**
             * Runs on the main thread with the list built in performFiltering. The cast relies on
             * that list being an ArrayList, which is what mutableListOf creates on the JVM. Any
             * exception in this block is caught, and notifyDataSetChanged is then not reached.
             */
            @Suppress("UNCHECKED_CAST")
            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults?
            ) {
                try {
                    setSearchText(charSequence.toString())
                    tempList.clear()
                    tempList = filterResults?.values as ArrayList<PumpSearchListItem>

                    // Appends the fallback row after every pass, so a query that matches nothing
                    // still leaves exactly one row. bind recognises this row by the title "Others"
                    // and by the list size of one.
                    tempList.add(PumpSearchListItem().apply {
                        pumpIdFk = 0
                        userPumpId = 0
                        title = "Others"
                        isUserPump = false
                    })
                    notifyDataSetChanged()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return tempList.size
    }

    /**
     * Ids equal positions, so the same pump gets a different id after a filter pass moves it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Must be set before holders are created. onCreateViewHolder hands the current value to each
     * new holder, and a holder built earlier keeps whatever value it got. While this is null, taps
     * on rows do nothing.
     */
    fun setItemSelectedListener(itemSelectedListener: SearchItemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener
    }

    fun setSearchText(searchText: String) {
        this.searchText = searchText
    }

    /**
     * Appends to the master list rather than replacing it, so call clearPumps first to reload. The
     * two flags are overwritten on each call. The displayed rows change only when the filter runs
     * again.
     */
    fun addPumps(
        pumpList: List<PumpSearchListItem>,
        hasPumpAddAccess: Boolean,
        hasSavedUserPumps: Boolean
    ) {
        synchronized(this) { this.pumpList.addAll(pumpList) }
        this.hasPumpAddAccess = hasPumpAddAccess
        this.hasSavedUserPumps = hasSavedUserPumps
    }

    fun clearPumps() {
        synchronized(this) { pumpList.clear() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_pump_search, parent, false)
        return SearchTextViewHolder(itemView, itemSelectedListener)
    }

    /**
     * Collapses the panel of every displayed row without redrawing. Callers use it so that only
     * one row is expanded at a time.
     */
    private fun clearSelection() {
        for (pump in tempList) {
            pump.isChooseRouteTypeViewShowing = false
            pump.isChooseReminderViewShowing = false
        }
    }

    fun resetSelection() {
        clearSelection()
        notifyDataSetChanged()
    }

    /**
     * Decides what a tap does. An expanded row collapses. Otherwise the route count picks the
     * path: no routes reports the pump at once; more than one route opens the route chooser on
     * this row only; exactly one route opens the reminder-interval panel when the selected route
     * is subcutaneous, and otherwise reports the pump.
     */
    internal fun handleItemClick(
        pump: PumpSearchListItem,
        holder: RecyclerView.ViewHolder,
    ) {
          itemSelectedListener?.let { listener ->
            if (pump.isChooseRouteTypeViewShowing || pump.isChooseReminderViewShowing) {
                // Tapped on item while this option is already shown. Hide it now.
                pump.isChooseRouteTypeViewShowing = false
                pump.isChooseReminderViewShowing = false
                notifyDataSetChanged()
            } else {
                // With an empty route list there is nothing to choose, so the listed item itself,
                // not a copy, goes to the listener.
                if (pump.routeTypesList.size == 0) {
                    listener.onItemSelected(pump)
                } else if (pump.routeTypesList.size > 1) {
                    if (pump.isChooseReminderViewShowing || pump.isChooseRouteTypeViewShowing) {
                        val vh = holder as SearchTextViewHolder
                        vh.hideReminder()
                    } else {
                        if (!pump.isChooseRouteTypeViewShowing) {
                            clearSelection()
                            pump.isChooseRouteTypeViewShowing = true
                            notifyDataSetChanged()
                        } else if (!pump.isChooseReminderViewShowing) {
                            clearSelection()
                            pump.isChooseReminderViewShowing = true
                            notifyDataSetChanged()
                        }
                    }
                } else {
                    // Single route: a subcutaneous route needs a reminder interval before the pick
                    // is final, so the reminder panel opens. Any other route completes the
                    // selection.
                    if(pump.selectedRouteType == EnumRouteOfAdministration.Subcutaneous.value) {
                        clearSelection()
                        pump.isChooseReminderViewShowing = true
                        notifyDataSetChanged()
                    } else {
                        listener.onItemSelected(pump)
                    }
                }
            }
        }
    }

    /**
     * isPreviousUserPump lets bind put the "all pumps" heading above the first non-user pump that
     * follows a user pump. The click listener is set again on every bind, so it captures the item
     * at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pump = tempList[position]
        val isPreviousUserPump = when {
            position > 0 -> tempList[position-1].isUserPump
            else -> false
        }
        // The cast holds because onCreateViewHolder only ever creates SearchTextViewHolder.
        val viewHolder = holder as SearchTextViewHolder
        viewHolder.bind(pump, hasPumpAddAccess, hasSavedUserPumps, isPreviousUserPump, tempList.size)
        holder.itemView.setOnClickListener {
            handleItemClick(pump, holder)
        }
    }

    /**
     * Renders one row and owns its expandable options panel and bottom sheet. It keeps the bound
     * item so that bottom-sheet callbacks, which carry no item, can write the chosen interval into
     * it. It also serves as the BottomSheetEventsListener for the sheet it opens.
     */
    class SearchTextViewHolder(
        view: View,

        private val itemSelectedListener: SearchItemSelectedListener?
    ) : RecyclerView.ViewHolder(view), BottomSheetEventsListener {
         private val txvMsg: TextView
         private val tvHeading: TextView
         private val tvSubHeading: TextView
         private val tvPumpRoutes: TextView
        private val layoutReminderForChange : ConstraintLayout
        private val tvOptionsTitle : TextView
        private val tvOption1 : TextView
        private val tvOption2 : TextView
        private val tvOption3 : TextView
        private val ivArrowRight : ImageView
        private val tvPumpStatus : TextView
        /**
         * Assigned only by showBottomSheet, so it stays null until the custom option is used on
         * this holder.
         */
        private var bottomSheet: BottomSheetGeneric? = null
        /**
         * The item last bound. It is the same instance held in the adapter's list, so interval
         * fields written here change the listed item.
         */
        private var pump: PumpSearchListItem? = null


        init {
            txvMsg = view.findViewById(R.id.txv_msg)
             tvHeading = view.findViewById<View>(R.id.tv_heading) as TextView
            tvSubHeading = view.findViewById<View>(R.id.tv_sub_heading) as TextView
            tvPumpRoutes = view.findViewById(R.id.tv_pump_routes)
            layoutReminderForChange = view.findViewById(R.id.layout_reminder_for_change)
            tvOptionsTitle = view.findViewById(R.id.tv_options_title)
            tvOption1 = view.findViewById(R.id.tv_option_1)
            tvOption2 = view.findViewById(R.id.tv_option_2)
            tvOption3 = view.findViewById(R.id.tv_option_3)
            ivArrowRight = view.findViewById(R.id.iv_arrow_right)
            tvPumpStatus = view.findViewById(R.id.tv_pump_status)
        }

        /**
         * Every view is set on each call because holders are recycled, and a view left untouched
         * would show the previous item's state.
         */
        fun bind(
            pump: PumpSearchListItem,
            hasPumpAddAccess: Boolean,
            hasSavedUserPumps: Boolean,
            isPreviousUserPump: Boolean,
            listItemsSize: Int
        ) {
            this.pump = pump
            val status = pump.pumpStatus

            // Made visible first because the else branch hides it. INVISIBLE, unlike GONE, keeps
            // its space in the layout.
            tvPumpStatus.visibility = View.VISIBLE
            when (status) {
                "1".toInt() -> {
                    tvPumpStatus.text = itemView.context.getString(R.string.string_start_using_new_pump)
                    tvPumpStatus.setTextColor(ContextCompat.getColor(tvPumpStatus.context, R.color.color_success_pump))
                }
                "2".toInt() -> {
                    tvPumpStatus.text = itemView.context.getString(R.string.string_switch_to_another_pump)
                    tvPumpStatus.setTextColor(ContextCompat.getColor(tvPumpStatus.context, R.color.color_switch_pump))

                }
                "3".toInt() -> {
                    tvPumpStatus.text = itemView.context.getString(R.string.string_stop_using_the_pump)
                    tvPumpStatus.setTextColor(ContextCompat.getColor(tvPumpStatus.context, R.color.red))

                }
                else -> {
                    tvPumpStatus.visibility = View.INVISIBLE
                }
            }

            txvMsg.text = pump.title
            // Matches the sentinel row that publishResults appends and shows the fallback prompt
            // in place of its title.
            if ("Others".equals(pump.title, true)) {
                txvMsg.text = txvMsg.context.getString(R.string.string_search_have_not_found_your_pump_list_show_all_connected_pumps)
            }
            tvPumpRoutes.text = pump.routeTypesDisplayText

            // The heading is hidden by default. At position 0 it says "your pump" when the user
            // cannot add pumps, or follows isUserPump when saved pumps exist. Elsewhere it appears
            // only on the first non-user pump after a user pump, which assumes user pumps come
            // first in the list.
            tvHeading.setGone()
            when (bindingAdapterPosition) {
                0 -> {
                    if (!hasPumpAddAccess) {
                        tvHeading.setVisible()
                        tvHeading.text = tvHeading.context.getString(R.string.string_your_pump)
                    }
                    else if (hasSavedUserPumps) {
                        if (pump.isUserPump) {
                            tvHeading.setVisible()
                            tvHeading.text = tvHeading.context.getString(R.string.string_your_pump)
                        } else {
                            tvHeading.setVisible()
                            tvHeading.text = tvHeading.context.getString(R.string.string_all_pumps)
                        }
                    }
                }
                else -> {
                    if (!pump.isUserPump && isPreviousUserPump) {
                        tvHeading.setVisible()
                        tvHeading.text = tvHeading.context.getString(R.string.string_all_pumps)
                    }
                }
            }

            // A size of one means only the "Others" row survived the filter; for example, a query
            // matching no title leaves [Others]. This overrides any heading set above and shows
            // the subheading.
            if(listItemsSize == 1) {
                tvHeading.setVisible()
                tvSubHeading.setVisible()
                tvHeading.text = tvHeading.context.getString(R.string.string_pump_not_listed)
                tvSubHeading.text = tvHeading.context.getString(R.string.string_you_can_select_enter_pump_manually)
            }
            else tvSubHeading.setGone()

            // A user pump always gets the next arrow. Other pumps get the down arrow when a tap
            // would expand the panel, that is with several routes or a single subcutaneous route;
            // otherwise they get next.
            if(pump.isUserPump) {
                ivArrowRight.setImageResource(R.drawable.ic_next_btn)
            } else {
                if(pump.routeTypesList.size <= 1) {
                    if(pump.selectedRouteType.lowercase() == EnumRouteOfAdministration.Subcutaneous.value) {
                        ivArrowRight.setImageResource(R.drawable.ic_down_arrow)
                    } else ivArrowRight.setImageResource(R.drawable.ic_next_btn)
                } else ivArrowRight.setImageResource(R.drawable.ic_down_arrow)
            }

            // Expanded rows show an up arrow. The reminder flag selects the interval options;
            // otherwise the route chooser is shown.
            if(pump.isChooseReminderViewShowing || pump.isChooseRouteTypeViewShowing) {
                ivArrowRight.setImageResource(R.drawable.ic_up_arrow)
                layoutReminderForChange.setVisible()
                if (pump.isChooseReminderViewShowing) {
                    showRouteOptions(pump)
                }
                else {
                    layoutReminderForChange.setVisible()
                    tvOptionsTitle.text = tvOptionsTitle.context.getString(R.string.choose_route)
                    // Needs at least two routes, which handleItemClick guarantees before it sets
                    // the route flag.
                    tvOption1.text = getRouteLabel(pump.routeTypesList[0], tvOption1.context)
                    tvOption2.text = getRouteLabel(pump.routeTypesList[1], tvOption1.context)
                    tvOption3.setGone()
                    if(pump.routeTypesList.size > 2) {
                        tvOption3.setVisible()
                        tvOption3.text = getRouteLabel(pump.routeTypesList[2], tvOption1.context)
                    }

                    // Clears a highlight left by an earlier tap or by a previous item shown in
                    // this recycled view.
                    resetOption(tvOption1)
                    resetOption(tvOption2)
                    resetOption(tvOption3)

                    // Re-set on each bind so each listener captures the current item.
                    tvOption1.setOnClickListener { onOption1RouteClicked(this@SearchTextViewHolder, pump) }

                    tvOption2.setOnClickListener { onOption2RouteClicked(this@SearchTextViewHolder, pump) }

                    tvOption3.setOnClickListener { onOption3Clicked(this@SearchTextViewHolder, pump) }
                }
            } else  layoutReminderForChange.setGone()
        }

        /**
         * Compares the lowercased route with the enum values. An unrecognised route gives an empty
         * label.
         */
        private fun getRouteLabel(route: String, context: Context): String {
            return when(route.lowercase()) {
                EnumRouteOfAdministration.Subcutaneous.value -> context.getString(R.string.subcutaneous)
                EnumRouteOfAdministration.Intravenous.value -> context.getString(R.string.intravenous)
                EnumRouteOfAdministration.Implantable.value -> context.getString(R.string.implantable)
                else -> ""
            }
        }

        /**
         * Called after a route is picked. Implantable and intravenous finish the selection after a
         * further 500 ms. Any other route switches the same panel to the reminder-interval
         * options.
         */
        private fun onRouteChosen(pump: PumpSearchListItem) {
            if (pump.selectedRouteType == EnumRouteOfAdministration.Implantable.value || pump.selectedRouteType == EnumRouteOfAdministration.Intravenous.value) {
                // Handler() uses the current thread's Looper, which is the main thread on these
                // click paths.
                Handler().postDelayed({ notifyItemSelected(this) }, 500)
            } else {
                showRouteOptions(pump)
            }
        }

        /**
         * Calls disableForDuration(1000) on all three options, which is longer than the 500 ms
         * each click handler waits before acting. It then gives the tapped option the active
         * background and text style.
         */
        private fun highlightOption(
            view : TextView
        ){
            tvOption1.disableForDuration(1000)
            tvOption2.disableForDuration(1000)
            tvOption3.disableForDuration(1000)
            view.setBackgroundResource(R.drawable.background_text_active)
            view.setTextAppearance(R.style.StyleInterSemibold16)
        }

        /**
         * Inactive background and regular text, the look every option starts from on each bind.
         */
        private fun resetOption(
            view: TextView
        ){
            view.setBackgroundResource(R.drawable.background_text_inactive)
            view.setTextAppearance(R.style.StyleInterRegular14)
        }

        /**
         * Turns the panel into the reminder-interval choice. Option 1, labelled 15 days, reports
         * the item through onItemEdited without setting any interval field. Option 2 opens the
         * custom days-then-time bottom sheet. Options 1 and 2 are re-enabled because
         * highlightOption may have just disabled them while a route was being picked.
         */
        fun showRouteOptions(pump: PumpSearchListItem) {
            layoutReminderForChange.setVisible()
            tvOption3.setGone()
            tvOption1.isEnabled = true
            tvOption2.isEnabled = true

             // The title names the subcutaneous reminder for a subcutaneous route and the infusion
             // reminder otherwise. The route is lowercased before comparing.
             if(pump.selectedRouteType.lowercase() == EnumRouteOfAdministration.Subcutaneous.value) tvOptionsTitle.text = tvOptionsTitle.context.getString(R.string.string_subcutaneous_reminder_interval)
            else tvOptionsTitle.text = tvOptionsTitle.context.getString(R.string.string_infusion_reminder_interval)
            tvOption1.text = tvOption1.context.getString(R.string.string_15_days)
            tvOption2.text = tvOption2.context.getString(R.string.string_custom)

            resetOption(tvOption1)
            resetOption(tvOption2)

            tvOption2.setOnClickListener { onOption2Clicked(this@SearchTextViewHolder) }

            tvOption1.setOnClickListener { onOption1Clicked(this@SearchTextViewHolder, pump) }
        }

        /**
         * Two-step sheet: index 0 is the day count and index 1 is the time of day. Example:
         * picking "3" at index 0 gives position 1, stores 3 days and moves the sheet to the time
         * page. Next at index 1 gives position 2, stores hour and minute, dismisses the sheet and
         * reports a copy through onItemDetailsChanged.
         */
        override fun onNextClicked(index: Int, value: BottomSheetData) {
            val position = index+1
            if (position >= 2) {
                /**
                 * Will go beyond the bounds of the bottom sheet.
                 * Handle this via callbacks
                 */
                pump?.selectedChangeIntervalHour = value.selectedTimeHourOfDay
                pump?.selectedChangeIntervalMin = value.selectedTimeMinOfHour
                bottomSheet?.dismissAndNotify()
                itemSelectedListener?.onItemDetailsChanged(pump!!.copy())
            } else {
                // valueToShow comes from buildDurationData and is "1" to "7". A missing value
                // throws at the !!.
                pump?.selectedChangeIntervalDays = value.selectedValue?.valueToShow?.toInt()!!
                bottomSheet?.updateSheet(position, buildTimeData(), true, false)
            }
        }

        /**
         * Same steps as onNextClicked, except that the time step does not call dismissAndNotify.
         * Closing on the first step still stores the days and calls updateSheet with the time
         * page.
         */
        override fun onSheetDismissed(
            index: Int,
            type: Int,
            value: BottomSheetData
        ) {
            val position = index+1
            if (position >= 2) {
                /**
                 * Will go beyond the bounds of the bottom sheet.
                 * Handle this via callbacks
                 */
                pump?.selectedChangeIntervalHour = value.selectedTimeHourOfDay
                pump?.selectedChangeIntervalMin = value.selectedTimeMinOfHour
                itemSelectedListener?.onItemDetailsChanged(pump!!.copy())
            } else {
                pump?.selectedChangeIntervalDays = value.selectedValue?.valueToShow?.toInt()!!
                bottomSheet?.updateSheet(position, buildTimeData(), true, false)
            }
        }

        override fun onEndDateSelected(index: Int, value: BottomSheetData) {
            // Goes back one page and puts the duration picker there again.
            bottomSheet?.updateSheet(index-1, buildDurationData(), false, true)
        }

        fun onSheetConfirmed(value: BottomSheetData) {

        }

        /**
         * Builds BottomSheetData object for the duration bottom sheet.
         * @return BottomSheetData object containing required data for duration bottom sheet
         */
        private fun buildDurationData(): BottomSheetData {
            val durationData = BottomSheetData()
            // Subcutaneous routes get the vial-change title, and every other route gets the
            // cartridge-change title.
            if(pump?.selectedRouteType?.lowercase().equals(EnumRouteOfAdministration.Subcutaneous.value)) durationData.title = tvOption2.context.getString(R.string.vial_change)
            else durationData.title = tvOption2.context.getString(R.string.cartridge_change)
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not bound
            // to an adapter position at that moment.
            durationData.positionOfItemInRecyclerView = bindingAdapterPosition

            durationData.inputType = BottomSheetData.InputType.ValueList
            // Fixed choices 1 to 7, each with position equal to its index. onNextClicked and
            // onSheetDismissed parse valueToShow back to an Int as the day count.
            val values = arrayListOf(
                NumberPickerDataModel().apply {
                    position = 0
                    valueToShow = "1"
                },
                NumberPickerDataModel().apply {
                    position = 1
                    valueToShow = "2"
                },
                NumberPickerDataModel().apply {
                    position = 2
                    valueToShow = "3"
                },
                NumberPickerDataModel().apply {
                    position = 3
                    valueToShow = "4"
                },
                NumberPickerDataModel().apply {
                    position = 4
                    valueToShow = "5"
                },
                NumberPickerDataModel().apply {
                    position = 5
                    valueToShow = "6"
                },
                NumberPickerDataModel().apply {
                    position = 6
                    valueToShow = "7"
                }
            )
            durationData.arrValues = values

            // A single unit entry, the lowercased "days" string.
            val units = arrayListOf(
                NumberPickerDataModel().apply {
                    position = 0
                    valueToShow = tvOption2.context.getString(R.string.days).lowercase()
                }
            )
            durationData.arrUnits = units

            return durationData
        }

        /**
         * Builds BottomSheetData object for changing time in a day
         * @return BottomSheetData object containing required data for time bottom sheet
         */
        private fun buildTimeData(): BottomSheetData {
            val timeData = BottomSheetData()
            timeData.title = tvOption2.context.getString(R.string.title_add_time)
            // Same position source as in buildDurationData, read when the sheet moves to the time
            // page.
            timeData.positionOfItemInRecyclerView = bindingAdapterPosition
            timeData.selectedTimeHourOfDay = -1
            timeData.inputType = BottomSheetData.InputType.TimePicker
            return timeData
        }

        /**
         * Hides the panel without touching the item's flags, so the next bind restores the panel
         * from those flags.
         */
        fun hideReminder() {
            layoutReminderForChange.setGone()
        }

        override fun onSheetCancelled() {
        }

        companion object {
            @JvmStatic
             fun showBottomSheet(
                holder: SearchTextViewHolder
            ) {
                // Opens the duration sheet with this holder as listener. It is stored in
                // bottomSheet so that onNextClicked and onEndDateSelected can update or dismiss
                // it.
                holder.bottomSheet = BottomSheetGeneric(
                    holder.tvOption2.context,
                    holder,
                    holder.buildDurationData(),
                    0,
                    true,
                    0,
                    true
                ).apply {
                    show()
                }
            }

            /**
             * Second option of the route chooser: highlights it now, then selects
             * routeTypesList[1] after 500 ms.
             */
            @JvmStatic
            fun onOption2RouteClicked(
                holder: SearchTextViewHolder,
                pump: PumpSearchListItem
            ) {
                val tvOption2 = holder.tvOption2
                holder.highlightOption(tvOption2)
                Handler().postDelayed({ selectSecondRoute(pump, holder) }, 500)
            }

            @JvmStatic
            fun onOption2Clicked(holder: SearchTextViewHolder) {
                holder.itemSelectedListener?.onOptionTwoSelected()
                val tvOption2 = holder.tvOption2
                holder.highlightOption(tvOption2)
                Handler().postDelayed({ showBottomSheet(holder) }, 500)
            }


            @JvmStatic
            fun onItemEditClicked(holder: SearchTextViewHolder, pump: PumpSearchListItem) {
                holder.itemSelectedListener?.onItemEdited(pump.copy())
            }

            @JvmStatic
            fun onOption1Clicked(holder: SearchTextViewHolder, pump: PumpSearchListItem) {
                val tvOption1 = holder.tvOption1
                holder.highlightOption(tvOption1)
                Handler().postDelayed({ onItemEditClicked(holder, pump) }, 500)
            }

            @JvmStatic
            fun onOption1RouteClicked(holder: SearchTextViewHolder, pump: PumpSearchListItem) {
                val tvOption1 = holder.tvOption1
                holder.highlightOption(tvOption1)
                Handler().postDelayed({ selectFirstRoute(pump, holder) }, 500)
            }

            @JvmStatic
            fun onOption3Clicked(holder: SearchTextViewHolder, pump: PumpSearchListItem) {
                val tvOption3 = holder.tvOption3
                holder.highlightOption(tvOption3)
                Handler().postDelayed({ selectThirdRoute(pump, holder) }, 500)
            }

            @JvmStatic
            fun selectFirstRoute(pump: PumpSearchListItem, holder: SearchTextViewHolder) {
                pump.selectedRouteType = pump.routeTypesList[0]
                holder.onRouteChosen(pump)
            }

            @JvmStatic
             fun selectSecondRoute(pump: PumpSearchListItem, holder: SearchTextViewHolder) {
                pump.selectedRouteType = pump.routeTypesList[1]
                holder.onRouteChosen(pump)
            }

            @JvmStatic
            fun selectThirdRoute(pump: PumpSearchListItem, holder: SearchTextViewHolder) {
                pump.selectedRouteType = pump.routeTypesList[2]
                holder.onRouteChosen(pump)
            }

            @JvmStatic
            fun notifyItemSelected(holder: SearchTextViewHolder) {
                holder.itemSelectedListener?.onItemSelected(holder.pump!!.copy())
            }
        }
    }
}
