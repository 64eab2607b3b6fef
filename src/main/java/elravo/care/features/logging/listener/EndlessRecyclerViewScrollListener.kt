/*
 * Asks for the next page of data when a RecyclerView scrolls close to the end of its items. Each
 * onScrolled call reads the item count and the last visible position, then compares the count with
 * the count recorded when the last load finished. Once fewer than visibleThreshold items remain
 * past the last visible one, it calls onLoadMore with the next page number. The loading flag
 * blocks further calls until the item count grows. resetState puts the counters back to their
 * starting values.
 */
package elravo.care.features.logging.listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessRecyclerViewScrollListener(mLayoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    private var previousTotalItemCount = 0
    private var loading = true
    private val startingPageIndex = 1

    private var currentPage = startingPageIndex
    private var visibleThreshold = 5
    private var mLayoutManager: RecyclerView.LayoutManager

    init {
        this.mLayoutManager = mLayoutManager
    }

    /**
     * The page passed here has already been incremented, so the first call receives 2, because
     * startingPageIndex 1 counts as already loaded.
     */
    abstract fun onLoadMore(page: Int, view: RecyclerView?)

    final override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = mLayoutManager.itemCount

        var lastVisibleItemPosition = 0

        when (mLayoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions =
                    (mLayoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
                // get maximum element within the list
                for (i in lastVisibleItemPositions.indices) {
                    // Each span reports its own last visible item, so the largest of them is used;
                    // if no branch matches, the position stays 0.
                    if (i == 0) {
                        lastVisibleItemPosition = lastVisibleItemPositions[i]
                    } else if (lastVisibleItemPositions[i] > lastVisibleItemPosition) {
                        lastVisibleItemPosition = lastVisibleItemPositions[i]
                    }
                }
            }
            is GridLayoutManager -> {
                lastVisibleItemPosition =
                    (mLayoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                lastVisibleItemPosition =
                    (mLayoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        }

        // A smaller count means the list was replaced or cleared, so page numbering starts over.
        // Example: previous 40 and now 0 gives page 1 and previous 0 with loading true, so a later
        // count of 20 is taken as a finished load.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }

        // Growth past the recorded count means the requested page has arrived, so loading is
        // cleared and the new count becomes the baseline.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // Example with threshold 5 and 20 items: last visible 16 gives 21 > 20 and loads page 2,
        // while 15 gives 20, which is not greater, so nothing loads. Setting loading afterwards
        // stops repeat calls until the count grows.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage += 1
            onLoadMore(currentPage, view)
            loading = true
        }
    }

    /**
     * Restarts at startingPageIndex with loading set, so the next count above zero is taken as the
     * first loaded page rather than being compared with old counts.
     */
    fun resetState() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }
}
