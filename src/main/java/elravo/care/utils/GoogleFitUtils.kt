/*
 * Activity extensions for Google Fit access. One FitnessOptions set (activity segments, aggregate
 * step count, activity summary) is used to request and check permissions for the last signed-in
 * account, and the Fit app's presence is checked through the package manager.
 */
package elravo.care.utils

import android.app.Activity
import android.content.pm.PackageManager

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType

private const val PACKAGE_NAME = "com.google.android.apps.fitness"
private const val FIT_PERMISSIONS_REQUEST_CODE = 1
fun Activity.requestFitPermissions(){
    try {
        // Any exception while requesting is swallowed, so a failed request leaves no trace.
        requestFitPermissionsWith(buildFitnessOptions())
    }catch (e:Exception){}
}

fun Activity.requestFitPermissionsWith(fitnessOptions: FitnessOptions){
    // The outcome returns to the activity's result callback under FIT_PERMISSIONS_REQUEST_CODE.
    GoogleSignIn.requestPermissions(this, FIT_PERMISSIONS_REQUEST_CODE,
            GoogleSignIn.getAccountForExtension(this, fitnessOptions), fitnessOptions)
}

fun Activity.hasFitPermissions():Boolean{
    return GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), buildFitnessOptions())
}

fun Activity.hasFitPermissionsFor(fitnessOptions: FitnessOptions):Boolean{
    return GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions)
}

fun buildFitnessOptions(): FitnessOptions {
    return FitnessOptions.builder()
            .addDataType(DataType.TYPE_ACTIVITY_SEGMENT)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA)
            .addDataType(DataType.AGGREGATE_ACTIVITY_SUMMARY)
            .build()
}

fun Activity.isGoogleFitInstalled(): Boolean {
    val pm = packageManager
    return try {
        // getPackageInfo throws NameNotFoundException when the package is not installed, which
        // maps to false.
        pm.getPackageInfo(PACKAGE_NAME, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

}
