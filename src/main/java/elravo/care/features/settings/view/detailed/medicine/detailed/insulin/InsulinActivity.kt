/*
 * Builds the screen that creates or edits an insulin reminder from a name, a number of shots, a
 * number of units, repeat days and a list of times. Each bottom sheet reports back through a
 * callback, which stores the value in a field or in the adapter and calls
 * viewModel.toggleActivateButton(). The LiveData behind that call runs updateSaveState, which
 * enables Save only when every input is valid. On Save the fields become a ReminderModel, which is
 * created or updated through the view model; on success alarms are scheduled, a dialog closes the
 * screen and a local broadcast is sent. An id extra greater than zero loads the stored reminder
 * into the same fields through fillFromModel.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.insulin

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_add_insulin.*
import org.joda.time.DateTime
import org.joda.time.LocalTime
import elravo.care.R
import elravo.care.features.settings.network.response.ReminderData
import elravo.care.features.settings.network.response.ReminderModel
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
 * The activity handles view clicks, the shots volume sheet, adding time rows, picked times and the
 * repeat sheet; units use the separate selectedUnitQuantityListener because the shots callback
 * already fills onVolumeSelected.
 */
@AndroidEntryPoint
class InsulinActivity : Hilt_InsulinActivity<ReminderViewModel>(),
    View.OnClickListener, ChooseVolumeBottomSheet.OnClickVolumeSaveListener,
    AddTimeReminderListener, LoggingTimeChangeListener,
    RepeatBottomSheet.OnClickRepeatSaveListener {

    companion object {
        /**
         * The id defaults to -1, which onCreate reads as a new reminder; any id greater than zero
         * opens that reminder for editing.
         */
        fun newIntent(
            context: Context,
            date: String = "",
            id: Long = -1L
        ): Intent {
            val intent = Intent(context, InsulinActivity::class.java)
            intent.putExtra("date", date)
            intent.putExtra("id", id)
            return intent
        }
    }

    /**
     * Holds the time rows; its getTimeList() is the only source of times for validation, saving
     * and new request codes, and it stays null until onCreate.
     */
    private var addReminderTimeAdapter: TimeReminderAdapter? = null
    /**
     * Set in onStart and read only inside the save response observer, which can fire only after
     * the screen has started.
     */
    private lateinit var loggingBroadcastManager: LocalBroadcastManager
    /**
     * Number of shots; -1 means nothing chosen yet, and updateSaveState accepts only values above
     * zero.
     */
    private var selectedDosageQuantity: Int = -1
    private var selectedUnitQuantity: Int = -1
    /**
     * Repeat days as 1 to 7, all seven by default; fillFromModel and onRepeatSaved replace the
     * contents in place, and Save converts them with toRealmWeekDays.
     */
    private val arrayDays = arrayListOf(1, 2, 3, 4, 5, 6, 7)
    /**
     * Copy of the intent id; above zero it picks update over create, the success text and the
     * alarm path.
     */
    private var idExtra: Long = -1
    private val reminderType: ReminderType = ReminderType.MEDICINE
    private val medicineType: MedicineType = MedicineType.INSULIN
    private val viewModel: ReminderViewModel by viewModels()


    /**
     * Save is enabled only if all five checks pass; for example "ab" fails the name rule, while "
     * abc " trims to length 3 and passes.
     */
    fun updateSaveState() {
        val nameValid = (etName.text?.trim()?.length ?: 0) >= 3
        // This holds once the adapter has at least one time row.
        val timeValid = addReminderTimeAdapter?.getTimeList()?.isNotEmpty() == true
        val quantityValid = selectedUnitQuantity > 0
        val dailyDurationValid = selectedDosageQuantity > 0
        val repeatOptionValid = !txtvRepeatName.text.isEmpty()
        if (nameValid && timeValid && quantityValid && dailyDurationValid && repeatOptionValid) {
            cvSave.alpha = 1.0f
            cvSave.isEnabled = true

        } else {
            cvSave.alpha = 0.3f
            cvSave.isEnabled = false
        }
        etName.validateInput(dividerName, tvNameError)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_insulin
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tvHeadTitle.text = getString(R.string.title_insulin)

        cvSave.setOnClickListener(this)
        flBack.setOnClickListener(this)

        cvShots.setOnClickListener(this)
        cvUnits.setOnClickListener(this)
        cvRepeat.setOnClickListener(this)
        // A focus change only asks the view model to emit, so the save state is recomputed in one
        // place, the observer in onCreate.
        etName.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            viewModel.toggleActivateButton()
        }

        etName.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    etName.trimText()
                    // Each keystroke re-triggers the same validation path through the view model.
                    viewModel.toggleActivateButton()
                }

                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

            }
        )
        // Save starts disabled until the first emission runs updateSaveState.
        cvSave.alpha = 0.3f
        cvSave.isEnabled = false

        // The emitted value is ignored; any emission re-runs the full validation.
        viewModel.getActivateBtnLD().observe(this) { updateSaveState() }

        rvAddReminderTime.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        addReminderTimeAdapter = TimeReminderAdapter(this, this)
        rvAddReminderTime.adapter = addReminderTimeAdapter

        // An id in the intent opens an existing reminder for editing
        val id = intent.getLongExtra("id", -1)
        idExtra = id
        // Only positive ids are loaded; the observer fills the form with each value the lookup
        // emits.
        if (id > 0L) {
            viewModel.getReminderById(id)
                .observe(this) { fillFromModel(it) }
        }
    }

    /**
     * A tap outside the focused EditText clears its focus, which fires the focus listener and so
     * revalidates; the raw screen coordinates are compared with the global visible rectangle, both
     * in screen space.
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
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev)
    }

    override fun onStart() {
        super.onStart()
        loggingBroadcastManager = LocalBroadcastManager.getInstance(this)

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            cvSave.id -> {
                // Save is disabled at once so a second tap cannot send another request while this
                // one runs.
                cvSave.disableForDuration(10000L)
                cvSave.isEnabled = false
                val model = ReminderModel().apply {
                    // A new reminder takes the current time in milliseconds as its id.
                    id = if (idExtra > 0) {
                        idExtra
                    } else {
                        System.currentTimeMillis()
                    }
                    name = etName.text.toString()
                    type = reminderType.value
                    sub_type = medicineType.value
                    dosage_name = DosageNameEnum.SHOT.value
                    // Both quantities are stored as decimal strings, for example 2 shots gives
                    // "2"; fillFromModel parses them back.
                    dosage_value = selectedDosageQuantity.toString()
                    dosage_unit = selectedUnitQuantity.toString()
                    days = toRealmWeekDays(arrayDays)
                    time = toRealmTimes(addReminderTimeAdapter!!.getTimeList())
                    start_date = DateTime().toUtcString()
                }
                // When editing, alarms are scheduled at once from the local model; a new reminder
                // waits for the success response and reloads by the id the server returned.
                if (idExtra > 0L) {
                    viewModel.updateReminder(model)
                    scheduleReminderAlarms(model)
                } else {
                    viewModel.createReminder(model)
                }

                observeLiveData(this, viewModel.reminderLiveData) { response ->
                    when (response?.status) {
                        ResourceState.SUCCESS -> {
                            if (idExtra > 0L) {
                                val descText = getString(R.string.medicine_updated)
                                showDialogSuccessorFailure(this@InsulinActivity, descText, LottieType.SUCCESS) {
                                        finish()
                                    }
                            } else {
                                // The returned id is read from the response data and widened to
                                // Long for the lookup.
                                viewModel.getReminderById((response.data as ReminderData).id.toLong())
                                    .observe(this) { saved ->
                                        saved?.let { scheduleReminderAlarms(it) }
                                    }

                                val descText = getString(R.string.medicine_added)
                                showDialogSuccessorFailure(this@InsulinActivity, descText, LottieType.SUCCESS) {
                                        finish()
                                    }
                            }
                            // The broadcast is sent on both create and update success, marked with
                            // the reminder logged type.
                            val loggingIntent =
                                Intent("intent_carey_card_callback_receiver").apply {
                                    putExtra(
                                        "EXTRA_LOGGED_TYPE",
                                        DeeplinkEnum.REMINDER.value
                                    )
                                }
                            loggingBroadcastManager.sendBroadcast(loggingIntent)
                        }

                        ResourceState.ERROR -> {
                            // On failure the user sees a toast and the screen closes without
                            // saving.
                            Toast.makeText(this@InsulinActivity, R.string.details_were_not_saved, Toast.LENGTH_LONG).show()
                            finish()
                        }

                        else -> {}
                    }
                }
            }

            cvShots.id -> {
                cvDosage.disableShortly()
                // The sheet opens at the current count, or at 0 while the field still holds -1;
                // its result arrives in onVolumeSelected.
                if (selectedDosageQuantity > 0) {
                    ChooseVolumeBottomSheet(
                        getString(R.string.title_no_shot),
                        selectedDosageQuantity,
                        this,
                        this
                    ).show()
                } else
                    ChooseVolumeBottomSheet(
                        getString(R.string.title_no_shot),
                        0,
                        this,
                        this
                    ).show()
            }

            // Same pattern as shots, but results go to selectedUnitQuantityListener so the two
            // counts stay apart.
            cvUnits.id -> {
                if (selectedUnitQuantity > 0) {
                    ChooseVolumeBottomSheet(
                        getString(R.string.title_no_of_units),
                        selectedUnitQuantity,
                        this,
                        selectedUnitQuantityListener
                    ).show()
                } else
                    ChooseVolumeBottomSheet(
                        getString(R.string.title_no_of_units),
                        0,
                        this,
                        selectedUnitQuantityListener
                    ).show()
            }

            cvRepeat.id -> {
                // The current days are passed as the preselection; an empty list opens the sheet
                // with none chosen.
                if (arrayDays.isNotEmpty()) {
                    RepeatBottomSheet(this, arrayDays.toTypedArray(), this).showDialog()
                } else
                    RepeatBottomSheet(this, this).showDialog()
            }

            flBack.id -> {
                finish()
            }
        }

    }

    /**
     * Stores the unit count, shows the edit icon and the formatted text, then revalidates.
     */
    private val selectedUnitQuantityListener =
        object : ChooseVolumeBottomSheet.OnClickVolumeSaveListener {
            override fun onVolumeSelected(selectedUnitQuantity: Int) {
                this@InsulinActivity.selectedUnitQuantity = selectedUnitQuantity
                imgvNoOfUnits.setImageResource(R.drawable.ic_edit_pencil)
                etxtNoOfUnitsName.setText(getString(R.string.units_value, selectedUnitQuantity))
                viewModel.toggleActivateButton()
            }
        }

    /**
     * A null model is ignored; name, time, days and dosage_value must be present, or the !!
     * operators throw. Time rows are appended to whatever the adapter already holds.
     */
    fun fillFromModel(model: ReminderModel?) {
        model?.let { m ->
            etName.setText(m.name)

            // Time rows
            toReminderTimeItems(m.time!!).forEach { addReminderTimeAdapter?.addItem(it) }

            // Days
            arrayDays.clear()
            arrayDays.addAll(toIntList(m.days!!))
            txtvRepeatName.text = formatWeekDays(this@InsulinActivity, arrayDays)

            // A dosage stored as a list keeps only its first value
            if (m.dosage_value!!.contains("[")) {
                val str = m.dosage_value!!
                val intList = str.removeSurrounding("[", "]")
                    .split(",")
                    .map { it.toInt() }

                m.dosage_value = intList.first().toString()
            }
            selectedDosageQuantity = m.dosage_value!!.toInt()
            imgvShots.setImageResource(R.drawable.ic_edit_pencil)
            // More than one shot uses the plural string, so 1 gives the singular form.
            if (selectedDosageQuantity>1) {
                tvNoOfShots.text =
                    getString(R.string.shots_value, selectedDosageQuantity)
            } else {
                tvNoOfShots.text =
                    getString(R.string.shot_value, selectedDosageQuantity)
            }

            // Units are stored as a decimal string
            m.dosage_unit?.toIntOrNull()?.let { units ->
                selectedUnitQuantity = units
                imgvNoOfUnits.setImageResource(R.drawable.ic_edit_pencil)
                etxtNoOfUnitsName.setText(getString(R.string.units_value, units))
            }
            viewModel.toggleActivateButton()
        }
    }

    /**
     * For each time entry, a refresh broadcast is sent only when today's occurrence is still
     * ahead, today is a repeat day and the entry is enabled. An AlarmEntity is built and passed to
     * disableAlarm for every entry, whether or not a broadcast was sent.
     */
    fun scheduleReminderAlarms(m: ReminderModel) {
        m.time!!.forEach { e ->

            val timeValue = e.t
            // Today's date combined with the entry's time gives the moment compared with now.
            val time = LocalTime(timeValue)
            val dateTime = DateTime()
                .withTime(LocalTime(e.t))
            time.toString()
            dateTime.toString()
            // toInt keeps only the low 32 bits of the Long id, so every time entry of one reminder
            // shares this request code.
            val requestCode = (m.id).toInt()
            if (dateTime.isAfter(DateTime.now())) {

                // A null enabled flag counts as disabled here, but the entity below reads it with
                // !! and throws on null.
                if (m.days!!.containsDay(getTodayRepeatOption()) && e.e == true) {
                    val reminderId = m.id.toString()
                    val description = buildReminderDetails(m)
                    val repeatText = buildMealDaysText(m.meal_type, m.days, this)
                    val startTime = dateTime.millis

                    val extras = Bundle().apply {
                        putString("title", "Reminder")
                        putString("repeat", repeatText)
                        putString("description", description)
                        putString("startTime", startTime.toString())
                        putString("destination", reminderType.value)
                        putString("requestCode", requestCode.toString())
                        putString("repeatInterval", "10")
                        putString("reminder_id", reminderId)
                    }
                    InAppNotificationUtils.sendRefreshBroadcast(this, extras, requestCode)
                }
            }

            if (idExtra > 0L) {
                val id = e.i!!
                viewModel.getAlarmData(id).observe(this) { }
            }
            // The entity needs the entry's id, enabled flag and time to be present, since each is
            // read with !!.
            val entity = AlarmEntity().apply {
                this.setId(e.i!!)
                setReminderId(m.id)
                setEnable(e.e!!)
                setTimeTwentyFour(e.t!!)
                setReminderType(m.type)
                setReminderSubType(medicineType.value)
                setReminderName(buildReminderDetails(m))
                setReminderRepeatName(buildMealDaysText(m.meal_type, m.days, this@InsulinActivity))
                this.setRequestCode(requestCode)
                // Day strings "1" to "7" map to Monday through Sunday; any other value sets no
                // day.
                m.days!!.forEach { day ->
                    when (day) {
                        "1" -> setMon(true); "2" -> setTue(true); "3" -> setWed(true)
                        "4" -> setThu(true); "5" -> setFri(true); "6" -> setSat(true)
                        "7" -> setSun(true)
                    }
                }
            }
            viewModel.disableAlarm(entity)
        }
    }

    /**
     * Callback for the shots sheet; stores the count, updates the label with the same plural rule
     * as fillFromModel, then revalidates.
     */
    override fun onVolumeSelected(selectedDosageQuantity: Int) {
        this@InsulinActivity.selectedDosageQuantity = selectedDosageQuantity
        imgvShots.setImageResource(R.drawable.ic_edit_pencil)
        if (selectedDosageQuantity>1) {
            tvNoOfShots.text =
                getString(R.string.shots_value, selectedDosageQuantity)
        } else {
            tvNoOfShots.text =
                getString(R.string.shot_value, selectedDosageQuantity)
        }
        viewModel.toggleActivateButton()
    }

    /**
     * Replaces the days and shows the sheet's text, which updateSaveState needs to be non-empty.
     */
    override fun onRepeatSaved(daysText: String, selectedDays: ArrayList<Int>) {
        arrayDays.clear()
        arrayDays.addAll(selectedDays)
        txtvRepeatName.text = daysText
        viewModel.toggleActivateButton()
    }

    /**
     * Opens the picker at the row's current hour and minute and passes the row's position.
     */
    override fun onReminderTimeChanged(timeReminderItem: ReminderTimeItem, position: Int) {
        val time = parseLocalTime2(timeReminderItem.timeText)
        TimePickerBottomSheet(this@InsulinActivity, position, time.hourOfDay, time.minuteOfHour).showDialog()

    }

    /**
     * An itemId of -1, which onAddTimeClicked passes, adds a new row; any other value is the index
     * of the row to replace.
     */
    override fun onLoggingTimeChanged(dateTime24: String, time: LocalTime, itemId: Int) {
        if (itemId == -1) {
            val item = ReminderTimeItem()
            item.trackId = "${System.currentTimeMillis()}"
            item.timeText = dateTime24
            val t = parseLocalTime2(dateTime24)
            // The new row keeps the current seconds and milliseconds, since only hour and minute
            // are replaced.
            val datetime = DateTime.now()
                .withHourOfDay(t.hourOfDay)
                .withMinuteOfHour(t.minuteOfHour)
            item.id = generateRequestCode().toString()
            item.time24Format = formatHourMinute(t)
            item.time = datetime.millis.toString()
            // The request code is one more than the row count, so with two rows the new one gets
            // 3; this throws if the adapter is still null.
            item.requestCode = addReminderTimeAdapter?.getTimeList()?.size!! + 1
            addReminderTimeAdapter?.addItem(item)
        } else {
            // The row is copied and changed, then given to updateItem, so the adapter's own item
            // is not changed before the update.
            val newItem: ReminderTimeItem =
                addReminderTimeAdapter!!.getTimeList()[itemId].copy()
            newItem.timeText = dateTime24
            val t = parseLocalTime2(dateTime24)
            val datetime = DateTime.now()
                .withHourOfDay(t.hourOfDay)
                .withMinuteOfHour(t.minuteOfHour)
            newItem.time = datetime.millis.toString()
            newItem.time24Format = formatHourMinute(t)
            addReminderTimeAdapter?.updateItem(newItem, itemId)
        }
        viewModel.toggleActivateButton()
    }

    override fun onAddTimeClicked() {
        // Minus one for position, hour and minute opens the picker for a new row with no preset
        // time.
        TimePickerBottomSheet(this@InsulinActivity, -1, -1, -1).showDialog()

    }


}
