/*
 * Handles the result of saving PAH data. A successful response is reported as a settings event
 * with subtype, functional class and diagnosis date, stored through the view model and confirmed
 * by a toast, and then the activity finishes. A failed response, or any mode other than 0, shows
 * the error toast and keeps the screen open.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.widget.Toast
import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.data.medical_history.MedicalHistoryDataResponse
import elravo.care.utils.logException

// mode 0 handles the save response, any other mode handles a failed request
class PahDataSaveConsumer(
  private val activity: PAHDataActivity,
  private val mode: Int
) : Consumer<Any> {

  override fun accept(it: Any) {
    when (mode) {
      0 -> {
        if ((it as Response<*>).isSuccessful) {
          val baseResponse = it.body() as MedicalHistoryDataResponse
          // Event reporting is guarded: if data is null the !! throws, the exception is logged,
          // and storing and finishing still happen.
          try {
            val hMap = HashMap<String, String?>()
            hMap["PAH Subtype"] = baseResponse.data!!.sub_type
            hMap["Functional Class"] = baseResponse.data!!.functional_class.toString()
            // Because of the safe call, a missing data object makes this entry the text "null"
            // through toString instead of throwing.
            hMap["Date of Diagnosis"] =
              baseResponse.data?.date_of_diagnosis.toString()
            // Send event details
            activity.viewModelObj.updateUserSettings(
                "PAH Data Updated", hMap
            )
          } catch (e: Exception) {
            logException(e)
          }
          // Set user's pah data details in share preferences
          activity.viewModelObj.saveMedicalHistoryReminders(baseResponse, activity)
          Toast.makeText(
              activity, activity.getString(R.string.success_save),
              Toast.LENGTH_LONG
          )
              .show()
          // The activity finishes only on success, which leaves the form open for another try
          // after an error.
          activity.finish()
        } else {
          Toast.makeText(
              activity, activity.getString(R.string.error_save),
              Toast.LENGTH_LONG
          )
              .show()
        }
      }
      else -> {
        Toast.makeText(
            activity, activity.getString(R.string.error_save),
            Toast.LENGTH_LONG
        )
            .show()
      }
    }
  }
}
