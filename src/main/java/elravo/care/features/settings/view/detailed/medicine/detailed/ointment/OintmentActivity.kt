/*
 * Screen for creating or editing an ointment medicine reminder. It keeps the chosen weekdays in
 * arrayDays and the times in the TimeReminderAdapter list. The time, repeat and volume bottom
 * sheets report back through the listener methods. Every edit calls
 * viewModelObj.toggleActivateButton, and ActivateButtonObserver answers by re-running
 * updateSaveButton. On save, onClick builds a ReminderModel, creates or updates it and observes
 * the result. scheduleReminders then sends an in-app notification for each enabled time still due
 * today and hands an AlarmEntity per time to disableAlarm.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.ointment

import android.annotation.SuppressLint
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
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import elravo.care.utils.formatHourMinute
import elravo.care.utils.observeLiveData
import elravo.care.utils.parseLocalTime2
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.toUtcString
import elravo.care.utils.trimText
import elravo.care.utils.validateInput

/**
 * Implements its bottom sheets' and the time adapter's callback interfaces so each picker reports
 * straight back here.
 */
@AndroidEntryPoint
class OintmentActivity : Hilt_OintmentActivity<ReminderViewModel>(), View.OnClickListener, ChooseVolumeBottomSheet.OnClickVolumeSaveListener,AddTimeReminderListener, LoggingTimeChangeListener,RepeatBottomSheet.OnClickRepeatSaveListener{
    /**
     * Its time list is what gets saved. It stays null until onCreate builds it, which is why
     * updateSaveButton checks for null before reading it.
     */
    private var addReminderTimeAdapter: TimeReminderAdapter? = null
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private var currentScheduleValue = 1
    private var currentdate: Long = System.currentTimeMillis()
    private val timeList = ArrayList<ReminderTimeItem>()
    /**
     * Weekday numbers of the repeat, all seven by default, so a new reminder repeats daily unless
     * the repeat sheet replaces them. It is a val, so callers change its contents in place.
     */
    private val arrayDays = arrayListOf(1,2,3,4,5,6,7)
    /**
     * Assigned in onStart and read in the save success callback, which only runs after a click on
     * the started screen.
     */
    private lateinit var loggingBroadcastManager : LocalBroadcastManager
    /**
     * -1 means create mode. Any value above 0 switches to edit mode: onCreate loads that reminder,
     * and save keeps its id, calls updateReminder and schedules at once.
     */
    private var idExtra:Long = -1
    private val reminderType = ReminderType.MEDICINE
    private val medicineType = MedicineType.OINTMENT
    /**
     * Null until onVolumeSelected or populateFields sets it.
     */
    private var selectedDosageQuantity: Int? = null
    private lateinit var volumePickerAdapter:VerticalNumberAdapter
    val viewModelObj: ReminderViewModel by viewModels()



    override fun onStart() {
        super.onStart()
        loggingBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    override fun getLayoutId() = R.layout.activity_add_ointment

    /**
     * Position -1 is the marker that makes onLoggingTimeChanged append a new time instead of
     * replacing one.
     */
    override fun onAddTimeClicked() {
        TimePickerBottomSheet(this, -1,-1,-1).showDialog()
    }

    override fun onReminderTimeChanged(
        item: ReminderTimeItem,
        position: Int
    ) {
        // timeText must be set, or the !! throws. The sheet is preset with the parsed hour and
        // minute and gets the position, so its result replaces this item.
        val localTime = parseLocalTime2(item.timeText!!)
        val timePicker = TimePickerBottomSheet(this,  position,localTime.hourOfDay, localTime.minuteOfHour)
        timePicker.showDialog()

    }


    override fun onLoggingTimeChanged(
        loggingTime: String,
        date: LocalTime,
        position: Int
    ) {
        // -1 comes from onAddTimeClicked. Any other value is an index into the adapter's list.
        if (position == -1) {
            val reminderList = ReminderTimeItem()
            reminderList.trackId = System.currentTimeMillis().toString()
            reminderList.timeText = loggingTime
            val localTime = parseLocalTime2(loggingTime)
            // Only hour and minute are replaced, so the date and the current seconds remain.
            // Example: picking 08:30 at 14:12:05 today stores today at 08:30:05.
            val dateTime = DateTime.now()
                .withHourOfDay(localTime.hourOfDay)
                .withMinuteOfHour(localTime.minuteOfHour)
            // The item id is a generated request code, while trackId above is the current time in
            // millis.
            reminderList.id = generateRequestCode().toString()
            reminderList.time24Format = formatHourMinute(localTime)
            reminderList.time = dateTime.millis.toString()  // millis
            // requestCode is one past the current count, so with two times listed the new one gets
            // 3. The !! throws if the adapter is not yet built.
            val currentSize = addReminderTimeAdapter?.getTimeList()?.size!!
            reminderList.requestCode = currentSize + 1
            addReminderTimeAdapter?.addItem(reminderList)
        } else {
            val existingItem = addReminderTimeAdapter!!.getTimeList()[position]
            // Edits a copy, which keeps trackId, id and requestCode, then hands it to the adapter
            // via updateItem.
            val reminderList = existingItem.copy()
            reminderList.timeText = loggingTime
            val localTime = parseLocalTime2(loggingTime)
            val dateTime = DateTime.now()
                .withHourOfDay(localTime.hourOfDay) // hour
                .withMinuteOfHour(localTime.minuteOfHour) // minute
            reminderList.time24Format = formatHourMinute(localTime)
            reminderList.time = dateTime.millis.toString()
            addReminderTimeAdapter?.updateItem(reminderList, position)
        }
        // Re-evaluates the save button now that the time list changed.
        viewModelObj.toggleActivateButton()
    }

    override fun onRepeatSaved(
        meal: String,
        selectedWeekArray: ArrayList<Int>
    ) {
        arrayDays.clear()
        arrayDays.addAll(selectedWeekArray)
        // The label also gates saving: updateSaveButton keeps save disabled while this text is
        // empty.
        findViewById<TextView>(R.id.txtvRepeatName).text = meal
        viewModelObj.toggleActivateButton()
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null) {
                // Clear focus when the touch lands outside the focused EditText
                if (view is EditText) {
                    val rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        view.clearFocus()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onClick(v: View?) {
        // v!! throws on a null view. Each branch compares against an id looked up by findViewById
        // at click time.
        when (v!!.id){
            findViewById<TextView>(R.id.cvSave).id -> {
                // Turns the button off at once. A later toggleActivateButton emission can
                // re-enable it through updateSaveButton.
                findViewById<TextView>(R.id.cvSave).disableForDuration(10000L) // disables for 10 seconds
                findViewById<TextView>(R.id.cvSave).isEnabled = false
                //SAVE HERE
                val reminderModel = ReminderModel()
                // Edit mode keeps the stored id. A new reminder uses the current time in millis as
                // its id.
                if (idExtra > 0) {
                    reminderModel.id = idExtra
                }else{
                    reminderModel.id = System.currentTimeMillis()
                }
                reminderModel.name = findViewById<EditText>(R.id.etName).text.toString()
                reminderModel.type = reminderType.value
                reminderModel.sub_type = medicineType.value
                reminderModel.days = toRealmWeekDays(arrayDays)
                reminderModel.time = toRealmTimes(addReminderTimeAdapter!!.getTimeList())
                // start_date is reset to now on every save, edits included.
                reminderModel.start_date = DateTime().toUtcString()
                // The update path schedules immediately from this local model. The create path
                // schedules later, once SingleReminderObserver receives the stored reminder read
                // back by id.
                if (idExtra > 0) {
                    viewModelObj.updateReminder(reminderModel)
                    scheduleReminders(reminderModel)
                } else {
                    viewModelObj.createReminder(reminderModel)
                }
                // Registered after the create or update request, on every save click.
                this.observeLiveData(viewModelObj.reminderLiveData) { resource ->
                    resource?.let {
                        when (it.status) {
                            ResourceState.SUCCESS -> {


                                if (idExtra > 0) {
                                    showDialogSuccessorFailure(this, this.getString(R.string.medicine_updated), LottieType.SUCCESS) {
                                            finish()
                                        }


                                }else{
                                    // The stored id is read with !! and loaded back by id.
                                    // SingleReminderObserver schedules it only if it has at least
                                    // one time.
                                    val reminderId = resource.data!!.id
                                    viewModelObj.getReminderById(reminderId.toLong()).observe(this, SingleReminderObserver(this))
                                    showDialogSuccessorFailure(this, this.getString(R.string.medicine_added), LottieType.SUCCESS) {
                                            finish()
                                        }
                                }
                                // Sent after both a create and an update succeed, carrying the
                                // reminder deeplink value as the logged type.
                                val carelogIntent = Intent("intent_carey_card_callback_receiver").apply {
                                    putExtra("EXTRA_LOGGED_TYPE", DeeplinkEnum.REMINDER.value)
                                }
                                loggingBroadcastManager.sendBroadcast(carelogIntent)





                            }

                            // A failed save shows a toast and closes the screen. It does not
                            // retry.
                            ResourceState.ERROR -> {
                                Toast.makeText(this@OintmentActivity, R.string.details_were_not_saved, Toast.LENGTH_LONG).show()
                                finish()
                            }

                            else -> {}
                        }
                    }
                }

            }
            findViewById<CardView>(R.id.cvRepeat).id->{
                // Passes the current days so the sheet can preselect them. An empty list uses the
                // constructor without days.
                if (arrayDays.size > 0){
                    RepeatBottomSheet(
                        this,arrayDays.toTypedArray(),
                        this
                    ).showDialog()

                }else{
                    RepeatBottomSheet(
                        this,
                        this
                    ).showDialog()
                }

            }
            findViewById<FrameLayout>(R.id.flBack).id->{
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvHeadTitle).text = getString(R.string.medicine)
        findViewById<TextView>(R.id.cvSave).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)
        findViewById<CardView>(R.id.cvRepeat).setOnClickListener(this)
        // The name field both trims itself and re-checks the save button on every keystroke.
        findViewById<EditText>(R.id.etName).onFocusChangeListener = NameFocusListener(this,1)
        findViewById<EditText>(R.id.etName).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                findViewById<EditText>(R.id.etName).trimText()
                viewModelObj.toggleActivateButton()
            }
            override fun afterTextChanged(p0: Editable?) {}

        })
        // Starts at 0.3 alpha and disabled, the same state updateSaveButton uses when its rules
        // fail.
        findViewById<TextView>(R.id.cvSave).alpha = 0.3F
        findViewById<TextView>(R.id.cvSave).isEnabled = false

        // Each toggleActivateButton emission reaches this observer, and mode 1 runs
        // updateSaveButton.
        viewModelObj.getActivateBtnLD().observe(this, ActivateButtonObserver(this, 1))

        // The adapter is built before the id is read, so a loaded reminder's times have a list to
        // go into.
        addReminderTimeAdapter = TimeReminderAdapter(this,this)
        findViewById<RecyclerView>(R.id.rvAddReminderTime).apply {
            layoutManager = LinearLayoutManager(this@OintmentActivity, RecyclerView.HORIZONTAL, false)
            adapter = addReminderTimeAdapter
        }
        idExtra = intent.getLongExtra("id", -1L)
        if (idExtra > 0) {
            // ReminderObserver mode 2 passes the loaded reminder, if non-null, to populateFields.
            viewModelObj.getReminderById(idExtra).observe(this, ReminderObserver(this,2))
        }

    }

    /**
     * For each time, a notification is sent only if the time is later today, today is one of the
     * reminder's days, and the time is enabled. An AlarmEntity is built for every time, whatever
     * those checks give.
     */
    private fun scheduleReminders(model: ReminderModel) {
        model.time!!.forEach { it ->
            val reminderTime = LocalTime(it.t)
            // withTime puts the time on today's date. Example: 21:00 passes the check at 18:00 but
            // is skipped at 22:00.
            val reminderDateTime = DateTime().withTime(LocalTime(it.t))
            if (reminderDateTime.isAfter(DateTime.now())) {
                val isCurrentDay = model.days!!.containsDay(getTodayRepeatOption())

                if (isCurrentDay && it.e == true) {
                    val reminderDetail = buildReminderDetails(model)
                    val reminderSubTitle = buildMealDaysText(model.meal_type, model.days, this)
                    reminderDateTime.millis
                    // Bundle handed to sendRefreshBroadcast. requestCode and reminder_id both come
                    // from the reminder id, and repeatInterval is always "10".
                    val notificationData = Bundle().apply {
                        putString("title", "Reminder")
                        putString("repeat", reminderSubTitle)
                        putString("description", reminderDetail)
                        putString("startTime", "${reminderDateTime.millis}")
                        putString("destination", reminderType.value)
                        // Long.toInt keeps only the low 32 bits of the id, so a millis-based id
                        // gives a different int.
                        putString("requestCode", "${model.id.toInt()}")
                        putString("repeatInterval", "10")
                        putString("reminder_id", model.id.toString())
                    }
                    InAppNotificationUtils.sendRefreshBroadcast(
                        this,
                        notificationData,
                        model.id.toInt()
                    )
                }
            }
            val requestCode = model.id.toInt()

            // In edit mode it also observes the stored alarm for this time id. ReminderObserver
            // mode 3 passes any non-null result to populateFields.
            if (idExtra >0){

                viewModelObj.getAlarmData(it.i!!).observe(this, elravo.care.features.settings.view.detailed.medicine.detailed.ointment.ReminderObserver(this, 3))
            }
            val alarmModel = AlarmEntity()
            // Time id, enabled flag and time text are read with !!, so a missing value throws
            // here.
            alarmModel.setId(it.i!!)
            alarmModel.setReminderId(model.id)
            alarmModel.setEnable(it.e!!)
            alarmModel.setTimeTwentyFour(it.t!!)
            alarmModel.setReminderType(model.type)
            alarmModel.setReminderSubType(medicineType.value)
            alarmModel.setReminderName(buildReminderDetails(model))
            alarmModel.setReminderRepeatName(buildMealDaysText(model.meal_type, model.days, this))
            alarmModel.setRequestCode(requestCode)
            // Day strings "1" to "7" set Monday to Sunday. Any other string sets nothing, and
            // unset days keep AlarmEntity's defaults.
            for (day in 0 until model.days!!.size) {
                when (model.days!![day]) {
                    "1" -> alarmModel.setMon(true)
                    "2" -> alarmModel.setTue(true)
                    "3" -> alarmModel.setWed(true)
                    "4" -> alarmModel.setThu(true)
                    "5" -> alarmModel.setFri(true)
                    "6" -> alarmModel.setSat(true)
                    "7" -> alarmModel.setSun(true)
                }
            }
            // Every built alarm goes to disableAlarm, whether its time is enabled or not.
            viewModelObj.disableAlarm(alarmModel)

        }

    }

    override fun onVolumeSelected(volume: Int) {
        // Stores the picked volume, then re-checks the save button.
        selectedDosageQuantity = volume
        viewModelObj.toggleActivateButton()
    }

    companion object {

        /**
         * The "id" extra is what onCreate reads. The default -1 opens the screen in create mode.
         */
        fun createIntent(context: Context, date: String = "", id: Long = -1): Intent {
            val intent = Intent(context, OintmentActivity::class.java)
            intent.putExtra("date", date)
            intent.putExtra("id", id)
            return intent
        }
        /**
         * Save is enabled only if the trimmed name has at least 3 characters, at least one time is
         * listed and the repeat label is not empty. Example: "  ab " trims to 2 characters and
         * keeps it disabled. validateInput runs on every call, whichever way the check goes.
         */
        fun OintmentActivity.updateSaveButton() {
            val newNameLength = findViewById<EditText>(R.id.etName).text?.trim()?.length ?: 0
            if (newNameLength >= 3 && addReminderTimeAdapter != null && addReminderTimeAdapter!!.getTimeList()!!.size > 0 && !findViewById<TextView>(R.id.txtvRepeatName).text.isNullOrEmpty()){
                findViewById<TextView>(R.id.cvSave).alpha = 1F
                findViewById<TextView>(R.id.cvSave).isEnabled = true
            } else {
                findViewById<TextView>(R.id.cvSave).alpha = 0.3F
                findViewById<TextView>(R.id.cvSave).isEnabled = false
            }
            findViewById<EditText>(R.id.etName).validateInput(findViewById<View>(R.id.dividerName), findViewById<TextView>(R.id.tvNameError))
        }

        /**
         * Appends the stored times to the adapter without clearing it, replaces the days and
         * rebuilds the repeat label. dosage_value must be non-null and numeric: "[2,4]" is
         * rewritten on the model to "2", and a plain "3" gives 3. Anything else throws in toInt.
         */
        fun OintmentActivity.populateFields(it: ReminderModel) {
            findViewById<EditText>(R.id.etName).setText(it.name)
            toReminderTimeItems(it.time!!).forEach { time ->
                addReminderTimeAdapter?.addItem(time)
            }

            arrayDays.clear()
            arrayDays.addAll(toIntList(it.days!!))
            findViewById<TextView>(R.id.txtvRepeatName).text =
                formatWeekDays(this, arrayDays)
            if (it.dosage_value!!.contains("[")){
                val intList = it.dosage_value!!.removeSurrounding("[", "]")
                    .split(",")
                    .map { it.toInt() }
                it.dosage_value = intList.first().toString()
            }
            selectedDosageQuantity = it.dosage_value?.toInt()

        }

        /**
         * Gives the nested observer objects a way to call the private scheduleReminders.
         */
        fun OintmentActivity.scheduleRemindersFor(model: ReminderModel) {
            scheduleReminders(model)
        }


    }


    /**
     * Schedules the saved copy of a new reminder when it has at least one time.
     */
    object SingleReminderObserver {
        /**
         * Ignores null reminders and empty time lists. A null time list throws at !!.
         */
        operator fun invoke(activity: OintmentActivity) = Observer<ReminderModel?> {
            if (it != null){
                if (it.time!!.size > 0){
                    activity.scheduleRemindersFor(it)
                }
            }

        }

    }

    object ActivateButtonObserver{
        /**
         * Only mode 1 does anything. Other values ignore the emission.
         */
        operator fun invoke(activity: OintmentActivity,view: Int) = Observer<Boolean?>{
            when(view){
                1->{
                    activity.updateSaveButton()
                }
            }
        }
    }

    object ReminderObserver{
        /**
         * Modes 1, 2 and 3 all pass a non-null reminder to populateFields. onCreate uses mode 2
         * and scheduleReminders uses mode 3. Null emissions and other modes do nothing.
         */
        operator fun invoke(activity: OintmentActivity, view: Int) = Observer<ReminderModel?> {
            when(view){
                1->{
                    it?.let { it1 -> activity.populateFields(it1) }
                }
                2->{
                    if (it != null){
                        it.let { activity.populateFields(it) }
                    }
                }

                3->{
                    if (it != null){
                        it.let { activity.populateFields(it) }
                    }

                }
            }

        }
    }
}
