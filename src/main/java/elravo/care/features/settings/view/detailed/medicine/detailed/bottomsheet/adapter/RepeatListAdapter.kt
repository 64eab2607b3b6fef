/*
 * Shows a list of RepeatData options as rows with a title and a check icon. Tapping a row flips
 * its isChecked flag, reports how many options are now checked to the optional listener, and
 * redraws the whole list. The adapter changes the items inside the list passed to its constructor,
 * so the caller can read the selection from that same list.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import elravo.care.R
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatData
import elravo.care.utils.capitalizeWords
import elravo.care.utils.inflateLayout
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

class RepeatListAdapter(
    val optionList: ArrayList<RepeatData>,
    val optionListener: RepeatOptionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OptionViewHolder(parent.inflateLayout(R.layout.item_option_list, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OptionViewHolder
        val optionItem = optionList[position]

        viewHolder.tvTitle.text = optionItem.title.capitalizeWords()

        // The check icon is hidden with INVISIBLE rather than GONE, so the space it takes in the
        // row stays the same whether or not the option is checked.
        if (optionItem.isChecked) {
            viewHolder.ivCheckBox.visibility = View.VISIBLE
        } else {
            viewHolder.ivCheckBox.visibility = View.INVISIBLE
        }

        // Every row except the last gets a divider. With 3 options, positions 0 and 1 show the
        // line and position 2 hides it.
        if (position < optionList.size - 1) {
            viewHolder.vwLine.setVisible()
        } else {
            viewHolder.vwLine.setInvisible()
        }
    }

    override fun getItemCount(): Int {
        return optionList.size
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val vwLine = view.findViewById<View>(R.id.vwLine)
        private val clOuter = view.findViewById<ConstraintLayout>(R.id.clOuter)

        private val flCheckBox = view.findViewById<FrameLayout>(R.id.flCheckBox)
        val ivCheckBox = view.findViewById<ImageView>(R.id.ivCheckBox)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {

            // A click can arrive when the holder has no adapter position, which gives NO_POSITION.
            // Indexing the list with that value would throw.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val item = optionList[adapterPosition]
            if (item.isChecked) {
                item.isChecked = false
                optionList[adapterPosition] = item
            } else {
                item.isChecked = true
                optionList[adapterPosition] = item
            }

            // The count is recomputed over the whole list on every click instead of being kept as
            // a running total.
            val selectedItemCount = optionList.filter { it.isChecked }.size
            optionListener?.onSelectionCountChanged(selectedItemCount)

            // The whole list is redrawn, which updates the check icon of the row that was tapped.
            notifyDataSetChanged()
        }
    }

    interface RepeatOptionListener {
        fun onSelectionCountChanged(selectedCount: Int)
    }
}
