// Stand-in for kizitonwose CalendarView 1.x (com.github.kizitonwose:CalendarView, not served): a
// RecyclerView of months, each a header, week rows of seven day cells and a footer, inflated from
// the cv_dayViewResource / cv_monthHeaderResource / cv_monthFooterResource layouts and bound through
// the binders for every month on screen. Rows run from the first day of the week (days of the
// neighbouring months are owned by them) to the end of the row holding the month's last day.
// Not the real library.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.MonthScrollListener
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth
import java.util.WeakHashMap

/**
 * Only setup and scrollToMonth are offered here, while the library's CalendarView also has members
 * such as smoothScrollToMonth, scrollToDate and notifyDateChanged; the library's cv_inDateStyle,
 * cv_outDateStyle, cv_maxRowCount and cv_hasBoundaries attributes are never read, so rows are
 * always built the way the header describes.
 */
open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource = 0
        set(value) { field = value; recreateViews() }
    var monthHeaderResource = 0
        set(value) { field = value; recreateViews() }
    var monthFooterResource = 0
        set(value) { field = value; recreateViews() }

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; adapter?.notifyDataSetChanged() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; adapter?.notifyDataSetChanged() }
    var monthFooterBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; adapter?.notifyDataSetChanged() }

    var monthScrollListener: MonthScrollListener? = null

    private var months: List<CalendarMonth> = emptyList()
    private var lastReportedMonth: CalendarMonth? = null
    private val containers = WeakHashMap<View, Pair<Any, ViewContainer>>()
    private val orientation: Int
    private val paged: Boolean

    init {
        if (attrs != null) {
            dayViewResource = readAttr(attrs, "cv_dayViewResource", true)
            monthHeaderResource = readAttr(attrs, "cv_monthHeaderResource", true)
            monthFooterResource = readAttr(attrs, "cv_monthFooterResource", true)
        }
        // Orientation and paging come only from XML and are fixed once the view is constructed,
        // whereas the library also lets code change them through its orientation and scrollMode
        // properties.
        orientation = if (attrs == null) VERTICAL else readAttr(attrs, "cv_orientation", false, VERTICAL)
        paged = attrs != null && readAttr(attrs, "cv_scrollMode", false, 0) == 1
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) reportVisibleMonth()
            }
        })
    }

    /** Reads an attribute the app declares under the library's name (cv_...); 0 if undeclared. */
    private fun readAttr(attrs: AttributeSet, name: String, reference: Boolean, default: Int = 0): Int {
        val id = context.resources.getIdentifier(name, "attr", context.packageName)
        if (id == 0) return default
        val a = context.obtainStyledAttributes(attrs, intArrayOf(id))
        return try {
            if (reference) a.getResourceId(0, default) else a.getInt(0, default)
        } finally {
            a.recycle()
        }
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val list = ArrayList<CalendarMonth>()
        var ym = startMonth
        while (ym <= endMonth) {
            list.add(buildMonth(ym, firstDayOfWeek))
            ym = ym.plusMonths(1)
        }
        months = list
        lastReportedMonth = null
        layoutManager = LinearLayoutManager(context, orientation, false)
        if (paged && onFlingListener == null) PagerSnapHelper().attachToRecyclerView(this)
        adapter = MonthAdapter()
        post { reportVisibleMonth() }
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index < 0) return
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
        post { reportVisibleMonth() }
    }

    private fun buildMonth(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = yearMonth.atDay(1)
        val last = yearMonth.atEndOfMonth()
        var date = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val weeks = ArrayList<List<CalendarDay>>()
        while (!date.isAfter(last)) {
            val week = ArrayList<CalendarDay>(7)
            repeat(7) {
                val owner = when {
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    date.isAfter(last) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                week.add(CalendarDay(date, owner))
                date = date.plusDays(1)
            }
            weeks.add(week)
        }
        // Each month becomes exactly one CalendarMonth, index 0 of 1, as the library gives it
        // while months keep their boundaries; the library's splitting of one month over several
        // CalendarMonths when boundaries are off does not happen here.
        return CalendarMonth(yearMonth, weeks, 0, 1)
    }

    private fun reportVisibleMonth() {
        val lm = layoutManager as? LinearLayoutManager ?: return
        val pos = lm.findFirstVisibleItemPosition()
        if (pos == NO_POSITION || pos >= months.size) return
        val month = months[pos]
        if (month != lastReportedMonth) {
            lastReportedMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    private fun recreateViews() {
        val a = adapter ?: return
        adapter = null
        adapter = a
    }

    private class Holder(
        val root: LinearLayout,
        val header: View?,
        val rows: List<List<View>>,
        val footer: View?
    ) : ViewHolder(root)

    private inner class MonthAdapter : Adapter<Holder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            val root = LinearLayout(parent.context).apply {
                this.orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(
                    if (this@CalendarView.orientation == HORIZONTAL) parent.width else LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
            }
            val header = if (monthHeaderResource != 0) inflater.inflate(monthHeaderResource, root, false) else null
            header?.let { root.addView(it) }
            // Six rows cover every month; rows a month does not need are hidden when bound.
            val cellSize = if (parent.width > 0) parent.width / 7 else LinearLayout.LayoutParams.WRAP_CONTENT
            val rows = (0 until 6).map {
                val row = LinearLayout(parent.context)
                root.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                (0 until 7).map {
                    val cell = if (dayViewResource != 0) inflater.inflate(dayViewResource, row, false) else View(parent.context)
                    row.addView(cell, LinearLayout.LayoutParams(0, cellSize, 1f))
                    cell
                }
            }
            val footer = if (monthFooterResource != 0) inflater.inflate(monthFooterResource, root, false) else null
            footer?.let { root.addView(it) }
            return Holder(root, header, rows, footer)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val month = months[position]
            holder.header?.let { bindMonth(monthHeaderBinder, it, month) }
            holder.footer?.let { bindMonth(monthFooterBinder, it, month) }
            holder.rows.forEachIndexed { r, cells ->
                val week = month.weekDays.getOrNull(r)
                (cells[0].parent as View).visibility = if (week == null) View.GONE else View.VISIBLE
                if (week != null) cells.forEachIndexed { c, cell -> bindDay(cell, week[c]) }
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun bindDay(view: View, day: CalendarDay) {
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            binder.bind(container(view, binder) { binder.create(view) }, day)
        }

        @Suppress("UNCHECKED_CAST")
        private fun bindMonth(b: MonthHeaderFooterBinder<*>?, view: View, month: CalendarMonth) {
            val binder = b as MonthHeaderFooterBinder<ViewContainer>? ?: return
            binder.bind(container(view, binder) { binder.create(view) }, month)
        }

        /** One container per view and binder, created on first bind, as the library keeps it. */
        private fun container(view: View, binder: Any, create: () -> ViewContainer): ViewContainer {
            val held = containers[view]
            if (held != null && held.first === binder) return held.second
            return create().also { containers[view] = binder to it }
        }
    }
}
