/*
 * Shows hospitalisation entries as rows whose only text is the stay's date range, and reports taps
 * by row position to HospitalisationClickListener. setItemList swaps in a new list and redraws all
 * rows.
 */
package elravo.care.features.settings.view.detailed.medicalhistory.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.features.settings.realm.entity.HospitalisationEntity
import elravo.care.utils.formatDateDashed
import elravo.care.utils.gone
import elravo.care.utils.inflateLayout
import java.text.SimpleDateFormat
import java.util.Locale

class HospitalisationsAdapter(
  private var itemList: ArrayList<HospitalisationEntity>,
  private val hospitalisationClickListener: HospitalisationClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val displayDateFormat: SimpleDateFormat by lazy {
    SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
  }

  fun setItemList(itemList: ArrayList<HospitalisationEntity>) {
    this.itemList = itemList
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ViewHolder(
        parent.inflateLayout(
            R.layout.layout_editable_list_item, false
        )
    )
  }

  override fun getItemCount(): Int {
    return itemList.size
  }

  /**
   * Builds the title from duration_from and duration_to, each parsed by Joda and formatted dashed.
   * With both set the text is "from - to", with only duration_to set it begins with " - ", and
   * with neither it stays empty.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as ViewHolder
    val model = itemList[position]
    try {
      var date = ""
      val from = model.duration_from
      val to = model.duration_to
      if (from != null && from.isNotEmpty()) {
        date = formatDateDashed(DateTime.parse(from), viewHolder.tvTitle.context)
      }
      if (to != null && to.isNotEmpty()) {
        date = "$date - ${formatDateDashed(DateTime.parse(to), viewHolder.tvTitle.context)}"
      }
      viewHolder.tvTitle.text = date
    } catch (e: Exception) {
      viewHolder.tvTitle.text = model.duration_from
    }
    // The icon is hidden on every row.
    viewHolder.ivIcon.gone()
    // The listener receives the position from this bind, which is an index into itemList.
    holder.itemView.setOnClickListener {
      hospitalisationClickListener.onHospitalisationClicked(position)
    }
  }

  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val ivIcon: ImageView = view.findViewById(R.id.iv_icon)
    private val vwGreyPart: View = view.findViewById(R.id.vw_grey_part)
    val tvTitle: TextView = view.findViewById(R.id.tv_title)
    private val ivArrowRight: ImageView = view.findViewById(R.id.iv_arrow_right)
  }

  interface HospitalisationClickListener {
    fun onHospitalisationClicked(position: Int)
  }
}
