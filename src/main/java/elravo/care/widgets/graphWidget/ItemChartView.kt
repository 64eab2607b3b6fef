/*
 * Lays out and draws the dot and bar chart segments for one list item. Callers set the charts, the
 * upper bound and the item position, then call layoutCharts with the item size. layoutCharts
 * cancels and drops the old ChartManager set and builds one manager per Dotchart or BarChart, each
 * holding one DrawData whose pixel coordinates are scaled from chart values. startAnimations then
 * starts those managers, which call refresh to invalidate the view, and onDraw asks each manager's
 * drawer to paint on the canvas.
 */
package elravo.care.widgets.graphWidget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import elravo.care.R
import elravo.care.utils.dpToPx
import elravo.care.utils.theming.ThemeManager
import elravo.care.widgets.graphWidget.chartdata.ChartBase
import elravo.care.widgets.graphWidget.chartdata.ChartBase.BarChart
import elravo.care.widgets.graphWidget.chartdata.ChartBase.Dotchart
import elravo.care.widgets.graphWidget.draw.data.DrawData

class ItemChartView(
    context: Context?,
    attrs: AttributeSet?
) :
    View(context, attrs), ChartManager.AnimationListener {
    private lateinit var res: Resources
    private lateinit var linePaint: Paint
    private lateinit var fillPaint: Paint
    private lateinit var strokePaint: Paint
    private lateinit var barLinePaint: Paint
    private var previous = 0
    private var next = 0
    private var charts: List<ChartBase> = java.util.ArrayList()
    private var chartmanagers: MutableList<ChartManager> = java.util.ArrayList()
    private var verticalPosition = 0
    private var startY = 0
    private var stopY = 0
    private var startbottomY = 0
    private var isEnd = false
    private var is_clear = false
    private var canvas: Canvas? = null
    /**
     * Chart value that maps to the full item height. It must be set to a positive value before
     * layoutCharts, because that method divides itemHeight by it.
     */
    private var upperBound = 0
    /**
     * Adapter position of this item; when it is 0, every dot segment built by layoutCharts is
     * disabled.
     */
    private var position = 0
    /**
     * Call this after layoutCharts; it starts the managers currently in the list, in list order.
     */
    fun startAnimations(): ItemChartView {
        for (i in chartmanagers.indices) {
            Log.e("index", i.toString() + "")
            chartmanagers[i].startAnimation()
        }
        return this
    }

    /**
     * Cancels and clears the previous managers first, so repeated layouts replace the segments
     * instead of adding to them. Charts that are neither Dotchart nor BarChart get no manager.
     */
    fun layoutCharts(itemWidth: Int, itemHeight: Int): ItemChartView {
        for (i in chartmanagers.indices) {
            chartmanagers[i].cancelAnimation()
        }
        chartmanagers.clear()
        for (i in charts.indices) {
            var start: Int
            // This stays 0 throughout, so Y values are measured from the item's bottom edge alone.
            var sumofprevHeight = 0
            val left = 0
            val top = 0
            val right = itemWidth
            val bottom = itemHeight
            if (charts[i] is Dotchart) {
                val dotchart = charts[i] as Dotchart
                val manager = ChartManager(context, this, charts[i])
                manager.drawConfig().width = right - left
                manager.drawConfig().height = bottom - top
                // calculate startY in y-axis with respect to height
                val heightDivisionFactor = itemHeight.toFloat() / upperBound
                val verticalPositiony = dotchart.verticalPosition * heightDivisionFactor
                val height10percent = itemHeight / 10
                var startY = itemHeight - verticalPositiony.toInt()
                if (verticalPositiony < height10percent) {
                    startY -= height10percent
                }
                val stopY = itemHeight - (dotchart.nextPosition * heightDivisionFactor).toInt() - sumofprevHeight
                val stopY1 =
                    itemHeight - (dotchart.prevPosition * heightDivisionFactor).toInt() - sumofprevHeight
                Log.e("startY", "startY $startY height $itemHeight")
                val data = DrawData()
                data.verticalPosition = dotchart.verticalPosition

                // calculate startX according to adapter position for multiple charts
                if (dotchart.isMultiple) {
                    // The slot width is itemWidth / 9.5, truncated. For example, with itemWidth
                    // 950 the slot is 100, and adapterPosition 0 gives 950 - 200 = 750, plus 2dp.
                    // Each higher adapterPosition moves the segment one slot to the left.
                    start = itemWidth - (dotchart.adapterPosition + 2) * (itemWidth / 9.5).toInt()
                    start = start + dpToPx(context, 2f).toInt()
                    data.startX = start
                } else {
                    start = itemWidth / 2
                    data.startX = itemWidth / 2
                }
                Log.e(
                    "previousYPosition:",
                    StringBuilder("").append(dotchart.previousYPosition)
                        .append(" , adapterpostion ")
                        .append(dotchart.adapterPosition).append(" , stopy ").append(startY)
                        .toString()
                )
                // The segment starts at the previous item's Y when that value is positive,
                // otherwise at the bottom edge. It ends at this point's startY, at the same X.
                if (dotchart.previousYPosition > 0) {
                    data.startY = dotchart.previousYPosition
                } else {
                    data.startY = itemHeight
                }
                if (dotchart.isMultiple) {
                    data.stopX = start
                } else {
                    data.stopX = itemWidth / 2
                }
                data.stopY = startY
                data.clearStart()
                data.width = itemWidth
                // The first item has no earlier point to connect from, so its dot data is
                // disabled.
                if (position == 0) {
                    data.disableDraw()
                }
                manager.drawConfig().drawData.add(data)
                chartmanagers.add(manager)
            } else if (charts[i] is BarChart) {
                val barchart = charts[i] as BarChart
                val manager = ChartManager(context, this, charts[i])
                manager.drawConfig().width = right - left
                manager.drawConfig().height = bottom - top
                val heightDivisionFactor = itemHeight.toFloat() / upperBound
                Log.e(
                    "verticalPositionTop",
                    barchart.verticalPositionTop.toFloat().toString()
                )
                // The bar's top and bottom values are scaled the same way as a dot. For example,
                // with factor 2.0, top 120 maps to y 160 and bottom 80 maps to y 240, so the bar
                // runs upward from 240 to 160. The 10% lift applies only to the top.
                val verticalPositiont = barchart.verticalPositionTop * heightDivisionFactor
                Log.e("verticalPositionTop", "fstarty $verticalPositiont")
                val verticalPositionb = heightDivisionFactor * barchart.verticalPositionBottom
                val height10percent = itemHeight / 10
                var startY = itemHeight - verticalPositiont.toInt()
                if (verticalPositiont < height10percent) {
                    startY -= height10percent
                }
                sumofprevHeight = 0
                val stopY = itemHeight - verticalPositionb.toInt() - sumofprevHeight
                Log.e("verticalPositionTop", "height$itemHeight")
                Log.e("verticalPositionTop", "startY $startY")
                Log.e("verticalPositionTop", "startY " + dpToPx(context, 6f))
                val data = DrawData()
                data.verticalPosition = barchart.verticalPositionTop
                data.verticalPositionBottom = barchart.verticalPositionBottom
                // calculate startX according to adapter position
                var start = 0
                if (barchart.isMultiple) {
                    start = itemWidth - (barchart.adapterPosition + 2) * (itemWidth / 9.5).toInt()
                    start = dpToPx(context, 2f).toInt() + start
                    data.startX = start
                } else {
                    data.startX = itemWidth / 2
                    // Non-multiple bars keep start at 0, but both X ends use itemWidth / 2, so the
                    // bar is still vertical and centred.
                    start = 0
                }
                data.startY = stopY
                if (barchart.isMultiple) {
                    data.stopX = start
                } else {
                    data.stopX = itemWidth / 2
                }
                data.stopY = startY
                data.startBottomY = stopY
                // A bar whose top value is 0 is laid out but not drawn.
                if (barchart.verticalPositionTop == 0) {
                    data.disableDraw()
                }
                manager.drawConfig().drawData.add(data)
                chartmanagers.add(manager)
            }
        }
        return this
    }

    fun resetIndices(): ItemChartView {
        previous = 0
        next = 0
        return this
    }

    /**
     * Cancels animations but keeps the managers, so onDraw still paints their current state. Only
     * layoutCharts removes them.
     */
    fun resetCharts(): ItemChartView {
        for (i in chartmanagers.indices) {
            Log.e("index", i.toString() + "")
            chartmanagers[i].cancelAnimation()
        }
        return this
    }

    /**
     * Managers draw in list order, so later charts paint over earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.canvas = canvas
        Log.e("viewLifeCycle", "onDraw")
        for (manager in chartmanagers) {
            manager.drawer().draw(canvas)
        }
    }

    /**
     * Takes the spec sizes as given, whatever the measure mode, so the parent's bounds decide the
     * view size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Log.e("viewLifeCycle", "onMeasure")
        val wSize = MeasureSpec.getSize(widthMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(wSize, hSize)
    }

    /**
     * Called back by ChartManager; invalidate schedules onDraw so the managers repaint.
     */
    override fun refresh() {
        invalidate()
    }

    fun setCharts(charts: List<ChartBase>): ItemChartView {
        this.charts = charts
        return this
    }

    fun setUpperBound(upperBound: Int): ItemChartView {
        this.upperBound = upperBound
        return this
    }

    fun setPosition(position: Int): ItemChartView {
        this.position = position
        return this
    }

    /**
     * Builds four paints from theme colors and dimensions. fillPaint gets no color here, so it
     * keeps Paint's default color.
     */
    init {
        res = this.context.resources
        linePaint = Paint()
        linePaint.setAntiAlias(true)
        linePaint.setStrokeWidth(res.getDimension(R.dimen.z_graph_theme_width))
        linePaint.setColor(ThemeManager.getThemeColor(this.context, R.color.colorPrimary))
        barLinePaint = Paint()
        barLinePaint.setAntiAlias(true)
        barLinePaint.setStrokeWidth(res.getDimension(R.dimen.z_graph_bar_width))
        barLinePaint.setColor(ThemeManager.getThemeColor(this.context, R.color.colorPrimary))
        strokePaint = Paint()
        strokePaint.setStyle(Paint.Style.STROKE)
        strokePaint.setAntiAlias(true)
        strokePaint.setStrokeWidth(res.getDimension(R.dimen.z_graph_theme_width))
        strokePaint.setColor(ThemeManager.getThemeColor(this.context, R.color.white))
        fillPaint = Paint()
        fillPaint.setStyle(Paint.Style.FILL)
        fillPaint.setAntiAlias(true)
    }
}
