/*
 * Edits a stored DPI medicine entry: the "id" extra picks the item, the view model loads it, and
 * populateViews fills the name field, a snapping volume picker, the reminder time list and three
 * schedule options. Activity fields hold the editable state. populateViews seeds them, the option,
 * calendar, snap and click listeners update them, and the save branch of onClick reads them to
 * build a new item and pass it to saveDpi. Name, volume and schedule changes call
 * viewModelObj.toggleActivate, and the isActivated observer then re-runs updateSaveButtonState.
 * That is how the save button gets enabled. The adapters are lateinit and only populateViews
 * creates them, so the item must load before anything reads them.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.features.settings.mapper.toDpiEntity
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

/**
 * The activity is its own listener for several things: clicks on three views, schedule option
 * selection, the calendar sheet's date result, reminder removal and the volume picker's snap
 * position.
 */
@AndroidEntryPoint
class EditDPIActivity : Hilt_EditDPIActivity<DPIViewModel>(), OptionListener, CalendarBottomSheetListener,
    View.OnClickListener, ItemRemoveListener, OnSnapPositionChangeListener {
    /**
     * Only assigned when the custom option is picked and no sheet with the "bottomsheetCalendar"
     * tag is already attached.
     */
    private lateinit var bottomSheetCalendar: CalendarBottomSheet
    /**
     * Created in populateViews, so reading it before the item has loaded throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    /**
     * Replaced with a new adapter on every call to setupReminderTimeList, always backed by the
     * same timeList.
     */
    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter

    /**
     * The editable reminder times shown by reminderTimeAdapter. Loaded times are added as the
     * item's own objects, and taps on the add button append more.
     */
    private val timeList = arrayListOf<ReminderTimeItem>()
    /**
     * Holds fresh objects copied from the loaded reminder times. buildReminderTimes checks a time
     * against this list to decide whether to keep its request code or assign a new one.
     */
    private val timeListOld = arrayListOf<ReminderTimeItem>()
    /**
     * Empty until the item loads. onDateSelected also resets it to empty when the calendar returns
     * a duration of 0.
     */
    private var currentScheduleType = ""
    /**
     * The repeat interval in days: 1 for every day, 2 for alternate days, otherwise the value
     * returned by the calendar sheet.
     */
    private var currentScheduleValue = 1
    /**
     * The start date in epoch milliseconds. A calendar pick replaces it, and choosing every day or
     * alternate day restores it from currentdateGiven.
     */
    private var currentdate = System.currentTimeMillis()
    /**
     * Keeps the loaded start date, so switching back from a custom schedule can undo the
     * calendar's date.
     */
    private var currentdateGiven = System.currentTimeMillis()
    /**
     * Stays empty if the intent has no "id" extra. It is passed to loadDpiItem.
     */
    private var trackId = ""
    /**
     * Null until the load observer fires. The custom-calendar path checks for null, while the save
     * branch dereferences it with !!.
     */
    private var DPIItem: DPIItem? = null
    /**
     * Its currentSelected index is one higher than the volume because the first picker row is
     * blank.
     */
    private lateinit var volumePickerAdapter: VerticalNumberAdapter

    val viewModelObj: DPIViewModel by viewModels()

    /**
     * Declared as extension functions on EditDPIActivity inside the companion, so they can read
     * and write the activity's private fields. Inside the activity they are called like ordinary
     * members.
     */
    companion object {

        /**
         * Stores the loaded DPI item.
         */
        fun EditDPIActivity.setDpiItem(DPIItem: DPIItem) {
            this.DPIItem = DPIItem
        }

        /**
         * Populates the views with the data from the DPIItem object.
         */
        fun EditDPIActivity.populateViews() {
            // Does nothing until setDpiItem has stored an item. addAll appends to whatever
            // timeList and timeListOld already hold.
            DPIItem?.let { DPIItem ->
                findViewById<EditText>(R.id.etName).setText(DPIItem.title)
                // Puts the cursor after the last character of the loaded name.
                if (findViewById<EditText>(R.id.etName).text?.isNotEmpty() == true) {
                    findViewById<EditText>(R.id.etName).setSelection(findViewById<EditText>(R.id.etName).text?.length ?: 0)
                }

                // Offsets the volume by one for the blank first row. For example, volume 5 gives
                // index 6, and index 6 holds the text "5".
                val defaultValue = DPIItem.volume + 1
                // Builds 26 rows: a blank row, the values "0" to "23", then another blank row, so
                // index i for i from 1 to 24 shows i − 1.
                val items = ArrayList<Item>().apply {
                    add(Item("", false))
                    repeat(24) {
                        val value = if (it <= 9) "$it" else "$it"
                        add(Item(value, false))
                    }
                    add(Item("", false))
                }

                volumePickerAdapter =
                    VerticalNumberAdapter(items, Digit.DIGIT_2, defaultValue, height = 16)

                // The picker is rebuilt with a new adapter and layout manager each time
                // populateViews runs.
                findViewById<RecyclerView>(R.id.rvPickerShot).apply {
                    adapter = volumePickerAdapter
                    layoutManager = LinearLayoutManager(this@populateViews, RecyclerView.VERTICAL, false)
                    // Registers the activity as the snap listener, so onSnapPositionChanged is
                    // called once scrolling settles.
                    attachLinearSnapHelperWithoutKey(this, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, this@populateViews)
                    // Scrolls to the index just before the selected one. Volume 5, for example,
                    // scrolls to index 5 while the adapter marks index 6 as selected.
                    scrollToPosition(defaultValue - 1)
                }

                // timeList receives the item's own reminder objects, whereas timeListOld gets new
                // objects with only trackId, time and requestCode copied.
                timeList.addAll(DPIItem.reminderTime)
                timeListOld.addAll(DPIItem.reminderTime.map {
                    ReminderTimeItem().apply {
                        this.trackId = it.trackId
                        this.time = it.time
                        this.requestCode = it.requestCode
                    }
                })

                // The stored start date is a string of milliseconds, and toLong throws
                // NumberFormatException if it is not numeric.
                currentdate = DPIItem.startDate.toLong()
                currentdateGiven = currentdate
                currentScheduleType = DPIItem.durationType
                currentScheduleValue = DPIItem.durationValue

                // Runs after timeList is filled, so the first adapter already shows the loaded
                // times and the title visibility check sees the real count.
                setupReminderTimeList()

                // Options are added in a fixed order: every day, alternate day, custom. Only the
                // one whose title equals the stored durationType is checked. If none match,
                // getCheckedPosition reports NO_POSITION and save stays disabled.
                val options = arrayListOf<Option>()
                options.add(
                    Option().apply { title = Schedule.EVERYDAY.value; checked = DPIItem.durationType == Schedule.EVERYDAY.value }
                )
                options.add(
                    Option().apply { title = Schedule.ALTERNATEDAY.value; checked = DPIItem.durationType == Schedule.ALTERNATEDAY.value }
                )
                options.add(
                    Option().apply { title = Schedule.CUSTOM.value; checked = Schedule.CUSTOM.value == DPIItem.durationType; value = if (Schedule.CUSTOM.value == DPIItem.durationType) {
                            currentScheduleValue
                        } else {
                            0
                        } }
                )

                // The adapter reports selections back through onOptionSelected on this activity.
                durationOptionAdapter = CheckOptionCardAdapterDuration(options, this@populateViews)
                findViewById<RecyclerView>(R.id.rvDuration).layoutManager = LinearLayoutManager(this@populateViews)
                findViewById<RecyclerView>(R.id.rvDuration).adapter = durationOptionAdapter

                // Triggers a save-button check now that the duration and volume adapters exist.
                viewModelObj.toggleActivate()

                // Calendar.add rolls over month and year boundaries, so the fields below describe
                // the day 30 days after the start date.
                val cal = Calendar.getInstance()
                cal.timeInMillis = currentdate
                cal.add(Calendar.DAY_OF_YEAR, 30)

                val day = Constants.sdfDay.format(cal.timeInMillis).toInt()
                val dayOfWeek = getOrdinalSuffix(day)
                val yearCal = Constants.yearFormat.format(cal.timeInMillis)
                val monthCal = Constants.monthFormat.format(cal.timeInMillis)
                val dateCal = Constants.sdfDay.format(cal.timeInMillis).toInt()

                // Reporting the view event is wrapped so that an exception is logged and does not
                // stop the screen from filling.
                try {
                    val properties = HashMap<String, String>()
                    properties["name"] = DPIItem.title
                    properties["type"] = MedicineType.DPI.value
                    viewModelObj.trackViewed("Medicine viewed", properties)
                } catch (e: Exception) {
                    logException(e)
                }
            }
        }

        /**
         * Enables the save button only when the name, duration and volume are set.
         */
        fun EditDPIActivity.updateSaveButtonState() {
            // Save is enabled only when all three hold: the trimmed name has at least 2
            // characters, a schedule option is checked, and currentSelected − 1 is above 0. Index
            // 1 (value "0") gives volume 0 and keeps save disabled. Index 2 gives 1 and passes.
            if ((findViewById<EditText>(R.id.etName).text?.trim()?.length
                    ?: 0) >= 2 && durationOptionAdapter.getCheckedPosition() != RecyclerView.NO_POSITION && (volumePickerAdapter.currentSelected - 1) > 0
            ) {
                findViewById<TextView>(R.id.cvSave).alpha = 1.0f
                findViewById<TextView>(R.id.cvSave).isEnabled = true
            } else {
                findViewById<TextView>(R.id.cvSave).alpha = 0.3f
                findViewById<TextView>(R.id.cvSave).isEnabled = false
            }
        }
    }

    /**
     * Sets up the reminder time list.
     */
    private fun setupReminderTimeList() {
        // The layout manager has scrolling turned off, so this list does not scroll on its own.
        val layoutManager = CustomLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvReminderTime).layoutManager = layoutManager
        layoutManager.disableScroll()

        // The adapter reports removals back through onItemRemoved.
        reminderTimeAdapter = MedicineReminderTimeAdapter(timeList).apply {
            setItemRemoveListener(this@EditDPIActivity)
        }

        findViewById<RecyclerView>(R.id.rvReminderTime).adapter = reminderTimeAdapter
        findViewById<RecyclerView>(R.id.rvReminderTime).requestLayout()
        // Shows the title only when there is more than one time. This method never hides it, and
        // only onItemRemoved does.
        if (timeList.count() > 1) {
            findViewById<TextView>(R.id.tvTitleReminderTime).setVisible()
        }
    }

    /**
     * Hides the reminder time title once a reminder time is removed.
     */
    override fun onItemRemoved() {
        // Hides the title on any removal, however many times remain.
        findViewById<TextView>(R.id.tvTitleReminderTime).setGone()
    }

    /**
     * Handles selection of a schedule option.
     */
    override fun onOptionSelected(
        title: String,
        key: String
    ) {
        // Every branch ends by storing the title as the schedule type, so picking custom sets the
        // type before the calendar has returned anything.
        if (title == Schedule.CUSTOM.value) {
            val fragmentCalendar = supportFragmentManager.findFragmentByTag("bottomsheetCalendar")
            // Skips opening a second sheet when one with this tag is already attached, and also
            // when no item has loaded yet.
            if (fragmentCalendar !is CalendarBottomSheet) {
                if (DPIItem != null) {
                    // The sheet receives the current start date as a millisecond string, plus the
                    // current day count and schedule type.
                    bottomSheetCalendar = CalendarBottomSheet.newInstance(
                        "Schedule",
                        currentdate.toString(),
                        currentScheduleValue,
                        currentScheduleType
                    )
                    // The sheet cannot be dismissed by back or an outside touch, so it closes
                    // through its own controls, with the result arriving in onDateSelected.
                    bottomSheetCalendar.isCancelable = false
                    bottomSheetCalendar.setListener(this)
                    bottomSheetCalendar.show(
                        supportFragmentManager,
                        "bottomsheetCalendar"
                    )
                }
            }
        } else if (title == Schedule.EVERYDAY.value) {
            // Every day and alternate day use fixed intervals and return the start date to the
            // loaded value, undoing any calendar pick.
            currentScheduleValue = 1
            currentdate = currentdateGiven
        } else if (title == Schedule.ALTERNATEDAY.value) {
            currentScheduleValue = 2
            currentdate = currentdateGiven
        }

        currentScheduleType = title
        viewModelObj.toggleActivate()
    }

    // Detect touches outside of edittext
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On a press, clears focus from a focused EditText if the touch falls outside its
        // on-screen rectangle. The name field's focus listener then hides the keyboard.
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
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Receives the calendar sheet's result: the selected date string is parsed as milliseconds,
     * and toLong throws if it is not numeric.
     */
    override fun onDateSelected(
        selectedDate: String,
        duration: Int,
        option: String
    ) {
        currentScheduleValue = duration
        currentdate = selectedDate.toLong()

        // A duration of 0 clears the schedule type, which undoes the custom type set in
        // onOptionSelected.
        if (currentScheduleValue == 0) {
            currentScheduleValue = 0
            currentScheduleType = ""
        }

        // Passes the chosen day count to the option adapter.
        durationOptionAdapter.setDuration(duration)
        viewModelObj.toggleActivate()
    }

    override fun onClick(view: View?) {
        // The !! throws on a null view. Branches are matched by comparing the clicked id with each
        // view's id, and the first match runs.
        when (view!!.id) {
            /**
             * Handles the scenario where the user clicks on the save button.
             */
            findViewById<TextView>(R.id.cvSave).id -> {
                // Disabled at once so repeated taps do not start more saves. Nothing in this
                // branch turns it back on.
                findViewById<TextView>(R.id.cvSave).isEnabled = false
                // These are the item's own reminder objects, the same instances timeList started
                // with.
                val oldEditTimeList = DPIItem!!.reminderTime

                // Removes duplicate times and assigns request codes. See buildReminderTimes.
                val newTimeList = buildReminderTimes(timeList)

                for (newTime in newTimeList) {
                    var index = 0
                    for (oldTime in oldEditTimeList) {
                        if (newTime.time == oldTime.time) {
                            break
                        }
                        index++
                    }
                    if (index == oldEditTimeList.size) {
                    }
                }

                // For each loaded time, a linear search runs through the new list. If the index
                // reaches the list's size, that time was removed, and a refresh broadcast is sent
                // for its request code.
                for (oldTime in oldEditTimeList) {
                    var index = 0
                    for (newTime in newTimeList) {
                        if (newTime.time == oldTime.time) {
                            break
                        }
                        index++
                    }

                    if (index == newTimeList.size) {
                        var interval = 0.toLong()
                        // Sets the repeat interval in milliseconds. Every day gives 86,400,000 and
                        // alternate day gives 172,800,000. Otherwise currentScheduleValue days are
                        // used, so 3 gives 259,200,000, computed in Long so it does not overflow
                        // Int.
                        if (durationOptionAdapter.getCheckedOption().title == Schedule.EVERYDAY.value) {
                            interval = 24.toLong() * 60.toLong() * 60.toLong() * 1000.toLong()
                        } else if (durationOptionAdapter.getCheckedOption().title == Schedule.ALTERNATEDAY.value) {
                            interval = 2.toLong() * 24.toLong() * 60.toLong() * 60.toLong() * 1000.toLong()
                        } else {
                            interval =
                                currentScheduleValue.toLong() * 24 * 60 * 60 * 1000
                        }
                        // Every bundle value is a string. startTime parses the stored time with
                        // toLong, which throws if it is not numeric.
                        val bundle = Bundle()
                        bundle.putString("title", "Reminder New")
                        bundle.putString(
                            "description",
                            findViewById<EditText>(R.id.etName).text.toString()
                        )
                        bundle.putString("destination", "medicine")
                        bundle.putString("startTime", "${oldTime.time.toLong()}")
                        bundle.putString("requestCode", "${oldTime.requestCode}")
                        bundle.putString("repeatInterval", "$interval")

                        InAppNotificationUtils.sendRefreshBroadcast(
                            this,
                            bundle,
                            oldTime.requestCode
                        )
                    }
                }

                // Gathers the loaded track ids. Any new reminder whose track id is not among them,
                // such as one added with a "reminder_" id, is passed to observeActivated.
                val observeList = arrayListOf<String>()
                oldEditTimeList.forEach {
                    observeList.add(it.trackId)
                }

                newTimeList.forEach {
                    if (!observeList.contains(it.trackId)) {
                        viewModelObj.observeActivated(it.trackId)
                    }
                }

                // Inside apply, the unqualified names set fields on the new item, while DPIItem!!
                // still reads the activity's loaded item for the track id.
                val medicineItem = DPIItem().apply {
                    title = findViewById<EditText>(R.id.etName).text.toString()
                    trackId = DPIItem!!.trackId
                    type = MedicineType.DPI.value
                    startDate = currentdate.toString()
                    // The picker index minus one, so index 6 saves volume 5 and amount "5 ml".
                    volume = volumePickerAdapter.currentSelected - 1
                    volumeUnit = "ml"
                    amount = "${volume}" + " " + volumeUnit
                    durationType = durationOptionAdapter.getCheckedOption().title
                    // Rebuilt from timeList with the same rules as newTimeList, so request codes
                    // for new times are computed a second time here.
                    reminderTime =
                        buildReminderTimes(timeList)
                    // The custom type keeps the calendar's day count. An unmatched type also falls
                    // to this branch.
                    durationValue = when (durationType) {
                        Schedule.EVERYDAY.value -> 1
                        Schedule.ALTERNATEDAY.value -> 2
                        else -> currentScheduleValue
                    }
                }

                // The entity's reminder times are joined into a single string by joinWithComma and
                // passed to saveDpi along with the entity.
                val dpiEntity = medicineItem.toDpiEntity()

                val timeStamps = ArrayList<String>()
                dpiEntity.reminderTime.forEach {
                    timeStamps.add(it.time)
                }
                val timeLine = joinWithComma(timeStamps)

                viewModelObj.saveDpi(
                    dpiEntity.trackId,
                    dpiEntity.title,
                    dpiEntity.volume.toString(),
                    dpiEntity.durationValue.toString(),
                    MedicineType.DPI.value,
                    timeLine,
                    dpiEntity
                )

                // Handles the save result. Success shows a dialog and closes the screen from its
                // callback. Error closes the screen at once. Any other status is ignored.
                observeLiveData(this, viewModelObj.dpiLiveData) { savedResource ->
                    savedResource?.let {
                        when (it.status) {
                            ResourceState.SUCCESS -> {
                                showDialogSuccessorFailure(this, getString(R.string.medicine_updated), LottieType.SUCCESS) {
                                        // Uses MedicineMenuActivity.getMenuRequestCode() as the
                                        // result code and adds an "action" extra of "finish".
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

            /**
             * Handles the scenario where the user clicks on the add reminder time button.
             */
            findViewById<TextView>(R.id.tvSetAdditionalTime).id -> {
                // A new time uses "reminder_" plus the current milliseconds as its track id and
                // the current start date as its time. It gets a request code only when saved. Two
                // taps create the same time, and buildReminderTimes keeps only the first of them.
                timeList.add(
                    ReminderTimeItem().apply {
                        trackId = "reminder_" + System.currentTimeMillis()
                        this.time = currentdate.toString()
                    }
                )
                // Rebuilds the adapter so the new row appears and the title visibility is checked
                // again.
                setupReminderTimeList()
            }

            /**
             * Handles the scenario where the user clicks on the back button.
             */
            findViewById<FrameLayout>(R.id.flBack).id -> {
                // Closes without saving or setting a result.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Disable duration option
        findViewById<TextView>(R.id.tvDurationTitle).isEnabled = false
        findViewById<RecyclerView>(R.id.rvDuration).isEnabled = false
        findViewById<TextView>(R.id.tvDurationTitle).alpha = 0.3f

        // The header text is a fixed literal, not a string resource.
        findViewById<TextView>(R.id.tvHeadTitle).text = "DPI Details"

        // Receive new item data
        intent?.getStringExtra("id")?.let { it ->
            trackId = it
        }

        // All three clicks are handled in onClick by comparing view ids.
        findViewById<TextView>(R.id.cvSave).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSetAdditionalTime).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)
        findViewById<EditText>(R.id.etName).setOnFocusChangeListener { focusView, hasFocus ->
            // Hide the keyboard once the name field loses focus
            if (!hasFocus) {
                // Closes the soft keyboard once the name field loses focus.
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focusView.windowToken, 0)
            }
        }

        findViewById<EditText>(R.id.etName).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke calls trimText on the name field and then requests a save-button
                // check.
                findViewById<EditText>(R.id.etName).trimText()
                viewModelObj.toggleActivate()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        /**
         * Load the DPI item for the given track id.
         */
        viewModelObj.loadDpiItem(trackId).let { loadMedicineLiveData ->
            observeLiveData(this, loadMedicineLiveData) { medicineItem ->
                medicineItem?.let {
                    // The item must be stored before populateViews, because populateViews reads
                    // it. Null emissions are ignored.
                    setDpiItem(it)
                    populateViews()
                }
            }
        }

        // Save starts disabled and is only enabled by updateSaveButtonState.
        findViewById<TextView>(R.id.cvSave).alpha = 0.3f
        findViewById<TextView>(R.id.cvSave).isEnabled = false

        // Every isActivated emission re-runs the check, which reads the lateinit adapters created
        // in populateViews.
        viewModelObj.isActivated.observe(this) {
            updateSaveButtonState()
        }
    }

    override fun getLayoutId(): Int {
        return elravo.care.R.layout.fragment_edit_dpi
    }

    /**
     * Marks the snapped row as selected. At save, position 6 becomes volume 5.
     */
    override fun onSnapPositionChanged(position: Int, key: String) {
        volumePickerAdapter.selectPosition(position)
        viewModelObj.toggleActivate()
    }

    /**
     * Builds reminder times for the edit DPI activity.
     * @param timeList The list of reminder time items to build reminder times from.
     * @return An array list of reminder time items.
     */
    private fun buildReminderTimes(timeList: ArrayList<ReminderTimeItem>): ArrayList<ReminderTimeItem> {
        // Keeps the first item for each distinct time, copying only trackId and time into a new
        // object. A time that existed at load keeps its item's request code. Any other time gets
        // getDpiCount() + 1 and triggers refreshSettings. For example, loaded [A] with timeList
        // [A, B, B] yields [A with its old code, B with count + 1].
        val reminderTimes = ArrayList<ReminderTimeItem>()
        val timeStamps = ArrayList<String>()

        val oldTimeList = timeListOld.map { reminder ->
            reminder.time
        }
        for (timeItem in timeList) {
            if (!timeStamps.contains(timeItem.time)) {
                timeStamps.add(timeItem.time)
                val timeItemShallowCopy = ReminderTimeItem().apply {
                    trackId = timeItem.trackId
                    this.time = timeItem.time
                }

                if (!oldTimeList.contains(timeItemShallowCopy.time)) {
                    timeItemShallowCopy.requestCode = (viewModelObj.getDpiCount() + 1)
                    viewModelObj.refreshSettings()
                } else {
                    timeItemShallowCopy.requestCode = timeItem.requestCode
                }
                reminderTimes.add(timeItemShallowCopy)
            }
        }

        return reminderTimes
    }
}
