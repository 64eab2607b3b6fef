/*
 * Shows a Health Connect dialog whose body text depends on granted and wires its confirm and
 * cancel controls to listeners. It then at once asks for activity recognition permission with four
 * result callbacks, without waiting for a tap. All of this runs inside one try block.
 */
package elravo.care.features.home.view.main

import android.widget.Button
import android.widget.TextView
import elravo.care.R
import elravo.care.utils.PermissionType
import elravo.care.utils.createProgressDialog
import elravo.care.utils.requestPermissionDefaultMessage

/**
 * Shows the Health Connect sync popup and then requests the activity recognition permission.
 * Any failure along the way is ignored.
 */
internal class HealthConnectPopupAction(
    private val activity: MainActivity,
    private val granted: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        try {
            val title: String = activity.getString(R.string.sync_googlefit)
            val text: String =
                if (granted) {
                    activity.getString(R.string.health_connect_permission_background_sync_text)
                } else {
                    activity.getString(R.string.health_connect_permission_text)
                }
            val progressDialog = activity.createProgressDialog(
                title, text, 0, "", R.drawable.ic_rounded_warning,
                R.layout.health_service_permission_alert_dialog,
            )
            // The !! throws if the layout lacks btn_yes; the empty catch then swallows it, so
            // neither the dialog nor the permission request happens.
            progressDialog.findViewById<Button>(R.id.btn_yes)!!
                .setOnClickListener(PermissionDialogClickListener(progressDialog, activity, 1))
            progressDialog.findViewById<TextView>(R.id.txt_cancel)!!
                .setOnClickListener(DismissDialogClickListener(progressDialog, 1))
            // Showing the dialog does not block, so the permission request below follows straight
            // away.
            progressDialog.show()

            activity.requestPermissionDefaultMessage(
                PermissionType.ACTIVITY_RECOGNITION,
                MainActivityRecognitionPermissionGranted(activity),
                MainActivityRecognitionPermissionDenied,
                MainActivityRecognitionPermissionPermanentlyDenied,
                MainActivityRecognitionPermissionSkipped,
            )
        } catch (e: Exception) {
        }
    }
}
