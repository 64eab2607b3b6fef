/*
 * Reports the insight chart the user stopped on: when the insights list goes idle, its first
 * visible position is passed to trackChartView.
 */
package elravo.care.features.diary.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

class InsightScrollListener(
    private val fragment: InsightFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
            // Requires a LinearLayoutManager; with no visible items the position passed is -1.
            fragment.trackChartView(
                (fragment.requireView().findViewById<RecyclerView>(R.id.insights_list)
                    .layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            )
    }
}
