package elravo.care.features.diary.view.insightitem

import kotlinx.coroutines.delay
import elravo.care.widgets.graphWidget.chartdata.ListCharts

/**
 * Finishes asynchronous chart data delivery for the current view holder.
 *
 * Flow role:
 * - Waits briefly, then stores the upper bound and resets the lower bound.
 * - Starts the first chart animation pass.
 */
class InsightsViewHolderSetAdapter(
    private val holder: InsightsViewHolder,
    private val count: Int,
    private val listCharts: List<ListCharts>,
) {
    /**
     * Initializes adapter bounds and starts the first visible animation pass.
     */
    suspend fun run() {
        // Suspends for 300 ms without blocking the thread before the bounds are set.
        delay(300L)
        // The upper bound is the last index, so a count of 7 gives 6.
        holder.previousUpperbound = count - 1
        holder.resetLowerbound()
        try {
            // The first pass always starts at index 0, moves forward and spans count items.
            holder.startAnimation(0, false, listCharts, count)
        } catch (e: Exception) {
            // Animation failures are ignored.
        }
    }
}
