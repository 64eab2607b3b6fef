/*
 * Builds and shows a notification permission dialog, but only on API 33 (TIRAMISU) and later; on
 * older versions it does nothing. The dialog is kept in activity.notifPermissionDialog so other
 * code can reach it, and its positive and negative buttons are made visible and wired to
 * MainActivityClickListener variants 1 and 2.
 */
package elravo.care.features.home.view.main

import android.os.Build
import android.widget.Button
import android.widget.TextView
import elravo.care.R
import elravo.care.utils.createDefaultDialog
import elravo.care.utils.setVisible

internal class MainActivityNotificationPermission(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.notifPermissionDialog = activity.createDefaultDialog(
                title = activity.getString(R.string.enable_notifications),
                description = activity.getString(R.string.enable_notifications_message),
                progress = 1,
                lottieLink = "notification_app_permission.json",
                -1
            )

            // Each step uses safe calls on the stored field, so a null dialog or a missing button
            // id just skips that step.
            activity.notifPermissionDialog?.findViewById<Button>(R.id.btnPositive)?.setVisible()
            activity.notifPermissionDialog?.findViewById<TextView>(R.id.btnNegative)?.setVisible()
            activity.notifPermissionDialog?.findViewById<Button>(R.id.btnPositive)?.setOnClickListener(
                MainActivityClickListener(activity, 1)
            )

            activity.notifPermissionDialog?.findViewById<TextView>(R.id.btnNegative)?.setOnClickListener(
                MainActivityClickListener(activity, 2)
            )

            activity.notifPermissionDialog?.show()
        }
    }
}
