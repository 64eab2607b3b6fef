/*
 * Runs a screen that creates or edits a DPI multihaler medicine reminder from a name, a shot
 * count, repeat weekdays and one or more times of day. Bottom sheets for volume, repeat and time
 * report back through the listener callbacks, which write into arrayDays, selectedDosageQuantity
 * and the time adapter. Each callback then calls toggleActivateButton, and the view model's
 * LiveData answers by re-running updateSaveButtonState. When an "id" extra above zero arrives, the
 * stored reminder is loaded and bound, and Save updates it instead of creating one. After a save,
 * scheduleModel broadcasts a notification refresh for each enabled time still ahead today and
 * passes an AlarmEntity for every time to the view model.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler

import android.annotation.SuppressLint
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

import helpers.isTextEmpty as isEmpty

import elravo.care.R
import elravo.care.base.BaseActivity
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
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.features.settings.view.detailed.reminder.util.buildReminderDetails
import elravo.care.features.settings.view.detailed.reminder.util.containsDay
import elravo.care.features.settings.view.detailed.reminder.util.RandomRequstCodeGeneratorKt.generateRequestCode
import elravo.care.features.settings.view.detailed.reminder.util.getTodayRepeatOption
import elravo.care.inAppNotifications.InAppNotificationUtils
import elravo.care.utils.Constants
import elravo.care.utils.LottieType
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
 * Implements the volume, add-time, time-change and repeat listener interfaces so that the bottom
 * sheets and the time adapter it creates with itself as listener can call back into it.
 */
@AndroidEntryPoint
class DPIMULTIHALERActivity : Hilt_DPIMULTIHALERActivity<ReminderViewModel>(), View.OnClickListener,
    ChooseVolumeBottomSheet.OnClickVolumeSaveListener, AddTimeReminderListener,
    LoggingTimeChangeListener, RepeatBottomSheet.OnClickRepeatSaveListener {

    /**
     * Holds the chosen reminder times; its getTimeList is read on save and when numbering a new
     * time's requestCode.
     */
    private var addReminderTimeAdapter: TimeReminderAdapter? = null
    private lateinit var volumePickerAdapter: VerticalNumberAdapter
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    /**
     * Stays null until onVolumeSelected or bindReminderModel sets it; while null the dosage card
     * opens the picker at 0.
     */
    private var selectedDosageQuantity: Int? = null
    /**
     * Weekday numbers from the repeat sheet or from stored days, converted with toRealmWeekDays on
     * save; it is only cleared and refilled, never reassigned.
     */
    private val arrayDays: ArrayList<Int> = ArrayList()
    /**
     * -1 marks a new reminder; any value above zero switches onCreate, onClick and scheduleModel
     * into edit mode.
     */
    private var idExtra: Long = -1
    /**
     * The type and sub type are fixed for this screen and written into every saved model and alarm
     * entity.
     */
    private val reminderType = ReminderType.MEDICINE
    private val medicineType = MedicineType.DPIMULTIHALER
    override fun getLayoutId(): Int = R.layout.activity_dpi_multihaler

    private var currentScheduleValue = 1

    @SuppressLint("SetTextI18n")
    private var currentdate: Long = System.currentTimeMillis()

    private val timeList = ArrayList<ReminderTimeItem>()

    /**
     * Every reminder read, write, alarm change and Save re-evaluation goes through this view
     * model.
     */
    val viewModelObj: ReminderViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvHeadTitle).text = "Add DPI MULTIHALER"
        if (intent != null && intent.getStringExtra("date") != null) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentdate
            calendar.add(Calendar.DAY_OF_YEAR, 30)

            val datetext = getOrdinalSuffix(Constants.sdfDay.format(calendar.timeInMillis).toInt())
            val yeartext = Constants.yearFormat.format(calendar.timeInMillis)
            val monthtext = Constants.monthFormat.format(calendar.timeInMillis)
            val dayOfMonth = Constants.sdfDay.format(calendar.timeInMillis).toInt()
        }
        // Save, the additional-time text and the back frame all route to onClick.
        findViewById<CardView>(R.id.cvSave).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSetAdditionalTime).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)
        // Validation runs on every focus change, both on gaining and on losing focus.
        findViewById<EditText>(R.id.etName)
            .setOnFocusChangeListener { _, _ ->
                findViewById<EditText>(R.id.etName).validateInput(
                    findViewById(R.id.dividerName),
                    findViewById(R.id.tvNameError)
                )
            }
        findViewById<EditText>(R.id.etName).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each keystroke trims the field and asks the view model to re-evaluate; the enabling
            // itself happens in updateSaveButtonState through the observer below.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.etName).trimText()
                viewModelObj.toggleActivateButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvAddReminderTime).layoutManager = layoutManager
        addReminderTimeAdapter = TimeReminderAdapter(this,  this)
        findViewById<RecyclerView>(R.id.rvAddReminderTime).adapter = addReminderTimeAdapter
        // Save starts dimmed and disabled so an empty form cannot be submitted before the first
        // re-evaluation.
        findViewById<CardView>(R.id.cvSave).alpha = 0.3f
        findViewById<CardView>(R.id.cvSave).isEnabled = false
        // The emitted value is ignored; each emission recomputes the button state from the current
        // views and adapters.
        viewModelObj.getActivateBtnLD().observe(this) {
            updateSaveButtonState()
        }

        idExtra = intent.getLongExtra("id", -1)
        if (idExtra > 0) {
            // In edit mode the stored reminder fills the form through bindReminderModel.
            viewModelObj.getReminderById(idExtra).observe(this) {
                bindReminderModel(it)
            }
        }

    }


    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // v!! throws if the click comes with a null view.
        when (v!!.id) {
            R.id.cvSave -> {
                // Blocks Save for 10000 ms so that repeated taps do not send a second create or
                // update.
                findViewById<CardView>(R.id.cvSave).disableForDuration(10000)
                val param = ReminderModel()
                // An edit keeps the existing id; a new reminder takes the current epoch
                // milliseconds as its id.
                if (idExtra > 0) {
                    param.id = idExtra
                } else {
                    param.id = System.currentTimeMillis()
                }
                param.name = findViewById<EditText>(R.id.etName).text.toString()
                param.type = reminderType.value
                param.sub_type = medicineType.value
                // The dosage name is always SHOT, and the count goes into dosage_value as a
                // string.
                param.dosage_name = DosageNameEnum.SHOT.value
                param.dosage_value = selectedDosageQuantity.toString()
                param.days = toRealmWeekDays(arrayDays)
                param.time = toRealmTimes(addReminderTimeAdapter!!.getTimeList())
                // start_date is set to the current time in UTC on both create and update.
                param.start_date = DateTime().toUtcString()
                // An update is scheduled at once from param. A create waits for the response so
                // that scheduling uses the id returned in ReminderData.
                if (idExtra > 0) {
                    viewModelObj.updateReminder(param)
                    scheduleModel(param)
                } else {
                    viewModelObj.createReminder(param)
                }
                // Only SUCCESS and ERROR react; any other status, such as a pending one, is
                // ignored until the next emission.
                observeLiveData(viewModelObj.reminderLiveData) { response ->
                    response?.let {
                        when (it.status) {
                            ResourceState.SUCCESS -> {
                                if (idExtra > 0) {
                                    showDialogSuccessorFailure(this, getString(R.string.medicine_updated), LottieType.SUCCESS) {
                                        finish()
                                    }
                                } else {
                                    // The cast throws if the response data is not a ReminderData.
                                    // The reloaded model is scheduled while the success dialog is
                                    // already showing.
                                    viewModelObj.getReminderById((it.data as ReminderData).id.toLong())
                                        .observe(this) { reminderData ->
                                            reminderData?.let { model -> scheduleModel(model) }
                                        }
                                    showDialogSuccessorFailure(this, getString(R.string.medicine_added), LottieType.SUCCESS) {
                                        finish()
                                    }
                                }
                            }

                            // On failure the screen shows a toast and closes, and the entered data
                            // is dropped.
                            ResourceState.ERROR -> {
                                Toast.makeText(this@DPIMULTIHALERActivity, R.string.details_were_not_saved, Toast.LENGTH_LONG).show()
                                finish()
                            }
                            else -> {}
                        }
                    }
                }
            }

            // Opens the shot picker preset to the current count, or to 0 when none was chosen.
            R.id.cvDosage -> {
                findViewById<CardView>(R.id.cvDosage).disableShortly()
                if (selectedDosageQuantity != null) {
                    ChooseVolumeBottomSheet(getString(R.string.title_no_shot), selectedDosageQuantity!!, this, this).show()
                } else {
                    ChooseVolumeBottomSheet(getString(R.string.title_no_shot), 0, this, this).show()
                }

            }

            R.id.flBack -> {
                finish()
            }

            // When days are already chosen, the repeat sheet opens with them preselected.
            R.id.cvRepeat -> {
                if (arrayDays.size > 0) {
                    val selectedDays = arrayDays.toTypedArray()
                    RepeatBottomSheet(this,  selectedDays, this).showDialog()
                } else {
                    RepeatBottomSheet(this,this).showDialog()
                }
            }
        }
    }

    /**
     * Counts above 1 use the plural string and 0 or 1 use the singular one, so 2 gives
     * dosage_name_shots_added and 1 gives dosage_name_shot_added.
     */
    override fun onVolumeSelected(quantity: Int) {
        selectedDosageQuantity = quantity
        findViewById<ImageView>(R.id.imgvDosageEditState).setImageResource(R.drawable.ic_arrow_downward_green)
        if (quantity > 1) {
            findViewById<TextView>(R.id.txtvDosageName)
                .text = getString(R.string.dosage_name_shots_added, quantity)
        } else {
            findViewById<TextView>(R.id.txtvDosageName)
                .text = getString(R.string.dosage_name_shot_added, quantity)
        }
        viewModelObj.toggleActivateButton()
    }

    /**
     * Position -1 is what onLoggingTimeChanged treats as adding a new time rather than editing
     * one.
     */
    override fun onAddTimeClicked() {
        TimePickerBottomSheet(this, -1, -1, -1)
            .showDialog()

    }

    /**
     * Parses the item's label and opens the picker preset to its hour and minute, passing the
     * position back so the same item is updated.
     */
    override fun onReminderTimeChanged(item: ReminderTimeItem, position: Int) {
        val saveTime = parseLocalTime2(item.timeText)
        TimePickerBottomSheet(
            this,
            position,
            saveTime.hourOfDay,
            saveTime.minuteOfHour
        ).showDialog()

    }

    /**
     * Checks are ordered and the first failing one wins, so a two-letter name disables Save
     * whatever else is set.
     */
    fun updateSaveButtonState() {
        // Save is enabled only when all of these hold: the trimmed name has at least 3 characters,
        // a duration option is checked and the volume picker's currentSelected is above 1 when
        // those adapters are set, and the repeat text is not empty.
        val name = findViewById<EditText>(R.id.etName).text?.trim()?.length ?: 0
        when {
            name < 3 -> {
                findViewById<CardView>(R.id.cvSave).alpha = 0.3f
                findViewById<CardView>(R.id.cvSave).isEnabled = false
            }

            ::durationOptionAdapter.isInitialized && durationOptionAdapter.getCheckedPosition() == -1 -> {
                findViewById<CardView>(R.id.cvSave).alpha = 0.3f
                findViewById<CardView>(R.id.cvSave).isEnabled = false
            }

            ::volumePickerAdapter.isInitialized && volumePickerAdapter.currentSelected - 1 <= 0 -> {
                findViewById<CardView>(R.id.cvSave).alpha = 0.3f
                findViewById<CardView>(R.id.cvSave).isEnabled = false
            }

            findViewById<TextView>(R.id.txtvRepeatName).isEmpty() -> {
                findViewById<CardView>(R.id.cvSave).alpha = 0.3f
                findViewById<CardView>(R.id.cvSave).isEnabled = false
            }

            else -> {
                findViewById<CardView>(R.id.cvSave).alpha = 1f
                findViewById<CardView>(R.id.cvSave).isEnabled = true
            }
        }
        // The name field is re-validated after every recompute, so its error view stays in step
        // with the button.
        findViewById<EditText>(R.id.etName).validateInput(
            findViewById(R.id.dividerName),
            findViewById(R.id.tvNameError)
        )
    }

    @SuppressLint("SetTextI18n")
    fun bindReminderModel(model: ReminderModel?) {
        // A null model is ignored and leaves the form unchanged.
        model?.let { it ->
            findViewById<EditText>(R.id.etName).setText(it.name)
            // time!! throws if the model has no times; the loaded items are appended after any
            // already in the adapter.
            toReminderTimeItems(it.time!!).forEach {
                addReminderTimeAdapter?.addItem(it)
            }
            // The list is cleared first so that stored days replace, rather than add to, the
            // current selection.
            arrayDays.clear()
            arrayDays.addAll(toIntList(it.days!!))
            findViewById<TextView>(R.id.txtvRepeatName).text = formatWeekDays(this, arrayDays)
            // Handle dosage quantity & dosage value
            if (model.dosage_value!!.contains("[")) {
                val list = model.dosage_value!!.removeSurrounding("[", "]").split(",").map { it.toInt() }
                model.dosage_value = list.first().toString()
            }
            // toInt throws on a non-numeric value, and the !! below throws if dosage_value was
            // null.
            selectedDosageQuantity = model.dosage_value?.toInt()
            findViewById<ImageView>(R.id.imgvDosageEditState).setImageResource(R.drawable.ic_arrow_downward_green)
            if ((selectedDosageQuantity!!) > 1) {
                findViewById<TextView>(R.id.txtvDosageName)
                    .text = getString(R.string.dosage_name_shots_added, selectedDosageQuantity)
            } else {
                findViewById<TextView>(R.id.txtvDosageName)
                    .text = getString(R.string.dosage_name_shot_added, selectedDosageQuantity)
            }
        }
    }

    /**
     * Handles every stored time in turn: it may broadcast a notification for today, and it always
     * builds an alarm entity.
     */
    fun scheduleModel(model: ReminderModel) {
        for (time in model.time!!) {
            // Builds today's date at the stored time t, so a time of 08:00 checked at 09:00 lies
            // in the past.
            val dateAndToadyRepeat = DateTime().withTime(LocalTime(time.t))
            val reminderId = model.id

            // A broadcast needs all three conditions: the time is still ahead today, today's
            // repeat option is among the days, and the time is enabled.
            if (dateAndToadyRepeat.isAfter(DateTime.now()) && model.days!!.containsDay(getTodayRepeatOption()) && time.e == true) {
                val reminderId1 = model.id.toString()
                val description = buildReminderDetails(model)
                val repeatText = buildMealDaysText(model.meal_type, model.days, this@DPIMULTIHALERActivity)
                val startTimeMillis = dateAndToadyRepeat.millis
                // Long.toInt keeps only the low 32 bits of the id, and every time of one reminder
                // shares this request code.
                val requestCode = reminderId.toInt()
                // Every bundle value is a string, including the start millis, the request code and
                // the repeat interval of "10".
                val bundle = Bundle().apply {
                    putString("title", "Reminder")
                    putString("description", description)
                    putString("startTime", startTimeMillis.toString())
                    putString("repeat", repeatText)
                    putString("destination", reminderType.value)
                    putString("requestCode", requestCode.toString())
                    putString("repeatInterval", "10")
                    putString("reminder_id", reminderId1)
                }
                InAppNotificationUtils.sendRefreshBroadcast(this@DPIMULTIHALERActivity, bundle, requestCode)
            }
            if (idExtra > 0) {
                viewModelObj.getAlarmData(time.i!!).observe(this) { alarm ->

                }
            }

            // Built for every time whether or not a broadcast was sent; time.i, time.e and time.t
            // must be non-null or !! throws.
            val alarmData = AlarmEntity()
            alarmData.setId(time.i!!)
            alarmData.setReminderId(model.id)
            alarmData.setEnable(time.e!!)
            alarmData.setTimeTwentyFour(time.t!!)
            alarmData.setReminderType(model.type)
            alarmData.setReminderSubType(medicineType.value)
            alarmData.setReminderName(buildReminderDetails(model))
            alarmData.setReminderRepeatName(buildMealDaysText(model.meal_type, model.days, this@DPIMULTIHALERActivity))
            alarmData.setRequestCode(reminderId.toInt())
            // Day strings "1" to "7" set Monday to Sunday; any other value sets no flag.
            for (day in 0..<model.days!!.size) {
                when (model.days!![day]) {
                    "1" -> alarmData.setMon(true)
                    "2" -> alarmData.setTue(true)
                    "3" -> alarmData.setWed(true)
                    "4" -> alarmData.setThu(true)
                    "5" -> alarmData.setFri(true)
                    "6" -> alarmData.setSat(true)
                    "7" -> alarmData.setSun(true)
                }
            }
            // Each built entity, one per time, is handed to disableAlarm.
            viewModelObj.disableAlarm(alarmData)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onLoggingTimeChanged(timeText: String, time: LocalTime, position: Int) {
        // Position -1 adds a new item; any other position replaces the item already at that index.
        if (position == -1) {
            // The track id comes from the current milliseconds, and the id comes from
            // generateRequestCode.
            val uniqueId = System.currentTimeMillis().toString() // Generates unique track ID
            val model = ReminderTimeItem()
            model.trackId = uniqueId
            model.timeText = timeText
            val timeValue = parseLocalTime2(timeText)
            // Keeps today's date and the current seconds, and sets only the chosen hour and
            // minute.
            val today = DateTime.now()
                .withHourOfDay(timeValue.hourOfDay)
                .withMinuteOfHour(timeValue.minuteOfHour)
            model.id = generateRequestCode().toString()
            model.time24Format = formatHourMinute(timeValue)
            model.time = today.millis.toString()
            // Numbers the new time one past the current count, so with two times present it gets
            // 3; !! throws if the adapter is null.
            model.requestCode = addReminderTimeAdapter?.getTimeList()?.size!! + 1
            addReminderTimeAdapter?.addItem(model)
        } else {
            // Edits a copy and hands it to updateItem instead of changing the listed item in
            // place.
            val model = addReminderTimeAdapter!!.getTimeList()[position].copy()
            model.timeText = timeText
            val timeValue = parseLocalTime2(timeText)
            val today = DateTime.now()
                .withHourOfDay(timeValue.hourOfDay)
                .withMinuteOfHour(timeValue.minuteOfHour)
            model.time = today.millis.toString()
            model.time24Format = formatHourMinute(timeValue)
            addReminderTimeAdapter?.updateItem(model, position)
        }
        viewModelObj.toggleActivateButton()
    }

    /**
     * Replaces the selected days in place and shows the text, which the non-empty repeat check in
     * updateSaveButtonState reads.
     */
    override fun onRepeatSaved(repeatText: String,  selectedWeekArray: ArrayList<Int>) {
        this.arrayDays.clear()
        this.arrayDays.addAll(selectedWeekArray)
        findViewById<TextView>(R.id.txtvRepeatName).text = repeatText
        viewModelObj.toggleActivateButton()

    }

    /**
     * A touch that starts outside the focused EditText clears its focus, which fires the name
     * field's focus listener. The event is still dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
