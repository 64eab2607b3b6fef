package elravo.care.widgets.horizontalDatePicker

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date arithmetic for the horizontal calendar.
 */
class CalendarUtils {

    /**
     * Whole calendar days from startDate to endDate, ignoring the time of day; negative when
     * endDate is earlier.
     */
    fun daysBetween(startDate: Calendar, endDate: Calendar): Int {
        return (TimeUnit.MILLISECONDS.toDays(dayStart(endDate) - dayStart(startDate))).toInt()
    }

    private fun dayStart(date: Calendar): Long {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.clear()
        utc.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        return utc.timeInMillis
    }
}
