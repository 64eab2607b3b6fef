package elravo.care.features.diary.view.insightitem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import elravo.care.features.diary.view.calendar.model.ChartsModel

/**
 * Updates yearly availability and loads chart data on the main thread.
 *
 * Flow role:
 * - Receives a chart model and its parent view holder.
 * - Updates yearly-data state and triggers weekly chart loading when data exists.
 */
class InsightsViewHolderBind(
    private val model: ChartsModel,
    private val holder: InsightsViewHolder,
) {
    /**
     * Applies chart data updates or resets chart rows when no data is available.
     */
    fun run(): Job =
        CoroutineScope(Dispatchers.Main).launch {
            // When isGetData is false nothing is loaded, and the chart rows are only reset.
            if (model.isGetData) {
                // The yearly flag is set before onWeeklyClick runs, so it is already in place when
                // the weekly load starts.
                holder.is_yearly_available = model.isYearAvail

                holder.getChartData.fetchChartData(model.title, holder)
            } else {
                holder.resetChartSelection()
            }
        }
}
