/*
 * Fetches the user's medications from the server through the activity-scoped SettingsViewModel and
 * turns each returned entry into stored reminder alarms. onViewCreated starts the first fetch and
 * wires back, talk-to-care, swipe-to-refresh and view model events to helper listeners that carry
 * action codes. A successful response is saved, deleted entries lose their reminders, and the rest
 * are mapped by buildReminderModel and stored as AlarmEntity records by scheduleAlarms. Afterwards
 * the reminder receiver is asked to refresh, and once the stored medication list is non-empty the
 * fragment navigates up and opens MedicationActivityRemodulin.
 */
package elravo.care.features.settings.view.detailed.medication

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_remodulin_no_medications.*
import org.joda.time.DateTime
import org.joda.time.LocalTime
import retrofit2.Response
import elravo.care.R
import elravo.care.features.reminders.ReminderAlarmsBroadcastReceiver
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.data.medication.SaveUserMedicationDataResponse
import elravo.care.features.settings.view.data.medication.UserMedicationsDataResponse
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmTimes
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmWeekDays
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.features.settings.view.detailed.reminder.util.buildReminderDetails
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Event
import elravo.care.utils.formatHourMinute
import elravo.care.utils.observeLiveData
import elravo.care.utils.parseLocalTime2
import elravo.care.utils.postDelayedTask

@AndroidEntryPoint
class RemodulinNoMedicationFragment : Hilt_RemodulinNoMedicationFragment<SettingsViewModel>() {

    /**
     * Scoped to the host activity, so this is the same SettingsViewModel instance the activity and
     * its other fragments get.
     */
    private val viewModelObj by activityViewModels<SettingsViewModel>()
    /**
     * Collects every fetch subscription so onDestroyView can dispose of them together.
     */
    private val disposable = AndroidDisposable()
    /**
     * Makes sure the medication list observer is registered only once, even when several
     * successful responses arrive, for example after repeated swipe refreshes.
     */
    private var medicationsObserved = false

    // <editor-fold desc="Lifecycle ">
    override fun getLayoutId(): Int {
        return R.layout.activity_remodulin_no_medications
    }

    override fun getViewModel(): SettingsViewModel {
        return viewModelObj
    }

    override fun onDestroyView() {
        // Disposes of the subscriptions added by getMedicationsFromServer before the view is torn
        // down.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle.text = getString(R.string.remodulin_saved_quick_add)

        ivBack.setOnClickListener(NoMedicationClickListener(this, 0))

        tvTalkToHC.setOnClickListener(NoMedicationClickListener(this, 1))

        // Fetch the user medications from the server
        getMedicationsFromServer()

        // Swipe to refresh
        srlMedication.setOnRefreshListener(
            NoMedicationCallback(this, 0)
        )

        // Observe view model events
        viewModelObj.getMedicationEvents().observe(
            this,
            NoMedicationObserver(this, 0)
        )
    }
    // </editor-fold>

    // <editor-fold desc="observers, callback methods">

    /**
     * Loads the user medications
     */
    fun refreshMedications() {
        // Does the same as retryMedications; both just run the fetch again.
        getMedicationsFromServer()
    }

    /**
     * Called after API call is done to load the medications
     */
    fun handleMedicationsResponse(response: Response<UserMedicationsDataResponse>) {
        // Remove the loading indicator
        try {
            // Any exception from the refresh widget, such as one thrown when the view is gone, is
            // ignored so the response is still processed.
            if (srlMedication.isRefreshing) {
                srlMedication.stopRefreshing()
            }
        } catch (ex: Exception) {
        }

        // An unsuccessful response does nothing beyond stopping the refresh indicator.
        if (response.isSuccessful) {
            // A successful response must carry a body; the !! throws if it is null.
            response.body()!!.let { userMedications ->
                // Save the medications
                viewModelObj.saveUserMedications(userMedications)

                // Each entry has its own try, so a failing entry skips only itself. An entry whose
                // is_deleted parses to true loses its reminder. A null entry throws at data!! and
                // is skipped. All other entries get their alarms rebuilt.
                userMedications.data.forEach { data ->
                    try {
                        // Remove the reminders of deleted medication entries
                        if (data != null && data.is_deleted?.toBoolean() == true) {
                            viewModelObj.removeMedicationReminder(data)
                        } else {
                            data!!.let { summary ->
                                scheduleAlarms(buildReminderModel(summary))
                            }
                        }
                    } catch (ex: Exception) {
                    }
                }
                // After all entries are handled, an explicit broadcast with the refresh action
                // goes to ReminderAlarmsBroadcastReceiver.
                val intent = Intent(requireContext(), ReminderAlarmsBroadcastReceiver::class.java)
                intent.action = "elravo.care.reminders.ACTION_REQUEST_REFRESH"
                requireContext().sendBroadcast(intent)
                // One second later the settings event is posted on every successful response. The
                // list observer is added only the first time, and from then on it navigates
                // whenever the list has entries.
                postDelayedTask(1000L) {
                    viewModelObj.getSettingsEvents().value = Event(true)
                    if (medicationsObserved) return@postDelayedTask
                    medicationsObserved = true
                    this.observeLiveData(viewModelObj.getUserMedicationsList()) {
                        // A null list counts as size 0, so it causes no navigation.
                        val size = it?.size ?: 0
                        if (size > 0) {
                            findNavController().navigateUp()
                            requireContext().startActivity(
                                Intent(
                                    requireActivity(),
                                    MedicationActivityRemodulin::class.java
                                )
                            )
                        }
                    }
                }
            }

        }
    }

    /**
     * Reloads the user medications
     */
    fun retryMedications() {
        getMedicationsFromServer()
    }

    /**
     * Fetches the user medications from the server
     */
    private fun getMedicationsFromServer() {
        // The fetch is subscribed on the IO scheduler. Results go to NoMedicationCallback with
        // action 1 and errors to action 2.
        val disposableGetUserMedications =
            viewModelObj.fetchUserMedications().subscribeOn(Schedulers.io()).subscribe(
                NoMedicationCallback(this, 1),
                NoMedicationCallback(this, 2)
            )
        this.disposable.add(disposableGetUserMedications)
    }

    // <editor-fold desc="reminder alarm handling">

    /**
     * Builds a ReminderModel object from the medication data
     * @param data SaveUserMedicationDataResponse.Data
     * @return ReminderModel
     */
    private fun buildReminderModel(data: SaveUserMedicationDataResponse.Data): ReminderModel {
        val reminderModel = ReminderModel()
        // A missing reminder_id_data_fk gives the reminder id 0.
        reminderModel.id = data.reminder_id_data_fk?.toLong() ?: 0
        // For example, title "Pill" and route "oral" give "Pill - oral".
        reminderModel.name = data.title + " - " + data.medication_route_type
        reminderModel.type = ReminderType.MEDICATION.value
        reminderModel.sub_type = ""
        reminderModel.dosage_name = data.dose_unit
        reminderModel.dosage_value = data.dose
        reminderModel.customDayInterval = data.custom_days
        // days is a comma-separated string. "1,3,x" yields [1,3], and "1, 3" yields only [1]
        // because " 3" does not parse.
        val days = data.days?.split(",")
        val numericDays = arrayListOf<Int>()
        // Entries that are not numbers are skipped
        days?.forEach { it.toIntOrNull()?.let { day -> numericDays.add(day) } }
        reminderModel.days = toRealmWeekDays(numericDays)
        // A non-empty custom interval replaces the parsed days with all seven days, 1 through 7.
        if (reminderModel.customDayInterval?.isNotEmpty() == true){
            reminderModel.days = toRealmWeekDays(arrayListOf(1,2,3,4,5,6,7))
        }

        val timeList = arrayListOf<ReminderTimeItem>()
        data.time?.let {
            // A parse failure on any time ends the loop, but the items already added are kept.
            try {
                data.time!!.forEach { time ->
                    val requestCode = viewModelObj.getPendingCount()
                    val item = ReminderTimeItem()
                    item.trackId = System.currentTimeMillis().toString()
                    item.timeText = time.t
                    val localTime = parseLocalTime2(time.t)
                    // Today's date with the parsed hour and minute; seconds and milliseconds keep
                    // their current values.
                    val dateTime =
                        DateTime.now().withHourOfDay(localTime.hourOfDay)
                            .withMinuteOfHour(localTime.minuteOfHour)
                    val id = time.i
                    item.id = id
                    item.time24Format = formatHourMinute(localTime)
                    item.time = dateTime.millis.toString()
                    // One above the view model's pending count, for example 4 pending gives 5.
                    item.requestCode = requestCode + 1
                    timeList.add(item)
                }
            } catch (ex: Exception) {
            }
        }

        reminderModel.time = toRealmTimes(timeList)
        reminderModel.start_date = data.medication_start_date
        reminderModel.end_date = data.medication_end_date
        return reminderModel
    }

    /**
     * Schedules alarms for the medication reminders
     * @param data ReminderModel
     */
    private fun scheduleAlarms(
        data: ReminderModel
    ) {
        // Removes the stored reminder with this id before new alarms are saved for it.
        viewModelObj.deleteReminderById(data.id.toInt())
        // data.time must be non-null. Each time entry has its own try, so an entry with an
        // unparseable t, or a null i, e or t, is skipped without stopping the rest.
        data.time!!.forEach {
            try {
                val localTime = LocalTime(it.t)
                val mCalendar = DateTime().withTime(LocalTime(it.t))
                localTime.toString()
                mCalendar.toString()

                // Every alarm of one reminder uses the reminder id as its request code. For
                // example, reminder 12 with two times gives both alarms code 12, not the per-time
                // codes set in buildReminderModel.
                val requestCode = data.id.toInt()
                val currentDt = DateTime.now()

                // Adds a NoMedicationObserver with action 1 to this alarm id's live data, once per
                // time entry on each call.
                viewModelObj.getAlarmLiveData(it.i!!).observe(
                    this,
                    NoMedicationObserver(this, 1)
                )
                val repeatName: String

                // Without a custom interval, the repeat text is built from meal type and days;
                // otherwise it is the every_custom string filled with the interval.
                if (data.customDayInterval.isNullOrEmpty()) {
                    repeatName = buildMealDaysText(data.meal_type, data.days, requireContext())
                } else {
                    repeatName = resources?.getString(R.string.every_custom, data.customDayInterval) ?: ""
                }

                val testUUIDType = AlarmEntity().apply {
                    setId(it.i!!)
                    setReminderId(data.id)
                    setEnable(it.e!!)
                    setTimeTwentyFour(it.t!!)
                    setReminderType(data.type)
                    setReminderName(buildReminderDetails(data))
                    setCustomDayInterval(data.customDayInterval)
                    setReminderStartDate(data.start_date)
                    setReminderEndDate(data.end_date)
                    setReminderRepeatName(repeatName)
                    setRequestCode(requestCode)
                    // Day values "1" to "7" set the Monday to Sunday flags; any other value sets
                    // none. A null days list throws and skips this time entry.
                    data.days!!.forEach { day ->
                        when (day) {
                            "1" -> setMon(true)
                            "2" -> setTue(true)
                            "3" -> setWed(true)
                            "4" -> setThu(true)
                            "5" -> setFri(true)
                            "6" -> setSat(true)
                            "7" -> setSun(true)
                        }
                    }
                }
                // Stores the assembled alarm through the view model, one per time entry.
                viewModelObj.saveAlarm(testUUIDType)
            } catch (ex: java.lang.Exception) {
            }
        }
    }
    // </editor-fold>

    companion object {
        const val initialValue = 0
    }
    // </editor-fold>
}
