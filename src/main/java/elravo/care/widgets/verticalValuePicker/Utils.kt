/*
 * Wires a snap helper and a SnapOnScrollListener onto a RecyclerView in one call and returns the
 * helper. Every variant funnels into either the keyed attachLinearSnapHelper or
 * attachGravitySnapHelper. Keyless variants pass an empty key, so a listener shared by several
 * lists can tell them apart only when they were attached through the keyed forms.
 */
package elravo.care.widgets.verticalValuePicker

import android.view.Gravity
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

fun attachLinearSnapHelper(
    recyclerView: RecyclerView,
    behavior: SnapOnScrollListener.Behavior,
    onSnapPositionChangeListener: OnSnapPositionChangeListener,
    key: String,
): LinearSnapHelper {
    return LinearSnapHelper().apply {
        // SnapHelper.attachToRecyclerView throws IllegalStateException when an OnFlingListener is
        // already set, so any previous one is cleared first.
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
    // Gravity.START snaps the item at the list's start edge rather than the centred item that
    // LinearSnapHelper picks.
    return GravitySnapHelper(Gravity.START).apply {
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
 * Takes the same parameters as attachLinearSnapHelperWithoutKey, which delegates to the same keyed
 * call.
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

/**
 * Receiver form of the keyed [attachLinearSnapHelper].
 */
@JvmName("attachLinearSnapHelperTo")
fun RecyclerView.attachLinearSnapHelper(
    behavior: SnapOnScrollListener.Behavior,
    onSnapPositionChangeListener: OnSnapPositionChangeListener,
    key: String
): LinearSnapHelper = attachLinearSnapHelper(this, behavior, onSnapPositionChangeListener, key)

/**
 * A linear snap helper for lists that don't tell themselves apart by key; reports with key "".
 */
fun attachLinearSnapHelperWithoutKey(
    recyclerView: RecyclerView,
    behavior: SnapOnScrollListener.Behavior,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
): LinearSnapHelper = attachLinearSnapHelper(recyclerView, behavior, onSnapPositionChangeListener, "")

/**
 * Each receiver form needs its own JvmName. On the JVM an extension takes the RecyclerView as its
 * first parameter, so without it the form would clash with the top-level function of the same name
 * and parameters.
 */
@JvmName("attachLinearSnapHelperWithoutKeyTo")
fun RecyclerView.attachLinearSnapHelperWithoutKey(
    behavior: SnapOnScrollListener.Behavior,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
): LinearSnapHelper = attachLinearSnapHelperWithoutKey(this, behavior, onSnapPositionChangeListener)

/**
 * Attaches a gravity snap helper, which lines the snapped item up with the list's start edge, as
 * the chart lists need.
 */
fun attachSnapHelperWithListener(
    recyclerView: RecyclerView,
    behavior: SnapOnScrollListener.Behavior,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
): GravitySnapHelper = attachGravitySnapHelper(recyclerView, behavior, onSnapPositionChangeListener)
