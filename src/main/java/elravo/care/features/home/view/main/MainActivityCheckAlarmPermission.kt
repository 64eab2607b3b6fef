/*
 * Prompts the user about alarms, choosing between a dialog and a snackbar by a stored preference
 * flag. On the first call the flag is still unset, so it is saved and a dialog with both buttons
 * is shown; every later call finds the flag set and shows only a long snackbar whose settings
 * action goes to MainActivityClickListener variant 0.
 */
package elravo.care.features.home.view.main

import android.widget.Button
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import elravo.care.R
import elravo.care.utils.createDefaultDialog
import elravo.care.utils.setVisible

internal class MainActivityCheckAlarmPermission(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        if (activity.pref.getIsAlarmsPermissionAskedOnce()) {
            val snackbar = Snackbar.make(
                activity.findViewById(android.R.id.content),
                activity.getString(R.string.enable_alarms),
                Snackbar.LENGTH_LONG
            ).setAction(
                activity.getString(R.string.action_settings),
                MainActivityClickListener(activity, 0)
            )
            snackbar.show()
        } else {
            // The flag is saved before the dialog appears, so it counts as asked even if the user
            // dismisses without choosing.
            activity.pref.setAlarmsPermissionAskedOnce()

            val alarmDialog = activity.createDefaultDialog(
                title = activity.getString(R.string.enable_alarms),
                description = activity.getString(R.string.enable_alarms_message),
                progress = 1,
                lottieLink = "reminder.json",
                -1
            )

            // Buttons are looked up with safe calls, so a dialog layout lacking either id just
            // skips that button.
            val btnPositive = alarmDialog.findViewById<Button>(R.id.btnPositive)
            btnPositive?.setVisible()
            btnPositive?.setOnClickListener(PermissionDialogClickListener(alarmDialog, activity, 0))

            val btnNegative = alarmDialog.findViewById<TextView>(R.id.btnNegative)
            btnNegative?.setVisible()
            btnNegative?.setOnClickListener(DismissDialogClickListener(alarmDialog, 0))
            alarmDialog.show()
        }
    }
}
