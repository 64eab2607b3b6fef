/*
 * Shows a list of plain strings as settings-style rows, with square brackets stripped from the
 * displayed text, and reports clicks with the original string. Every row uses item_settings. The
 * ViewHolder hides the icon and verified badge and shows the arrow once, when it is created, so
 * binding only has to set the title.
 */
package elravo.care.features.settings.view.mchi.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import elravo.care.R
import elravo.care.features.settings.view.listerners.PolicyItemClickListener
import elravo.care.utils.disableForDuration
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.show

class EligibleMembersPolicyAdapter(
    var itemList: List<String>,
    val settingsItemClickListener: PolicyItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val myViewHolder = holder as ViewHolder
    val item = itemList[position]
    // Every bracket anywhere in the string is removed, not just those at the ends: "[a]" shows as
    // "a" and "x[y]z" as "xyz".
    myViewHolder.tvTitle.text = item.replace("[", "").replace("]", "")
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ViewHolder(parent.inflateLayout(R.layout.item_settings, false))
  }

  override fun getItemCount(): Int {
    return itemList.size
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
    private val vwGreyPart: View = itemView.findViewById(R.id.vwGreyPart)
    val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    val ivArrowRight: ImageView = itemView.findViewById(R.id.ivArrowRight)
    val ivVerified: ImageView = itemView.findViewById(R.id.ivVerified)

    /**
     * This runs once per holder, and no bind touches these views afterwards, so their visibility
     * carries over when holders are recycled.
     */
    init {
      itemView.setOnClickListener(this)

      ivVerified.setGone()
      ivIcon.setGone()
      ivArrowRight.show()
    }

    override fun onClick(v: View?) {
      v.disableForDuration(3000L)
      // The listener gets the unmodified string from itemList, brackets included.
      settingsItemClickListener.onPolicyItemClick(itemList[adapterPosition])
    }
  }
}
