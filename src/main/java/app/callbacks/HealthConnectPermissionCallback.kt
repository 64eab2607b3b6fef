/*
 * Receives the result of a permission request and a fitness data read for a Health Connect screen.
 * When every required permission is granted, it sends a local broadcast. A successful read
 * response goes to the activity's static step-saving helper.
 */
package app.callbacks

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.fitness.result.LocalDataReadResponse
import com.google.android.gms.tasks.OnSuccessListener
import elravo.care.base.BaseHealthConnectActivity
import elravo.care.utils.PermissionType
import elravo.care.utils.getPermissions

/**
 * Broadcasts when all Health Connect permissions are granted and hands read step data
 * back to [activity].
 */
class HealthConnectPermissionCallback(
    @JvmField val activity: BaseHealthConnectActivity<*>
) : ActivityResultCallback<Any?>, OnSuccessListener<Any?> {

    override fun onActivityResult(result: Any?) {
        val permissions = result as Set<String>
        // A partial grant sends nothing, and any permissions granted beyond those required do not
        // matter.
        if (permissions.containsAll(getPermissions())) {
            val intent = Intent("PERMISSION_GRANTED")
            intent.putExtra(
                "permission",
                PermissionType.HEALTH_CONNECT
            )
            // The broadcast reaches only receivers in this process that are registered for the
            // PERMISSION_GRANTED action.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        }
    }

    override fun onSuccess(result: Any?) {
        BaseHealthConnectActivity.saveStepBuckets(
            activity, result as LocalDataReadResponse
        )
    }
}
