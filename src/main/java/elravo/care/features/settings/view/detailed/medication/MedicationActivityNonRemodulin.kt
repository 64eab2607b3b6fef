/*
 * Shows a searchable list of medications in which the user's saved medications are added to the
 * adapter first and the remaining catalog entries after them, and keeps local storage and reminder
 * alarms in step with the server. A network fetch fills local storage with the catalog and with
 * the user's medications. For each user medication, the reminder alarms are rebuilt or the
 * reminder is removed. A refresh broadcast then goes to the reminder receiver, and after a delay
 * the list is rebuilt from local storage. Local reloads also run on every resume and are guarded
 * by two counters, so that observers left over from earlier reloads drop their results. Tapping an
 * item opens the add-medication screen, and an OK result from it triggers a new fetch.
 */
package elravo.care.features.settings.view.detailed.medication

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.LocalTime
import retrofit2.Response
import elravo.care.R
import elravo.care.coachmarks.library.CoachmarkTarget
import elravo.care.coachmarks.library.OnSpotlightListener
import elravo.care.coachmarks.library.OnTargetListener
import elravo.care.coachmarks.library.Spotlight
import elravo.care.coachmarks.library.shape.RoundedRectangle
import elravo.care.features.reminders.ReminderAlarmsBroadcastReceiver
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.realm.entity.MedicationsEntity
import elravo.care.features.settings.realm.entity.UserMedicationsEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.medication.MedicationSearchListItem
import elravo.care.features.settings.view.data.medication.MedicationsDataResponse
import elravo.care.features.settings.view.data.medication.UserMedicationsDataResponse
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.features.settings.view.detailed.reminder.util.buildReminderDetails
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.Event
import elravo.care.utils.RxSearchOperationHelper
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.postDelayedTask
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

/**
 * Hilt-injected activity that also serves as the adapter's listener, receiving both row selections
 * and reminder toggle changes.
 */
@AndroidEntryPoint
class MedicationActivityNonRemodulin :
    Hilt_MedicationActivityNonRemodulin<SettingsViewModel>(),
    MedicationSearchAdapter.MedicationItemSelectedListener {
    /**
     * Assigned in onCreate. That runs before onResume, which is the first caller of
     * getSavedMedicationFromDB.
     */
    private lateinit var adapter: MedicationSearchAdapter
    /**
     * This class sets it only inside the non-empty branch of the saved-medications observer. A
     * later empty list therefore does not turn it back to false here.
     */
    var hasSavedUserMedications = false
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * The coach-mark overlay currently shown. Any existing one is finished before a new one is
     * built, and the field is set to null when the overlay card is tapped.
     */
    var spotlight: Spotlight? = null
    /**
     * The viewModels() delegate creates the view model lazily on first access, scoped to this
     * activity.
     */
    val viewModelObj: SettingsViewModel by viewModels()

    // Disposable manager for observables
    private val disposable = AndroidDisposable()

    // Current load and outer emission; observers from earlier ones ignore their values
    private var savedMedicationLoad = 0
    /**
     * Read together with savedMedicationLoad inside the nested catalog observer. See the worked
     * example in getSavedMedicationFromDB.
     */
    private var savedMedicationEmission = 0

    // Medication tracking lists
    val saveMedicationIds = ArrayList<Long>()

    // Request codes for activity results
    private val requestCodeAddMedication = 101

    /**
     * Gets the layout resource ID for this activity
     */
    override fun getLayoutId(): Int = R.layout.activity_patient_medication

    /**
     * Initializes activity views and sets up listeners and data observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The back arrow uses the same handling as the system back action.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        // Starts with no data. Rows are supplied later by getSavedMedicationFromDB in two
        // addMedications calls.
        adapter = MedicationSearchAdapter(null)
        mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        this.findViewById<RecyclerView>(R.id.rvSearchMedication).adapter = this.adapter
        this.findViewById<RecyclerView>(R.id.rvSearchMedication).layoutManager =
            this.mLayoutManager
        this.adapter.setItemSelectedListener(this)
        // Only onChanged is overridden, so the empty-state switch reacts to full data-set change
        // notifications. The range-based notifications keep the default no-op behaviour.
        this.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // With zero rows, the animation and the no-results text are shown and the list is
                // hidden. Otherwise the animation is cancelled as it is hidden, so it does not
                // keep playing off screen.
                if (adapter.itemCount == 0) {
                    findViewById<LottieAnimationView>(R.id.ivNoSearch).setVisible()
                    findViewById<LottieAnimationView>(R.id.ivNoSearch).playAnimation()
                    findViewById<TextView>(R.id.tvNosearch).setVisible()
                    findViewById<RecyclerView>(R.id.rvSearchMedication).setGone()
                } else {
                    findViewById<LottieAnimationView>(R.id.ivNoSearch).setGone()
                    findViewById<LottieAnimationView>(R.id.ivNoSearch).cancelAnimation()
                    findViewById<TextView>(R.id.tvNosearch).setGone()
                    findViewById<RecyclerView>(R.id.rvSearchMedication).setVisible()
                }
            }
        })

        // distinctUntilChanged drops repeated identical text, so the filter does not re-run for
        // it. Both schedulers are the main thread because the filter works on the adapter.
        RxSearchOperationHelper.instance.observeText(findViewById<EditText>(R.id.etSearch)!!)
            .distinctUntilChanged()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { s: String? -> filterMedications(s) }
        // The only call that passes true. That value travels through saveMedications into
        // getSavedMedicationFromDB, where it is one of the conditions for showing the coach mark.
        getMedicationsFromServer(true)
        // Pull-to-refresh starts a non-initial fetch. The spinner is stopped when the
        // user-medications response arrives in saveMedications.
        findViewById<SwipeRefreshLayout>(R.id.srlMedication).setOnRefreshListener(
            this::onRefresh
        )

        viewModelObj.getMedicationEvents().observe(this) { }

        // Paired with the "Medication Closed" report sent from onDestroy.
        viewModelObj.updateUserSettings("Medication Opened", null)
    }

    /**
     * Reports the screen as closed when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        // A failure while reporting the close is only logged, so destruction continues.
        try {
            viewModelObj.updateUserSettings("Medication Closed", null)
        } catch (e: Exception) {
            logException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume rebuilds the list from local storage. Raising the load counter there makes
        // observers from earlier reloads ignore their emissions.
        getSavedMedicationFromDB()
    }

    /**
     * Retry handler for API errors.
     */
    internal fun onRetry(throwable: Throwable) {
        // Error handler of the user-medications fetch. It ignores the throwable and starts both
        // fetches again as non-initial.
        getMedicationsFromServer(false)
    }

    /**
     * Handles swipe refresh action.
     */
    internal fun onRefresh() {
        // Same non-initial refetch of both the catalog and the user's medications.
        getMedicationsFromServer(false)
    }

    /**
     * Filters medications based on search text.
     */
    internal fun filterMedications(s: String?) {
        // Delegates to the adapter's Filter. The text must not be null, because the !! below
        // throws for null.
        val filter = adapter.filter
        filter.filter(s!!)
    }

    /**
     * Fetches medication data from the server.
     */
    private fun getMedicationsFromServer(isInitial: Boolean) {
        // Fetch medications from network
        disposable!!.add(
            viewModelObj.fetchMedications()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    this::handleMedicationsResponse,
                    { },
                ),
        )

        // Fetch user's saved medications from network
        disposable!!.add(
            viewModelObj.fetchUserMedications()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response -> saveMedications(response, isInitial) },
                    this::onRetry,
                ),
        )
    }

    /**
     * Loads saved user medications from local storage.
     */
    private fun getSavedMedicationFromDB(isInitial: Boolean = false) {
        // Clear existing list
        adapter.clearMedicationList()
        // Example: two resumes give load values 1 and 2. When an observer registered with load 1
        // fires later, it sees savedMedicationLoad == 2 and returns without touching the list.
        val load = ++savedMedicationLoad
        // Get user's saved medications from local storage
        observeLiveData(viewModelObj.getUserMedicationsList()) { userMedications: List<UserMedicationsEntity>? ->
            if (load != savedMedicationLoad) return@observeLiveData
            // Rebuilt on each emission, so the catalog step below excludes only the currently
            // saved medications.
            saveMedicationIds.clear()
            // On a null or empty result, no saved rows are added and the id list stays empty.
            // Every catalog entry then passes the exclusion check below.
            if (userMedications != null && userMedications.isNotEmpty()) {
                // Set flag indicating user has saved medications
                hasSavedUserMedications = userMedications.isNotEmpty()

                // Build list of saved medications
                val savedMedications = ArrayList<MedicationSearchListItem>()
                // Each saved entity becomes a row marked as a user medication and carrying its
                // reminder fields. Its catalog id is also recorded for the exclusion check.
                for (savedMedication in userMedications) {
                    saveMedicationIds.add(savedMedication.medication_id_fk)
                    val searchListItem = MedicationSearchListItem()
                    searchListItem.userMedicationId = savedMedication.id
                    searchListItem.medicationIdFk = savedMedication.medication_id_fk
                    searchListItem.title = savedMedication.title
                    searchListItem.isUserMedication = true
                    searchListItem.reminderIsActive = savedMedication.reminder_is_active
                    searchListItem.reminderIdDataFk = savedMedication.reminder_id_data_fk
                    savedMedications.add(searchListItem)

                    // Any saved medication whose reminder is inactive clears the view model's
                    // cached flag once per such entry.
                    if (!savedMedication.reminder_is_active) {
                        viewModelObj.clearCachedFlag()
                    }
                }
                // Add saved medications to adapter
                adapter.addMedications(
                    savedMedications,
                    viewModelObj.hasMedicationAddAccess(),
                    hasSavedUserMedications,
                )
            }

            // Load all available medications and show those not already saved
            val emission = ++savedMedicationEmission
            // A new inner observer is registered on each outer emission. Example: the outer
            // observer fires twice, giving emission values 1 and 2, and the first inner observer
            // then sees emission 1 != 2 and returns.
            observeLiveData(viewModelObj.getMedicationsList()) { medicationsEntities: List<MedicationsEntity>? ->
                if (load != savedMedicationLoad || emission != savedMedicationEmission) return@observeLiveData
                // A null or empty catalog adds nothing, and the current search text is not
                // re-applied.
                if (medicationsEntities != null && medicationsEntities.isNotEmpty()) {
                    val medicationsList = ArrayList<MedicationSearchListItem>()
                    for (medication in medicationsEntities) {
                        // Linear lookup in an ArrayList, so the work grows with catalog size times
                        // saved count. Saved medications do not appear a second time as catalog
                        // rows.
                        if (!saveMedicationIds.contains(medication.id)) {
                            val searchListItem = MedicationSearchListItem()
                            searchListItem.medicationIdFk = medication.id
                            searchListItem.title = medication.title
                            searchListItem.isUserMedication = false
                            searchListItem.reminderIsActive = false
                            searchListItem.reminderIdDataFk = ""
                            medicationsList.add(searchListItem)
                        }
                    }
                    // The coach mark needs all of these: rows already present, the initial load,
                    // at least one saved medication, the first app flag on, and the
                    // medication-toggle flag not yet recorded.
                    if (adapter.itemCount > 0 && isInitial && hasSavedUserMedications &&
                        AppFlagsUtil.isEcmEnabled() && !AppFlagsUtil.isMedicationToggleEnabled()
                    ) {
                        // Recorded before the overlay is shown, so later loads fail the check
                        // above even if the overlay is never dismissed.
                        AppFlagsUtil.addMedicationToggle()
                        viewModelObj.getChatConnectionState()
                        // The 100 ms delay lets the list lay out before its first visible child,
                        // the coach mark's anchor, is read.
                        postDelayedTask(
                            100,
                        ) {
                            val targets = ArrayList<CoachmarkTarget>()

                            val sampleReminderView = findViewById<RecyclerView>(
                                R.id.rvSearchMedication,
                            ).getChildAt(0)

                            // Because a non-null parent is passed and the two-argument inflate
                            // attaches to it, root is this FrameLayout holding the inflated card.
                            val toggleMedicationCoachCardView =
                                FrameLayout(this)
                            val resourceId = R.layout.coachcard_toggle
                            val root =
                                layoutInflater.inflate(
                                    resourceId,
                                    toggleMedicationCoachCardView,
                                )

                            // The highlight is anchored to the first list row and shaped as a
                            // rounded rectangle built from that row's height and width.
                            val toggleMedicationCoachMark =
                                CoachmarkTarget.Builder().anchorToView(
                                    sampleReminderView,
                                ).setShape(
                                    RoundedRectangle(
                                        sampleReminderView.height,
                                        sampleReminderView.width,
                                        0f,
                                        0f,
                                        0f,
                                        120,
                                    ),
                                ).setOverlay(root)
                                    .setListener(
                                        object : OnTargetListener {
                                            override fun onStarted() {
                                            }

                                            override fun onEnded() {
                                            }
                                        },
                                    ).build()

                            // The card's title view is the second view handed to the line-path
                            // target, alongside the anchored row.
                            val tvCoachMarkTitle = root.findViewById<View>(R.id.tvCoachMarkTitle)
                            toggleMedicationCoachMark.linePathViewTarget =
                                CoachmarkTarget.LinePathViewTarget(
                                    sampleReminderView,
                                    tvCoachMarkTitle,
                                    0.35f,
                                    0.95f,
                                    0.15f,
                                    -0.05f,
                                )

                            toggleMedicationCoachMark.title =
                                getString(
                                    R.string.coach_mark_medication_title,
                                )

                            toggleMedicationCoachMark.description =
                                getString(
                                    R.string.coach_mark_medication_desc,
                                )

                            toggleMedicationCoachMark.thumbLottieTarget =
                                CoachmarkTarget.ThumbLottieTarget(
                                    R.raw.thumbsup_animated,
                                    0.66f,
                                    0.3f,
                                    sampleReminderView,
                                )

                            // The anchor row is given a white background before the overlay
                            // starts. The card's click handler below sets a theme colour on it
                            // afterwards.
                            toggleMedicationCoachMark.tasksBeforeInit = {
                                sampleReminderView.applyBackgroundColor(
                                    resources.getColor(
                                        R.color.white,
                                    ),
                                )
                            }
                            toggleMedicationCoachMark.tasksAfterFinish = {
                            }
                            targets.add(toggleMedicationCoachMark)

                            // Finishing any previous overlay first means only one overlay is
                            // active when the new one starts.
                            if (spotlight !=
                                null
                            ) {
                                spotlight!!.finish()
                            }
                            val builder = Spotlight.Builder(this)
                            builder.setTargets(
                                targets,
                            )
                            builder.setCancelable()
                            builder.setAnimation(
                                DecelerateInterpolator(2f),
                            )

                            builder.setOnSpotlightListener(
                                object : OnSpotlightListener {
                                    override fun onStarted() {
                                    }

                                    override fun onEnded() {
                                    }
                                },
                            )
                            // The overlay is kept in the field so that a later load or the card's
                            // click handler can finish it.
                            spotlight = builder.build()

                            spotlight?.start()

                            // Tapping the card restores the row's background, ends and forgets the
                            // overlay, and records the toggle flag again.
                            root.setOnClickListener {
                                sampleReminderView.setBackgroundColor(
                                    resources.getColor(
                                        R.color.colorAdditionalBgShade3,
                                        theme,
                                    ),
                                )

                                spotlight?.finish()
                                spotlight = null
                                AppFlagsUtil.addMedicationToggle()
                            }
                        }
                    }
                    // Unsaved catalog rows are added after the saved ones, together with the same
                    // access flag and saved-medication flag.
                    adapter.addMedications(
                        medicationsList,
                        viewModelObj.hasMedicationAddAccess(),
                        hasSavedUserMedications,
                    )
                    // Re-applies the current search text, so that newly added rows respect a
                    // filter already typed by the user.
                    adapter.filter.filter(
                        this.findViewById<EditText>(R.id.etSearch)!!.text.toString(),
                    )
                }
            }
        }
    }

    /**
     * Saves medications to local database.
     */
    private fun saveMedications(
        response: Response<UserMedicationsDataResponse>,
        isInitial: Boolean,
    ) {
        // Stop refresh indicator if it's showing
        if (this.findViewById<SwipeRefreshLayout>(R.id.srlMedication).isRefreshing()) {
            // The refresh spinner is stopped whether or not the response succeeded.
            this.findViewById<SwipeRefreshLayout>(R.id.srlMedication).stopRefreshing()
        }

        // Handle successful API response
        if (response.isSuccessful) {
            // A successful response is expected to carry a body, and the !! throws otherwise.
            val medications = response.body()!!
            // Save medications to local database
            viewModelObj.saveUserMedications(medications)

            // parseBoolean returns true only for "true", ignoring case, so any other is_deleted
            // value schedules alarms. Deleted entries have their reminder removed and are skipped.
            for (medication in medications.data) {
                // An exception for one entry is swallowed, so the remaining entries are still
                // processed.
                try {
                    val isDeleted = medication?.is_deleted
                    if (isDeleted != null && java.lang.Boolean.parseBoolean(isDeleted)
                    ) {
                        viewModelObj.removeMedicationReminder(medication!!)
                        continue
                    }
                    // The entry is converted into a reminder model whose time slots become stored
                    // alarms.
                    scheduleReminderAlarms(
                        viewModelObj.toMedicationReminder(
                            medication!!,
                        ),
                    )
                } catch (e: Exception) {
                    // Handle exception silently
                }
            }
            val intent =
                Intent(
                    this,
                    ReminderAlarmsBroadcastReceiver::class.java,
                )
            // The intent names the receiver class, so the refresh request is delivered only to
            // that component.
            intent.action = "elravo.care.reminders.ACTION_REQUEST_REFRESH"
            sendBroadcast(intent)
            // After 500 ms, a settings event is posted and the list is rebuilt from local storage,
            // passing on isInitial for the coach-mark check.
            postDelayedTask(500) {
                viewModelObj.getSettingsEvents().postValue(
                    Event(true),
                )
                getSavedMedicationFromDB(isInitial)
            }
        }
    }

    /**
     * Schedules alarms for a medication reminder
     */
    private fun scheduleReminderAlarms(reminderModel: ReminderModel) {
        // Delete existing alarms for this reminder
        viewModelObj.deleteReminderById(reminderModel.id.toInt())

        // Each time slot of the reminder becomes one stored alarm. A null time list throws here,
        // before the loop starts.
        for (time in reminderModel.time!!) {
            try {
                val time1 =
                    LocalTime(
                        time.t,
                    )

                val dateTimeForToday =
                    DateTime()
                        .withTime(
                            LocalTime(time.t),
                        )

                // All slots of one reminder share a request code, which is the reminder id
                // converted to Int.
                val requestCode = reminderModel.id.toInt()
                viewModelObj.getAlarmLiveData(time.i!!)
                    .observe(this) { alarmData: AlarmEntity? ->
                    }

                // Determine recurrence text based on schedule pattern
                var repeatTextFormat = ""
                // With no custom interval, the repeat text is built from the meal type and days.
                // Otherwise it is the formatted custom-interval string, or an empty string if
                // resources are unavailable.
                if (reminderModel.customDayInterval == null ||
                    reminderModel.customDayInterval!!.isEmpty()
                ) {
                    repeatTextFormat = buildMealDaysText(
                        reminderModel.meal_type,
                        reminderModel.days,
                        this,
                    )
                } else {
                    repeatTextFormat =
                        resources?.getString(
                            R.string.custom_reminder_alarm,
                            reminderModel.customDayInterval,
                        ) ?: ""
                }

                // Create alarm entity
                val alarmData = AlarmEntity()
                // Alarm id, enabled state and 24-hour time come from the slot's i, e and t fields.
                // A null in any of them throws and is caught per slot.
                alarmData.setId(time.i!!)
                alarmData.setReminderId(reminderModel.id)
                alarmData.setEnable(time.e!!)
                alarmData.setTimeTwentyFour(time.t!!)
                alarmData.setReminderType(reminderModel.type)
                alarmData.setReminderName(buildReminderDetails(reminderModel))
                alarmData.setCustomDayInterval(reminderModel.customDayInterval)
                alarmData.setReminderStartDate(reminderModel.start_date)
                alarmData.setReminderEndDate(reminderModel.end_date)
                alarmData.setReminderRepeatName(repeatTextFormat)
                alarmData.setRequestCode(requestCode)
                // Set days of week
                for (dayNumber in reminderModel.days!!) {
                    // Day codes "1" to "7" set Monday through Sunday. Any other code is ignored,
                    // so no weekday flag is set for it.
                    when (dayNumber) {
                        "1" -> alarmData.setMon(true)
                        "2" -> alarmData.setTue(true)
                        "3" -> alarmData.setWed(true)
                        "4" -> alarmData.setThu(true)
                        "5" -> alarmData.setFri(true)
                        "6" -> alarmData.setSat(true)
                        "7" -> alarmData.setSun(true)
                        else -> {
                        }
                    }
                }

                // Save alarm to database
                viewModelObj.saveAlarm(alarmData)
            } catch (e: Exception) {
                // A failed slot is logged and the loop continues with the next slot.
                logException(e)
            }
        }
    }

    /**
     * Handles medication item selection.
     */
    override fun onItemSelected(
        serviceProviderId: Long,
        userMedicationId: Long,
        name: String,
    ) {
        // Opens the add-medication screen with the selected row's ids and name. Its result comes
        // back through onActivityResult under requestCodeAddMedication.
        val addMedicationIntent =
            AddMedicationActivity.createIntent(
                this,
                serviceProviderId,
                name,
                userMedicationId,
            )

        startActivityForResult(
            addMedicationIntent,
            requestCodeAddMedication,
        )
    }

    /**
     * Handles medication reminder toggle action.
     *
     * @param item The medication item that was toggled
     * @param isChecked New checked state
     */
    override fun onReminderToggled(
        item: MedicationSearchListItem,
        isChecked: Boolean,
    ) {
        // Both cached values in the view model are cleared before the stored entity is read.
        viewModelObj.clearCachedValue()
        viewModelObj.clearCachedFlag()
        // When the stored entity exists, its reminder flag is set to the toggle state and
        // submitted as an update. Success is handled by the no-op medicationAdded consumer, and
        // errors are ignored.
        observeLiveData(viewModelObj.getUserMedication(item.userMedicationId)) { entity: UserMedicationsEntity? ->
            if (entity != null) {
                // Update reminder status in entity
                entity.reminder_is_active = isChecked
                // Submit updated medication
                disposable!!.add(
                    viewModelObj.updateMedicationEntity(entity)
                        .subscribe(medicationAdded, { }),
                )
            }
        }
    }

    /**
     * Callback for successful medication addition.
     */
    private val medicationAdded: Consumer<Any?>
        get() =
            Consumer { }

    /**
     * Handles activity results from subactivities.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data,
        )
        // Only an OK result from the add-medication screen counts. 500 ms later, both lists are
        // fetched again as non-initial.
        if (requestCode == requestCodeAddMedication && resultCode == RESULT_OK) {
            // The no-argument Handler uses the current thread's Looper, which is the main thread
            // in this callback.
            Handler().postDelayed({
                getMedicationsFromServer(false)
            }, 500)
        }
    }

    /**
     * Handles medications response from network.
     */
    private fun handleMedicationsResponse(response: Response<*>) {
        // Only a successful catalog response is stored, cast to MedicationsDataResponse. Failures
        // leave local storage unchanged.
        if (response.isSuccessful()) {
            viewModelObj.saveMedications(
                response.body() as MedicationsDataResponse,
            )
        }
    }

    companion object
}
