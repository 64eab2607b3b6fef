package elravo.care.features.settings.view.you

import elravo.care.coachmarks.library.OnTargetListener

/**
 * The swipe-to-settings step needs no action when it shows or hides; both callbacks are empty.
 */
internal class SwipeTargetListener : OnTargetListener {
    override fun onStarted() {
    }

    override fun onEnded() {
    }
}
