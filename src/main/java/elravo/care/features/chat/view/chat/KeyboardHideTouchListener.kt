/*
 * Runs on each touch the message list intercepts. It hides the keyboard and both attach icons,
 * then closes the bottom menu or the attachment panel if either is shown and brings back the
 * bottom nav bar. The list still handles the touch itself, so scrolling works as before.
 */
package elravo.care.features.chat.view.chat

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.utils.hideKeyboard
import elravo.care.utils.setGone

class KeyboardHideTouchListener(private val fragment: ChatFragment) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(
        rv: RecyclerView,
        e: MotionEvent,
    ): Boolean {
        ElravoAnalytics().logDebugEvent("ChatFragment view onInterceptTouchEvent for hide keyboard")
        
        val text = fragment.requireView().findViewById<EditText>(R.id.edtChat)
        text.hideKeyboard()

        // Hide the attach buttons
        fragment.requireView().findViewById<ImageView>(R.id.imvAttach).setGone()
        fragment.requireView().findViewById<ImageView>(R.id.imvAttach_placeholder).setGone()

        if (fragment.requireView().findViewById<View>(R.id.layBottomViewMenuOptions).visibility == View.VISIBLE) {
            fragment.hideMenuOptionsFor()
            fragment.showBottomNavBarFor()
        }

        // This is checked apart from the menu, so when both panels are visible each is hidden and
        // the nav bar is shown twice.
        if (fragment.requireView().findViewById<View>(R.id.layBottomViewOptions).visibility == View.VISIBLE) {
            fragment.hideAttachmentLayoutFor()
            fragment.showBottomNavBarFor()
        }
        // Returning false leaves the gesture with the list, so onTouchEvent never receives it.
        return false
    }

    override fun onTouchEvent(
        rv: RecyclerView,
        e: MotionEvent,
    ) { }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) { }
}
