/*
 * Handles the buttons of a permission dialog, and every variant first dismisses the dialog.
 * Variant 0 then opens this app's exact-alarm settings screen. Every other variant launches the
 * Health Connect popup task and logs an authorization event.
 */
package elravo.care.features.home.view.main

import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PermissionDialogClickListener(
    private val dialog: Dialog,
    private val activity: MainActivity,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                dialog.dismiss()
                val intent = Intent().apply {
                    action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                    data = android.net.Uri.fromParts("package", activity.packageName, null)
                }
                activity.startActivity(intent)
            }
            else -> {
                dialog.dismiss()
                // The coroutine runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed first.
                activity.lifecycleScope.launch {
                    activity.showHealthConnectPopupTask()
                }
                try {
                    // Report that Health Connect was authorized
                    activity.getViewModelInstance().logEvent("Health Connect authorized", null)
                } catch (e: Exception) {}
            }
        }
    }
}
