package elravo.care.features.home.view.homefeed.fragments

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import elravo.care.utils.isHealthConnectPermissionGranted

/**
 * Checks whether the Health Connect permission is granted and dispatches the
 * card update to the main thread.
 */
internal suspend fun HomeFragment.checkHealthConnectPermission() {
    try {
        // This runs on the caller's dispatcher, which is IO when started from
        // launchHealthConnectCheck.
        val isPermissionGranted = isHealthConnectPermissionGranted(requireActivity())
        // The card update touches views, so it is moved to Main.
        CoroutineScope(Dispatchers.Main).launch {
            updateHealthConnectCard(isPermissionGranted)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("HomeFragment", "Health Connect permission check failed", e)
    }
}
