package elravo.care.widgets.verticalValuePicker

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

/**
 * Attaches a LinearSnapHelper, which snaps the item closest to the centre, and reports snap
 * position changes tagged with key.
 */
fun attachLinearSnapHelper(
    recyclerView: RecyclerView,
    behavior: SnapOnScrollListener.Behavior,
    onSnapPositionChangeListener: OnSnapPositionChangeListener,
    key: String,
): LinearSnapHelper {
    return LinearSnapHelper().apply {
        // attachToRecyclerView throws IllegalStateException when an OnFlingListener is already
        // set. Clearing it first lets this run on a reused RecyclerView, but it drops any fling
        // listener set earlier.
        recyclerView.onFlingListener = null
        attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(
            SnapOnScrollListener(
                snapHelper = this,
                behavior = behavior,
                onSnapPositionChangeListener = onSnapPositionChangeListener,
                key = key
            )
        )
    }
}

fun attachGravitySnapHelper(
    recyclerView: RecyclerView,
    behavior: SnapOnScrollListener.Behavior,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
): GravitySnapHelper {
    return GravitySnapHelper().apply {
        recyclerView.onFlingListener = null
        attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(
            SnapOnScrollListener(
                snapHelper = this,
                behavior = behavior,
                onSnapPositionChangeListener = onSnapPositionChangeListener,
                key = ""
            )
        )
    }
}

/**
 * Same as the keyed overload, for callers that don't tell lists apart by key.
 */
fun attachLinearSnapHelper(
    recyclerView: RecyclerView,
    behavior: SnapOnScrollListener.Behavior,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
): LinearSnapHelper {
    return attachLinearSnapHelper(
        recyclerView = recyclerView,
        behavior = behavior,
        onSnapPositionChangeListener = onSnapPositionChangeListener,
        key = ""
    )
}
