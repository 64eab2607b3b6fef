package elravo.care.features.diary.view.calendar.model

import elravo.care.widgets.graphWidget.chartdata.ListCharts

class ChartsModel(
    val title: String = "",
    private var id: Long = -1,
    private var is_month_avail: Boolean = true,
    val is_year_avail: Boolean = false
) {
    var get_data = false
    var is_animating = false
    /**
     * Each period keeps its own list, so filling one leaves the others untouched.
     */
    var listCharts: MutableList<ListCharts> = ArrayList()
    var weekListCharts: MutableList<ListCharts> = ArrayList()
    var yearListCharts: MutableList<ListCharts> = ArrayList()
    private var position = -1
    var yUpperbound = 0F
}
