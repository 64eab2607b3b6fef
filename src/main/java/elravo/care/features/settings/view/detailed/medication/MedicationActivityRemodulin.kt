/*
 * Shows the user's medications from the local database in a list, refreshes them from the server
 * and turns each server medication into saved reminder alarms. onCreate wires the RecyclerView,
 * starts observing the stored list and runs a first fetch. A successful fetch is saved through the
 * view model; deleted medications have their reminder removed, and the rest are mapped by
 * toReminderModel and passed to subscribeMedicationAlarm, which builds and saves one AlarmEntity
 * per reminder time. The alarm receiver is then asked to refresh, and after 500 ms the stored list
 * is read again, which may show a coachmark over the first row. Rx subscriptions from fetches and
 * toggles are collected in one AndroidDisposable.
 */
package elravo.care.features.settings.view.detailed.medication

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.LocalTime
import retrofit2.Response
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.coachmarks.library.CoachmarkTarget
import elravo.care.coachmarks.library.OnSpotlightListener
import elravo.care.coachmarks.library.OnTargetListener
import elravo.care.coachmarks.library.Spotlight
import elravo.care.coachmarks.library.shape.RoundedRectangle
import elravo.care.features.reminders.ReminderAlarmsBroadcastReceiver
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.data.medication.MedicationSearchListItem
import elravo.care.features.settings.view.data.medication.SaveUserMedicationDataResponse
import elravo.care.features.settings.view.data.medication.UserMedicationsDataResponse
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmTimes
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmWeekDays
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.features.settings.view.detailed.reminder.util.buildReminderDetails
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.Event
import elravo.care.utils.formatHourMinute
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.parseLocalTime2
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.utils.postDelayedTask
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

/**
 * Remodulin medication screen: lists the user's medications and syncs their reminder alarms.
 */
@AndroidEntryPoint
class MedicationActivityRemodulin : Hilt_MedicationActivityRemodulin<SettingsViewModel>(), MedicationSearchAdapter.MedicationItemSelectedListener {

    /**
     * Created in onCreate before anything reads it, because observeUserMedicationsFromDb clears it
     * on every call.
     */
    private lateinit var adapter: MedicationRemodulinAdapter
    private lateinit var mLayoutManager: LinearLayoutManager

    override fun getLayoutId(): Int = R.layout.activity_medication_remodulin

    val viewModelObj: SettingsViewModel by viewModels()

    /**
     * Collects the subscriptions from server fetches and from reminder-toggle updates.
     */
    private val disposable = AndroidDisposable()

    /**
     * The coachmark currently on screen, or null. A new coachmark finishes the previous one before
     * replacing it.
     */
    var spotlight: Spotlight? = null

    /**
     * Opens the edit screen for the chosen row, passing both the catalogue id and the user's
     * medication id along with its name.
     */
    override fun onItemSelected(medicationId: Long, userMedicationId: Long, name: String) {
        startActivity(AddMedicationActivity.createIntent(this, medicationId, name, userMedicationId))
    }

    /**
     * Reads the stored medication once, flips its reminder flag, persists it, and on success
     * fetches again without a coachmark. An update error is ignored, and a null medication does
     * nothing.
     */
    override fun onReminderToggled(item: MedicationSearchListItem, isChecked: Boolean) {
        viewModelObj.clearCachedValue()
        viewModelObj.clearCachedFlag()
        observeOnce(viewModelObj.getUserMedication(item.userMedicationId)) {
            it?.let {
                it.reminder_is_active = isChecked
                val disposable = viewModelObj.updateMedicationEntity(it)
                    .subscribe(
                        { getMedicationsFromServer(false) },
                        { }
                    )
                this.disposable.add(disposable)
            }
        }
    }

    /**
     * Removes the observer before running the action, so the action runs only for the first value
     * delivered. Repeated toggles therefore do not pile up observers on the same LiveData.
     */
    private fun <T> observeOnce(liveData: LiveData<T>, action: (T) -> Unit) {
        liveData.observe(this, object : Observer<T> {
            override fun onChanged(value: T) {
                liveData.removeObserver(this)
                action(value)
            }
        })
    }

    // ---
    // Lifecycle
    // ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.medications)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        // The adapter and layout manager must exist before the stored list is observed and before
        // the first fetch, since both paths write into the adapter.
        adapter = MedicationRemodulinAdapter()
        mLayoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }

        findViewById<RecyclerView>(R.id.rvMedicationsRemodulin).apply {
            adapter = this@MedicationActivityRemodulin.adapter
            layoutManager = mLayoutManager
        }

        adapter.setItemSelectedListener(this)
        observeUserMedicationsFromDb()
        // Only this first fetch passes true, so only the reload that follows it can show the
        // coachmark. Pull-to-refresh and retries pass false.
        getMedicationsFromServer(true)

        findViewById<SwipeRefreshLayout>(R.id.srlMedication).setOnRefreshListener {
            getMedicationsFromServer(false)
        }

        // Each event is consumed once. A false value triggers another fetch, while the true value
        // posted after a successful fetch is ignored here.
        viewModelObj.getMedicationEvents().observe(this, Observer {
            it.getContentIfNotHandled()?.let { it ->

                if (!it) {
                    retryMedicationsLoad()
                }
            }
        })

        // Paired with the "Medication Closed" update in onDestroy. That call is wrapped so that an
        // exception while the screen is torn down is logged rather than thrown.
        viewModelObj.updateUserSettings("Medication Opened", null)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            viewModelObj.updateUserSettings("Medication Closed", null)
        } catch (e: Exception) {
            logException(e)
        }
    }

    // ---
    // Private helper methods
    // ---

    private fun getMedicationsFromServer(showCoachmark: Boolean) {
        // The request runs on the io scheduler, and both outcomes switch to the UI thread because
        // they touch views. On error, the only effect is that the refresh spinner stops.
        val disposableGetUserMedications = viewModelObj.fetchUserMedications()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    runOnUiThread { onMedicationsFetched(response, showCoachmark) }
                },
                { runOnUiThread { findViewById<SwipeRefreshLayout>(R.id.srlMedication).stopRefreshing() } }
            )
        disposable.add(disposableGetUserMedications)
    }

    /**
     * On each emission, stored entities are mapped to list items marked as user medications. A
     * null or empty emission leaves the adapter untouched. Any medication with an inactive
     * reminder makes the cached flag clear. The default of false means only the reload after the
     * first fetch can pass true.
     */
    private fun observeUserMedicationsFromDb(showCoachmark: Boolean = false) {
        adapter.clearMedicationList()

        observeLiveData(viewModelObj.getUserMedicationsList()) {
            val medicationList = ArrayList<MedicationSearchListItem>()
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    val medicationSearchListItem = MedicationSearchListItem()
                    medicationSearchListItem.apply {
                        userMedicationId = it.id
                        medicationIdFk = it.medication_id_fk
                        title = it.title
                        isUserMedication = true
                        reminderIsActive = it.reminder_is_active
                        reminderIdDataFk = it.reminder_id_data_fk
                    }
                    medicationList.add(medicationSearchListItem)

                    if (!it.reminder_is_active) {
                        viewModelObj.clearCachedFlag()
                    }
                }
                // The coachmark depends on the list read from the DB, not on what the adapter
                // already holds.
                if (medicationList.size > 0 && showCoachmark) {
                    showMedicationToggleCoachmark()
                }
                updateAdapterList(medicationList)
            }
        }
    }

    private fun updateAdapterList(medications: ArrayList<MedicationSearchListItem>) {
        // An empty list leaves the adapter as it is; otherwise its items are replaced.
        if (medications.size > 0) {
            adapter.clearMedicationList()
            adapter.addMedicationItems(medications, false, false)
            // Runs the adapter's filter with an empty query once the new items are in place.
            adapter.filter.filter("")
        }
    }

    /**
     * Called by the medication-event observer when a false event arrives.
     */
    internal fun retryMedicationsLoad() {
        getMedicationsFromServer(false)
    }

    private fun onMedicationsFetched(
        response: Response<UserMedicationsDataResponse>,
        showCoachmark: Boolean
    ) {
        // The refresh indicator is hidden when a response arrives; a fetch error hides it in its
        // own handler.
        if (findViewById<SwipeRefreshLayout>(R.id.srlMedication).isRefreshing()) {
            findViewById<SwipeRefreshLayout>(R.id.srlMedication).stopRefreshing()
        }
        // An unsuccessful response saves nothing, builds no alarms, sends no broadcast and
        // schedules no reload. A successful response is assumed to carry a body.
        if (response.isSuccessful) {
            val body = response.body()!!
            viewModelObj.saveUserMedications(body)
            body.data?.forEach {
                try {
                    // A missing item or flag counts as not deleted. An exception for one item is
                    // caught, so the remaining items are still processed.
                    val isDeleted = it?.is_deleted?.toBoolean() ?: false
                    if (isDeleted) {
                        viewModelObj.removeMedicationReminder(it)
                    } else {
                        // Non-deleted items are mapped to a ReminderModel and their alarms are
                        // rebuilt.
                        subscribeMedicationAlarm(toReminderModel(it!!))
                    }
                } catch (e: Exception) {
                }
            }

            // Ask the receiver to refresh the pending alarms
            val refreshIntent = Intent(this, ReminderAlarmsBroadcastReceiver::class.java).apply {
                action = "elravo.care.reminders.ACTION_REQUEST_REFRESH"
            }
            sendBroadcast(refreshIntent)

            // Read the medications from the DB again after a short delay
            postDelayedTask(500L) {
                // Posting true tells the event observer that the load worked, so no retry follows.
                // The stored list is then observed again, passing on the coachmark choice from the
                // fetch.
                viewModelObj.getMedicationEvents().postValue(Event(true))
                observeUserMedicationsFromDb(showCoachmark)
            }
        }
    }

    /**
     * The coachmark is gated by two app flags, and the toggle flag is set before anything is
     * shown, so later calls skip it. The 100 ms delay gives the RecyclerView time to lay out its
     * first visible row, which is the row the coachmark anchors to.
     */
    private fun showMedicationToggleCoachmark() {
        if (AppFlagsUtil.isEcmEnabled() && !AppFlagsUtil.isMedicationToggleEnabled()) {
            AppFlagsUtil.addMedicationToggle()
            viewModelObj.getChatConnectionState()
            postDelayedTask(100) {
                val targets = ArrayList<CoachmarkTarget>()
                val firstChildView = findViewById<RecyclerView>(R.id.rvMedicationsRemodulin).getChildAt(0)
                val container = FrameLayout(this@MedicationActivityRemodulin)
                // The coachmark layout is inflated into a detached FrameLayout and handed to the
                // target as its overlay.
                val overlay = layoutInflater.inflate(R.layout.layout_medication_toggle_coachmark, container)
                val builder = CoachmarkTarget.Builder().apply {
                    anchorToView(firstChildView)
                    // The highlight shape takes its height and width from the first row.
                    setShape(
                        RoundedRectangle(
                            firstChildView.height,
                            firstChildView.width,
                            0F,
                            0F,
                            0F,
                            120
                        )
                    )
                    setOverlay(overlay)
                    setListener(object : OnTargetListener {
                        override fun onStarted() {
                            // Do nothing
                        }

                        override fun onEnded() {
                            // Do nothing
                        }
                    })
                }
                val firstTarget = builder.build()
                val titleView = overlay.findViewById<View>(R.id.tvCoachMarkTitle)
                // Draws a guiding line from the highlighted row to the overlay's title view.
                firstTarget.setLinePathViewTarget(
                    CoachmarkTarget.LinePathViewTarget(
                        firstChildView,
                        titleView,
                        0.35f,
                        0.95f,
                        0.2f,
                        -0.05f
                    )
                )
                firstTarget.setTitle(getString(R.string.coach_mark_medication_title))
                firstTarget.setDescription(getString(R.string.coach_mark_medication_desc))
                firstTarget.setThumbLottieTarget(
                    CoachmarkTarget.ThumbLottieTarget(
                        R.raw.arrow_pulse_right,
                        0.66f,
                        0.3f,
                        firstChildView
                    )
                )
                // Before the spotlight starts, the row is tinted with the highlight colour.
                // onSpotlightFinished resets it to transparent.
                firstTarget.setTasksBeforeInit {
                    firstChildView.applyBackgroundColor(
                        resources.getColor(R.color.coachmark_highlight)
                    )
                }
                firstTarget.setTasksAfterFinish {
                    // Do nothing
                }
                targets.add(firstTarget)

                // Finishes an older spotlight so that two are never running at once.
                if (spotlight != null) {
                    spotlight!!.finish()
                }
                spotlight = Spotlight.Builder(this@MedicationActivityRemodulin).run {
                    setTargets(targets)
                    setCancelable()
                    setAnimation(DecelerateInterpolator(2f))
                    setOnSpotlightListener(object : OnSpotlightListener {
                        override fun onStarted() {
                            // Do nothing
                        }

                        override fun onEnded() {
                            // Do nothing
                        }
                    })
                    build()
                }

                spotlight?.start()
                // Tapping the overlay both ends the spotlight and clears the row's tint.
                overlay.setOnClickListener {
                    onSpotlightFinished(firstChildView)
                }
            }
        }
    }

    // Dismisses the coachmark and clears the highlight of the item
    private fun onSpotlightFinished(highlightedView: View) {
        spotlight?.finish()
        highlightedView.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Builds a medication reminder from one server item, with an id of 0 when the item has no
     * reminder id. Days come as a comma list, and entries that are not numbers are dropped, so
     * "1,3,x" gives [1, 3]. When a custom day interval is set, the days are replaced by all seven
     * values 1 to 7.
     */
    private fun toReminderModel(data: SaveUserMedicationDataResponse.Data): ReminderModel {
        val reminderModel = ReminderModel()

        reminderModel.apply {
            id = data.reminder_id_data_fk?.toLong() ?: 0
            name = "${data.title} - ${data.medication_route_type}"
            type = ReminderType.MEDICATION.value
            sub_type = ""
            dosage_name = data.dose_unit
            dosage_value = data.dose
            customDayInterval = data.custom_days
            val selectedDays = data.days?.split(",")
            val selectedDaysIndexList = mutableListOf<Int>()
            selectedDays?.forEach { day ->
                try {
                    selectedDaysIndexList.add(day.toInt())
                } catch (e: Exception) {
                }
            }
            days = toRealmWeekDays(ArrayList(selectedDaysIndexList))
            if (customDayInterval?.isNotEmpty() == true) {
                days = toRealmWeekDays(arrayListOf(1, 2, 3, 4, 5, 6, 7))
            }
            val timeList = mutableListOf<ReminderTimeItem>()
            if (data.time != null) {
                // Each time is parsed in its own try, so a time that fails to parse is dropped and
                // the later times are kept.
                data.time!!.forEach {
                    try {
                        // Every time in this item gets the pending count plus one as its request
                        // code. The track id is taken from the current clock.
                        val baseCode = viewModelObj.getPendingCount()
                        val item = ReminderTimeItem()
                        item.trackId = System.currentTimeMillis().toString()
                        item.timeText = it.t
                        val localTime = parseLocalTime2(it.t)
                        // The time stored in milliseconds is today's date with the parsed hour and
                        // minute. If the parse yields 08:30, that is today at 08:30 in local time.
                        val reminderTime = DateTime.now()
                            .withHourOfDay(localTime.hourOfDay)
                            .withMinuteOfHour(localTime.minuteOfHour)
                        item.id = it.i
                        item.time24Format = formatHourMinute(localTime)
                        item.time = reminderTime.millis.toString()
                        item.requestCode = baseCode + 1
                        timeList.add(item)
                    } catch (e: Exception) {
                        // Do nothing
                    }
                }
            }
            // Times that failed to parse are simply absent from the list, so an item with no valid
            // times gets an empty time list.
            time = toRealmTimes(ArrayList(timeList))
            start_date = data.medication_start_date
            end_date = data.medication_end_date
        }

        return reminderModel
    }

    /**
     * Deletes by the reminder id first, then builds and saves one alarm per time entry. The time
     * list must be non-null.
     */
    private fun subscribeMedicationAlarm(reminderModel: ReminderModel) {
        viewModelObj.deleteReminderById(reminderModel.id.toInt())
        reminderModel.time!!.forEach { timeItem ->
            try {
                val localTime = LocalTime(timeItem.t)
                val reminderTime = DateTime().withTime(
                    LocalTime(timeItem.t)
                )
                localTime.toString()
                reminderTime.toString()

                val requestCode = reminderModel.id
                DateTime.now()

                viewModelObj.getAlarmLiveData(timeItem.i!!).observe(this, Observer {
                    // Nothing to do here
                })

                // Without a custom interval, the repeat label comes from the meal type and days.
                // With one, it is the repeat_every string filled with the interval.
                val repeatName =
                    if (reminderModel.customDayInterval == null || reminderModel.customDayInterval!!.isEmpty()) {
                        buildMealDaysText(reminderModel.meal_type, reminderModel.days, this)
                    } else {
                        resources?.getString(
                            R.string.repeat_every,
                            reminderModel.customDayInterval
                        ) ?: ""
                    }

                val alarmEntity = AlarmEntity().apply {
                    setId(timeItem.i!!)
                    setReminderId(reminderModel.id)
                    setEnable(timeItem.e!!)
                    setTimeTwentyFour(timeItem.t!!)
                    setReminderType(reminderModel.type)
                    setReminderName(buildReminderDetails(reminderModel))
                    setCustomDayInterval(reminderModel.customDayInterval)
                    setReminderStartDate(reminderModel.start_date)
                    setReminderEndDate(reminderModel.end_date)
                    setReminderRepeatName(repeatName)
                    // The alarm's request code is the reminder id narrowed to Int, not the
                    // per-time request code set in toReminderModel.
                    setRequestCode(requestCode.toInt())
                    // Each day entry "1" to "6" sets Monday through Saturday and "7" sets Sunday.
                    // Any other value sets no day.
                    for (i in 0 until (reminderModel.days!!.size)) {
                        when (reminderModel.days!![i]) {
                            "7" -> setSun(true)
                            "1" -> setMon(true)
                            "2" -> setTue(true)
                            "3" -> setWed(true)
                            "4" -> setThu(true)
                            "5" -> setFri(true)
                            "6" -> setSat(true)
                        }
                    }
                }
                // An exception for one time entry is logged, and the loop continues with the next
                // time.
                saveReminderAlarms(alarmEntity)
            } catch (e: Exception) {
                logException(e)
            }
        }
    }

    private fun saveReminderAlarms(alarmEntity: AlarmEntity) {
        // Persists the alarm through the view model.
        viewModelObj.saveAlarm(alarmEntity)
    }

    companion object
}
