/*
 * Draws a row of page indicator bitmaps over a horizontal RecyclerView, one per adapter item,
 * centred horizontally near the bottom of the list. In each frame, onDrawOver first draws the
 * not-active bitmap in every slot. It then draws the active bitmap over the slot of the first
 * visible item reported by the LinearLayoutManager. lastActivePosition keeps the last resolved
 * position, so a frame with no visible item still highlights a slot. Sizes come from the system
 * display density, and both bitmaps are decoded once at construction.
 */
package elravo.care.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

class ImagesRecyclerIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Because of the 0 factor, height, stroke width and item padding all come out as 0 px.
     */
    private val mIndicatorHeight: Int = (DP * 0.toFloat()).toInt()
    private val mPaddingHeight: Int = (DP * 10).toInt()
    private val mIndicatorStrokeWidth: Float = DP * 0.toFloat()
    private val mIndicatorItemLength: Float = DP * 26
    private val mIndicatorItemPadding: Float = DP * 0.toFloat()
    private val mPaint: Paint = Paint()
    private var lastActivePosition = 0
    private var bitmapDoneSelected: Bitmap?
    private var bitmapDoneDeSelcted: Bitmap?
    private val mContext: Context

    companion object {

        /**
         * This uses the system density, not the density of the passed context.
         */
        private val DP = Resources.getSystem().displayMetrics.density
    }

    init {
        mContext = context
        bitmapDoneSelected =
            BitmapFactory.decodeResource(mContext.resources, R.drawable.ind_active)
        bitmapDoneDeSelcted =
            BitmapFactory.decodeResource(mContext.resources, R.drawable.ind_not_ative)
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // With mIndicatorHeight at 0, this equals minus mPaddingHeight, for example -20 px at
        // density 2, which gives every item a negative bottom offset.
        outRect.bottom = mIndicatorHeight - mPaddingHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // This throws if no adapter is attached.
        val itemCount = parent.adapter!!.itemCount
        // center horizontally, calculate width and subtract half from center
        val totalLength = mIndicatorItemLength * itemCount
        // coerceAtLeast keeps the gap count from going negative when there are no items.
        val paddingBetweenItems = 0.coerceAtLeast(itemCount - 1) * mIndicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        // Example at density 3 with 5 items on a 1080 px wide list: 5 × 78 = 390 px, so the row
        // starts at (1080 − 390) / 2 = 345.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // vertical position of the indicators, near the bottom of the parent
        val indicatorPosY = parent.height / 1.11f

        // Inactive bitmaps are drawn first, so the active one is painted on top of its slot.
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount);

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // When two pages are partly visible, the leftmost one is highlighted.
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            drawActiveIndicators(lastActivePosition, c, indicatorStartX, indicatorPosY);
            return
        }

        drawActiveIndicators(activePosition, c, indicatorStartX, indicatorPosY);

        // This is only reached with a real position, so NO_POSITION never overwrites the
        // remembered value.
        lastActivePosition = activePosition
    }

    private fun drawActiveIndicators(
        activePosition: Int,
        c: Canvas,
        startX: Float,
        posY: Float
    ) {
        // Uses the same slot width as drawInactiveIndicators; for example, position 2 at 78 px per
        // slot lands at startX + 156.
        val left = startX + activePosition * (mIndicatorItemLength + mIndicatorItemPadding)
        bitmapDoneSelected?.let { c.drawBitmap(it, left, posY, mPaint) }
    }

    private fun drawInactiveIndicators(
        c: Canvas,
        indicatorStartX: Float,
        posY: Float,
        itemCount: Int
    ) {
        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

        var start = indicatorStartX
        // Each slot is advanced by itemWidth, so slot i starts at indicatorStartX + i × itemWidth.
        for (i in 0 until itemCount) {
            // draw the inactive indicator for every item
            bitmapDoneDeSelcted?.let { c.drawBitmap(it, start, posY, mPaint) }
            start += itemWidth
        }
    }

}
