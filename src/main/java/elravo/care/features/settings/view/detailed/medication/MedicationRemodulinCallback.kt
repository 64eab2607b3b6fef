/*
 * Follows the same contract as the non-Remodulin callback but has only two paths. Position 0
 * stores a successful save response, raises the refresh event and requests dashboard settings
 * modules. Any other position treats the item as a Throwable and stops the refresh spinner.
 * Pull-to-refresh calls retryMedicationsLoadOnError instead of a plain reload.
 */
package elravo.care.features.settings.view.detailed.medication

import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.data.medication.SaveUserMedicationDataResponse
import elravo.care.utils.Event
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

class MedicationRemodulinCallback(
    val activity: MedicationActivityRemodulin,
    val position: Int
) : Consumer<Any>, SwipeRefreshLayout.OnRefreshListener {
    override fun accept(item: Any?) {
        when (position) {
            0 -> {
                // The cast throws ClassCastException if position 0 is wired to a stream that does
                // not emit Retrofit Responses.
                item as Response<*>
                if (item.isSuccessful) {
                    activity.viewModel.isMedicationRefreshLiveData.value = Event(true)
                    activity.viewModel.saveUserMedicationResponseModel =
                        item.body() as SaveUserMedicationDataResponse
                    activity.viewModel.retrieveDashboardSettingsModulesAPI(activity)
                }
            }

            else -> {
                item as Throwable
                if (activity.findViewById<SwipeRefreshLayout>(R.id.srlMedication).isRefreshing()) {
                    activity.findViewById<SwipeRefreshLayout>(R.id.srlMedication).stopRefreshing()
                }
            }
        }
    }

    override fun onRefresh() {
        activity.retryMedicationsLoadOnError()
    }
}
