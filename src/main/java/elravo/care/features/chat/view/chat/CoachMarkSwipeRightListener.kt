/*
 * Forwards a right swipe to the chat fragment as a click on coach mark 6.
 */
package elravo.care.features.chat.view.chat

import android.content.Context
import elravo.care.coachmarks.library.OnSwipeTouchListener

class CoachMarkSwipeRightListener(private val fragment: ChatFragment, context: Context) : OnSwipeTouchListener(context) {
    override fun onSwipeRight() {
        fragment.onCoachmarkClicked(6)
    }
}
