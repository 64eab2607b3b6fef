/*
 * Supplies the streaks calendar's month footers. Each footer view gets a plain container and bind
 * leaves it unchanged, so the footer shows whatever its layout defines.
 */
package elravo.care.features.diary.view

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer

class StreaksFragmentInit6 : MonthHeaderFooterBinder<ViewContainer> {
    override fun create(view: View): ViewContainer = StreaksFragmentInitMonthFooterContainer(view)
    override fun bind(
        container: ViewContainer,
        month: CalendarMonth
    ) {
    }
}
