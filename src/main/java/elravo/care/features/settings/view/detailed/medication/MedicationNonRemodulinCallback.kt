/*
 * Consumes RxJava emissions for the non-Remodulin medication screen, with position choosing how
 * the emitted item is read. It also forwards pull-to-refresh to the activity's onRefresh. Position
 * 0 handles a save response, 2 a filter string and 3 the medications list. Any other value, 1
 * included, is taken as a Throwable and only stops the refresh spinner.
 */
package elravo.care.features.settings.view.detailed.medication

import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.data.medication.MedicationsDataResponse
import elravo.care.features.settings.view.data.medication.SaveUserMedicationDataResponse
import elravo.care.utils.Event
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

class MedicationNonRemodulinCallback(val activity: MedicationActivityNonRemodulin, val position: Int) :
    Consumer<Any>, SwipeRefreshLayout.OnRefreshListener {
    override fun accept(item: Any?) {
        when (position) {
            0 -> {
                item as Response<*>
                // An unsuccessful response is ignored here, leaving the view model unchanged.
                if (item.isSuccessful) {
                    activity.viewModel.isMedicationRefreshLiveData.value = Event(true)
                    activity.viewModel.saveUserMedicationResponseModel =
                        item.body() as SaveUserMedicationDataResponse
                    activity.viewModel.retrieveDashboardSettingsModulesAPI(activity)
                }
            }

            2->{
                activity.filterMedications(item as String)
            }

            3->{
                item as Response<*>
                if(item.isSuccessful){
                    activity.viewModel.medicationsDataResponse = item.body() as MedicationsDataResponse
                }
            }
            else -> {
                item as Throwable
                // The swipe layout is looked up twice; stopRefreshing runs only while a refresh is
                // showing.
                if (activity.findViewById<SwipeRefreshLayout>(R.id.srlMedication).isRefreshing()) {
                    activity.findViewById<SwipeRefreshLayout>(R.id.srlMedication).stopRefreshing()
                }
            }
        }
    }

    override fun onRefresh() {
        activity.onRefresh()
    }
}
