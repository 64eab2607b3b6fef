/*
 * Shows a checklist of diary filter options and keeps a Next button enabled only while at least
 * one option is checked. Tapping a row flips its item's isChecked in the shared filterList,
 * rebinds that row, and re-checks the button. bind turns each item into a localized title, a
 * checked or empty checkbox icon and a divider line.
 */
package elravo.care.features.diary.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.diary.data.DiaryFilterItem
import elravo.care.utils.inflateLayout
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

/**
 * filterList is held directly and changed by taps, so callers see the checked state through the
 * same list.
 */
class DiaryFilterListAdapter(
    val filterList: ArrayList<DiaryFilterItem>,
    val btnNext: TextView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OptionViewHolder).bind(filterList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return OptionViewHolder(parent.inflateLayout(R.layout.item_option, false))
    }

    override fun getItemCount() = filterList.size

    inner class OptionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val clOuter: ConstraintLayout = itemView.findViewById(R.id.cl_outer)
        private val flCheckBox: FrameLayout = itemView.findViewById(R.id.fl_checkbox)
        val ivCheckBox: ImageView = itemView.findViewById(R.id.iv_checkbox)
        val vwLine: View = itemView.findViewById(R.id.vw_line)

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(option: DiaryFilterItem, position: Int) {
            // Matches the English filterItem key to a string resource; any key not listed shows
            // the other label.
            tvTitle.text = when (option.filterItem) {
                "Blood Pressure" -> tvTitle.context.getString(R.string.blood_pressure)
                "Symptoms" -> tvTitle.context.getString(R.string.symptoms)
                "Infusion Site" -> tvTitle.context.getString(R.string.infusion_site)
                "Activity" -> tvTitle.context.getString(R.string.activity)
                "Lab Reports" -> tvTitle.context.getString(R.string.lab_reports)
                "Blood Sugar" -> tvTitle.context.getString(R.string.blood_sugar)
                "Meal" -> tvTitle.context.getString(R.string.meal)
                "Water" -> tvTitle.context.getString(R.string.water)
                "Weight" -> tvTitle.context.getString(R.string.weight)
                "Steps" -> tvTitle.context.getString(R.string.steps)
                "Measurement" -> tvTitle.context.getString(R.string.measurement)
                else -> tvTitle.context.getString(R.string.other) // default option
            }

            if (option.isChecked)
                ivCheckBox.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_checkbox_checked))
            else
                ivCheckBox.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_checkbox_empty))


            // The divider shows under every row except the last, whose line is made invisible
            // rather than gone, so it still takes up its space.
            if (position < filterList.size - 1)
                vwLine.setVisible()
            else
                vwLine.setInvisible()
        }

        override fun onClick(view: View?) {
            filterListItems[adapterPosition].isChecked = !filterListItems[adapterPosition].isChecked
            notifyItemChanged(adapterPosition)

            // The button is first disabled and dimmed to 0.3 alpha, then the loop re-enables it at
            // full alpha if any item is checked. return@forEach only moves to the next item, so
            // the outcome is the same.
            btnNext.isEnabled = false
            btnNext.alpha = 0.3f

            filterListItems.forEach {
                if (it.isChecked)
                {
                    btnNext.isEnabled = true
                    btnNext.alpha = 1.0f
                    return@forEach
                }
            }

        }
    }

    /**
     * Exposes the same list instance as filterList.
     */
    val filterListItems
        get() = filterList
}
