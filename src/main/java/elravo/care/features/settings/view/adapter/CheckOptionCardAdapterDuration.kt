/*
 * Shows duration options as single-choice cards and, for the option whose title matches
 * Schedule.CUSTOM.value, a subtitle with its day interval. checkedItemPosition and the checked
 * flags in optionList form the shared selection state: init seeds it, onClick or setDuration
 * change it, and onBindViewHolder reads it and writes the index back. With from set to "edit",
 * rows are disabled and get no click listener, so selection changes come through setDuration, and
 * even the checked card is drawn dimmed. Callers read the result through getCheckedPosition and
 * getCheckedOption.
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
import elravo.care.features.settings.view.data.Schedule
import elravo.care.utils.getColorFilteredDrawable
import elravo.care.utils.gone
import elravo.care.utils.inflateLayout
import elravo.care.utils.tintDrawable
import elravo.care.utils.visible

class CheckOptionCardAdapterDuration(
    private val optionList: ArrayList<Option>,
    private val optionListener: OptionListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val color = R.color.Primary80
    private var checkedItemPosition: Int = -1
    private val key: String = ""
    /**
     * Fixed to "edit", which picks the disabled, dimmed path in the holder's init block and in
     * onBindViewHolder.
     */
    private val from: String = "edit"

    /**
     * If several options arrive checked, the last checked index wins.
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
        val tvSubTitle: TextView = view.findViewById(R.id.tvSubTitle)
        val flCheckBox: FrameLayout = view.findViewById(R.id.flCheckBox)
        val ivCheckBox: ImageView = view.findViewById(R.id.ivCheckBox)
        private val clOuter = view.findViewById<ConstraintLayout>(R.id.clOuter)


        /**
         * In edit mode the row is disabled and no listener is attached; otherwise taps go to
         * onClick.
         */
        init {
            if (from == "edit") {
                view.isEnabled = false
            } else {
                view.setOnClickListener(this)
            }


        }

        /**
         * Toggle rules: the tapped row is selected when none is checked; tapping the checked row
         * again unselects it and reports an empty title; tapping any other row moves the check
         * there, clearing the old flag first.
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
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val opt = holder as OptionViewHolder
        val option = optionList[position]
        opt.tvTitle.text = optionList[position].title
        if (checkedItemPosition != -1) {
            if (option.checked) {
                opt.flCheckBox.background =
                    holder.itemView.context.getColorFilteredDrawable(
                        color,
                        R.drawable.option_checked_bg
                    )
                opt.ivCheckBox.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.ic_check))
                opt.ivCheckBox.visibility = View.VISIBLE
                // In edit mode even the checked card is dimmed, and the check icon is also set to
                // 0.3 opacity.
                if (from == "edit") {
                    opt.flCheckBox.alpha = 0.3f
                    opt.tvTitle.alpha = 0.2f
                    opt.ivCheckBox.alpha = 0.3f
                } else {
                    opt.tvTitle.alpha = 1f
                    opt.flCheckBox.alpha = 1f
                }

                // Writes the bound row's index back as the selection.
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
            opt.tvTitle.alpha = 1f
            opt.ivCheckBox.visibility = View.INVISIBLE
        }

        // Only the custom option has a subtitle. When it is checked with value 14, the subtitle
        // reads "Once in 14 days". When it is unchecked or its value is 0, the subtitle is hidden
        // and value is reset to 0, so unchecking the custom option discards its stored day count.
        if (optionList[position].title == Schedule.CUSTOM.value) {
            if (optionList[position].checked && optionList[position].value > 0) {
                opt.tvSubTitle.visible()
                opt.tvSubTitle.text = "Once in ${optionList[position].value} days"
            } else {
                opt.tvSubTitle.gone()
                optionList[position].value = 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OptionViewHolder(parent.inflateLayout(R.layout.view_option_duration, false))
    }

    /**
     * Precondition: a selection must exist, because with checkedItemPosition at -1 the list lookup
     * throws; check getCheckedPosition first.
     */
    fun getCheckedOption(): Option {
        return optionList[checkedItemPosition]
    }

    /**
     * Returns -1 when no option is checked.
     */
    fun getCheckedPosition(): Int {
        return checkedItemPosition
    }

    override fun getItemCount(): Int {
        return optionList.size
    }

    /**
     * Assumes the custom option sits at index 2, so a list with fewer than three options throws. A
     * positive duration marks that option checked and unchecks any other. Zero unchecks it and
     * clears the selection if it was the checked one.
     */
    fun setDuration(duration: Int) {
        optionList[2].value = duration
        optionList[2].checked = duration > 0
        // Example: with option 0 checked, setDuration(7) clears option 0, marks index 2 checked
        // with value 7, and the rebind shows "Once in 7 days" under it.
        if (duration > 0) {
            if (checkedItemPosition != -1 && checkedItemPosition != 2) {
                optionList[checkedItemPosition].checked = false
            }
            checkedItemPosition = 2
        } else if (checkedItemPosition == 2) {
            checkedItemPosition = -1
        }
        // Rebinds all rows so that the moved check and the custom subtitle reflect the new
        // duration.
        notifyDataSetChanged()
    }

}
