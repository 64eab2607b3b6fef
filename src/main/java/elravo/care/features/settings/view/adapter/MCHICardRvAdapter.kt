/*
 * Fills a vertical list of policy cards, one per Data item, each showing a banner, a discount
 * status line, a policy ID and a horizontal row of members. Each bind first works out whether
 * every member's reward is zero, then picks between a paused layout and an active layout. The
 * active layout puts back the text size, drawables, padding and margin that the paused layout
 * overrides. The member row gets a new MCHIProgressRvAdapter on every bind. It also gets a touch
 * listener when there are more than three members, and the holder stores that listener so the next
 * bind can remove it.
 */
package elravo.care.features.settings.view.adapter

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.nightonke.jellytogglebutton.JellyToggleButton
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.features.settings.view.mchi.data.OverallPatientProgressDataResponse.Data
import elravo.care.utils.ImageLoader
import elravo.care.utils.formatDateSpaced
import elravo.care.utils.getDimensionPixels
import elravo.care.utils.inflateLayout
import elravo.care.utils.logException
import elravo.care.utils.resolvePixels
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.widgets.seekbar.CustomTypefaceSpan

class MCHICardRvAdapter(
  private var items: List<Data>,
  private val context: Context
) : Adapter<ViewHolder>() {
  /**
   * The default text size, drawable padding and compound drawables are read from the inflated
   * layout once, when the holder is built. Recycled holders then have original values for the
   * active branch to restore after a paused card has changed them.
   */
  inner class ProgressViewHolder(itemView: View) : ViewHolder(itemView) {
    val ivBanner = itemView.findViewById<ImageView>(R.id.ivBanner)
    val cvProgress = itemView.findViewById<CardView>(R.id.cvProgress)
    val tvDiscountStatus = itemView.findViewById<TextView>(R.id.tvDiscountStatus)
    val defaultStatusTextSize = tvDiscountStatus.textSize
    val defaultStatusDrawablePadding = tvDiscountStatus.compoundDrawablePadding
    val defaultStatusDrawables = tvDiscountStatus.compoundDrawables
    /**
     * Holds the listener added by the last bind so the next bind can remove it first. Without
     * this, each rebind of a recycled holder would stack one more listener on rvProgress.
     */
    var memberTouchListener: RecyclerView.OnItemTouchListener? = null
    val tvPolicyId = itemView.findViewById<TextView>(R.id.tvPolicyId)
    val rvProgress = itemView.findViewById<RecyclerView>(R.id.rvProgress)
    val tvPolicyNote = itemView.findViewById<TextView>(R.id.tvPolicyNote)
    val tvDiscountsTitle = itemView.findViewById<TextView>(R.id.tvDiscountsTitle)
    val clDiscounts = itemView.findViewById<ConstraintLayout>(R.id.clDiscounts)
    val toggleDiscounts = itemView.findViewById<JellyToggleButton>(R.id.toggleDiscounts)

    init {
      // The nested member list scrolls sideways, inside the vertically scrolling card list.
      rvProgress.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ProgressViewHolder(parent.inflateLayout(R.layout.card_mchi, false))

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    val data = items[position]

    if (holder is ProgressViewHolder) {
      // When there is only one card, it is stretched to the full parent width.
      if (items.size == 1) {
        val layoutParams = holder.cvProgress.layoutParams
        layoutParams.width=ConstraintLayout.LayoutParams.MATCH_PARENT
        holder.cvProgress.layoutParams = layoutParams
      }
      // The banner URL is a fixed base followed by the item's banner path; the blur image value is
      // passed to the loader alongside it.
      ImageLoader.loadImage(
        context,
        StringBuilder().append("https://media.example/").append(data.policyBanner.path)
                .toString(),
        holder.ivBanner,
        data.policyBanner.blur_image
      )

      var allRewardsZero = false
      if (data.policyMembers.isNotEmpty()) {
        // allRewardsZero is true only for a non-empty member list where every reward is 0. For
        // rewards 0, 0, 5 the count is 2, not 3, so it stays false. An empty list also leaves it
        // false.
        val x = data.policyMembers.count { it.reward == 0 }
        allRewardsZero = x == data.policyMembers.size
      }

      // The toggle is hidden at the start of every bind and shown again only in the ended
      // family-floater branch, so recycled holders don't keep it visible.
      holder.toggleDiscounts.setGone()
      if (data.switchOffBenefit) {
        holder.tvDiscountStatus.text=holder.tvDiscountStatus.context.getString(R.string.mchi_paused)
        holder.tvDiscountStatus.setCompoundDrawablesWithIntrinsicBounds(
          ContextCompat.getDrawable(holder.tvDiscountStatus.context, R.drawable.ic_paused),
          null,
          null,
          null
        )
        // An 8dp gap is turned into pixels with the system density; at density 2.0 this gives 16
        // px.
        holder.tvDiscountStatus.compoundDrawablePadding = (8 * Resources.getSystem().displayMetrics.density).toInt()
        holder.tvPolicyNote.setGone()
        holder.tvPolicyId.text="Policy ID #${data.policyNumber}"

        val layoutParams = holder.tvPolicyId.layoutParams as MarginLayoutParams
        layoutParams.setMargins(resolvePixels(getDimensionPixels(R.dimen._2ssp), context),0,0,0)
        holder.tvPolicyId.layoutParams=layoutParams

        // Parsing a date string with DateTime can throw. The exception is logged, and the card
        // keeps the paused texts set above, so the bind still completes.
        try {
          // A non-blank end date replaces the paused status text with a sentence containing the
          // formatted date.
          data.sobEndDate?.let { endDateString ->
            if (endDateString.isNotBlank()) {
              val formattedDate = formatDateSpaced(DateTime(endDateString), context)
              val elravoString = context.getString(R.string.discount_disabled_till, formattedDate)

              // Bold part (e.g., date)
              val elravoIndex = elravoString.indexOf(formattedDate)
              val elravoEndIndex = elravoIndex + formattedDate.length
              val lato = ResourcesCompat.getFont(context, R.font.lato)
              val boldLato = ResourcesCompat.getFont(context, R.font.lato_bold)

              val spannable = SpannableStringBuilder(elravoString).apply {
                // The regular font covers the whole string, and the bold span is set second over
                // just the date range.
                setSpan(CustomTypefaceSpan(lato), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                setSpan(CustomTypefaceSpan(boldLato), elravoIndex, elravoEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
              }
              holder.tvDiscountStatus.text= spannable
              // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension is applied as raw pixels.
              // The active branch later restores the saved default size.
              holder.tvDiscountStatus.setTextSize(0, getDimensionPixels(R.dimen._5ssp).toFloat())
            }
          }
          // A non-blank start date overwrites the policy ID text set above with a "paused on"
          // sentence in which the date is semibold.
          data.sobStartDate?.let { startDateString ->
            if (startDateString.isNotBlank()) {
              val formattedDate = formatDateSpaced(DateTime(startDateString), context)
              val elravoString = "Policy ID #${data.policyNumber} paused on $formattedDate"

              // Bold part (e.g., date)
              val elravoIndex = elravoString.indexOf(formattedDate)
              val elravoEndIndex = elravoIndex + formattedDate.length
              val lato = ResourcesCompat.getFont(context, R.font.lato)
              val boldLato = ResourcesCompat.getFont(context, R.font.lato_semibold)

              val spannable = SpannableStringBuilder(elravoString).apply {
                setSpan(CustomTypefaceSpan(lato), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                setSpan(CustomTypefaceSpan(boldLato), elravoIndex, elravoEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
              }
              holder.tvPolicyId.text= spannable
            }
          }
        } catch (e: Exception) {
          logException(e)
        }
      } else {
        // In the active layout, the drawables, padding, text size and margin that the paused
        // branch may have changed on this recycled holder are put back.
        holder.tvPolicyId.text = "ID #${data.policyNumber}"
        holder.tvDiscountStatus.setCompoundDrawablesWithIntrinsicBounds(
          holder.defaultStatusDrawables[0],
          holder.defaultStatusDrawables[1],
          holder.defaultStatusDrawables[2],
          holder.defaultStatusDrawables[3]
        )
        holder.tvDiscountStatus.compoundDrawablePadding = holder.defaultStatusDrawablePadding
        holder.tvDiscountStatus.setTextSize(0, holder.defaultStatusTextSize)

        val layoutParams = holder.tvPolicyId.layoutParams as MarginLayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
        holder.tvPolicyId.layoutParams = layoutParams

        // The first matching case wins. Zero rewards count only while the policy has not ended.
        // For example, an ended FAMILYFLOATER policy with all-zero rewards skips the first case
        // and shows the discount toggle.
        when {
          allRewardsZero && !data.isPolicyEnded -> {
            holder.tvDiscountStatus.text = context.getString(R.string.no_discounts)
            holder.tvPolicyNote.setGone()
          }
          data.policyType == "FAMILYFLOATER" && data.isPolicyEnded -> {
            holder.tvDiscountStatus.text = context.getString(R.string.discounts)
            holder.tvDiscountsTitle.text="${data.policyDiscounts.reward}% Discount"
            holder.tvPolicyNote.setGone()
            holder.toggleDiscounts.setVisible()
            holder.toggleDiscounts.setOnStateChangeListener { _, state, _ ->

            }
          }
          data.isPolicyEnded -> {
            holder.tvDiscountStatus.text=context.getString(R.string.no_discounts_policy_ended)
            holder.tvPolicyNote.setGone()
          }
          else -> {
            holder.tvDiscountStatus.text = context.getString(R.string.no_discounts_you_might_be_eligible_for)
            holder.tvPolicyNote.setVisible()
          }
        }
      }

      // The listener from the previous bind is removed before any new one is added.
      holder.memberTouchListener?.let { holder.rvProgress.removeOnItemTouchListener(it) }
      holder.memberTouchListener = null
      if (data.policyMembers.isNotEmpty()) {
        // Each bind builds a new child adapter and passes on the zero-reward flag, which lets the
        // member items show their inactive state.
        val childRvAdapter = MCHIProgressRvAdapter(data.policyMembers, allRewardsZero,data.isDmp)
        holder.rvProgress.adapter = childRvAdapter
        // Only rows with more than three members get the listener.
        if (data.policyMembers.size > 3) {
          val touchListener = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(
              parent: RecyclerView,
              e: MotionEvent
            ): Boolean {
              // On touch down, the row asks its parent not to intercept, so horizontal drags stay
              // in the member row. Returning false lets the row handle the gesture itself.
              if (e.action == MotionEvent.ACTION_DOWN) {
                val parentViewGroup = holder.rvProgress.parent
                parentViewGroup?.requestDisallowInterceptTouchEvent(true)
              }
              return false
            }

            override fun onTouchEvent(
              rv: RecyclerView,
              e: MotionEvent
            ) {
              // No implementation needed
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
              // No implementation needed
            }
          }
          holder.memberTouchListener = touchListener
          holder.rvProgress.addOnItemTouchListener(touchListener)
        }
      } else {
        // With no members, the adapter is cleared so a recycled holder doesn't show the previous
        // card's members.
        holder.rvProgress.adapter = null
      }

    }
  }

  override fun getItemCount(): Int = items.size
}
