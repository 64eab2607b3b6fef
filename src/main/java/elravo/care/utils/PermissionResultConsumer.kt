/*
 * Handles the outcome of a runtime permission request. A granted result closes the permission
 * dialog, calls the grant callback and broadcasts the grant locally. A refusal closes the dialog
 * and then either calls the denial callback or, when no rationale may be shown, calls the
 * permanent-denial callback and opens an alert with app settings and cancel buttons. The emitted
 * value must be a non-null Boolean, since it is cast directly.
 */
package elravo.care.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.AsyncTask
import android.widget.Button
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat.media.MediaDialogClickListener
import io.reactivex.functions.Consumer
import elravo.care.R

class PermissionResultConsumer(
    val activity: Activity,
    val permissionType: PermissionType,
    val permissionDialog: Dialog,
    val onGranted: (PermissionType) -> Unit,
    val givenPermissionButton: Button,
    val permissionString: String,
    val onPermanentlyDenied: (PermissionType) -> Unit,
    private val permissionStringMessageToShow: String,
    private val onDenied: (PermissionType) -> Unit,
) : Consumer<Any> {
    override fun accept(granted: Any?) {
        if (granted as Boolean) {
            if (permissionType == PermissionType.STORAGE) {
                // For storage only, a StoragePermissionTask is started on the shared thread pool,
                // so it runs alongside the steps below rather than before them.
                StoragePermissionTask(null).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    null
                )
            }
            permissionDialog.dismiss()
            onGranted(permissionType)
            // Local receivers registered for the PERMISSION_GRANTED action get the permission type
            // under the permission extra; the button's context is used only to reach the
            // LocalBroadcastManager.
            val intent = Intent("PERMISSION_GRANTED")
            intent.putExtra("permission", permissionType)
            LocalBroadcastManager.getInstance(givenPermissionButton.context)
                .sendBroadcast(intent)
        } else {
            try {
                // shouldShowRequestPermissionRationale returns false after a denial when the user
                // chose not to be asked again, so that branch is treated as a permanent denial.
                if (!activity.shouldShowRequestPermissionRationale(
                        permissionString
                    )
                ) {
                    permissionDialog.dismiss()
                    onPermanentlyDenied(permissionType)

                    val title = activity.getString(R.string.alert)
                    val alertDialog: AlertDialog =
                        activity.createAlertDialog(
                            title,
                            permissionStringMessageToShow
                        )

                    alertDialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        activity.getString(R.string.app_settings),
                        MediaDialogClickListener(activity, 2)
                    )
                    alertDialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE,
                        activity.getString(R.string.cancel),
                        DismissDialogListener.instance
                    )
                    alertDialog.show()
                } else {
                    permissionDialog.dismiss()
                    onDenied(permissionType)
                }
            } catch (ignored: Exception) {
                logException(ignored)
            }

        }

    }
}
