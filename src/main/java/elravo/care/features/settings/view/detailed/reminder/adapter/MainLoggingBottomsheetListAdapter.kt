/*
 * Shows logging options in a bottom sheet, one row per LogMainItem with its title and icon. Each
 * row's view holder is its own click listener. A tap reports the row's item type to the supplied
 * listener and then dismisses the sheet.
 */
package elravo.care.features.settings.view.detailed.reminder.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import elravo.care.R
import elravo.care.features.diary.data.LogItemType
import elravo.care.features.diary.data.LogMainItem
import elravo.care.utils.inflateLayout

class MainLoggingBottomsheetListAdapter(private val logItemList: ArrayList<LogMainItem>, private val mBottomSheetDialog: BottomSheetDialog, private val clickListener : MainLoggingBottomSheetListClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface MainLoggingBottomSheetListClickListener {
        fun onOptionSelected(type: LogItemType)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int) {
        val view: OptionViewHolder = holder as OptionViewHolder
        var item = logItemList[position]
        view.tvMenuItem.text = item.title
        // The icon value is used as a drawable resource id.
        view.ivMenuItem.setImageResource(item.icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false lets the RecyclerView attach the row instead of the inflater; the adapter
        // has only one view type.
        return OptionViewHolder(parent.inflateLayout(R.layout.item_main_logging_option, false))
    }

    override fun getItemCount(): Int {
        return logItemList.size
    }

    /**
     * View Holder class to hold our views.
     *
     */
    inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        val tvMenuItem: TextView = itemView.findViewById(R.id.tv_menu_item)
        val ivMenuItem: ImageView = itemView.findViewById(R.id.iv_menu_item)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // The position is read at click time, and the listener runs before the sheet is
            // dismissed.
            clickListener.onOptionSelected(logItemList[adapterPosition].itemType)
            mBottomSheetDialog.dismiss()
        }

    }
}
