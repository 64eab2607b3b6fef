/*
 * Receives spotlight start and end callbacks and does nothing with either.
 */
package elravo.care.features.magazine.view

import elravo.care.coachmarks.library.OnSpotlightListener

class CoachMarkSpotlightListener: OnSpotlightListener {

    override fun onStarted() {
    }



    override fun onEnded() {
    }

}
