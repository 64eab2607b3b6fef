/*
 * Reacts to the soft keyboard opening or closing by logging the change, recording it on the
 * fragment and rearranging the chat's bottom controls. Opening shows the attach icon over its
 * placeholder, hides the bottom navigation bar and collapses whichever bottom panel, menu or
 * attachment, is showing. Closing removes both attach views and restores the navigation bar, but
 * only while neither panel is visible. Every view is looked up from the fragment's root view on
 * each event, and requireView throws if that view does not exist.
 */
package elravo.care.features.chat.view.chat

import android.view.View
import android.widget.ImageView
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

class KeyboardVisibilityListener internal constructor(
    private val fragment: ChatFragment,
) : KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(isOpen: Boolean) {
        ElravoAnalytics().logDebugEvent("ChatFragment keyboard onVisibilityChanged, isOpen:$isOpen")
        fragment.setKeyboardVisible(isOpen)
        if (isOpen) {
            val imvAttach = fragment.requireView().findViewById<ImageView>(R.id.imvAttach)
            imvAttach.setVisible()
            val imvAttachPlaceholder = fragment.requireView().findViewById<ImageView>(R.id.imvAttach_placeholder)
            imvAttachPlaceholder.setInvisible()
            ChatFragment.hideBottomNavBarFor(fragment)
            val layBottomViewMenuOptions = fragment.requireView().findViewById<View>(R.id.layBottomViewMenuOptions)
            // Each panel is collapsed only if it is showing, so its hide routine never runs for a
            // panel that is already closed.
            if (layBottomViewMenuOptions.visibility == View.VISIBLE) {
                ChatFragment.hideMenuOptionsFor(fragment)
            }
            val layBottomViewOptions = fragment.requireView().findViewById<View>(R.id.layBottomViewOptions)
            if (layBottomViewOptions.visibility == View.VISIBLE) {
                ChatFragment.hideAttachmentLayoutFor(fragment)
            }
        } else {
            val layBottomViewOptions = fragment.requireView().findViewById<View>(R.id.layBottomViewOptions)
            // While the attachment panel stays open after the keyboard closes, both attach views
            // keep their current state; otherwise both are removed.
            if (layBottomViewOptions.visibility != View.VISIBLE) {
                val imvAttach = fragment.requireView().findViewById<ImageView>(R.id.imvAttach)
                imvAttach.setGone()
                val imvAttachPlaceholder = fragment.requireView().findViewById<ImageView>(R.id.imvAttach_placeholder)
                imvAttachPlaceholder.setGone()
            }
            val layBottomViewOptions2 = fragment.requireView().findViewById<View>(R.id.layBottomViewOptions)
            // The navigation bar comes back only when both panels are hidden; for example, closing
            // the keyboard with the menu panel open leaves the bar hidden.
            if (layBottomViewOptions2.visibility != View.VISIBLE) {
                val layBottomViewMenuOptions = fragment.requireView().findViewById<View>(R.id.layBottomViewMenuOptions)
                if (layBottomViewMenuOptions.visibility != View.VISIBLE) {
                    ChatFragment.showBottomNavBarFor(fragment)
                }
            }
        }
    }
}
