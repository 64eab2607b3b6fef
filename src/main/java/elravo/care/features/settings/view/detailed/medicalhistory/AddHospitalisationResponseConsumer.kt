/*
 * Handles values emitted by the add-hospitalisation screen's RxJava streams, with the construction
 * index deciding how each value is read. Index 0 passes the Retrofit response to the activity's
 * onResponse. Index 2 saves reminders from a successful medical-history response and closes the
 * screen. Index 1 and every other index only show the generic error toast.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.widget.Toast
import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.data.medical_history.MedicalHistoryDataResponse

class AddHospitalisationResponseConsumer(
    val activity: AddHospitalisationActivity,
    val index: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (this.index) {
            0 -> {
                AddHospitalisationActivity.onResponse(this.activity, value as Response<*>)
                return
            }
            1 -> {
                Toast.makeText(
                    this.activity,
                    this.activity.getString(R.string.error_text),
                    Toast.LENGTH_LONG
                )
                    .show()
                return
            }
            2 -> {
                // The value must be a Retrofit Response here, or the cast throws
                // ClassCastException inside the consumer.
                val response = value as Response<*>
                // isSuccessful is true only for 2xx status codes; any other status skips the
                // reminder save, and the screen stays open behind the error toast.
                if (response.isSuccessful) {
                    val medicalHistoryResponse =
                        response.body()!! as MedicalHistoryDataResponse
                    this.activity.viewModel.saveMedicalHistoryReminders(medicalHistoryResponse, this.activity)
                    this.activity.finish()
                    return
                }
                Toast.makeText(
                    this.activity,
                    this.activity.getString(R.string.error_text),
                    Toast.LENGTH_LONG
                )
                    .show()
                return
            }
            else -> {
                Toast.makeText(
                    this.activity,
                    this.activity.getString(R.string.error_text),
                    Toast.LENGTH_LONG
                )
                    .show()
                return
            }
        }
    }
}
