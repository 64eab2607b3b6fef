/*
 * Draws a bar chart in a RecyclerView with one column per GraphItem, where each bar's vertical
 * bias is its graphValue divided by a shared maximum and one column is highlighted as selected.
 * updateItems sets the list, the interval type and how many columns share rvWidth. setMaxStepValue
 * sets the scale and rebinds everything. Each bind places the bar at its position under the
 * previous maximum and animates it to its position under the current one. previousMaxStepValue
 * catches up 500 ms after setMaxStepValue, so later binds start from the new scale. Selection
 * lives in selectedItemPosition plus references to the last highlighted views, which clicks use to
 * move the highlight without a rebind.
 */
package elravo.care.features.settings.view.mchi.adapters

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import elravo.care.R
import elravo.care.features.settings.view.mchi.GraphItem
import elravo.care.features.settings.view.mchi.data.GraphIntervalType
import elravo.care.utils.inflateLayout

class GraphAdapter(
    private var itemList: ArrayList<GraphItem>,
    private val graphItemClickListener: GraphItemClickListener,
    private val rvWidth: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Index of the highlighted column; updateItems resets it to 0, so the first item is selected
   * after every new list.
   */
  private var selectedItemPosition: Int = 0
  /**
   * Together with previousSelectedViewText, this holds the views of the highlighted column so that
   * a click can restore their normal look directly.
   */
  private var previousSelectedView: View? = null
  private var previousSelectedViewText: TextView? = null
  private var currentSelectGraphIntervalType = GraphIntervalType.Day
  /**
   * This is the denominator for each bar's target bias, and previousMaxStepValue below is the
   * denominator for its starting bias; 0 there means no maximum has been set yet.
   */
  private var maxStepValue: Int = 0
  private var previousMaxStepValue: Int = 0
  /**
   * Set by updateItems, and each column's width is rvWidth divided by it.
   */
  private var itemCountAtOneScreen = 0

  fun updateItems(
      itemList: ArrayList<GraphItem>,
      currentSelectGraphIntervalType: GraphIntervalType
  ) {
    this.itemList = itemList
    this.currentSelectGraphIntervalType = currentSelectGraphIntervalType
    this.selectedItemPosition = 0
    // The column count is capped per interval type: with Day and 4 items each column is rvWidth/4
    // wide, and with 30 items it is rvWidth/7.
    when (currentSelectGraphIntervalType) {
      GraphIntervalType.Day -> {
        itemCountAtOneScreen = 7
        if (this.itemList.size < 7) {
          itemCountAtOneScreen = this.itemList.size
        }
      }
      GraphIntervalType.Week -> {
        itemCountAtOneScreen = 5
        if (this.itemList.size < 5) {
          itemCountAtOneScreen = this.itemList.size
        }
      }
      GraphIntervalType.Month -> {
        itemCountAtOneScreen = 12
        if (this.itemList.size < 12) {
          itemCountAtOneScreen = this.itemList.size
        }
      }
      else -> {}
    }
    notifyDataSetChanged()
  }

  fun setMaxStepValue(maxStepValue: Int) {
    this.maxStepValue = maxStepValue
    // A zero or negative maximum becomes 2000, so the bias divisions in onBindViewHolder never use
    // it as a divisor.
    if (maxStepValue <= 0) {
      this.maxStepValue = 2000
    }
    // On the first call both maxima are equal, so each bar's start and target bias match and it
    // does not visibly move.
    if (this.previousMaxStepValue == 0) {
      this.previousMaxStepValue = this.maxStepValue
    }

    this.notifyDataSetChanged()
    // Once the bars have started animating, the new maximum becomes the baseline
    CoroutineScope(Dispatchers.Main).launch {
      // Binds caused by notifyDataSetChanged above that happen within this delay still read the
      // old previousMaxStepValue as their start.
      delay(500)
      previousMaxStepValue = this@GraphAdapter.maxStepValue
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val myViewHolder = holder as ViewHolder
    val item = itemList[position]
    val params = myViewHolder.viewProgressBar.layoutParams as ConstraintLayout.LayoutParams
    // With graphValue 1000, a previous maximum of 2000 and a new maximum of 4000, the bar starts
    // at bias 0.5 and animates to 0.25.
    val previousBias = item.graphValue.toFloat() / previousMaxStepValue
    val targetBias = item.graphValue.toFloat() / maxStepValue
    params.verticalBias = previousBias
    myViewHolder.viewProgressBar.layoutParams = params

    when (currentSelectGraphIntervalType) {
      GraphIntervalType.Day -> {
        if (position == 0) {
          // Position 0 is labelled "Today", and other positions get the first three letters of
          // Joda's day-of-week text, such as "Mon" in an English locale.
          myViewHolder.tvDay.text = "Today"
        } else {

          myViewHolder.tvDay.text =
              DateTime(item.date).dayOfWeek().asText.substring(0, 3)
        }
        (myViewHolder.itemView.layoutParams).width = rvWidth / itemCountAtOneScreen
      }
      GraphIntervalType.Week -> {
        // Week labels combine the abbreviated month with the day of month, such as "Mar 14".
        myViewHolder.tvDay.text =
            DateTime(item.date).monthOfYear().asText.substring(0, 3) + " " + item.date?.dayOfMonth()?.asText
        (myViewHolder.itemView.layoutParams).width = rvWidth / itemCountAtOneScreen
      }
      GraphIntervalType.Month -> {
        myViewHolder.tvDay.text =
            DateTime(item.date).monthOfYear().asText.substring(0, 3)

        (myViewHolder.itemView.layoutParams).width = rvWidth / itemCountAtOneScreen
      }
      else -> {
      }
    }

    // Colours are reset on every bind because holders are recycled; only the selected position
    // gets the highlight and is remembered as the current pair.
    myViewHolder.viewProgressBar.setBackgroundResource(R.drawable.bg_days_selection)
    myViewHolder.tvDay.setTextColor(myViewHolder.viewProgressBar.resources.getColor(R.color.colorGray2))
    if (selectedItemPosition == position) {
      myViewHolder.tvDay.setTextColor(myViewHolder.viewProgressBar.resources.getColor(R.color.colorPrimary))
      myViewHolder.viewProgressBar.setBackgroundResource(R.drawable.bg_days_selection_selected)
      previousSelectedView = myViewHolder.viewProgressBar
      previousSelectedViewText = myViewHolder.tvDay
    }
    // The click handler uses the position captured at bind time and moves the highlight from the
    // remembered views to this row's views without notifying the adapter.
    myViewHolder.itemView.setOnClickListener {
      selectedItemPosition = position
      previousSelectedView?.setBackgroundResource(R.drawable.bg_days_selection)
      previousSelectedView = myViewHolder.viewProgressBar
      previousSelectedViewText?.setTextColor(myViewHolder.viewProgressBar.resources.getColor(R.color.colorGray2))
      previousSelectedViewText = myViewHolder.tvDay
      previousSelectedViewText?.setTextColor(myViewHolder.viewProgressBar.resources.getColor(R.color.colorPrimary))
      myViewHolder.viewProgressBar.setBackgroundResource(R.drawable.bg_days_selection_selected)
      graphItemClickListener.onSelectionChanged()
    }
    // Any animation left from an earlier bind of this holder is stopped first, so two animators
    // never write verticalBias at the same time.
    myViewHolder.coroutineJob?.cancel()
    myViewHolder.valueAnimator?.cancel()
    myViewHolder.coroutineJob = null
    myViewHolder.valueAnimator = null
    myViewHolder.viewProgressBar.scaleY = 1f

    // Animate the bar from its previous position to the new value
    myViewHolder.coroutineJob = CoroutineScope(Dispatchers.Main).launch {
      // The start value is whatever bias the layout holds when the coroutine runs, normally the
      // previousBias set above.
      val currentParams = myViewHolder.viewProgressBar.layoutParams as ConstraintLayout.LayoutParams
      val currentBias = currentParams.verticalBias

      myViewHolder.valueAnimator = ValueAnimator.ofFloat(currentBias, targetBias).apply {
        // The bar waits 500 ms and then moves for 800 ms, so it settles about 1.3 s after the
        // bind.
        startDelay = 500
        duration = 800
        interpolator = AccelerateDecelerateInterpolator()
        // Each frame writes the animated value back into the layout params, and reassigning
        // layoutParams makes the bar lay out again at the new bias.
        addUpdateListener { animation ->
          val animatedParams = myViewHolder.viewProgressBar.layoutParams as ConstraintLayout.LayoutParams
          animatedParams.verticalBias = animation.animatedValue as Float
          myViewHolder.viewProgressBar.layoutParams = animatedParams
        }
        start()
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ViewHolder(parent.inflateLayout(R.layout.item_device_graph, false))
  }

  override fun getItemCount(): Int {
    return itemList.size
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val viewProgressBar: View = itemView.findViewById(R.id.viewProgressBar)
    val tvDay: TextView = itemView.findViewById(R.id.tvDay)
    /**
     * The job and animator are kept per holder so that the next bind of the same holder can cancel
     * them.
     */
    var coroutineJob: Job? = null
    var valueAnimator: ValueAnimator? = null
  }

  /**
   * onSelectionChanged carries no position, and it is called only after the highlight has already
   * moved.
   */
  interface GraphItemClickListener {
    fun onSelectionChanged()
  }
}
