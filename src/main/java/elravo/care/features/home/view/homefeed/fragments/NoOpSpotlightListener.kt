package elravo.care.features.home.view.homefeed.fragments

import elravo.care.coachmarks.library.OnSpotlightListener

/**
 * Spotlight listener that does nothing on either callback.
 */
internal class NoOpSpotlightListener : OnSpotlightListener {
    /**
     * Both callbacks are empty, so starting and ending the Spotlight triggers nothing here.
     */
    override fun onStarted() {
    }

    override fun onEnded() {
    }
}
