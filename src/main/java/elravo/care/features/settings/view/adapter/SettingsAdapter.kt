/*
 * Renders a settings menu from a list of SettingsItem. Heading entries use a header layout with
 * theme-coloured text, and all other entries use an option layout with an optional icon and
 * notification badge. getItemViewType maps Heading to 1 and everything else to 2, and
 * onCreateViewHolder inflates the matching layout. Each row's holder handles its own taps: it
 * clears a shown badge on the item in itemList, which is held by reference and changed in place,
 * and then forwards the item to settingsItemClickListener.
 */
package elravo.care.features.settings.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import elravo.care.R
import elravo.care.features.settings.view.data.SettingsItem
import elravo.care.features.settings.view.data.SettingsItemEnum
import elravo.care.features.settings.view.listerners.SettingsItemClickListener
import elravo.care.utils.disableForDuration
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.theming.ThemeManager

class SettingsAdapter constructor(
    val itemList: ArrayList<SettingsItem>,
    val settingsItemClickListener: SettingsItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val model: SettingsItem = itemList[position]
        holder.tvTitle.text = model.title

        // The badge is reset first because holders are reused. Without the reset, a recycled row
        // could keep the badge from an earlier item.
        holder.notification_badge?.setGone()

        // Show notification badge if applicable
        if (model.showNotificationBadge) {
            holder.notification_badge?.setVisible()
        }

        // Heading rows only recolour the title and leave ivIcon as it is.
        if (model.settingsItemEnum == SettingsItemEnum.Heading) {
            // Headings take their text colour from the theme
            holder.tvTitle.setTextColor(ThemeManager.getThemeColor(holder.itemView.context, R.color.brand_primary))
        } else if (model.icon != -1) {
            // An icon of null, or of -1 in the else branch, hides the icon. Any other value is
            // used as a drawable resource id.
            holder.ivIcon.setVisible()
            if (model.icon == null) {
                holder.ivIcon.setGone()
            } else {
                holder.ivIcon.setImageResource(model.icon!!)
                holder.ivIcon.setVisible()
            }
        } else {
            holder.ivIcon.setGone()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 gets the header layout, while 2 and any unexpected type fall back to the option
        // layout.
        return when (viewType) {
            1 -> ViewHolder(
                parent.inflateLayout(R.layout.item_settings_header, false)
            )
            2 -> ViewHolder(
                parent.inflateLayout(R.layout.item_settings_option, false)
            )
            else -> ViewHolder(
                parent.inflateLayout(R.layout.item_settings_option, false)
            )
        }
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Heading is the only case that yields 1, so the header layout is used just for headings.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemList[position].settingsItemEnum == SettingsItemEnum.Heading) {
            1
        } else {
            2
        }
    }

    /**
     * Every row, headings included, registers this holder as its click listener when the holder is
     * created.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        val vwGreyPart: View = itemView.findViewById(R.id.vwGreyPart)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val ivArrowRight: ImageView = itemView.findViewById(R.id.ivArrowRight)
        /**
         * This is nullable because findViewById returns null when the inflated layout has no
         * notificationBadge view, which is why onBindViewHolder uses safe calls.
         */
        val notification_badge: View? = itemView.findViewById(R.id.notificationBadge)

        override fun onClick(view: View?) {
            view.disableForDuration(3000L)
            // adapterPosition is read at tap time rather than captured at bind, so the item
            // matches the row's current place in itemList.
            val model = itemList[adapterPosition]
            // Turn off notification badge if it's on
            if (model.showNotificationBadge) {
                // model and itemList[adapterPosition] are the same object, so the listener below
                // already receives the item with its badge flag off. notifyItemChanged then
                // rebinds the row so the badge is hidden.
                itemList[adapterPosition].showNotificationBadge = false
                notifyItemChanged(adapterPosition)
            }
            settingsItemClickListener.onSettingsItemClick(
                model.settingsItemEnum, model
            )
        }
    }
}
