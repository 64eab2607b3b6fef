package elravo.care.utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import app.progress2.MultiCallback
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are read when a click happens, not at construction, so values assigned after
 * construction are the ones used.
 */
class PermissionRequestClickListener(
    private val permissionRequest: Ref.ObjectRef<Observable<Any>>,
    private val activity: Activity,
    private val permissionType: PermissionType,
    private val permissionDialog: Dialog, private val onGranted: (PermissionType) -> Unit,
    private val givenPermissionButton: Button, private val permissionString: Ref.ObjectRef<String>,
    private val onPermanentlyDenied: (PermissionType) -> Unit,
    private val permissionStringMessageToShow: Ref.ObjectRef<String>,
    private val onDenied: (PermissionType) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If no request has been set yet, the click does nothing. Each click subscribes again,
        // with results going to PermissionResultConsumer and errors to MultiCallback.
        permissionRequest.element?.subscribe(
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
