package elravo.care.features.home.view.homefeed.fragments

import elravo.care.coachmarks.library.OnSpotlightListener

/**
 * Spotlight listener for the home-feed coachmarks tour.
 */
class CoachmarkSpotlightListener : OnSpotlightListener {
    /**
     * Both callbacks do nothing, so the tour's start and end trigger nothing here.
     */
    override fun onStarted() {}
    override fun onEnded() {}
}
