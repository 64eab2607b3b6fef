/*
 * Runs the screen that creates or edits a nebulizer medicine reminder: it collects a name, one or
 * more times, a volume and repeat days, then saves them through ReminderViewModel. Bottom sheets
 * and the time adapter report back through the listener overrides, which update the shared state
 * (selectedDosageQuantity, arrayDays, the adapter's time list). Each of these then calls
 * toggleActivateButton, whose LiveData observer runs updateSaveState to enable or disable Save.
 * idExtra, read in onCreate, picks the mode: a positive id loads and fills the form and makes Save
 * an update, otherwise Save creates a reminder. After a successful save a local broadcast is sent
 * and scheduleAlarms registers today's notifications and alarm rows for each time.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer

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
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.navigation.OptionHelper
import dagger.hilt.android.AndroidEntryPoint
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
import elravo.care.utils.observeLiveData
import elravo.care.utils.parseLocalTime2
import elravo.care.utils.parseLocalTimetoTwentyFourHourFormat
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.toUtcString
import elravo.care.utils.validateInput
import elravo.care.utils.trimText

/**
 * Implements the callback interfaces of the volume, repeat and time pickers and of the time
 * adapter, so every picker hands its result back through one of the overrides below.
 */
@AndroidEntryPoint
class NebulizerActivity: Hilt_NebulizerActivity<ReminderViewModel>(),View.OnClickListener,ChooseVolumeBottomSheet.OnClickVolumeSaveListener,AddTimeReminderListener,
    RepeatBottomSheet.OnClickRepeatSaveListener,
    LoggingTimeChangeListener {

    /**
     * Stays null until onCreate builds it; its time list feeds the save, updateSaveState and the
     * request code of new times.
     */
    private var addReminderTimeAdapter: TimeReminderAdapter? = null
    /**
     * Null until a volume is picked or loaded from an existing reminder; the volume sheet is then
     * opened with 0 as its starting value.
     */
    private var selectedDosageQuantity : Int? = null
    private lateinit var volumePickerAdapter: VerticalNumberAdapter

    /**
     * Assigned in onStart, so it is ready before any Save click can reach the success branch that
     * uses it.
     */
    private lateinit var loggingBroadcastManager: LocalBroadcastManager
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private var currentScheduleValue = 1
    private var currentdate = System.currentTimeMillis()
    private val timeList=ArrayList<ReminderTimeItem>()

    /**
     * Defaults to all seven days; values 1 to 7 are read as Monday to Sunday when alarm rows are
     * built in scheduleAlarms.
     */
    private val arrayDays= arrayListOf<Int>(1,2,3,4,5,6,7)
    /**
     * -1 means create mode; any positive value is the id of the reminder being edited.
     */
    private var idExtra:Long=-1
    private val reminderType = ReminderType.MEDICINE
    private val medicineType = MedicineType.NEBULIZER

    override fun getLayoutId(): Int = R.layout.activity_add_reminder

    /**
     * The viewModels delegate creates the view model lazily on first access and keeps it across
     * configuration changes.
     */
    val viewModelObj: ReminderViewModel by viewModels()

    /**
     * Picks the action by comparing the clicked view's id with the id of each known view; a null
     * view throws at the !! before any branch runs.
     */
    override fun onClick(p0: View?) {
        if(p0!!.id == findViewById<TextView>(R.id.cvSave).id){
            findViewById<TextView>(R.id.cvSave).disableForDuration(10000L)
            // Save is disabled at once so repeated taps cannot start a second save while this one
            // is in flight.
            findViewById<TextView>(R.id.cvSave).isEnabled = false
            val reminder=ReminderModel()
            // An edit keeps the existing id; a new reminder takes the current epoch milliseconds
            // as its id.
            if(idExtra>0){
                reminder.id=idExtra
            }else{
                reminder.id=System.currentTimeMillis()
            }
            reminder.name=findViewById<EditText>(R.id.etName).text.toString()
            reminder.type=reminderType.value
            reminder.sub_type = medicineType.value
            reminder.dosage_name = DosageNameEnum.VOLUME.value
            reminder.dosage_value = selectedDosageQuantity.toString()
            reminder.days=toRealmWeekDays(arrayDays)
            reminder.time= toRealmTimes(addReminderTimeAdapter!!.getTimeList())
            // The start date is reset to now on every save, edits included.
            reminder.start_date = DateTime().toUtcString()
            // On edit, alarms are scheduled at once from the local model; on create, scheduling
            // waits until the stored reminder can be fetched by the id in the success result.
            if (idExtra > 0) {
                viewModelObj.updateReminder(reminder)
                scheduleAlarms(reminder)
            } else {
                viewModelObj.createReminder(reminder)
            }

            // On SUCCESS, the logged broadcast is sent and finish runs only after the dialog
            // completes. On ERROR, the screen closes after saying that the details were not saved.
            observeLiveData(this@NebulizerActivity, viewModelObj.reminderLiveData) { resource ->
                resource?.let { res ->
                    when (res.status) {
                        ResourceState.SUCCESS -> {
                            // Local broadcast, so only receivers registered in this app's process
                            // get the reminder-logged notice.
                            val intent = Intent("intent_carey_card_callback_receiver").apply {
                                putExtra("EXTRA_LOGGED_TYPE", DeeplinkEnum.REMINDER.value)
                            }
                            loggingBroadcastManager.sendBroadcast(intent)
                            if (idExtra > 0) {
                                showDialogSuccessorFailure(this@NebulizerActivity, this@NebulizerActivity.getString(R.string.medicine_updated), LottieType.SUCCESS) { finish() }
                            } else {
                                // Alarms for a new reminder are built from the stored copy looked
                                // up by the returned id, not from the local model.
                                viewModelObj.getReminderById(res.data!!.id.toLong()).observe(this,
                                    Observer<ReminderModel?> {reminder->
                                        reminder?.let { scheduleAlarms(it) }
                                    }
                                )
                                showDialogSuccessorFailure(this@NebulizerActivity, this@NebulizerActivity.getString(R.string.medicine_added), LottieType.SUCCESS) { finish() }
                            }
                        }

                        ResourceState.ERROR -> {
                            Toast.makeText(this@NebulizerActivity, R.string.details_were_not_saved, Toast.LENGTH_LONG).show()
                            finish()
                        }

                        else -> Unit
                    }
                }
            }
        }else if(p0.id == findViewById<ConstraintLayout>(R.id.cvDosage).id){
            // The volume sheet opens at the current selection, or at 0 when nothing is chosen yet.
            findViewById<ConstraintLayout>(R.id.cvDosage).disableShortly()
           if (selectedDosageQuantity != null) {
                ChooseVolumeBottomSheet(getString(R.string.title_no_shot), selectedDosageQuantity!!, this@NebulizerActivity,this@NebulizerActivity).show()
            } else {
                ChooseVolumeBottomSheet(getString(R.string.title_no_shot), 0, this@NebulizerActivity,this@NebulizerActivity).show()
            }
        }else if(p0.id == findViewById<CardView>(R.id.cvRepeat).id){
            // The repeat sheet gets the current days as its starting selection unless the list was
            // emptied.
            if (arrayDays.isNotEmpty()) {
                RepeatBottomSheet(this@NebulizerActivity, arrayDays.toTypedArray(), this@NebulizerActivity).showDialog()
            } else {
                RepeatBottomSheet(this@NebulizerActivity, this@NebulizerActivity).showDialog()
            }
        } else if (p0.id == findViewById<FrameLayout>(R.id.flBack).id) {
            finish()
        }

    }

    /**
     * Order matters: Save starts disabled, and the time adapter exists before an edit load, so
     * populateForm can add the stored times to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvHeadTitle).text = getString(R.string.nebulizer)
        findViewById<TextView>(R.id.cvSave).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cvDosage).setOnClickListener(this)
        findViewById<CardView>(R.id.cvRepeat).setOnClickListener(this)
        // Losing or gaining focus re-runs the save check and the name validation message.
        findViewById<EditText>(R.id.etName).onFocusChangeListener = View.OnFocusChangeListener { _, _ -> updateSaveState() }

        findViewById<EditText>(R.id.etName).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke trims the field and then goes through toggleActivateButton,
                // whose observer below re-checks the Save state.
                findViewById<EditText>(R.id.etName).trimText()
                viewModelObj.toggleActivateButton()
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        findViewById<TextView>(R.id.cvSave).alpha =0.3f
        findViewById<TextView>(R.id.cvSave).isEnabled=false

        // The single path back to updateSaveState for every input change: name, time, volume and
        // repeat all call toggleActivateButton.
        viewModelObj.getActivateBtnLD().observe(this, Observer {
            updateSaveState()
        })

        findViewById<RecyclerView>(R.id.rvAddReminderTime).apply {
            layoutManager = LinearLayoutManager(this@NebulizerActivity, LinearLayoutManager.HORIZONTAL, false)
            addReminderTimeAdapter =
                TimeReminderAdapter(this@NebulizerActivity,this@NebulizerActivity)
            adapter = addReminderTimeAdapter
        }
        // Missing extra gives -1, so the screen opens in create mode.
        idExtra=intent.getLongExtra("id",-1)
        if (idExtra > 0) {
            viewModelObj.getReminderById(idExtra).observe(this, Observer<ReminderModel?> { reminder ->
                populateForm(reminder)
            })
        }
    }

    /**
     * Fills the form from a stored reminder and ignores null. time and days must be non-null, or
     * the !! throws. A dosage stored as a list keeps only its first number: "[5,10]" becomes
     * "5,10", then ["5","10"], then 5. That value is also written back into the model.
     */
    fun populateForm(reminderModel: ReminderModel?) {
        reminderModel?.let {
            findViewById<EditText>(R.id.etName).setText(it.name)

            val timeList = toReminderTimeItems(it.time!!)
            timeList.forEach {
                addReminderTimeAdapter?.addItem(it)
            }

            arrayDays.clear()
            arrayDays.addAll(toIntList(it.days!!))
            // The repeat label is rebuilt from the loaded days, so the repeat check in
            // updateSaveState passes.
            findViewById<TextView>(R.id.txtvRepeatName).text = formatWeekDays(this,arrayDays)
            if(it.dosage_value!!.contains("[")){
                val list = it.dosage_value!!
                    .removeSurrounding("[", "]")
                    .split(",")
                    .map { it.toInt() }
                it.dosage_value=list.first().toString()
            }
            selectedDosageQuantity =it.dosage_value?.toInt()
            findViewById<ImageView>(R.id.imgvVolumeEditState).setImageResource(R.drawable.ic_check_green_24dp)
            findViewById<TextView>(R.id.txtvVolume).text = getString(R.string.volume_ml,selectedDosageQuantity)

        }
    }

    override fun onStart() {
        super.onStart()
        // Obtained here rather than in onCreate; it is only used after a save, which needs the
        // screen started.
        loggingBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    override fun onAddTimeClicked() {
        // Position -1 with no hour or minute marks a new time, which onLoggingTimeChanged appends.
        TimePickerBottomSheet(this@NebulizerActivity, -1, -1, -1).showDialog()
    }

    override fun onReminderTimeChanged(item: ReminderTimeItem, position: Int) {
        // The displayed time text is parsed back to prefill the picker with that row's hour and
        // minute.
        val reminderTime=parseLocalTime2(item.timeText)
        TimePickerBottomSheet(this@NebulizerActivity, position, reminderTime.hourOfDay, reminderTime.minuteOfHour).showDialog()
    }

    /**
     * Position -1 appends a new time, and any other position replaces that row. In both cases time
     * holds today's date at the chosen hour and minute, with the current seconds and milliseconds.
     */
    override fun onLoggingTimeChanged(reminderTime: String, timeParser: LocalTime, position: Int) {
        if (position == -1) {
            val reminderTimeItem = ReminderTimeItem().apply {
                trackId = System.currentTimeMillis().toString()
                timeText = reminderTime
            }
            val rawTime=parseLocalTime2(reminderTime)
            val dateTime= DateTime.now().withHourOfDay(rawTime.hourOfDay)
                .withMinuteOfHour(rawTime.minuteOfHour)
            reminderTimeItem.id = generateRequestCode().toString()
            reminderTimeItem.time24Format=parseLocalTimetoTwentyFourHourFormat(rawTime)
            reminderTimeItem.time=dateTime.millis.toString()
            // Request codes count up from the list size: with two times present, the new one gets
            // 3. The !! throws if the adapter is null.
            reminderTimeItem.requestCode = addReminderTimeAdapter?.getTimeList()?.size!! +1
            addReminderTimeAdapter?.addItem(reminderTimeItem)
        } else {
            // Works on a copy and hands it to updateItem, so the adapter's own item is not changed
            // in place.
            val edited= addReminderTimeAdapter!!.getTimeList()[position].copy()
            edited.timeText=reminderTime
            var response=parseLocalTime2(reminderTime)
            val time= DateTime.now().withHourOfDay(response.hourOfDay)
                .withMinuteOfHour(response.minuteOfHour)
            edited.time24Format=parseLocalTimetoTwentyFourHourFormat(response)
            edited.time=time.millis.toString()
            addReminderTimeAdapter?.updateItem(edited,position)
        }
        // Triggers the Save-state check, since a first time may now satisfy it.
        viewModelObj.toggleActivateButton()
    }

    /**
     * Stores the volume and shows the check icon and ml label; that label's text is what
     * updateSaveState tests for the volume.
     */
    override fun onVolumeSelected(value: Int) {
        selectedDosageQuantity=value
        findViewById<ImageView>(R.id.imgvVolumeEditState).setImageResource(R.drawable.ic_check_green_24dp)
        findViewById<TextView>(R.id.txtvVolume).text = getString(R.string.volume_ml,value)
        viewModelObj.toggleActivateButton()
    }

    /**
     * Replaces the day list with the sheet's selection; the name shown is the repeat label that
     * updateSaveState requires to be non-empty.
     */
    override fun onRepeatSaved(name: String, selectedWeekArray: ArrayList<Int>) {
        arrayDays.clear()
        arrayDays.addAll(selectedWeekArray)
        findViewById<TextView>(R.id.txtvRepeatName).text = name
        viewModelObj.toggleActivateButton()
    }

    companion object {
        /**
         * With the default id of -1 the screen opens in create mode; a positive id opens it to
         * edit that reminder.
         */
        fun createIntent(context: Context, date: String = "", id: Long = -1): Intent {
            return Intent(context, NebulizerActivity::class.java).apply {
                putExtra("date", date)
                putExtra("id", id)
            }
        }
    }

    /**
     * For each stored time it may send today's notification broadcast, and it always builds an
     * AlarmEntity and passes it to disableAlarm. A notification is sent only if the time is still
     * ahead today, today is among the reminder's days and the time is enabled. For example, an
     * 08:30 time at 10:00 sends no broadcast, but its alarm row is still passed on.
     */
    fun scheduleAlarms(reminder: ReminderModel) {
        val reminderTimes=reminder.time!!
        for (reminderTime in reminderTimes) {
            // Today's date in the default time zone combined with the stored time string t.
            val utcDateTime = DateTime().withTime(LocalTime(reminderTime.t))
            val id = reminder.id
            if (utcDateTime.isAfter(DateTime.now())) {
                if (reminder.days!!.containsDay(getTodayRepeatOption())) {
                    if (reminderTime.e == true) {
                        // Shadows the outer Long id inside this block; toInt keeps only the low 32
                        // bits, so an id built from epoch milliseconds becomes a different int.
                        val id=reminder.id.toInt()
                        val title = "Reminder"
                        val message = buildReminderDetails(reminder)
                        // Same repeat text as the alarm row's repeat name below.
                        val repeat = buildMealDaysText(reminder.meal_type, reminder.days,this)
                        val triggerAtMillis = utcDateTime.millis
                        val bundle = Bundle().apply {
                            putString("title", title)
                            putString("repeat", repeat)
                            putString("description", message)
                            putString("startTime", triggerAtMillis.toString())
                            putString("destination", reminderType.value)
                            putString("requestCode", id.toString())
                            putString("repeatInterval", "10")
                            putString("reminder_id", reminder.id.toString())
                        }
                        InAppNotificationUtils.sendRefreshBroadcast(this, bundle, id)
                    }
                }
            }


            if (idExtra>0){
                viewModelObj.getAlarmData(reminderTime.i!!).observe(this,Observer {
                })
            }

            // Built for every time, whether or not a notification was sent above; t, e and i must
            // be non-null or the !! throws.
            val alarmEntity = AlarmEntity().apply {
                this.setId(reminderTime.i!!)
                this.setReminderId(reminder.id)
                this.setEnable(reminderTime.e!!)
                this.setTimeTwentyFour(reminderTime.t!!)
                this.setReminderType(reminder.type)
                this.setReminderSubType(medicineType.value)
                this.setReminderName(buildReminderDetails(reminder))
                this.setReminderRepeatName(buildMealDaysText(reminder.meal_type, reminder.days,this@NebulizerActivity))
                // Uses the outer Long id here, narrowed by toInt just as in the notification
                // bundle.
                this.setRequestCode(id.toInt())
                // Day strings "1" to "7" set Monday to Sunday; any other value sets no day.
                for (i in 0 until reminder.days!!.size) {
                    when (reminder.days!![i]) {
                        "1" -> this.setMon(true)
                        "2" -> this.setTue(true)
                        "3" -> this.setWed(true)
                        "4" -> this.setThu(true)
                        "5" -> this.setFri(true)
                        "6" -> this.setSat(true)
                        "7" -> this.setSun(true)
                    }
                }
            }
            // One disableAlarm call per stored time.
            viewModelObj.disableAlarm(alarmEntity)
        }
    }
    /**
     * Save is enabled only if four things hold: the trimmed name has at least 3 characters, at
     * least one time exists, and the volume and repeat labels are non-empty. For example, "ab "
     * trims to 2 characters and keeps Save disabled. The name validation runs in both cases.
     */
    fun updateSaveState() {
        if ((findViewById<EditText>(R.id.etName).text?.trim()?.length ?: 0) >= 3 && addReminderTimeAdapter?.getTimeList()?.isNotEmpty() == true && !TextUtils.isEmpty(findViewById<TextView>(R.id.txtvVolume).text) && !OptionHelper.isTextEmpty(findViewById<TextView>(R.id.txtvRepeatName))
        ) {
            findViewById<TextView>(R.id.cvSave).alpha = 1f
            findViewById<TextView>(R.id.cvSave).isEnabled=true
        } else {
            findViewById<TextView>(R.id.cvSave).alpha =0.3f
            findViewById<TextView>(R.id.cvSave).isEnabled=false
        }
        findViewById<EditText>(R.id.etName).validateInput(findViewById<View>(R.id.dividerName), findViewById<TextView>(R.id.tvNameError))
    }
    /**
     * A press outside the focused text field clears its focus, which fires the focus listener and
     * so re-runs updateSaveState. The event is always passed on to super, so the tap still reaches
     * its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus != null && currentFocus is EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currentFocus.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
