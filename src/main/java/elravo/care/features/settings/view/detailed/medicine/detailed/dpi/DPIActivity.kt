/*
 * Builds a form for creating or editing a medicine reminder for dry powder inhaler subtypes,
 * collecting a name, a capsule count, repeat days and a list of times. The bottom sheets report
 * back through the listener methods, which update shared state (arrayDays, selectedDosageQuantity
 * and the time adapter) and call toggleActivateButton so that updateSaveButton re-validates the
 * form. Saving assembles a ReminderModel from that state and creates or updates it through
 * ReminderViewModel. It then sends a local broadcast and observes the result. Alarms are built by
 * scheduleReminderAlarms: right away for an edit, and after a reload by id for a new reminder.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import helpers.isTextEmpty

import org.joda.time.DateTime
import org.joda.time.LocalTime

import elravo.care.R
import elravo.care.features.settings.network.response.ReminderModel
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
 * Activity for adding DPI (Dry Powder Inhaler) as a medicine reminder.
 *
 * This activity allows users to configure DPI-based reminders including:
 * - Choose dosage quantity via capsules
 * - Specify repeat schedule days
 * - Add multiple reminder times
 * - Edit existing DPI reminders
 *
 * Different DPI subtypes (DPI, DPIMULTIHALER, DPIREVOLIZER, DPIROTAHALER)
 * are handled to set appropriate titles. The user can save the reminder,
 * which stores it through the view model and sends a broadcast
 * so that the care card can refresh.
 */
@AndroidEntryPoint
class DPIActivity : Hilt_DPIActivity<ReminderViewModel>(),
    View.OnClickListener,
    ChooseVolumeBottomSheet.OnClickVolumeSaveListener,
    AddTimeReminderListener,
    LoggingTimeChangeListener,
    RepeatBottomSheet.OnClickRepeatSaveListener {
    /**
     * Assigned in onStart and used only by the Save branch of onClick to send the refresh intent.
     */
    private lateinit var loggingBroadcastManager: LocalBroadcastManager
    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter
    /**
     * Holds the reminder times shown in rvAddReminderTime and is created in onCreate; its
     * getTimeList feeds both the Save button check and the saved time field.
     */
    private var addReminderTimeAdapter: TimeReminderAdapter? = null
    /**
     * Selected repeat days as numbers 1 to 7, where scheduleReminderAlarms maps "1" to Monday and
     * "7" to Sunday; it starts with all seven and is refilled in place by onRepeatSaved and
     * populateFromModel.
     */
    private val arrayDays = arrayListOf(1, 2, 3, 4, 5, 6, 7)
    /**
     * Id of the reminder being edited, read from the "id" extra; every create-or-update branch
     * treats a value above zero as an edit and anything else as a new reminder.
     */
    private var idExtra = -1L
    /**
     * Fixed reminder type, saved as the model's type and sent as the notification destination.
     */
    private val reminderType = ReminderType.MEDICINE
    /**
     * Subtype read from EXTRA_SUB_TYPE in onCreate; it picks the header title and is saved both as
     * the model's sub_type and as the alarm subtype.
     */
    private var medicineType: MedicineType = MedicineType.DPI
    private var currentScheduleValue = 1
    private var currentdate: Long = System.currentTimeMillis()
    /**
     * Capsule count chosen in ChooseVolumeBottomSheet or loaded from an edited reminder; while
     * null, the picker opens at 0.
     */
    private var selectedDosageQuantity: Int? = null
    private val timeList = ArrayList<ReminderTimeItem>()
    /**
     * Activity-scoped view model; persistence, lookups and the Save re-check trigger all go
     * through it.
     */
    val viewModelObj: ReminderViewModel by viewModels()
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private lateinit var volumePickerAdapter: VerticalNumberAdapter
    /**
     * Recomputes the enabled state of Save from the views themselves, so it reflects whatever
     * populateFromModel or a bottom sheet wrote. Example: a name trimming to "Abc" (3 characters),
     * one time, a volume label and a repeat label enable Save at full alpha, while a two-letter
     * name leaves it disabled at 0.3.
     */
    fun updateSaveButton() {
        // Validate all fields: name of at least 3 characters, at least one time, volume selected, and a repeat set
        val nameLength = findViewById<EditText>(R.id.etName).text?.trim()?.length ?: 0
        // A missing adapter and an empty list both count as having no time.
        val hasTime = (addReminderTimeAdapter?.getTimeList()?.isNotEmpty() == true)
        // Volume is judged by the label text, which only onVolumeSelected and populateFromModel
        // fill.
        val hasVolume = !TextUtils.isEmpty(findViewById<TextView>(R.id.txtvVolume).text)
        val hasRepeat = !findViewById<TextView>(R.id.txtvRepeatName).isTextEmpty()
        if (nameLength >= 3 && hasTime && hasVolume && hasRepeat) {
            findViewById<TextView>(R.id.cvSave).alpha = 1.0f
            findViewById<TextView>(R.id.cvSave).isEnabled = true
        } else {
            findViewById<TextView>(R.id.cvSave).alpha = 0.3f
            findViewById<TextView>(R.id.cvSave).isEnabled = false
        }
        // Runs whichever branch was taken above, so the name field's divider and error views are
        // refreshed on every re-check.
        findViewById<EditText>(R.id.etName).validateInput(findViewById(R.id.dividerName), findViewById(R.id.tvNameError))
    }

    /**
     * Sees every touch for the window before child views do; only ACTION_DOWN is inspected, so
     * focus is checked once per gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Clear focus from the edited field when the user touches outside of it
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            if (focusedView is EditText) {
                val rect = Rect()
                // The global visible rect is in screen coordinates, which matches rawX and rawY;
                // local coordinates would misjudge where the tap landed.
                focusedView.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    // For etName this fires the focus listener set in onCreate, which hides the
                    // keyboard.
                    focusedView.clearFocus()
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev)
    }

    override fun onClick(view: View?) {
        // Branches match the clicked view's id against ids of views looked up from the layout at
        // click time.
        when (view!!.id) {
            // Save the reminder entry when Save button is clicked
            findViewById<TextView>(R.id.cvSave).id -> {
                // disableForDuration is given 10000 ms, ten seconds, before any of the save work
                // starts.
                findViewById<View>(R.id.cvSave).disableForDuration(10000L)
                val reminderModel = ReminderModel()
                // If editing an existing reminder, reuse the same ID; otherwise create a new one
                if (idExtra > 0) {
                    // Reusing the stored id lets updateReminder target the existing record and
                    // keeps the alarm request codes derived from it the same.
                    reminderModel.id = idExtra
                } else {
                    // A new id is the current epoch millis; later Long.toInt calls on it keep only
                    // its low 32 bits.
                    reminderModel.id = System.currentTimeMillis()
                }
                // Gather all user-selected data into the ReminderModel
                reminderModel.name = findViewById<EditText>(R.id.etName).text.toString()
                reminderModel.type = reminderType.value
                reminderModel.sub_type = medicineType.value
                // Dosage is always recorded under the VOLUME dosage name, with the capsule count
                // as its value.
                reminderModel.dosage_name = DosageNameEnum.VOLUME.value
                // Stored as text, for example 2 capsules becomes "2"; populateFromModel parses it
                // back with toInt.
                reminderModel.dosage_value = "$selectedDosageQuantity"
                // Converts the 1 to 7 integers into the stored week-day form, which
                // scheduleReminderAlarms reads back as the strings "1" to "7".
                reminderModel.days = toRealmWeekDays(arrayDays)
                // Times come straight from the adapter list, including entries added or edited
                // through onLoggingTimeChanged.
                reminderModel.time = toRealmTimes(addReminderTimeAdapter!!.getTimeList())
                // The start date is stamped in UTC at save time, on updates as well as creates.
                reminderModel.start_date = DateTime().toUtcString()
                // Persist the reminder (update if idExtra > 0, else create)
                if (idExtra > 0) {
                    viewModelObj.updateReminder(reminderModel)
                    // For an edit, the id is already known, so alarms are rebuilt at once from the
                    // local model.
                    scheduleReminderAlarms(reminderModel)
                } else {
                    // For a new reminder, alarms wait for the SUCCESS branch below, which reloads
                    // the stored model by the id in the result.
                    viewModelObj.createReminder(reminderModel)
                }
                // Broadcast so that the care card refreshes
                val intent = Intent("intent_carey_card_callback_receiver")
                intent.putExtra("EXTRA_LOGGED_TYPE", DeeplinkEnum.REMINDER.value)
                // Sent as soon as the request is made, ahead of the result that is observed below.
                loggingBroadcastManager.sendBroadcast(intent)
                // Observe ViewModel response for success/failure feedback
                observeLiveData(this@DPIActivity, viewModelObj.reminderLiveData) { resource ->
                    if (resource != null) {
                        // Only SUCCESS and ERROR act; any other state is ignored, so the observer
                        // keeps waiting.
                        when (resource.status) {
                            ResourceState.SUCCESS -> {
                                if (idExtra > 0) {
                                    // finish is handed to the dialog as its callback rather than
                                    // being called directly here.
                                    showDialogSuccessorFailure(this@DPIActivity, getString(R.string.medicine_updated), LottieType.SUCCESS) { finish() }
                                } else {
                                    // After creating, fetch the stored model and schedule its alarms
                                    viewModelObj.getReminderById(resource.data!!.id.toLong()).observe(this@DPIActivity) { reminder ->
                                        if (reminder != null) {
                                            scheduleReminderAlarms(reminder)
                                        }
                                    }
                                    // The dialog is shown right away, alongside the lookup above,
                                    // and alarm scheduling for the new reminder depends on that
                                    // lookup's observer.
                                    showDialogSuccessorFailure(this@DPIActivity, getString(R.string.medicine_added), LottieType.SUCCESS) { finish() }
                                }
                            }

                            ResourceState.ERROR -> {
                                // On failure the user sees a toast and the activity closes without
                                // retrying, so the entered values are not kept.
                                Toast.makeText(this@DPIActivity, R.string.details_were_not_saved, Toast.LENGTH_LONG).show()
                                finish()
                            }
                            else -> {}
                        }
                    }
                }
            }
            // Open ChooseVolumeBottomSheet to select dosage quantity (capsule count)
            findViewById<CardView>(R.id.cvCapsule).id -> {
                // The card is briefly disabled through disableShortly before the sheet opens.
                findViewById<CardView>(R.id.cvCapsule).disableShortly()
                // The sheet is seeded with the current count; the chosen value comes back through
                // onVolumeSelected because this activity is passed in as the listener.
                if (selectedDosageQuantity != null) {
                    ChooseVolumeBottomSheet(
                        getString(R.string.title_no_of_capsules),
                        selectedDosageQuantity!!,
                        this,
                        this
                    ).show()
                } else {
                    ChooseVolumeBottomSheet(getString(R.string.title_no_of_capsules), 0, this, this).show()
                }
            }

            findViewById<CardView>(R.id.cvRepeat).id -> {
                // When days are present, the sheet opens with them preselected; an empty list
                // opens the sheet without a preselection, and either way the result returns
                // through onRepeatSaved.
                if (arrayDays.size > 0) {
                    RepeatBottomSheet(this, arrayDays.toTypedArray(), this).showDialog()
                } else {
                    RepeatBottomSheet(this, this).showDialog()
                }
            }

            // Back button clicked: finish activity and return to previous screen
            findViewById<FrameLayout>(R.id.flBack).id -> {
                finish()
            }
        }
    }

    /**
     * Initial setup for DPIActivity.
     * Sets click listeners, observes the view model,
     * configures RecyclerView, and populates views if editing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Every findViewById below depends on the activity_dpi layout that getLayoutId returns.
        super.onCreate(savedInstanceState)
        /**
         * Set up click listener For Save, Back, Capsule Picker, And Repeat Picker.
         * */
        findViewById<TextView>(R.id.cvSave).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)
        findViewById<CardView>(R.id.cvCapsule).setOnClickListener(this)
        findViewById<CardView>(R.id.cvRepeat).setOnClickListener(this)
        // Works together with dispatchTouchEvent, which clears focus when the user taps outside
        // the field.
        findViewById<EditText>(R.id.etName).setOnFocusChangeListener { focusView, hasFocus ->
            // Hide the keyboard once the name field loses focus
            if (!hasFocus) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(focusView.windowToken, 0)
            }
        }

        // Every keystroke trims the field and asks the view model to re-evaluate the Save state.
        findViewById<EditText>(R.id.etName).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.etName).trimText()
                // This is how name edits reach updateSaveButton, through the observer registered
                // below.
                viewModelObj.toggleActivateButton()
            }

            // Required by TextWatcher; no work is needed before or after a change.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Save starts disabled at 0.3 alpha, the same state as the disabled branch of
        // updateSaveButton, until the first re-check.
        findViewById<TextView>(R.id.cvSave).alpha = 0.3f
        findViewById<TextView>(R.id.cvSave).isEnabled = false
        // The observer is bound to this activity's lifecycle, and every emission re-runs the full
        // field validation.
        viewModelObj.getActivateBtnLD().observe(this) {
            updateSaveButton()
        }

        /**
         * Set up RecyclerView For Reminder Add Time Adapter.
         * */
        val layoutManager =
            LinearLayoutManager(
                this,
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                false,
            )
        findViewById<RecyclerView>(R.id.rvAddReminderTime).layoutManager = layoutManager
        // The adapter receives this activity for both parameters; through AddTimeReminderListener,
        // its add and edit taps arrive at onAddTimeClicked and onReminderTimeChanged.
        addReminderTimeAdapter = TimeReminderAdapter(this, this)
        findViewById<RecyclerView>(R.id.rvAddReminderTime).adapter = addReminderTimeAdapter

        /**
         * Check For ID Extra.
         * If ID Extra Is Set Then The Reminder Is Loaded From The View Model For Editing.
         * */
        idExtra = intent.getLongExtra("id", -1L)
        // newIntent always sets this extra, with DPI as its default.
        medicineType =
            intent.getSerializableExtra("EXTRA_SUB_TYPE") as MedicineType
        if (idExtra > 0) {
            // For an edit, the stored reminder is observed, and each emission refills the form
            // through populateFromModel.
            viewModelObj.getReminderById(idExtra).observe(this) {
                populateFromModel(it)
            }
        }
        // Rotahaler, Revolizer and Multihaler each get their own title; DPI and any other subtype
        // use the generic DPI title.
        findViewById<TextView>(R.id.tvHeadTitle).text = when (medicineType) {
            MedicineType.DPIROTAHALER -> getString(R.string.rotahaler)
            MedicineType.DPIREVOLIZER -> getString(R.string.revolizer)
            MedicineType.DPIMULTIHALER -> getString(R.string.multihaler)
            else -> getString(R.string.dpi)
        }
    }

    override fun onStart() {
        super.onStart()
        // Fetched on every start; it is the app-local channel the Save branch sends its refresh
        // intent through.
        loggingBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    /**
     * For interface RepeatBottomSheet
     * Gets Fired Whenever User click SAVE Button.
     * */
    override fun onRepeatSaved(
        title: String,
        selectedWeekArray: ArrayList<Int>,
    ) {
        // Cleared and refilled rather than reassigned, because arrayDays is a val that Save and
        // the repeat sheet also read.
        arrayDays.clear()
        arrayDays.addAll(selectedWeekArray)
        // This title is the text that updateSaveButton checks to decide whether a repeat is set.
        findViewById<TextView>(R.id.txtvRepeatName).text = title
        viewModelObj.toggleActivateButton()
    }

    /**
     * For interface AddTimeReminderListener
     * Opens the time picker to add a new time.
     * */
    override fun onAddTimeClicked() {
        // A position of -1 tells onLoggingTimeChanged to add a new time; the hour and minute are
        // also -1 because no existing time is being edited.
        TimePickerBottomSheet(this, -1, -1, -1).showDialog()
    }

    /**
     * For interface LoggingTimeChangeListener
     * Adds a new time (requestCode -1) or updates the time at that position.
     * */
    override fun onLoggingTimeChanged(
        timeText: String,
        timeObject: LocalTime,
        requestCode: Int,
    ) {
        // requestCode is either -1 for a new entry or the list position passed from
        // onReminderTimeChanged.
        if (requestCode == -1) {
            // Add a new time entry
            val item = ReminderTimeItem()
            item.trackId = System.currentTimeMillis().toString()
            item.timeText = timeText
            // Hour and minute are parsed again from timeText rather than taken from timeObject, so
            // both branches derive them the same way.
            val timeObjectFormat = parseLocalTime2(timeText)
            // Example: a parsed time of 20:30 gives today's date at 20:30, with the current
            // seconds and millis kept by Joda's with-methods.
            val tempDate =
                DateTime.now().withHourOfDay(timeObjectFormat.hourOfDay)
                    .withMinuteOfHour(timeObjectFormat.minuteOfHour)
            // Each new time gets its own id from generateRequestCode.
            item.id = generateRequestCode().toString()
            item.time24Format = formatHourMinute(timeObjectFormat)
            item.time = tempDate.millis.toString()
            // The entry's requestCode is one past the current count; for example, the third time
            // added gets 3.
            item.requestCode = addReminderTimeAdapter?.getTimeList()!!.size + 1
            addReminderTimeAdapter?.addItem(item)
        } else {
            // Update existing time entry
            val updatedItem = addReminderTimeAdapter!!.getTimeList()[requestCode].copy()
            updatedItem.timeText = timeText
            val timeObjectFormat = parseLocalTime2(timeText)
            val tempDate =
                DateTime.now().withHourOfDay(timeObjectFormat.hourOfDay)
                    .withMinuteOfHour(timeObjectFormat.minuteOfHour)
            updatedItem.time24Format = formatHourMinute(timeObjectFormat)
            updatedItem.time = tempDate.millis.toString()
            addReminderTimeAdapter?.updateItem(updatedItem, requestCode)
        }
        // Each add or edit triggers a re-check, since a first time can make Save valid.
        viewModelObj.toggleActivateButton()
    }

    /**
     * For interface ChooseVolumeBottomSheet
     * Gets Fired Whenever User click SAVE Button.
     * */
    override fun onVolumeSelected(selectedVolume: Int) {
        // Stores the count and switches the icon to the edit state to show that a value is set.
        selectedDosageQuantity = selectedVolume
        findViewById<ImageView>(R.id.imgvVolumeEditState).setImageResource(R.drawable.ic_edit_reminder_state)
        // Formats the count into the label that updateSaveButton reads as proof that a volume was
        // chosen.
        findViewById<TextView>(R.id.txtvVolume).text =
            getString(R.string.select_volume_display_value, selectedDosageQuantity)
        viewModelObj.toggleActivateButton()
    }

    /**
     * For interface AddTimeReminderListener
     * Opens the time picker for the time at the given position.
     * */
    override fun onReminderTimeChanged(
        timeReminder: ReminderTimeItem,
        position: Int,
    ) {
        // Parses the current time so the picker opens at it; position becomes the requestCode that
        // onLoggingTimeChanged uses to update in place.
        val timeObject = parseLocalTime2(timeReminder.timeText)
        TimePickerBottomSheet(this, position, timeObject.hourOfDay, timeObject.minuteOfHour).showDialog()
    }

    fun populateFromModel(model: ReminderModel?) {
        // A null model leaves the form untouched; otherwise the name, times, days and count are
        // written into the same views and fields that user input fills.
        model?.let { reminder ->
            findViewById<EditText>(R.id.etName).setText(reminder.name)

            /**
             * Fetch And Setup With List Of ReminderTimeItem.
             * */
            toReminderTimeItems(reminder.time!!).forEach { item ->
                addReminderTimeAdapter?.addItem(item)
            }
            /**
             * Fetch And Setup With ReminderScheduleOptions.
             * */
            arrayDays.clear()
            // Stored days are turned back into the integers 1 to 7, the same form that Save
            // writes.
            arrayDays.addAll(toIntList(reminder.days!!))
            // The label built from the days also satisfies the repeat check in updateSaveButton.
            findViewById<TextView>(R.id.txtvRepeatName).text = formatWeekDays(this, arrayDays)
            /**
             * Fetch And Setup With Dosage Value.
             * */
            if (reminder.dosage_value!!.contains("[")) {
                // A value stored as a bracketed list keeps only its largest entry; for example,
                // "[1,2,3]" becomes "3".
                reminder.dosage_value = reminder.dosage_value!!.removePrefix("[").removeSuffix("]").split(",").map { it.toInt() }
                    .max().toString()
            }
            // Parsed from the string that Save writes, for example "2" becomes 2.
            selectedDosageQuantity = reminder.dosage_value?.toInt()
            findViewById<ImageView>(R.id.imgvVolumeEditState).setImageResource(R.drawable.ic_edit_reminder_state)
            findViewById<TextView>(R.id.txtvVolume).text =
                getString(R.string.select_volume_display_value, selectedDosageQuantity)
        }
    }

    override fun getLayoutId(): Int {
        // Layout for this activity; every view looked up in this class comes from it.
        return R.layout.activity_dpi
    }

    /**
     * For each stored time, may send an in-app notification for later today, then builds an
     * AlarmEntity and passes it to the view model's disableAlarm. It is called right after
     * updateReminder for edits and from the reload after a successful create.
     */
    fun scheduleReminderAlarms(reminder: ReminderModel) {
        reminder.time!!.forEach { timeItem ->

            // Today's date at the reminder time
            val tempDate = DateTime().withTime(LocalTime(timeItem.t))

            // Only times later today on a repeat day get an in-app notification
            if (tempDate.isAfter(DateTime.now())) {
                // Also requires today to be one of the reminder's days and the time to be enabled;
                // for example, at 14:00 a 09:00 time is skipped while an enabled 18:00 time on a
                // repeat day is sent.
                if (reminder.days!!.containsDay(getTodayRepeatOption()) && timeItem.e == true) {
                    val bundle = Bundle()
                    bundle.putString("title", "Reminder")
                    bundle.putString(
                        "repeat",
                        buildMealDaysText(reminder.meal_type, reminder.days, this),
                    )
                    bundle.putString("description", buildReminderDetails(reminder))
                    // startTime is today's occurrence of the time, in epoch millis.
                    bundle.putString("startTime", tempDate.millis.toString())
                    bundle.putString("destination", reminderType.value)
                    // The reminder id truncated to Int serves as the request code, the
                    // notification id and the alarm request code, so all times of one reminder
                    // share it.
                    bundle.putString("requestCode", reminder.id.toInt().toString())
                    bundle.putString("repeatInterval", "10")
                    bundle.putString("reminder_id", reminder.id.toString())
                    InAppNotificationUtils.sendRefreshBroadcast(
                        this,
                        bundle,
                        reminder.id.toInt(),
                    )
                }
            }
            if (idExtra > 0) {
                // Looks up the stored alarm for this time; the result is not used here
                viewModelObj.getAlarmData(timeItem.i!!).observe(this) {
                }
            }
            // Build alarm entity
            val alarmObject = AlarmEntity()
            // The time's own id identifies the alarm, while the other fields copy the reminder's
            // id, type, label and repeat text.
            alarmObject.setId(timeItem.i!!)
            alarmObject.setReminderId(reminder.id)
            // The enabled flag and the 24-hour time come from the stored time item.
            alarmObject.setEnable(timeItem.e!!)
            alarmObject.setTimeTwentyFour(timeItem.t!!)
            alarmObject.setReminderType(reminder.type)
            // The subtype comes from this activity's medicineType, not from the reminder model.
            alarmObject.setReminderSubType(medicineType.value)
            alarmObject.setReminderName(buildReminderDetails(reminder))
            alarmObject.setReminderRepeatName(buildMealDaysText(reminder.meal_type, reminder.days, this))
            alarmObject.setRequestCode(reminder.id.toInt())
            // Mark the repeat days on the alarm
            reminder.days!!.forEach { day ->
                when (day) {
                    "1" -> alarmObject.setMon(true)
                    "2" -> alarmObject.setTue(true)
                    "3" -> alarmObject.setWed(true)
                    "4" -> alarmObject.setThu(true)
                    "5" -> alarmObject.setFri(true)
                    "6" -> alarmObject.setSat(true)
                    "7" -> alarmObject.setSun(true)
                }
            }
            // Handed over for every time, whether or not a notification was sent; day strings
            // outside "1" to "7" set no day flag.
            viewModelObj.disableAlarm(alarmObject)
        }
    }

    /**
     * Companion object for creating an Intent to start DPIActivity.
     */
    companion object {
        /**
         * The defaults describe a new plain DPI reminder; an id above zero opens that reminder for
         * editing.
         */
        fun newIntent(
            context: Context,
            date: String = "",
            id: Long = -1L,
            subType: MedicineType = MedicineType.DPI,
        ): Intent {
            return Intent(context, DPIActivity::class.java).apply {
                putExtra("date", date)
                putExtra("id", id)
                // MedicineType travels as a Serializable extra, which matches getSerializableExtra
                // in onCreate.
                putExtra("EXTRA_SUB_TYPE", subType)
            }
        }
    }
}
