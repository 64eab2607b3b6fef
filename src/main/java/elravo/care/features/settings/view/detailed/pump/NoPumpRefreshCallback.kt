/*
 * Serves the no-pump fragment as its pull-to-refresh listener and as an RxJava consumer. onRefresh
 * asks the fragment to reload pump data, and accept receives emitted values. Mode 1 handles a
 * Retrofit response: a successful one is stored in the fragment's view model, and then
 * RemodulinNoPumpGetPumpsCallback is posted with a 500 delay. Every other mode only ends the
 * refresh animation.
 */
package elravo.care.features.settings.view.detailed.pump

import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.data.pump.UserPumpsDataResponse
import elravo.care.utils.postDelayedTask
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

class NoPumpRefreshCallback(
    private val fragment: RemodulinNoPumpFragment,
    // selects which subscription callback this instance handles
    private val mode: Int
) : SwipeRefreshLayout.OnRefreshListener, Consumer<Any> {

    override fun onRefresh() {
        fragment.apply {
            refreshPumpsData()
        }
    }

    override fun accept(t: Any?) {
        when (mode) {
            1 -> {
                fragment.apply {
                    // t must be a Retrofit Response; any other type makes this cast throw
                    // ClassCastException.
                    val respCodeResponse = t as Response<*>
                    // The spinner is stopped before the success check, so it also ends when the
                    // response failed.
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.srlPump).isRefreshing()) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.srlPump).stopRefreshing()
                    }
                    if (respCodeResponse.isSuccessful) {
                        // A successful response must carry a UserPumpsDataResponse body for this
                        // cast to hold.
                        val response = respCodeResponse.body() as UserPumpsDataResponse
                        fragment.viewModel.updatePumps(response, requireContext())
                        // The follow-up task is scheduled only after the view model has been
                        // updated with the new response.
                        postDelayedTask(500, RemodulinNoPumpGetPumpsCallback(fragment))
                    }
                }
            }
            else -> {
                // Any mode other than 1 ignores t and only ends the spinner.
                fragment.apply {
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.srlPump).isRefreshing()) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.srlPump).stopRefreshing()
                    }
                }
            }
        }
    }
}
