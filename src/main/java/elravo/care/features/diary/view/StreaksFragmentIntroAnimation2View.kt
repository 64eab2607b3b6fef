/*
 * The final intro step makes the calendar visible but fully transparent and sets the weekday
 * header transparent as well. It then fades the intro overlay out over one animation duration, and
 * a StreaksAnimationListener is attached to run when that fade stops.
 */
package elravo.care.features.diary.view

import android.view.View
import android.widget.FrameLayout
import com.github.florent37.viewanimator.ViewAnimator
import com.kizitonwose.calendarview.CalendarView
import elravo.care.R
import elravo.care.utils.setVisible

class StreaksFragmentIntroAnimation2View(private val fragment: StreaksFragment) : () -> Unit {
    override fun invoke() {
        with(
            fragment.requireView().findViewById<CalendarView>(R.id.calendarView)
        ) {
            setVisible()
        }

        // Alpha is zeroed in the same call that made the calendar visible, so it stays unseen
        // until something raises its alpha again.
        fragment.requireView().findViewById<CalendarView>(R.id.calendarView).alpha = 0f
        fragment.requireView().findViewById<View>(R.id.daysHeaderLayout).alpha = 0f

        val builder = ViewAnimator.animate(
            fragment.requireView().findViewById<FrameLayout>(R.id.streaks_intro_root)
        )
        builder.alpha(1f, 0f)
        builder.duration(fragment.getAnimationDuration())
        val animator = builder.start()
        animator.onStop(StreaksAnimationListener(fragment, 0))
    }
}
