/*
 * Returning true from onTouch marks every event handled, so the attached view's own onTouchEvent
 * never runs.
 */
package elravo.care.features.home.view.main

import android.view.MotionEvent
import android.view.View

/**
 * Consumes every touch event.
 */
object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return true
    }
}
