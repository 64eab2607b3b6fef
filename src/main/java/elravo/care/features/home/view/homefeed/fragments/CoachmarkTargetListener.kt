package elravo.care.features.home.view.homefeed.fragments

import elravo.care.coachmarks.library.OnTargetListener

/**
 * Target listener for the home-feed coachmarks tour.
 */
class CoachmarkTargetListener : OnTargetListener {
    /**
     * Both callbacks do nothing, so each target's start and end trigger nothing here.
     */
    override fun onStarted() {}
    override fun onEnded() {}
}
