package elravo.care.features.home.view.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches a coroutine that runs the activity's Health Connect setup.
 */
internal fun launchEnsureHealthConnect(activity: MainActivity) {
    // Returns at once; ensureHealthConnect runs later in a new, unreferenced scope.
    CoroutineScope(Dispatchers.IO).launch {
        activity.ensureHealthConnect()
    }
}
