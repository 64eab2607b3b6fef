/*
 * Runs a ClapFAB timer step: kind 0 calls onDelayedRun, and any other kind calls
 * onHideTimerElapsed.
 */
package app.ui.touch

import elravo.care.features.magazine.clapfab.ClapFAB

class HideTimerRunnable(
    private val fab: ClapFAB,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> ClapFAB.onDelayedRun(fab)
            else -> ClapFAB.onHideTimerElapsed(fab)
        }
    }
}
