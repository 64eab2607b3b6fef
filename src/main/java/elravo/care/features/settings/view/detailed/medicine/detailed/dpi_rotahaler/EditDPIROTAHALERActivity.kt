/*
 * Edits a saved DPI rotahaler medicine. onCreate reads the record id from the intent and asks the
 * view model to load it. bindItem then fills the name field, a 0–23 capsule picker, the
 * reminder-time list and three schedule options from that record. Each edit (typing, a picker
 * snap, a schedule choice or a calendar date) calls toggleActivate, whose LiveData makes
 * updateSaveButtonState re-check the inputs. The schedule start date and interval live in mutable
 * fields shared by the option, calendar and save handlers. Saving compares the edited reminder
 * times with a snapshot taken at load, sends refresh broadcasts for removed times, rebuilds the
 * record, passes it to the view model and finishes once the result arrives.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import elravo.care.R
import elravo.care.features.settings.mapper.toDpiRotahalerEntity
import elravo.care.features.settings.view.adapter.CalendarBottomSheet
import elravo.care.features.settings.view.adapter.CheckOptionCardAdapterDuration
import elravo.care.features.settings.view.adapter.OptionListener
import elravo.care.features.settings.view.adapter.VerticalNumberAdapter
import elravo.care.features.settings.view.data.Digit
import elravo.care.features.settings.view.data.Item
import elravo.care.features.settings.view.data.Option
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.data.Schedule
import elravo.care.features.settings.view.detailed.medicine.MedicineMenuActivity
import elravo.care.features.settings.view.detailed.medicine.adapter.MedicineReminderTimeAdapter
import elravo.care.features.settings.view.detailed.medicine.data.MedicineType
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler.data.DPIROTAHALERItem
import elravo.care.features.settings.view.listerners.CalendarBottomSheetListener
import elravo.care.features.settings.view.listerners.ItemRemoveListener
import elravo.care.features.settings.view.other.CustomLinearLayoutManager
import elravo.care.inAppNotifications.InAppNotificationUtils
import elravo.care.utils.Constants
import elravo.care.utils.LottieType
import elravo.care.utils.ResourceState
import elravo.care.utils.getOrdinalSuffix
import elravo.care.utils.joinWithComma
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.trimText
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener
import elravo.care.widgets.verticalValuePicker.SnapOnScrollListener
import elravo.care.widgets.verticalValuePicker.attachLinearSnapHelperWithoutKey

class EditDPIROTAHALERActivity : Hilt_EditDPIROTAHALERActivity<DPIROTAHALERViewModel>(),
    OptionListener,
    CalendarBottomSheetListener,
    View.OnClickListener,
    ItemRemoveListener,
    OnSnapPositionChangeListener {

    val viewModelObj: DPIROTAHALERViewModel by viewModels()

    /**
     * Record id taken from the "id" intent extra; it stays empty if the extra is missing, and
     * loadMedicine is still called with it.
     */
    private var trackId = ""
    /**
     * Schedule title of the selected option (everyday, alternate day or custom); it is set to
     * empty when the calendar returns zero.
     */
    private var currentScheduleType = ""
    /**
     * Schedule interval: 1 for everyday, 2 for alternate day, otherwise the value returned by the
     * calendar sheet; for a custom schedule, save multiplies it by a day in milliseconds to get
     * the repeat interval.
     */
    private var currentScheduleValue = 1

    /**
     * Record as loaded from the view model; it stays null until the load observer fires, and the
     * save path force-unwraps it.
     */
    private var DPIROTAHALERItem: DPIROTAHALERItem? = null
    /**
     * Schedule start date in epoch milliseconds, replaced by the calendar sheet; new reminder rows
     * also take their time from it.
     */
    private var currentdate: Long = System.currentTimeMillis()
    /**
     * Start date as loaded, restored into currentdate when a fixed (everyday or alternate day)
     * schedule is chosen, which undoes any custom date picked earlier.
     */
    private var currentdateGiven: Long = System.currentTimeMillis()
    /**
     * Reminder rows shown by the adapter; it is filled with the loaded record's own objects, and
     * new rows are appended to it.
     */
    private val timeList = ArrayList<ReminderTimeItem>()
    /**
     * Independent copies of the loaded reminder times, so buildReminderTimes can tell new times
     * from existing ones however timeList changes.
     */
    private val timeListOld = ArrayList<ReminderTimeItem>()
    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private lateinit var volumePickerAdapter: VerticalNumberAdapter
    private lateinit var bottomSheetCalendar: CalendarBottomSheet

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_dpi_rotahaler_details
    }

    /**
     * Reads the adapters created in bindItem, so it must only run after a record has been bound.
     * Each flag includes the previous one, so the button is enabled only when the trimmed name has
     * two or more characters, a duration is checked and the picked volume is at least 1.
     */
    fun updateSaveButtonState() {
        val isNameValid = (findViewById<EditText>(R.id.etName).text?.trim()?.length
            ?: 0) >= 2 // Check that the name has at least 2 characters
        val isDurationSelected = isNameValid &&
            durationOptionAdapter.getCheckedPosition() != -1 // Check if a duration is selected
        // currentSelected is treated as volume + 1 because of the blank padding row at index 0: a
        // selection of 3 means 2 capsules, and a selection of 1 (value 0) keeps Save disabled.
        val isVolumeTypeValid = isDurationSelected && (volumePickerAdapter.currentSelected - 1) > 0

        if (isNameValid && isDurationSelected && isVolumeTypeValid) { // Enable the button if all conditions are met
            findViewById<TextView>(R.id.cvSave).alpha = 1f // Set alpha to fully opaque
            findViewById<TextView>(R.id.cvSave).isEnabled = true
        } else {
            findViewById<TextView>(R.id.cvSave).alpha = 0.3f // Set alpha to semi-transparent
            findViewById<TextView>(R.id.cvSave).isEnabled = false
        }
    }

    /**
     * Runs each time the load observer delivers a non-null record; it builds both pickers, copies
     * the reminder times and the schedule state into the fields, and logs a view event.
     */
    private fun bindItem() {
        val items = DPIROTAHALERItem
        if (items != null) {
            if (findViewById<EditText>(R.id.etName).text?.isNotEmpty() == true) {
                findViewById<EditText>(R.id.etName).setSelection(
                    findViewById<EditText>(R.id.etName).text?.length ?: 0
                )
            }
            findViewById<EditText>(R.id.etName).setText(items.title)

            // Adapter index of the stored volume, one past it because of the leading blank row:
            // volume 2 maps to index 3, whose label is "2".
            val suggestedPosition = items.volume + 1

            // 26 rows in total: a blank row, labels "0" to "23" at indices 1 to 24, and a closing
            // blank row, so the first and last values can still be snapped into place.
            val itemList = ArrayList<Item>()
            val item0 = Item()
            item0.value = ""
            item0.selected = false
            itemList.add(item0)
            for (i in 0..23) {
                val item = Item()
                item.value = if (i <= 9) i.toString() else i.toString()
                item.selected = false
                itemList.add(item)
            }
            val itemLast = Item()
            itemLast.value = ""
            itemLast.selected = false
            itemList.add(itemLast)
            val digit = Digit.DIGIT_2
            val snapHelperWithFixedSize = 16
            volumePickerAdapter = VerticalNumberAdapter(
                itemList,
                digit,
                suggestedPosition,
                snapHelperWithFixedSize
            )

            findViewById<RecyclerView>(R.id.rvPickerShot).apply {
                adapter = volumePickerAdapter
            }
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            findViewById<RecyclerView>(R.id.rvPickerShot).apply {
                setLayoutManager(layoutManager)
            }

            // Snap events are reported to this activity's onSnapPositionChanged only once
            // scrolling has stopped.
            attachLinearSnapHelperWithoutKey(
                findViewById<RecyclerView>(R.id.rvPickerShot),
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                this
            )

            findViewById<RecyclerView>(R.id.rvPickerShot).apply {
                // Scrolls to index volume, the row just above the suggested one; for volume 2 this
                // is index 2.
                scrollToPosition(suggestedPosition - 1)
            }

            // Adds the record's own reminder objects, so changes made through the adapter affect
            // the loaded record's list as well.
            timeList.addAll(items.reminderTime)

            // Snapshot taken field by field into new objects, used later to decide which times are
            // new.
            for (time in items.reminderTime) {
                val reminderTime = ReminderTimeItem()
                reminderTime.trackId = time.trackId
                reminderTime.time = time.time
                reminderTime.requestCode = time.requestCode
                timeListOld += reminderTime
            }
            currentdate = items.startDate.toLong()
            currentdateGiven = currentdate

            currentScheduleType = items.durationType
            currentScheduleValue = items.durationValue
            setupReminderTimeList()

            DPIROTAHALERItem!!.let {

                val durationList = ArrayList<Option>()

                // Create and add each option directly without using an array.
                val initalValue = Option()
                initalValue.title = Schedule.EVERYDAY.value
                initalValue.checked = (DPIROTAHALERItem!!.durationType == Schedule.EVERYDAY.value)
                durationList.add(initalValue)

                val option1 = Option()
                option1.title = Schedule.ALTERNATEDAY.value
                option1.checked = (DPIROTAHALERItem!!.durationType == Schedule.ALTERNATEDAY.value)
                durationList.add(option1)

                val option2 = Option()
                option2.title = Schedule.CUSTOM.value
                option2.checked = (DPIROTAHALERItem!!.durationType == Schedule.CUSTOM.value)
                option2.value = if (Schedule.CUSTOM.value == DPIROTAHALERItem!!.durationType) {
                    currentScheduleValue
                } else {
                    0
                }
                durationList.add(option2)

                durationOptionAdapter = CheckOptionCardAdapterDuration(durationList, this)

                val layoutManager = LinearLayoutManager(this)

                findViewById<RecyclerView>(R.id.rvDuration).apply {
                    setLayoutManager(layoutManager) // Set the LayoutManager directly
                    adapter = durationOptionAdapter
                }
                // Triggers a save-button check now that both adapters exist.
                viewModelObj.toggleActivate()
                val calendar = Calendar.getInstance() // Create a calendar object
                calendar.timeInMillis = currentdate // Set the calendar's time to the timestamp

                // Add 30 days to the date
                calendar.add(Calendar.DAY_OF_YEAR, 30) // Add 30 days to the calendar

                // The updated date will be in the 'calendar' object
                val day = Constants.sdfDay.format(calendar.timeInMillis).toInt()
                getOrdinalSuffix(day)
                val year = Constants.yearFormat.format(calendar.timeInMillis)
                val month = Constants.monthFormat.format(calendar.timeInMillis)
                val currentDay = Constants.sdfDay.format(calendar.timeInMillis).toInt()
            }

            // The viewed event records the name and medicine type; any exception is logged rather
            // than stopping the screen.
            try {
                val map: MutableMap<String, String> = HashMap()
                map["name"] = items.title
                map["type"] = MedicineType.DPIROTAHALER.value
                viewModelObj.logViewed("Medicine viewed", map)
            } catch (e: java.lang.Exception) {
                e.logException()
            }
        }
    }

    /**
     * Removes duplicate times (the first occurrence wins) and returns new objects. Times that were
     * in the load snapshot keep the request code from the list entry. Unseen times get the view
     * model's count plus one, followed by refreshData. Example: list [A, B, A] with snapshot [A]
     * gives [A with its old code, B with count + 1].
     */
    private fun buildReminderTimes(list: ArrayList<ReminderTimeItem>): ArrayList<ReminderTimeItem> {
        val reminderTimeList = ArrayList<ReminderTimeItem>()
        val timeIds = ArrayList<String>()
        val oldTimeIds = timeListOld.map { it.time }
        for (time in list) {
            if (!timeIds.contains(time.time)) {
                timeIds += time.time
                val reminderTime = ReminderTimeItem()
                reminderTime.trackId = time.trackId
                reminderTime.time = time.time
                if (!oldTimeIds.contains(reminderTime.time)) {
                    reminderTime.requestCode = viewModelObj.count + 1
                    viewModelObj.refreshData()
                } else {
                    reminderTime.requestCode = time.requestCode
                }
                reminderTimeList += reminderTime
            }
        }
        return reminderTimeList
    }

    /**
     * Rebuilt in full on each call, including after a row is added, with a new adapter bound to
     * the shared timeList.
     */
    private fun setupReminderTimeList() {
        val linearLayoutManager = CustomLinearLayoutManager(this)

        // Set the custom LinearLayoutManager to the RecyclerView
        findViewById<RecyclerView>(R.id.rvReminderTime).apply {
            setLayoutManager(linearLayoutManager)
        }
        // The list does not scroll on its own; it sits inside the page scroll, so every row must
        // lay out in place.
        linearLayoutManager.disableScroll() // Disable scrolling

        reminderTimeAdapter = MedicineReminderTimeAdapter(timeList)
        reminderTimeAdapter.setItemRemoveListener(this)

        findViewById<RecyclerView>(R.id.rvReminderTime).apply {
            adapter = reminderTimeAdapter
        }
        findViewById<RecyclerView>(R.id.rvReminderTime).clearOnScrollListeners()
        // The title is only shown here, when there are two or more times; onItemRemoved hides it.
        if (timeList.size > 1) {
            findViewById<TextView>(R.id.tvTitleReminderTime).setVisible()
        }
    }

    /**
     * The type is recorded for every option, including custom before any date is chosen. The
     * custom sheet opens only when no sheet with the same tag is already showing and a record has
     * been loaded, and it starts from the current date, interval and type.
     */
    override fun onOptionSelected(
        optionTitle: String,
        key: String,
    ) {
        if (optionTitle == Schedule.CUSTOM.value) {
            if (supportFragmentManager.findFragmentByTag("bottomsheetCalendar") !is CalendarBottomSheet) {
                if (DPIROTAHALERItem != null) {
                    bottomSheetCalendar = CalendarBottomSheet.newInstance(
                        "Schedule",
                        currentdate.toString(),
                        currentScheduleValue,
                        currentScheduleType
                    )
                    // The sheet cannot be dismissed by cancelling, so the user has to return
                    // through onDateSelected.
                    bottomSheetCalendar.isCancelable = false
                    bottomSheetCalendar.setListener(this)
                    bottomSheetCalendar.show(
                        supportFragmentManager,
                        "bottomsheetCalendar"
                    )
                }
            }
        } else if (optionTitle == Schedule.EVERYDAY.value) {
            currentScheduleValue = 1
            currentdate = currentdateGiven
        } else if (optionTitle == Schedule.ALTERNATEDAY.value) {
            currentScheduleValue = 2
            currentdate = currentdateGiven
        }
        currentScheduleType = optionTitle
        viewModelObj.toggleActivate()
    }

    /**
     * A press outside the focused EditText clears its focus, comparing raw touch coordinates
     * against the field's global visible rect. The event is then always passed on as normal.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currentFocus.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The day argument is parsed as epoch milliseconds and becomes the new start date, and month
     * becomes the schedule interval. A month of 0 clears both the interval and the type, and the
     * duration adapter receives the same value.
     */
    override fun onDateSelected(day: String, month: Int, key: String) {
        currentScheduleValue = month
        currentdate = day.toLong()
        if (month == 0) {
            currentScheduleValue = 0
            currentScheduleType = ""
        }
        durationOptionAdapter.setDuration(month)
        viewModelObj.toggleActivate()
    }

    override fun onClick(view: View?) {
        // Matches on the view's id, so only the Save, additional-time and back views do anything.
        when (view!!.id) {
            findViewById<TextView>(R.id.cvSave).id -> {
                // Disabled at once so repeated taps cannot start a second save while the first one
                // is pending.
                findViewById<TextView>(R.id.cvSave).isEnabled = false
                val oldTime = DPIROTAHALERItem!!.reminderTime
                // Deduplicated new reminder list, with the request codes that the broadcasts and
                // the entity use.
                val time = buildReminderTimes(timeList)
                for (timeItem in time) {
                    val index = oldTime.indexOfFirst { it.time == timeItem.time }
                    if (index == -1) {
                    }
                }

                // Each stored time that no longer appears in the edited list is re-broadcast with
                // its old request code and a repeat interval that follows the checked schedule.
                for (oldTimeItem in oldTime) {
                    val index = time.indexOfFirst { it.time == oldTimeItem.time }
                    if (index == -1) {
                        // Repeat interval in milliseconds: everyday gives 86,400,000 and alternate
                        // day gives 172,800,000, both within Int range. The custom value is
                        // multiplied as a Long: 3 days gives 259,200,000, and from 25 days
                        // (2,160,000,000) an Int multiplication would overflow.
                        var startDate = (24 * 60 * 60 * 1000).toLong()
                        if (durationOptionAdapter.getCheckedOption().title == Schedule.EVERYDAY.value) {
                            startDate = (24 * 60 * 60 * 1000).toLong()
                        } else if (durationOptionAdapter.getCheckedOption().title == Schedule.ALTERNATEDAY.value) {
                            startDate = (2 * 24 * 60 * 60 * 1000).toLong()
                        } else {
                            startDate = currentScheduleValue.toLong() * 24 * 60 * 60 * 1000
                        }
                        val bundle = Bundle().apply {
                            putString("title", "Reminder New")
                            putString("description", findViewById<EditText>(R.id.etName).text.toString())
                            putString("destination", "medicine")
                            // Reminder times are stored as epoch milliseconds in string form, so
                            // toLong throws if a time is not numeric.
                            putString("startTime", oldTimeItem.time.toLong().toString())
                            putString("requestCode", oldTimeItem.requestCode.toString())
                            putString("repeatInterval", startDate.toString())
                        }
                        InAppNotificationUtils.sendRefreshBroadcast(
                            context = this,
                            bundle,
                            oldTimeItem.requestCode
                        )
                    }
                }
                // Each time whose track id was not in the loaded record, such as a new
                // "reminder_<millis>" row, gets an activation status request.
                val timeIds = ArrayList<String>()
                for (oldTimeItem in oldTime) {
                    timeIds += oldTimeItem.trackId
                }
                for (timeItem in time) {
                    if (!timeIds.contains(timeItem.trackId)) {
                        viewModelObj.getActivateStatus(timeItem.trackId)
                    }
                }
                // A new record that keeps the loaded track id and takes every other value from the
                // current screen state.
                val items = DPIROTAHALERItem()
                items.title = findViewById<EditText>(R.id.etName).text.toString()
                items.trackId = DPIROTAHALERItem!!.trackId
                items.type = MedicineType.DPIROTAHALER.value
                items.startDate = currentdate.toString()
                items.volume = volumePickerAdapter.currentSelected - 1
                items.volumeUnit = "capsule"
                // For example, a volume of 2 gives "2 capsule"; the unit is fixed and not
                // pluralised.
                items.amount = "${items.volume} ${items.volumeUnit}"
                items.durationType = durationOptionAdapter.getCheckedOption().title
                items.reminderTime = time
                val type = items.durationType
                // Fixed schedules store 1 or 2, whatever is in currentScheduleValue; only the
                // custom schedule stores the calendar value.
                items.durationValue = when (type) {
                    Schedule.EVERYDAY.value -> 1
                    Schedule.ALTERNATEDAY.value -> 2
                    else -> currentScheduleValue
                }
                val entity = items.toDpiRotahalerEntity()
                val list = ArrayList<String>()
                for (reminderTimeItem in entity.reminderTime) {
                    list += reminderTimeItem.time
                }
                // The reminder times are sent to the view model as a single comma-joined string
                // together with the full entity.
                val timeString = joinWithComma(list)
                viewModelObj.saveMedicine(
                    entity.trackId,
                    entity.title,
                    entity.volume.toString(),
                    entity.durationValue.toString(),
                    MedicineType.DPIROTAHALER.value,
                    timeString,
                    entity
                )

                // A new observer is registered on each save click. Success shows a dialog and,
                // once it is dismissed, returns the menu request code as the result code with
                // action "finish"; an error finishes without setting a result, and other states
                // are ignored.
                observeLiveData(this, viewModelObj.resourceLiveData) { resourceState ->
                    resourceState?.let {
                        when (resourceState.status) {
                            ResourceState.SUCCESS -> {
                                showDialogSuccessorFailure(this, getString(R.string.medicine_updated), LottieType.SUCCESS) {
                                    val menuRequestCode = MedicineMenuActivity.getMenuRequestCode()
                                    val intent = Intent().apply {
                                        putExtra("action", "finish") // Pass result data
                                    }
                                    setResult(menuRequestCode, intent)
                                    finish()
                                }
                            }
                            ResourceState.ERROR -> {
                                finish()
                            }
                            else -> { }
                        }
                    }
                }
            }
            // Adds a row whose id comes from the current clock and whose time is the current
            // schedule start date, then rebinds the list.
            findViewById<TextView>(R.id.tvSetAdditionalTime).id -> {
                val reminderTime = ReminderTimeItem()
                reminderTime.trackId = "reminder_${System.currentTimeMillis()}"
                reminderTime.time = currentdate.toString()
                timeList += reminderTime
                setupReminderTimeList()
            }
            findViewById<FrameLayout>(R.id.flBack).id -> {
                finish()
            }
        }
    }

    /**
     * The duration title and list start dimmed and disabled; the Save button stays disabled until
     * the activate LiveData triggers a check that passes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TextView>(R.id.tvDurationTitle).isEnabled = false
        findViewById<RecyclerView>(R.id.rvDuration).isEnabled = false
        findViewById<TextView>(R.id.tvDurationTitle).alpha = 0.3f

        findViewById<TextView>(R.id.tvHeadTitle).text = "DPI ROTAHALER Details"

        intent?.let {
            val trackIdList = it.getStringExtra("id")
            if (trackIdList != null) {
                trackId = trackIdList
            }
        }
        findViewById<TextView>(R.id.cvSave)
            .setOnClickListener(this) // Ensure you set the listener
        findViewById<TextView>(R.id.tvSetAdditionalTime).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)

        findViewById<EditText>(R.id.etName).onFocusChangeListener =
            EditTextFocusListener(this, 1)
        // Each text change trims the field and requests a new save-button check.
        findViewById<EditText>(R.id.etName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.etName).trimText()
                viewModelObj.toggleActivate()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Only non-null results are bound; every non-null result calls bindItem again.
        observeLiveData(this, viewModelObj.loadMedicine(trackId)) {
            if (it != null) {
                DPIROTAHALERItem = it
                bindItem()
            }
        }

        findViewById<TextView>(R.id.cvSave).alpha = 0.3f // Set alpha to semi-transparent
        findViewById<TextView>(R.id.cvSave).isEnabled = false
        viewModelObj.activateBtnLD.observe(this, Observer { updateSaveButtonState() })
    }
    /**
     * The snapped position is passed to the picker adapter before the check, so
     * updateSaveButtonState reads the new volume.
     */
    override fun onSnapPositionChanged(position: Int, key: String) {
        volumePickerAdapter.selectPosition(position)
        viewModelObj.toggleActivate()
    }
    /**
     * Hides the reminder-time title on any removal, however many rows remain.
     */
    override fun onItemRemoved() {
        findViewById<TextView>(R.id.tvTitleReminderTime).setGone()
    }
}
