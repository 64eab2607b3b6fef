/*
 * Renders the DrawData entries of one ChartBase onto a Canvas, as dot markers for a Dotchart or as
 * line-and-dot bars for a BarChart. The constructor prepares anti-aliased paints from resources.
 * setValue stores the current AnimationValue, and draw uses its runningAnimationPosition to paint
 * every earlier entry at its final stop point, then the entry at that position at the animated
 * point and alpha. Until a value is set, draw paints nothing.
 */
package elravo.care.widgets.graphWidget.draw

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.util.Log

import androidx.core.content.ContextCompat

import elravo.care.R
import elravo.care.utils.dpToPx
import elravo.care.utils.theming.ThemeManager
import elravo.care.widgets.graphWidget.animation.data.AnimationValue
import elravo.care.widgets.graphWidget.chartdata.ChartBase

class DrawController(private val context: Context, private val chart: ChartBase) {
    lateinit var res: Resources
    lateinit var linePaint: Paint
    lateinit var barLinePaint: Paint
    lateinit var strokePaint: Paint
    lateinit var fillPaint: Paint
    private var frameLinePaint: Paint? = null
    private var frameInternalPaint: Paint? = null
    private var frameTextPaint: Paint? = null

    /**
     * Stays null until setValue is called; while it is null, draw treats the running position as
     * -1.
     */
    private var value: AnimationValue? = null

    /**
     * Stroke widths come from dimension resources and colours from the context's colour resources;
     * fillPaint and barLinePaint get their colour again for each item in drawChartItem.
     */
    init {
        this.res = context.resources
        this.res = this.context.resources

        this.linePaint = Paint()
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = res.getDimension(R.dimen.dp_4)
        linePaint.color = res.getColor(R.color.grey)

        barLinePaint = Paint()
        barLinePaint.isAntiAlias = true
        barLinePaint.strokeWidth = res.getDimension(R.dimen.dp_2)
        barLinePaint.color = res.getColor(R.color.grey)

        this.strokePaint = Paint()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true
        strokePaint.strokeWidth = res.getDimension(R.dimen.dp_4)
        strokePaint.color = res.getColor(R.color.colorAccent)

        this.fillPaint = Paint()
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true


    }

    /**
     * Draws a single entry and ignores positions past the end of drawData. When isAnmiation is
     * true, the end point and alpha come from value, so value must be non-null or the !! throws;
     * otherwise the entry's stored stop point is used with full alpha 255.
     */
    private fun drawChartItem(canvas: Canvas, position: Int, isAnmiation: Boolean) {
        val dataList = chart.drawData
        if (dataList != null && position <= (dataList.size - 1)) {
            val data = dataList[position]
            val startX = data.startX
            val startY = data.startY

            val x: Int
            val y: Int
            val alpha: Int

            if (isAnmiation) {
                x = value!!.x
                y = value!!.y
                alpha = value!!.alpha
            } else {
                x = data.stopX
                y = data.stopY
                alpha = 255
            }
            if (chart is ChartBase.Dotchart) {
                // Dots are drawn only for entries with a positive verticalPosition that are not
                // marked isStart; the colour is resolved through ThemeManager on every call.
                if (data.verticalPosition > 0 && !data.isStart) {
                    fillPaint.color = ThemeManager.getThemeColor(context, chart.color)
                    fillPaint.alpha=alpha

                    // shape 0 draws a 4dp-radius circle; 1 to 3 draw a drawable whose top edge
                    // sits at y; any other value draws nothing.
                    when (chart.shape) {
                        0 -> {
                            canvas.drawCircle(x.toFloat(), y.toFloat(), dpToPx(context, 4.0f), fillPaint)
                        }
                        1 -> {
                            canvas.drawBitmap(loadBitmap(context, R.drawable.ic_inner_circle)!!,  x.toFloat() - dpToPx(context, 4.0f), y.toFloat(), fillPaint)
                        }
                        2 -> {
                            // Shifts 14dp left when x is more than 14dp in, else only 4dp; at
                            // density 1, x=20 gives a left edge at 6, and x=10 gives 10-4=6.
                            if ((x - (dpToPx(context, 14.0f))) > 0) {
                                canvas.drawBitmap(loadBitmap(context, R.drawable.ic_red_circle)!!, x.toFloat() - (dpToPx(context, 14.0f)), y.toFloat(), fillPaint)
                            }
                            else{
                                canvas.drawBitmap(loadBitmap(context, R.drawable.ic_red_circle)!!, x.toFloat() - (dpToPx(context, 4.0f)), y.toFloat(), fillPaint)
                            }
                        }

                        3 ->{
                            // Uses the same 14dp test as shape 2, but with room the star is placed
                            // 6dp to the right of x, and otherwise 4dp to the left.
                            if ((x - (dpToPx(context, 14.0f))) > 0) {
                                canvas.drawBitmap(loadBitmap(context, R.drawable.ic_star)!!, x.toFloat() +  (dpToPx(context, 6.0f)), y.toFloat(), fillPaint)
                            }
                            else{
                                canvas.drawBitmap(loadBitmap(context, R.drawable.ic_star)!!, x.toFloat() -  (dpToPx(context, 4.0f)), y.toFloat(), fillPaint)
                            }
                        }
                    }

                }

            } else if (chart is ChartBase.BarChart) {
                // A bar needs a positive verticalPosition. Its line from the start point to the
                // current end is drawn only when isDraw is set, but the 2dp dot at (startX, y) is
                // drawn in every case.
                if (data.verticalPosition > 0) {
                    if (data.isDraw) {
                        barLinePaint.color = ThemeManager.getThemeColor(context, chart.color)
                        barLinePaint.alpha = alpha
                        canvas.drawLine(startX.toFloat(), startY.toFloat(), x.toFloat(), y.toFloat(), barLinePaint)
                    }

                    fillPaint.color = ThemeManager.getThemeColor(context, chart.color)
                    fillPaint.alpha=alpha
                    // The dot at the start point appears only when the chart's
                    // verticalPositionBottom is positive.
                    if (chart.verticalPositionBottom > 0) {
                        canvas.drawCircle(startX.toFloat(), startY.toFloat(), dpToPx(context, 2.0f), fillPaint)
                    }
                    canvas.drawCircle(startX.toFloat(), y.toFloat(), dpToPx(context, 2.0f), fillPaint)
                }
            }
        }
    }

    /**
     * Returns a BitmapDrawable's bitmap directly and renders a VectorDrawable into a new ARGB_8888
     * bitmap of its intrinsic size on each call. Any other result gives null, and the callers' !!
     * would then throw.
     */
    private fun loadBitmap(context: Context, drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        return if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else if (drawable is VectorDrawable) {
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)

            bitmap
        } else {
            null
        }
    }


    fun draw(canvas: Canvas) {
        val runningAnimationPosition = if (value != null) value!!.runningAnimationPosition else -1
        //draw all line without checking pending animation draw
        Log.e("runningAnimationPos", "runningAnimationPosition" + runningAnimationPosition + " is_draw " + chart.drawData.toString())
        // Entries before the running position are drawn in their final state; for example,
        // position 3 draws 0, 1 and 2 statically and then animates 3, while later entries are not
        // drawn at all.
        for (position in 0 until runningAnimationPosition) {
            drawChartItem(canvas, position, false)
        }
        //draw running animation line
        if (runningAnimationPosition > -1) {
            drawChartItem(canvas, runningAnimationPosition, true)
        }
    }


    /**
     * Only stores the value; nothing here triggers a redraw, so the next draw call picks it up.
     */
    fun setValue(value: AnimationValue) {
        this.value = value
    }
}
