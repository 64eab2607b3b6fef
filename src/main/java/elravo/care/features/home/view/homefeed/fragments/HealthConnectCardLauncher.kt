package elravo.care.features.home.view.homefeed.fragments

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the health-connect card-state check off the main thread.
 */
internal fun HomeFragment.launchHealthConnectCheck() {
    // The permission check runs here, and the card update is posted back to Main.
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
        checkHealthConnectPermission()
    }
}
