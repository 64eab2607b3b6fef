/*
 * Receives the result of a Firebase pending dynamic-link lookup for SplashActivity. On success,
 * the link data, which may be null, goes to the activity's handleDynamicLink. On completion and on
 * failure, the activity starts observing the home view model's route LiveData and calls
 * navigateAfterFlowCalculation with each route it emits.
 */
package elravo.care.features.onboarding.view.detailedView.splash

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.utils.observeLiveData

class DynamicLinkListener(val activity: SplashActivity) : OnSuccessListener<PendingDynamicLinkData>, OnCompleteListener<PendingDynamicLinkData>, OnFailureListener {
    override fun onSuccess(linkData: PendingDynamicLinkData?) {
        // Get deep link from result (may be null if no link is found)
        activity.handleDynamicLink(linkData)
    }

    override fun onComplete(task: Task<PendingDynamicLinkData>) {
        val model: HomeViewModel = activity.homeViewModel
        activity.observeLiveData(model.routeLiveData) { activity.navigateAfterFlowCalculation(model, it) }
    }

    override fun onFailure(e: java.lang.Exception) {
        // On failure the error is only logged, and then navigation continues the same way as on
        // completion.
        Log.e("Splash", "getDynamicLink:onFailure", e)
        val model: HomeViewModel = activity.homeViewModel
        activity.observeLiveData(model.routeLiveData) { activity.navigateAfterFlowCalculation(model, it) }
    }
}
