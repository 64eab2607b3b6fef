/*
 * Handles the result of saving comorbidities, with the construction index choosing the path. For
 * index 0, a successful Retrofit response is read as a medical-history response. A "Comorbidities
 * Updated" settings update carrying the condition name and diagnosis date is sent, reminders are
 * saved, a success toast is shown and the screen closes. An unsuccessful response, or any other
 * index, shows only the generic error toast.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.widget.Toast
import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.data.medical_history.MedicalHistoryDataResponse
import elravo.care.utils.logException
import java.util.HashMap

class ComorbiditiesResponseConsumer(
    val activity: ComorbiditiesActivity,
    val index: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (this.index) {
            0 -> {
                val response = value as Response<*>
                if (response.isSuccessful) {
                    val medicalHistoryResponse =
                        response.body()!! as MedicalHistoryDataResponse
                    // The try covers a null data field, where !! throws, and a failing update;
                    // either is only logged, so the reminder save, toast and finish below still
                    // run.
                    try {
                        val map = HashMap<String, Any?>()
                        map["Condition Name"] = medicalHistoryResponse.data!!.previous_conditions
                        // If the date is null, Kotlin's toString() stores the text "null" rather
                        // than a null map value.
                        map["Date of Diagnosis"] = medicalHistoryResponse.data!!.date_of_diagnosis.toString()
                        this.activity.viewModel.updateUserSettings("Comorbidities Updated", map)
                    } catch (e: Exception) {
                        logException(e)
                    }
                    this.activity.viewModel.saveMedicalHistoryReminders(medicalHistoryResponse, this.activity)
                    Toast.makeText(
                        this.activity,
                        this.activity.getString(R.string.saved_successfully),
                        Toast.LENGTH_LONG
                    )
                        .show()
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
