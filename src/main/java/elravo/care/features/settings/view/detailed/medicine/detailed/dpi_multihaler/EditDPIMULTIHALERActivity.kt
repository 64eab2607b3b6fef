/*
 * Edits a stored DPI multihaler medicine entry. onCreate reads an "id" extra and asks the view
 * model to load that item, and bindItem fills the name field, a 0–23 dose picker, the
 * reminder-time list and three duration options from it. Every edit (typing, snapping the picker,
 * choosing a duration, picking a custom date) calls toggleActivate, and the LiveData behind it
 * drives updateSaveButtonState. On save, onClick rebuilds the reminder list, sends refresh
 * broadcasts for stored reminders that are absent from it, maps a new item to an entity for
 * saveMedicine, then observes the result to close the screen.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler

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
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.settings.mapper.toDpiMultihalerEntity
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
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.data.DPIMULTIHALERItem
import elravo.care.features.settings.view.listerners.CalendarBottomSheetListener
import elravo.care.features.settings.view.listerners.ItemRemoveListener
import elravo.care.features.settings.view.other.CustomLinearLayoutManager
import elravo.care.inAppNotifications.InAppNotificationUtils
import elravo.care.utils.Constants
import elravo.care.utils.LottieType
import elravo.care.utils.ResourceState
import elravo.care.utils.joinWithComma
import elravo.care.utils.getOrdinalSuffix
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.trimText
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener
import elravo.care.widgets.verticalValuePicker.SnapOnScrollListener
import elravo.care.widgets.verticalValuePicker.attachLinearSnapHelperWithoutKey

@AndroidEntryPoint
class EditDPIMULTIHALERActivity :
    Hilt_EditDPIMULTIHALERActivity<DPIMULTIHALERViewModel>(),
    OptionListener,
    CalendarBottomSheetListener,
    View.OnClickListener,
    ItemRemoveListener,
    OnSnapPositionChangeListener {

    /**
     * Shared by the loader, the Save path and every toggleActivate call; the activity-scoped
     * delegate keeps the same instance across these callbacks.
     */
    val viewModelObj: DPIMULTIHALERViewModel by viewModels()

    /**
     * Stays null until the loadItem observer delivers a value; the Save path dereferences it with
     * !! and relies on Save being enabled only after bindItem ran.
     */
    private var dpiMultihalerItem: DPIMULTIHALERItem? = null
    private lateinit var bottomSheetCalendar: CalendarBottomSheet
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter
    private lateinit var volumePickerAdapter: VerticalNumberAdapter
    /**
     * Empty means no duration chosen; onDateSelected resets it to empty when the calendar returns
     * zero.
     */
    private var currentScheduleType = ""
    /**
     * Days between doses: set to 1 for everyday, 2 for alternate day, otherwise the value returned
     * by the calendar sheet.
     */
    private var currentScheduleValue = 1
    private var currentdate =
        System.currentTimeMillis() // replaced by the item's start date once it is loaded
    /**
     * Start date as loaded; choosing EVERYDAY or ALTERNATEDAY copies it back into currentdate,
     * dropping any date picked in the calendar sheet.
     */
    private var currentdateGiven = System.currentTimeMillis()
    /**
     * Working list bound to the reminder adapter; bindItem and the add-time button append to it.
     */
    private val timeList = ArrayList<ReminderTimeItem>()
    /**
     * Snapshot of the stored reminders with their request codes, used by buildReminderTimes to
     * tell kept times from new ones.
     */
    private val timeListOld = ArrayList<ReminderTimeItem>()
    /**
     * Left empty when the intent has no "id" extra, and then passed to loadItem as it stands.
     */
    private var trackId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_dpi_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The duration section starts disabled and dimmed to 0.3 alpha.
        findViewById<TextView>(R.id.tvDurationTitle).isEnabled = false
        findViewById<RecyclerView>(R.id.rvDuration).isEnabled = false
        findViewById<TextView>(R.id.tvDurationTitle).alpha = 0.3f
        findViewById<TextView>(R.id.tvHeadTitle).text = "DPI MULTIHALER Details"
        val intentData = intent
        if (intentData != null) {
            val intentId = intentData.getStringExtra("id")
            if (intentId != null) {
                trackId = intentId
            }
        }
        findViewById<TextView>(R.id.cvSave).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSetAdditionalTime).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)

        findViewById<EditText>(R.id.etName).setOnFocusChangeListener(
            FocusNameListener(this, 1)
        )
        findViewById<EditText>(R.id.etName).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Trims the field on each change, then toggleActivate makes the view model
                    // emit so the Save state is checked again.
                    findViewById<EditText>(R.id.etName).trimText()
                    viewModelObj.toggleActivate()
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            }
        )
        // Null emissions are ignored; each non-null one replaces dpiMultihalerItem and runs
        // bindItem.
        observeLiveData(this, viewModelObj.loadItem(trackId)) {
            it?.let {
                dpiMultihalerItem = it
                bindItem()
            }
        }
        // Save starts dimmed and disabled; updateSaveButtonState returns early until bindItem has
        // created both adapters.
        findViewById<TextView>(R.id.cvSave).alpha = .3f
        findViewById<TextView>(R.id.cvSave).isEnabled = false
        // Save is enabled only with a name, a duration and a non-zero dose
        viewModelObj.getActivateBtnLD().observe(
            this,
            Observer { updateSaveButtonState() }
        )
    }

    /**
     * Copies the loaded item into the form: name with the cursor at the end, dose picker, reminder
     * lists, schedule fields and duration options, then requests a Save check and logs a viewed
     * event.
     */
    private fun bindItem() {
        dpiMultihalerItem?.let { dpimultihalerItem ->
            findViewById<EditText>(R.id.etName).setText(dpimultihalerItem.title)
            if (findViewById<EditText>(R.id.etName).text?.isNotEmpty() == true) {
                findViewById<EditText>(R.id.etName).setSelection(findViewById<EditText>(R.id.etName).text?.length ?: 0)
            }

            // Dose picker, padded with an empty entry on each end
            val intakeSelected = dpimultihalerItem.volume + 1
            // Layout is index 0 blank, indexes 1 to 24 holding "0" to "23", index 25 blank, so a
            // dose sits at position dose + 1; for example a volume of 2 is at position 3.
            val intakeList = ArrayList<Item>()
            val itemNum = Item()
            itemNum.value = ""
            itemNum.selected = false
            intakeList.add(itemNum)
            for (i in 0..23) {
                val item = Item()
                item.value = if (i <= 9) "$i" else "$i"
                item.selected = false
                intakeList.add(item)
            }
            val itemNum2 = Item()
            itemNum2.value = ""
            itemNum2.selected = false
            intakeList.add(itemNum2)
            // intakeSelected is handed over as the initially selected adapter position.
            volumePickerAdapter = VerticalNumberAdapter(intakeList, Digit.DIGIT_2, intakeSelected, 16)
            findViewById<RecyclerView>(R.id.rvPickerShot).adapter = volumePickerAdapter
            val linearlayoutManagerVertical =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.rvPickerShot).layoutManager = linearlayoutManagerVertical
            // The snap listener reports only when scrolling settles, so onSnapPositionChanged
            // receives the final row rather than every intermediate one.
            findViewById<RecyclerView>(R.id.rvPickerShot).attachLinearSnapHelperWithoutKey(
                behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                onSnapPositionChangeListener = this@EditDPIMULTIHALERActivity
            )
            // Scrolls to the row just before the selected one; with volume 2 this is
            // scrollToPosition(2).
            findViewById<RecyclerView>(R.id.rvPickerShot).scrollToPosition(intakeSelected - 1)

            // Reminder times
            timeList.addAll(dpimultihalerItem.reminderTime)
            // New ReminderTimeItem objects are built for the snapshot, so edits made through the
            // entries in timeList, which are the item's own objects, do not reach timeListOld.
            dpimultihalerItem.reminderTime.forEach {
                timeListOld.add(
                    ReminderTimeItem().apply {
                        trackId = it.trackId
                        this.time = it.time
                        requestCode = it.requestCode
                    }
                )
            }

            // startDate is held as a string of epoch milliseconds; a non-numeric value makes
            // toLong throw.
            currentdate = dpimultihalerItem.startDate.toLong()
            currentdateGiven = currentdate
            // Duration option
            currentScheduleType = dpimultihalerItem.durationType
            currentScheduleValue = dpimultihalerItem.durationValue

            setupReminderTimeList()

            // Exactly one option is checked when durationType matches one of the three titles;
            // only the custom option carries currentScheduleValue, and it gets 0 when it is not
            // the stored type.
            val options = ArrayList<Option>()
            val option1 = Option().apply { this.title = Schedule.EVERYDAY.value }
            option1.checked = dpiMultihalerItem!!.durationType == Schedule.EVERYDAY.value
            options.add(option1)
            val option2 = Option().apply { this.title = Schedule.ALTERNATEDAY.value }
            option2.checked = dpiMultihalerItem!!.durationType == Schedule.ALTERNATEDAY.value
            options.add(option2)
            val option3 = Option().apply { this.title = Schedule.CUSTOM.value }
            option3.checked = dpiMultihalerItem!!.durationType == option3.title
            option3.value = if (option3.title == dpiMultihalerItem!!.durationType) currentScheduleValue else 0
            options.add(option3)
            durationOptionAdapter = CheckOptionCardAdapterDuration(options, this)
            findViewById<RecyclerView>(R.id.rvDuration).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rvDuration).adapter = durationOptionAdapter
            // Called after both adapters exist, so the guard in updateSaveButtonState passes and
            // Save reflects the loaded data.
            viewModelObj.toggleActivate()
            // Date 30 days after the start date
            val mutableCalender = java.util.Calendar.getInstance()
            mutableCalender.timeInMillis = currentdate
            mutableCalender.add(java.util.Calendar.DAY_OF_YEAR, 30)
            val day = Constants.sdfDay.format(mutableCalender.timeInMillis).toInt()
            getOrdinalSuffix(day)
            Constants.sdfYear.format(mutableCalender.timeInMillis)
            Constants.sdfMonth.format(mutableCalender.timeInMillis)
            Constants.sdfDay.format(mutableCalender.timeInMillis).toInt()

            // Failures while building or sending the analytics event are logged instead of
            // crashing the screen.
            try {
                // Track the viewed event
                val eventProperties: HashMap<String, String> =
                    hashMapOf()
                eventProperties["name"] = dpimultihalerItem.title
                eventProperties["type"] = MedicineType.DPI.value

                viewModelObj.logViewed(
                    "Medicine viewed",
                    eventProperties
                )
            } catch (e: Exception) {
                logException(e)
            }
        }
    }

    /**
     * Drops repeated times, keeping the first entry for each. A time found in the stored snapshot
     * keeps the request code of the incoming entry; a new time gets getMedicineCount() + 1 and
     * logs a screen view. Example: stored ["800"], list ["800", "900", "800"] gives two entries,
     * 800 with its code and 900 with a new code.
     */
    private fun buildReminderTimes(timeList: ArrayList<ReminderTimeItem>): ArrayList<ReminderTimeItem> {
        val returnTimeList = ArrayList<ReminderTimeItem>()
        val hasCheckList = ArrayList<String>()
        val hasCheckOldList = ArrayList<String>()
        timeListOld.forEach {
            hasCheckOldList.add(it.time)
        }
        timeList.forEach {
            if (!hasCheckList.contains(it.time)) {
                hasCheckList.add(it.time)
                val reminderTime = ReminderTimeItem().apply {
                    trackId = it.trackId
                    this.time = it.time
                }
                if (!hasCheckOldList.contains(reminderTime.time)) {
                    reminderTime.requestCode = viewModelObj.getMedicineCount() + 1
                    viewModelObj.logScreenView()
                } else {
                    reminderTime.requestCode = it.requestCode
                }
                returnTimeList.add(reminderTime)
            }
        }
        return returnTimeList
    }

    /**
     * Rebuilds the layout manager and adapter on each call, so it also serves as the refresh after
     * a time is added. Scrolling is disabled, and the header is shown only when more than one time
     * exists; it is hidden only through onItemRemoved.
     */
    private fun setupReminderTimeList() {
        val linearLayoutManager = CustomLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvReminderTime).layoutManager = linearLayoutManager
        linearLayoutManager.disableScroll()
        reminderTimeAdapter = MedicineReminderTimeAdapter(timeList)
        reminderTimeAdapter.setItemRemoveListener(this)
        findViewById<RecyclerView>(R.id.rvReminderTime).adapter = reminderTimeAdapter
        findViewById<RecyclerView>(R.id.rvReminderTime).clearOnScrollListeners()
        if (timeList.size > 1) {
            findViewById<TextView>(R.id.tvTitleReminderTime).setVisible()
        }
    }

    /**
     * The custom option opens the calendar sheet unless one is already showing under the same tag
     * or the item is not loaded yet; the sheet cannot be dismissed, so its result arrives through
     * onDateSelected. In every branch currentScheduleType becomes the tapped title.
     */
    override fun onOptionSelected(title: String, key: String) {
        if (title == Schedule.CUSTOM.value) {
            if (!(supportFragmentManager.findFragmentByTag("bottomsheetCalendar") is CalendarBottomSheet) && dpiMultihalerItem != null) {
                bottomSheetCalendar = CalendarBottomSheet
                    .newInstance(
                        "Schedule", currentdate.toString(), currentScheduleValue, currentScheduleType
                    )
                bottomSheetCalendar.isCancelable = false
                bottomSheetCalendar.setListener(this)
                bottomSheetCalendar.show(supportFragmentManager, "bottomsheetCalendar")
            }
        } else if (title == Schedule.EVERYDAY.value) {
            currentScheduleValue = 1
            currentdate = currentdateGiven
        } else if (title == Schedule.ALTERNATEDAY.value) {
            currentScheduleValue = 2
            currentdate = currentdateGiven
        }
        currentScheduleType = title
        viewModelObj.toggleActivate()
    }

    /**
     * A touch that starts outside the focused EditText clears its focus; the event is still
     * dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * date is parsed as epoch milliseconds and becomes the schedule start used by Save and by new
     * reminder rows.
     */
    override fun onDateSelected(date: String, currentSchedule: Int, key: String) {
        currentScheduleValue = currentSchedule
        currentdate = date.toLong()
        // A zero value clears the custom schedule
        if (currentSchedule == 0) {
            currentScheduleValue = 0
            currentScheduleType = ""
        }
        // Pushes the chosen value into the duration adapter so the custom card shows it.
        durationOptionAdapter.setDuration(currentSchedule)
        viewModelObj.toggleActivate()
    }

    override fun onClick(v: View?) {
        // Branches compare the clicked view's id with the ids of the three registered views.
        when (v!!.id) {
            findViewById<TextView>(R.id.cvSave).id -> {
                // Save stays disabled for the rest of this attempt; both the success dialog
                // callback and the error branch end the activity.
                findViewById<TextView>(R.id.cvSave).isEnabled = false
                val oldReminders = dpiMultihalerItem!!.reminderTime
                val newReminders = buildReminderTimes(timeList)
                newReminders.forEach { rNew1 ->
                    var i = 0
                    for (rOld2 in oldReminders) {
                        if (rNew1.time == rOld2.time) {
                            break
                        }
                        i++
                    }
                    if (i == oldReminders.size) {
                        // reminder is not part of the stored item
                    }
                }
                // Schedule notifications for stored reminders that are missing from the rebuilt list
                oldReminders.forEach { rOld1 ->
                    var i = 0
                    // i counts entries until a matching time is found; i equal to the list size
                    // means the stored reminder has no counterpart in the rebuilt list.
                    for (rNew2 in newReminders) {
                        if (rNew2.time == rOld1.time) {
                            break
                        }
                        i++
                    }
                    if (i == newReminders.size) {
                        // 86400000 ms is one day; a custom value of 3 gives 3 × 24 × 60 × 60 ×
                        // 1000 = 259200000 ms.
                        val interval =
                            if (durationOptionAdapter.getCheckedOption().title == Schedule.EVERYDAY.value) {
                                86400000L
                            } else if (durationOptionAdapter.getCheckedOption().title == Schedule.ALTERNATEDAY.value) {
                                86400000L * 2
                            } else {
                                currentScheduleValue * 24L * 60 * 60 * 1000
                            }
                        val intent = Bundle().apply {
                            putString("title", "Reminder New")
                            putString("description", findViewById<EditText>(R.id.etName).text.toString())
                            putString("destination", "medicine")
                            // The stored time is a millisecond string; toLong throws if it is not
                            // numeric.
                            putString("startTime", rOld1.time.toLong().toString())
                            putString(
                                "requestCode",
                                rOld1.requestCode.toString()
                            )
                            putString("repeatInterval", interval.toString())
                        }
                        // The broadcast carries the reminder's own request code, the same one
                        // stored in the bundle.
                        InAppNotificationUtils.sendRefreshBroadcast(
                            this@EditDPIMULTIHALERActivity,
                            intent,
                            rOld1.requestCode
                        )
                    }
                }
                // Reminders whose trackId is not among the stored ones are passed to
                // isMedicineActive.
                val oldIds = ArrayList<String>()
                oldReminders.forEach {
                    oldIds.add(it.trackId)
                }
                newReminders.forEach { rNew ->
                    if (!oldIds.contains(rNew.trackId)) {
                        viewModelObj.isMedicineActive(rNew.trackId)
                    }
                }
                // Build the updated item
                val dpimultihalerItem = DPIMULTIHALERItem().apply {
                    title = findViewById<EditText>(R.id.etName).text.toString()
                    // Reusing the loaded trackId makes this save update the existing record.
                    trackId = dpiMultihalerItem!!.trackId
                    type = MedicineType.DPIMULTIHALER.value
                    startDate = currentdate.toString()
                    // Undoes the picker's blank first row: selected position 3 is stored as volume
                    // 2.
                    volume = (volumePickerAdapter.currentSelected - 1)
                    volumeUnit = "dose"
                    // For example a volume of 2 yields "2 dose".
                    amount = volume.toString() + " " + volumeUnit
                    durationType = durationOptionAdapter.getCheckedOption().title
                    // Built from timeList again with the same rules as newReminders.
                    reminderTime = buildReminderTimes(timeList)
                    // The preset types always store 1 or 2 regardless of currentScheduleValue.
                    durationValue = when (durationType) {
                        Schedule.EVERYDAY.value -> 1
                        Schedule.ALTERNATEDAY.value -> 2
                        else -> currentScheduleValue
                    }
                }
                val medicineEntity =
                    dpimultihalerItem.toDpiMultihalerEntity()
                val times = ArrayList<String>()
                medicineEntity.reminderTime.forEach {
                    times.add(it.time)
                }
                // The reminder times go to the view model as one comma-joined string.
                val timeCsv = joinWithComma(times)
                viewModelObj.saveMedicine(
                    medicineEntity.trackId,
                    medicineEntity.title,
                    medicineEntity.volume.toString(),
                    medicineEntity.durationValue.toString(),
                    MedicineType.DPIMULTIHALER.value,
                    timeCsv,
                    medicineEntity
                )
                // On success a dialog is shown and, once it closes, the caller receives the
                // "action" = "finish" extra before the screen ends; on error the screen ends
                // without setting a result; any other state is ignored.
                observeLiveData(this, viewModelObj.getDpimultihalerLiveData()) {
                    if (it != null) {
                        when (it.status) {
                            ResourceState.SUCCESS -> {
                                showDialogSuccessorFailure(this, getString(R.string.medicine_updated), LottieType.SUCCESS) {
                                        setResult(
                                            MedicineMenuActivity.getMenuRequestCode(),
                                            Intent().putExtra("action", "finish")
                                        )
                                        finish()
                                    }
                            }
                            ResourceState.ERROR -> {
                                finish()
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            findViewById<TextView>(R.id.tvSetAdditionalTime).id -> {
                timeList.add(
                    ReminderTimeItem().apply {
                        // The id is made unique per millisecond, and the time starts at
                        // currentdate, the schedule start.
                        trackId = "reminder_${System.currentTimeMillis()}"
                        this.time = currentdate.toString()
                    }
                )
                setupReminderTimeList()
            }
            findViewById<FrameLayout>(R.id.flBack).id -> {
                finish()
            }
        }
    }

    /**
     * Only hides the reminder header; the adapter changes its own list.
     */
    override fun onItemRemoved() {
        findViewById<TextView>(R.id.tvTitleReminderTime).setGone()
    }

    /**
     * The settled picker position becomes the selected dose, then the Save state is checked again.
     */
    override fun onSnapPositionChanged(position: Int, key: String) {
        volumePickerAdapter.selectPosition(position)
        viewModelObj.toggleActivate()
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

    /**
     * Save is enabled only when the trimmed name has at least 2 characters, a duration option is
     * checked and the dose is above zero; a selected position of 1 means dose 0 and keeps Save
     * disabled.
     */
    fun updateSaveButtonState() {
                if (!::durationOptionAdapter.isInitialized || !::volumePickerAdapter.isInitialized) return
                val nameLength = findViewById<EditText>(R.id.etName).text?.trim()?.length ?: 0
                if (nameLength >= 2 &&
                    durationOptionAdapter.getCheckedPosition() != -1 &&
                    volumePickerAdapter.currentSelected - 1 > 0
                ) {
                    findViewById<TextView>(R.id.cvSave).alpha = 1f
                    findViewById<TextView>(R.id.cvSave).isEnabled = true
                } else {
                    findViewById<TextView>(R.id.cvSave).alpha = .3f
                    findViewById<TextView>(R.id.cvSave).isEnabled = false
                }
    }
}
