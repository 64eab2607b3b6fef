// Stand-in for the models of kizitonwose CalendarView 1.x (com.github.kizitonwose:CalendarView, not
// served): a day with the month it belongs to, and a month with its week rows. Not the real library.
package com.kizitonwose.calendarview.model

import java.io.Serializable
import java.time.LocalDate
import java.time.YearMonth

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner) : Serializable {
    val day = date.dayOfMonth
}

data class CalendarMonth(
    val yearMonth: YearMonth,
    val weekDays: List<List<CalendarDay>>,
    val indexInSameMonth: Int,
    val numberOfSameMonth: Int
) : Serializable {
    val year: Int = yearMonth.year
    val month: Int = yearMonth.monthValue
}
