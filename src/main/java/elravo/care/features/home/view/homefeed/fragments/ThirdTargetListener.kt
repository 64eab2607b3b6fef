package elravo.care.features.home.view.homefeed.fragments

import elravo.care.coachmarks.library.OnTargetListener

/**
 * Third coachmark target listener; does nothing on either callback.
 */
internal class ThirdTargetListener : OnTargetListener {
    /**
     * Empty; showing or hiding the third target needs no handling.
     */
    override fun onStarted() {
    }

    override fun onEnded() {
    }
}
