/*
 * Lets the user edit a stored MDI medicine entry: its name, puff count, schedule and reminder
 * times. onCreate reads the "id" extra and asks the view model to load that entry. Once the entry
 * arrives, populateFields fills the puff picker, schedule cards and reminder list, and records the
 * loaded start date and times. Picker, schedule and calendar callbacks update the schedule fields,
 * and each edit calls toggleActivateBtn, whose LiveData observer re-runs updateSaveButton. Saving
 * compares the loaded reminder times with the edited ones, sends a refresh broadcast for each
 * dropped time, builds a new MDIItem from the screen, hands it to the view model and closes on the
 * result.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.mdi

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import elravo.care.R
import elravo.care.features.settings.mapper.toMdiEntity
import elravo.care.features.settings.view.adapter.CalendarBottomSheet
import elravo.care.features.settings.view.adapter.CheckOptionCardAdapterDuration
import elravo.care.features.settings.view.adapter.OptionListener
import elravo.care.features.settings.view.adapter.VerticalNumberAdapter
import elravo.care.features.settings.view.data.Digit
import elravo.care.features.settings.view.data.Item
import elravo.care.features.settings.view.data.Option
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.data.Schedule
import elravo.care.features.settings.view.detailed.medicine.adapter.MedicineReminderTimeAdapter
import elravo.care.features.settings.view.detailed.medicine.data.MedicineType
import elravo.care.features.settings.view.detailed.medicine.detailed.mdi.data.MDIItem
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

/**
 * Hilt injects this activity. It also listens for the schedule option cards, the custom-schedule
 * calendar sheet, the click targets, removals in the reminder list and snapping in the puff
 * picker, so all of those callbacks land in the methods below.
 */
@AndroidEntryPoint
class EditMDIActivity :
    Hilt_EditMDIActivity<MDIViewModel>(),
    OptionListener,
    CalendarBottomSheetListener,
    View.OnClickListener,
    ItemRemoveListener,
    OnSnapPositionChangeListener {
    /**
     * Built in populateFields once the entry loads. Its currentSelected is one above the puff
     * count, because row 0 of the picker is a blank spacer.
     */
    private lateinit var volumePickerAdapter: VerticalNumberAdapter
    /**
     * Rebuilt over the shared timeList each time setReminderTimeAdapter runs.
     */
    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter
    /**
     * Recreated each time the custom option opens the calendar; it reports back through
     * onDateSelected.
     */
    private lateinit var bottomSheetCalendar: CalendarBottomSheet
    /**
     * Holds the everyday, alternate day and custom cards. Its checked option decides durationType
     * and the repeat interval at save time.
     */
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    /**
     * Title of the chosen schedule option. An empty string marks no schedule, which onDateSelected
     * sets when the calendar returns a value of 0.
     */
    private var currentScheduleType = ""
    /**
     * Day interval of the schedule: 1 for everyday, 2 for alternate days, or the calendar's number
     * for custom. At save a custom value of 3 becomes 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms
     * between reminders.
     */
    private var currentScheduleValue = 1
    /**
     * Start date in epoch milliseconds. It starts as now and is replaced by the loaded start date;
     * it is also the time given to any reminder added through tvSetAdditionalTime.
     */
    private var currentdate = System.currentTimeMillis()
    /**
     * Loaded start date, kept apart so that picking everyday or alternate day after a custom date
     * restores it.
     */
    private var currentdateGiven = System.currentTimeMillis()

    /**
     * Reminder times as edited on screen; this list is shared with the reminder adapter.
     */
    private val timeList = arrayListOf<ReminderTimeItem>()
    /**
     * Copy of the reminder times as loaded, used to tell new times from existing ones.
     */
    private val timeListOld = arrayListOf<ReminderTimeItem>()
    /**
     * Read from the "id" extra and left empty when the extra is missing; emptiness also selects
     * the "added" message after a save.
     */
    private var trackId = ""
    /**
     * The loaded entry, null until loadMdi delivers it; the custom calendar will not open while it
     * is null.
     */
    private var MDIItem: MDIItem? = null

    override fun getLayoutId(): Int = R.layout.activity_add_medicine_detailed

    val viewModelObj: MDIViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The duration title and list start disabled, and the title is dimmed to 30% opacity.
        findViewById<TextView>(R.id.tvDurationTitle).isEnabled = false
        findViewById<RecyclerView>(R.id.rvDuration).isEnabled = false
        findViewById<TextView>(R.id.tvDurationTitle).alpha = 0.3f
        getIntent()?.getStringExtra("id")?.let { value -> trackId = value }

        findViewById<TextView>(R.id.tvHeadTitle).text = "MDI Details"
        findViewById<TextView>(R.id.cvSave).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSetAdditionalTime).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)
        findViewById<EditText>(R.id.etName).onFocusChangeListener = MDIFocusListener(this, 0)

        findViewById<EditText>(R.id.etName).addTextChangedListener(
            object : TextWatcher {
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
                    // On every text change the name field is trimmed and the save button state is
                    // re-evaluated.
                    findViewById<EditText>(R.id.etName).trimText()
                    viewModelObj.toggleActivateBtn()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )

        // populateFields runs for each non-null entry the load delivers; a null result leaves the
        // screen unfilled.
        observeLiveData(viewModelObj.loadMdi(trackId)) {
            it?.let {
                MDIItem = it
                populateFields()
            }
        }
        // The save button starts dimmed and disabled until updateSaveButton finds every field
        // valid.
        findViewById<TextView>(R.id.cvSave).alpha = 0.3f
        findViewById<TextView>(R.id.cvSave).isEnabled = false
        // Every emission of this LiveData re-runs updateSaveButton; the emitted value itself is
        // ignored.
        viewModelObj.getActivateBtnLD().observe(this) { activate ->
            updateSaveButton()
        }
    }

    // Drops repeated times; times not scheduled before get a new request code.
    private fun prepareReminderTimes(timeList: ArrayList<ReminderTimeItem>): ArrayList<ReminderTimeItem> {
        val list = arrayListOf<ReminderTimeItem>()
        val alreadyAddedTime = arrayListOf<String>()
        // Only the time strings of the loaded list are consulted here; their trackIds and request
        // codes are not compared.
        val oldList = timeListOld.map { it.time }

        for (item in timeList) {
            // The first item with a given time wins, and later items with the same time are
            // dropped along with their trackIds.
            if (!alreadyAddedTime.contains(item.time)) {
                alreadyAddedTime.add(item.time)
                ReminderTimeItem().apply {
                    trackId = item.trackId
                    this.time = item.time
                    if (!oldList.contains(time)) {
                        // A new time takes one more than getMdiCount(), followed by a refresh call
                        // on the view model. A time found in the loaded list keeps the request
                        // code carried by the edited item.
                        requestCode = viewModelObj.getMdiCount() + 1
                        viewModelObj.refresh()
                    } else {
                        requestCode = item.requestCode // reuse existing request code
                    }
                    list.add(this)
                }
            }
        }
        return list
    }

    private fun setReminderTimeAdapter() {
        findViewById<RecyclerView>(R.id.rvReminderTime).layoutManager = CustomLinearLayoutManager(this).apply {
            disableScroll()
        }

        // A new adapter over the same timeList is set on each call, so additions show after the
        // rebuild.
        reminderTimeAdapter = MedicineReminderTimeAdapter(timeList)
        reminderTimeAdapter.setItemRemoveListener(this)
        findViewById<RecyclerView>(R.id.rvReminderTime).adapter = reminderTimeAdapter
        findViewById<RecyclerView>(R.id.rvReminderTime).clearOnScrollListeners()
        // The reminder title is shown only when there is more than one time. A single time leaves
        // its visibility unchanged, and onItemRemoved hides it.
        if (timeList.isNotEmpty() && timeList.size > 1) {
            findViewById<TextView>(R.id.tvTitleReminderTime).setVisible()
        }
    }

    /**
     * Custom opens the calendar. Everyday and alternate day set the interval directly and restore
     * the loaded start date.
     */
    override fun onOptionSelected(
        title: String,
        key: String
    ) {
        if (title == Schedule.CUSTOM.value) {
            // The tag check stops a second calendar sheet from opening over one already shown. A
            // null MDIItem means loading has not finished.
            if (supportFragmentManager.findFragmentByTag("bottomsheetCalendar") !is CalendarBottomSheet &&
                MDIItem != null
            ) {
                bottomSheetCalendar =
                    CalendarBottomSheet.newInstance(
                        "Schedule",
                        currentdate.toString(),
                        currentScheduleValue,
                        currentScheduleType
                    )
                // Because it is not cancelable, back presses and outside taps do not dismiss the
                // sheet.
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
        // The type is recorded for every option, including custom before any date comes back.
        currentScheduleType = title
        viewModelObj.toggleActivateBtn()
    }

    /**
     * The date string is parsed as epoch milliseconds and value becomes the interval. A value of 0
     * clears the schedule type.
     */
    override fun onDateSelected(
        date: String,
        value: Int,
        type: String
    ) {
        currentScheduleValue = value
        currentdate = date.toLong()
        if (currentScheduleValue == 0) {
            currentScheduleValue = 0
            currentScheduleType = ""
        }
        durationOptionAdapter.setDuration(currentScheduleValue)
        viewModelObj.toggleActivateBtn()
    }

    /**
     * A touch down inside the focused field's visible rectangle keeps its focus; a touch down
     * anywhere else clears it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { view ->
                if (view is EditText) {
                    val rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        view.clearFocus()
                    }
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Handles save, adding a reminder time and going back.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.cvSave -> {
                // The button stays disabled until updateSaveButton next runs.
                findViewById<TextView>(R.id.cvSave).isEnabled = false
                // Requires the entry to be loaded; the loaded list is compared below against the
                // edited times.
                val oldList = MDIItem!!.reminderTime
                val newList = prepareReminderTimes(timeList)
                for (h in newList) {
                    var j = 0
                    for (i in oldList) {
                        if (h.time == i.time) {
                            j = 0
                            break
                        }
                        j++
                    }
                    if (j == oldList.size) {
                    }
                }
                // For each loaded time, j counts the edited times passed without a match. It ends
                // equal to newList.size only when none matched, meaning that time was removed.
                for (i in oldList) {
                    var j = 0
                    for (h in newList) {
                        if (h.time == i.time) {
                            j = 0
                            break
                        }
                        j++
                    }
                    if (j == newList.size) {
                        // Repeat interval in milliseconds: one day (86,400,000) for everyday, two
                        // days (172,800,000) for alternate day, otherwise the interval in days
                        // times one day.
                        val repeatInterval =
                            if (durationOptionAdapter.getCheckedOption().title == Schedule.EVERYDAY.value) {
                                86400000L
                            } else if (durationOptionAdapter.getCheckedOption().title == Schedule.ALTERNATEDAY.value) {
                                172800000L
                            } else {
                                currentScheduleValue * 24L * 60 * 60 * 1000
                            }
                        // The bundle describes the removed time: its request code, its start time
                        // as a millisecond string and the repeat interval, with the name field as
                        // the description.
                        val input =
                            Bundle().apply {
                                putString("title", "Reminder New")
                                putString("description", findViewById<EditText>(R.id.etName).text.toString())
                                putString("destination", "medicine")
                                putString("requestCode", "${i.requestCode}")
                                putString("startTime", i.time.toLong().toString())
                                putString("requestCode", "${i.requestCode}")
                                putString("repeatInterval", repeatInterval.toString())
                            }
                        // Sent once per removed time, keyed by that time's request code.
                        InAppNotificationUtils.sendRefreshBroadcast(this@EditMDIActivity, input, i.requestCode)
                    }
                }
                // These are the trackIds of the loaded times. An edited time whose trackId is not
                // among them was added on this screen, such as one with a "reminder_" id.
                val ids = arrayListOf<String>()
                oldList.map {
                    ids.add(it.trackId)
                }
                // isMdiActivated runs once for each such new time.
                for (i in newList) {
                    if (!ids.contains(i.trackId)) {
                        viewModelObj.isMdiActivated(i.trackId)
                    }
                }
                // The saved item takes its trackId from the loaded entry and its other values from
                // the screen.
                val item =
                    MDIItem().apply {
                        title = findViewById<EditText>(R.id.etName).text.toString()
                        trackId = MDIItem!!.trackId
                        type = MedicineType.MDI.value
                        startDate = currentdate.toString()
                        // Undoes the spacer offset of the picker: row 3 holds "2" and saves as 2
                        // puffs.
                        volume = volumePickerAdapter.currentSelected - 1
                        volumeUnit = "puff"
                        amount = "$volume $volumeUnit"
                        durationType = durationOptionAdapter.getCheckedOption().title
                        // The saved list is deduplicated by time, as in the comparison above.
                        reminderTime = prepareReminderTimes(timeList)
                        // Everyday saves 1 and alternate day saves 2, both built on defaultValue
                        // 0; custom saves the calendar interval.
                        durationValue =
                            when (durationType) {
                                Schedule.EVERYDAY.value -> defaultValue + 1
                                Schedule.ALTERNATEDAY.value -> defaultValue + 2
                                else -> currentScheduleValue
                            }
                    }

                // saveMdi receives the entity together with its fields as strings. The reminder
                // times are joined into one comma-separated string.
                val medicineEntity = item.toMdiEntity()
                viewModelObj.saveMdi(
                    medicineEntity.trackId,
                    medicineEntity.title,
                    medicineEntity.volume.toString(),
                    medicineEntity.durationValue.toString(),
                    MedicineType.MDI.value,
                    joinWithComma(ArrayList(medicineEntity.reminderTime.map { it.time })),
                    medicineEntity
                )
                // On success a dialog shows the updated or added message, and finish runs from the
                // dialog's callback. On error the screen closes with no message; any other state
                // is ignored.
                observeLiveData(viewModelObj.getMdiLiveData()) {
                    if (it != null) {
                        when (it.status) {
                            ResourceState.SUCCESS -> {
                                // A loaded track id selects the "updated" message; otherwise the
                                // "added" message is shown.
                                if (trackId.isNotEmpty()) {
                                    showDialogSuccessorFailure(this, getString(R.string.medicine_updated), LottieType.SUCCESS) {
                                            finish()
                                        }
                                } else {
                                    showDialogSuccessorFailure(this, getString(R.string.medicine_added), LottieType.SUCCESS) {
                                            finish()
                                        }
                                }
                            }
                            ResourceState.ERROR -> {
                                finish()
                            }
                            else -> {}
                        }
                    }
                }
            }
            // Adds a reminder at the current start date, with a trackId built from the clock, then
            // rebuilds the list.
            R.id.tvSetAdditionalTime -> {
                timeList.add(
                    ReminderTimeItem().apply {
                        trackId = "reminder_" + System.currentTimeMillis()
                        this.time = currentdate.toString()
                    }
                )
                setReminderTimeAdapter()
            }

            R.id.flBack -> {
                finish()
            }
        }
    }

    /**
     * Enables save only when the trimmed name has at least 2 characters, a schedule card is
     * checked, the picker shows at least 1 puff and txtvRepeatName has text. Otherwise the button
     * is dimmed to 30% and disabled.
     */
    fun updateSaveButton() =
        if ((findViewById<EditText>(R.id.etName).text?.trim()?.length ?: 0) < 2 ||
            durationOptionAdapter.getCheckedPosition() == -1 ||
            volumePickerAdapter.currentSelected - 1 <= 0 ||
            findViewById<TextView>(R.id.txtvRepeatName).text.isNullOrEmpty()
        ) {
            findViewById<TextView>(R.id.cvSave).alpha = 0.3f
            findViewById<TextView>(R.id.cvSave).isEnabled = false
        } else {
            findViewById<TextView>(R.id.cvSave).alpha = 1f
            findViewById<TextView>(R.id.cvSave).isEnabled = true
        }

    /**
     * Fills the screen from the loaded entry and sets up the picker, reminder list and schedule
     * cards; it does nothing while MDIItem is null.
     */
    private fun populateFields() =
        MDIItem?.let { item ->
            findViewById<EditText>(R.id.etName).apply {
                if (!text.isNullOrEmpty()) {
                    setSelection(text?.length ?: 0)
                }
                setText(item.title)
            }

            // Picker row for the stored volume. Row 0 is a blank spacer, so volume 2 is row 3,
            // whose value is "2".
            val selectedPos = item.volume + 1
            val digit = Digit.DIGIT_2

            // There are 26 rows: a blank, the numbers 0 to 23, then a blank. With the +1 offset,
            // the stored volume maps to rows for 0 through 23.
            val volumes =
                arrayListOf<Item>().apply {
                    add(
                        Item().apply {
                            value = ""
                            selected = false
                        }
                    )
                    for (i in 0..23) {
                        add(
                            Item().apply {
                                value = if (i <= 9) {
                                    i.toString()
                                } else {
                                    i.toString()
                                }
                                selected = false
                            }
                        )
                    }
                    add(
                        Item().apply {
                            value = ""
                            selected = false
                        }
                    )
                }

            volumePickerAdapter = VerticalNumberAdapter(volumes, digit, selectedPos, 16)
            findViewById<RecyclerView>(R.id.rvPickerShot).apply {
                adapter = volumePickerAdapter
                layoutManager =
                    LinearLayoutManager(
                        this@EditMDIActivity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                // Snap events come back to this activity through onSnapPositionChanged once
                // scrolling comes to rest.
                attachLinearSnapHelperWithoutKey(
                    this,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                    this@EditMDIActivity
                )
                // Scrolls to the row just above the selected one; for volume 2 that is row 2.
                scrollToPosition(selectedPos - 1)
            }

            // The edited times share items with the loaded entry, while timeListOld gets its own
            // copies of trackId, time and request code.
            timeList.addAll(item.reminderTime)
            item.reminderTime.map {
                timeListOld.add(
                    ReminderTimeItem().apply {
                        trackId = it.trackId
                        this.time = it.time
                        requestCode = it.requestCode
                    }
                )
            }

            // startDate must be a numeric millisecond string, or toLong throws. It becomes both
            // the working date and the date restored by everyday or alternate day.
            currentdate = item.startDate.toLong()
            currentdateGiven = currentdate
            currentScheduleType = item.durationType
            currentScheduleValue = item.durationValue
            setReminderTimeAdapter()

            // There is one card per schedule, checked when it matches the stored durationType.
            // Only the custom card carries the stored interval; the others carry 0.
            val scheduleList = arrayListOf<Option>()
            Option().apply {
                title = Schedule.EVERYDAY.value
                checked = MDIItem!!.durationType == Schedule.EVERYDAY.value
                scheduleList.add(this)
            }
            Option().apply {
                title = Schedule.ALTERNATEDAY.value
                checked = MDIItem!!.durationType == Schedule.ALTERNATEDAY.value
                scheduleList.add(this)
            }
            Option().apply {
                title = Schedule.CUSTOM.value
                checked = MDIItem!!.durationType == Schedule.CUSTOM.value
                value =
                    if (Schedule.CUSTOM.value ==
                        MDIItem!!.durationType
                    ) {
                        currentScheduleValue
                    } else {
                        0
                    }
                scheduleList.add(this)
            }

            // The adapter reports card taps to onOptionSelected through this activity.
            durationOptionAdapter = CheckOptionCardAdapterDuration(scheduleList, this)
            findViewById<RecyclerView>(R.id.rvDuration).apply {
                layoutManager = LinearLayoutManager(this@EditMDIActivity)
                adapter = durationOptionAdapter
            }
            // Requests the save-button check now that the picker and schedule adapters exist.
            viewModelObj.toggleActivateBtn()

            Calendar.getInstance().run {
                timeInMillis = currentdate
                add(Calendar.DAY_OF_YEAR, 30)
                getOrdinalSuffix(Constants.sdfDay.format(timeInMillis)
                    .toInt())
                Constants.yearFormat.format(timeInMillis)
                Constants.monthFormat.format(timeInMillis)
                Constants.sdfDay.format(timeInMillis)
                    .toInt()
            }
            // A failure while tracking the view is logged and does not interrupt loading.
            try {
                val map =
                    hashMapOf(
                        "name" to item.title,
                        "type" to MedicineType.MDI.value
                    )
                viewModelObj.trackView("Medicine viewed", map)
            } catch (ex: Exception) {
                ex.logException()
            }
        }

    /**
     * Moves the picker's selection to the row it snapped to, then re-checks the save button.
     */
    override fun onSnapPositionChanged(
        position: Int,
        type: String
    ) {
        volumePickerAdapter.selectPosition(position)
        viewModelObj.toggleActivateBtn()
    }

    /**
     * Hides the reminder title after any removal, however many times remain.
     */
    override fun onItemRemoved() {
        findViewById<TextView>(R.id.tvTitleReminderTime).setGone()
    }

    companion object {
        /**
         * Base for durationValue at save: everyday stores 0 + 1 and alternate day stores 0 + 2.
         */
        const val defaultValue = 0
    }
}
