package elravo.care.features.diary.view.insightitem

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Consumes every touch event it receives.
 */
class InsightsViewHolderTouchListener : View.OnTouchListener {
    /**
     * Consumes the incoming touch event and stops further processing.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(
        view: View?,
        event: MotionEvent?,
    ): Boolean = true
}
