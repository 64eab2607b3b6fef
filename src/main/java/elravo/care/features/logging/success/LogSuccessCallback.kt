/*
 * Routes each Rx value or Play services task result to one handler on the activity, chosen by the
 * branch number fixed at construction. The same instance can act as Consumer, success listener and
 * failure listener, and each cast assumes the branch was paired with the matching value type.
 */
package elravo.care.features.logging.success

import android.location.Location

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import io.reactivex.functions.Consumer

/**
 * Dispatches Rx, location and location-settings callbacks to [LogSuccessActivity];
 * [branch] selects the handler.
 */
class LogSuccessCallback(
  val activity: LogSuccessActivity,
  val branch: Int,
) : Consumer<Any>, OnSuccessListener<Any>, OnFailureListener {

  @Suppress("UNCHECKED_CAST")
  override fun accept(value: Any) {
    when (branch) {
      // Branch 0 ignores the value and only empties the activity's list.
      0 -> activity.loggedSuccessList.clear()
      1 -> activity.handleThrowable(value as Throwable)
      2 -> activity.handleDeleteError(value as Throwable)
      else -> activity.handleRequestError(value as Throwable)
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun onSuccess(value: Any) {
    when (branch) {
      4 -> activity.handleLocation(value as Location)
      else -> activity.handleLocationSettings(value as LocationSettingsResponse)
    }
  }

  override fun onFailure(exception: Exception) {
    when (branch) {
      5 -> activity.handleFailure(exception)
      else -> activity.handleLocationFailure(exception)
    }
  }
}
