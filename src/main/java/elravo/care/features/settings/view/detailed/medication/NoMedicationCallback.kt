/*
 * Handles RxJava results and pull-to-refresh for RemodulinNoMedicationFragment. Position 1 passes
 * a medications Response to the fragment, and any other position treats the item as a Throwable
 * and stops the spinner. A refresh gesture calls refreshMedications.
 */
package elravo.care.features.settings.view.detailed.medication

import elravo.care.features.settings.view.data.medication.UserMedicationsDataResponse
import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.R
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

class NoMedicationCallback(
    val fragment: RemodulinNoMedicationFragment,
    val position: Int
) : SwipeRefreshLayout.OnRefreshListener, Consumer<Any> {
    override fun accept(item: Any?) {
        when (position) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.handleMedicationsResponse(item as Response<UserMedicationsDataResponse>)
            }

            else -> {
                item as Throwable

                // requireView throws IllegalStateException if the error arrives after the
                // fragment's view is gone.
                if (fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srlMedication)
                        .isRefreshing()
                ) {
                    fragment.requireView()
                        .findViewById<SwipeRefreshLayout>(R.id.srlMedication).stopRefreshing()
                }
            }
        }
    }

    override fun onRefresh() {
        fragment.refreshMedications()
    }
}
