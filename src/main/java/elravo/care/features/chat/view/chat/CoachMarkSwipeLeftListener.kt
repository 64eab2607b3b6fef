/*
 * Forwards a left swipe to the chat fragment as a click on coach mark 5.
 */
package elravo.care.features.chat.view.chat

import android.content.Context
import elravo.care.coachmarks.library.OnSwipeTouchListener

class CoachMarkSwipeLeftListener(private val fragment: ChatFragment, context: Context) : OnSwipeTouchListener(context) {
    override fun onSwipeLeft() {
        fragment.onCoachmarkClicked(5)
    }
}
