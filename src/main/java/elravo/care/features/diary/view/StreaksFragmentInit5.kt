/*
 * Fills each month header of the streaks calendar with a short localized month name and the year.
 * create wraps the header view in its container, and bind casts back to that container to set the
 * title.
 */
package elravo.care.features.diary.view

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.format.TextStyle
import java.util.Locale
import org.joda.time.DateTime

class StreaksFragmentInit5 : MonthHeaderFooterBinder<ViewContainer> {
    override fun create(view: View): ViewContainer = StreaksFragmentInitMonthViewContainer(view)
    override fun bind(
        container: ViewContainer,
        month: CalendarMonth
    ) {
        val streaksContainer = container as StreaksFragmentInitMonthViewContainer
        // Example: with an English default locale, the third month renders as "Mar, " followed by
        // the year number.
        val headerId =
            month.yearMonth.month.getDisplayName(
                TextStyle.SHORT,
                Locale.getDefault()
            ) + ", " + month.year

        streaksContainer.tvStreaksMonthHeader.text = headerId
        DateTime().withYear(month.year)
            .withDayOfYear(1).withTimeAtStartOfDay().plusMonths(month.yearMonth.monthValue - 1)
            .millis
    }
}
