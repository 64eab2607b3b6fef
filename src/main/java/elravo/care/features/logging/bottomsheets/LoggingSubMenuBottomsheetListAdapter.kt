/*
 * Renders log items as a three-column grid of icon-and-title cells inside a bottom sheet and
 * tracks one selected cell. A tap reports the item to the click listener, stores its position as
 * the selection, and requests a rebind of the old and new cells. onBindViewHolder then swaps their
 * icon backgrounds. Binding also sets each cell's horizontal bias, so a partly filled last row is
 * centred or drawn toward the middle.
 */
package elravo.care.features.logging.bottomsheets

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import elravo.care.R
import elravo.care.features.diary.data.LogMainItem
import elravo.care.utils.inflateLayout

class LoggingSubMenuBottomsheetListAdapter(
    private val logItemList: ArrayList<LogMainItem>,
    private val mBottomSheetDialog: BottomSheetDialog,
    private val clickListener: MainLoggingBottomSheetListClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position of the selected cell, or -1 while nothing has been tapped; only one cell is drawn
     * as selected at a time.
     */
    private var selecteditemPosition = -1

    inner class OptionViewHolder(view: View) :
        RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val tvMenuItem = view.findViewById(R.id.tv_menu_item) as TextView
        val ivMenuItem = view.findViewById(R.id.iv_menu_item) as ImageView
        val rlMenuItem = view.findViewById(R.id.rl_menu_item) as ConstraintLayout

        init {
            // The whole cell view is the click target, so a tap anywhere on the cell runs onClick.
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val log = logItemList[adapterPosition]
            clickListener.onItemClick(log)
            // The old position is kept before it is overwritten so both cells can be rebound;
            // without the first notify, the earlier cell would keep its selected background.
            val previousItem = selecteditemPosition
            selecteditemPosition = adapterPosition

            // Update the widgets background
            if (previousItem >= 0) {
                notifyItemChanged(previousItem)
            }
            notifyItemChanged(adapterPosition)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return OptionViewHolder(
            parent.inflateLayout(
                R.layout.layout_bottomsheet_grid_item,
                attachToRoot = false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val optionHolder = holder as OptionViewHolder
        val currentItem = logItemList[position]
        optionHolder.tvMenuItem.text = currentItem.title
        optionHolder.ivMenuItem.setImageResource(currentItem.icon)
        if (selecteditemPosition === position) {
            optionHolder.ivMenuItem.setBackgroundResource(R.drawable.bg_grid_item_selected)
        } else {
            optionHolder.ivMenuItem.setBackgroundResource(R.drawable.bg_grid_item_unselected)
        }
        val params: ConstraintLayout.LayoutParams =
            holder.rlMenuItem.layoutParams as ConstraintLayout.LayoutParams
        val lastPosition = logItemList.size
        // Bias is reset to 0.9 on every bind because holders are recycled; otherwise a cell reused
        // from a last row would keep its 0.5, 0.95 or 0.05 bias.
        params.horizontalBias = 0.9f
        // Compares this cell's 1-based row with the row count, which is the size divided by 3
        // rounded up; with 7 items there are 2 + 1 = 3 rows, and position 6 falls in row 6 / 3 + 1
        // = 3, the last.
        if (((position / 3)
            +
            1) ==
            (
                (lastPosition / 3)
                    +
                    (if (lastPosition % 3 == 0) 0 else 1)
            )
        ) {
            // It is the last row
            val columnNumber = lastPosition % 3
            // Number of cells in the last row: with 7 items, 7 % 3 = 1, so the single cell is
            // centred; with 8 items, positions 6 and 7 get 0.95 and 0.05, drawing the pair
            // together.
            when (columnNumber) {
                // Full row keeps the default bias
                0 -> {}
                // 1 cell
                1 ->

                    // Set the component to be in the center
                    params.horizontalBias = 0.5f
                else ->
                    // The first cell is pushed to the right, the others to the left
                    if (position % 3 ==
                        0
                    ) {
                        params.horizontalBias = 0.95f
                    } else params.horizontalBias =
                        0.05f
            }
        }
        holder.rlMenuItem.layoutParams = params
    }

    interface MainLoggingBottomSheetListClickListener {
        fun onItemClick(item: LogMainItem)
    }

    override fun getItemCount(): Int {
        return logItemList.size
    }
}
