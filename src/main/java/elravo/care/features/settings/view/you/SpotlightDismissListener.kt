package elravo.care.features.settings.view.you

import elravo.care.coachmarks.library.OnSpotlightListener

/**
 * The profile tour's start and end need no handling here, so both callbacks are empty.
 */
internal class SpotlightDismissListener : OnSpotlightListener {
    override fun onStarted() {
    }

    override fun onEnded() {
    }
}
