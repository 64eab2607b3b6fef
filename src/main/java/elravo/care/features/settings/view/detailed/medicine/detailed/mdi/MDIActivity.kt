/*
 * Runs a screen for creating or editing a medicine reminder of the MDI sub-type. The reminder has
 * a name, a volume dose, repeat weekdays and a list of daily times. Bottom sheets report choices
 * back through the listener interfaces the activity implements. Each callback updates the
 * activity's fields or adapter and then calls toggleActivateButton, whose LiveData is observed in
 * onCreate so the save button's state is checked again. An id extra above zero selects edit mode:
 * the stored reminder is loaded, and saving updates it and rebuilds its alarms. The companion
 * functions take the activity as a parameter so observer code can reach its private state.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.mdi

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
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.mdi_reminder.*

import org.joda.time.DateTime
import org.joda.time.LocalTime

import elravo.care.R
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
 * Implements four bottom-sheet and list callbacks, so the screen's state changes only through
 * onClick and these callbacks. Hilt injects the view model through the generated base class.
 */
@AndroidEntryPoint
class MDIActivity : Hilt_MDIActivity<ReminderViewModel>(), View.OnClickListener,
    ChooseVolumeBottomSheet.OnClickVolumeSaveListener, AddTimeReminderListener,
    LoggingTimeChangeListener,
    RepeatBottomSheet.OnClickRepeatSaveListener {
    private val timeList = ArrayList<ReminderTimeItem>()
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private var addReminderTimeAdapter: TimeReminderAdapter? = null
    private lateinit var volumePickerAdapter: VerticalNumberAdapter
    /**
     * Stays null until a volume is picked or an existing reminder is loaded, so the dosage sheet
     * falls back to 0.
     */
    private var selectedDosageQuantity: Int? = null
    private var currentScheduleValue = 1
    private var currentdate = System.currentTimeMillis().toLong()
    /**
     * Repeat weekdays as numbers 1 to 7, and all seven are selected by default. The repeat sheet
     * or a loaded reminder replaces the contents in place, and saveAlarms maps "1" to Monday
     * through "7" to Sunday.
     */
    private val arrayDays = arrayListOf(1, 2, 3, 4, 5, 6, 7)
    /**
     * Stays -1 for a new reminder. Any value above zero is an existing reminder id and switches
     * loading and saving to edit mode.
     */
    private var idExtra: Long = -1L
    private val reminderType = ReminderType.MEDICINE
    private val medicineType = MedicineType.MDI
    private lateinit var loggingBroadcastManager: LocalBroadcastManager
    /**
     * Used for every save, load and alarm request, and its activate-button LiveData drives the
     * save button's state.
     */
    val viewModelObj: ReminderViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.mdi_reminder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvHeadTitle).text = getString(R.string.md_insulin)

        cvSave.setOnClickListener(this)
        flBack.setOnClickListener(this)
        cvDosage.setOnClickListener(this)
        cvRepeat.setOnClickListener(this)

        // The mode argument 1 is passed as it stands, and the listener acts when
        // dispatchTouchEvent clears the name field's focus.
        etName.onFocusChangeListener = MDIFocusListener(this, 1)

        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Runs on every keystroke, followed by a new check of the save button, so the
                // button follows the name's length as it is typed.
                etName.trimText()
                viewModelObj.toggleActivateButton()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The button starts dimmed and disabled so nothing can be saved before the name, times,
        // volume and repeat are checked.
        cvSave.alpha = 0.3f
        cvSave.isEnabled = false

        viewModelObj.getActivateBtnLD().observe(
            this,
            Observer {
                MDIActivityObserver(this@MDIActivity, 2).onChanged(it)
            }
        )

        // Reminder times are shown as a horizontal row, and the adapter's time list is what gets
        // saved.
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        rvAddReminderTime.layoutManager = linearLayoutManager
        // The activity is passed as both constructor arguments, and onAddTimeClicked and
        // onReminderTimeChanged are its callbacks.
        addReminderTimeAdapter = TimeReminderAdapter(
            this,
            this
        )
        rvAddReminderTime.adapter = addReminderTimeAdapter

        // Reads the id from createIntent, which defaults to -1. Only ids above zero trigger a
        // load, so an id of 0 is treated as new.
        idExtra = intent.getLongExtra("id", -1)
        if (idExtra > 0) {
            // The loaded reminder reaches the screen through an observer with mode 1. The time
            // list, days and volume come from it, not from defaults.
            viewModelObj.getReminderById(idExtra).observe(
                this@MDIActivity,
                Observer {
                    MDIActivityObserver(this@MDIActivity, 1).onChanged(it)
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Fetched here because the save branch of onClick sends through it. Clicks only arrive
        // after onStart, so the lateinit field is set by then.
        loggingBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A tap that starts outside the focused EditText clears that field's focus, which fires
        // its focus listener. The event is still passed on so the tap also reaches its target.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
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

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.cvSave -> {
                // The button is held off for ten seconds and disabled at once, so a quick second
                // tap cannot create a reminder twice.
                cvSave.disableForDuration(10000)
                cvSave.isEnabled = false

                val reminderModel = ReminderModel()
                // A new reminder takes the current epoch milliseconds as its id, and the same id
                // later feeds the alarm request codes.
                if (idExtra > 0) {
                    reminderModel.id = idExtra
                } else {
                    reminderModel.id = System.currentTimeMillis()
                }

                val reminderTitle = etName.text.toString()
                reminderModel.name = reminderTitle
                reminderModel.type = reminderType.value
                reminderModel.sub_type = medicineType.value
                reminderModel.dosage_name = DosageNameEnum.VOLUME.value
                reminderModel.dosage_value = selectedDosageQuantity.toString()
                // Days and times are turned into their stored forms from the current weekday list
                // and the adapter's time list.
                reminderModel.days = toRealmWeekDays(arrayDays)
                reminderModel.time = toRealmTimes(addReminderTimeAdapter!!.getTimeList())
                reminderModel.start_date = DateTime().toUtcString()

                // Only edits rebuild alarms here, straight after asking for the update. A new
                // reminder is only created in this path.
                if (idExtra > 0) {
                    viewModelObj.updateReminder(reminderModel)
                    saveAlarms(reminderModel)
                } else {
                    viewModelObj.createReminder(reminderModel)
                }

                // The broadcast goes out right after the save request, before its result is known.
                val sendBroadcast = Intent("intent_carey_card_callback_receiver")
                sendBroadcast.putExtra("EXTRA_LOGGED_TYPE", DeeplinkEnum.REMINDER.value)
                loggingBroadcastManager.sendBroadcast(sendBroadcast)

                // Success shows a dialog and closes the screen when it is dismissed. An error
                // shows a short message and closes the screen.
                observeLiveData(this@MDIActivity, viewModelObj.reminderLiveData) { resource ->
                    when (resource?.status) {
                        // In edit mode success just confirms. For a new reminder, the saved record
                        // is looked up by the id returned in the result, and an observer with mode
                        // 0 handles it.
                        ResourceState.SUCCESS -> {
                            if (getIdExtra() > 0) {
                                val message = getString(R.string.medicine_updated)

                                showDialogSuccessorFailure(this, message, LottieType.SUCCESS) { finish() }
                            } else {
                                viewModelObj.getReminderById(resource.data!!.id.toLong()).observe(
                                    this@MDIActivity,
                                    Observer {
                                        MDIActivityObserver(this@MDIActivity, 0).onChanged(it)
                                    }
                                )

                                val message = getString(R.string.medicine_added)
                                showDialogSuccessorFailure(this, message, LottieType.SUCCESS) { finish() }
                            }
                        }
                        ResourceState.ERROR -> {
                            Toast.makeText(this@MDIActivity, R.string.details_were_not_saved, Toast.LENGTH_LONG).show()
                            finish()
                        }
                        else -> {}
                    }
                }
            }
            R.id.cvDosage -> {
                view.disableShortly()
                // The volume sheet opens at the current dose, or at 0 if none has been chosen yet.
                if (selectedDosageQuantity != null) {
                    ChooseVolumeBottomSheet(
                        getString(R.string.title_volume_ml),
                        selectedDosageQuantity!!,
                        this,
                        this
                    ).show()
                } else {
                    ChooseVolumeBottomSheet(
                        getString(R.string.title_volume_ml),
                        0,
                        this,
                        this
                    ).show()
                }
            }
            R.id.cvRepeat -> {
                // An empty weekday list opens the repeat sheet with no preselection. Otherwise the
                // current days are passed in so the sheet can show them checked.
                val selectedDays = if (arrayDays.size > 0) {
                    arrayDays.toTypedArray()
                } else { null }

                if (selectedDays == null) {
                    RepeatBottomSheet(this, this).showDialog()
                } else {
                    RepeatBottomSheet(this, selectedDays, this).showDialog()
                }
            }
            R.id.flBack -> {
                finish()
            }
        }
    }

    override fun onAddTimeClicked() {
        // Position -1 tells onLoggingTimeChanged to append a new time instead of replacing one. An
        // hour and minute of -1 are passed as the picker's starting values.
        val defaultHour = -1
        val defaultMinute = -1
        TimePickerBottomSheet(this, -1, defaultHour, defaultMinute).showDialog()
    }

    /**
     * For each time, a notification broadcast is sent only if the time is still ahead today, today
     * is among the reminder's days, and the time is enabled. Example: at 14:00 an enabled 18:00
     * time on a day set that includes today is sent, while 09:00 is not. Whatever happens, every
     * time then gets an AlarmEntity passed to disableAlarm. The time list, days and each time's i,
     * e and t fields must be non-null, or the not-null assertions throw.
     */
    private fun saveAlarms(reminderModel: ReminderModel) {
        for (reminderTimeModel in reminderModel.time!!) {
            // Today's date is combined with the stored time so it can be compared with now.
            val dateTime = DateTime().withTime(LocalTime(reminderTimeModel.t))

            if (dateTime.isAfter(DateTime.now())) {
                if (reminderModel.days!!.containsDay(getTodayRepeatOption())) {
                    if (reminderTimeModel.e == true) {
                        val reminderId = reminderModel.id.toString()
                        val reminderDetails = buildReminderDetails(reminderModel)
                        val repeatDetails = buildMealDaysText(reminderModel.meal_type, reminderModel.days, this)
                        val startTimeMillis = dateTime.millis

                        // The request code comes from the reminder id, so every time of one
                        // reminder shares the same code in this bundle.
                        val requestCode = reminderModel.id.toInt()
                        val intent = Bundle().apply {
                            putString("title", "Reminder")
                            putString("repeat", repeatDetails)
                            putString("description", reminderDetails)
                            putString("startTime", startTimeMillis.toString())
                            putString("destination", reminderType.value)
                            putString("requestCode", requestCode.toString())
                            putString("repeatInterval", 10.toString())
                            putString("reminder_id", reminderId)
                        }
                        InAppNotificationUtils.sendRefreshBroadcast(this, intent, requestCode)
                    }
                }
            }
            // In edit mode the stored alarm for each time id is also observed, and its observer
            // uses mode 3.
            if (idExtra > 0) {
                viewModelObj.getAlarmData(reminderTimeModel.i!!).observe(
                    this@MDIActivity,
                    Observer {
                        MDIActivityObserver(this@MDIActivity, 3).onChanged(it)
                    }
                )
            }

            val mAlarmEntity = AlarmEntity()
            mAlarmEntity.setId(reminderTimeModel.i!!)
            mAlarmEntity.setReminderId(reminderModel.id)
            mAlarmEntity.setEnable(reminderTimeModel.e!!)
            mAlarmEntity.setTimeTwentyFour(reminderTimeModel.t!!)
            mAlarmEntity.setReminderType(reminderModel.type)
            mAlarmEntity.setReminderSubType(medicineType.value)
            mAlarmEntity.setReminderName(buildReminderDetails(reminderModel))
            mAlarmEntity.setReminderRepeatName(buildMealDaysText(reminderModel.meal_type, reminderModel.days, this))
            mAlarmEntity.setRequestCode(reminderModel.id.toInt())

            // Each weekday string sets its own flag. For example, days ["1","3"] call only setMon
            // and setWed, and strings outside "1" to "7" set nothing.
            for (index in 0 until reminderModel.days!!.size) {
                if (reminderModel.days!![index] == "1") {
                    mAlarmEntity.setMon(true)
                }
                if (reminderModel.days!![index] == "2") {
                    mAlarmEntity.setTue(true)
                }
                if (reminderModel.days!![index] == "3") {
                    mAlarmEntity.setWed(true)
                }
                if (reminderModel.days!![index] == "4") {
                    mAlarmEntity.setThu(true)
                }
                if (reminderModel.days!![index] == "5") {
                    mAlarmEntity.setFri(true)
                }
                if (reminderModel.days!![index] == "6") {
                    mAlarmEntity.setSat(true)
                }
                if (reminderModel.days!![index] == "7") {
                    mAlarmEntity.setSun(true)
                }
            }
            viewModelObj.disableAlarm(mAlarmEntity)
        }
    }

    /**
     * The picker opens at the tapped time's hour and minute. Its position is passed along so the
     * result replaces that item in onLoggingTimeChanged.
     */
    override fun onReminderTimeChanged(
        reminderTimeItem: ReminderTimeItem,
        position: Int
    ) {
        val reminderTimeForAlarm = parseLocalTime2(reminderTimeItem.timeText)
        val selectedHour = reminderTimeForAlarm.hourOfDay
        val selectedMinute = reminderTimeForAlarm.minuteOfHour
        TimePickerBottomSheet(this, position, selectedHour, selectedMinute).showDialog()
    }

    /**
     * Stores the dose, marks the volume row as filled, and checks the save button again, since its
     * rule needs the volume text.
     */
    override fun onVolumeSelected(volume: Int) {
        selectedDosageQuantity = volume
        imgvVolumeEditState.setImageResource(R.drawable.ic_right)
        txtvVolume.text = getString(R.string.volume_dropdown, volume)
        viewModelObj.toggleActivateButton()
    }

    private fun getIdExtra(): Long {
        return this@MDIActivity.idExtra
    }

    /**
     * The hour and minute are parsed again from timeText. The LocalTime argument is not used for
     * this.
     */
    override fun onLoggingTimeChanged(timeText: String, time: LocalTime, position: Int) {
        // Position -1 appends a new time. Any other position replaces the item at that index,
        // which must exist in the adapter's list.
        if (position == -1) {
            val timeReminder = ReminderTimeItem()
            timeReminder.trackId = System.currentTimeMillis().toString()
            timeReminder.timeText = timeText

            val reminderForAlarm = parseLocalTime2(timeReminder.timeText)
            val reminderHour = reminderForAlarm.hourOfDay
            val reminderMinute = reminderForAlarm.minuteOfHour
            val newHour = reminderHour
            val newMinute = reminderMinute
            // Only the hour and minute of the current moment are replaced. For example, 18:30
            // picked at 10:15:42 today keeps the 42 seconds in the stored millis.
            val viewDateTime = DateTime.now().withHourOfDay(newHour).withMinuteOfHour(newMinute)

            timeReminder.id = generateRequestCode().toString()
            timeReminder.time24Format = formatHourMinute(reminderForAlarm)
            timeReminder.time = viewDateTime.millis.toString()
            // The request code is the list size plus one. With two times already listed, the new
            // one gets 3.
            timeReminder.requestCode = addReminderTimeAdapter?.getTimeList()?.size!! + 1
            addReminderTimeAdapter?.addItem(timeReminder)
        } else {
            // A copy is edited so the adapter's own item is only replaced through updateItem. The
            // copy keeps its id, trackId and requestCode.
            val reminderTimeItem = addReminderTimeAdapter?.getTimeList()!![position].copy()
            reminderTimeItem.timeText = timeText

            val reminderForAlarm = parseLocalTime2(reminderTimeItem.timeText)
            val reminderHour = reminderForAlarm.hourOfDay
            val reminderMinute = reminderForAlarm.minuteOfHour
            val newHour = reminderHour
            val newMinute = reminderMinute
            val viewDateTime = DateTime.now().withHourOfDay(newHour).withMinuteOfHour(newMinute)

            reminderTimeItem.time = viewDateTime.millis.toString()
            reminderTimeItem.time24Format = formatHourMinute(reminderForAlarm)

            addReminderTimeAdapter?.updateItem(reminderTimeItem, position)
        }
        viewModelObj.toggleActivateButton()
    }

    override fun onRepeatSaved(repeatText: String, selectedWeekArray: ArrayList<Int>) {
        // The list is cleared and refilled rather than reassigned, because the field is a val
        // shared with the repeat sheet and saveAlarms.
        arrayDays.clear()
        arrayDays.addAll(selectedWeekArray)
        txtvRepeatName.text = repeatText
        viewModelObj.toggleActivateButton()
    }

    companion object {
        /**
         * Only the id extra is read by this activity. Leaving it at -1 opens the screen in create
         * mode.
         */
        fun createIntent(context: Context, date: String = "", id: Long = -1): Intent {
            val intent = Intent(context, MDIActivity::class.java)
            intent.putExtra("date", date)
            intent.putExtra("id", id)
            return intent
        }

        /**
         * Called from MDIActivityObserver to update activity state (variable, views).
         * Parameters: activity, reminder (or null).
         */
        fun populateReminder(
            act: MDIActivity,
            reminder: ReminderModel?
        ) {
            // A null reminder leaves the screen unchanged.
            reminder ?: return

            // Populate views / state
            act.etName.setText(reminder.name)
            // Loaded times are appended to whatever the adapter already holds.
            for (timeReminder in toReminderTimeItems(reminder.time!!)) {
                act.addReminderTimeAdapter?.addItem(timeReminder)
            }
            act.arrayDays.clear()
            act.arrayDays.addAll(toIntList(reminder.days!!))
            act.txtvRepeatName.text = formatWeekDays(act, act.arrayDays)

            // A dose stored in list form keeps only its first number. For example, "[5,10]"
            // becomes "5", and the reminder object itself is changed.
            if (reminder.dosage_value!!.startsWith("[")) {
                reminder.dosage_value = reminder.dosage_value!!.removeSurrounding("[", "]").split(",").map { it.toInt() }
                    .first().toString()
            }

            // A dose that is not an integer string makes toInt throw.
            act.selectedDosageQuantity = reminder.dosage_value?.toInt()
            act.imgvVolumeEditState.setImageResource(R.drawable.ic_right)
            act.txtvVolume.text = act.getString(R.string.volume_dropdown, act.selectedDosageQuantity)
        }

        /**
         * Enables the save button only when four things are true. The trimmed name has at least
         * three characters, the adapter holds at least one time, the volume text is not empty, and
         * the repeat text is not empty. For example, a name of "  Ab " trims to 2 characters, so
         * the button stays dimmed.
         */
        fun updateSaveButtonState(activity: MDIActivity) {
            val nameMetrics = activity.etName.text?.trim()?.length ?: 0
            if ((nameMetrics >= 3 &&
                        activity.addReminderTimeAdapter != null &&
                        activity.addReminderTimeAdapter?.getTimeList()?.size!! > 0 &&
                        !TextUtils.isEmpty(activity.txtvVolume.text) &&
                        !TextUtils.isEmpty(activity.txtvRepeatName.text))
            ) {
                activity.cvSave.alpha = 1.0f
                activity.cvSave.isEnabled = true
            } else {
                activity.cvSave.alpha = 0.3f
                activity.cvSave.isEnabled = false
            }
            // Name validation runs on every check, whether the button ends up enabled or not.
            activity.etName.validateInput(activity.dividerName, activity.tvNameError)
        }

        // helpers used by the observers to reach activity state
        fun getIdExtra(activity: MDIActivity): Long = activity.getIdExtra()

        /**
         * Gives code outside the instance access to the private saveAlarms, with the same non-null
         * needs as that function.
         */
        fun saveAlarmsFor(act: MDIActivity, reminder: ReminderModel) {
            act.saveAlarms(reminder)
        }
    }
}
