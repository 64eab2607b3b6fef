/*
 * Limits a linear list to a set number of visible rows by estimating row height from the first
 * laid-out child and reporting the smaller of that estimate and the given height.
 */
package elravo.care.features.diary.data

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MaxCountLayoutManager(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Any value of zero or below leaves measurement unchanged.
     */
    var maxCount = -1

    // Caps the measured height at maxCount rows sized like the first child, plus vertical padding.
    override fun setMeasuredDimension(widthSpec: Int, heightSpec: Int) {
        var maxHeight = 0
        // Before any child is laid out, maxHeight stays 0 and the passed height is kept.
        if (childCount != 0 && maxCount > 0) {
            val firstView = getChildAt(0)!!
            var viewHeight = firstView.height
            val layoutParams = firstView.layoutParams as RecyclerView.LayoutParams
            // For example, a 100px child with 8px top and bottom margins and maxCount 3 gives 116
            // * 3 = 348, and 16px padding on each side makes 380.
            viewHeight = (viewHeight + layoutParams.topMargin + layoutParams.bottomMargin) * maxCount
            val padding = paddingTop + paddingBottom
            maxHeight = viewHeight + padding
        }
        if (maxHeight > 0 && maxHeight < heightSpec) {
            super.setMeasuredDimension(widthSpec, maxHeight)
        } else {
            super.setMeasuredDimension(widthSpec, heightSpec)
        }
    }
}
