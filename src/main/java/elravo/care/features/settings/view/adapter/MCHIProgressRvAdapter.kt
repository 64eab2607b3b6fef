/*
 * Binds each policy member to a cell that shows the name, a reward percentage and a Lottie
 * progress animation. The parent card passes a flag that turns the whole row inactive. When that
 * flag is false, each non-zero reward is mapped to an animation progress using a divisor of 15 or
 * 20, depending on isDmp.
 */
package elravo.care.features.settings.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R
import elravo.care.features.settings.view.mchi.data.OverallPatientProgressDataResponse.Data.PolicyMembers
import elravo.care.utils.inflateLayout
import elravo.care.utils.setInvisible

class MCHIProgressRvAdapter(
  private var items: List<PolicyMembers>,
  private var isZeroRewards: Boolean,
  private var isDmp:Boolean
) : Adapter<ViewHolder>() {
  inner class ProgressViewHolder(itemView: View) : ViewHolder(itemView) {
    val tvName = itemView.findViewById<TextView>(R.id.tvName)
    val tvProgress = itemView.findViewById<TextView>(R.id.tvProgress)
    val lottieProgress = itemView.findViewById<LottieAnimationView>(R.id.lottieProgress)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ProgressViewHolder(parent.inflateLayout(R.layout.item_mchi_card, false))

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    val data = items[position]

    if (holder is ProgressViewHolder) {
      holder.tvName.text = data.name
      // In the inactive state, names are greyed, the percentage shows as dashes, and the animation
      // view is resized and then made invisible, so it still takes up its space in the layout.
      if (isZeroRewards) {
        holder.tvName.setTextColor(holder.tvName.resources.getColor(R.color.r_text_inactive))
        holder.tvProgress.text="---"
        val layoutParams = holder.lottieProgress.layoutParams
        layoutParams.width=holder.lottieProgress.resources.getDimension(R.dimen._80ssp).toInt()
        layoutParams.height=holder.lottieProgress.resources.getDimension(R.dimen._80ssp).toInt()
        holder.lottieProgress.layoutParams=layoutParams

        holder.lottieProgress.setInvisible()
      } else {
        holder.tvProgress.text = "${data.reward}" + "%"
        // A reward of 0 stops the animation and resets it to the start.
        if (data.reward != 0) {
          // Integer arithmetic comes before the 0.01 scale. For a non-DMP reward of 10: 1000 / 20
          // = 50, minus 1 gives 49, so the progress is 0.49. For a DMP reward of 15: 1500 / 15 =
          // 100, minus 1 gives 0.99. A non-DMP reward of 7 truncates to 35, giving 0.34.
          val lottieValue=if (isDmp)
                            (((data.reward*100)/15)-1) * 0.01
                          else
                            (((data.reward*100)/20)-1) * 0.01
          // The progress is set first, and playAnimation then runs from that point.
          holder.lottieProgress.progress = lottieValue.toFloat()
          holder.lottieProgress.playAnimation()
        } else {
          holder.lottieProgress.cancelAnimation()
          holder.lottieProgress.progress = 0f
        }
      }
    }
  }

  override fun getItemCount(): Int = items.size
}
