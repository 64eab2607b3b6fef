/*
 * Handles the result of saving the other-history section. A successful response is reported as a
 * settings event with the saved allergies and general symptoms, stored through the view model and
 * confirmed with a toast, and control then passes to showDialogOrProceed with OtherSaveDoneAction.
 * An unsuccessful response, or any mode other than 0, only shows the save error toast.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.widget.Toast
import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.data.medical_history.MedicalHistoryDataResponse
import elravo.care.utils.logException
import elravo.care.utils.showDialogOrProceed

// mode 0 handles the save response, any other mode handles a failed request
class OtherHistorySaveConsumer(
  private val activity: MedicalHistoryOtherActivity,
  private val mode: Int
) : Consumer<Any> {

  override fun accept(it: Any) {
    when (mode) {
      0 -> {
        // Mode 0 expects a retrofit Response, and its body is cast to MedicalHistoryDataResponse
        // only after isSuccessful is checked.
        if ((it as Response<*>).isSuccessful) {
          val baseResponse = it.body() as MedicalHistoryDataResponse
          // Event reporting is best effort: if data is null the !! throws, the exception is
          // logged, and storing and confirming below still run.
          try {
            val hMap = HashMap<String, String?>()
            hMap["Alergies"] = baseResponse.data!!.allergies.toString()
            hMap["General Symptoms"] =
              baseResponse.data!!.general_symptoms.toString()
            // Send event details
            activity.viewModel.updateUserSettings(
                "Other History Updated", hMap
            )
          } catch (e: Exception) {
            logException(e)
          }
          // Set user's other health history details in share preferences
          activity.viewModel.saveMedicalHistoryReminders(baseResponse, activity)
          Toast.makeText(
              activity, activity.getString(R.string.success_save), Toast.LENGTH_LONG
          ).show()
          // This runs only after a successful save, so the done action never follows an error
          // response.
          activity.showDialogOrProceed(OtherSaveDoneAction(activity), null)
        } else {
          Toast.makeText(
              activity, activity.getString(R.string.error_save), Toast.LENGTH_LONG
          )
              .show()
        }
      }
      else -> {
        // In modes other than 0 the received value is never inspected.
        Toast.makeText(
            activity, activity.getString(R.string.error_save), Toast.LENGTH_LONG
        ).show()
      }
    }
  }
}
