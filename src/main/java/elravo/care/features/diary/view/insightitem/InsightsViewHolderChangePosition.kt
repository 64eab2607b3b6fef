/*
 * Moves the insights chart window to a new position and starts its animation. It first picks the
 * animation direction, then saves and clears the chart's y upper bound. Next it chooses the data
 * list and window size for the selected interval type, and turns the position into a window start
 * and cursor. The shared Ref is changed in place, so callers see the adjusted start.
 */
package elravo.care.features.diary.view.insightitem

import android.util.Log
import kotlin.jvm.internal.Ref
import elravo.care.features.settings.view.mchi.data.GraphIntervalType
import elravo.care.widgets.graphWidget.chartdata.ListCharts

/**
 * Moves the chart window to a new position and starts its animation.
 *
 * Flow role:
 * - Stores the requested position and direction.
 * - Builds the visible chart range and triggers animation on the adapter.
 */
class InsightsViewHolderChangePosition(
    private val ref: Ref.IntRef,
    private val holder: InsightsViewHolder,
) {
    /**
     * Prepares chart range and starts the adapter animation.
     */
    suspend fun run() {
        // A position lower than the previous one animates in reverse.
        if (ref.element < holder.prevposition) {
            holder.is_reverse = true
        } else {
            holder.is_reverse = false
        }

        holder.previousYUpperbound = holder.chartsModel.yUpperbound
        holder.chartsModel.yUpperbound = 0f
        holder.prevposition = ref.element

        // For any other interval type, data stays empty and intervals stays 0.
        var intervals = 0
        var data: List<ListCharts> = ArrayList()
        try {
            when (holder.currentSelectGraphIntervalType) {
                GraphIntervalType.Day -> {
                    data = holder.chartsModel.listCharts
                    intervals = 7
                }

                GraphIntervalType.Week -> {
                    data = holder.chartsModel.weekListCharts
                    intervals = 4
                }

                GraphIntervalType.Month -> {
                    data = holder.chartsModel.yearListCharts
                    intervals = 6
                }

                else -> {}
            }
        } catch (e: Exception) {
            Log.e("currentPosition", "interval " + holder.currentPosition)
        }
        // Example, Week at position 10: start becomes 7 and cursor 9. At position 0 or below,
        // start is unchanged and cursor is 2.
        if (ref.element > 0) {
            ref.element -= intervals - 1
            holder.cursorPosition = ref.element + (intervals / 2)
        } else {
            holder.cursorPosition = intervals / 2
        }
        try {
            // Animation errors are logged and not rethrown.
            holder.startAnimation(ref.element, holder.is_reverse, data, intervals)
        } catch (e: Exception) {
            Log.e("currentPosition", "exception start " + holder.currentPosition)
        }
    }
}
