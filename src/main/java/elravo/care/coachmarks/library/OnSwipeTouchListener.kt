/*
 * Turns touches on a view into left and right swipe callbacks. onTouch passes every event to a
 * GestureDetector, whose inner listener judges each fling against distance and speed thresholds;
 * subclasses override onSwipeRight or onSwipeLeft.
 */
package elravo.care.coachmarks.library

import android.content.Context
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * OnSwipeTouchListener is for swipe functionality
 *
 */

open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {
    private val gestureDetector: GestureDetector = GestureDetector(context, GestureListener())

    open fun onSwipeRight() {}
    open fun onSwipeLeft() {}

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Claiming the down event is what makes GestureDetector keep tracking the gesture and
         * later report onFling.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            event: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
        ): Boolean {
            try {
                // A missing start event counts as starting at 0.
                val diffY = e2.y - (event?.y ?: 0f)
                val diffX = e2.x - (event?.x ?: 0f)
                // The larger axis wins. For example, diffX 150 with diffY 40 and velocityX 300
                // clears both thresholds of 100 and calls onSwipeRight.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        return true
                    }
                } else {
                    // vertical swipes are consumed without an action
                    if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        return true
                    }
                }
            } catch (exception: Exception) {
                Log.e("OnSwipeTouchListener", "Swipe handling failed", exception)
            }
            // Flings below either threshold, or that throw, return false, so onTouch reports the
            // fling as not handled.
            return false
        }
    }

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
