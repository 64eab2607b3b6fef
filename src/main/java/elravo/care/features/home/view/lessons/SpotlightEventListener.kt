/*
 * Spotlight listener used by CoachmarkShower; its start and end callbacks do nothing.
 */
package elravo.care.features.home.view.lessons

import elravo.care.coachmarks.library.OnSpotlightListener

internal class SpotlightEventListener : OnSpotlightListener {
    override fun onStarted() {
    }

    override fun onEnded() {
    }
}
