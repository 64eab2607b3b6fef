/*
 * Handles the result of saving previous conditions. On success it reports the first returned
 * condition's name, diagnosis date and end date as a settings event, stores the response through
 * the view model, shows a success toast and finishes the activity. A failed response, or any mode
 * other than 0, only shows the error toast.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.widget.Toast
import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.data.medical_history.MedicalHistoryDataResponse
import elravo.care.utils.logException

// mode 0 handles the save response, any other mode handles a failed request
class PreviousConditionsSaveConsumer(
  private val activity: PreviousConditionsActivity,
  private val mode: Int
) : Consumer<Any> {

  override fun accept(it: Any) {
    when (mode) {
      0 -> {
        if ((it as Response<*>).isSuccessful) {
          val baseResponse = it.body() as MedicalHistoryDataResponse
          try {
            val hMap = HashMap<String, String?>()
            // Only index 0 is reported. An empty previous_conditions list or null data throws
            // here, and the catch logs it so the save still completes.
            hMap["Condition Name"] = baseResponse.data!!.previous_conditions[0].name.toString()
            hMap["Date of Diagnosis"] =
              baseResponse.data!!.previous_conditions[0].date_of_diagnosis.toString()
            hMap["End date"] =
              baseResponse.data!!.previous_conditions[0].end_date.toString()
            // Send event details
            activity.viewModel.updateUserSettings(
                "Previous Conditions Updated", hMap
            )
          } catch (e: Exception) {
            logException(e)
          }
          // Set user's previous conditions details in share preferences
          activity.viewModel.saveMedicalHistoryReminders(baseResponse, activity)
          Toast.makeText(
              activity, activity.getString(R.string.success_save), Toast.LENGTH_LONG
          ).show()
          // The screen closes only after a successful response.
          activity.finish()
        } else {
          Toast.makeText(
              activity, activity.getString(R.string.error_save), Toast.LENGTH_LONG
          ).show()
        }
      }
      else -> {
        Toast.makeText(
            activity, activity.getString(R.string.error_save), Toast.LENGTH_LONG
        ).show()
      }
    }
  }
}
