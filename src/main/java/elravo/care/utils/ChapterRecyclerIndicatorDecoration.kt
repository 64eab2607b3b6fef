/*
 * Draws a row of bitmap page indicators below a horizontal RecyclerView. Every item first gets its
 * inactive bitmap, and then the item at the first completely visible position is drawn over with
 * its active bitmap. getItemOffsets reserves room for the row under each child. Both bitmap lists
 * are read by adapter position, so each must hold at least itemCount entries.
 */
package elravo.care.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChapterRecyclerIndicatorDecoration(context: Context, private var activeBitmaps: ArrayList<Bitmap>, private var inactiveBitmaps: ArrayList<Bitmap>) : RecyclerView.ItemDecoration() {
    private val mIndicatorHeight: Int
    private val mIndicatorStrokeWidth: Float
    private val mIndicatorItemLength: Float
    private val mIndicatorItemPadding: Float
    private val mPaint = Paint()

    private val mPaddingHeight: Int
    private val mContext: Context
    private val density: Float

    init {
        density = context.getResources().getDisplayMetrics().density

        val DP = DP
        val indicatorHeightDp = 70
        val indicatorStrokeWidthDp = 0.0f
        val indicatorItemLengthDp = 40
        val indicatorItemPaddingDp = indicatorStrokeWidthDp // equals to ItemPadding
        mContext = context
        // Sizes are given in dp and converted with the system density DP. For example, 70 dp at
        // density 2.0 gives 140 px, and 40 dp gives 80 px. The stroke and padding are 0, so the
        // indicators sit edge to edge.
        mIndicatorHeight = (indicatorHeightDp * DP).toInt()
        mIndicatorStrokeWidth = indicatorStrokeWidthDp * DP
        mIndicatorItemLength = indicatorItemLengthDp * DP
        // itemPadding equal to indicatorStrokeWidth
        mIndicatorItemPadding = indicatorItemPaddingDp * DP
        mPaddingHeight = (0 * DP).toInt()

        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.FILL
        mPaint.setAntiAlias(true)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // mPaddingHeight is 0, so each child gets the full indicator height as its bottom offset.
        outRect.bottom = mIndicatorHeight - mPaddingHeight
    }

    private var lastActivePosition = 0

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Throws if the RecyclerView has no adapter.
        val itemCount: Int = parent.adapter!!.itemCount
        // center horizontally, calculate width and subtract half from center
        val totalLength = mIndicatorItemLength * itemCount
        val paddingBetweenItems = maxOf(0, itemCount - 1) * mIndicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        // Example: three items of 80 px with no padding give a width of 240 px, so on a 1080 px
        // wide parent the row starts at x = 420.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY = parent.height - mIndicatorHeight / 1.5f

        // draw all inactive indicators first
        var start = indicatorStartX
        val highlightWidth: Float = mIndicatorItemLength
        for (i in 0 until itemCount) {
                val bitmap = inactiveBitmaps.get(i)
                c.drawBitmap(bitmap, start, indicatorPosY, mPaint)
                start += highlightWidth +  mIndicatorItemPadding
        }

        // find active page (which should be highlighted)
        val layoutManager: LinearLayoutManager = parent.layoutManager as LinearLayoutManager
        val activePosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        // While scrolling, no item may be completely visible. In that case the highlight stays on
        // the last known position instead of vanishing.
        if (activePosition == RecyclerView.NO_POSITION) {
            // draw the last active indicator
            drawActiveIndicator(c, indicatorStartX, indicatorPosY, lastActivePosition)
        } else {
            drawActiveIndicator(c, indicatorStartX, indicatorPosY, activePosition)
            lastActivePosition = activePosition
        }
    }

    private fun drawActiveIndicator(c: Canvas, startX: Float, indicatorPosY: Float, activePosition: Int) {
        // The x position advances one item length plus padding per position. At 80 px and start
        // 420, position 2 is drawn at 580.
        val itemStartPosition = startX + (mIndicatorItemLength + mIndicatorItemPadding) *
                activePosition
        c.drawBitmap(activeBitmaps.get(activePosition), itemStartPosition, indicatorPosY, mPaint)
    }

    companion object {
        private val DP: Float = Resources.getSystem().displayMetrics.density
    }
}
