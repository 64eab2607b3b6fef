/*
 * Serves PumpActivityRemodulin as its pull-to-refresh listener and as an RxJava consumer of pump
 * responses, with mode picking the branch in accept. Modes 1 and 2 both store a successful
 * UserPumpsDataResponse in the view model and post a follow-up task with a 500 delay. Mode 1
 * leaves the spinner alone and follows with RemodulinGetUserPumpsCallback. Mode 2 first ends the
 * spinner and follows with RemodulinGetPumpsCallback. Other modes only end the spinner.
 */
package elravo.care.features.settings.view.detailed.pump

import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.data.pump.UserPumpsDataResponse
import elravo.care.utils.postDelayedTask
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

class RemodulinPumpCallback(
    private val activity: PumpActivityRemodulin,
    // selects which subscription callback this instance handles
    private val mode: Int
) : SwipeRefreshLayout.OnRefreshListener, Consumer<Any> {

    override fun onRefresh() {
        activity.apply {
            refreshUserPumps()
        }
    }

    override fun accept(t: Any?) {
        when (mode) {
            1 -> activity.apply {
                val respCodeResponse = t as Response<*>
                // Unlike mode 2, this branch never touches the refresh spinner, so a running
                // refresh animation keeps running.
                if (respCodeResponse.isSuccessful) {
                    val response = respCodeResponse.body() as UserPumpsDataResponse
                    viewModel.updatePumps(response, activity)
                    postDelayedTask(500, RemodulinGetUserPumpsCallback(activity))
                }
            }
            2 -> {
                activity.apply {
                    val respCodeResponse = t as Response<*>
                    // The spinner is stopped before the success check, so a failed response also
                    // ends it.
                    if (findViewById<SwipeRefreshLayout>(R.id.srlPump).isRefreshing()) {
                        findViewById<SwipeRefreshLayout>(R.id.srlPump).stopRefreshing()
                    }
                    if (respCodeResponse.isSuccessful) {
                        val response = respCodeResponse.body() as UserPumpsDataResponse
                        viewModel.updatePumps(response, activity)
                        postDelayedTask(500, RemodulinGetPumpsCallback(activity))
                    }
                }
            }
            else -> activity.apply {
                if (findViewById<SwipeRefreshLayout>(R.id.srlPump).isRefreshing()) {
                    findViewById<SwipeRefreshLayout>(R.id.srlPump).stopRefreshing()
                }
            }
        }
    }
}
