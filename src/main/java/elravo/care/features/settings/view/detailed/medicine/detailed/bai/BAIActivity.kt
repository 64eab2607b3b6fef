/*
 * Drives a screen for creating or editing a medicine reminder of subtype BAI. The user enters a
 * name, one or more reminder times, repeat weekdays and a dosage count. Bottom sheets report each
 * pick back through the listener callbacks, which update the time adapter, arrayDays or
 * selectedDosageQuantity and then call toggleActivateButton. The activate LiveData observer then
 * re-runs updateSaveButtonState. An "id" extra above zero loads the stored reminder through
 * populateFromModel and makes Save an update; otherwise Save creates a new reminder. After a save,
 * scheduleAlarms builds one AlarmEntity per time and may broadcast a notification for times still
 * ahead today.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bai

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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_add_bai.*

import org.joda.time.DateTime
import org.joda.time.LocalTime

import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.adapter.CheckOptionCardAdapterDuration
import elravo.care.features.settings.view.adapter.VerticalNumberAdapter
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

@AndroidEntryPoint
class BAIActivity() :
Hilt_BAIActivity<ReminderViewModel>(),
    View.OnClickListener,
    ChooseVolumeBottomSheet.OnClickVolumeSaveListener,
    AddTimeReminderListener,
    LoggingTimeChangeListener,
    RepeatBottomSheet.OnClickRepeatSaveListener {

    /**
     * Null until a volume is picked or loaded from a stored reminder; while null, the volume sheet
     * opens preset to 0.
     */
    private var selectedDosageQuantity: Int? = null

    /**
     * Set once in onCreate. Its time list feeds both the Save button check and the times written
     * into the saved model.
     */
    private var addReminderTimeAdapter: TimeReminderAdapter? = null

    private val timeList: ArrayList<ReminderTimeItem> = arrayListOf()
    private var currentScheduleValue: Int = 1
    private var currentdate = System.currentTimeMillis()

    private lateinit var volumePickerAdapter: VerticalNumberAdapter
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration

    /**
     * Starts with all seven weekdays, so a new reminder repeats daily until the repeat sheet
     * replaces the contents. onRepeatSaved and populateFromModel clear and refill this same list
     * instead of reassigning it.
     */
    private val arrayDays: ArrayList<Int> = arrayListOf(1, 2, 3, 4, 5, 6, 7)
    /**
     * -1 marks a new reminder. Any value above zero makes onCreate load the stored reminder, makes
     * Save call updateReminder, and makes scheduling run right after the update.
     */
    private var idExtra: Long = -1L
    private val reminderType = ReminderType.MEDICINE

    private val medicineType = MedicineType.BAI
    private lateinit var loggingBroadcastManager: LocalBroadcastManager

    val viewModelObj by viewModels<ReminderViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_add_bai
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvHeadTitle.text = getString(R.string.albuterol)

        cvSave.setOnClickListener(this)
        flBack.setOnClickListener(this)
        cvNoPuff.setOnClickListener(this)
        cvRepeat.setOnClickListener(this)

        // The listener ignores hasFocus, so the name is validated both when the field gains focus
        // and when it loses it.
        etName.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                etName.validateInput(dividerName, tvNameError)
            }
        })

        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {}

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Each keystroke trims the field and then asks the view model to re-evaluate Save,
                // which reaches updateSaveButtonState through the observer below.
                etName.trimText()
                viewModelObj.toggleActivateButton()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // Save starts dimmed and disabled. Only updateSaveButtonState turns it on, once every
        // required field is filled.
        cvSave.alpha = 0.3f
        cvSave.isEnabled = false

        viewModelObj.getActivateBtnLD().observe(this, {
            updateSaveButtonState()
        })

        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvAddReminderTime.layoutManager = layoutManager
        addReminderTimeAdapter = TimeReminderAdapter(this, this)
        rvAddReminderTime.adapter = addReminderTimeAdapter

        // The default of -1 matches the default used by createIntent, so an intent without an id
        // opens an empty form.
        idExtra = intent.getLongExtra("id", -1L)
        if (idExtra > 0) {
            // The observer fills the form through populateFromModel; a null reminder leaves the
            // form empty.
            viewModelObj.getReminderById(idExtra).observe(this, { populateFromModel(it) })
        }
    }

    override fun onStart() {
        super.onStart()
        // Obtained in onStart. The success branch of Save sends through this field, so it must be
        // set before any save result arrives.
        loggingBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    /**
     * Requires non-null time and days on the model and non-null i, e and t on every time item;
     * otherwise the !! operators throw. For each item, the time is placed on today's date. If it
     * is still ahead, today is one of the model's days and the item is enabled, a refresh
     * broadcast carrying the reminder's text is sent. Every item, enabled or not, then gets an
     * AlarmEntity that is passed to disableAlarm.
     */
    fun scheduleAlarms(model: ReminderModel) {
        model.time!!.forEach { timeItem ->
            val scheduledDateTime = DateTime()
                .withTime(LocalTime(timeItem.t))

            val reminderId = model.id
            // The request code is derived only from the item id. An item that keeps its id across
            // edits therefore keeps the same code for both the broadcast and the AlarmEntity.
            val requestCode = timeItem.i!!.hashCode()

            if (scheduledDateTime.isAfter(DateTime.now())) {
                // Both checks must hold: today's repeat option must appear in the model's days,
                // and the item must be explicitly enabled. A null e counts as disabled here.
                if (model.days!!.containsDay(getTodayRepeatOption()) && timeItem.e == true) {
                    InAppNotificationUtils.sendRefreshBroadcast(
                        this,
                        Bundle().apply {
                            putString("title", "Reminder")
                            putString("repeat", buildMealDaysText(model.meal_type, model.days, this@BAIActivity))
                            putString("description", buildReminderDetails(model))
                            putString("startTime", scheduledDateTime.millis.toString())
                            putString("destination", reminderType.value)
                            // Each time item has its own request code, and the same code is used
                            // as the broadcast's request code.
                            putString("requestCode", requestCode.toString())
                            putString("repeatInterval", "10")
                            putString("reminder_id", model.id.toString())
                        },
                        requestCode,
                    )
                }
            }

            if (idExtra > 0) {
                viewModelObj.getAlarmData(timeItem.i!!).observe(this, { existing ->
                })
            }

            // The entity copies the item's id, enabled flag and 24-hour time, plus the reminder's
            // type, this screen's subtype and the same text strings used in the broadcast.
            val alarmEntity = AlarmEntity().apply {
                setId(timeItem.i!!)
                this.setReminderId(model.id)
                setEnable(timeItem.e!!)
                setTimeTwentyFour(timeItem.t!!)
                setReminderType(model.type)
                setReminderSubType(medicineType.value)
                setReminderName(buildReminderDetails(model))
                setReminderRepeatName(buildMealDaysText(model.meal_type, model.days, this@BAIActivity))
                this.setRequestCode(requestCode)

                // Day strings "1" through "7" set Monday through Sunday. Any other value is
                // skipped, and days that are not listed keep the entity's default flags.
                for (i in 0 until model.days!!.size) {
                    when (model.days!![i]) {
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
            viewModelObj.disableAlarm(alarmEntity)
        }
    }

    /**
     * An index of -1 comes from onAddTimeClicked and appends a new item; any other index comes
     * from onReminderTimeChanged and replaces the item at that position.
     */
    override fun onLoggingTimeChanged(loggingTime: String, time: LocalTime, index: Int) {
        if (index == -1) {
            val item = ReminderTimeItem().apply {
                // Stored times are today's date with the picked hour and minute; seconds and
                // milliseconds are carried over from the current clock.
                trackId = System.currentTimeMillis().toString()
                timeText = loggingTime
                val formattedTime = parseLocalTime2(loggingTime)
                val parsedDateTime =
                    DateTime.now().withHourOfDay(formattedTime.hourOfDay).withMinuteOfHour(
                        formattedTime.minuteOfHour,
                    ) // Get current date and merge with parsed time
                // The new item gets a fresh id from generateRequestCode. scheduleAlarms later
                // hashes this id into the alarm request code.
                id = generateRequestCode().toString()
                time24Format = formatHourMinute(formattedTime)
                this.time = parsedDateTime.millis.toString() // Convert to timestamp
                // Numbered by list position. For example, picking a time while two are listed
                // gives requestCode 3. The !! throws if the adapter is missing.
                requestCode = addReminderTimeAdapter?.getTimeList()?.size!! + 1
            }
            addReminderTimeAdapter?.addItem(item)
        } else {
            // Editing a copy keeps the item's id, trackId and requestCode. Only the displayed
            // text, timestamp and 24-hour form change, so its alarm code stays the same.
            var item = addReminderTimeAdapter!!.getTimeList()[index].copy().apply {
                timeText = loggingTime
                val formattedTime = parseLocalTime2(loggingTime)
                this.time = DateTime.now().withHourOfDay(formattedTime.hourOfDay).withMinuteOfHour(
                    formattedTime.minuteOfHour,
                ).millis.toString()
                time24Format = formatHourMinute(formattedTime)
            }

            addReminderTimeAdapter?.updateItem(item, index)
        }

        viewModelObj.toggleActivateButton()
    }

    /**
     * Replaces the whole day selection rather than merging it, and shows the sheet's label for it.
     */
    override fun onRepeatSaved(repeatName: String, repeatDays: ArrayList<Int>) {
        arrayDays.clear()
        arrayDays.addAll(repeatDays)
        txtvRepeatName.text = repeatName
        viewModelObj.toggleActivateButton()
    }

    /**
     * Opens the picker preset to the item's current hour and minute. Its position is passed along,
     * so the result returns to onLoggingTimeChanged as an edit.
     */
    override fun onReminderTimeChanged(bean: ReminderTimeItem, position: Int) {
        val formattedTime = parseLocalTime2(bean.timeText)
        TimePickerBottomSheet(
            this,
            position,
            formattedTime.hourOfDay,
            formattedTime.minuteOfHour,
        ).showDialog()
    }

    override fun onAddTimeClicked() {
        // Position -1 makes the result an append; hour and minute -1 open the picker without a
        // preset.
        TimePickerBottomSheet(this, -1, -1, -1).showDialog()
    }

    override fun onVolumeSelected(volumeValue: Int) {
        selectedDosageQuantity = volumeValue
        imgvDosageEditState.setImageResource(R.drawable.ic_correct)
        etxtVolume.setText(getString(
            R.string.dosage_value,
            selectedDosageQuantity,
        ))
        viewModelObj.toggleActivateButton()
    }

    /**
     * Save is enabled only when all of these hold: the trimmed name has at least 3 characters, the
     * adapter exists and holds at least one time, and the volume and repeat texts are both
     * non-empty. For example, a name of "ab" keeps Save disabled whatever else is filled.
     */
    fun updateSaveButtonState() {
        if ((etName.text?.trim()?.length ?: 0) >= 3) {
            if (addReminderTimeAdapter != null) {
                if (addReminderTimeAdapter?.getTimeList()!!.size > 0) {
                    if (!TextUtils.isEmpty(etxtVolume.text) && !TextUtils.isEmpty(txtvRepeatName.text)) {
                        cvSave.alpha = 1.0F
                        cvSave.isEnabled = true
                    } else {
                        cvSave.alpha = 0.3f
                        cvSave.isEnabled = false
                    }
                } else {
                    cvSave.alpha = 0.3f
                    cvSave.isEnabled = false
                }
            } else {
                cvSave.alpha = 0.3f
                cvSave.isEnabled = false
            }
        } else {
            cvSave.alpha = 0.3f
            cvSave.isEnabled = false
        }
        etName.validateInput(dividerName, tvNameError)
    }

    /**
     * A tap outside the focused EditText's on-screen bounds clears its focus, which fires the name
     * focus listener and its validation. The event is still dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            this.currentFocus?.let { view ->
                if (view is EditText) {
                    val rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        view.clearFocus()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            cvSave.id -> {
                // Save is also disabled directly, so further taps are ignored while this save is
                // in progress.
                cvSave.disableForDuration(10000)
                cvSave.isEnabled = false
                // An edit keeps the stored id. A new reminder uses the current time in
                // milliseconds as its id.
                val reminderModel = ReminderModel().apply {
                    if (idExtra > 0) {
                        id = idExtra
                    } else {
                        id = System.currentTimeMillis()
                    }
                    is_active = true
                    name = etName.text.toString()
                    type = reminderType.value
                    sub_type = medicineType.value
                    dosage_name = DosageNameEnum.SHOT.value
                    dosage_value = selectedDosageQuantity.toString()
                    // Weekdays and times are converted into the stored model's formats from
                    // arrayDays and the adapter's current list.
                    days = toRealmWeekDays(arrayDays)
                    time = toRealmTimes(addReminderTimeAdapter!!.getTimeList())
                    start_date = DateTime().toUtcString()
                }
                // An update schedules alarms right away from the model built here. A create
                // schedules only after success, using the stored reminder fetched by the returned
                // id.
                if (idExtra > 0) {
                    viewModelObj.updateReminder(reminderModel)

                    scheduleAlarms(reminderModel)
                } else {
                    viewModelObj.createReminder(reminderModel)
                }

                // A new observer of reminderLiveData is registered on each Save tap that reaches
                // this branch.
                observeLiveData(
                    this,
                    viewModelObj.reminderLiveData,
                ) { responseData ->
                    when (responseData?.status) {
                        ResourceState.SUCCESS -> {
                            if (idExtra > 0) {
                                showDialogSuccessorFailure(this, getString(R.string.medicine_updated), LottieType.SUCCESS) {
                                    finish()
                                }
                            } else {
                                // Requires the success response to carry data with an id; the !!
                                // operators throw otherwise.
                                viewModelObj.getReminderById(
                                    responseData!!.data!!.id.toLong(),
                                ).observe(this, {
                                    if (it != null) {
                                        scheduleAlarms(it)
                                    }
                                })
                                showDialogSuccessorFailure(this, getString(R.string.medicine_added), LottieType.SUCCESS) {
                                    finish()
                                }
                            }
                            // Sent after a successful save on both the create and update paths,
                            // tagged with the REMINDER deeplink value as the logged type.
                            val observeNationIntent =
                                Intent("intent_carey_card_callback_receiver")
                            observeNationIntent.putExtra(
                                "EXTRA_LOGGED_TYPE",
                                DeeplinkEnum.REMINDER.value,
                            )
                            loggingBroadcastManager.sendBroadcast(observeNationIntent)
                        }

                        // On error a toast is shown and the screen closes, discarding the entered
                        // values.
                        ResourceState.ERROR -> {
                            Toast.makeText(this@BAIActivity, R.string.details_were_not_saved, Toast.LENGTH_LONG).show()
                            finish()
                        }

                        ResourceState.LOADING -> {}
                        else -> {}
                    }
                }
            }

            cvNoPuff.id -> {
                cvNoPuff.disableShortly()
                // The sheet reopens at the current dosage, or at 0 when none has been picked yet.
                if (selectedDosageQuantity != null) {
                    ChooseVolumeBottomSheet(
                        getString(R.string.title_no_of_puffs),
                        selectedDosageQuantity!!,
                        this,
                        this,
                    ).show()
                } else {
                    ChooseVolumeBottomSheet(getString(R.string.title_no_of_puffs), 0, this, this).show()
                }
            }

            cvRepeat.id -> {
                // The current weekdays preselect the sheet; an empty list uses the sheet's other
                // constructor.
                if (arrayDays.size > 0) {
                    RepeatBottomSheet(
                        this,
                        arrayDays.toTypedArray(),
                        this,
                    ).showDialog()
                } else {
                    RepeatBottomSheet(this, this).showDialog()
                }
            }

            flBack.id -> {
                finish()
            }
        }
    }

    companion object {
        /**
         * Builds the intent that opens this screen; leaving id at -1 opens it for a new reminder.
         */
        fun createIntent(
            context: Context,
            date: String = "",
            id: Long = -1,
        ): Intent {
            return Intent(
                context,
                BAIActivity::class.java,
            ).apply {
                putExtra("date", date)
                putExtra("id", id)
            }
        }
    }

    /**
     * Does nothing for a null model. Otherwise time, days and dosage_value must be non-null or the
     * !! operators throw. Loaded times are appended to the adapter, which starts empty in
     * onCreate. The weekdays replace arrayDays.
     */
    fun populateFromModel(model: ReminderModel?) {
                if (model != null) {
                    etName.setText(model.name)

                    val remindersTime = toReminderTimeItems(model.time!!)

                    for (bean in remindersTime) {
                        addReminderTimeAdapter?.addItem(bean)
                    }

                    arrayDays.clear()
                    arrayDays.addAll(toIntList(model.days!!))
                    txtvRepeatName.text = formatWeekDays(this, arrayDays)

                    // A dosage stored as a list is reduced to a single value
                    if (model.dosage_value!!.startsWith("[")) {
                        // A bracketed list keeps its largest number, for example "[1,3,2]" becomes
                        // "3". The model itself is overwritten with that single value.
                        model.dosage_value = model.dosage_value!!
                            .trim('[', ']')
                            .split(",")
                            .map { num -> num.toInt() }
                            .max()
                            .toString()
                    }
                    // Restores the dosage so that the volume sheet and the next Save use the
                    // stored count.
                    selectedDosageQuantity = model.dosage_value?.toInt()

                    imgvDosageEditState.setImageResource(R.drawable.ic_correct)

                    etxtVolume.setText(getString(
                        R.string.dosage_value,
                        selectedDosageQuantity,
                    ))
                }
    }
}
