package elravo.care.features.diary.view.insightitem

import android.util.Log
import elravo.care.widgets.graphWidget.chartdata.ListCharts

/**
 * Applies a chart window to the adapter and marks it for animation.
 *
 * Flow role:
 * - Receives a chart range from [InsightsViewHolder.startAnimation].
 * - Sets the adapter's visible range and direction, then marks each chart in the range as animated.
 */
class InsightsViewHolderStartAnimationParallel(
    private val index: Int,
    private val holder: InsightsViewHolder,
    private val addAtLast: Int,
    private val is_reverse: Boolean,
    private val tmpAddAtBeginning: Int,
    private val currentDisplayList: List<ListCharts>,
) {
    /**
     * Marks the chart models that should animate and updates the adapter range.
     */
    fun run() {
        // The range is inclusive, so index 5 with addAtLast 4 covers 5 to 8.
        holder.chartAdapter.setBounds(index, addAtLast + index - 1)
        if (is_reverse) {
            val l = index
            // Reverse walks down to index, starting from index + tmpAddAtBeginning or from the
            // window's last index.
            var k = if (tmpAddAtBeginning > 0) index + tmpAddAtBeginning else index + addAtLast - 1
            // The adapter receives the negated flag.
            holder.chartAdapter.is_reverse = !is_reverse
            while (k >= l) {
                currentDisplayList[k].isAnimate = true
                holder.chartAdapter.notifyItemChanged(k)
                k--
                Log.e("is_reverse", "index upperbound" + k)
            }
        } else {
            var k = index
            val l = index + addAtLast - 1

            if (tmpAddAtBeginning > 0) {
                // When items were added at the beginning, only the last tmpAddAtBeginning entries
                // animate. With addAtLast 4 and tmpAddAtBeginning 1, only index + 3 animates.
                k += addAtLast - tmpAddAtBeginning
            }
            holder.chartAdapter.is_reverse = !is_reverse
            while (k <= l) {
                Log.e("is_reverse", "index k" + k)
                currentDisplayList[k].isAnimate = true
                holder.chartAdapter.notifyItemChanged(k)
                k++
            }
        }
    }
}
