/*
 * Renders a list of Option entries as tappable cards where at most one is checked at a time, and
 * reports each change to the optional listener. checkedItemPosition is the shared state: the init
 * block seeds it from the incoming checked flags, onClick updates it together with the flags in
 * optionList, and onBindViewHolder reads both to pick one of three looks. Every tap ends in a full
 * rebind, so the card that lost its check is redrawn too. Tapping the checked card clears the
 * selection.
 */
package elravo.care.features.settings.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.settings.view.data.Option
import elravo.care.utils.getColorFilteredDrawable
import elravo.care.utils.inflateLayout
import elravo.care.utils.tintDrawable

class CheckOptionCardAdapter(
    private val optionList: ArrayList<Option>,
    private val optionListener: OptionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val color = R.color.Primary80
    /**
     * Index of the checked option, or -1 when none is; kept in step with the checked flags in
     * optionList.
     */
    private var checkedItemPosition: Int = -1
    private val key: String = ""

    /**
     * Seeds the selection from the incoming list; if several options arrive checked, the last one
     * wins, e.g. flags true, false, true give 2.
     */
    init {
        var index = 0
        optionList.forEach {
            if (it.checked) {
                checkedItemPosition = index
            }
            index++
        }
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val flCheckBox: FrameLayout = view.findViewById(R.id.flCheckBox)
        val ivCheckBox: ImageView = view.findViewById(R.id.ivCheckBox)
        private val clOuter = view.findViewById<ConstraintLayout>(R.id.clOuter)


        init {
            view.setOnClickListener(this)
        }

        /**
         * Three cases: with nothing selected, the tapped card becomes checked; tapping the checked
         * card unchecks it and reports an empty title; tapping another card moves the check,
         * clearing the old flag first. Only the title and the fixed key reach the listener.
         */
        override fun onClick(v: View?) {
            if (checkedItemPosition == -1) {
                checkedItemPosition = bindingAdapterPosition
                optionList[bindingAdapterPosition].checked = true
                optionListener?.onOptionSelected(
                    optionList[checkedItemPosition].title,
                    key
                )
            } else {
                if (checkedItemPosition == bindingAdapterPosition) {
                    optionList[bindingAdapterPosition].checked = false
                    checkedItemPosition = -1
                    optionListener?.onOptionSelected("", key)
                } else {
                    optionList[checkedItemPosition].checked = false
                    optionList[bindingAdapterPosition].checked = true
                    checkedItemPosition = bindingAdapterPosition
                    optionListener?.onOptionSelected(
                        optionList[checkedItemPosition].title, key
                    )
                }
            }
            // Rebinds every row, since both the newly checked card and the one that lost its check
            // need redrawing.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val opt = holder as OptionViewHolder
        val option = optionList[position]

        // show readable labels for the joined-up option keys
        when (option.title) {
            "Bloodsugar" -> opt.tvTitle.text = "Blood sugar"
            "Bloodpressure" -> opt.tvTitle.text = "Blood pressure"
            "Labreports" -> opt.tvTitle.text = "Lab reports"
            else -> opt.tvTitle.text = option.title
        }

        // Three looks: the checked card is filled and shows the check icon at full opacity; while
        // a selection exists, the other cards are dimmed to 0.3 for the box and 0.2 for the title;
        // with no selection, all cards use the gray2 tint at full opacity.
        if (checkedItemPosition != -1) {
            if (option.checked) {
                opt.flCheckBox.background =
                    holder.itemView.context.getColorFilteredDrawable(
                        color,
                        R.drawable.option_checked_bg
                    )
                opt.ivCheckBox.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.ic_check))
                opt.flCheckBox.alpha = 1f
                opt.ivCheckBox.visibility = View.VISIBLE
                opt.tvTitle.alpha = 1f
                // Writes the index of the bound row that carries the checked flag back as the
                // selection.
                checkedItemPosition = position
            } else {
                opt.flCheckBox.background = null
                opt.flCheckBox.background =
                    tintDrawable(holder.itemView.context, color, R.drawable.option_unchecked_bg)
                opt.flCheckBox.alpha = 0.3f
                opt.ivCheckBox.visibility = View.INVISIBLE
                opt.tvTitle.alpha = 0.2f
            }
        } else {
            opt.flCheckBox.background =
                tintDrawable(holder.itemView.context, R.color.gray2, R.drawable.option_unchecked_bg)
            opt.flCheckBox.alpha = 1f
            opt.ivCheckBox.visibility = View.INVISIBLE
            opt.tvTitle.alpha = 1f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OptionViewHolder(parent.inflateLayout(R.layout.view_option, false))
    }

    override fun getItemCount(): Int {
        return optionList.size
    }
}
