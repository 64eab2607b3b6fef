package elravo.care.features.home.view.homefeed.fragments

import elravo.care.coachmarks.library.OnTargetListener

/**
 * Second coachmark target listener; does nothing on either callback.
 */
internal class SecondTargetListener : OnTargetListener {
    /**
     * Empty; showing or hiding the second target needs no handling.
     */
    override fun onStarted() {
    }

    override fun onEnded() {
    }
}
