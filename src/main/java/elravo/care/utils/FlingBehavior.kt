/*
 * An AppBarLayout behavior that can be switched off. When isEnabled is false, the behavior refuses
 * to drag the app bar or to start nested scrolls. It records the direction of the latest nested
 * pre-scroll, and onNestedPreFling compares the fling velocity with it. onNestedPreFling always
 * returns false, leaving the fling itself to other handlers.
 */
package elravo.care.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

class FlingBehavior : AppBarLayout.Behavior {
    companion object {
        private const val TOP_CHILD_FLING_THRESHOLD = 3
    }

    private var isPositive = false
    var isEnabled = true
        private set

    constructor() {
        // Both constructors install the same drag callback, so dragging follows isEnabled however
        // the behavior is created.
        setDragCallback(object : DragCallback() {
            override fun canDrag(child: AppBarLayout): Boolean {
                return isEnabled
            }
        })
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setDragCallback(object : DragCallback() {
            override fun canDrag(child: AppBarLayout): Boolean {
                return isEnabled
            }
        })
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View,
        dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // Keeps only the sign of the latest pre-scroll, for onNestedPreFling to compare against.
        isPositive = dy > 0
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View,
        velocityX: Float, velocityY: Float
    ): Boolean {
        // When the fling disagrees with the last scroll direction, its sign is flipped. For
        // example, velocityY 500 after a pre-scroll with dy = -10 becomes -500.
        val velocity = if (velocityY > 0 && !isPositive || velocityY < 0 && isPositive) {
            velocityY * -1
        } else velocityY
        if (target is RecyclerView && velocity < 0) {
            val firstChild = target.getChildAt(0)
            target.getChildAdapterPosition(firstChild)
        }
        return  false
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout, child: AppBarLayout,
        directTargetChild: View, target: View, axes: Int, type: Int
    ): Boolean {
        // A disabled behavior declines every nested scroll, so the app bar does not move with the
        // scrolling content.
        return isEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
    }
}
