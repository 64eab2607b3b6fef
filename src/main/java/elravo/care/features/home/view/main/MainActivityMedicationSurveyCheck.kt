package elravo.care.features.home.view.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import retrofit2.Response
import elravo.care.features.home.view.medication_survey.model.MedicationNextSurveyResponse

/**
 * Checks medication survey completion status and shows appropriate surveys.
 *
 * This function analyzes survey responses to determine which medication surveys
 * need to be shown to the user. It handles both current and previous survey checks.
 *
 * @param response Response containing survey completion status
 * @param activity The MainActivity instance for context
 */
internal suspend fun checkMedicationSurvey(
    response: Response<MedicationNextSurveyResponse>,
    activity: MainActivity,
) {
    // A failed response shows no survey.
    if (response.isSuccessful) {
        var prevSurveysFilled: Boolean? = null
        var currentDaySurveysFilled: Boolean? = null
        // A null body or data list leaves both flags null; matching ignores case, and a later
        // duplicate entry overwrites an earlier one.
        response.body()?.data?.forEach {
            if (it.survey.equals("current", true)) {
                currentDaySurveysFilled = it.filled
            }
            if (it.survey.equals("previous", true)) {
                prevSurveysFilled = it.filled
            }
        }
        // Only an explicit false for yesterday takes this branch; null does not.
        if (prevSurveysFilled == false) {
            // Only look at yesterday when it lies after the stored start date
            if (DateTime
                    .now()
                    .minusDays(1)
                    .withTimeAtStartOfDay()
                    .isAfter(
                        DateTime.parse(activity.getViewModelInstance().getSurveyStartDate()),
                    )
            ) {
                // Uses yesterday's weekday and date; a positive count shows yesterday's survey
                // instead of today's.
                if (MainActivity
                        .getMedicationSurveyCountStatic(
                            activity,
                            DateTime
                                .now()
                                .minusDays(1)
                                .dayOfWeek()
                                .get(),
                            DateTime.now().minusDays(1),
                        ).blockingGet() > 0
                ) {
                    // The layout call is made on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        MainActivity.showMedSurveyBottomLayout(
                            activity,
                            false,
                        )
                    }
                } else {
                    MainActivity.checkForCurrentDaySurvey(
                        activity,
                        currentDaySurveysFilled,
                    )
                }
            } else {
                MainActivity.checkForCurrentDaySurvey(
                    activity,
                    currentDaySurveysFilled,
                )
            }
        } else if (currentDaySurveysFilled == false) {
            // When previous is filled or unknown, today is checked only if explicitly unfilled.
            MainActivity.checkForCurrentDaySurvey(activity, currentDaySurveysFilled)
        }
    }
}
