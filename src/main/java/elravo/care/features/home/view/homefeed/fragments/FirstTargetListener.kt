package elravo.care.features.home.view.homefeed.fragments

import elravo.care.coachmarks.library.OnTargetListener

/**
 * First coachmark target listener; does nothing on either callback.
 */
internal class FirstTargetListener : OnTargetListener {
    /**
     * Empty; showing or hiding the first target needs no handling.
     */
    override fun onStarted() {
    }

    override fun onEnded() {
    }
}
