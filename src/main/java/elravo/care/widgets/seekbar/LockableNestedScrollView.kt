/*
 * NestedScrollView whose scrolling can be switched off with setScrollable(false), which also stops
 * it intercepting touches from its children.
 */
package elravo.care.widgets.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView:NestedScrollView {

    private var isScrollable = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setScrollable(value: Boolean){
        this.isScrollable = value
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Declining ACTION_DOWN while locked means the rest of that gesture is not sent to this
        // view; other actions still reach the superclass.
        return if (event.action == MotionEvent.ACTION_DOWN)
            isScrollable && super.onTouchEvent(event) else super.onTouchEvent(event)

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isScrollable && super.onInterceptTouchEvent(ev)
    }
}
