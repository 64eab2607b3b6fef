/*
 * Provides the screen for creating or editing an injectable-medicine reminder, which has a name,
 * one or more daily times, a volume dose and a set of repeat days. onCreate wires the click
 * listeners and the horizontal time list. When an "id" extra above zero is passed, it asks the
 * view model for the existing reminder. The bottom sheets call back into onVolumeSelected,
 * onLoggingTimeChanged and onRepeatSaved, and each of these updates the activity fields and then
 * calls the view model's toggleActivateButton. On save, a ReminderModel is built from those fields
 * and sent to the view model's create or update call, a local broadcast goes out, and
 * reminderLiveData drives a result dialog. Edits also run scheduleReminderAlarms, which relies on
 * loggingBroadcastManager having been set in onStart.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.injectable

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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.joda.time.DateTime
import org.joda.time.LocalTime

import elravo.care.R
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.network.response.Time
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
import elravo.care.utils.formatHourMinute
import elravo.care.utils.observeLiveData
import elravo.care.utils.parseLocalTime
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.toUtcString
import elravo.care.utils.trimText
import elravo.care.utils.validateInput

class InjectableActivity : Hilt_InjectableActivity<ReminderViewModel>(), View.OnClickListener,
    ChooseVolumeBottomSheet.OnClickVolumeSaveListener, AddTimeReminderListener,
    LoggingTimeChangeListener, RepeatBottomSheet.OnClickRepeatSaveListener {

    companion object {
        @JvmStatic
        fun InjectableActivity.populateFromModel(model: ReminderModel?) {
            // A null model leaves every field at its default, so the screen stays in the empty
            // new-reminder state.
            model?.let {
                findViewById<EditText>(R.id.etName).setText(it.name)

                // Render times
                toReminderTimeItems(it.time!!).forEach { itm -> addReminderTimeAdapter?.addItem(itm) }

                // Restore days
                arrayDays.clear()
                // The stored days replace the default full week held in arrayDays, and the repeat
                // label is then rebuilt from those integers.
                arrayDays.addAll(toIntList(it.days!!))
                this.findViewById<TextView>(R.id.txtvRepeatName)
                    .text = formatWeekDays(this, this.arrayDays)

                // A dosage stored as a list keeps only its first value
                if(it.dosage_value!!.contains("[")){
                    // Example: "[2,4]" loses its brackets to become "2,4", splits into 2 and 4,
                    // keeps the first, and is written back as "2"; a plain value such as "3" skips
                    // this block.
                    it.dosage_value=it.dosage_value!!.removeSurrounding("[","]").split(",").map{it.toInt()}.first().toString()
                }
                selectedDosageQuantity = it.dosage_value?.toInt()
                findViewById<ImageView>(R.id.imgvVolumeEditState).setImageResource(R.drawable.ic_row_next_arrow)
                // Picks the plural string for quantities above one and the single form otherwise,
                // so 2 uses the plural text while 1 or 0 use the single text.
                if (selectedDosageQuantity!! > 1) {
                    findViewById<TextView>(R.id.txtvVolume).setText(
                        getString(
                            R.string.detailed_reminder_selected_insulin_quantity,
                            selectedDosageQuantity
                        )
                    )
                } else {
                    findViewById<TextView>(R.id.txtvVolume).setText(
                        getString(
                            R.string.detailed_reminder_selected_insulin_quantity_single,
                            selectedDosageQuantity
                        )
                    )
                }
            }
        }

        @JvmStatic
        fun InjectableActivity.updateSaveButtonState() {
            // Counts characters after trimming, so surrounding spaces do not help satisfy the name
            // rule; a null text counts as length 0.
            val length = findViewById<EditText>(R.id.etName).text?.trim()?.length ?: 0

            // Example: "  ab " trims to "ab", which has length 2 and so fails; "abc" passes.
            val hasName = length >= 3
            // A null adapter counts as having no times.
            val hasTime = addReminderTimeAdapter?.getTimeList()?.isNotEmpty() ?: false
            // The volume label only gets text from populateFromModel or onVolumeSelected, so this
            // flag reflects whether a dose was ever chosen.
            val hasDose = !TextUtils.isEmpty(findViewById<TextView>(R.id.txtvVolume).text)
            // This is true when the repeat label is empty; the check below needs it false, so the
            // label must contain text.
            val hasRepeat = TextUtils.isEmpty(findViewById<TextView>(R.id.txtvRepeatName).text)

            // Save becomes usable only when all four checks pass; otherwise it is dimmed to 0.3
            // alpha and disabled.
            if (hasName && hasTime && hasDose && !hasRepeat) {
                findViewById<TextView>(R.id.cvSave).alpha = 1f
                findViewById<TextView>(R.id.cvSave).isEnabled = true
            } else {
                findViewById<TextView>(R.id.cvSave).alpha = 0.3f
                findViewById<TextView>(R.id.cvSave).isEnabled = false
            }
            // Input validation on the name field runs on every call, after the button state is
            // set, whatever the outcome above.
            findViewById<EditText>(R.id.etName).validateInput(findViewById(R.id.dividerName), findViewById(R.id.tvNameError))
        }

        /**
         * The defaults of an empty date and id -1 make onCreate take the new-reminder path,
         * because only ids above zero load an existing record.
         */
        fun createIntent(context: Context, date: String = "", id: Long = -1): Intent {
            return Intent(context, InjectableActivity::class.java).apply {
                putExtra("date", date)
                putExtra("id", id)
            }
        }
    }

    /**
     * Holds null until a volume is picked in the bottom sheet or loaded from a model.
     */
    private var selectedDosageQuantity: Int? = null
    private lateinit var volumePickerAdapter: VerticalNumberAdapter
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private var currentScheduleValue = 1
    private var addReminderTimeAdapter: TimeReminderAdapter? = null
    private var currentdate: Long = System.currentTimeMillis()
    private val timeList: ArrayList<ReminderTimeItem> = ArrayList()
    /**
     * Starts as all seven days, 1 through 7; populateFromModel and onRepeatSaved replace the
     * contents instead of reassigning the list.
     */
    private val arrayDays: ArrayList<Int> = arrayListOf(1, 2, 3, 4, 5, 6, 7)
    /**
     * Holds -1 until onCreate reads the extra. A value above zero puts onClick and
     * scheduleReminderAlarms into edit mode.
     */
    private var idExtra: Long = -1

    private val reminderType = ReminderType.MEDICINE
    private val medicineType = MedicineType.INJECTABLE

    val viewModelObj: ReminderViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_injectible

    /**
     * Each branch matches the clicked view's id against ids looked up at click time; a null view
     * throws because of the !! operator.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            findViewById<TextView>(R.id.cvSave).id -> {
                // The button is disabled at once so a second tap cannot submit the same model
                // again while the first save is still pending.
                findViewById<TextView>(R.id.cvSave).disableForDuration(duration = 10000)
                findViewById<TextView>(R.id.cvSave).isEnabled = false
                val model = ReminderModel()

                // An edit keeps its existing id. A new reminder uses the current epoch
                // milliseconds as its id, which later also feeds the alarm request codes.
                if(idExtra>0) model.id=idExtra else model.id= System.currentTimeMillis()
                model.name=findViewById<EditText>(R.id.etName).text.toString()
                model.type=reminderType.value
                model.sub_type=medicineType.value
                model.dosage_name=DosageNameEnum.VOLUME.value
                model.dosage_value=selectedDosageQuantity.toString()
                model.days=toRealmWeekDays(arrayDays)
                model.time=toRealmTimes(addReminderTimeAdapter!!.getTimeList())
                // start_date is reset to the current time on every save, edits included.
                model.start_date=DateTime().toUtcString()

                // Only edits schedule alarms here; the create path goes through the view model
                // alone.
                if(idExtra>0) {
                    viewModelObj.updateReminder(model)
                    scheduleReminderAlarms(model)
                }
                else viewModelObj.createReminder(model)

                // This broadcast goes out right after the request is issued, before the save
                // result has arrived.
                val intentSend = Intent("intent_carey_card_callback_receiver")
                intentSend.putExtra("EXTRA_LOGGED_TYPE", DeeplinkEnum.REMINDER.value)
                loggingBroadcastManager.sendBroadcast(intentSend)
                // A new observer is attached on each save click, and it only acts on SUCCESS and
                // ERROR states.
                observeLiveData(this,viewModelObj.reminderLiveData){ reminder ->
                    reminder?.let {
                        when (it.status) {
                            ResourceState.SUCCESS -> {
                                if(idExtra>0) showDialogSuccessorFailure(this, getString(R.string.medicine_updated), LottieType.SUCCESS) {
                                    this@InjectableActivity.finish()
                                }
                                else {
                                    // After a create, the new record is fetched by the id returned
                                    // in the result and observed with InjectableObserver using
                                    // code 0, while the success dialog is shown.
                                    viewModelObj.getReminderById(it.data!!.id.toLong()).observe(this,
                                        InjectableObserver(this,0)
                                    )
                                    showDialogSuccessorFailure(this, getString(R.string.medicine_added), LottieType.SUCCESS) {
                                    this@InjectableActivity.finish()
                                }}

                            }
                            // On a failed save the user sees a toast and the screen closes without
                            // retrying.
                            ResourceState.ERROR -> {
                                Toast.makeText(this@InjectableActivity, R.string.details_were_not_saved, Toast.LENGTH_LONG).show()
                                finish()
                            }
                            else -> {}
                        }
                    }
                }
            }
            findViewById<ConstraintLayout>(R.id.cvDosage).id -> {
                findViewById<ConstraintLayout>(R.id.cvDosage).disableShortly()
                // Opens the picker on the current quantity when there is one, and on 0 otherwise.
                if (selectedDosageQuantity != null) {
                    ChooseVolumeBottomSheet(
                        getString(R.string.title_volume_ml),
                        selectedDosageQuantity!!,this,this
                    ).show()
                } else {
                    ChooseVolumeBottomSheet(getString(R.string.title_volume_ml),0,this,this).show()
                }
            }
            findViewById<CardView>(R.id.cvRepeat).id -> {
                // The current day set is passed to the sheet when it is non-empty; otherwise the
                // constructor without days is used.
                if(arrayDays.size>0){RepeatBottomSheet(this,arrayDays.toTypedArray(),this).showDialog()}
                else RepeatBottomSheet(this,this).showDialog()
            }
            findViewById<FrameLayout>(R.id.flBack).id -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TextView>(R.id.tvHeadTitle).text=getString(R.string.injectable_title)

        findViewById<TextView>(R.id.cvSave).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cvDosage).setOnClickListener(this)
        findViewById<CardView>(R.id.cvRepeat).setOnClickListener(this)
        findViewById<EditText>(R.id.etName).setOnFocusChangeListener(InjectableFocusListener(this, 1))

        findViewById<EditText>(R.id.etName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke trims the field and asks the view model to recompute button
                // state, which reaches the screen through the LiveData observed below.
                findViewById<EditText>(R.id.etName).trimText()
                viewModelObj.toggleActivateButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Save starts disabled and dimmed until the field checks pass.
        findViewById<TextView>(R.id.cvSave).alpha = .3F
        findViewById<TextView>(R.id.cvSave).isEnabled = false

        viewModelObj.getActivateBtnLD().observe(this, InjectableObserver(this,1))

        // Reminder times are shown as a horizontal, non-reversed list.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvAddReminderTime).layoutManager = layoutManager
        addReminderTimeAdapter = TimeReminderAdapter(this, this)
        findViewById<RecyclerView>(R.id.rvAddReminderTime).adapter = addReminderTimeAdapter

        // An id above zero switches the screen to edit mode and loads that reminder through
        // InjectableObserver with code 3.
        idExtra=intent.getLongExtra("id", -1)
        if (idExtra > 0) viewModelObj.getReminderById(idExtra).observe(this, InjectableObserver(this,3))
    }

    /**
     * This is assigned only in onStart, so the save branch of onClick depends on onStart having
     * run first.
     */
    private lateinit var loggingBroadcastManager: LocalBroadcastManager
    override fun onStart() {
        super.onStart()
        loggingBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    /**
     * Position -1 and hour and minute of -1 mark a new time; onLoggingTimeChanged treats position
     * -1 as an add rather than an update.
     */
    override fun onAddTimeClicked() { TimePickerBottomSheet(this, -1, -1, -1).showDialog() }

    override fun onVolumeSelected(quantity: Int) {
        selectedDosageQuantity = quantity
        findViewById<ImageView>(R.id.imgvVolumeEditState).setImageResource(R.drawable.ic_row_next_arrow)
        if (quantity > 1) {
            findViewById<TextView>(R.id.txtvVolume).setText(getString(R.string.detailed_reminder_selected_insulin_quantity, quantity))
        } else {
            findViewById<TextView>(R.id.txtvVolume).setText(getString(R.string.detailed_reminder_selected_insulin_quantity_single, quantity))
        }
        viewModelObj.toggleActivateButton()
    }

    override fun onReminderTimeChanged(item: ReminderTimeItem, position: Int) {
        // The picker opens prefilled with the tapped item's hour and minute, and the position is
        // passed through so the callback updates that same row.
        val time = parseLocalTime(item.timeText)
        TimePickerBottomSheet(this, position, time.hourOfDay, time.minuteOfHour).showDialog()
    }

    override fun onLoggingTimeChanged(selectedTimeString: String, localTime: LocalTime, position: Int) {
        // A position of -1 comes from onAddTimeClicked and appends a new item; any other value
        // replaces the item at that index.
        if (position == -1) {
            val addNewTime = ReminderTimeItem().apply {
                trackId = System.currentTimeMillis().toString()
                timeText = selectedTimeString
                val time = parseLocalTime(selectedTimeString)
                val today = DateTime.now()
                // The date is today's and the hour and minute are the picked ones; the seconds and
                // milliseconds come from the current clock.
                val newTime = today.withHourOfDay(time.hourOfDay).withMinuteOfHour(time.minuteOfHour)
                id = generateRequestCode().toString() // Random ID
                time24Format = formatHourMinute(time)
                this.time = newTime.millis.toString()
                // The request code is one more than the current list size, so adding to a list of
                // two items gives 3; a null adapter throws here.
                requestCode = addReminderTimeAdapter?.getTimeList()?.size!! + 1
            }
            addReminderTimeAdapter?.addItem(addNewTime)
        } else {
            // The copy keeps the original item's id, trackId and requestCode, changes only the
            // time fields, and goes back to the adapter through updateItem.
            val newItem = addReminderTimeAdapter!!.getTimeList()[position].copy().apply {
                timeText = selectedTimeString

                val time = parseLocalTime(selectedTimeString)
                val today = DateTime.now()
                val newTime = today.withHourOfDay(time.hourOfDay).withMinuteOfHour(time.minuteOfHour)

                time24Format = formatHourMinute(time)
                this.time = newTime.millis.toString()
            }
            addReminderTimeAdapter?.updateItem(newItem, position)
        }
        viewModelObj.toggleActivateButton()
    }

    override fun onRepeatSaved(selectedRepeatName: String, selectedDays: ArrayList<Int>) {
        // The selected days replace the current ones in place.
        arrayDays.clear()
        arrayDays.addAll(selectedDays)
        // Once this label is non-empty, updateSaveButtonState allows saving, provided the other
        // checks also pass.
        this.findViewById<TextView>(R.id.txtvRepeatName).setText(selectedRepeatName)
        viewModelObj.toggleActivateButton()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A tap outside a focused EditText clears its focus; the event is still passed to super,
        // so the tapped view still gets it.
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

    /**
     * Runs once per stored time. It sends an alarm broadcast when shouldScheduleReminder allows,
     * observes the alarm record in edit mode, and then builds an AlarmEntity and passes it to
     * disableAlarm.
     */
    fun scheduleReminderAlarms(item: ReminderModel) {
        item.time!!.forEach { itTime ->
            val itPickedDateTime = DateTime().withTime(LocalTime(itTime.t))

            if (shouldScheduleReminder(itPickedDateTime, item, itTime)) {
                createAndSendAlarm(item, itTime, itPickedDateTime)
            }

            // In edit mode, the stored alarm for this time id is observed through
            // InjectableObserver with code 2.
            if(idExtra>0){viewModelObj.getAlarmData(itTime.i!!).observe(this, InjectableObserver(this,2))}
            val alarmEntity=AlarmEntity().apply {
                this.setId(itTime.i!!)
                this.setReminderId(item.id)
                this.setEnable(itTime.e!!)
                this.setTimeTwentyFour(itTime.t!!)
                this. setReminderType(item.type)
                this. setReminderSubType(medicineType.value)
                this. setReminderName(buildReminderDetails(item))
                this. setReminderRepeatName(buildMealDaysText(item.meal_type,item.days, this@InjectableActivity))
                this. setRequestCode(item.id.toInt())
            }
            // Days are stored as the strings "1" through "7", mapped Monday to Sunday, and
            // unmatched values are skipped; for example ["1","3"] sets Mon and Wed.
            for (i in 0..item.days!!.size-1){
                when(item.days!![i]){
                    "1" -> alarmEntity.setMon(true)
                    "2" -> alarmEntity.setTue(true)
                    "3" -> alarmEntity.setWed(true)
                    "4" -> alarmEntity.setThu(true)
                    "5" -> alarmEntity.setFri(true)
                    "6" -> alarmEntity.setSat(true)
                    "7" -> alarmEntity.setSun(true)
                }
            }
            // This call is made for every time entry, whether or not an alarm broadcast was sent
            // above.
            viewModelObj.disableAlarm(alarmEntity)
        }
    }

    /** ---------- Helpers ---------- */

    private fun shouldScheduleReminder(
        pickedDateTime: DateTime,
        item: ReminderModel,
        itTime: Time
    ): Boolean {
        // All three conditions must hold. With the clock at 09:00, an 08:00 entry fails the future
        // check; a 10:00 entry still needs today's repeat option in days and its enabled flag to
        // be exactly true, so a null flag fails.
        val isFuture = pickedDateTime.isAfter(DateTime.now())
        return isFuture && item.days!!.containsDay(getTodayRepeatOption()) && itTime.e == true
    }

    private fun createAndSendAlarm(
        item: ReminderModel,
        itTime: Time,
        itPickedDateTime: DateTime
    ) {
        val reminderId = item.id.toString()
        val title = "Reminder"
        val name = buildReminderDetails(item)
        val repeatName = buildMealDaysText(
            item.meal_type,
            item.days, this
        )
        val pickedTimeMillis = itPickedDateTime.millis
        // Long.toInt keeps only the low 32 bits, so a millisecond-based id becomes a possibly
        // negative int; setRequestCode in scheduleReminderAlarms uses the same conversion.
        val reqCode = item.id.toInt()
        val bundle = Bundle()
        // Every bundle value is stored as a string, numbers included, under fixed keys.
        bundle.putString("title", title)
        bundle.putString("repeat", repeatName)
        bundle.putString("description", name)
        bundle.putString("startTime", pickedTimeMillis.toString())
        bundle.putString("destination", reminderType.value)
        bundle.putString("requestCode", reqCode.toString())
        bundle.putString("repeatInterval", "10")
        bundle.putString("reminder_id", reminderId)
        // The request code is passed both inside the bundle and as a separate argument.
        InAppNotificationUtils.sendRefreshBroadcast(
            this,
            bundle,
            reqCode
        )
    }
}
