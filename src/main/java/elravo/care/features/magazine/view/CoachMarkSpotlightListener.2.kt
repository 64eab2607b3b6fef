/*
 * Spotlight listener whose start and end callbacks both do nothing.
 */
package elravo.care.features.magazine.view

import elravo.care.coachmarks.library.OnSpotlightListener

class CoachMarkSpotlightListener() : OnSpotlightListener {
    override fun onStarted() {
    }
    override fun onEnded() {
    }

}
