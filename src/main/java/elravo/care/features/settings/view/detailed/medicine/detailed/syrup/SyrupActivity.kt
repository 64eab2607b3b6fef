/*
 * Edits and saves a syrup medicine reminder: the screen collects a name, one or more reminder
 * times, a volume in ml and repeat days, and turns them into a ReminderModel when Save is tapped.
 * The volume, repeat and time-picker bottom sheets call back into this activity, which writes the
 * choice into selectedDosageQuantity, arrayDays or the TimeReminderAdapter list and then calls
 * viewModelObj.toggleActivateButton(). An "id" extra above 0 puts the screen in edit mode: the
 * reminder is loaded, Save updates it and reschedules its alarms. Otherwise Save creates a new
 * reminder. After saving, a local broadcast is sent and reminderLiveData is observed to show a
 * success dialog or an error toast, each ending in finish().
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.syrup

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.DateTime
import org.joda.time.LocalTime
import elravo.care.R
import elravo.care.features.logging.logs.bloodsugar.lowbloodsugar.ElapsedTimePredicate
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.adapter.CheckOptionCardAdapterDuration
import elravo.care.features.settings.view.adapter.VerticalNumberAdapter
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineType
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.ChooseVolumeBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.TimePickerBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.formatWeekDays
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter.AddTimeReminderListener
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter.TimeReminderAdapter
import elravo.care.features.settings.view.detailed.medicine.detailed.listener.LoggingTimeChangeListener
import elravo.care.features.settings.view.detailed.reminder.ReminderViewModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.DosageNameEnum
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.features.settings.view.detailed.reminder.mapper.toIntList
import elravo.care.features.settings.view.detailed.reminder.mapper.toReminderTimeItems
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmTimes
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmWeekDays
import elravo.care.features.settings.view.detailed.reminder.util.containsDay
import elravo.care.features.settings.view.detailed.reminder.util.getTodayRepeatOption
import elravo.care.features.settings.view.detailed.reminder.util.RandomRequstCodeGeneratorKt.generateRequestCode
import elravo.care.features.settings.view.detailed.reminder.util.buildReminderDetails
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.inAppNotifications.InAppNotificationUtils
import elravo.care.utils.DeeplinkEnum
import elravo.care.utils.LottieType
import elravo.care.utils.ResourceState
import elravo.care.utils.disableForDuration
import elravo.care.utils.disableShortly
import elravo.care.utils.formatHourMinute
import elravo.care.utils.observeLiveData
import elravo.care.utils.parseLocalTime2
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.toUtcString
import elravo.care.utils.trimText
import elravo.care.utils.validateInput

/**
 * Activity for managing syrup medicine reminders, allowing users to set medicine details such as name, times,
 * volume and repeat days. It interacts with [ReminderViewModel] to save or update
 * reminders, and manages UI components like dosage selection and time picking.
 */
@AndroidEntryPoint
class SyrupActivity :
    Hilt_SyrupActivity<ReminderViewModel>(),
    View.OnClickListener,
    ChooseVolumeBottomSheet.OnClickVolumeSaveListener,
    AddTimeReminderListener,
    LoggingTimeChangeListener,
    RepeatBottomSheet.OnClickRepeatSaveListener {

    /**
     * Created in onCreate, so it is still null before that; populateFromModel and updateSaveState
     * reach it through a null check, and its getTimeList() is the source of the times written on
     * save.
     */
    private var addReminderTimeAdapter: TimeReminderAdapter? = null

    private var currentScheduleValue = 1
    private var currentdate = System.currentTimeMillis()
    /**
     * Assigned in onStart; the Save branch of onClick sends through it, so that branch depends on
     * onStart having run first.
     */
    private lateinit var loggingBroadcastManager: LocalBroadcastManager
    private var durationOptionAdapter: CheckOptionCardAdapterDuration? = null

    private var volumePickerAdapter: VerticalNumberAdapter? = null

    private val timeList = ArrayList<ReminderTimeItem>()
    /**
     * Day codes, all seven selected by default. onRepeatSaved and populateFromModel replace the
     * whole contents. Save converts them with toRealmWeekDays, and scheduleAlarms maps the strings
     * "1" to "7" onto setMon through setSun.
     */
    private val arrayDays = arrayListOf(
    1,
    2,
    3,
    4,
    5,
    6,
    7,
    )
    /**
     * Stays -1 for a new reminder. Any value above 0 selects edit mode: the reminder is loaded in
     * onCreate, Save calls updateReminder and scheduleAlarms, and scheduleAlarms also fetches
     * alarm data. A value of 0 is treated like a new reminder.
     */
    private var idExtra: Long = -1L
    private val reminderType = ReminderType.MEDICINE
    private val medicineType = MedicineType.SYRUP
    /**
     * Null until onVolumeSelected or populateFromModel sets it; while it is null, the dosage sheet
     * opens at 0.
     */
    private var selectedDosageQuantity: Int? = null
    /**
     * Resolved lazily by viewModels(), so the same ReminderViewModel instance backs every observer
     * and save call in this activity.
     */
    val viewModelObj: ReminderViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_syrup

    companion object {
        /**
         * Creates an intent to start [SyrupActivity].
         *
         * @param context The context in which the activity is started.
         * @param date Optional date parameter for the intent (default is an empty string).
         * @param id Optional ID for the reminder (default is -1).
         * @return Intent that starts [SyrupActivity].
         */
        fun newIntent(context: Context, date: String = "", id: Long = -1): Intent {
            // onCreate reads the "id" key with a default of -1, so the default here keeps the
            // screen in create mode; only ids above 0 load an existing reminder.
            val intent = Intent(context, SyrupActivity::class.java).apply {
                putExtra("date", date)
                putExtra("id", id)
            }
            return intent
        }

        /**
         * Populates the activity UI with data from a [ReminderModel].
         *
         * @param model The [ReminderModel] data to populate the UI.
         */
        @JvmStatic
        fun SyrupActivity.populateFromModel(model: ReminderModel?) {
            // A null model leaves the screen untouched. For a non-null model, time and days must
            // be non-null, or the !! throws. Each converted time item is passed to addItem, and
            // nothing is added while the adapter is still null.
            model?.let { rm ->
                findViewById<EditText>(R.id.etName).setText(rm.name)
                toReminderTimeItems(rm.time!!).forEach { addReminderTimeAdapter?.addItem(it) }

                // The loaded days replace the default all-seven list instead of being merged with
                // it, so the repeat sheet later opens with exactly the saved days.
                arrayDays.clear()
                arrayDays.addAll(toIntList(rm.days!!))
                findViewById<TextView>(R.id.txtvRepeatName)
                    .text = formatWeekDays(this@populateFromModel, arrayDays)

                /* Normalize a bracketed dosage_value such as "[2]" */
                if (rm.dosage_value!!.startsWith("[")) {
                    // Keeps only the first number of a bracketed list and writes it back into the
                    // model itself. For example, "[2,3]" is trimmed to "2,3", split into "2" and
                    // "3", converted to 2 and 3, and stored as "2". An element that is not an
                    // integer, including the empty string left by "[]", makes toInt throw.
                    rm.dosage_value = rm.dosage_value!!.trim('[', ']')
                        .split(",")
                        .map { it.toInt() }
                        .first()
                        .toString() // store only first value
                }

                // A plain value such as "15" becomes 15, and this becomes the volume that the
                // dosage sheet opens with and that Save writes back as dosage_value.
                selectedDosageQuantity = rm.dosage_value?.toInt()
                // Shows the same pencil icon and ml text as onVolumeSelected, so a loaded reminder
                // looks as if the user had picked the volume.
                findViewById<ImageView>(R.id.imgvVolumeEditState).setImageResource(R.drawable.ic_edit_pencil)
                findViewById<TextView>(R.id.txtvVolume).text =
                    getString(R.string.syrup_volume_ml, selectedDosageQuantity)
            }
        }

        /**
         * Updates the state of the save button based on the form validation.
         */
        @JvmStatic
        fun SyrupActivity.updateSaveState() {
            (findViewById<EditText>(R.id.etName).text?.trim()?.length ?: 0).let { len ->
                val adapter = addReminderTimeAdapter
                // Save is enabled only when all of these hold: the trimmed name has at least 3
                // characters, the adapter exists with at least one time, the volume text is not
                // empty, and the repeat text is not empty. For example, "  ab " trims to "ab",
                // which has length 2, so Save stays off. getTimeList() must return non-null here.
                if (len < 3 ||
                    adapter == null ||
                    adapter.getTimeList()!!.size <= 0 ||
                    TextUtils.isEmpty(findViewById<TextView>(R.id.txtvVolume).text) ||
                    findViewById<TextView>(R.id.txtvRepeatName).text.isEmpty()
                ) {
                    // The dimmed alpha and the disabled flag are always set together, so a faded
                    // button never accepts taps.
                    findViewById<TextView>(R.id.cvSave).alpha = 0.3f
                    findViewById<TextView>(R.id.cvSave).isEnabled = false
                } else {
                    // The name validation just after this block runs whichever branch was taken,
                    // so the name error view is refreshed on every call.
                    findViewById<TextView>(R.id.cvSave).alpha = 1.0f
                    findViewById<TextView>(R.id.cvSave).isEnabled = true
                }
            }
            /* Validation */
            findViewById<EditText>(R.id.etName).validateInput(findViewById(R.id.dividerName), findViewById(R.id.tvNameError))
        }
    }

    /**
     * Initializes the activity and sets up the UI and listeners.
     *
     * @param savedInstanceState Bundle containing the saved instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up UI
        findViewById<TextView>(R.id.tvHeadTitle).text = getString(R.string.title_syrup)
        // All four views share this activity as listener, and onClick tells them apart by view id.
        findViewById<TextView>(R.id.cvSave).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cvDosage).setOnClickListener(this)
        findViewById<CardView>(R.id.cvRepeat).setOnClickListener(this)

        findViewById<EditText>(R.id.etName).onFocusChangeListener =
            SyrupFocusListener(this, 1)
        // Each change to the name reaches toggleActivateButton, which feeds the LiveData observed
        // below, so the Save state can be recomputed while the user types.
        findViewById<EditText>(R.id.etName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.etName).trimText()
                viewModelObj.toggleActivateButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Save starts dimmed and disabled. It only becomes usable once a later state change
        // enables it.
        findViewById<TextView>(R.id.cvSave).alpha = 0.3f
        findViewById<TextView>(R.id.cvSave).isEnabled = false

        // Registered before any reminder is loaded, so toggles caused by populating an existing
        // reminder are also delivered.
        viewModelObj.getActivateBtnLD().observe(this@SyrupActivity, SyrupObserver2(this@SyrupActivity, 3))

        // Reminder times scroll horizontally in a single row.
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvAddReminderTime).apply {
            setLayoutManager(layoutManager)
        }
        // This activity is also passed as the AddTimeReminderListener, whose onAddTimeClicked and
        // onReminderTimeChanged open the time picker.
        addReminderTimeAdapter = TimeReminderAdapter(this, this)
        findViewById<RecyclerView>(R.id.rvAddReminderTime).apply {
            adapter = addReminderTimeAdapter
        }

        // Load reminder data if ID is provided
        idExtra = intent.getLongExtra("id", -1L)
        // Only a positive id loads a reminder. The result is delivered to an observer, so the form
        // is filled asynchronously after onCreate returns.
        if (idExtra > 0L) {
            viewModelObj.getReminderById(idExtra).observe(this@SyrupActivity, SyrupObserver2(this@SyrupActivity, 2))
        }
    }

    /**
     * Handles click events for the UI elements.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // A null view throws here. Each branch compares against an id looked up again from the
        // layout.
        when (view!!.id) {
            findViewById<TextView>(R.id.cvSave).id -> {
                // The button is held off for a duration and also set disabled, so repeated taps do
                // not issue a second create or update while this save is running.
                findViewById<TextView>(R.id.cvSave).disableForDuration(10000L)

                findViewById<TextView>(R.id.cvSave).isEnabled = false

                // Create reminder model
                val reminderModel = ReminderModel().apply {
                    // Edit mode reuses the loaded id. A new reminder takes the current epoch
                    // milliseconds, for example 1700000000000, as its id.
                    if (idExtra > 0) {
                        id = idExtra
                    } else {
                        id = System.currentTimeMillis()
                    }

                    name = findViewById<EditText>(R.id.etName).text.toString()
                    type = reminderType.value
                    sub_type = medicineType.value

                    // The syrup screen always saves its dosage as a volume in ml, whatever value
                    // selectedDosageQuantity holds.
                    dosage_name = DosageNameEnum.VOLUME.value
                    dosage_value = selectedDosageQuantity.toString()
                    dosage_unit = "ml"

                    days = toRealmWeekDays(arrayDays)
                    // Requires the adapter to exist; the list returned by getTimeList() is
                    // converted as-is, in adapter order.
                    time = toRealmTimes(addReminderTimeAdapter!!.getTimeList())
                    // The start date is reset to the current moment on every save, including
                    // updates of an existing reminder.
                    this.start_date = DateTime().toUtcString()
                }

                /* Save reminder */

                if (idExtra > 0) {
                    // Only the update path reschedules alarms from here; the create path goes
                    // through createReminder alone.
                    viewModelObj.updateReminder(reminderModel)
                    scheduleAlarms(model = reminderModel) // Update scheduled alarms
                } else {
                    viewModelObj.createReminder(reminderModel)
                }

                // The broadcast is sent right after the save call is issued, before
                // reminderLiveData reports success or error.
                val intent = Intent("intent_carey_card_callback_receiver")
                intent.putExtra(
                    "EXTRA_LOGGED_TYPE",
                    DeeplinkEnum.REMINDER.value,
                )

                loggingBroadcastManager.sendBroadcast(intent)

                // A new observer is attached on each Save tap. Its outcome decides whether the
                // screen closes through a success dialog or through an error toast.
                observeLiveData(
                    viewModelObj.reminderLiveData,
                ) { reminder ->
                    when (reminder?.status) {
                        ResourceState.SUCCESS -> {
                            // Handle success
                            if (idExtra > 0) {
                                // handle update
                                showDialogSuccessorFailure(this@SyrupActivity, getString(R.string.medicine_updated), LottieType.SUCCESS) {
                                        finish()
                                    }
                            } else {
                                // Load the created reminder
                                val reminderData = reminder.data!!
                                // On create, reminder.data must be present, or the !! throws. Its
                                // id is converted to Long and the stored reminder is fetched and
                                // observed while the success dialog is shown.
                                viewModelObj.getReminderById(reminderData.id.toLong()).observe(
                                    this@SyrupActivity,
                                    SyrupObserver2(this@SyrupActivity, 0),
                                )

                                showDialogSuccessorFailure(this@SyrupActivity, getString(R.string.medicine_added), LottieType.SUCCESS) {
                                        finish()
                                    }
                            }
                        }

                        // A failed save does not keep the form open for a retry: the toast is
                        // shown and the activity finishes.
                        ResourceState.ERROR -> {
                            Toast.makeText(this@SyrupActivity, R.string.details_were_not_saved, Toast.LENGTH_LONG).show()
                            finish()
                        }

                        else -> {
                            // Other states are ignored
                        }
                    }
                }
            }

            findViewById<ConstraintLayout>(R.id.cvDosage).id -> {
                // The bottom sheet opens at the current volume, or at 0 when none has been chosen
                // yet, and reports back through onVolumeSelected.
                findViewById<ConstraintLayout>(R.id.cvDosage).disableShortly()
                if (selectedDosageQuantity != null) {
                    ChooseVolumeBottomSheet(
                        getString(R.string.title_volume_ml),
                        selectedDosageQuantity!!,
                        this@SyrupActivity,
                        this@SyrupActivity,
                    ).show()
                } else {
                    ChooseVolumeBottomSheet(
                        getString(R.string.title_volume_ml),
                        0,
                        this@SyrupActivity,
                        this@SyrupActivity,
                    ).show()
                }
            }

            findViewById<CardView>(R.id.cvRepeat).id -> {
                // A non-empty day list preselects those days in the sheet. An empty list falls
                // back to the constructor without days. The choice comes back through
                // onRepeatSaved.
                if (arrayDays.size > 0) {
                    RepeatBottomSheet(this@SyrupActivity, arrayDays.toTypedArray(), this@SyrupActivity).showDialog()
                } else {
                    RepeatBottomSheet(this@SyrupActivity, this@SyrupActivity).showDialog()
                }
            }

            findViewById<FrameLayout>(R.id.flBack).id -> {
                finish()
            }
        }
    }

    /**
     * Intercepts touch events to clear EditText focus when tapped outside.
     *
     * This ensures that when the user taps anywhere outside the current EditText,
     * the focus is cleared.
     *
     * @param ev The [MotionEvent] triggered by a touch event in the window.
     * @return The result of the default dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Handle touch events to clear EditText focus when tapping outside
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Runs only on ACTION_DOWN and only when the focused view is an EditText, so drags and
            // other focus owners are left alone.
            val view = currentFocus
            if (view != null && view is EditText) {
                val outRect = Rect()
                // getGlobalVisibleRect and rawX/rawY are both in screen coordinates, so a tap
                // inside the field keeps focus and a tap anywhere else clears it.
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                }
            }
        }
        // The event is always passed on, so clearing focus never swallows the tap on the view
        // underneath.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Called when the activity becomes visible to the user.
     *
     * This lifecycle method initializes the [LocalBroadcastManager],
     * which is used for sending in-app broadcast events.
     */
    override fun onStart() {
        super.onStart()

        // Re-fetched each time the activity starts; the Save branch of onClick sends through this
        // instance.
        loggingBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    /**
     * Callback triggered when a volume is saved in the volume bottom sheet.
     * Shows the selected volume and refreshes the save button state.
     */
    override fun onVolumeSelected(value: Int) {
        // Updates the field and the visible text together. updateSaveState tests that text for
        // emptiness, so an unset volume keeps Save off.
        selectedDosageQuantity = value
        findViewById<ImageView>(R.id.imgvVolumeEditState).setImageResource(R.drawable.ic_edit_pencil)
        findViewById<TextView>(R.id.txtvVolume).text = getString(R.string.syrup_volume_ml, selectedDosageQuantity)
        viewModelObj.toggleActivateButton()
    }

    /**
     * The sheet's label is shown as given, and its day list fully replaces arrayDays, which is
     * what Save and the next repeat sheet use.
     */
    override fun onRepeatSaved(choice: String, days: ArrayList<Int>) {
        arrayDays.clear()
        arrayDays.addAll(days)
        findViewById<TextView>(R.id.txtvRepeatName).text = choice
        viewModelObj.toggleActivateButton()
    }

    /**
     * Position -1 tells onLoggingTimeChanged to add a new time, and -1 for hour and minute means
     * no preset time.
     */
    override fun onAddTimeClicked() {
        TimePickerBottomSheet(
            this@SyrupActivity,
            -1,
            -1,
            -1,
        ).showDialog()
    }

    /**
     * The row's displayed text is parsed back into hour and minute, and its position is passed
     * along, so the picker's result replaces that same row.
     */
    override fun onReminderTimeChanged(item: ReminderTimeItem, position: Int) {
        val timeItem = parseLocalTime2(item.timeText)

        TimePickerBottomSheet(
            this@SyrupActivity,
            position,
            timeItem.hourOfDay,
            timeItem.minuteOfHour,
        ).showDialog()
    }

    /**
     * Position -1 appends a new time item. Any other position is treated as an index into the
     * adapter's current list and replaces that entry.
     */
    override fun onLoggingTimeChanged(timeFormatted: String, selectedTime: LocalTime, position: Int) {
        when (position) {
            -1 -> {
                val data = ReminderTimeItem().apply {
                    // trackId and id get fresh values each time, so two times added in the same
                    // session are told apart even when they show the same clock time.
                    trackId = System.currentTimeMillis().toString()
                    this.timeText = timeFormatted
                    val timePosted = parseLocalTime2(timeFormatted)
                    // Only the hour and minute are replaced, so the date and the current seconds
                    // and millis stay. For example, picking 18:30 at 09:15:42.500 gives today at
                    // 18:30:42.500.
                    val convertedDate =
                        DateTime.now()
                            .withHourOfDay(timePosted.getHourOfDay())
                            .withMinuteOfHour(timePosted.minuteOfHour)
                    id =
                        generateRequestCode().toString()
                    time24Format = formatHourMinute(timePosted)
                    time = "${convertedDate.millis}"
                    // Numbers each new time one past the current count; with two times already
                    // listed, the new one gets 3. A null adapter makes the !! throw.
                    requestCode = addReminderTimeAdapter?.getTimeList()?.size!! + 1
                }
                addReminderTimeAdapter?.addItem(data)
            }
            else -> {
                val selectedItem = addReminderTimeAdapter!!.getTimeList()[position]
                // Only timeText, time and time24Format are rewritten on the result of copy(),
                // which then replaces the item at position.
                val data = selectedItem.copy()
                data.apply {
                    this.timeText = timeFormatted
                    val timePosted = parseLocalTime2(timeFormatted)
                    val convertedDate =
                        DateTime.now()
                            .withHourOfDay(timePosted.getHourOfDay())
                            .withMinuteOfHour(timePosted.minuteOfHour)
                    time = "${convertedDate.millis}"
                    time24Format = formatHourMinute(timePosted)
                }
                addReminderTimeAdapter?.updateItem(data, position)
            }
        }
        // Both the add and edit paths end here, so Save re-evaluates after every time change.
        viewModelObj.toggleActivateButton()
    }

    /**
     * Schedules alarms based on the reminder details provided in the [ReminderModel].
     * Times still ahead today on an enabled, repeating day get an in-app notification,
     * and an alarm entry is stored for every time.
     *
     * @param model The [ReminderModel] containing the reminder data.
     */
    fun scheduleAlarms(model: ReminderModel) {
        // Each time entry is handled on its own. It may trigger an in-app notification, it may
        // trigger an alarm lookup in edit mode, and it always leads to a disableAlarm call.
        model.time!!.forEach { event ->
            val targetDateTime = DateTime().withTime(LocalTime(event.t))
            // Derived from the reminder id rather than from the time entry, so every time of one
            // reminder uses the same request code.
            val scheduleRequestCode = model.id.toInt()
            // Only times still ahead today qualify. A time already passed today gets no
            // notification here, but it still gets its AlarmEntity below.
            if (targetDateTime.isAfter(DateTime.now())) {
                // Notifies only when today's repeat option is among the saved days and the entry's
                // enabled flag is true.
                if (model.days!!.containsDay(getTodayRepeatOption()) && (event.e == true)) {
                    val reminderId = model.id.toString()
                    val description = buildReminderDetails(model)
                    val repeat = buildMealDaysText(model.meal_type, model.days, this@SyrupActivity)
                    val title = "Reminder"
                    val bundle = ElapsedTimePredicate.createBundle("title", title, "repeat", repeat)
                    bundle.putString("description", description)
                    bundle.putString("startTime", targetDateTime.millis.toString())
                    bundle.putString("destination", reminderType.value)
                    bundle.putString("requestCode", scheduleRequestCode.toString())
                    bundle.putString("repeatInterval", "10")
                    bundle.putString("reminder_id", reminderId)
                    // All keys are Strings, including the start time in epoch milliseconds and the
                    // request code, and the same request code is handed to sendRefreshBroadcast.
                    InAppNotificationUtils.sendRefreshBroadcast(this@SyrupActivity, bundle, scheduleRequestCode)
                }
            }

            // In edit mode, each time's stored alarm data is fetched and observed. This runs for
            // every time entry, whether or not it is in the future.
            if (idExtra > 0L) {
                viewModelObj.getAlarmData(event.i!!).observe(
                    this@SyrupActivity,
                    SyrupObserver2(this@SyrupActivity, 1),
                )
            }

            val alarm = AlarmEntity().apply {
                setId(event.i!!)
                setReminderId(model.id)
                setEnable(event.e!!)
                setTimeTwentyFour(event.t!!)
                setReminderType(model.type)
                setReminderSubType(medicineType.value)
                setReminderName(buildReminderDetails(model))
                setReminderRepeatName(buildMealDaysText(model.meal_type, model.days, this@SyrupActivity))
                setRequestCode(scheduleRequestCode)
                // Day strings "1" to "7" set Monday through Sunday. Any other value sets no day
                // flag, and unlisted days keep the entity's default.
                for (day in model.days!!.indices) {
                    when (model.days!![day]) {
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
            // Every AlarmEntity built above is passed to disableAlarm, one call per time entry.
            viewModelObj.disableAlarm(alarm)
        }
    }
}
