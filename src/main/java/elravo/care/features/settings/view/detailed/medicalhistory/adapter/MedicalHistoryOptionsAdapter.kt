/*
 * Binds medical-history settings rows into a RecyclerView, where each row shows a title, an
 * optional leading icon and a trailing image that is either a pen or an arrow. onBindViewHolder
 * styles each row from its SettingsItemMedicalHistory. The ViewHolder turns a tap into a call to
 * the shared SettingsItemClickListener with that row's settingsItemEnum. addItems swaps the whole
 * backing list and redraws every row.
 */
package elravo.care.features.settings.view.detailed.medicalhistory.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.settings.view.data.SettingsItemEnum
import elravo.care.features.settings.view.data.medical_history.SettingsItemMedicalHistory
import elravo.care.features.settings.view.listerners.SettingsItemClickListener
import elravo.care.utils.disableForDuration
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * This adapter shall be used to load Options for:
 * Medical History
 */
class MedicalHistoryOptionsAdapter(
    var itemList: ArrayList<SettingsItemMedicalHistory>,
    val settingsItemClickListener: SettingsItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every position uses the same grey option layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        ViewHolder(parent.inflateLayout(R.layout.item_settings_grey_option, false))

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates ViewHolder instances.
        holder as ViewHolder
        val item = itemList[position]
        holder.tvTitle.text = item.title
        // Icons are only updated for non-heading items
        if (item.settingsItemEnum != SettingsItemEnum.Heading) {
            // An icon of -1 means no icon, so the image view is hidden and the title takes its
            // place; any other value is loaded as a drawable resource id.
            if (item.icon == -1) {
                holder.ivIcon.setGone()
            } else {
                holder.ivIcon.setVisible()
                holder.ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        item.icon
                    )
                )
            }
        }
        // Editable rows get the pen image and the editable colour, and all others get the arrow
        // and standard black. Both branches set both values, so a recycled row does not keep the
        // previous row's styling.
        if (item.showEditIcon) {
            holder.ivArrowRight.setImageResource(R.drawable.ic_pen)
            holder.tvTitle.setTextColor(
                holder.tvTitle.context.getColor(
                    R.color.editable
                )
            )
        } else {
            holder.ivArrowRight.setImageResource(R.drawable.arrowright)
            holder.tvTitle.setTextColor(
                holder.tvTitle.context.getColor(
                    R.color.standard_black
                )
            )
        }
    }

    override fun getItemCount(): Int = itemList.size

    inner class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {

        init {
            view.setOnClickListener(this@ViewHolder)
        }

        val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        private val vwGreyPart: View = view.findViewById(R.id.vwGreyPart)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val ivArrowRight: ImageView = view.findViewById(R.id.ivArrowRight)

        override fun onClick(view: View?) {
            view.disableForDuration(3000L)
            // bindingAdapterPosition is NO_POSITION when the holder is no longer bound to an item,
            // for example during a pending removal. In that case the click is dropped rather than
            // indexing itemList with -1.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // This adapter always passes null as the second argument.
            settingsItemClickListener.onSettingsItemClick(
                itemList[position].settingsItemEnum,
                null
            )
        }
    }

    /**
     * Stores the passed list itself rather than a copy, so later changes to that list show up on
     * the next bind; every row is rebound.
     */
    fun addItems(itemList: ArrayList<SettingsItemMedicalHistory>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }
}
