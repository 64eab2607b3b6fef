/*
 * Snaps the date strip to the nearest cell and, once scrolling has settled, reports the date under
 * the snap point to the calendar's listener. attachCalendar must run first, since findSnapView
 * dereferences both fields with !!.
 */
package elravo.care.widgets.horizontalDatePicker

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snap helper for the horizontal calendar that reports the snapped date to the calendar listener.
 */
class HorizontalSnapHelper : LinearSnapHelper() {
    private var calendarView: HorizontalCalendarView? = null
    private var horizontalCalendar: HorizontalCalendar? = null
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val snapView: View? = super.findSnapView(layoutManager)

        // Skipped while the user drags. A report happens only when there is no snap view, using
        // the calendar's centre position, or when the snap view already sits at zero distance.
        if (calendarView!!.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
            val finalPosition: Int
            if (snapView == null) {
                finalPosition = horizontalCalendar!!.getCalendarView().getCenterItemPosition()
            } else {
                val distance: IntArray = calculateDistanceToFinalSnap(layoutManager, snapView)!!
                if (distance[0] == 0 && distance[1] == 0) {
                    finalPosition = layoutManager.getPosition((snapView))
                } else {
                    // Still moving toward the snap point, so no date is reported yet.
                    return snapView
                }
            }
            val listener: HorizontalCalendarListener? = horizontalCalendar!!.getCalendarListener()
            if (listener != null) {
                listener.onDateSelected(horizontalCalendar!!.getDateAt(finalPosition))
            }
        }
        return snapView
    }

    @Throws(IllegalStateException::class)
    fun attachCalendar(horizontalCalendar: HorizontalCalendar) {
        this.horizontalCalendar = horizontalCalendar
        calendarView = horizontalCalendar.getCalendarView()
        attachToRecyclerView(calendarView)
    }
}
