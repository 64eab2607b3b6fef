package elravo.care.features.home.view.homefeed.fragments

import android.content.Context
import android.view.MotionEvent
import android.view.View
import elravo.care.coachmarks.library.OnSwipeTouchListener

/**
 * Completes the third coachmark when a touch on the third coachmark view is released.
 */
internal class CoachmarkSwipeListener(
    private val homeFragment: HomeFragment,
    context: Context
) : OnSwipeTouchListener(context) {

    override fun onSwipeLeft() {
        // No-op
    }

    override fun onSwipeRight() {
        // No-op
    }

    /**
     * Completes on every ACTION_UP, swipe or not. The event still goes to the superclass so swipe
     * detection keeps working.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            HomeFragment.thirdCoachMarkCompleted(homeFragment)
        }
        return super.onTouch(v, event)
    }
}
