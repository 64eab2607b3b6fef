/*
 * Lets the user create or edit one reminder of a given ReminderType: a name, one or more times of
 * day, the weekdays it repeats on and, for doctor visits, a single date. onCreate reads the "type"
 * and "id" extras, adapts the form to the type and, when the id is positive, loads the stored
 * reminder into the form. The time, repeat and date bottom sheets report back through the listener
 * methods, which change the adapter, arrayDays or selectedDoctorVisitDate and then ask the view
 * model to re-check whether Save may be enabled. Save builds a ReminderModel and sends it to the
 * view model as an update or a create. An update schedules alarms at once from the model just
 * built; a create waits for reminderLiveData to report success, reads the saved record back and
 * schedules from that.
 */
package elravo.care.features.settings.view.detailed.reminder

import android.content.Context
import android.widget.Toast
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.realm.RealmList
import java.util.Locale
import kotlinx.android.synthetic.main.add_reminder.*
import app.navigation.OptionHelper
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import elravo.care.R
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.network.response.Time
import elravo.care.features.settings.view.adapter.CheckOptionCardAdapterDuration
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.data.medication.MedicationDataModel
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.TimePickerBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.formatWeekDays
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter.AddTimeReminderListener
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter.TimeReminderAdapter
import elravo.care.features.settings.view.detailed.medicine.detailed.listener.LoggingTimeChangeListener
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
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
import elravo.care.utils.formatDateSpaced
import elravo.care.utils.formatTimeString
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.parseLocalTime2
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.toUtcString
import elravo.care.utils.trimText
import elravo.care.utils.validateInput
import elravo.care.widgets.bottomsheet.BottomSheetData
import elravo.care.widgets.bottomsheet.BottomSheetEventsListener
import elravo.care.widgets.bottomsheet.BottomSheetGeneric

/**
 * Implements the picker and bottom-sheet callback interfaces so that every sheet opened here can
 * pass its result straight back to this activity.
 */
@AndroidEntryPoint
class AddReminderActivity : Hilt_AddReminderActivity<ReminderViewModel>(),
    View.OnClickListener, RepeatBottomSheet.OnClickRepeatSaveListener, AddTimeReminderListener,
    LoggingTimeChangeListener, BottomSheetEventsListener {

    private lateinit var loggingBroadcastManager: LocalBroadcastManager
    /**
     * Stays -1 for a new reminder. Any value above zero means edit mode, and that value is reused
     * as the reminder id on save.
     */
    private var idExtra: Long = -1
    private lateinit var optionCardAdapterSchedule: CheckOptionCardAdapterDuration
    private var addReminderTimeAdapter: TimeReminderAdapter? = null
    /**
     * Set only when the "type" extra is a ReminderType, as createIntent provides. Reading it
     * without that throws, because it is lateinit.
     */
    private lateinit var reminderType: ReminderType
    /**
     * Weekday numbers from 1 to 7. It defaults to all seven, so a new reminder repeats every day
     * until the repeat sheet or a loaded reminder replaces it.
     */
    private val arrayDays: ArrayList<Int> = arrayListOf(1, 2, 3, 4, 5, 6, 7)
    /**
     * Null until a date is picked or loaded. While it is null, a doctor-visit reminder cannot be
     * saved.
     */
    private var selectedDoctorVisitDate: Long? = null


    override fun getLayoutId(): Int {
        return R.layout.add_reminder
    }

    val viewModelObj: ReminderViewModel by viewModels()

    private var currentScheduleValue = -1

    override fun onClick(view: View?) {
        when (view!!.id) {
            ivBack.id -> {
                finish()
            }

            cvSave.id -> {
                // Keeps Save disabled for ten seconds, so repeated taps cannot submit the same
                // reminder twice while the request runs.
                cvSave.disableForDuration(10_000L)

                val reminderModel = ReminderModel()
                // A new reminder takes the current epoch milliseconds as its id. An edited one
                // keeps the id it was opened with.
                reminderModel.id = if (idExtra <= 0) {
                    System.currentTimeMillis()
                } else {
                    idExtra
                }
                reminderModel.name = etName.text.toString()
                // Stores the enum name in lower case, so DOCTORVISIT becomes "doctorvisit".
                reminderModel.type = reminderType.name.lowercase(Locale.getDefault())
                val arrDays: RealmList<String> = RealmList()
                // Turns the weekday numbers into strings "1" to "7" and drops any entry that is
                // zero or negative.
                for (i in arrayDays) {
                    if (i > 0) {
                        arrDays.add(i.toString())
                    }
                }

                reminderModel.days = arrDays

                val timeList = addReminderTimeAdapter!!.getTimeList()

                val arrTime: RealmList<Time> = RealmList()

                // Copies each adapter item's id, isEnable and time24Format into the i, e and t of
                // a new Time, in the adapter's order.
                for (i in timeList) {
                    val t = Time()
                    t.i = i.id.toString()
                    t.e = i.isEnable
                    t.t = i.time24Format
                    arrTime.add(t)
                }
                reminderModel.time = arrTime
                // A doctor visit stores the picked date as its start; every other type starts from
                // the moment of saving. Both are written as UTC strings.
                if (reminderType == ReminderType.DOCTORVISIT)
                    reminderModel.start_date = DateTime(selectedDoctorVisitDate).toUtcString()
                else
                    reminderModel.start_date = DateTime().toUtcString()

                // On update, alarms are scheduled right away from this model. On create,
                // scheduling waits for the success branch of the reminderLiveData observer.
                if (idExtra > 0) {
                    viewModelObj.updateReminder(reminderModel)
                    scheduleReminderAlarms(reminderModel)
                } else {
                    viewModelObj.createReminder(reminderModel)
                }
                viewModelObj.trackEvent("Reminder updated", null)
            }

            cvRepeat.id -> {

                // When any days are already chosen, the repeat sheet opens with them preselected;
                // otherwise it opens with its defaults.
                if (arrayDays.size > 0) {
                    RepeatBottomSheet(
                        this, arrayDays.toTypedArray(), this
                    ).showDialog()
                } else {
                    RepeatBottomSheet(
                        this, this
                    ).showDialog()
                }

            }
        }
    }


    override fun onStart() {
        super.onStart()


        // The success observer uses this manager to send its broadcast, so it must be set before a
        // create result arrives.
        loggingBroadcastManager = LocalBroadcastManager.getInstance(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Focus changes re-check the form as well, which also refreshes the name error state
        // through validateInput.
        etName.setOnFocusChangeListener { _, _ -> updateSaveButtonState() }

        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each edit trims the field and pings the view model. The activate-button LiveData
            // observer below then runs updateSaveButtonState.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                etName.trimText()
                viewModelObj.toggleActivateButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        ivBack.setOnClickListener(this)
        cvSave.setOnClickListener(this)
        cvRepeat.setOnClickListener(this)


        // The chosen times show as a horizontal list.
        val linearLayoutManager =
            LinearLayoutManager(this@AddReminderActivity, RecyclerView.HORIZONTAL, false)


        rvAddReminderTime.setLayoutManager(linearLayoutManager)
        addReminderTimeAdapter = TimeReminderAdapter(this, this)
        rvAddReminderTime.adapter = addReminderTimeAdapter


        // These keys match the extras written by createIntent.
        val extrs = intent.getSerializableExtra("type")
        idExtra = intent.getLongExtra("id", -1)

        if (extrs is ReminderType) {
            reminderType = extrs

            // Picks the screen title for the type. Any type not listed here shows the medication
            // title.
            tvTitle.text = when (reminderType) {
                ReminderType.WEIGHT -> {
                    getString(R.string.weight)
                }

                ReminderType.WATER -> {
                    getString(R.string.water)
                }

                ReminderType.MEAL -> {
                    getString(R.string.meal)
                }

                ReminderType.BLOODSUGAR -> {
                    getString(R.string.blood_sugar)
                }

                ReminderType.BLOODPRESSURE -> {
                    getString(R.string.blood_pressure)
                }

                ReminderType.LABREPORT -> {
                    getString(R.string.labreport)
                }

                ReminderType.ACTIVITY -> {
                    getString(R.string.activity)
                }

                ReminderType.PEAKFLOW -> {
                    getString(R.string.peak_flow)
                }


                ReminderType.DOCTORVISIT -> {
                    getString(R.string.doctor_visit)
                }


                else -> {
                    getString(R.string.medication)
                }
            }


        }

        // In edit mode the stored reminder fills the form each time the LiveData delivers it.
        if (idExtra > 0)
            viewModelObj.getReminderById(idExtra).observe(this) { reminder ->
                bindReminderModel(reminder)
            }

        // A doctor visit shows the date row instead of the repeat row and relabels the name and
        // date fields.
        if (reminderType == ReminderType.DOCTORVISIT) {
            incDate.setVisible()
            dividerDate.setVisible()
            inclRepeat.setGone()
            tvName.text = getString(R.string.title_reminder_1)
            etName.hint = getString(R.string.placeholder_doc_name)
            tvDate.text = getString(R.string.title_doctor_visit_date)
            tvDateValue.hint = getString(R.string.placeholder_select_doc_date)
        } else {
            incDate.setGone()
            dividerDate.setGone()
            inclRepeat.setVisible()
        }

        // Save starts dimmed and disabled until updateSaveButtonState finds the form valid.
        cvSave.alpha = 0.3f
        cvSave.isEnabled = false
        // toggleActivateButton calls from the listeners all land here, so Save is re-checked
        // through this single observer.
        viewModelObj.getActivateBtnLD().observe(this) {
            updateSaveButtonState()
        }

        // Receives the result of createReminder or updateReminder.
        observeLiveData(this, viewModelObj.reminderLiveData) {
            if (it != null) {
                when (it.status) {
                    ResourceState.SUCCESS -> {
                        try {
                            // The analytics payload sits inside try so that missing result data
                            // only logs an exception and does not stop the dialog logic below.
                            val map = HashMap<String, Any?>()
                            map["name"] = it.data!!.name
                            map["category"] = it.data!!.category
                            map["schedule"] = it.data!!.schedule
                            map["start date"] = it.data!!.start_date_time
                            viewModelObj.trackEvent("Reminder added", map)
                        } catch (ex: Exception) {
                            logException(ex)
                        }

                        if (idExtra > 0) {
                            showDialogSuccessorFailure(this, "Reminder updated!", LottieType.SUCCESS) { finish() }
                        } else {

                            // A newly created reminder is announced to in-app listeners with the
                            // REMINDER deeplink value as the logged type.
                            val intent = Intent("intent_carey_card_callback_receiver")
                            intent.putExtra("EXTRA_LOGGED_TYPE", DeeplinkEnum.REMINDER.value)
                            loggingBroadcastManager.sendBroadcast(intent)

                            // Reads the saved record back by the id in the result and schedules
                            // its alarms from that stored copy.
                            viewModelObj.getReminderById(it.data!!.id.toLong()).observe(this) { reminder ->
                                if (reminder != null) {
                                    scheduleReminderAlarms(reminder)
                                }
                            }
                            // The dialog's callback closes the screen once it is dismissed.
                            showDialogSuccessorFailure(this, getString(R.string.reminder_added), LottieType.SUCCESS) { finish() }


                        }
                    }

                    ResourceState.LOADING -> {

                    }

                    // On error the user sees a toast and the screen closes without retrying.
                    ResourceState.ERROR -> {
                        Toast.makeText(this@AddReminderActivity, R.string.details_were_not_saved, Toast.LENGTH_LONG).show()
                        finish()
                    }
                }
            }
        }

        // Any failure while building or sending this analytics event is ignored, so it cannot
        // block opening the form.
        try {
            val map = HashMap<String, Any?>()
            map["type"] = reminderType.value
            viewModelObj.trackEvent("Reminder addition started", map)
        } catch (ignored: Exception) {
        }

        // Tapping either the date label or the date value opens the same picker.
        tvDateValue.setOnClickListener { showDoctorVisitDatePicker() }
        tvDate.setOnClickListener { showDoctorVisitDatePicker() }
    }


    /**
     * Fills the form from a stored reminder: the names, the times (added to the adapter), the
     * repeat days with their label and, for doctor visits, the date. A null reminder leaves the
     * form unchanged.
     */
    fun bindReminderModel(reminderData: ReminderModel?) {
        if (reminderData != null) {
            etName.setText(reminderData.name)

            val arrTime = reminderData.time!!

            val timeList = arrayListOf<ReminderTimeItem>()
            for (i in arrTime) {
                val reminderTimeItem = ReminderTimeItem()

                // trackId and id both come from the stored entry's i. A null e, i or t throws
                // here.
                reminderTimeItem.trackId = i.i.toString()
                reminderTimeItem.isEnable = i.e!!
                reminderTimeItem.id = i.i!!
                reminderTimeItem.time24Format = i.t!!

                // If the stored time cannot be formatted, the item keeps its default timeText and
                // is still added.
                try {
                    reminderTimeItem.timeText =
                        formatTimeString(reminderTimeItem.time24Format)
                } catch (e: Exception) {
                }

                timeList.add(reminderTimeItem)
            }
            for (i in timeList) {
                addReminderTimeAdapter?.addItem(i)
            }

            // Replaces the default of all seven days with the stored day strings parsed to Int. A
            // string that is not a number throws.
            arrayDays.clear()
            arrayDays.addAll(reminderData.days!!.map { day -> day.toInt() })

            val formattedDays = formatWeekDays(
                this@AddReminderActivity,
                arrayDays
            )
            txtvRepeatName.text = formattedDays

            if (reminderType == ReminderType.DOCTORVISIT) {
                // Parses the stored UTC start date back to millis, so the picker and Save use the
                // same value again.
                selectedDoctorVisitDate = DateTime.parse(reminderData.start_date).millis
                tvDateValue.text = formatDateSpaced(
                    DateTime(selectedDoctorVisitDate), this
                )
                tvDateValue.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_gray_calender, 0
                )  // icon SHOWN
            }

        }
    }

    /**
     * For each stored time, builds today's date at that time. It sends a notification broadcast
     * only if that moment is still ahead today, today is one of the reminder's days, and the entry
     * is enabled. Example: at 09:00, an enabled "08:30" entry sends nothing, but an enabled
     * "18:00" entry does when today is selected. Whether or not a broadcast is sent, an
     * AlarmEntity describing the entry is built and passed to disableAlarm. An exception on one
     * entry skips the rest of that entry and moves on to the next.
     */
    fun scheduleReminderAlarms(reminderModel: ReminderModel) {
        for (time in reminderModel.time!!) {
            try {
                // LocalTime parses the stored "HH:mm" string, and the result is combined with
                // today's date.
                val dateTime = DateTime().withTime(LocalTime(time.t))
                // Every time of one reminder shares the reminder id as its request code. toInt
                // keeps only the low 32 bits of that Long.
                val requestCode = reminderModel.id
                if (dateTime.isAfter(DateTime.now())) {
                    if (reminderModel.days!!.containsDay(getTodayRepeatOption()) && time.e == true) {
                        scheduleNotification(
                            this,
                            reminderModel.id.toString(),
                            buildReminderDetails(reminderModel),
                            buildMealDaysText(reminderModel.meal_type, reminderModel.days, this),
                            this,
                            dateTime.millis,
                            dateTime.millis,
                            requestCode.toInt()
                        )
                    }
                }

                // In edit mode, deleteReminder is called with this entry's id before the new
                // entity is built.
                if (idExtra > 0) {
                    viewModelObj.deleteReminder(time.i!!)
                }

                val alarmEntity = AlarmEntity()
                alarmEntity.setId(time.i!!)
                alarmEntity.setReminderId(reminderModel.id)
                alarmEntity.setEnable(time.e!!)
                alarmEntity.setTimeTwentyFour(time.t!!)
                alarmEntity.setReminderType(reminderModel.type)
                alarmEntity.setReminderName(buildReminderDetails(reminderModel))
                alarmEntity.setReminderStartDate(reminderModel.start_date)
                alarmEntity.setReminderRepeatName(buildMealDaysText(reminderModel.meal_type, reminderModel.days, this))
                alarmEntity.setRequestCode(requestCode.toInt())

                // Days are stored as "1" (Monday) to "7" (Sunday)
                for (index in 0 until reminderModel.days!!.size) {
                    // Each day string sets its matching weekday flag. Strings outside "1" to "7"
                    // set no flag.
                    when (reminderModel.days!![index]) {
                        "1" -> alarmEntity.setMon(true)
                        "2" -> alarmEntity.setTue(true)
                        "3" -> alarmEntity.setWed(true)
                        "4" -> alarmEntity.setThu(true)
                        "5" -> alarmEntity.setFri(true)
                        "6" -> alarmEntity.setSat(true)
                        "7" -> alarmEntity.setSun(true)
                    }
                }
                // The complete entity, with its weekday flags, goes to the view model's
                // disableAlarm.
                viewModelObj.disableAlarm(alarmEntity)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A request code of -1 tells onLoggingTimeChanged to add a new time rather than edit one. The
     * -1 hour and minute mean no preset time.
     */
    override fun onAddTimeClicked() {
        TimePickerBottomSheet(this, -1, -1, -1).showDialog()
    }

    /**
     * Picker result. A request code of -1 appends a new item; any other value is the position of
     * the adapter item to replace.
     */
    override fun onLoggingTimeChanged(timeText: String, time: LocalTime, requestCode: Int) {

        val time24Format = "HH:mm"
        val sdf: DateTimeFormatter = DateTimeFormat.forPattern(time24Format)
        if (requestCode == -1) {
            val reminderTimeItem = ReminderTimeItem()

            // A new item gets the current millis as trackId and an id from generateRequestCode.
            reminderTimeItem.trackId = System.currentTimeMillis().toString()
            reminderTimeItem.id = generateRequestCode().toString()
            reminderTimeItem.timeText = timeText

            val time2 = parseLocalTime2(timeText)
            val dateTime = DateTime.now().withHourOfDay(time2.hourOfDay)
                .withMinuteOfHour(time2.minuteOfHour)

            // Formatted from the picker's LocalTime, so 2:05 PM becomes "14:05"; time holds
            // today's date at that hour and minute.
            reminderTimeItem.time24Format = sdf.print(time)
            reminderTimeItem.time = dateTime.millis.toString()
            // Numbered one past the current count, so a list holding two times gives the new item
            // 3.
            reminderTimeItem.requestCode = addReminderTimeAdapter?.getTimeList()?.size!! + 1

            addReminderTimeAdapter?.addItem(reminderTimeItem)

        } else {
            // The request code indexes the adapter list directly. A copy is edited and then
            // written back at the same position.
            val updateItem = addReminderTimeAdapter!!.getTimeList()[requestCode].copy()
            updateItem.timeText = timeText
            val time2 = parseLocalTime2(timeText)
            val dateTime = DateTime.now().withHourOfDay(time2.hourOfDay)
                .withMinuteOfHour(time2.minuteOfHour)
            // In this branch the 24-hour text comes from the parsed timeText instead of the time
            // parameter.
            updateItem.time24Format = sdf.print(time2)
            updateItem.time = dateTime.millis.toString()
            addReminderTimeAdapter?.updateItem(updateItem, requestCode)
        }
        viewModelObj.toggleActivateButton()
    }

    /**
     * Replaces the chosen days and the label shown for them, then re-checks Save.
     */
    override fun onRepeatSaved(
        commaSeparatedTitle: String, selectedWeekArray: ArrayList<Int>
    ) {
        arrayDays.clear()
        arrayDays.addAll(selectedWeekArray)
        txtvRepeatName.text = commaSeparatedTitle
        viewModelObj.toggleActivateButton()
    }

    /**
     * Opens the picker preset to the item's hour and minute. The item's position is passed as the
     * request code, so the result takes the update branch of onLoggingTimeChanged.
     */
    override fun onReminderTimeChanged(item: ReminderTimeItem, requestCode: Int) {
        val time2 = parseLocalTime2(item.timeText)
        TimePickerBottomSheet(
            this, requestCode, time2.hourOfDay, time2.minuteOfHour
        ).showDialog()
    }


    fun onSheetConfirmed(data: BottomSheetData) {
        // no-op
    }

    override fun onSheetCancelled() {
        // no-op
    }

    override fun onNextClicked(selectedItem: Int, sheetData: BottomSheetData) {
        // no-op
    }

    override fun onEndDateSelected(itemType: Int, data: BottomSheetData) {
        // no-op
    }

    /**
     * The date picker's chosen day arrives on dismiss. The month and year arguments are not used;
     * only selectDateMillis is kept, shown formatted, and then Save is re-checked.
     */
    override fun onSheetDismissed(month: Int, year: Int, data: BottomSheetData) {
        selectedDoctorVisitDate = data.selectDateMillis

        tvDateValue.text = formatDateSpaced(
            DateTime(selectedDoctorVisitDate), this
        )
        tvDateValue.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_gray_calender, 0
        )

        viewModelObj.toggleActivateButton()
    }

    /**
     * Limits the doctor-visit date to the range from now to six months ahead and preselects the
     * previous choice, or today when there is none.
     */
    fun showDoctorVisitDatePicker() {
        val data = BottomSheetData().apply {
            title = getString(R.string.doctor_visit)
            // Reuses the medication start-date key as this sheet's value key.
            serverKeyForValue = MedicationDataModel.MedicationItemTypes.MedicationStartDate.value
            minDate = DateTime.now().millis
            maxDate = DateTime.now().plusMonths(6).millis

            // Pre-select today's date when no prior selection exists
            previousTimeStamp = selectedDoctorVisitDate ?: DateTime.now().millis
            inputType = BottomSheetData.InputType.DatePicker
        }

        BottomSheetGeneric(this, this, data, 0, false, -1, false, false, false).show()
    }

    /**
     * Save is enabled only when the trimmed name has at least three characters, at least one time
     * exists, and the repeat label is not empty. A doctor visit also needs a picked date. Example:
     * "Dr" with one time fails, while "Dr A" with one time and a repeat label passes.
     */
    fun updateSaveButtonState() {

        val nameText = etName.text?.trim()
        val isFormValid = (nameText?.length ?: 0) >= 3 &&
                addReminderTimeAdapter!!.getTimeList().size >= 1 &&
                !OptionHelper.isEmpty(txtvRepeatName)

        if (isFormValid) {
            cvSave.alpha = 1f
            cvSave.isEnabled = true
            if (reminderType == ReminderType.DOCTORVISIT && selectedDoctorVisitDate == null) {
                cvSave.alpha = 0.3f
                cvSave.isEnabled = false
            }
        } else {
            cvSave.alpha = 0.3f
            cvSave.isEnabled = false
        }

        // Runs on every check so that the name's divider and error text follow the current input.
        etName.validateInput(dividerName, tvNameError)
    }

    companion object {
        private val TAG = AddReminderActivity::class.java.simpleName
        /**
         * Builds the intent onCreate expects: the type under "type" and the id under "id". Any id
         * that is not above zero opens the screen in create mode.
         */
        fun createIntent(
            context: Context, reminderType: ReminderType, id: Long
        ): Intent {
            val intent = Intent(context, AddReminderActivity::class.java)
            intent.putExtra("type", reminderType)
            intent.putExtra("id", id)
            return intent
        }

        /**
         * Packs the reminder into a Bundle and hands it to
         * InAppNotificationUtils.sendRefreshBroadcast with uniqueID. The startTime parameter
         * carries the repeat-days text into "repeat", and reminder_repating_time goes into
         * "startTime" as a millis string.
         */
        private fun scheduleNotification(
            mainActivity: AddReminderActivity,
            reminderId: String,
            description: String,
            startTime: String,
            context: Context,
            epocTime: Long,
            reminder_repating_time: Long,
            uniqueID: Int
        ) {
            val extras = Bundle()
            extras.putString("title", "Reminder")
            extras.putString("repeat", startTime)
            extras.putString("description", description)
            extras.putString("startTime", reminder_repating_time.toString())
            // The destination is the reminder type of the activity passed in, not the type stored
            // in the model.
            extras.putString("destination", mainActivity.reminderType.value)
            extras.putString("requestCode", uniqueID.toString())
            extras.putString("repeatInterval", "10")
            extras.putString("reminder_id", reminderId)
            InAppNotificationUtils.sendRefreshBroadcast(context, extras, uniqueID)
        }

    }


}
