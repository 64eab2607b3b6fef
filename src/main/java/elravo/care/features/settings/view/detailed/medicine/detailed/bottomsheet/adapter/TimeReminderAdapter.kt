/*
 * Lists reminder times, followed by one footer row that asks the listener to add a time. Tapping a
 * time row passes that item and its position to the listener. The host then reports the result
 * back through addItem or updateItem. Both reject a time whose text is already in the list and
 * show a toast, and updateItem with a null item removes the row instead. This adapter owns the
 * list, and getTimeList returns it.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import elravo.care.R
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.utils.inflateLayout

class TimeReminderAdapter(
    internal val listener: AddTimeReminderListener,
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val timeList = ArrayList<ReminderTimeItem>()
    private val typeFooterView = 1
    private val mContext: Context = context

    /**
     * There is one extra row for the footer. An empty list gives a count of 1, the same value that
     * size + 1 would give.
     */
    override fun getItemCount(): Int {
        if (timeList.size == 0) return 1
        return timeList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The position just past the last time is the footer. With 2 times, positions 0 and 1 are
        // time rows and position 2 is the footer.
        if (position == timeList.count()) return typeFooterView
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TimeReminderHolder -> {
                val timeItem = timeList[position]
                holder.txtvTimerReminder.text = timeItem.timeText
            }

            is FooterViewHolder -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == typeFooterView) return FooterViewHolder(
            parent.inflateLayout(R.layout.add_time_reminder_option, false)
        )
        return TimeReminderHolder(
            parent.inflateLayout(R.layout.item_text_layout, false)
        )
    }

    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val btnAddTime: TextView = view.findViewById(R.id.btnAddTime)

        init {
            view.setOnClickListener {
                listener.onAddTimeClicked()
            }
        }
    }

    inner class TimeReminderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtvTimerReminder: TextView = view.findViewById(R.id.txtvTimerReminder)

        init {
            view.setOnClickListener {
                listener.onReminderTimeChanged(timeList[adapterPosition], adapterPosition)
            }
        }
    }

    fun addItem(timeItem: ReminderTimeItem) {
        timeList.forEach {
            // Duplicates are matched by timeText alone. On a match, a toast is shown and the list
            // is left unchanged.
            if (it.timeText == timeItem.timeText) {
                Toast.makeText(
                    mContext,
                    mContext.getString(R.string.time_is_not_available),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        }
        timeList.add(timeItem)
        notifyDataSetChanged()
    }

    fun updateItem(timeItem: ReminderTimeItem?, position: Int) {
        if (timeItem != null) {
            // position is used to index the list before anything else, so it must lie in 0 until
            // the list size or this line throws.
            Log.e("TimeList", "List ${timeList[position].timeText}")
            // The check covers every entry, including the row being replaced. Passing back the
            // same time text that the row already holds is therefore rejected with the toast.
            timeList.forEach {
                if (it.timeText == timeItem.timeText) {
                    Toast.makeText(
                        mContext,
                        mContext.getString(R.string.time_is_not_available),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
            }
            timeList[position] = timeItem
        } else {
            // A null item means the row at position is deleted.
            timeList.removeAt(position)
        }
        notifyDataSetChanged()
    }

    fun getTimeList() = timeList
}
