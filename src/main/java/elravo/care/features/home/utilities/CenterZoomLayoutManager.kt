package elravo.care.features.home.utilities

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal list whose cards shrink as they move away from the centre, so the centred card
 * stands out. A card at the centre has scale 1; one a full list width away has scale 1 - SHRINK.
 */
class CenterZoomLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val midpoint = width / 2f
        val distanceLimit = SHRINK_DISTANCE * width
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val distance = min(distanceLimit, abs(midpoint - childMidpoint))
            val scale = 1f - SHRINK * distance / distanceLimit
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    companion object {
        private const val SHRINK = 0.15f
        private const val SHRINK_DISTANCE = 0.9f
    }
}
