/*
 * Shows a list of SettingsItem rows in a RecyclerView, using the heading layout for Heading rows
 * and the settings-row layout for all others. getItemViewType turns each row's settingsItemEnum
 * into view type 1 or 2, and onCreateViewHolder picks the layout from that type. onBindViewHolder
 * sets the title on every row, and on non-heading rows it also sets the icon, arrow and verified
 * badge. A click on any row goes through the shared ViewHolder to settingsItemClickListener with
 * the row's enum and the item.
 */
package elravo.care.features.settings.view.mchi.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import elravo.care.R
import elravo.care.features.settings.view.data.SettingsItem
import elravo.care.features.settings.view.data.SettingsItemEnum
import elravo.care.features.settings.view.listerners.SettingsItemClickListener
import elravo.care.features.settings.view.mchi.data.EligibleMemberItem
import elravo.care.utils.disableForDuration
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.show

class EligibleMembersAdapter(
        var itemList: List<SettingsItem>, val settingsItemClickListener: SettingsItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast always holds, because onCreateViewHolder only ever creates this ViewHolder, for
    // both view types.
    val myViewHolder = holder as ViewHolder
    // Any exception thrown while binding is caught and ignored, so the row keeps whatever values
    // were set before the throw.
    try {
      val item = itemList[position]
      myViewHolder.tvTitle.text = item.title
      // Heading rows get only their title, and the icon, arrow and badge logic below runs for
      // other rows only.
      if (item.settingsItemEnum != SettingsItemEnum.Heading) {
        // An icon of -1 means the row has no icon at all
        if (item.icon != null && item.icon == -1) {
          myViewHolder.ivIcon.setGone()
        } else {
          myViewHolder.ivIcon.setVisible()

          // A null icon also hides the view, undoing the setVisible above, so both null and -1 end
          // up gone; any other value is used as a drawable resource id.
          if (item.icon == null) {
            myViewHolder.ivIcon.setGone()
          } else {
            myViewHolder.ivIcon.setImageResource(item.icon!!)
            myViewHolder.ivIcon.setVisible()
          }
          myViewHolder.ivArrowRight.show()
          // Every non-heading item must be an EligibleMemberItem; any other SettingsItem throws
          // here, after the arrow is already shown, and its verified badge keeps its recycled
          // state.
          val eligibleMemberItem = (item as EligibleMemberItem)
          if (eligibleMemberItem.isVerified) {
            myViewHolder.ivVerified.setVisible()
          } else {
            myViewHolder.ivVerified.setGone()
          }
        }
      }
    } catch (e: Exception) {}
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == 1) {
      ViewHolder(parent.inflateLayout(R.layout.item_heading, false))
    } else {
      ViewHolder(parent.inflateLayout(R.layout.item_settings, false))
    }
  }

  override fun getItemCount(): Int {
    return itemList.size
  }

  override fun getItemViewType(position: Int): Int {

    // The values 1 and 2 must match the viewType check in onCreateViewHolder, where 1 selects
    // item_heading.
    return if (itemList[position].settingsItemEnum == SettingsItemEnum.Heading) 1 else 2
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    init {
      itemView.setOnClickListener(this)
    }

    val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
    private val vwGreyPart: View = itemView.findViewById(R.id.vwGreyPart)
    val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    val ivArrowRight: ImageView = itemView.findViewById(R.id.ivArrowRight)
    val ivVerified: ImageView = itemView.findViewById(R.id.ivVerified)

    override fun onClick(v: View?) {
      // adapterPosition is read at click time, so the listener gets the item now at this row, not
      // the one it was first bound to.
      v.disableForDuration(3000L)
      settingsItemClickListener.onSettingsItemClick(
          itemList[adapterPosition].settingsItemEnum, itemList[adapterPosition])
    }
  }
}
