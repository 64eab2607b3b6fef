/*
 * Fetches the meal master record in a background WorkManager job and hands its file path and
 * update time on as the work's output data. doWork calls the repository synchronously, logs
 * analytics debug events, and returns success carrying those two values or failure with a tracked
 * event.
 */
package elravo.care.features.diary.view.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import helpers.Helpers
import retrofit2.Response
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.diary.data.MealMasterResponse
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.utils.AppRxSchedulers

class MealSaveWorker(
    ctx: Context,
    params: WorkerParameters, private val repo: LoggingRepo, private var rxSchedulers: AppRxSchedulers
) : CoroutineWorker(ctx, params) {


    override suspend fun doWork(): Result {
        Helpers.logMessage("MealSaveWorker started")
        // execute() blocks this coroutine until the response arrives; because it sits before the
        // try, only failures after the response is received reach the catch below.
        val response: Response<MealMasterResponse> = repo.fetchMealMaster().execute()

        try {
            return if (response.isSuccessful) {
                ElravoAnalytics().logDebugEvent("MealSaveWorker success response")


                // Consumers read the keys FILEPATH and FILEUPDATEDAT from the output; a null body
                // makes body()!! throw, which the catch turns into failure.
                val output = workDataOf(
                    "FILEPATH" to response.body()!!.data.file_path,
                    "FILEUPDATEDAT" to response.body()!!.data.file_updated_at
                )
                Result.success(output)
            } else {
                ElravoAnalytics().logDebugEvent("MealSaveWorker success response: false")

                val eventMap = HashMap<String, String>()
                eventMap["check_point"] = "MealDB"
                eventMap["exception"] = "MealSaveWorker failed: ${response.errorBody()}"
                // Failures are tagged check_point MealDB under the "Debug event" name, so both
                // failure paths report under the same event.
                ElravoAnalytics().trackEvent("Debug event", eventMap, false)
                Result.failure()
            }
        } catch (ex: Exception) {
            ElravoAnalytics().logDebugEvent("MealSaveWorker error: ${ex.message}")

            val eventMap = HashMap<String, String>()
            eventMap["check_point"] = "MealDB"
            eventMap["exception"] = "MealSaveWorker failed ex: ${ex.message}"
            ElravoAnalytics().trackEvent("Debug event", eventMap, false)

            // Returns failure rather than retry, so WorkManager does not run this work again on
            // its own.
            return Result.failure()
        }
    }
}
