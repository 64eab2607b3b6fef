/*
 * Answers this target's start and end events with empty bodies.
 */
package elravo.care.features.chat.view.chat

import elravo.care.coachmarks.library.OnTargetListener

class CoachMarkTarget5Listener : OnTargetListener {
    override fun onStarted() {

    }

    override fun onEnded() {

    }
}
