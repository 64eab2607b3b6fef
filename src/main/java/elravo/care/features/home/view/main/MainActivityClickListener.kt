/*
 * Runs one MainActivity action per click, chosen by the integer variant fixed at construction, so
 * one class can serve many buttons. The actions are opening this app's exact-alarm or app-details
 * settings screens, launching the notification permission request, dismissing the notification
 * permission dialog, or calling MainActivity helpers that refresh overlays, the nav bar or home
 * data. The listener keeps only the activity and the variant. Any variant not listed falls back to
 * the app-details settings screen, the same as variant 8.
 */
package elravo.care.features.home.view.main

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import elravo.care.R
import elravo.care.utils.animateOutAndHide
import elravo.care.utils.postDelayedTask

class MainActivityClickListener(
    private val activity: MainActivity,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (variant) {
            0 -> {
                val settingsIntent = Intent().apply {
                    action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                    // The package URI scopes the exact-alarm settings screen to this app instead
                    // of a general list.
                    data = android.net.Uri.fromParts("package", activity.packageName, null)
                }
                activity.startActivity(settingsIntent)
            }
            1 -> {
                // Ask for the notification permission
                MainActivity.getRequestPermissionLauncher(activity).launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
            2 -> activity.getNotifPermissionDialog()?.dismiss()
            3 -> MainActivity.refreshOverlaysOnAction(activity)
            4 -> {
                val cl = activity.findViewById<ConstraintLayout>(R.id.clMedicationSurvey)
                animateOutAndHide(cl)
                // Waits 1000 ms before running the survey task, so it comes after the hide
                // animation started on the line above.
                postDelayedTask(activity, 1000) { MainActivity.medicationSurveyTask(activity) }
            }
            5 -> MainActivity.refreshNavBarAfterResume(activity)
            6 -> MainActivity.refreshOverlays(activity)
            7 -> MainActivity.resetOverlaysFromCallback(activity)
            8 -> {
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The package URI opens this app's own details page, where the user can change its
                // permissions.
                intent.data = android.net.Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
            9 -> MainActivity.observeHomeData(activity)
            10 -> MainActivity.openMedicationSurveyFromCallback(activity)
            else -> {
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = android.net.Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
        }
    }
}
