/*
 * Receives coach mark target start and end callbacks, ignoring both.
 */
package elravo.care.features.magazine.view

import elravo.care.coachmarks.library.OnTargetListener

class CoachMarkTargetListener : OnTargetListener{

    override fun onStarted() {
    }

    override fun onEnded() {
    }
}
