/*
 * Per-target coach-mark listener whose start and end callbacks do nothing.
 */
package elravo.care.features.magazine.view

import elravo.care.coachmarks.library.OnTargetListener

class CoachMarkTargetListener() : OnTargetListener {
    override fun onStarted() {
    }
    override fun onEnded() {
    }
}
