/*
 * Starts a permission request when the attached view is clicked and routes a result to a
 * PermissionResultConsumer, which is handed the dialog, button, message and callback values passed
 * in here. Stream errors go to a MultiCallback built with the dialog, the denial callback and the
 * permission type. If permissionRequest is null, a click does nothing.
 */
package elravo.care.utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import app.progress2.MultiCallback
import io.reactivex.Observable

/**
 * Each click subscribes to the permission request again.
 */
class PermissionRequestClickListener(
    private val permissionRequest: Observable<Boolean>?,
    private val activity: Activity,
    private val permissionType: PermissionType,
    private val permissionDialog: Dialog, private val onGranted: (PermissionType) -> Unit,
    private val givenPermissionButton: Button, private val permissionString: String,
    private val onPermanentlyDenied: (PermissionType) -> Unit,
    private val permissionStringMessageToShow: String,
    private val onDenied: (PermissionType) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        permissionRequest?.subscribe(
            PermissionResultConsumer(activity, permissionType, permissionDialog, onGranted, givenPermissionButton, permissionString, onPermanentlyDenied, permissionStringMessageToShow, onDenied),
            MultiCallback(
                permissionDialog,
                onDenied,
                permissionType,
                10
            )
        )
    }

}
