/*
 * Touch listener that, by kind, either forwards each event to ClapFAB's handler or lets the
 * language picker's parent intercept touches again.
 */
package app.ui.touch

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import elravo.care.R
import elravo.care.features.magazine.clapfab.ClapFAB
import elravo.care.features.settings.view.detailed.appDetails.LanguageSelectionFragment
import elravo.care.widgets.wheelpicker.WheelPicker

class TouchInterceptor(
    private val group: ViewGroup,
    private val kind: Int
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> ClapFAB.handleTouch(group as ClapFAB, event)
            else -> {
                val fragment = group as LanguageSelectionFragment

                // Lets the parent intercept touches on the language picker again.
                val main = fragment
                    .findViewById<WheelPicker>(R.id.languagePicker)
                main.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false in both branches reports the event as not consumed here, so the view's
        // own touch handling still runs.
        return false
    }
}
