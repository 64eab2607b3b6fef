/*
 * The wheel's state is scrollOffset in pixels plus selectedPosition, with rows minValue to
 * maxValue placed at multiples of itemHeight. A drag moves scrollOffset directly. On release, an
 * OverScroller works out where a fling would end, and that point is rounded to a row boundary and
 * replayed as a timed scroll. computeScroll steps that scroll each frame until settle snaps onto a
 * row and passes the old and new row texts to the listener. The adapter supplies each row's text,
 * and getEmptyText supplies the string used to measure the width.
 */
package elravo.care.widgets.wheelpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical wheel of text rows from a [WheelAdapter]. The row in the middle is the selected one;
 * dragging or flinging turns the wheel, which then settles on a row and reports the change of value.
 */
class WheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
    }
    /**
     * The row height is 2.2 times the text size. At 18 sp with density 2 and no font scaling, the
     * text is 36 px and a row is 79 px.
     */
    private val itemHeight = (textPaint.textSize * 2.2f).roundToInt()
    /** The selected row's colour, the theme's text colour (light in the dark theme). */
    private val selectedColor = context.getColor(elravo.care.R.color.textColorPrimary)
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private var lastY = 0f

    private var adapter: WheelAdapter? = null
    private var listener: OnValueChangeListener? = null
    private var minValue = 0
    private var maxValue = 0
    /** Scroll position in pixels; row index = scrollOffset / itemHeight. */
    private var scrollOffset = 0
    private var selectedPosition = 0

    fun setAdapter(adapter: WheelAdapter?) {
        // The previous adapter is detached first so it no longer refers to this picker.
        this.adapter?.setPicker(null)
        this.adapter = adapter
        adapter?.setPicker(this)
        invalidate()
    }

    fun setMinValue(minValue: Int) {
        this.minValue = minValue
        // The other bound is pulled along so that minValue stays at or below maxValue. The
        // selection is then clamped into the new range.
        if (maxValue < minValue) maxValue = minValue
        setSelectedItemPosition(selectedPosition)
    }

    fun setMaxValue(maxValue: Int) {
        this.maxValue = maxValue
        if (minValue > maxValue) minValue = maxValue
        setSelectedItemPosition(selectedPosition)
    }

    fun setOnValueChangedListener(listener: OnValueChangeListener?) {
        this.listener = listener
    }

    fun getSelectedItemPosition(): Int = selectedPosition

    /**
     * Turns the wheel to the row at once, without telling the listener.
     */
    fun setSelectedItemPosition(position: Int) {
        // Any fling or settle in progress is stopped so computeScroll cannot overwrite the new
        // offset.
        scroller.forceFinished(true)
        selectedPosition = position.coerceIn(minValue, maxValue)
        scrollOffset = selectedPosition * itemHeight
        invalidate()
    }

    /**
     * Rows outside the range, or any row when there is no adapter, are blank, and onDraw skips
     * blank rows.
     */
    private fun textAt(position: Int): String =
        if (position in minValue..maxValue) adapter?.getItemText(position) ?: "" else ""

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = itemHeight * VISIBLE_ROWS + paddingTop + paddingBottom
        val longest = adapter?.getEmptyText() ?: ""
        val desiredWidth = textPaint.measureText(longest).roundToInt() + paddingLeft + paddingRight
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        // One extra row is tried beyond the visible half on each side, so partly scrolled rows are
        // still drawn. At scrollOffset 790 with itemHeight 79, rows 7 to 13 are tried.
        val first = scrollOffset / itemHeight - VISIBLE_ROWS / 2 - 1
        val last = scrollOffset / itemHeight + VISIBLE_ROWS / 2 + 1
        for (position in first..last) {
            val text = textAt(position)
            if (text.isEmpty()) continue
            val rowCenter = centerY + position * itemHeight - scrollOffset
            val distance = abs(rowCenter - centerY) / itemHeight
            textPaint.color = if (distance < 0.5f) selectedColor else Color.GRAY
            // In integer math the divisor is 3 rows, so a row 1.5 rows away gets alpha 127. The
            // floor of 0.15 keeps every row's alpha at 38 or more.
            textPaint.alpha = (255 * (1f - (distance / (VISIBLE_ROWS / 2 + 1))).coerceIn(0.15f, 1f)).toInt()
            val baseline = rowCenter - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(text, width / 2f, baseline, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // A tracker is created on the first event of a gesture and recycled on UP or CANCEL.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastY = event.y
                // This keeps scrolling parents from taking over the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger up gives a positive dy, which turns the wheel toward higher
                // rows.
                val dy = lastY - event.y
                lastY = event.y
                scrollOffset = (scrollOffset + dy.roundToInt())
                    .coerceIn(minValue * itemHeight, maxValue * itemHeight)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                // The velocity is negated to match scrollOffset, which grows as the finger moves
                // up.
                val velocity = -tracker.yVelocity.toInt()
                tracker.recycle()
                velocityTracker = null
                // The fling is only used to learn where a free fling would stop within the range.
                scroller.fling(
                    0, scrollOffset, 0, velocity, 0, 0,
                    minValue * itemHeight, maxValue * itemHeight
                )
                // End the fling on a row boundary.
                val target = ((scroller.finalY.toFloat() / itemHeight).roundToInt() * itemHeight)
                    .coerceIn(minValue * itemHeight, maxValue * itemHeight)
                // The fling is dropped, and a fixed SETTLE_MILLIS scroll to the rounded target
                // replaces it, so every release settles in the same time.
                scroller.forceFinished(true)
                scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, SETTLE_MILLIS)
                postInvalidateOnAnimation()
                // A release with under 50 px per second of velocity is reported as a click.
                if (event.actionMasked == MotionEvent.ACTION_UP && abs(velocity) < 50) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun computeScroll() {
        // computeScrollOffset returns false once a finished scroll has been read, so settle runs
        // once per scroll.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.currY
            invalidate()
            if (scroller.isFinished) settle() else postInvalidateOnAnimation()
        }
    }

    private fun settle() {
        // The offset is rounded to the nearest row, then set exactly onto that row.
        val position = (scrollOffset.toFloat() / itemHeight).roundToInt().coerceIn(minValue, maxValue)
        scrollOffset = position * itemHeight
        if (position != selectedPosition) {
            // The old text is read before selectedPosition changes. The listener is not called
            // when the wheel comes back to the same row.
            val old = textAt(selectedPosition)
            selectedPosition = position
            listener?.onValueChanged(this, old, textAt(position))
        }
        invalidate()
    }

    companion object {
        private const val VISIBLE_ROWS = 5
        /**
         * This is the duration, in milliseconds, of the scroll that settles the wheel onto a row
         * after each release.
         */
        private const val SETTLE_MILLIS = 300
    }
}
