/*
 * Screen for creating or editing a DPIROTAHALER medicine reminder, made of a name, one or more
 * daily times, a dose count and repeat weekdays. onCreate wires the views and, when an "id" extra
 * above 0 is passed, loads that reminder and fills the form through bindReminderModel. Bottom
 * sheets report back through onVolumeSelected, onRepeatSaved and onLoggingTimeChanged, which
 * update arrayDays, selectedDosageQuantity and the time adapter and then call
 * toggleActivateButton. updateSaveButtonState reruns each time getActivateBtnLD emits. Save builds
 * a ReminderModel from that state and creates or updates it through ReminderViewModel, and
 * scheduleAlarms turns its times into refresh broadcasts and AlarmEntity records.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import org.joda.time.DateTime
import org.joda.time.LocalTime
import app.navigation.OptionHelper
import elravo.care.R
import elravo.care.features.settings.network.response.ReminderData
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
import elravo.care.features.settings.view.detailed.reminder.util.RandomRequstCodeGeneratorKt.generateRequestCode
import elravo.care.features.settings.view.detailed.reminder.util.getTodayRepeatOption
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.features.settings.view.detailed.reminder.util.buildReminderDetails
import elravo.care.inAppNotifications.InAppNotificationUtils
import elravo.care.utils.Constants
import elravo.care.utils.LottieType
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.disableForDuration
import elravo.care.utils.disableShortly
import elravo.care.utils.formatHourMinute
import elravo.care.utils.getOrdinalSuffix
import elravo.care.utils.observeLiveData
import elravo.care.utils.parseLocalTime2
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.toUtcString
import elravo.care.utils.trimText
import elravo.care.utils.validateInput

/**
 * Hilt entry point for the screen. It is the click listener for its cards and the callback target
 * of the volume, time and repeat bottom sheets, so each sheet is handed this activity as its
 * listener.
 */
@AndroidEntryPoint
class DPIROTAHALERActivity : Hilt_DPIROTAHALERActivity<ReminderViewModel>(), View.OnClickListener,
    ChooseVolumeBottomSheet.OnClickVolumeSaveListener, AddTimeReminderListener,
    LoggingTimeChangeListener, RepeatBottomSheet.OnClickRepeatSaveListener {
    /**
     * Null until onCreate creates it, so safe calls made before then do nothing. Save and edits of
     * an existing row use !!, which needs it set.
     */
    private var addReminderTimeAdapter: TimeReminderAdapter? = null
    /**
     * Checked with isInitialized in updateSaveButtonState; while it is unassigned, its check
     * passes and does not keep Save disabled.
     */
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration

    /**
     * Dose count, set by the volume sheet or by a loaded reminder. It is null until then, and
     * while it is null the dosage sheet opens at 0.
     */
    private var selectedDosageQuantity: Int? = null

    /**
     * Same isInitialized rule as durationOptionAdapter: while it is unassigned, the picker check
     * in updateSaveButtonState is skipped.
     */
    private lateinit var volumePickerAdapter: VerticalNumberAdapter
    /**
     * Selected weekday numbers. bindReminderModel and onRepeatSaved clear and refill it, and Save
     * converts it into the model's days.
     */
    private val arrayDays = ArrayList<Int>()
    /**
     * -1 marks a new reminder. Any value above 0 comes from the "id" extra, loads that reminder
     * and makes Save update it instead of creating one.
     */
    private var idExtra: Long = -1L
    private val reminderType = ReminderType.MEDICINE
    private val medicineType = MedicineType.DPIROTAHALER
    private var currentScheduleValue = 1
    private var currentdate: Long = System.currentTimeMillis()
    private val timeList = ArrayList<ReminderTimeItem>()

    val viewModelObj: ReminderViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_dpi_details
    }

    /**
     * Fills the form from a stored reminder and ignores null. time, days and dosage_value must be
     * non-null or the !! throws. Times are appended to the adapter rather than replacing rows
     * already there.
     */
    fun bindReminderModel(reminderModel: ReminderModel?) {
        if (reminderModel != null) {
            findViewById<EditText>(R.id.etName).setText(reminderModel?.name)
            val reminderTimeItems = toReminderTimeItems(reminderModel.time!!)
            for (timeItem in reminderTimeItems) {
                addReminderTimeAdapter?.addItem(timeItem)
            }
            // Handle Weekdays
            arrayDays.clear()
            arrayDays.addAll(toIntList(reminderModel.days!!))
            findViewById<TextView>(R.id.txtvRepeatName).text =
                formatWeekDays(this, arrayDays)

            // A dosage stored as a list keeps only its first number and is written back into the
            // model. For example, "[2,3]" is trimmed to "2,3", split into 2 and 3, and
            // dosage_value becomes "2".
            if (reminderModel.dosage_value!!.startsWith("[")) {
                val intList = reminderModel.dosage_value!!
                    .trim('[', ']')
                    .split(",")
                    .map { it.toInt() }

                reminderModel.dosage_value = intList.first().toString()
            }
            // toInt throws unless the value is a plain integer.
            selectedDosageQuantity = reminderModel.dosage_value?.toInt()
            findViewById<ImageView>(R.id.imgvDosageEditState).setImageResource(R.drawable.ic_edit_pencil)
            // Picks the label by count: 1 uses dose_value, and 2 or more uses doses_value.
            if (selectedDosageQuantity!! > 1) {
                findViewById<TextView>(R.id.txtvDosageName).text =
                    getString(R.string.doses_value, selectedDosageQuantity)

            } else {
                findViewById<TextView>(R.id.txtvDosageName).text =
                    getString(R.string.dose_value, selectedDosageQuantity)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvHeadTitle).text = "Add DPI ROTAHALER"
        if (intent != null && intent.getStringExtra("date") != null) {
            val defaultCalendar = Calendar.getInstance()
            defaultCalendar.timeInMillis = currentdate
            defaultCalendar.add(Calendar.DAY_OF_YEAR, 30)
            val currentDay = Constants.sdfDay.format(defaultCalendar.timeInMillis)
            val input = currentDay.toInt()
            val suffix = getOrdinalSuffix(input)
            val currentYear = Constants.getYearFormat().format(defaultCalendar.timeInMillis)

            val currentMonth = Constants.getMonthFormat().format(defaultCalendar.timeInMillis)
            val currentDate = Constants.sdfDay.format(defaultCalendar.timeInMillis)
            val dateNumber = currentDate.toInt()
        }
        findViewById<CardView>(R.id.cvSave).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSetAdditionalTime).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)
        findViewById<CardView>(R.id.cvDosage).setOnClickListener(this)
        findViewById<CardView>(R.id.cvRepeat).setOnClickListener(this)

        // Any focus change, including the clearFocus done in dispatchTouchEvent, notifies the view
        // model so the Save state can be rechecked.
        findViewById<EditText>(R.id.etName).setOnFocusChangeListener { _, _ ->
            viewModelObj.toggleActivateButton()
        }
        findViewById<EditText>(R.id.etName).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // No action needed
                }

                // Each edit trims the field and then notifies the view model, so the name check in
                // updateSaveButtonState sees the trimmed text.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    findViewById<EditText>(R.id.etName).trimText()
                    viewModelObj.toggleActivateButton()
                }

                override fun afterTextChanged(p0: Editable?) {
                    // No action needed
                }
            },
        )

        // The reminder times are laid out in one horizontal row that is not reversed.
        val timeLlm: LinearLayoutManager = LinearLayoutManager(this,
            RecyclerView.HORIZONTAL,
            false)
        findViewById<RecyclerView>(R.id.rvAddReminderTime).apply {
            layoutManager = timeLlm
            // The adapter is given this activity twice, so its callbacks reach the listener
            // methods implemented here.
            addReminderTimeAdapter = TimeReminderAdapter(this@DPIROTAHALERActivity,
                this@DPIROTAHALERActivity)
            adapter = addReminderTimeAdapter
        }

        // Save starts dimmed and disabled. Only updateSaveButtonState turns it on.
        findViewById<CardView>(R.id.cvSave).alpha = 0.3f
        findViewById<CardView>(R.id.cvSave).isEnabled = false

        // The emitted value is ignored; every emission reruns the full check.
        viewModelObj.getActivateBtnLD().observe(this) { updateSaveButtonState() }


        idExtra = intent.getLongExtra("id", -1L)
        if (idExtra > 0) {
            // Each emission of the stored reminder calls bindReminderModel again.
            viewModelObj.getReminderById(idExtra).observe(this) { model -> bindReminderModel(model) }
        }
    }

    override fun onAddTimeClicked() {
        // Position -1 sends the picked time to the new-item branch of onLoggingTimeChanged.
        // onReminderTimeChanged passes a real position and time instead of these -1 values.
        TimePickerBottomSheet(this, -1, -1, -1).showDialog()
    }

    /**
     * Uses the same singular/plural rule as bindReminderModel: 1 gives dose_value and more gives
     * doses_value.
     */
    override fun onVolumeSelected(quantity: Int) {
        selectedDosageQuantity = quantity
        findViewById<ImageView>(R.id.imgvDosageEditState).setImageResource(R.drawable.ic_edit_pencil)
        if (quantity > 1) {
            findViewById<TextView>(R.id.txtvDosageName).text =
                getString(R.string.doses_value, quantity)
        } else {
            findViewById<TextView>(R.id.txtvDosageName).text =
                getString(R.string.dose_value, quantity)
        }

        viewModelObj.toggleActivateButton()
    }

    /**
     * Save is enabled only when all four checks hold: a trimmed name of at least 3 characters, a
     * checked duration option and the picker check below when those adapters are set, and
     * non-empty repeat text. Any failure dims it to 0.3 and disables it. validateInput runs in
     * every case.
     */
    fun updateSaveButtonState() {
        // Length is counted after trimming. "  ab " counts 2 and keeps Save off, while "abc"
        // passes.
        if ((findViewById<EditText>(R.id.etName).text?.trim()?.length ?: 0) >= 3) {
            if (!::durationOptionAdapter.isInitialized || durationOptionAdapter.getCheckedPosition() != -1) {
                // currentSelected - 1 > 0 holds only from 2 upward. A value of 1 gives 0 and
                // fails; 2 gives 1 and passes.
                if (!::volumePickerAdapter.isInitialized || volumePickerAdapter.currentSelected - 1 > 0) {
                    if (!OptionHelper.isTextEmpty(findViewById<TextView>(R.id.txtvRepeatName))) {
                        findViewById<CardView>(R.id.cvSave).alpha = 1f
                        findViewById<CardView>(R.id.cvSave).isEnabled = true
                    } else {
                        findViewById<CardView>(R.id.cvSave).alpha = 0.3f
                        findViewById<CardView>(R.id.cvSave).isEnabled = false
                    }
                } else {
                    findViewById<CardView>(R.id.cvSave).alpha = 0.3f
                    findViewById<CardView>(R.id.cvSave).isEnabled = false
                }
            } else {
                findViewById<CardView>(R.id.cvSave).alpha = 0.3f
                findViewById<CardView>(R.id.cvSave).isEnabled = false
            }
        } else {
            findViewById<CardView>(R.id.cvSave).alpha = 0.3f
            findViewById<CardView>(R.id.cvSave).isEnabled = false
        }
        // Shows or clears the name's error state through the divider and error text views.
        findViewById<EditText>(R.id.etName).validateInput(findViewById<View>(R.id.dividerName),
            findViewById<TextView>(R.id.tvNameError))
    }

    /**
     * For each reminder time, it may send a broadcast for a later time today and then records an
     * AlarmEntity for that time through disableAlarm. model.time and model.days must be non-null.
     */
    fun scheduleAlarms(model: ReminderModel) {
        model.time!!.forEach { time ->
            val dt = DateTime().withTime(LocalTime(time.t))
            if (dt.isAfter(DateTime.now())) {
                // Broadcasts only when today's repeat option is among the days and the time is
                // enabled; an e of null counts as off.
                if (model.days!!.containsDay(getTodayRepeatOption()) && time.e == true) {
                    val reminderId = model.id.toString()
                    val description = buildReminderDetails(model)
                    val repeat = buildMealDaysText(model.meal_type, model.days, this)
                    val startTime = dt.millis
                    // Every time of one reminder shares this request code, taken from the id.
                    // toInt keeps only the low 32 bits of the Long id.
                    val requestCode = model.id.toInt()
                    val bundle = Bundle()
                    bundle.putString("title", "Reminder")
                    bundle.putString("repeat", repeat)
                    bundle.putString("description", description)
                    bundle.putString("startTime", startTime.toString())
                    bundle.putString("destination", reminderType.value)
                    bundle.putString("requestCode", requestCode.toString())
                    // Every bundle value, numbers included, is put as a String.
                    bundle.putString("repeatInterval", "10")
                    bundle.putString("reminder_id", reminderId)
                    InAppNotificationUtils.sendRefreshBroadcast(this, bundle, requestCode)
                }
            }
            if (idExtra > 0) {
                viewModelObj.getAlarmData(time.i!!).observe(this) { }
            }

            // Built for every time, whether or not a broadcast was sent. time.i, time.e and time.t
            // must be non-null.
            val alarmEntity = AlarmEntity().apply {
                setId(time.i!!)
                setReminderId(model.id)
                setEnable(time.e!!)
                setTimeTwentyFour(time.t!!)
                setReminderType(model.type)
                setReminderSubType(medicineType.value)
                setReminderName(buildReminderDetails(model))
                setReminderRepeatName(buildMealDaysText(model.meal_type, model.days,
                    this@DPIROTAHALERActivity))
                setRequestCode(model.id.toInt())
                // Day strings "1" to "7" map to Monday through Sunday. Any other string sets no
                // flag.
                model.days!!.forEach { day ->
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
            viewModelObj.disableAlarm(alarmEntity)
        }
    }

    /**
     * pos == -1 appends a new time. Any other pos replaces that row with an edited copy. Both
     * branches store the text, the 24-hour form and today's date at that hour and minute in
     * millis, with seconds taken from now.
     */
    override fun onLoggingTimeChanged(timeText: String, time: LocalTime, pos: Int) {
        val timeAdapter = if (pos == -1) {
            ReminderTimeItem().apply {
                trackId = System.currentTimeMillis().toString()
                this.timeText = timeText
                val mtime = parseLocalTime2(timeText)
                val dateTime = DateTime.now()
                    .withHourOfDay(mtime.hourOfDay)
                    .withMinuteOfHour(mtime.minuteOfHour)
                this.id = generateRequestCode().toString()
                time24Format = formatHourMinute(mtime)
                this.time = dateTime.millis.toString()
                // The new item's requestCode is the row count plus one, so with two rows already
                // present it gets 3.
                requestCode = addReminderTimeAdapter?.getTimeList()?.size!! + 1
            }.also {
                addReminderTimeAdapter?.addItem(it)
            }
        } else {
            // Edits a copy and hands it to updateItem. The copy keeps the original row's trackId,
            // id and requestCode.
            addReminderTimeAdapter!!.getTimeList()[pos].copy().apply {
                this.timeText = timeText
                val mtime = parseLocalTime2(timeText)
                val dateTime = DateTime.now()
                    .withHourOfDay(mtime.hourOfDay)
                    .withMinuteOfHour(mtime.minuteOfHour)
                this.time = dateTime.millis.toString()
                time24Format = formatHourMinute(mtime)
            }.also {
                addReminderTimeAdapter?.updateItem(it, pos)
            }
        }
        viewModelObj.toggleActivateButton()
    }

    /**
     * Replaces the weekdays and shows the sheet's text. Save stays off while that text is empty.
     */
    override fun onRepeatSaved(daysText: String, selectedDays: ArrayList<Int>) {
        arrayDays.clear()
        arrayDays.addAll(selectedDays)
        findViewById<TextView>(R.id.txtvRepeatName).text = daysText
        viewModelObj.toggleActivateButton()
    }

    /**
     * Reopens the picker preset to this row's hour and minute with its position, so the result
     * takes the edit branch of onLoggingTimeChanged.
     */
    override fun onReminderTimeChanged(item: ReminderTimeItem, pos: Int) {
        val tim = parseLocalTime2(item.timeText)
        TimePickerBottomSheet(this,
            pos,
            tim.hourOfDay,
            tim.minuteOfHour).showDialog()
    }

    /**
     * A touch-down outside the focused EditText's on-screen bounds clears its focus, which fires
     * the focus listener set in onCreate. The event is still passed on to super, so the tap itself
     * is not consumed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            if (focusedView is EditText) {
                val outRect = Rect()
                focusedView.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(),
                        ev.rawY.toInt())
                ) {
                    focusedView.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onClick(view: View?) {
        // view!! throws on null. The branch is chosen by comparing the tapped id with each card's
        // id.
        when (view!!.id) {
            findViewById<CardView>(R.id.cvSave).id -> {
                // Save is disabled for 10000 ms, so taps in that window do not start another save.
                findViewById<CardView>(R.id.cvSave).disableForDuration(10000L)
                val model = ReminderModel().apply {
                    // A new reminder takes the current time in millis as its id; an edit keeps
                    // idExtra.
                    id = if (idExtra > 0) idExtra else System.currentTimeMillis()
                    name = findViewById<EditText>(R.id.etName).text.toString()
                    type = reminderType.value
                    sub_type = medicineType.value
                    dosage_name = DosageNameEnum.SHOT.value
                    dosage_value = selectedDosageQuantity.toString()
                    days = toRealmWeekDays(arrayDays)
                    time = toRealmTimes(addReminderTimeAdapter!!.getTimeList())
                    start_date = DateTime().toUtcString()
                }
                // An edit schedules alarms at once from the local model. A new reminder schedules
                // them only after SUCCESS, from the reminder reloaded by the id in resource.data.
                if (idExtra > 0) {
                    viewModelObj.updateReminder(model)
                    scheduleAlarms(model)
                } else {
                    viewModelObj.createReminder(model)
                }

                // Any earlier observer is removed before a new one is registered on each Save tap.
                viewModelObj.reminderLiveData.removeObservers(this)
                observeLiveData(this, viewModelObj.reminderLiveData) { resource ->
                    resource?.let {
                        when (resource.status) {
                            ResourceState.SUCCESS -> {
                                if (idExtra > 0) {
                                    showDialogSuccessorFailure(this, getString(R.string.medicine_updated), LottieType.SUCCESS) { finish() }
                                } else {

                                    // The reload is observed while the success dialog is already
                                    // showing; the activity finishes from the dialog's callback.
                                    viewModelObj.getReminderById(resource.data!!.id.toLong())
                                        .observe(this) { reminder ->
                                            if (reminder != null) {
                                                scheduleAlarms(reminder)
                                            }
                                        }
                                    showDialogSuccessorFailure(this, getString(R.string.medicine_added), LottieType.SUCCESS) { finish() }
                                }
                            }

                            // Any error shows a toast and closes the screen without retrying.
                            // Statuses other than SUCCESS and ERROR are ignored.
                            ResourceState.ERROR -> {
                                Toast.makeText(this@DPIROTAHALERActivity, R.string.details_were_not_saved, Toast.LENGTH_LONG).show()
                                finish()
                            }

                            else -> {
                            }
                        }
                    }
                }
            }

            findViewById<CardView>(R.id.cvDosage).id -> {
                // The dosage card is disabled briefly before its sheet opens.
                findViewById<CardView>(R.id.cvDosage).disableShortly()
                // The sheet opens at the current dose, or at 0 when none has been chosen.
                if (selectedDosageQuantity != null) {
                    ChooseVolumeBottomSheet(getString(R.string.title_no_shot),
                        selectedDosageQuantity!!,
                        this,
                        this).show()
                } else {
                    ChooseVolumeBottomSheet(getString(R.string.title_no_shot),
                        0,
                        this,
                        this).show()
                }
            }

            findViewById<CardView>(R.id.cvRepeat).id -> {
                // Weekdays already chosen are passed in for preselection; with none, the
                // two-argument constructor is used.
                if (arrayDays.size > 0) {
                    RepeatBottomSheet(this,
                        arrayDays.toTypedArray(),
                        this).showDialog()
                } else {
                    RepeatBottomSheet(this, this).showDialog()
                }
            }

            // Back closes the screen without saving.
            findViewById<FrameLayout>(R.id.flBack).id -> {
                finish()
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
