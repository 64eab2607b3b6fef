/*
 * Shifts the front child by translationX to uncover the back child, and settles open or closed
 * only when a gesture ends; the front child does not follow the finger while it moves.
 * Interception takes the gesture from the children once horizontal travel passes the touch slop.
 * onTouchEvent then decides from the total travel at lift.
 */
package elravo.care.features.diary.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row whose front view (the last child) slides aside to reveal the view behind it (the first
 * child), by a horizontal swipe or by open/close. Locked rows do not follow swipes.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var closed = true
    private var locked = false
    private var downX = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val mainView: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null
    private val secondaryView: View? get() = if (childCount > 1) getChildAt(0) else null

    fun isClosed(): Boolean = closed

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    /** Slides the front view aside, so the view behind shows. */
    fun open(animate: Boolean) {
        closed = false
        // Negative by the back view's width, so the front slides left; with no back view it stays
        // at 0.
        slideTo(-(secondaryView?.width ?: 0).toFloat(), animate)
    }

    fun close(animate: Boolean) {
        closed = true
        slideTo(0f, animate)
    }

    fun setRevealed(revealed: Boolean) {
        if (revealed) open(false) else close(false)
    }

    private fun slideTo(x: Float, animate: Boolean) {
        val view = mainView ?: return
        // Stops a running animation so it cannot overwrite the new position.
        view.animate().cancel()
        if (animate) view.animate().translationX(x).setDuration(200L).start() else view.translationX = x
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A new layout may resize the back view, so an open row reapplies its offset.
        if (changed && !closed) mainView?.translationX = -(secondaryView?.width ?: 0).toFloat()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (locked) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_MOVE -> return abs(ev.x - downX) > touchSlop
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val dx = event.x - downX
                // Travel to the left beyond the slop opens and travel to the right closes, e.g.
                // slop 8, down at 300 and up at 250 give dx -50 and the row opens. Shorter moves
                // leave the row as it is.
                if (dx < -touchSlop) open(true) else if (dx > touchSlop) close(true)
            }
        }
        return true
    }
}
