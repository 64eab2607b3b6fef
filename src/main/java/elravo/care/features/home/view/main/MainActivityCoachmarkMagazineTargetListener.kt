package elravo.care.features.home.view.main

import elravo.care.coachmarks.library.OnTargetListener

/**
 * Empty OnTargetListener for the magazine coachmark.
 */
class MainActivityCoachmarkMagazineTargetListener : OnTargetListener {
    /**
     * Target start and end callbacks both do nothing for this coachmark.
     */
    override fun onStarted(): Unit {
        // Do nothing
    }

    override fun onEnded(): Unit {
        // Do nothing
    }
}
