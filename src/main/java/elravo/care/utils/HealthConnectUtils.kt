/*
 * Resolves a Health Connect client for the app and checks or revokes read access for seven record
 * types. getAvailabilityStatus maps the SDK status to HealthConnectAvailabilityStatus, and
 * getHealthConnectClient builds a client only when that status is AVAILABLE, choosing the
 * constructor by API level. Both give precedence to a non-null
 * StandInHealthConnectClient.installed(). The permission check and disconnect each call
 * getHealthConnectClient, so the client is resolved again on every call. The check compares grants
 * against the private PERMISSIONS set that getPermissions exposes.
 */
package elravo.care.utils

import androidx.health.connect.client.standin.StandInHealthConnectClient
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.impl.HealthConnectClientUpsideDownImpl
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.BloodGlucoseRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Permissions set
private val PERMISSIONS = setOf(
    HealthPermission.getReadPermission(StepsRecord::class),
    HealthPermission.getReadPermission(HeartRateRecord::class),
    HealthPermission.getReadPermission(BloodGlucoseRecord::class),
    HealthPermission.getReadPermission(BloodPressureRecord::class),
    HealthPermission.getReadPermission(OxygenSaturationRecord::class),
    HealthPermission.getReadPermission(WeightRecord::class),
    HealthPermission.getReadPermission(ExerciseSessionRecord::class)
)

/**
 * Create instance of Health Connect [HealthConnectClient] using [Context].
 * API changed on a newer version
 */
fun Context.getHealthConnectClient(): HealthConnectClient? {
    // A device stand-in, where one is installed, takes the provider's place (stubs/android).
    StandInHealthConnectClient.installed()?.let { return it }
    // Any status other than AVAILABLE yields null, so callers must treat null as "cannot use
    // Health Connect", not as an error.
    return if (getAvailabilityStatus() == HealthConnectAvailabilityStatus.AVAILABLE) {
        val providerPackageName = "com.google.android.apps.healthdata"
        // The status is read again here, and the statuses 1 and 2 throw instead of returning a
        // client.
        when (HealthConnectClient.getSdkStatus(this, providerPackageName)) {
            1 -> {
                throw UnsupportedOperationException("SDK version too low or running in a profile")
            }
            2 -> {
                throw IllegalStateException("Service not available")
            }
        }
        // From API 34 (UPSIDE_DOWN_CAKE) the client needs only the context. Below that, it is
        // built over the service of providerPackageName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Only the API 34 and later branch bypasses getOrCreate.
            HealthConnectClientUpsideDownImpl(this)
        } else {
            HealthConnectClient.getOrCreate(this, providerPackageName)
        }
    } else {
        null
    }
}

/**
 * Determine Health Connect availability
 * @see [getHealthConnectClient]
 * @return [HealthConnectAvailabilityStatus]
 */
fun Context.getAvailabilityStatus(): HealthConnectAvailabilityStatus {
    // When StandInHealthConnectClient.installed() is non-null, the SDK status is not consulted.
    if (StandInHealthConnectClient.installed() != null) return HealthConnectAvailabilityStatus.AVAILABLE
    val providerPackageName = "com.google.android.apps.healthdata"
    // 1 maps to NOT_AVAILABLE and 2 to UPDATE_REQUIRED; every other status counts as AVAILABLE.
    return when (HealthConnectClient.getSdkStatus(this, providerPackageName)) {
        1 -> {
            HealthConnectAvailabilityStatus.NOT_AVAILABLE
        }
        2 -> {
            HealthConnectAvailabilityStatus.UPDATE_REQUIRED
        }
        else -> {
            HealthConnectAvailabilityStatus.AVAILABLE
        }
    }
}

/**
 * Determine if all required permissions are granted
 */
suspend fun isHealthConnectPermissionGranted(activity: Activity): Boolean {
    // Any exception thrown by getHealthConnectClient propagates to the caller.
    val healthConnectClient = activity.getHealthConnectClient()
    // A null client gives false, and so does any grant set missing one of the seven read
    // permissions; extra grants do not matter.
    return healthConnectClient?.permissionController?.getGrantedPermissions()?.containsAll(PERMISSIONS) ?: false
}

/**
 * Disconnect Health Connect
 */
fun Activity.disconnectHealthConnect() {
    // The call returns at once and reports no result, while revocation runs later on
    // Dispatchers.IO.
    CoroutineScope(Dispatchers.IO).launch {
        getHealthConnectClient()?.permissionController?.revokeAllPermissions()
    }
}

/**
 * This returns the same set that isHealthConnectPermissionGranted requires.
 */
fun getPermissions() = PERMISSIONS
