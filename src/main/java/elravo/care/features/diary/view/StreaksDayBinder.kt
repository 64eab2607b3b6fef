/*
 * Supplies the calendar's day cells: create wraps each cell view in a DayViewContainer tied to the
 * fragment, and bind makes no change to the container for any day.
 */
package elravo.care.features.diary.view

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.DayBinder
import elravo.care.features.diary.view.StreaksFragment.DayViewContainer

class StreaksDayBinder(
    private val fragment: StreaksFragment
) : DayBinder<DayViewContainer> {
    override fun create(view: View): DayViewContainer {
        return DayViewContainer(fragment, view)
    }

    override fun bind(container: DayViewContainer, day: CalendarDay) {}
}
