/*
 * One adapter implements five callback interfaces and forwards each call to a static MainActivity
 * handler. Each call casts the untyped argument to the type that handler expects, so a value of
 * any other runtime type throws ClassCastException.
 */
package elravo.care.features.home.view.main

import android.location.Location
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Forwards activity results, Rx responses and Play services task callbacks to [MainActivity].
 */
class MainActivityCallback(private val activity: MainActivity) :
    ActivityResultCallback<Any>,
    Consumer<Any>,
    OnSuccessListener<Any>,
    OnFailureListener,
    OnCompleteListener<Any> {

    override fun onActivityResult(result: Any) {
        // The cast needs the launcher's result to be a Boolean.
        MainActivity.onNotifPermissionResult(activity, result as Boolean)
    }

    override fun accept(response: Any) {
        val surveyResponse = response as Response<*>
        // The survey check runs on the IO dispatcher in a new scope tied to no lifecycle, so it is
        // not cancelled with the activity.
        CoroutineScope(Dispatchers.IO).launch {
            MainActivity.medicationSurveyCheck(surveyResponse, activity)
        }
    }

    override fun onSuccess(location: Any) {
        // A successful task's result must be a Location, or the cast throws.
        MainActivity.onLocationUpdated(activity, location as Location)
    }

    override fun onFailure(e: Exception) {
        MainActivity.onLocationFailed(activity, e)
    }

    override fun onComplete(task: Task<Any>) {
        MainActivity.onFcmTokenResult(activity, task)
    }

}
