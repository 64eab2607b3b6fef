/*
 * Routes a result delivered through an RxJava Consumer according to caseId, casting it to a
 * Retrofit Response. Case 0 always passes it to the activity's static handleResponse; any other
 * case processes graphs only for a successful response.
 */
package elravo.care.features.settings.view.mchi

import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class MemberSummaryResponseConsumer(
    val activity: MCHIMemberSummaryActivity, val caseId: Int
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (caseId) {
            0 ->{
                val response = t as Response<*>
                MCHIMemberSummaryActivity.handleResponse(activity, response)
            }
            else -> {
                val response = t as Response<*>
                if (response.isSuccessful) {
                    // Graph processing runs in a new coroutine on the Dispatchers.b() dispatcher,
                    // so accept returns without waiting for it.
                    CoroutineScope(Dispatchers.b()).launch {
                        activity.processGraphsResponse(response)
                    }
                }
            }
        }
    }
}
