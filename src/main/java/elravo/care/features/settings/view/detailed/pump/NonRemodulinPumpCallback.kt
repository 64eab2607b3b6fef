/*
 * Lets PumpActivityNonRemodulin use one class as its pull-to-refresh listener and as several
 * RxJava consumers, with mode choosing what accept does. A pull reloads the saved pumps. Mode 1
 * hands a response to handlePumpsResponse. Mode 2 ignores the value and reloads all pumps. Mode 3
 * ends the spinner and stores a successful response. Mode 4 only ends the spinner. Any other mode
 * treats the value as a search string.
 */
package elravo.care.features.settings.view.detailed.pump

import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.data.pump.UserPumpsDataResponse
import elravo.care.utils.postDelayedTask
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

class NonRemodulinPumpCallback(
    private val activity: PumpActivityNonRemodulin,
    // selects which subscription callback this instance handles
    private val mode: Int
) : SwipeRefreshLayout.OnRefreshListener, Consumer<Any> {

    override fun onRefresh() {
        activity.apply {
            reloadSavedPumpsOnRefresh()
        }
    }

    override fun accept(t: Any?) {
        when (mode) {
            1 -> activity.apply {
                handlePumpsResponse(t as Response<*>)
            }
            2 -> activity.apply {
                reloadAllPumpsOnDataChange()
            }
            3 -> activity.apply {
                // t must be a Retrofit Response; the spinner is stopped before the success check,
                // so failed responses end it too.
                val respCodeResponse = t as Response<*>
                if (findViewById<SwipeRefreshLayout>(R.id.srlPump).isRefreshing()) {
                    findViewById<SwipeRefreshLayout>(R.id.srlPump).stopRefreshing()
                }
                if (respCodeResponse.isSuccessful) {
                    // A successful response must carry a UserPumpsDataResponse body, and only then
                    // are the view model update and the 500-delayed
                    // NonRemodulinGetUserPumpsCallback performed.
                    val response = respCodeResponse.body() as UserPumpsDataResponse
                    viewModel.updatePumps(response, activity)
                    postDelayedTask(500, NonRemodulinGetUserPumpsCallback(activity))
                }
            }
            4 -> activity.apply {
                if (findViewById<SwipeRefreshLayout>(R.id.srlPump).isRefreshing()) {
                    findViewById<SwipeRefreshLayout>(R.id.srlPump).stopRefreshing()
                }
            }
            else -> activity.apply {
                // Modes 0 or 5, for example, land here; t must then be a String, or the cast
                // throws.
                applySearchQuery(t as String)
            }
        }
    }
}
