/*
 * Acts both as the pull-to-refresh listener and as an RxJava consumer for the hospitalisations
 * list. A refresh gesture calls the activity's fetchMedicalHistory. In accept, index 1 reads a
 * Retrofit response, while every other index only ends the refresh. Both branches first stop the
 * srlHospitalisation spinner if it is still spinning.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.data.medical_history.MedicalHistoryDataResponse
import elravo.care.utils.postDelayedTask
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

class HospitalisationsListRefreshListener(
    val activity: HospitalisationsListActivity,
    val index: Int
) : SwipeRefreshLayout.OnRefreshListener, Consumer<Any> {
    override fun accept(value: Any) {
        when (this.index) {
            1 -> {
                val response = value as Response<*>
                if (this.activity.findViewById<SwipeRefreshLayout>(R.id.srlHospitalisation)
                        .isRefreshing()
                ) {
                    this.activity.findViewById<SwipeRefreshLayout>(R.id.srlHospitalisation)
                        .stopRefreshing()
                }
                if (response.isSuccessful) {
                    val medicalHistoryResponse =
                        response.body()!! as MedicalHistoryDataResponse
                    // On success, reminders are saved, and FetchMedicalHistoryAction is then
                    // posted to run 500 ms later; an unsuccessful response returns with no
                    // message.
                    this.activity.viewModel.saveMedicalHistoryReminders(medicalHistoryResponse, this.activity)
                    this.activity.postDelayedTask(500L,
                        FetchMedicalHistoryAction(this.activity))
                    return
                }
                return
            }
            else -> {
                if (this.activity.findViewById<SwipeRefreshLayout>(R.id.srlHospitalisation)
                        .isRefreshing()
                ) {
                    this.activity.findViewById<SwipeRefreshLayout>(R.id.srlHospitalisation)
                        .stopRefreshing()
                }
                return
            }
        }
    }

    override fun onRefresh() {
        this.activity.fetchMedicalHistory()
    }
}
