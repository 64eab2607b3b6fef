package elravo.care.features.chat.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import elravo.care.utils.scaleByDensity

/**
 * Swipe-to-reply on the chat list: a message row follows the finger to the right up to a limit
 * and springs back; released past the threshold, the row's position goes to
 * [swipeControllerActions] as the reply target. Rows are never removed by the swipe. The loading
 * header (view type 0) cannot be swiped.
 */
class MessageSwipeController(
    private val context: Context,
    private val swipeControllerActions: SwipeControllerActions,
) : ItemTouchHelper.Callback() {

    private var swipeBack = false
    private var currentViewHolder: RecyclerView.ViewHolder? = null

    /** The furthest a row moves, and how far it must move to count as a reply swipe. */
    private val maxTranslation = context.scaleByDensity(130).toFloat()
    private val replyThreshold = context.scaleByDensity(100).toFloat()

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        currentViewHolder = viewHolder
        return if (viewHolder.itemViewType == 0) 0 else makeMovementFlags(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    /** Keeps ItemTouchHelper from completing the swipe; the row always returns. */
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        if (swipeBack) {
            swipeBack = false
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            setTouchListener(recyclerView, viewHolder)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX.coerceAtMost(maxTranslation), dY, actionState, isCurrentlyActive)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        recyclerView.setOnTouchListener { _, event ->
            onSwipeTouch(this, viewHolder, event)
            false
        }
    }

    companion object {
        /** A touch on the list while [viewHolder] is swiped (also reached through ScaleTouchListener). */
        @JvmStatic
        fun onSwipeTouch(controller: MessageSwipeController, viewHolder: RecyclerView.ViewHolder, event: MotionEvent?) = with(controller) {
            swipeBack = event?.action == MotionEvent.ACTION_CANCEL || event?.action == MotionEvent.ACTION_UP
            if (swipeBack && viewHolder.itemView.translationX >= replyThreshold) {
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) swipeControllerActions.onItemSwiped(position)
            }
        }
    }
}
