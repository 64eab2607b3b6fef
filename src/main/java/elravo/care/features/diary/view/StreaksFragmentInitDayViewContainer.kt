/*
 * Holds the views of one streaks day cell, each found by id once when the calendar creates the
 * cell. The day binder can then restyle them on every bind without repeated lookups. The bound day
 * is stored here, and a click listener built from the fragment and this container is attached to
 * the cell's root view.
 */
package elravo.care.features.diary.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.ViewContainer
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import elravo.care.R

open class StreaksFragmentInitDayViewContainer(
    fragment: StreaksFragment,
    view: View
) : ViewContainer(view) {
    lateinit var day: CalendarDay
    val tvCalendarDay: TextView = view.findViewById(R.id.tvCalendarDay)
    val streaksDayRoundBgView: View = view.findViewById(R.id.streaksDayRoundBgView)
    val clBGView: ConstraintLayout = view.findViewById(R.id.clBGView)
    val streaksCircularProgressBarInner: CircularProgressBar =
        view.findViewById(R.id.streaksCircularProgressBarInner)
    val streaksCircularProgressBarOuter: CircularProgressBar =
        view.findViewById(R.id.streaksCircularProgressBarOuter)

    init {
        view.setOnClickListener(
            DiaryClickListener(fragment, this, 2)
        )
    }
}
