/*
 * Answers spotlight start and end events with empty bodies, so neither acts.
 */
package elravo.care.features.chat.view.chat

import elravo.care.coachmarks.library.OnSpotlightListener

class CoachMarkSpotlightListener : OnSpotlightListener {
    override fun onStarted() {
        
    }

    override fun onEnded() {
        
    }
}
