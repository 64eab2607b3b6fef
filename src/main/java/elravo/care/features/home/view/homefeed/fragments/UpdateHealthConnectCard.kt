/*
 * Fills in the Health Connect prompt card when permission is missing. It reads the last sync time
 * from preferences, turns the elapsed time into its largest whole unit and writes that into the
 * card title. Then it shows the card and wires its button to the activity's Health Connect flow.
 * When permission is granted, nothing changes.
 */
package elravo.care.features.home.view.homefeed.fragments

import android.view.View
import android.widget.TextView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import elravo.care.R
import elravo.care.features.home.view.main.MainActivity
import elravo.care.utils.setVisible

/**
 * Shows/updates the "Connect to Health Connect" card when permission is not
 * granted, formatting the time since the last fit sync.
 */
internal fun HomeFragment.updateHealthConnectCard(isPermissionGranted: Boolean) {
    try {
        if (!isPermissionGranted) {
            // When the activity reports Health Connect as unavailable, the card is left untouched.
            if (!(requireActivity() as MainActivity).isHealthConnectAvailable()) {
                return
            }
            var lastFitSyncedTime = pref.getLastFitSyncedTime()
            // An empty stored time is seeded with the current time, so the first display reads as
            // just synced instead of failing to parse.
            if (lastFitSyncedTime == "") {
                pref.setLastFitSyncedTime(System.currentTimeMillis().toString())
                lastFitSyncedTime = pref.getLastFitSyncedTime()
            }
            val currentTimeMillis = System.currentTimeMillis()
            val diffInMillis = currentTimeMillis - lastFitSyncedTime!!.toLong()
            val diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis)
            val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
            val diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
            val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMillis)
            val lastSync = getString(R.string.lastFitSync)
            // Branches pick the largest unit with a nonzero whole count: for example, 90 minutes
            // gives "1 h" and 25 hours gives "1 d".
            when {
                diffInDays > 0 -> {
                    requireView().findViewById<TextView>(R.id.tvTitleGooglefit).text = lastSync + "  " + diffInDays + " d"
                }
                diffInHours > 0 -> {
                    requireView().findViewById<TextView>(R.id.tvTitleGooglefit).text = lastSync + "  " + diffInHours + " h"
                }
                diffInMinutes > 0 -> {
                    requireView().findViewById<TextView>(R.id.tvTitleGooglefit).text = lastSync + "  " + diffInMinutes + " min"
                }
                else -> {
                    // Under one second is shown as 1 s, so the label never reads 0.
                    requireView().findViewById<TextView>(R.id.tvTitleGooglefit).text = lastSync + "  " + (if (diffInSeconds == 0L) 1 else diffInSeconds) + " s"
                }
            }
            requireView().findViewById<View>(R.id.layoutCareyCard).setVisible()
            requireView().findViewById<TextView>(R.id.btnConnect).setOnClickListener {
                CoroutineScope(Dispatchers.Main).launch {
                    ensureHealthConnectAction()
                }
            }
        }
    } catch (e: Exception) {
    }
}
