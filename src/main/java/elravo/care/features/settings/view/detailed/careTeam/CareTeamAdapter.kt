/*
 * Binds CareTeamItem rows to the settings tab layout and forwards taps to a listener as the tapped
 * row's CareTeamEnum. The activity owns the item list and edits it directly. The Health Coach and
 * Chatbot rows are recognised by title text and drawn differently.
 */
package elravo.care.features.settings.view.detailed.careTeam

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.chat.utilities.loadProfileImage
import elravo.care.features.settings.view.data.CareTeamItem
import elravo.care.features.settings.view.listerners.CareTeamItemClickListener
import elravo.care.utils.applyThemedImage
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * hcName is shown as the Health Coach subtitle in place of the item's own subtitle.
 */
class CareTeamAdapter(
    val itemList: ArrayList<CareTeamItem>,
    val careTeamItemClickListener: CareTeamItemClickListener,
    private val hcName: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedLayout = parent.inflateLayout(R.layout.layout_settings_tab, false)
        return ViewHolder(inflatedLayout)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The defaults are set first: the arrow is visible and the title and subtitle come from the
     * item. The special cases below then override them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val item = itemList[position]
        applyThemedImage(viewHolder.itemView.context, viewHolder.ivArrowRight)
        viewHolder.tvTitle.text = item.title
        viewHolder.tvSubTitle.text = item.subTitle
        viewHolder.ivArrowRight.visibility = View.VISIBLE

        // The match is on the literal title text, not on careTeamEnum, so a Health Coach row whose
        // title differs from "Health Coach" falls back to its item icon and subtitle.
        if (item.title == "Health Coach") {
            loadProfileImage(viewHolder.ivIcon)
            viewHolder.tvSubTitle.text = hcName
            viewHolder.ivArrowRight.visibility = View.GONE
        } else {
            viewHolder.ivIcon.setImageResource(item.icon)
        }
        // The Chatbot row keeps its item icon and subtitle; only the arrow is hidden.
        if (item.title == "Chatbot") {
            viewHolder.ivArrowRight.visibility = View.GONE
        }
        // The divider is hidden on the last row
        if (position < itemList.size - 1) {
            // With four rows, positions 0 to 2 show the divider and position 3 hides it.
            viewHolder.vwGreyPart.setVisible()
        } else {
            viewHolder.vwGreyPart.setGone()
        }
    }

    /**
     * It is an inner class so that the click handler can read the adapter's itemList and listener.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        val vwGreyPart: View = view.findViewById(R.id.vwGreyPart)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvSubTitle: TextView = view.findViewById(R.id.tvSubTitle)
        val ivArrowRight: ImageView = view.findViewById(R.id.ivArrowRight)

        init {
            view.setOnClickListener(this)
        }

        /**
         * Looks up the tapped row by its current adapter position and passes only its careTeamEnum
         * on to the activity.
         */
        override fun onClick(v: View?) {
            val last = itemList[adapterPosition]
            careTeamItemClickListener.onCareTeamItemClick(itemList[adapterPosition].careTeamEnum)

        }
    }
}
