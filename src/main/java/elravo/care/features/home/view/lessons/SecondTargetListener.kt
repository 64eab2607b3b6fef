/*
 * Target listener for the feedback coachmark; its start and end callbacks do nothing.
 */
package elravo.care.features.home.view.lessons

import elravo.care.coachmarks.library.OnTargetListener

internal class SecondTargetListener : OnTargetListener {
    override fun onStarted() {
    }

    override fun onEnded() {
    }
}
