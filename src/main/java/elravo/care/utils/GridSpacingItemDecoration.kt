/*
 * Puts the dimens_2dp pixel offset on all four sides of every item, so neighbouring items end up
 * separated by twice that offset.
 */
package elravo.care.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

class GridSpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val mItemOffset = context.resources.getDimensionPixelSize(R.dimen.dimens_2dp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset)
    }
}
