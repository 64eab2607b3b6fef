package elravo.care.features.home.view.main

import elravo.care.coachmarks.library.OnSpotlightListener

/**
 * Empty OnSpotlightListener for the profile coachmark.
 */
class MainActivityCoachmarkProfileSpotlightListener : OnSpotlightListener {
    /**
     * Both callbacks are empty, so spotlight start and end do nothing.
     */
    override fun onStarted(): Unit {
        // Do nothing
    }

    override fun onEnded(): Unit {
        // Do nothing
    }
}
