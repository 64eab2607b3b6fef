/*
 * Shows a mixed list of heading strings and report rows in a RecyclerView. getItemViewType picks a
 * type from each entry's runtime class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the entry back and writes one line into its tv_title.
 */
package elravo.care.features.settings.view.mchi.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import elravo.care.R
import elravo.care.features.settings.view.mchi.data.MCHIDMPDataResponse
import elravo.care.utils.inflateLayout

/**
 * Entries that are not ReportData are treated as headings and cast to String when bound.
 */
class MCHIDMPAdapter(private var itemList: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val HEADING = 1
        private const val VALUES = 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = itemList[position]
        if (holder is HeadingViewHolder) {
            holder.tvTitle.text = data as String
        } else if (holder is ViewHolder) {
            data as MCHIDMPDataResponse.ReportData
            // A blank value or the literal text "null" is shown as not logged; otherwise the unit,
            // when non-null, follows after a space, e.g. title BMI, value 24, unit kg gives "BMI:
            // 24 kg".
            holder.tvTitle.text = if (data.value.isNullOrBlank() || data.value == "null") {
                "${data.title}: value not logged"
            } else {
                // Without a title only the value and unit are shown, e.g. "24 kg".
                if (data.title.isNullOrBlank()) {
                    "${data.value}${data.unit?.let { " $it" } ?: ""}"
                } else {
                    "${data.title}: ${data.value}${data.unit?.let { " $it" } ?: ""}"
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than HEADING gets the values layout.
        return if (viewType == HEADING) {
            val view = parent.inflateLayout(R.layout.item_mchi_heading, false)
            HeadingViewHolder(view)
        } else {
            val view = parent.inflateLayout(R.layout.item_mchi_values, false)
            ViewHolder(view)
        }
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        return if (itemList[position] is MCHIDMPDataResponse.ReportData) {
            VALUES
        } else {
            HEADING
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
    }

    inner class HeadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
    }
}
