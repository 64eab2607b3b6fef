/*
 * Watches a RecyclerView's scrolling and tells a listener, together with a fixed key, which
 * adapter position the SnapHelper is snapping to whenever that position changes. Behavior decides
 * whether the check runs on every scroll step or only once scrolling comes to rest. Both paths go
 * through updateSnapPosition, which keeps the last reported position so repeated events with no
 * change do not notify again.
 */
package elravo.care.widgets.verticalValuePicker

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private var behavior: Behavior,
    private var onSnapPositionChangeListener: OnSnapPositionChangeListener?,
    private val key: String
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at NO_POSITION, so the first snap view found is always reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION
    enum class Behavior {
        /**
         * Notifies any registered [OnSnapPositionChangeListener] about position change on each scroll event.
         */
        NOTIFY_ON_SCROLL,

        /**
         * Notifies any registered [OnSnapPositionChangeListener] about position change only when
         * [RecyclerView] settles in new position.
         */
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    private fun updateSnapPosition(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        var newSnapPosition = RecyclerView.NO_POSITION
        if (layoutManager != null) {
            val snapView = snapHelper.findSnapView(layoutManager)
            if (snapView != null) {
                newSnapPosition = layoutManager.getPosition(snapView)
            }
        }
        // With no layout manager or no snap view the new position is NO_POSITION, and that is
        // itself reported if a real position was held before.
        val snapPositionChanged = snapPosition != newSnapPosition

        if (snapPositionChanged) {
            onSnapPositionChangeListener?.onSnapPositionChanged(newSnapPosition, key)
            snapPosition = newSnapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE &&
            newState == RecyclerView.SCROLL_STATE_IDLE) {
            updateSnapPosition(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            updateSnapPosition(recyclerView)
        }
    }
}
