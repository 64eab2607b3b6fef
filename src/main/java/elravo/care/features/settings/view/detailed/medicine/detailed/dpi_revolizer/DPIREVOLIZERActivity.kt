/*
 * Lets the user create or edit a medicine reminder of the DPIREVOLIZER subtype, then records its
 * alarms. onCreate wires the views; when the "id" extra is above zero it loads that reminder and
 * fills the form from it, and otherwise the form starts empty. The time picker, volume and repeat
 * bottom sheets report back through the listener methods. These update the time adapter, the
 * dosage and the day list, then call toggleActivateButton, while an observer on getActivateBtnLD
 * re-runs the Save check. On Save the form becomes a ReminderModel that is updated or created
 * through the view model, and scheduleAndSaveAlarms turns each of its times into an AlarmEntity
 * and, for times still ahead today, a refresh broadcast.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_dpi_revolizer.*
import org.joda.time.DateTime
import org.joda.time.LocalTime
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.adapter.CalendarBottomSheet
import elravo.care.features.settings.view.adapter.CheckOptionCardAdapterDuration
import elravo.care.features.settings.view.adapter.VerticalNumberAdapter
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.adapter.MedicineReminderTimeAdapter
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
import elravo.care.features.settings.view.other.CustomLinearLayoutManager
import elravo.care.inAppNotifications.InAppNotificationUtils
import elravo.care.utils.Constants
import elravo.care.utils.LottieType
import elravo.care.utils.ResourceState
import elravo.care.utils.disableForDuration
import elravo.care.utils.formatHourMinute
import elravo.care.utils.getOrdinalSuffix
import elravo.care.utils.observeLiveData
import elravo.care.utils.parseLocalTime2
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.toUtcString
import elravo.care.utils.trimText
import elravo.care.utils.validateInput
import java.util.Calendar

/**
 * Acts as its own click listener and passes itself to TimePickerBottomSheet and
 * TimeReminderAdapter as their callback, so all form state lives in the fields below.
 */
@AndroidEntryPoint
class DPIREVOLIZERActivity :
    Hilt_DPIREVOLIZERActivity<ReminderViewModel>(),
    View.OnClickListener,
    ChooseVolumeBottomSheet.OnClickVolumeSaveListener,
    AddTimeReminderListener,
    LoggingTimeChangeListener,
    RepeatBottomSheet.OnClickRepeatSaveListener {

    val viewModelObj: ReminderViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_dpi_revolizer

    /**
     * Stays null until a dosage is picked or loaded; while it is null, updateSaveButtonState keeps
     * Save disabled.
     */
    private var selectedDosageQuantity: Int? = null
    /**
     * Id of the reminder being edited, read from the "id" extra; any value above 0 means edit
     * mode, while -1 or 0 means a new reminder is created.
     */
    private var idExtra: Long = -1L
    /**
     * Holds the times that Save writes into the model; it is created in onCreate, and the listener
     * methods rely on it existing.
     */
    private var addReminderTimeAdapter: TimeReminderAdapter? = null
    private val reminderType: ReminderType = ReminderType.MEDICINE
    private val medicineType: MedicineType = MedicineType.DPIREVOLIZER

    /**
     * Selected weekdays as ints; populateFromModel and onRepeatSaved replace the whole list, and
     * Save converts it with toRealmWeekDays.
     */
    private val arrayDays = arrayListOf<Int>()
    private var currentScheduleValue: Int = 1
    private var currentScheduleType: String = ""
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private var currentdate: Long = System.currentTimeMillis()
    private var currentdateGiven: Long = System.currentTimeMillis()

    /**
     * Backs rvReminderTime only; setupReminderTimeList appends to it, and Save does not read it.
     */
    private val timeList = arrayListOf<ReminderTimeItem>()
    private lateinit var volumePickerAdapter: VerticalNumberAdapter

    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter
    private lateinit var bottomSheetCalendar: CalendarBottomSheet

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

    /**
     * Save is enabled only when five things hold: the trimmed name has at least 3 characters, a
     * duration option is checked and the volume check passes when those adapters are set, the
     * repeat text is set, and a dosage is chosen. Any other
     * case dims the button to 0.3. The name is validated on every call.
     */
    fun updateSaveButtonState() {
        // Trimming comes first, so "  ab " counts as 2 characters and fails, while "abc" passes.
        val nameLength = etName.text?.trim()?.length ?: 0
        val isNameValid = nameLength >= 3

        if (isNameValid) {
            if (!::durationOptionAdapter.isInitialized || durationOptionAdapter.getCheckedPosition() != -1) {
                // Save needs getCurrentSelected() to be at least 2, because a selection of 1 gives
                // 0 and fails the check. The repeat text must also be non-empty and a dosage chosen.
                if ((!::volumePickerAdapter.isInitialized || volumePickerAdapter.currentSelected - 1 > 0) &&
                    !txtvRepeatName.text.isNullOrEmpty() &&
                    selectedDosageQuantity != null
                ) {
                    cvSave.alpha = 1f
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

        etName.validateInput(dividerName, tvNameError)
    }

    /**
     * Fills the form from a loaded reminder; a null item leaves the form unchanged. time, days and
     * dosage_value must be present, because the !! calls throw otherwise. Loaded times are
     * appended to addReminderTimeAdapter after any items already there.
     */
    fun populateFromModel(item: ReminderModel?) {
        if (item != null) {
            etName.setText(item.name)
            val arrReminder = toReminderTimeItems(item.time!!)
            arrReminder.forEach {
                addReminderTimeAdapter?.addItem(
                    it,
                )
            }
            arrayDays.clear()
            arrayDays.addAll(toIntList(item.days!!))
            txtvRepeatName.text = formatWeekDays(this, arrayDays)

            // Older reminders store the dosage as a list; keep only the first value
            if (item.dosage_value!!.contains("[")) {
                // For example, "[2,3]" becomes "2,3", then [2, 3], and 2 is written back, so the
                // parse below reads a plain number.
                val firstItem =
                    item.dosage_value!!
                        .removeSurrounding("[", "]")
                        .split(",")
                        .map { it.toInt() }
                        .first()
                item.dosage_value = firstItem.toString()
            }
            val firstItem = item.dosage_value?.toInt()
            selectedDosageQuantity = firstItem
            imgvDosageEditState.setImageResource(R.drawable.ic_edit)
            // A dosage of 1 uses the single label, and 2 or more uses the plural one.
            if (selectedDosageQuantity!! > 1) {
                txtvDosageName.text = getString(R.string.label_dosage_plural, selectedDosageQuantity)
            } else {
                txtvDosageName.text = getString(R.string.label_dosage_single, selectedDosageQuantity)
            }
        }
    }

    /**
     * For each time in the model this may send a refresh broadcast for today, and it always builds
     * an AlarmEntity and passes it to disableAlarm; time.i, time.e and time.t must be non-null.
     * Every time of one reminder uses the same request code, reminderId.toInt(), which keeps only
     * the low 32 bits of the Long id.
     */
    fun scheduleAndSaveAlarms(model: ReminderModel) {
        val arrayTimes = model.time!!

        for (time in arrayTimes) {
            // Puts the stored time onto today's date, so 18:00 read at 09:00 lies ahead and 08:00
            // does not.
            val scheduledDateTime = DateTime().withTime(LocalTime(time.t))

            var reminberIdq = model.id

            var days = model.days
            val reminderId = model.id

            // The broadcast goes out only when three checks pass: the time is still ahead today,
            // today's repeat option is among the days, and the time is enabled.
            if (scheduledDateTime.isAfter(DateTime.now())) {
                if (days!!.containsDay(getTodayRepeatOption())) {
                    if (time.e == true) {
                        val startTime = scheduledDateTime.millis
                        val repeatName = buildMealDaysText(model.meal_type, model.days, this)
                        val reminderName = buildReminderDetails(model)
                        InAppNotificationUtils.sendRefreshBroadcast(
                            context = this,
                            data =
                                Bundle().apply {
                                    putString("title", "Reminder")
                                    putString("repeat", repeatName)
                                    putString(
                                        "description",
                                        reminderName,
                                    )
                                    putString("startTime", startTime.toString())
                                    putString("destination", reminderType.value)
                                    putString("requestCode", reminderId.toInt().toString())
                                    putString("repeatInterval", "10")
                                    putString("reminder_id", reminberIdq.toString())
                                },
                            requestCode = reminderId.toInt(),
                        )
                    }
                }
            }

            if (idExtra > 0) {
                viewModelObj.getAlarmData(time.i!!).observe(this) { }
            }

            // The entity is built for every time, whether it is enabled or not and whether or not
            // it falls today.
            var alarmEntity = AlarmEntity()

            alarmEntity.setId(time.i!!)

            alarmEntity.setReminderId(reminberIdq)

            alarmEntity.setEnable(time.e!!)
            alarmEntity.setTimeTwentyFour(time.t!!)

            alarmEntity.setReminderType(model.type)

            alarmEntity.setReminderSubType(medicineType.value)

            alarmEntity.setReminderName(buildReminderDetails(model))

            alarmEntity.setReminderRepeatName(buildMealDaysText(model.meal_type, model.days, this))

            alarmEntity.setRequestCode(reminderId.toInt())

            // Days are stored as "1" (Monday) through "7" (Sunday)
            for (i in 0 until days!!.size) {
                when (days[i]) {
                    "1" -> alarmEntity.setMon(true)
                    "2" -> alarmEntity.setTue(true)
                    "3" -> alarmEntity.setWed(true)
                    "4" -> alarmEntity.setThu(true)
                    "5" -> alarmEntity.setFri(true)
                    "6" -> alarmEntity.setSat(true)
                    "7" -> alarmEntity.setSun(true)
                }
            }

            viewModelObj.disableAlarm(alarmEntity)
        }
    }

    /**
     * Each call appends one item stamped with the current millis and rebuilds the layout manager
     * and the adapter over timeList. It runs once from onCreate and again on each
     * tvSetAdditionalTime tap.
     */
    private fun setupReminderTimeList() {
        timeList.add(
            ReminderTimeItem().apply {
                trackId = System.currentTimeMillis().toString()
                this.time = System.currentTimeMillis().toString()
            },
        )
        val layoutManager = CustomLinearLayoutManager(this)

        rvReminderTime.layoutManager = layoutManager
        layoutManager.disableScroll()

        reminderTimeAdapter = MedicineReminderTimeAdapter(timeList)

        rvReminderTime.adapter = reminderTimeAdapter
        rvReminderTime.setHasFixedSize(true)
        // The title appears from the second item on: after onCreate the list holds 1 item, and
        // after the first extra tap it holds 2.
        if (timeList.size > 1) {
            tvTitleReminderTime.setVisible()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvHeadTitle.text = getString(R.string.title_dpirevolizer)

        val intent1 = this.intent
        if (intent1 != null) {
            val intentDate = intent1.getStringExtra("date")
            if (intentDate != null) {
                val calendar1 = Calendar.getInstance()

                // Set the time in milliseconds
                calendar1.timeInMillis = currentdate

                calendar1.add(Calendar.DAY_OF_YEAR, 30)

                val formattedDate = Constants.sdfDay.format(calendar1.timeInMillis)
                val suffix = getOrdinalSuffix(formattedDate.toInt())
                val year = Constants.sdfYear.format(calendar1.timeInMillis)
                val month = Constants.sdfMonth.format(calendar1.timeInMillis)

                val day = Constants.sdfDay.format(calendar1.timeInMillis).toInt()
            }
        }

        cvSave.setOnClickListener(this)
        tvSetAdditionalTime.setOnClickListener(this)

        flBack.setOnClickListener(this)

        setupReminderTimeList()

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvAddReminderTime.layoutManager = layoutManager
        // This must be set before the "id" observer below can deliver a reminder, because
        // populateFromModel adds the loaded times through it.
        addReminderTimeAdapter = TimeReminderAdapter(this, this)
        rvAddReminderTime.adapter = addReminderTimeAdapter

        etName.onFocusChangeListener = DPIREVOLIZERFocusListener(this, 0)

        etName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // Do nothing
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    etName.trimText()
                    // Each keystroke asks the view model to toggle, and the observer registered
                    // below then recomputes the Save state.
                    viewModelObj.toggleActivateButton()
                }

                override fun afterTextChanged(s: Editable?) {
                    // Do nothing
                }
            },
        )
        // Save starts disabled until the first check runs.
        cvSave.alpha = 0.3f
        cvSave.isEnabled = false

        viewModelObj.getActivateBtnLD().observe(this) { updateSaveButtonState() }

        idExtra = intent.getLongExtra("id", -1)
        if (idExtra > 0) {
            // In edit mode, populateFromModel runs each time the observed reminder is delivered.
            viewModelObj.getReminderById(idExtra).observe(this) { populateFromModel(it) }
        }
    }

    /**
     * Handles the three clickable views; view must be non-null, or view!! throws.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            cvSave.id -> {

                cvSave.disableForDuration(10000L)
                val model = ReminderModel()
                // Editing keeps the existing id, and a new reminder gets the current time in
                // millis as its id.
                if (idExtra > 0) {
                    model.id = idExtra
                } else {
                    model.id = System.currentTimeMillis()
                }

                model.name = etName.text.toString()
                model.type = reminderType.value

                model.sub_type = medicineType.value
                model.dosage_name = DosageNameEnum.SHOT.value
                // Save is enabled only once a dosage is chosen, so this string is normally a
                // number such as "2".
                model.dosage_value = selectedDosageQuantity.toString()
                model.days = toRealmWeekDays(arrayDays)

                // Times come from addReminderTimeAdapter, not from timeList.
                model.time = toRealmTimes(addReminderTimeAdapter!!.getTimeList())

                model.start_date = DateTime().toUtcString()

                // Editing schedules alarms at once from the local model. Creating waits for
                // SUCCESS, then schedules from the reminder reloaded by the id in it.data.
                if (idExtra > 0) {
                    viewModelObj.updateReminder(model)
                    scheduleAndSaveAlarms(model)
                } else {
                    viewModelObj.createReminder(model)
                }

                // A new observer is attached on every Save tap. On ERROR the screen stays open and a
                // short message is shown.
                observeLiveData(this, viewModelObj.reminderLiveData) {
                    when (it?.status) {
                        ResourceState.SUCCESS -> {
                            if (idExtra > 0) {
                                val swuc = getString(R.string.medicine_updated)
                                // finish is passed as the dialog's callback rather than called
                                // directly.
                                showDialogSuccessorFailure(this, swuc, LottieType.SUCCESS) {
                                    finish()
                                }
                            } else {
                                // Reloads the stored reminder by the returned id, so the alarms
                                // are built from what was saved.
                                viewModelObj.getReminderById(it.data!!.id.toLong()).observe(this) { reminder ->
                                    scheduleAndSaveAlarms(reminder)
                                }
                                val swuc = getString(R.string.medicine_added)
                                showDialogSuccessorFailure(this, swuc, LottieType.SUCCESS) {
                                    finish()
                                }
                            }
                        }

                        ResourceState.ERROR -> {
                            Toast.makeText(this, R.string.details_were_not_saved, Toast.LENGTH_LONG).show()
                        }

                        else -> {}
                    }
                }
            }

            tvSetAdditionalTime.id -> {
                setupReminderTimeList()
            }

            flBack.id -> {
                finish()
            }
        }
    }

    /**
     * Opens the time picker with -1 for position, hour and minute; onLoggingTimeChanged treats
     * position -1 as adding a new time.
     */
    override fun onAddTimeClicked() {
        val bottomSheetDialog = TimePickerBottomSheet(this, -1, -1, -1)
        bottomSheetDialog.showDialog()
    }

    /**
     * Adds a time when position is -1 and otherwise replaces the item at position. It then asks
     * the view model to toggle, so Save is rechecked.
     */
    override fun onLoggingTimeChanged(
        timeText: String,
        time: LocalTime,
        position: Int,
    ) {
        if (position == -1) {
            // Adding new reminder time

            val reminderTimeItem =
                ReminderTimeItem().apply {
                    trackId = System.currentTimeMillis().toString()
                    this.timeText = timeText
                    val localTime = parseLocalTime2(timeText)
                    // Joda's withHourOfDay and withMinuteOfHour keep today's date and the current
                    // seconds and millis, so picking 07:30 at 10:15:42 gives today at 07:30:42.
                    val time =
                        DateTime.now()
                            .withHourOfDay(localTime.hourOfDay)
                            .withMinuteOfHour(localTime.minuteOfHour)
                    this.id = generateRequestCode().toString()
                    this.time24Format = formatHourMinute(localTime)
                    this.time = time.millis.toString()
                    // The request code is one past the current count, so with 2 times listed the
                    // new one gets 3. The !! throws if the adapter or its list is null.
                    this.requestCode = addReminderTimeAdapter?.getTimeList()?.size!! + 1
                }
            addReminderTimeAdapter?.addItem(reminderTimeItem)
        } else {
            // Editing existing time
            val existingItem = addReminderTimeAdapter!!.getTimeList()[position].copy(timeText = timeText)
            val localTime = parseLocalTime2(timeText)
            val updatedTime =
                DateTime.now()
                    .withHourOfDay(localTime.hourOfDay)
                    .withMinuteOfHour(localTime.minuteOfHour)
            existingItem.time = updatedTime.millis.toString()
            existingItem.time24Format = formatHourMinute(localTime)
            addReminderTimeAdapter?.updateItem(existingItem, position)
        }
        viewModelObj.toggleActivateButton()
    }

    /**
     * Stores the picked dosage and labels it as populateFromModel does: 1 gives the single label
     * and 3 the plural one.
     */
    override fun onVolumeSelected(value: Int) {
        selectedDosageQuantity = value
        imgvDosageEditState.setImageResource(R.drawable.ic_edit)
        if (selectedDosageQuantity!! > 1) {
            txtvDosageName.text = getString(R.string.label_dosage_plural, selectedDosageQuantity)
        } else {
            txtvDosageName.text = getString(R.string.label_dosage_single, selectedDosageQuantity)
        }
        viewModelObj.toggleActivateButton()
    }

    /**
     * Replaces the day list and shows repeatText as given; an empty repeatText keeps Save
     * disabled.
     */
    override fun onRepeatSaved(
        repeatText: String,
        selectedDays: ArrayList<Int>,
    ) {
        arrayDays.clear()
        arrayDays.addAll(selectedDays)
        txtvRepeatName.text = repeatText
        viewModelObj.toggleActivateButton()
    }

    /**
     * Opens the picker preset to the item's hour and minute, passing its position rather than -1.
     * timeText must be non-null.
     */
    override fun onReminderTimeChanged(
        item: ReminderTimeItem,
        position: Int,
    ) {
        val localTime = parseLocalTime2(item.timeText!!)

        val bottomSheetDialog = TimePickerBottomSheet(this, position, localTime.hourOfDay, localTime.minuteOfHour)
        bottomSheetDialog.showDialog()
    }

    /**
     * A press outside the focused EditText clears its focus. The event always goes on to super, so
     * the touched view still receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
