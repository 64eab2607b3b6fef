/*
 * Lets the user create or edit a nasal-spray medicine reminder made of a name, a spray count,
 * repeat weekdays and a list of times, and saves it through ReminderViewModel. The activity is the
 * listener for the volume, repeat and time bottom sheets and the time adapter; callbacks that
 * change data write into activity state (selectedDosageQuantity, arrayDays, the adapter's time
 * list) and then call toggleActivateButton, whose LiveData runs updateSaveState to enable or dim
 * the save button. An "id" extra above zero puts the screen in edit mode, filling the form from
 * the stored reminder and updating instead of creating on save. After saving, scheduleAlarms posts
 * in-app notifications for enabled times still ahead today and builds one AlarmEntity per time.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray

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
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_nasal_spray.*
import org.joda.time.DateTime
import org.joda.time.LocalTime
import elravo.care.R
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineType
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.ChooseVolumeBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.TimePickerBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter.AddTimeReminderListener
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter.TimeReminderAdapter
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.formatWeekDays
import elravo.care.features.settings.view.detailed.medicine.detailed.listener.LoggingTimeChangeListener
import elravo.care.features.settings.view.detailed.reminder.ReminderViewModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.DosageNameEnum
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.features.settings.view.detailed.reminder.mapper.toIntList
import elravo.care.features.settings.view.detailed.reminder.mapper.toReminderTimeItems
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmTimes
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmWeekDays
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.features.settings.view.detailed.reminder.util.buildReminderDetails
import elravo.care.features.settings.view.detailed.reminder.util.containsDay
import elravo.care.features.settings.view.detailed.reminder.util.RandomRequstCodeGeneratorKt.generateRequestCode
import elravo.care.features.settings.view.detailed.reminder.util.getTodayRepeatOption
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
 * Implements the sheet and adapter listener interfaces itself, so every sheet is constructed with
 * this activity as its callback target.
 */
@AndroidEntryPoint
class NasalSprayActivity : Hilt_NasalSprayActivity<ReminderViewModel>(), View.OnClickListener,
    ChooseVolumeBottomSheet.OnClickVolumeSaveListener, AddTimeReminderListener,
    LoggingTimeChangeListener, RepeatBottomSheet.OnClickRepeatSaveListener {

    val viewModelObj: ReminderViewModel by viewModels()
    private val reminderType = ReminderType.MEDICINE
    private val medicineType = MedicineType.NASALSPRAY
    /**
     * Starts with all seven days, so a new reminder repeats daily until RepeatBottomSheet reports
     * a selection; onRepeatSaved and populateFromModel replace its contents in place because the
     * reference is a val.
     */
    private val arrayDays = arrayListOf<Int>(1, 2, 3, 4, 5, 6, 7)

    /**
     * Stays -1 for a new reminder; only a value above zero is treated as an existing reminder id,
     * so 0 also behaves as "new".
     */
    private var idExtra: Long = -1

    /**
     * Null until onVolumeSelected or populateFromModel sets it; both also fill etxtVolume, whose
     * text is one of the save-button conditions.
     */
    private var selectedDosageQuantity: Int? = null
    private var addReminderTimeAdapter: TimeReminderAdapter? = null
    private lateinit var loggingBroadcastManager: LocalBroadcastManager

    companion object {
        /**
         * With the default id of -1 the activity opens a blank form; pass a stored reminder id to
         * open it for editing.
         */
        fun createIntent(context: Context, date: String = "", id: Long = -1): Intent {
            return Intent(context, NasalSprayActivity::class.java).apply {
                putExtra("date", date)
                putExtra("id", id)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_nasal_spray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tvHeadTitle.text = getString(R.string.nasal_spray)

        cvSave.setOnClickListener(this)
        flBack.setOnClickListener(this)
        cvSingle.setOnClickListener(this)
        cvRepeat.setOnClickListener(this)

        etName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) etName.validateInput(dividerName, tvNameError)
        }
        etName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Runs on every keystroke, so the save button state is recomputed as the name
                // changes.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    etName.trimText()
                    viewModelObj.toggleActivateButton()
                }
                override fun afterTextChanged(s: Editable?) {}
            }
        )

        // The button starts dimmed and disabled; updateSaveState re-enables it once every required
        // field is filled.
        cvSave.alpha = .3f
        cvSave.isEnabled = false
        // The save button state is derived from the current form contents
        viewModelObj.getActivateBtnLD().observe(this, Observer { updateSaveState() })

        val dateLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvAddReminderTime.layoutManager = dateLayoutManager
        // The activity serves as both constructor arguments, so adapter events reach
        // onAddTimeClicked and onReminderTimeChanged.
        addReminderTimeAdapter = TimeReminderAdapter(this, this)
        rvAddReminderTime.adapter = addReminderTimeAdapter

        idExtra = intent.getLongExtra("id", -1L)

        // Edit mode: each emission of the stored reminder is passed to populateFromModel, which
        // appends its times to the adapter.
        if (idExtra > 0) {
            viewModelObj.getReminderById(idExtra).observe(this, Observer { populateFromModel(it) })
        }
    }

    override fun onStart() {
        super.onStart()
        loggingBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    override fun onAddTimeClicked() {
        // Position -1 tells onLoggingTimeChanged to append a new time instead of replacing one;
        // the -1 hour and minute give the picker no preset time.
        val timeSheet = TimePickerBottomSheet(this, -1, -1, -1)
        timeSheet.showDialog()
    }

    // This method updates the time list after a time bottomsheet Called
    override fun onLoggingTimeChanged(timeText: String, time: LocalTime, position: Int) {
        // New time: the item gets a timestamp trackId, a generated id, and a requestCode one past
        // the current list size, e.g. 3 when two times already exist.
        if (position == -1) {
            val reminderTimeItem = ReminderTimeItem()
            reminderTimeItem.trackId = System.currentTimeMillis().toString()
            reminderTimeItem.timeText = timeText

            var parsedTime = parseLocalTime2(timeText)
            // Today's date with the picked hour and minute; seconds and milliseconds are kept from
            // the current moment.
            var updatedTime: DateTime = DateTime.now()
                .withHourOfDay(parsedTime.hourOfDay).withMinuteOfHour(parsedTime.minuteOfHour)
            reminderTimeItem.id = generateRequestCode().toString()
            reminderTimeItem.time24Format = formatHourMinute(parsedTime)
            reminderTimeItem.time = updatedTime.millis.toString()
            reminderTimeItem.requestCode = addReminderTimeAdapter?.getTimeList()?.size!! + 1

            addReminderTimeAdapter?.addItem(reminderTimeItem)
        } else {
            // Works on a copy so the adapter receives a separate object in updateItem; id, trackId
            // and requestCode carry over unchanged.
            val item = addReminderTimeAdapter!!.getTimeList()[position].copy()
            item.timeText = timeText

            var parsedTime = parseLocalTime2(timeText)
            var updatedTime: DateTime = DateTime.now()
                .withHourOfDay(parsedTime.hourOfDay).withMinuteOfHour(parsedTime.minuteOfHour)
            item.time = updatedTime.millis.toString()
            item.time24Format = formatHourMinute(parsedTime)
            addReminderTimeAdapter?.updateItem(item, position)
        }
        viewModelObj.toggleActivateButton()
    }

    // This method update the selected weekdays to arrayDays if modified
    override fun onRepeatSaved(repeatText: String, selectedWeekArray: ArrayList<Int>) {
        arrayDays.clear()
        arrayDays.addAll(selectedWeekArray)
        txtvRepeatName.text = repeatText
        viewModelObj.toggleActivateButton()
    }

    // This function opens time picker when an existing time in the recycler view
    // with a timeText value is clicked
    override fun onReminderTimeChanged(item: ReminderTimeItem, position: Int) {
        // Items reaching this callback are expected to carry timeText; a null value throws here.
        val editingTime = parseLocalTime2(item.timeText!!)
        val timeSheet = TimePickerBottomSheet(
            this,
            position,
            editingTime.hourOfDay,
            editingTime.minuteOfHour
        )
        timeSheet.showDialog()
    }

    // Clears the focus of the focused EditText when the user taps outside of it
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the initial press is checked, and the event is always passed on to super so the tap
        // still reaches its target.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null && view is EditText) {
                val outRect = Rect()
                // Both the global visible rect and rawX/rawY are in screen coordinates, so they
                // can be compared directly.
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    // Clearing focus from etName fires its focus listener, which runs
                    // validateInput.
                    view.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            cvSave.id -> {
                // The button is disabled right away so repeated taps cannot submit the same form
                // twice.
                cvSave.disableForDuration(10000)
                cvSave.isEnabled = false

                val reminderModel = ReminderModel()
                if (idExtra > 0) {
                    reminderModel.id = idExtra
                } else {
                    // A new reminder takes the current time in milliseconds as its id.
                    reminderModel.id = System.currentTimeMillis()
                }

                reminderModel.name = etName.text.toString()
                reminderModel.type = reminderType.value
                reminderModel.sub_type = medicineType.value
                reminderModel.dosage_name = DosageNameEnum.SHOT.value
                reminderModel.dosage_value = selectedDosageQuantity.toString()

                reminderModel.days = toRealmWeekDays(arrayDays)
                reminderModel.time = toRealmTimes(addReminderTimeAdapter!!.getTimeList())
                // The start date is reset to the current UTC time on every save, edits included.
                reminderModel.start_date = DateTime().toUtcString()

                if (idExtra > 0) {
                    // In edit mode alarms are scheduled at once from the local model; new
                    // reminders are scheduled only after creation succeeds.
                    viewModelObj.updateReminder(reminderModel)
                    scheduleAlarms(reminderModel)
                } else {
                    viewModelObj.createReminder(reminderModel)
                }
                // Observe operation result
                observeLiveData(
                    this,
                    viewModelObj.reminderLiveData
                ) { resource ->
                    resource?.let {
                        when (it.status) {
                            ResourceState.SUCCESS -> {
                                if (idExtra > 0) {
                                    showDialogSuccessorFailure(this, getString(R.string.medicine_updated), LottieType.SUCCESS) { finish() }
                                } else {
                                    // Schedule the alarms of the newly created reminder once it is loaded
                                    val response = it.data!!
                                    // Reloads the created reminder by the id in the response and
                                    // schedules its alarms when it arrives, while the success
                                    // dialog is shown.
                                    viewModelObj.getReminderById(response.id.toLong())
                                        .observe(this, Observer { reminder ->
                                            reminder?.let { created -> scheduleAlarms(created) }
                                        })
                                    showDialogSuccessorFailure(this, getString(R.string.medicine_added), LottieType.SUCCESS) { finish() }
                                }
                            }

                            ResourceState.ERROR -> {
                                // On failure the user sees a toast and the screen closes,
                                // discarding the form.
                                Toast.makeText(this@NasalSprayActivity, R.string.details_were_not_saved, Toast.LENGTH_LONG).show()
                                finish()
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            cvSingle.id -> {
                cvDosage.disableShortly()
                // Check if already selected
                if (selectedDosageQuantity != null) {
                    val chooseVolumeBottomSheet = ChooseVolumeBottomSheet(
                        getString(R.string.title_no_spray),
                        selectedDosageQuantity!!,
                        this,
                        this
                    )
                    chooseVolumeBottomSheet.show()
                } else {
                    val chooseVolumeBottomSheet =
                        ChooseVolumeBottomSheet(
                            getString(R.string.title_no_spray),
                            0,
                            this,
                            this
                        )
                    chooseVolumeBottomSheet.show()
                }
            }

            cvRepeat.id -> {
                // With no days selected the sheet is opened without a preset selection.
                if (arrayDays.isNotEmpty()) {
                    val repeatBottomSheet = RepeatBottomSheet(
                        this,
                        arrayDays.toTypedArray(),
                        this
                    )
                    repeatBottomSheet.showDialog()
                } else {
                    val repeatBottomSheet = RepeatBottomSheet(
                        this,
                        this
                    )
                    repeatBottomSheet.showDialog()
                }
            }

            flBack.id -> finish()
        }
    }

    /**
     * Setting etxtVolume here satisfies one of the conditions checked in updateSaveState.
     */
    override fun onVolumeSelected(quantity: Int) {
        selectedDosageQuantity = quantity
        imgvSprayEditState.setImageResource(R.drawable.ic_nasal_spray_added)
        etxtVolume.setText(getString(R.string.nasal_spray_quantity_value, selectedDosageQuantity))
        viewModelObj.toggleActivateButton()
    }

    // Shows today's in-app notifications and stores an alarm entity for every reminder time
    fun scheduleAlarms(reminder: ReminderModel) {
        // Each time's t is parsed as a LocalTime and applied to today's date; e is its enabled
        // flag and i its alarm id, all expected non-null.
        reminder.time!!.forEach { time ->
            val dateTime =
                DateTime().withTime(LocalTime(time.t))
            val targetTimeInMillis = dateTime.millis
            // Derived from the reminder id, so every time of one reminder shares the same id;
            // toInt keeps only the low 32 bits of the Long, so the result can be negative.
            val notificationId = reminder.id

            // Times already past today get no in-app notification, though an AlarmEntity is still
            // built for them below.
            if (dateTime.isAfter(DateTime.now())) {
                val isFirstNotificationTime =
                    reminder.days!!.containsDay(getTodayRepeatOption()) && time.e == true
                // Only enabled times repeating today get an in-app notification
                if (isFirstNotificationTime) {
                    val reminderId = reminder.id.toString()
                    val description = buildReminderDetails(reminder)
                    val repeatText = buildMealDaysText(
                        reminder.meal_type,
                        reminder.days,
                        this
                    )
                    val startTime = targetTimeInMillis
                    val requestCode = notificationId.toInt()

                    val bundleData = Bundle().apply {
                        putString("title", "Reminder")
                        putString("repeat", repeatText)
                        putString("description", description)
                        putString("startTime", startTime.toString())
                        putString("destination", reminderType.value)
                        putString("requestCode", requestCode.toString())
                        putString("repeatInterval", "10")
                        putString("reminder_id", reminderId)
                    }

                    // The bundle and the request code are handed to InAppNotificationUtils as a
                    // refresh broadcast.
                    InAppNotificationUtils.sendRefreshBroadcast(
                        this,
                        bundleData,
                        requestCode
                    )
                }
            }

            if (idExtra > 0) {
                viewModelObj.getAlarmData(time.i!!).observe(this, Observer { })
            }

            // Built for every time, whatever its enabled flag or whether it has passed; the enable
            // flag is copied from the time.
            val alarm = AlarmEntity().apply {
                setId(time.i!!)
                setReminderId(reminder.id)
                setEnable(time.e!!)
                setTimeTwentyFour(time.t!!)
                setReminderType(reminder.type)
                setReminderSubType(medicineType.value)
                setReminderName(buildReminderDetails(reminder))
                setReminderRepeatName(buildMealDaysText(
                    reminder.meal_type,
                    reminder.days,
                    this@NasalSprayActivity
                ))
                // Uses the same request code as the in-app notification built above.
                setRequestCode(notificationId.toInt())

                // Day codes "1" to "7" set Monday through Sunday; any other value sets no day.
                reminder.days!!.forEach { day ->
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
            // Each finished entity is passed to viewModelObj.disableAlarm.
            viewModelObj.disableAlarm(alarm)
        }
    }

    /**
     * A null reminder leaves the form unchanged; otherwise time and days are expected to be
     * non-null.
     */
    fun populateFromModel(reminder: ReminderModel?) {
                reminder?.apply {
                    etName.setText(name)
                    // Times are appended, so the adapter list grows with each call.
                    toReminderTimeItems(time!!).forEach { addReminderTimeAdapter?.addItem(it) }
                    arrayDays.clear()
                    arrayDays.addAll(toIntList(days!!))

                    txtvRepeatName.text = formatWeekDays(this@NasalSprayActivity, arrayDays)
                    // A list-style dosage value keeps only its first entry
                    if (dosage_value!!.contains("[")) {
                        dosage_value = dosage_value!!
                            .trim()
                            .removePrefix("[")
                            .removeSuffix("]")
                            .split(",")
                            .map { it.trim().toInt() }
                            .first()
                            .toString()
                    }

                    selectedDosageQuantity = dosage_value?.toInt()
                    imgvSprayEditState.setImageResource(R.drawable.ic_nasal_spray_added)
                    // Filling etxtVolume lets the loaded reminder meet the volume condition for
                    // saving.
                    etxtVolume.setText(getString(R.string.nasal_spray_quantity_value, selectedDosageQuantity))
                }
    }

    fun updateSaveState() {
            // Enables saving only when the trimmed name has at least three characters, at least
            // one time exists, and both the volume and repeat texts are non-empty; a name like
            // "Ab" keeps the button dimmed.
            if ((etName.text?.trim()?.length ?: 0) >= 3 &&
                addReminderTimeAdapter != null &&
                addReminderTimeAdapter!!.getTimeList()!!.size > 0 &&
                !TextUtils.isEmpty(etxtVolume.text) &&
                !TextUtils.isEmpty(txtvRepeatName.text)
            ) {
                cvSave.alpha = 1f
                cvSave.isEnabled = true
            } else {
                cvSave.alpha = .3f
                cvSave.isEnabled = false
            }

            // Every state update sends this local broadcast, so loggingBroadcastManager must
            // already be set by onStart.
            val loggedIntent = Intent("intent_carey_card_callback_receiver")
            loggedIntent.putExtra("EXTRA_LOGGED_TYPE", DeeplinkEnum.REMINDER.value)
            loggingBroadcastManager.sendBroadcast(loggedIntent)

            // Runs validation on every update, so name errors show while typing, not only when
            // focus leaves the field.
            etName.validateInput(dividerName, tvNameError)
    }
}
