package elravo.care.features.home.view.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the Health Connect check on the main dispatcher.
 */
internal class GoogleFitSyncAction(
    private val activity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        // invoke returns at once, and the check runs later on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            syncGoogleFitCheck(activity)
        }
    }
}
