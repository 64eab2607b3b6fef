/*
 * Plain mutable holder for one chart: a title, three ListCharts lists (general, week and year),
 * flags that callers toggle, and a y bound.
 */
package elravo.care.features.diary.view.calendar.model

import elravo.care.widgets.graphWidget.chartdata.ListCharts

class ChartsModel(
    val title: String = "",
    private var id: Long = -1,
    val isYearAvail: Boolean = true
) {
    var isGetData = false
    var isAnimating = false
    var listCharts: MutableList<ListCharts> = ArrayList()
    var weekListCharts: MutableList<ListCharts> = ArrayList()
    var yearListCharts: MutableList<ListCharts> = ArrayList()
    private var position = -1
    var yUpperbound = 0F
}
