/*
 * Binds a list of NumberPickerDataModel entries into checkbox rows for a bottom sheet and reports
 * taps through CheckableOptionSelectedListener. The adapter never changes a model's isSelected
 * flag itself. The listener's owner has to update the models and notify the adapter. The next
 * onBindViewHolder then redraws each row from its flag and records selectedPosition.
 */
package elravo.care.widgets.bottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import elravo.care.R
import elravo.care.features.settings.view.data.medication.NumberPickerDataModel
import elravo.care.utils.getColorFilteredDrawable
import elravo.care.utils.inflateLayout
import elravo.care.utils.tintDrawable

class AdapterBottomSheetCheckableOptions(
    val itemList: ArrayList<NumberPickerDataModel>?,
    private val checkableOptionSelectedListener: CheckableOptionSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Set during binding to the position of a row whose model is selected. It stays -1 until such a
   * row is bound, and nothing in this adapter sets it back to -1.
   */
  var selectedPosition = -1

  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val flCheckBox: FrameLayout = view.findViewById(R.id.fl_checkbox)
    val ivCheckBox: ImageView = view.findViewById(R.id.iv_selected)
    val tvTitle: TextView = view.findViewById(R.id.tv_text)
    private val clOuter: ConstraintLayout = view.findViewById(R.id.cl_outer)
    private val vwLine: View = view.findViewById(R.id.vw_line)

    init {
      view.setOnClickListener {
        // Passes the holder's current adapter position, not the position it was bound with, so the
        // reported index follows the row if items shift.
        checkableOptionSelectedListener.onOptionSelected(adapterPosition)
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as ViewHolder
    // getItemCount returns 0 for a null list, so binding only runs while itemList exists.
    val model = itemList?.get(position)!!

    holder.tvTitle.text = model.valueToShow
    holder.tvTitle.setTextColor(ContextCompat.getColor(holder.tvTitle.context, R.color.color_text))

    //Tint checkbox
    if (model.isSelected) {
      selectedPosition = position
      holder.flCheckBox.background =
        holder.itemView.context.getColorFilteredDrawable(
          R.color.color_green,
          R.drawable.drawable_radiobutton
        )
      holder.ivCheckBox.setImageDrawable(
        holder.itemView.context?.getDrawable(
          R.drawable.drawabl_checkbox_invert
        )
      )
      holder.flCheckBox.alpha = 1F
      holder.ivCheckBox.visibility = View.VISIBLE
      holder.tvTitle.alpha = 1F
    } else {
      // Unselected rows get a background tinted with the not-selected colour. The check mark is
      // made INVISIBLE rather than GONE, so it still takes up its layout space.
      holder.flCheckBox.background = null
      holder.flCheckBox.background =
        tintDrawable(
          holder.itemView.context,
          R.color.color_item_not_selected,
          R.drawable.bg_radiobutton_unselected
        )
      holder.ivCheckBox.visibility = View.INVISIBLE
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ViewHolder(parent.inflateLayout(R.layout.item_bottom_sheet_checkbox, false))
  }

  override fun getItemCount(): Int {
    return itemList?.size ?: 0
  }

  override fun getItemViewType(position: Int): Int {
    // Each position reports its own view type, so RecyclerView only reuses a holder for that same
    // position. For example, a holder bound at 3 is never rebound at 5.
    return position
  }

  interface CheckableOptionSelectedListener {
    /**
     * Receives the tapped row's index into itemList. The receiver decides which models become
     * selected.
     */
    fun onOptionSelected(position: Int)
  }
}
