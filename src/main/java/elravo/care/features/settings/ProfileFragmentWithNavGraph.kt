/*
 * Loads the user's profile data when the view is created and turns it into stored reminders and
 * scheduled notifications. onViewCreated posts loadProfileData, which starts several requests
 * through the shared SettingsViewModel: the medication and pump catalogues when the user has add
 * access, the user's medications, the user's pumps and the medical history. User medications go
 * through handleUserMedications. Deleted entries lose their reminder and alarm, and the rest are
 * turned into a ReminderModel by buildReminderModel and passed to scheduleReminders, which stores
 * an AlarmEntity per time entry and sends a broadcast for times still due today. All subscriptions
 * share one disposable container that onStop clears, and a companion flag records whether to
 * navigate to settings after a theme change.
 */
package elravo.care.features.settings

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.LocalTime
import retrofit2.Response
import elravo.care.R
import elravo.care.features.reminders.ReminderNotificationReceiver
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.data.medical_history.MedicalHistoryDataResponse
import elravo.care.features.settings.view.data.medication.MedicationsDataResponse
import elravo.care.features.settings.view.data.medication.SaveUserMedicationDataResponse
import elravo.care.features.settings.view.data.medication.UserMedicationsDataResponse
import elravo.care.features.settings.view.data.pump.PumpsDataResponse
import elravo.care.features.settings.view.data.pump.UserPumpsDataResponse
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmTimes
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmWeekDays
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.features.settings.view.detailed.reminder.util.buildReminderDetails
import elravo.care.features.settings.view.detailed.reminder.util.getTodayRepeatOption
import elravo.care.inAppNotifications.InAppNotificationUtils
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.formatHourMinute
import elravo.care.utils.handle
import elravo.care.utils.parseDigits
import elravo.care.utils.parseLocalTime2

@AndroidEntryPoint
class ProfileFragmentWithNavGraph : Hilt_ProfileFragmentWithNavGraph<SettingsViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    /**
     * Sets the flag held in the companion object, so it is shared by every instance and stays true
     * until resetNavigateToSettingAfterThemeChange is called.
     */
    fun setNavigateToSettingAfterThemeChange() {
        navigateToSettingAfterThemeChange = true
    }

    /**
     * Scoped to the activity, so this fragment shares one SettingsViewModel instance with other
     * fragments of the same activity.
     */
    protected val viewModelObj : SettingsViewModel by activityViewModels()

    /**
     * Collects every subscription started by loadProfileData so that onStop can drop them
     * together.
     */
    private var disposable = AndroidDisposable()

    override fun onViewCreated(view1: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view1, savedInstanceState)


        // Posting defers the load to a later main-thread message, after onViewCreated has
        // returned.
        view1.post { loadProfileData(this) }
    }


    private fun subscribeToViewModel() {

        // The catalogue is fetched only with medication add access. The user's own list is fetched
        // every time.
        if (viewModelObj.hasMedicationAddAccess()) {
            // This subscription has no observeOn, so handleMedications runs on an io thread, and
            // its errors are ignored.
            disposable.add(
                viewModelObj.fetchMedications()
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response -> handleMedications(response) },
                        { }
                    )
            )
        }
        // Both handlers are delivered on the main thread, where LiveData can be observed.
        disposable.add(
            viewModelObj.fetchUserMedications()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                .subscribe(
                    { response -> handleUserMedications(this, response) },
                    { viewModelObj.sendReminderRefreshBroadcast(requireContext()) }
                )
        )

    }

    /**
     * Despite the name, this starts the pump requests. The catalogue is fetched only with pump add
     * access, and the user's pumps are always fetched. Neither uses observeOn, so both handlers
     * run on io threads. Only errors that are Exceptions reach handle(), and other Throwables are
     * dropped.
     */
    private fun subscribeToMedications() {
        if (viewModelObj.hasPumpAddAccess()) {
            disposable.add(
                viewModelObj.fetchPumps()
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response -> handlePumps(response) },
                        { error -> (error as? Exception)?.handle() }
                    )
            )
        }
        disposable.add(
            viewModelObj.fetchUserPumps()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        if (response.isSuccessful) {
                            // A response that is not successful is dropped without any handling.
                            syncUserPumpReminders(response.body()!!)
                        }
                    },
                    { error -> (error as? Exception)?.handle() }
                )
        )
    }

    companion object {
        /**
         * Lives in the companion, so it outlives any single fragment instance and is read and
         * reset through the static accessors below.
         */
        private var navigateToSettingAfterThemeChange = false

        @JvmStatic
        fun getNavigateToSettingAfterThemeChange(): Boolean {
            return navigateToSettingAfterThemeChange
        }

        @JvmStatic
        fun resetNavigateToSettingAfterThemeChange() {
            navigateToSettingAfterThemeChange = false
        }

        /**
         * The try covers only setting up the subscriptions. Errors raised later reach the
         * subscribers' error handlers instead.
         */
        fun loadProfileData(fragment: ProfileFragmentWithNavGraph) {
            try {
                fragment.subscribeToViewModel()
                fragment.subscribeToMedications()
                fragment.disposable.add(
                    fragment.viewModelObj.getMedicalHistoryData()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { response ->
                                if (response.isSuccessful) {
                                    fragment.syncMedicalHistoryReminders(
                                        response.body()!!
                                    )
                                }
                            },
                            { error -> (error as? Exception)?.handle() }
                        )
                )
            } catch (error: Exception) {
                // Ignored
            }
        }

        /**
         * For a successful response, saves the whole list first and then handles each entry on its
         * own. The try inside the loop means a failing entry, such as a null item or a non-numeric
         * reminder id, is skipped while the rest are still processed.
         */
        fun handleUserMedications(
            fragment: ProfileFragmentWithNavGraph,
            response: Response<*>
        ) {
            if (response.isSuccessful) {
                with(response.body()!! as UserMedicationsDataResponse) {
                    fragment.viewModelObj.saveUserMedications(this)
                    for (data in this.data) {
                        try {
                            // is_deleted is a string, and only "true" in any letter case counts as
                            // deleted. For example, "1" is treated as not deleted, and that
                            // medication gets its reminders scheduled.
                            if (
                                data?.is_deleted != null &&
                                data.is_deleted!!.toBoolean()
                            ) {
                                fragment.viewModelObj.removeMedicationReminder(data)
                                // Cancel any alarm still scheduled for the deleted medication
                                data.reminder_id_data_fk?.let {
                                    val intent = Intent(
                                        fragment.requireActivity(),
                                        ReminderNotificationReceiver::class.java
                                    )
                                    // AlarmManager.cancel only removes an alarm whose
                                    // PendingIntent matches this one, which needs the same
                                    // receiver component and the same request code, here derived
                                    // from the reminder id by parseDigits. Extras are not part of
                                    // the match.
                                    val pendingIntent = PendingIntent.getBroadcast(
                                        fragment.requireActivity(),
                                        it.parseDigits(),
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                    )
                                    val alarmManager = fragment.requireActivity().getSystemService(
                                        Context.ALARM_SERVICE) as AlarmManager
                                    alarmManager.cancel(pendingIntent)
                                }
                            } else {
                                // A null entry throws at data!!, and the per-entry catch skips it.
                                fragment.scheduleReminders(
                                    fragment.buildReminderModel(
                                        data!!
                                    )
                                )
                            }
                        } catch (error: Exception) {
                            // Ignored
                        }
                    }
                }
                // Sent once after all entries are handled. The error path of the same request
                // sends it as well.
                fragment.viewModelObj.sendReminderRefreshBroadcast(fragment.requireContext())
            }
        }
    }

    /**
     * Packs the reminder into a Bundle and hands it to InAppNotificationUtils.sendRefreshBroadcast
     * together with the request code. The "startTime" key is filled from endTime, and
     * scheduleReminders passes the same value for both.
     */
    private fun scheduleNotification(
        reminderId: String?,
        message: String,
        repeat: String,
        context: Context,
        startTime: Long,
        endTime: Long,
        requestCode: Int,
    ) {
        val bundle = Bundle().apply {
            putString("title", "Reminder")
            putString("repeat", repeat)
            putString("description", message)
            putString("startTime", endTime.toString())
            putString("requestCode", requestCode.toString())
            putString("repeatInterval", "10")
            putString("reminder_id", reminderId)
        }
        InAppNotificationUtils.sendRefreshBroadcast(context, bundle, requestCode)
    }

    private fun handleMedications(response: Response<*>) {
        if (response.isSuccessful) {
            val data = response.body()!! as MedicationsDataResponse
            viewModelObj.saveMedications(data)
        }
    }

    private fun handlePumps(response: Response<*>) {
        if (response.isSuccessful) {
            val data = response.body()!! as PumpsDataResponse
            viewModelObj.savePumpsFromResponse(data)

        }
    }

    /**
     * Called on an io thread from the user pumps subscription, and it needs the fragment to still
     * be attached for requireContext().
     */
    private fun syncUserPumpReminders(response: UserPumpsDataResponse) {
        viewModelObj.syncUserPumpReminders(response, requireContext())
    }

    private fun syncMedicalHistoryReminders(response: MedicalHistoryDataResponse) {
        viewModelObj.saveMedicalHistoryReminders(response, requireContext())
    }

    /**
     * Maps one server medication to a ReminderModel for scheduleReminders. The result is not
     * stored here.
     */
    private fun buildReminderModel(
        data: SaveUserMedicationDataResponse.Data
    ): ReminderModel {

        val reminderModel = ReminderModel()

        // A null id becomes 0. A non-numeric id throws NumberFormatException, which skips the
        // whole entry in handleUserMedications.
        reminderModel.id = data.reminder_id_data_fk?.toLong() ?: 0L


        // For example, title "Aspirin" and route "Oral" give "Aspirin - Oral". A null part is
        // printed as "null".
        reminderModel.name = "${data.title} - ${data.medication_route_type}"

        reminderModel.type = ReminderType.MEDICATION.value

        reminderModel.sub_type = ""

        reminderModel.dosage_name = data.dose_unit

        reminderModel.dosage_value = data.dose

        reminderModel.customDayInterval = data.custom_days

        val days = data.days?.split(",")

        val daysList = ArrayList<Int>()

        // Non-numeric parts are dropped, so "1,3,x" gives [1, 3].
        days?.forEach {

            try {

                val numeric = it.toInt()

                daysList.add(numeric) // day number

            } catch (e: Exception) {

                // ignore invalid strings
            }
        }

        reminderModel.days = toRealmWeekDays(daysList)

        // With a custom day interval, the parsed days are replaced by all seven weekdays, so the
        // weekday check in scheduleReminders cannot exclude any day.
        if (!reminderModel.customDayInterval.isNullOrEmpty()) {

            reminderModel.days =
                toRealmWeekDays(arrayListOf<Int>(1, 2, 3, 4, 5, 6, 7))

        }

        val times = ArrayList<ReminderTimeItem>()

        // The try wraps the whole loop, so one unparsable time stops the remaining times, while
        // the ones already added are kept.
        try {

            data.time?.forEach { reminderTimeItem ->

                val requestCode = viewModelObj.getPendingCount()

                val time = parseLocalTime2(reminderTimeItem.t)

                // Only the hour and minute are replaced. The date, seconds and milliseconds come
                // from the current moment, so at 09:15:42.300 a time of 08:30 gives today
                // 08:30:42.300.
                val timeInMillis = DateTime.now()
                    .withHourOfDay(time.hourOfDay)
                    .withMinuteOfHour(time.minuteOfHour)

                times.add(ReminderTimeItem().apply {
                    trackId = System.currentTimeMillis().toString()
                    id = reminderTimeItem.i
                    time24Format = formatHourMinute(time)
                    timeText = reminderTimeItem.t
                    this.time = "${timeInMillis.millis}"
                    this.requestCode = requestCode + 1
                })

            }

        } catch (error: Exception) {

            // ignored

        }

        reminderModel.time = toRealmTimes(times)

        reminderModel.start_date = data.medication_start_date

        reminderModel.end_date = data.medication_end_date


        return reminderModel

    }

    /**
     * For each stored time, decides whether to send a notification broadcast today and always
     * tries to save an AlarmEntity. Each time has its own try, so one bad time skips only that
     * time.
     */
    private fun scheduleReminders(
        model: ReminderModel
    ) {

        // model.id is a Long, and toInt() keeps only its low 32 bits. The same conversion is used
        // for the request code below.
        viewModelObj.deleteReminderById(model.id.toInt())

        model.time!!.forEach { timeItem ->

            try {

                // Joda's LocalTime(Object) parses the string as an ISO time, for example "08:30".
                // A malformed value throws, and the time is skipped.
                val targetLocalTime = LocalTime(timeItem.t)

                // Today's date with the hour, minute, second and millisecond taken from
                // targetLocalTime.
                val targetDate = DateTime().withTime(targetLocalTime)

                val requestCode = model.id

                val now = DateTime.now()


                viewModelObj.getAlarmLiveData(timeItem.i!!)
                    .observe(viewLifecycleOwner) { alarmEntity ->

                    }

                val reminderRepeatName =

                    if (!model.customDayInterval.isNullOrEmpty()) {

                        // Custom interval

                        requireContext().resources?.getString(
                            R.string.custom_days,
                            model.customDayInterval
                        ).orEmpty()

                    } else {

                        // Normal week repeat

                        buildMealDaysText(
                            meal = model.meal_type,
                            days = model.days,
                            context = requireContext()
                        )

                    }


                // All three must hold. For example, at 10:00 a 09:00 time is not sent today, while
                // an enabled 18:00 time is sent when today's repeat option is in days. The alarm
                // entity below is saved either way.
                val shouldSchedule =

                    targetDate.isAfter(now) &&

                            model.days!!.any { it == getTodayRepeatOption().value.toString() } &&

                            timeItem.e == true


                if (shouldSchedule) {

                    scheduleNotification(
                        reminderId = "${model.id}",
                        message = buildReminderDetails(model),
                        repeat = reminderRepeatName,
                        context = requireContext(),
                        startTime = targetDate.millis,
                        endTime = targetDate.millis,
                        requestCode = requestCode.toInt()
                    )

                }

                // A null enable flag or time throws here, so that time gets neither a notification
                // nor a stored alarm.
                val alarmEntity = AlarmEntity().apply {

                    setId(timeItem.i!!)

                    setReminderId(model.id)

                    setEnable(timeItem.e!!)

                    setTimeTwentyFour(timeItem.t!!)

                    setReminderType(model.type)

                    setReminderName(buildReminderDetails(model))

                    setCustomDayInterval(model.customDayInterval)

                    setReminderStartDate(model.start_date)

                    setReminderEndDate(model.end_date)

                    setReminderRepeatName(reminderRepeatName)
                    setRequestCode(requestCode.toInt())
                }

                // Day entries are compared as strings, "1" for Monday through "7" for Sunday. Any
                // other value sets no weekday.
                model.days!!.forEach { day ->

                    when (day) {

                        "1" -> alarmEntity.setMon(true)

                        "2" -> alarmEntity.setTue(true)

                        "3" -> alarmEntity.setWed(true)

                        "4" -> alarmEntity.setThu(true)

                        "5" -> alarmEntity.setFri(true)

                        "6" -> alarmEntity.setSat(true)

                        "7" -> alarmEntity.setSun(true)

                    }

                }

                viewModelObj.saveAlarm(alarmEntity)


            } catch (error: Exception) {

                // ignored
            }

        }

    }

    /**
     * Failures such as the destination not being reachable from the current graph are passed to
     * handle() instead of crashing.
     */
    fun navigateToDestination() {
        try {
            findNavController().navigate(R.id.termsAndConditions)
        } catch (error: Exception) {
            error.handle()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Only the false case (the tab is shown) sends the update.
        if(!hidden){
            viewModelObj.updateUserSettings(props = "Profile Opened", map = null)
        }
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes every pending request but keeps the container usable. Within this
        // class, only onViewCreated starts the requests again.
        disposable.clear()
    }
}
