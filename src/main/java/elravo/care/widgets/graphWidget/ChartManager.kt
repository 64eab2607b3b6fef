package elravo.care.widgets.graphWidget

import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import elravo.care.widgets.graphWidget.animation.data.AnimationValue
import elravo.care.widgets.graphWidget.chartdata.ChartBase
import elravo.care.widgets.graphWidget.draw.DrawManager

/**
 * Holds one chart with its drawer, and animates its items one after another: each item's end
 * point moves from its start to its stop point while fading in, and the listener is asked to
 * redraw on every frame.
 */
class ChartManager(context: Context, private val listener: AnimationListener, source: ChartBase) {

    interface AnimationListener {
        fun refresh()
    }

    // A chart of its own, with what its drawer reads from the source (colour, a dot's shape, a
    // bar's bottom): a chart shared by two views (an Insights card and its details) keeps each
    // view's draw data apart.
    private val chart: ChartBase = when (source) {
        is ChartBase.Dotchart -> ChartBase.Dotchart().also { it.shape = source.shape }
        is ChartBase.BarChart -> ChartBase.BarChart().also { it.verticalPositionBottom = source.verticalPositionBottom }
    }.also { it.color = source.color }

    private val drawManager = DrawManager(context, chart)
    private var animator: ValueAnimator? = null

    /**
     * This manager's chart: its size and draw data are filled in by the caller before animating.
     */
    fun drawConfig(): ChartBase = chart

    fun drawer(): DrawManager = drawManager

    fun startAnimation() {
        cancelAnimation()
        val items = chart.drawData
        if (items.isEmpty()) {
            return
        }
        val valueAnimator = ValueAnimator.ofFloat(0f, items.size.toFloat())
        valueAnimator.duration = ITEM_DURATION * items.size
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            // The whole part is the running item, the fraction how far it has moved.
            val progress = it.animatedValue as Float
            val position = minOf(progress.toInt(), items.size - 1)
            val fraction = minOf(progress - position, 1f)
            val data = items[position]
            val value = AnimationValue()
            value.runningAnimationPosition = position
            value.x = (data.startX + (data.stopX - data.startX) * fraction).toInt()
            value.y = (data.startY + (data.stopY - data.startY) * fraction).toInt()
            value.alpha = (255 * fraction).toInt()
            drawManager.updateAnimation(value)
            listener.refresh()
        }
        animator = valueAnimator
        valueAnimator.start()
    }

    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    companion object {
        private const val ITEM_DURATION = 500L
    }
}
