/*
 * Checks and requests Android runtime permissions, grouped by PermissionType, as extensions on
 * Activity. requestPermission first asks isPermissionGranted and calls onGranted at once if the
 * permission is already held. Otherwise it picks the title, message, rationale text, animation or
 * icon and the RxPermissions observable for the type. It then builds a dialog whose action button
 * gets a PermissionRequestClickListener carrying all of these plus the callbacks, while the skip
 * link ends with onSkipClicked. requestPermissionDefaultMessage forwards to requestPermission with
 * no custom message.
 */
package elravo.care.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import elravo.care.R

/**
 * Reports whether the permissions behind a type are held; types not listed below yield false.
 */
fun Activity.isPermissionGranted(permissionType: PermissionType): Boolean {
    return when (permissionType) {
        // STORAGE counts as granted with no system check.
        PermissionType.STORAGE -> true
        PermissionType.CAMERA -> ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        // Both coarse and fine must be granted, so a user who grants only coarse location gets
        // false here.
        PermissionType.LOCATION -> ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        PermissionType.MIC -> ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        PermissionType.ACTIVITY_RECOGNITION -> {
            // This is true only on API Q or later when ACTIVITY_RECOGNITION is not granted, and
            // the next line negates it; on API 28 the SDK check fails, so permission is false and
            // the type reads as granted.
            val permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) != PackageManager.PERMISSION_GRANTED
            !permission
        }
        else -> false
    }

}


/**
 * Shows a permission dialog unless the type is already granted; the denied and permanently-denied
 * callbacks reach the caller only through PermissionRequestClickListener.
 */
fun Activity.requestPermission(
        permissionType: PermissionType,
        onGranted: (permissionType: PermissionType) -> Unit,
        onDenied: (permissionType: PermissionType) -> Unit,
        onPermanentlyDenied: (permissionType: PermissionType) -> Unit,
        onSkipClicked: (permissionType: PermissionType) -> Unit,
        customMessage: String? = null
) {
    // Check if permission is already granted before creating the dialog
    if (isPermissionGranted(permissionType)) {
        onGranted(permissionType)
        return
    }

    // The RxPermissions instance is bound to this activity and only builds the request observables
    // below.
    val rxPermissions = RxPermissions(this)
    // These file access defaults stay in place for STORAGE and any type without a branch, and
    // checkPermissionObservable then reaches the listener as null.
    var title = getString(R.string.file_access_title)
    var message = getString(R.string.file_access_message)
    var checkPermissionObservable: Observable<Boolean>? = null
    var permission: String = ""

    var rationalePermission: String = ""
    var lottieAnimation = "file_app_permission.json"
    // Stays -1 unless a type sets its own drawable, as ACTIVITY_RECOGNITION does.
    var iconResId = -1
    when (permissionType) {
        PermissionType.CAMERA -> {
            title = getString(R.string.camera_title)
            message = getString(R.string.camera_message)
            checkPermissionObservable = rxPermissions.request(Manifest.permission.CAMERA)
            permission = Manifest.permission.CAMERA
            rationalePermission = getString(R.string.permission_details_message_camera)
            lottieAnimation = "camera_lottie.json"
        }
        PermissionType.LOCATION -> {
            title = getString(R.string.location_title)
            message = getString(R.string.location_message)
            // Fine and coarse are requested together, but only fine location is handed on as the
            // single permission name.
            checkPermissionObservable = rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            permission = Manifest.permission.ACCESS_FINE_LOCATION
            rationalePermission = getString(R.string.location_message)
            lottieAnimation = "location_app_permission.json"
        }
        PermissionType.MIC -> {
            title = getString(R.string.microphone_title)
            message = getString(R.string.microphone_permission_desc)
            checkPermissionObservable = rxPermissions.request(Manifest.permission.RECORD_AUDIO)
            permission = Manifest.permission.RECORD_AUDIO
            rationalePermission = getString(R.string.microphone_permission_desc)
            lottieAnimation = "microphone_app_permission.json"
        }
        PermissionType.ACTIVITY_RECOGNITION -> {
            title = getString(R.string.profile_sub_activity_recognition)
            message = getString(R.string.elravo_activity_tracking_message)
            checkPermissionObservable = rxPermissions.request(Manifest.permission.ACTIVITY_RECOGNITION)
            permission = Manifest.permission.ACTIVITY_RECOGNITION
            rationalePermission = getString(R.string.elravo_activity_tracking_message)
            // No Lottie animation provided, use icon instead
            iconResId = R.drawable.ic_activity_recognition
            lottieAnimation = ""
        }
        else -> {}
    }

    // customMessage wins only when it has visible text; a value of "   " falls back to the type's
    // message.
    val dialog = createDefaultDialog(title, if (!customMessage.isNullOrBlank()) customMessage else message, 0, lottieAnimation, iconResId)
    dialog.findViewById<Button>(R.id.btnPermissionDialogAction).run {
        // The default dialog's layout keeps each dialog's actions hidden; this one shows its own.
        setVisible()
        // Inside run, this is the button itself; this@requestPermission is the activity.
        setOnClickListener(PermissionRequestClickListener(checkPermissionObservable, this@requestPermission, permissionType, dialog, onGranted, this, permission, onPermanentlyDenied, rationalePermission, onDenied))
    }
    // The skip link is made visible explicitly, as the action button is.
    dialog.findViewById<TextView>(R.id.txtPermissionDialogSkip).setVisible()
    dialog.findViewById<TextView>(R.id.txtPermissionDialogSkip).setOnClickListener {
        // The dialog is dismissed before the skip callback runs, so the callback never sees it
        // open.
        dialog.dismiss()
        onSkipClicked(permissionType)
    }
    dialog.show()

}


/**
 * Same flow as requestPermission, always with each type's built-in message.
 */
fun Activity.requestPermissionDefaultMessage(
        permission: PermissionType,
        onPermissionGranted: (permissionType: PermissionType) -> Unit,
        onPermissionDenied: (permissionType: PermissionType) -> Unit,
        onPermissionPermanentlyDenied: (permissionType: PermissionType) -> Unit,
        onSkip: (permissionType: PermissionType) -> Unit
) {
    requestPermission(permission,
            onGranted = onPermissionGranted,
            onDenied = onPermissionDenied,
            onPermanentlyDenied = onPermissionPermanentlyDenied,
            onSkipClicked = onSkip,
            customMessage = null
    )
}
