/*
 * Shows options as a divided list where one option stays checked once chosen, and reports each new
 * choice to the listener together with the caller-supplied key. checkedItemPosition is seeded in
 * init from the checked flags and moves only when a different row is tapped; tapping cannot return
 * the list to an empty selection. After each tap every row is rebound: the checked row gets the
 * filled background and icon, and every other row goes through resetCheckBox.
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
import elravo.care.utils.capitalizeWords
import elravo.care.utils.getColorFilteredDrawable
import elravo.care.utils.inflateLayout
import elravo.care.utils.invisible
import elravo.care.utils.tintDrawable
import elravo.care.utils.visible

class CheckOptionItemListAdapter(
    private val optionList: ArrayList<Option>,
    private val optionListener: OptionListener?,
    private val key: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val color = R.color.Primary80
    /**
     * Index of the checked option, or -1 before any is chosen.
     */
    private var checkedItemPosition: Int = -1

    /**
     * If several options arrive checked, the last one wins.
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

    /**
     * Draws the unchecked look: the list-style unchecked background tinted with
     * option_checked_tint, and a hidden check icon. Title opacity is left as it is.
     */
    private fun resetCheckBox(opt: OptionViewHolder) {
        opt.flCheckBox.background = null
        opt.flCheckBox.background =
            tintDrawable(opt.itemView.context, R.color.option_checked_tint, R.drawable.option_unchecked_bg_list)
        opt.ivCheckBox.visibility = View.INVISIBLE
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val flCheckBox: FrameLayout = view.findViewById(R.id.flCheckBox)
        val ivCheckBox: ImageView = view.findViewById(R.id.ivCheckBox)
        private val clOuter = view.findViewById<ConstraintLayout>(R.id.clOuter)
        val vwLine: View = view.findViewById(R.id.vwLine)


        init {
            view.setOnClickListener(this)
        }

        /**
         * Tapping the row that is already checked changes no state and sends nothing to the
         * listener, but it still triggers the rebind below.
         */
        override fun onClick(v: View?) {
            if (checkedItemPosition == -1) {
                checkedItemPosition = bindingAdapterPosition
                optionList[bindingAdapterPosition].checked = true
                optionListener?.onOptionSelected(
                    optionList[checkedItemPosition].title,
                    key
                )
            } else if (checkedItemPosition != bindingAdapterPosition) {
                optionList[checkedItemPosition].checked = false
                optionList[bindingAdapterPosition].checked = true
                checkedItemPosition = bindingAdapterPosition
                optionListener?.onOptionSelected(
                    optionList[checkedItemPosition].title, key
                )
            }
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val opt = holder as OptionViewHolder
        val option = optionList[position]
        opt.tvTitle.text = option.title.capitalizeWords()
        // With nothing checked, every row takes the unchecked look; otherwise only the flagged row
        // is filled, and its index is written back as the selection.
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
                checkedItemPosition = position
            } else {
                resetCheckBox(opt)
            }
        } else {
            resetCheckBox(opt)
        }


        // The divider shows under every row but the last: with four options, rows 0 to 2 show it
        // and row 3 hides it.
        if (position < optionList.size - 1) {
            opt.vwLine.visible()
        } else {
            opt.vwLine.invisible()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OptionViewHolder(parent.inflateLayout(R.layout.view_option_list_item, false))
    }

    override fun getItemCount(): Int {
        return optionList.size
    }
}
