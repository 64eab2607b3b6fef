package elravo.care.widgets.horizontalDatePicker

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import java.util.Calendar

/**
 * A horizontal strip of dates from a start date to an end date, found in the activity under the id
 * horizontalCalendar. It opens on the end date; the date that settles in the centre, after a scroll
 * or a tap, is reported to the listener.
 */
class HorizontalCalendar private constructor(activity: Activity, builder: Builder) {

    private val calendarView: HorizontalCalendarView = activity.findViewById(R.id.horizontalCalendar)
    private val visibleItemCount = builder.numberOfDatesOnScreen
    private val adapter: HorizontalCalendarAdapter
    private var calendarListener: HorizontalCalendarListener? = null

    init {
        calendarView.setHasFixedSize(true)
        calendarView.itemAnimator = null
        calendarView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        adapter = HorizontalCalendarAdapter(
            this, builder.startDate, builder.endDate, builder.selectedDateColor, builder.textNormalColor
        )
        calendarView.adapter = adapter
        HorizontalSnapHelper().attachCalendar(this)
        calendarView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Restyle the cells once the strip rests, so the centred date shows as selected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) adapter.notifyDataSetChanged()
            }
        })
        centerOn(CalendarUtils().daysBetween(builder.startDate, builder.endDate) + getCellOffset())
    }

    fun getCalendarView(): HorizontalCalendarView = calendarView

    fun getVisibleItemCount(): Int = visibleItemCount

    /**
     * Blank cells on each side, so that the first and last dates can reach the centre.
     */
    fun getCellOffset(): Int = visibleItemCount / 2

    fun getCalendarListener(): HorizontalCalendarListener? = calendarListener

    fun setListener(listener: HorizontalCalendarListener?) {
        calendarListener = listener
    }

    fun getDateAt(position: Int): Calendar = adapter.getDateAt(position)

    /**
     * Centres the cell at position and reports its date, if it is a real date.
     */
    fun selectPosition(position: Int) {
        val first = getCellOffset()
        val last = adapter.itemCount - 1 - getCellOffset()
        if (position < first || position > last) return
        centerOn(position)
        calendarListener?.onDateSelected(getDateAt(position))
    }

    private fun centerOn(position: Int) {
        val layoutManager = calendarView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset((position - getCellOffset()).coerceAtLeast(0), 0)
        calendarView.post { adapter.notifyDataSetChanged() }
    }

    class Builder(private val activity: Activity) {
        internal var startDate: Calendar = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        internal var endDate: Calendar = Calendar.getInstance()
        internal var numberOfDatesOnScreen = DEFAULT_DATES_ON_SCREEN
        @ColorRes
        internal var selectedDateColor = R.color.teal_900
        @ColorRes
        internal var textNormalColor = R.color.sienna_100

        fun startDate(startDate: Calendar): Builder = apply { this.startDate = startDate }

        fun endDate(endDate: Calendar): Builder = apply { this.endDate = endDate }

        fun numberOfDatesOnScreen(count: Int): Builder = apply { numberOfDatesOnScreen = count }

        /**
         * The app's colours: teal for the selected date, sienna for the others.
         */
        fun useDefaultStyle(): Builder = apply {
            selectedDateColor = R.color.teal_900
            textNormalColor = R.color.sienna_100
        }

        /**
         * Day-of-month numbers ("dd"), the only format the strip's cells show.
         */
        fun useDefaultFormat(): Builder = this

        fun build(): HorizontalCalendar {
            require(numberOfDatesOnScreen > 0) { "numberOfDatesOnScreen must be above zero" }
            return HorizontalCalendar(activity, this)
        }
    }

    companion object {
        private const val DEFAULT_DATES_ON_SCREEN = 5
    }
}
