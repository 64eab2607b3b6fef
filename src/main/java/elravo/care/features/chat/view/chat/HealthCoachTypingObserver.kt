/*
 * Shows the coach typing label on a true typing event and schedules HealthCoachTypingTimeout to
 * clear it after 5000 ms. A null event, or one already handled, clears the status at once.
 */
package elravo.care.features.chat.view.chat

import app.chat.messageutils.UiHelpers
import elravo.care.R
import elravo.care.utils.Event
import elravo.care.utils.replaceDelayedCallback

internal class HealthCoachTypingObserver (private val fragment: ChatFragment): (Event<Boolean>?) -> Unit{
    override fun invoke(event: Event<Boolean>?) {
        UiHelpers.trackEvent("ChatFragment observeHealthCoachTyping")
        event?.let {
            it.getContentIfNotHandled()?.let { isTyping ->
                if (isTyping == true) {
                    val coachName = fragment.getString(R.string.hc_typing)
                    fragment.setHealthCoachStatus(coachName)
                    // If handler is null, no timeout is scheduled and the label stays until a
                    // later event clears it.
                    fragment.handler?.replaceDelayedCallback(
                        5000,
                        HealthCoachTypingTimeout(fragment)
                    )
                }
            } ?: run {
                fragment.clearHealthCoachStatus()
            }
        } ?: run {
            fragment.clearHealthCoachStatus()
        }
    }
}
