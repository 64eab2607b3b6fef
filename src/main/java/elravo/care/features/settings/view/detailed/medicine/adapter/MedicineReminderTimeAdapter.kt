/*
 * Shows one row per reminder time, each with an hour picker and a minute picker whose value lists
 * have a blank entry at each end, and scrolls both pickers to the hour and minute of the row's
 * stored time. The stored time is epoch milliseconds kept as a string. When a picker snaps, the
 * row's holder marks the new selection and rebuilds that row's time string from the stored date
 * plus the selected hour and minute. Tapping a row's cancel area removes the row, rebinds every
 * row and notifies the listener once a single row is left. The adapter and its holders share
 * timeList and itemRemoveListener.
 */
package elravo.care.features.settings.view.detailed.medicine.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.settings.view.adapter.VerticalNumberAdapter
import elravo.care.features.settings.view.data.Digit
import elravo.care.features.settings.view.data.Item
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.listerners.ItemRemoveListener
import elravo.care.utils.Constants
import elravo.care.utils.gone
import elravo.care.utils.inflateLayout
import elravo.care.utils.tintDrawable
import elravo.care.utils.visible
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener
import elravo.care.widgets.verticalValuePicker.SnapOnScrollListener
import elravo.care.widgets.verticalValuePicker.attachLinearSnapHelper

/**
 * Holders change timeList in place, both by removing rows and by rewriting each item's time; each
 * time must parse with toLong.
 */
class MedicineReminderTimeAdapter(var timeList: ArrayList<ReminderTimeItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemRemoveListener: ItemRemoveListener? = null

    fun setItemRemoveListener(itemRemoveListener: ItemRemoveListener) {
        this.itemRemoveListener = itemRemoveListener
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reminderTime = timeList[position].time
        (holder as ViewHolder).apply {
            ivCancelOuter.setImageDrawable(
                tintDrawable(
                    this.itemView.context,
                    R.color.primary_error,
                    R.drawable.ic_circle_cancel
                )
            )
            // Labels count from one, so position 0 reads "Slot 1". The cancel area is shown only
            // while more than one row exists, so the last remaining row offers no remove control.
            if (timeList.size > 1) {
                tvTime.text = "Slot ${position + 1}"
                tvTime.textSize = 16f
                tvTime.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.always_black
                    )
                )
                clCancel.visible()
            } else {
                tvTime.text = "Reminder Time"
                tvTime.textSize = 14f
                clCancel.gone()
                tvTime.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.primary_action_sheet_icon_color
                    )
                )
            }
            //HH
            val valuesHours = ArrayList<Item>()
            // Blank pads at both ends shift every value by one: hour h sits at index h + 1, so
            // hour 7 is at index 8 in a 26-item list.
            val item = Item()
            item.value = ""
            item.selected = false
            valuesHours.add(item)
            for (i in 0..23) {
                val itemHrs = Item()
                // Pads single digits with a zero, so 5 becomes "05".
                itemHrs.value = if (i <= 9) "0" + i.toString() else i.toString()
                itemHrs.selected = false
                valuesHours.add(itemHrs)
            }
            val item1 = Item()
            item1.value = ""
            item1.selected = false
            valuesHours.add(item1)
            setupPicker(rvPickerRT1, holder, valuesHours, reminderTime, "hrs")

            //MM
            val valuesMinutes = ArrayList<Item>()
            // Same layout as the hours: minute m sits at index m + 1 in a 62-item list.
            val item2 = Item()
            item2.value = ""
            item2.selected = false
            valuesMinutes.add(item2)
            for (i in 0..59) {
                val itemMin = Item()
                itemMin.value = if (i <= 9) "0" + i.toString() else i.toString()
                itemMin.selected = false
                valuesMinutes.add(itemMin)
            }
            val item3 = Item()
            item3.value = ""
            item3.selected = false
            valuesMinutes.add(item3)
            setupPicker(rvPickerRT2, holder, valuesMinutes, reminderTime, "min")

            // Hides the divider under the last row only.
            vwBottom.visibility = if (position == timeList.size - 1) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.draw_medicine_reminder_time, false))
    }

    override fun getItemCount() = timeList.size

    // Fills a vertical picker and scrolls it to the hour or minute of the given time in millis
    private fun setupPicker(
        rvPickerRT: RecyclerView,
        holder: ViewHolder,
        values: ArrayList<Item>,
        time: String,
        type: String
    ) {
        // Converts the millisecond time to an hour or minute number through the shared formats;
        // toInt assumes the formatted text is purely numeric.
        val initialPos = if (type == "hrs") {
            val currentHrs = Constants.hourFormat.format(time.toLong())
            currentHrs.toInt()
        } else {
            val currentMin = Constants.minuteFormat.format(time.toLong())
            currentMin.toInt()
        }
        rvPickerRT.apply {
            // Adds one for the leading blank: 7:30 gives 8 for the hour picker and 31 for the
            // minute picker.
            val initialPosition: Int = initialPos + 1
            this.layoutManager =
                LinearLayoutManager(holder.itemView.context, LinearLayoutManager.VERTICAL, false)
            this.adapter = VerticalNumberAdapter(
                values, Digit.DIGIT_2, initialPosition, 16
            )
            // Passes the holder as the snap listener together with type, which
            // onSnapPositionChanged uses to tell the hour picker from the minute picker.
            attachLinearSnapHelper(
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, holder, type
            )
            this.isNestedScrollingEnabled = true
            // Scrolls to the index one above the selected value, which is the leading blank when
            // the value is 0.
            this.scrollToPosition(initialPosition - 1)
        }
    }


    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), OnSnapPositionChangeListener, View.OnClickListener {
        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        val rvPickerRT1: RecyclerView = itemView.findViewById(R.id.rvPickerRT1)
        val rvPickerRT2: RecyclerView = itemView.findViewById(R.id.rvPickerRT2)
        val ivCancelOuter: ImageView = itemView.findViewById(R.id.ivCancelOuter)
        private val ivCancelInner: ImageView = itemView.findViewById(R.id.ivCancelInner)
        val clCancel: ConstraintLayout = itemView.findViewById(R.id.clCancel)
        val vwBottom: View = itemView.findViewById(R.id.vwBottom)

        init {
            clCancel.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // Returns when the holder no longer has an adapter position, for example while the
            // list is being rebuilt.
            val pos = bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return
            timeList.removeAt(pos)
            // Rebinds every row, because each row's "Slot n" label, cancel visibility and divider
            // depend on its position and the list size.
            notifyDataSetChanged()
            // The listener fires only when exactly one row remains after the removal.
            if (timeList.size == 1) {
                if (itemRemoveListener != null)
                    itemRemoveListener!!.onItemRemoved()
            }
        }

        override fun onSnapPositionChanged(position: Int, type: String) {
            val picker1Adapter = rvPickerRT1.adapter as VerticalNumberAdapter
            val picker2Adapter = rvPickerRT2.adapter as VerticalNumberAdapter
            // Keeps only the date part of the stored time, so changing the hour or minute never
            // moves the reminder to another day.
            val time =
                Constants.dateFormat.format(timeList[bindingAdapterPosition].time.toLong())
            if (type == "hrs") {
                picker1Adapter.selectPosition(position)
            } else {
                picker2Adapter.selectPosition(position)
            }
            // Subtracting one undoes the blank padding: index 8 with index 31 gives "7:30" after
            // the date. The combined text must match dateTimeFormat.
            val hhmm = Constants.dateTimeFormat.parse(
                "$time ${picker1Adapter.currentSelected - 1}:${picker2Adapter.currentSelected - 1}"
            )
            // Writes the new time back as epoch milliseconds in string form, the same form that
            // toLong reads during binding.
            timeList[bindingAdapterPosition].time = hhmm.time.toString()
        }
    }
}
