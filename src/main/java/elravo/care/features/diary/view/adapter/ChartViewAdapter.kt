/*
 * Lays out a horizontal strip of fixed-width chart cells, one per ListCharts entry, padded with
 * blank cells up to a minimum count set by the selected GraphIntervalType. The constructor derives
 * the cell width and height from the RecyclerView size. ChartViewHolder.bind labels each cell by
 * day, week range or month, colours its end line by whether any chart holds logged values, and
 * then either animates an ItemChartView at those dimensions or hides it.
 */
package elravo.care.features.diary.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import elravo.care.R
import elravo.care.features.settings.view.mchi.data.GraphIntervalType
import elravo.care.utils.logException
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.utils.toPixels
import elravo.care.widgets.graphWidget.ItemChartView
import elravo.care.widgets.graphWidget.chartdata.ChartBase
import elravo.care.widgets.graphWidget.chartdata.ListCharts

class ChartViewAdapter(
    val charts: List<ListCharts>,
    context: Context,
    val is_details: Boolean? = false,
    val currentSelectGraphIntervalType: GraphIntervalType,
    private val rvWidth: Int,
    private val rvHeight: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Chart height is the full rvHeight in details mode and rvHeight less 29f.toPixels(context)
     * otherwise; is_details must not be null, or the !! throws during construction.
     */
    var height = if (is_details!!) rvHeight else rvHeight - 29f.toPixels(context)
        private set
    /**
     * Starts as rvWidth less 2f.toPixels(context), and init then divides it by the minimum cell
     * count so that many cells fill the view. For example, 700 px in Day mode gives 100 px per
     * cell, and integer division drops any remainder.
     */
    var width = rvWidth - 2f.toPixels(context)
        private set
    var monthNames = context.resources.getStringArray(R.array.MONTH_NAME)
        private set
    var dayNames = context.resources.getStringArray(R.array.DAY_NAME)
        private set
    /**
     * Minimum number of cells: 7 for Day, 4 for Week, 6 for Month, and 0 for any other interval,
     * which leaves width undivided and shows only the real entries.
     */
    var miminumcount = 0
        private set
    var upperbound = 500
    private var daya = listOf("Mon","Tue","Wed","Thu","Fri","Sat","Sun")
    private var lower = 0
    private var upper = 0

    var is_reverse: Boolean? = true

    init {
        try {
            when (currentSelectGraphIntervalType) {
                GraphIntervalType.Day -> {
                    miminumcount = 7
                    width /= 7
                }
                GraphIntervalType.Week -> {
                    miminumcount = 4
                    width /= 4
                }
                GraphIntervalType.Month -> {
                    miminumcount = 6
                    width /= 6
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.logException()
        }
    }

    fun setBounds(
        lower: Int,
        upper: Int
    ) {
        this.lower = lower
        this.upper = upper
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ChartViewHolder).bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_chartdata, parent, false)
        view.layoutParams.width = width
        return ChartViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Pads the list up to the minimum: 3 charts in Week mode give 4 items, the last one a
        // blank cell, while 9 charts in Day mode give 9 items.
        return if (charts.size >= miminumcount) charts.size else miminumcount
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    inner class ChartViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private var tvDay: TextView = view.findViewById(R.id.day)

        @SuppressLint("ResourceType")
        fun bind() {

            view.layoutParams.width = width

            val _minimumcount = if (charts.size >= miminumcount) charts.size else miminumcount
            // Only the last cell, padding cells included, shows its right border.
            if (adapterPosition == (_minimumcount - 1)) {
                view.findViewById<View>(R.id.right_border).visibility = View.VISIBLE
            } else {
                view.findViewById<View>(R.id.right_border).visibility = View.GONE
            }

            if (adapterPosition < charts.size) {
                tvDay.visibility = View.VISIBLE
                val chart = charts[adapterPosition]
                // Real entries must carry a date, or the !! throws here.
                val _dateTime = Date(chart.date!!.millis)


                // The end line turns green when any chart of this entry holds logged values
                var shouldSetBackground = false

                for (chartBase in chart.chartList) {
                    if ((chartBase is ChartBase.Dotchart && chartBase.verticalPosition  > 0) ||
                        (chartBase is ChartBase.BarChart && chartBase.logcount > 0)) {
                        shouldSetBackground = true
                        break
                    }
                }

                if (shouldSetBackground) {
                    view.findViewById<View>(R.id.end_line).applyBackgroundColor(
                        ContextCompat.getColor(view.context,
                            R.color.calendar_green))
                } else {
                    view.findViewById<View>(R.id.end_line).applyBackgroundColor(
                        ContextCompat.getColor(view.context,
                            R.color.calendar_red))
                }

                if(currentSelectGraphIntervalType == GraphIntervalType.Day) {
                    // Day mode labels the first cell with the today string and every other cell
                    // with dayNames indexed by Date.getDay, which runs from 0 for Sunday to 6 for
                    // Saturday.
                    if(adapterPosition == 0){
                        tvDay.text = view.context.getString(R.string.today)
                    }else{
                        tvDay.text = dayNames[_dateTime.day].toString()
                    }
                } else if (currentSelectGraphIntervalType == GraphIntervalType.Week) {

                    val weekdate = Date(chart.weekBeforeDate!!.millis)

                    // Compares month names, not years. If the week starts on day 26 of month index
                    // 1 and ends on day 4 of month index 2, the label is monthNames[1] + " 26 - "
                    // + capitalized monthNames[2] + " 4"; within one month, the name appears once.
                    if (monthNames[_dateTime.month] == monthNames[weekdate.month]){
                        tvDay.text = monthNames[_dateTime.month] + " " + chart.weekBeforeDate?.dayOfMonth()?.asText + " - " + chart.date?.dayOfMonth()?.asText
                    }else{
                        tvDay.text = monthNames[weekdate.month] + " " + chart.weekBeforeDate?.dayOfMonth()?.asText + " - " + monthNames[_dateTime.month].capitalize() + " " + chart.date?.dayOfMonth()?.asText
                    }

                } else if (currentSelectGraphIntervalType == GraphIntervalType.Month) {
                    tvDay.text = monthNames[_dateTime.month]
                }
                // Capitalizes whichever label was set; in any other interval mode, tvDay keeps the
                // text from its previous bind.
                tvDay.text = tvDay.text.toString().capitalize()

                // Only entries flagged isAnimate get a visible chart. The others set the view
                // INVISIBLE, so the cell keeps its space, and reset its charts.
                if (charts[adapterPosition].isAnimate) {
                    Log.e("is_reverse","index adapterposition"+adapterPosition)
                    view.findViewById<ItemChartView>(R.id.mChartView).visibility = View.VISIBLE
                    // The position, the upper bound and this entry's chartList are handed to the
                    // view before it resets, lays out at the adapter's cell width and height, and
                    // starts animating.
                    view.findViewById<ItemChartView>(R.id.mChartView).apply {
                        setPosition(adapterPosition)
                        setUpperBound(upperbound)
                        setCharts(this@ChartViewAdapter.charts[adapterPosition].chartList)
                        resetIndices()
                        resetCharts()

                        layoutCharts(this@ChartViewAdapter.width, this@ChartViewAdapter.height)

                        startAnimations()

                    }
                } else {
                    view.findViewById<ItemChartView>(R.id.mChartView).visibility = View.INVISIBLE
                    view.findViewById<ItemChartView>(R.id.mChartView).resetCharts()
                }
            } else {
                // A padding cell gets a blank label and a red end line; its chart view stays as
                // the previous bind left it.
                tvDay.text = " "
                view.findViewById<View>(R.id.end_line).applyBackgroundColor(ContextCompat.getColor(view.context, R.color.calendar_red))
            }

        }


    }

}
