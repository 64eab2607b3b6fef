/*
 * Reports every touch as handled, so the view's own touch handling never runs.
 */
package elravo.care.features.logging.insights.bindings

import android.view.MotionEvent
import android.view.View

class ConsumeTouchListener: View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?) = true
}
