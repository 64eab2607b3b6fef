/*
 * Routes each LiveData result to one DiaryFragmentNew action, picked by the actionType fixed at
 * construction, so a single class serves many observe calls. Each branch casts result to the type
 * its action expects, so callers must pair actionType with a matching LiveData. Results end in
 * fragment UI handlers, the fragment's preferences, the view model's loading state, or callbacks
 * scheduled for later. Action 1 and the fallback branch apply the same keep-the-earliest rule to
 * the Google Fit past-data sync date.
 */
package elravo.care.features.diary.view

import android.os.Handler
import androidx.lifecycle.Observer
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.diary.data.DiaryEntityData
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.utils.postDelayedTask
import elravo.care.utils.replaceDelayedCallback

class DiaryObserver(
    private val fragment: DiaryFragmentNew,
    private val actionType: Int
) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        when (actionType) {
            0 -> {
                // Diary data fetched from DB: move log dates to the local zone, then update the UI
                val logItems = result as MutableList<DiaryConsolidatedEntity>
                ElravoAnalytics().logDebugEvent("${fragment.DIARY_TAG}: fetchDiaryFromDB completed")
                logItems.forEach {
                    it.log_date = DateTime(it.log_date)
                        .withZone(DateTimeZone.getDefault()).toDate()
                }
                with(fragment) { onUpdateUi(logItems) }
            }

            1 -> {
                // For saving first google fit sync date
                with(DiaryFragmentNew.Companion) {

                    // Stores the result only when it is earlier than the saved date or no date is
                    // saved (0): with 1000 saved, a result of 500 stores 500, a result of 1500
                    // keeps 1000, and a null result changes nothing.
                    val oldestDate = result as Long?
                    if (oldestDate != null && (oldestDate < fragment.pref.google_fit_past_data_synced_date ||
                                fragment.pref.google_fit_past_data_synced_date == 0L)
                    ) {
                        fragment.pref.google_fit_past_data_synced_date = oldestDate
                    }
                }
            }

            2 -> {
                // Consolidated diary data loaded, reflect it on the UI
                with(fragment) {
                    onConsolidatedDiaryLoaded(result as MutableList<DiaryConsolidatedEntity>?)
                }
            }

            3 -> {
                with(fragment) {
                    showDateRangePicker(result as Long?)
                }
            }

            4 -> {
                with(fragment) {
                    onRefreshFlagChanged(result as Boolean?)
                }
            }

            5 -> {
                with(DiaryFragmentNew.Companion) {
                    // A null result counts as not loading.
                    val isLoading = result as Boolean?
                    fragment.viewModel.loadingState.l(isLoading == true)
                }
            }

            6 -> {
                fragment.onDiaryDataLoaded(result as DiaryEntityData?)
            }

            // Each delivery schedules LogDeletionRefreshCallback with a delay of 150 through
            // replaceDelayedCallback, on a new Handler bound to the calling thread's looper.
            7 -> {
                with(DiaryFragmentNew.Companion) {
                    val isDeleted = result as Boolean?
                    replaceDelayedCallback(Handler(), 150, LogDeletionRefreshCallback(fragment))
                }
            }

            // Same scheduling as action 7, but with LogDeletionReloadCallback.
            8 -> {
                with(DiaryFragmentNew.Companion) {
                    val isDeleted = result as Boolean?
                    replaceDelayedCallback(
                        Handler(),
                        150,
                        LogDeletionReloadCallback(fragment)
                    )
                }
            }

            9 -> {
                val diaryEntityData: DiaryEntityData? = result as DiaryEntityData?

                with(DiaryFragmentNew.Companion) {
                    // A null result throws here because of the !!, and only a successful load
                    // schedules LoadDiaryEventCallback after 200.
                    if (diaryEntityData!!.isSuccess) {
                        fragment.postDelayedTask(200, LoadDiaryEventCallback(fragment))
                    }
                }
            }

            else -> {
                // Same earliest-date rule as action 1, reached for every actionType not listed
                // above.
                val eventTimestamp = result as Long?
                if (eventTimestamp != null && (eventTimestamp < with(fragment) { pref.google_fit_past_data_synced_date } ||
                            with(fragment) { pref.google_fit_past_data_synced_date } == 0L)
                ) {
                    fragment.pref.google_fit_past_data_synced_date = eventTimestamp
                }
            }
        }
    }
}
