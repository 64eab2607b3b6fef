/*
 * Loads one stored DPIREVOLIZER medicine by the "id" intent extra, lets the user edit its name,
 * dose count, schedule and reminder times, and saves the result through the view model. onCreate
 * reads the id and observes loadItemById. When a non-null item arrives, it is stored, and
 * bindItemDetails fills the name field, the vertical dose picker, the reminder list and the three
 * schedule options. The option, calendar, snap and click callbacks all update the same working
 * fields (currentScheduleType, currentScheduleValue, currentdate and timeList), and each of those
 * edits calls toggleActivate. On save, reminder times are deduplicated, stored times that
 * disappeared trigger a refresh broadcast under their old request code, and the rebuilt item is
 * mapped to an entity and passed to save, whose result either closes the screen after a success
 * dialog or finishes it on error.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import elravo.care.R
import elravo.care.features.settings.mapper.toDpiRevolizerEntity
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
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer.data.DPIREVOLIZERItem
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

@AndroidEntryPoint
class EditDPIREVOLIZERActivity : Hilt_EditDPIREVOLIZERActivity<DPIREVOLIZERViewModel>(), OptionListener,
    CalendarBottomSheetListener, View.OnClickListener , ItemRemoveListener,
    OnSnapPositionChangeListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_edit_dpi_revolizer
    }

    /**
     * Null until loadItemById emits a non-null value; the custom-schedule sheet is not opened
     * while it is null, and the save path reads it with !!.
     */
    private var DPIREVOLIZERItem: DPIREVOLIZERItem? = null
    /**
     * Backs the dose picker; its currentSelected is an adapter position, one greater than the
     * stored volume because of the leading blank row.
     */
    private lateinit var volumePickerAdapter: VerticalNumberAdapter

    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    /**
     * Title of the chosen Schedule option; reset to "" when the calendar sheet reports 0 days.
     */
    private var currentScheduleType: String = ""
    /**
     * Day interval of the schedule: 1 for every day, 2 for alternate days, or the custom count
     * from the calendar sheet.
     */
    private var currentScheduleValue = 1

    /**
     * Working start date in epoch milliseconds; replaced by the loaded startDate in
     * bindItemDetails and by the calendar sheet's date on a custom choice.
     */
    private var currentdate: Long = System.currentTimeMillis()
    /**
     * Start date as loaded, so switching back to every-day or alternate-day restores it after a
     * custom date was picked.
     */
    private var currentdateGiven: Long = System.currentTimeMillis()
    private lateinit var bottomSheetCalendar: CalendarBottomSheet
    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter
    /**
     * Reminder times shown and edited in the list; starts with the same entries as the loaded
     * item's reminderTime.
     */
    private val timeList: ArrayList<ReminderTimeItem> = ArrayList()
    /**
     * Separate copies of the loaded reminders; mergeReminderTimes checks times against this list
     * to decide which reminders keep their request code.
     */
    private val timeListOld: ArrayList<ReminderTimeItem> = ArrayList()
    /**
     * Taken from the "id" intent extra; stays "" when the extra is missing, and that value is
     * still passed to loadItemById.
     */
    private var trackId = ""

    val viewModelObj: DPIREVOLIZERViewModel by viewModels()

    companion object {
        const val placeholderCode = 0
        // Fills the screen from the loaded item and creates the picker and duration adapters;
        // updateSaveButtonState and the save click read those lateinit adapters, so reading them
        // before this runs throws UninitializedPropertyAccessException.
        private fun bindItemDetails(activity: EditDPIREVOLIZERActivity) {
            activity.DPIREVOLIZERItem?.apply {
                if (activity.findViewById<EditText>(R.id.etName).text != null && activity.findViewById<EditText>(R.id.etName).text!!.isNotEmpty()) {
                    activity.findViewById<EditText>(R.id.etName).setSelection(activity.findViewById<EditText>(R.id.etName).text?.length ?: 0)
                }
                activity.findViewById<EditText>(R.id.etName).setText(title)


                // Picker position of the stored volume: row 0 is blank, so a volume of 3 sits at
                // position 4.
                val defaultValue = volume  + 1
                val items = arrayListOf<Item>()

                // Blank rows at both ends pad the 24 digit rows 0 to 23, giving 26 rows in all.
                val item = Item()
                item.value = ""
                item.selected = false
                items.add(item)
                for (i in 0 until 24) {
                    val item = Item()
                    item.value = if (i <= 9) {
                        "$i"
                    } else {
                        "$i"
                    }
                    item.selected = false
                    items.add(item)
                }

                val item2 = Item()
                item2.value = ""
                item2.selected = false
                items.add(item2)

                activity.volumePickerAdapter =
                    VerticalNumberAdapter(
                        items,
                        Digit.DIGIT_2,
                        defaultValue,
                        16
                    )
                activity.findViewById<RecyclerView>(R.id.rvPickerShot).adapter =
                    activity.volumePickerAdapter

                val layoutManager =
                    LinearLayoutManager(
                        activity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )


                activity.findViewById<RecyclerView>(R.id.rvPickerShot).layoutManager = layoutManager

                // The activity is passed as the listener, so snap changes arrive in
                // onSnapPositionChanged.
                attachLinearSnapHelperWithoutKey(
                    activity.findViewById(R.id.rvPickerShot),
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                    activity
                )
                // Scrolls one row above the selected row; for volume 3 this is position 3 while
                // the selected row is 4.
                activity.findViewById<RecyclerView>(R.id.rvPickerShot)
                    .scrollToPosition(defaultValue - 1)

                // timeList shares item objects with the loaded item's reminderTime, while
                // timeListOld below receives new ReminderTimeItem copies of trackId, time and
                // requestCode.
                activity.timeList.addAll(reminderTime)
                reminderTime.mapTo(activity.timeListOld) { item ->
                    ReminderTimeItem().apply {
                        this.trackId = item.trackId
                        this.time = item.time
                        this.requestCode = item.requestCode
                    }
                }

                // startDate is stored as text of epoch milliseconds and must parse as a Long here.
                activity.currentdate = startDate.toLong()
                activity.currentdateGiven = activity.currentdate
                activity.currentScheduleType = durationType
                activity.currentScheduleValue = durationValue
                // Runs after timeList is filled, so the reminder adapter starts with the loaded
                // times.
                activity.setupReminderTimeList()

                val data = activity.DPIREVOLIZERItem!!
                // An option is checked only when its title equals the stored durationType; the
                // custom option carries the current day count only when it is the stored type,
                // otherwise 0.
                val options = arrayListOf<Option>()
                options.add(Option().apply {
                    title = Schedule.EVERYDAY.value
                    checked = Schedule.EVERYDAY.value == data.durationType
                })
                options.add(Option().apply {
                    title = Schedule.ALTERNATEDAY.value
                    checked = Schedule.ALTERNATEDAY.value == data.durationType
                })
                options.add(Option().apply {
                    title = Schedule.CUSTOM.value
                    checked = Schedule.CUSTOM.value == data.durationType
                    value = if (Schedule.CUSTOM.value == data.durationType) {
                        activity.currentScheduleValue
                    } else {
                        0
                    }
                })
                activity.durationOptionAdapter =
                    CheckOptionCardAdapterDuration(options, activity)
                activity.findViewById<RecyclerView>(R.id.rvDuration).layoutManager =
                    LinearLayoutManager(activity)
                activity.findViewById<RecyclerView>(R.id.rvDuration).adapter =
                    activity.durationOptionAdapter

                // Called once the data is bound, as after every later edit on this screen.
                activity.viewModelObj.toggleActivate()

                val cal = Calendar.getInstance()
                cal.setTimeInMillis((activity.currentdate))
                cal.add(Calendar.DAY_OF_YEAR, 30)
                val dayOfTheMonth: String = Constants.sdfDay.format(cal.getTimeInMillis())
                val suffix = getOrdinalSuffix(dayOfTheMonth.toInt())
                val year: String = Constants.yearFormat.format(cal.getTimeInMillis())
                val month: String = Constants.monthFormat.format(cal.getTimeInMillis())
                val currentDay: String = Constants.sdfDay.format(cal.getTimeInMillis())
                val currentDayInt = currentDay.toInt()

                // Failures while logging the view are caught and passed to logException so they do
                // not stop binding.
                try {
                    val logMap = HashMap<String, String>()
                    logMap["name"] = this.title
                    logMap["type"] = MedicineType.DPI.value
                    activity.viewModelObj.logViewed("Medicine viewed", logMap)
                }catch (ex:Exception){
                    logException(ex)
                }
            }
        }
        // Enables the save button only when the trimmed name has at least 2 characters, a duration
        // option is checked and the picked volume is at least 1; each check is chained on the
        // previous one. Example: name "ab", every-day checked and picker position 1 give volume 0,
        // so the button stays disabled at alpha 0.3.
        @JvmStatic
        fun updateSaveButtonState(activity: EditDPIREVOLIZERActivity) {
            val nameValid = (activity.findViewById<EditText>(R.id.etName).text?.trim()?.length ?: 0) >= 2
            val durationValid = nameValid &&
                activity.durationOptionAdapter.getCheckedPosition() != RecyclerView.NO_POSITION
            val volumeValid = durationValid && (activity.volumePickerAdapter.currentSelected - 1) > 0

            if (nameValid && durationValid && volumeValid) {
                activity.findViewById<TextView>(R.id.cvSave).alpha = 1f
                activity.findViewById<TextView>(R.id.cvSave).isEnabled = true
            } else {
                activity.findViewById<TextView>(R.id.cvSave).alpha = 0.3f
                activity.findViewById<TextView>(R.id.cvSave).isEnabled = false
            }
        }
        // Stores the loaded item; bindItemDetails reads it right after.
        private fun setItem(
            activity: EditDPIREVOLIZERActivity,
            newItem: DPIREVOLIZERItem?
        ) {
            activity.DPIREVOLIZERItem = newItem
        }
    }

    /**
     * Order matters here: trackId is read from the intent before loadItemById(trackId) is called,
     * and the save button is set disabled before the getActivateBtnLD observer is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The duration title and list start disabled, with the title dimmed to alpha 0.3.
        findViewById<TextView>(R.id.tvDurationTitle).setEnabled(false)
        findViewById<RecyclerView>(R.id.rvDuration).setEnabled(false)
        findViewById<TextView>(R.id.tvDurationTitle).alpha = 0.3f
        findViewById<TextView>(R.id.tvHeadTitle).text = "DPI REVOLIZER Details"

        this.intent?.apply {
            this.getStringExtra("id")?.let {
                this@EditDPIREVOLIZERActivity.trackId = it
            }
        }
        findViewById<TextView>(R.id.cvSave).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSetAdditionalTime).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)
        // The focus listener and the view-model observer are both created with this activity and
        // the value 1.
        findViewById<EditText>(R.id.etName).onFocusChangeListener =
            DPIREVOLIZERFocusListener(
                this,
                1
            )
        findViewById<EditText>(R.id.etName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each text change trims the field and calls toggleActivate.
                this@EditDPIREVOLIZERActivity.findViewById<EditText>(R.id.etName).trimText()
                this@EditDPIREVOLIZERActivity.viewModelObj.toggleActivate()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        observeLiveData(
            this,
            viewModelObj.loadItemById(trackId)
        ) {
            if (it != null) {
                setItem(
                    this,
                    it
                )
                bindItemDetails(this)
            }
        }
        findViewById<TextView>(R.id.cvSave).alpha = 0.3f
        findViewById<TextView>(R.id.cvSave).isEnabled = false
        viewModelObj.getActivateBtnLD.observe(
            this,
            DPIREVOLIZERObserver(
                this,
                1
            )
        )
    }

    /**
     * Builds a new adapter over timeList on each call, so an added reminder is shown by rebuilding
     * rather than by notifying the old adapter; disableScroll is called on the custom layout
     * manager.
     */
    private fun setupReminderTimeList() {
        val layoutManager = CustomLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvReminderTime).layoutManager = layoutManager
        layoutManager.disableScroll()
        reminderTimeAdapter = MedicineReminderTimeAdapter(timeList)
        reminderTimeAdapter.setItemRemoveListener(this)
        findViewById<RecyclerView>(R.id.rvReminderTime).adapter = reminderTimeAdapter
        findViewById<RecyclerView>(R.id.rvReminderTime).clearOnScrollListeners()
        // The reminder title is shown only when there are two or more entries; onItemRemoved hides
        // it.
        if (timeList.size > 1) {
            setVisible(findViewById<TextView>(R.id.tvTitleReminderTime))
        }
    }

    /**
     * Custom opens the calendar sheet; every-day and alternate-day set the interval to 1 or 2 days
     * and restore the loaded start date. In every case the option title then becomes
     * currentScheduleType.
     */
    override fun onOptionSelected(title: String, key: String) {
        if (title == Schedule.CUSTOM.value) {
            // The tag lookup keeps a second calendar sheet from being shown while one is already
            // attached.
            if (supportFragmentManager.findFragmentByTag(
                    "bottomsheetCalendar"
                ) !is CalendarBottomSheet
            ) {
                DPIREVOLIZERItem?.apply {
                    bottomSheetCalendar = CalendarBottomSheet.newInstance(
                        "Schedule", (currentdate).toString(),
                        currentScheduleValue,
                        currentScheduleType
                    )
                    // Not cancelable, so back presses and outside touches do not dismiss the
                    // sheet.
                    bottomSheetCalendar.isCancelable = false
                    bottomSheetCalendar.setListener(this@EditDPIREVOLIZERActivity)
                    bottomSheetCalendar.show(supportFragmentManager, "bottomsheetCalendar")
                }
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
     * A touch that starts outside the focused EditText's visible area clears its focus; the event
     * is still dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { view ->
                if (view is EditText) {
                    val outRect = Rect()
                    view.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        view.clearFocus()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Called by the calendar sheet with the start date as epoch-millisecond text and a day count;
     * a count of 0 clears the schedule type and value. The duration adapter receives the same
     * count.
     */
    override fun onDateSelected(date: String, days: Int, key: String) {
        currentScheduleValue = days
        currentdate = date.toLong()
        if (days == 0) {
            currentScheduleValue = 0
            currentScheduleType = ""
        }
        durationOptionAdapter.setDuration(days)
        viewModelObj.toggleActivate()
    }

    /**
     * view is dereferenced with !!, so a null view throws.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            findViewById<TextView>(R.id.cvSave).id -> {
                // Disabled first to block a repeated tap while the save is in progress.
                findViewById<TextView>(R.id.cvSave).isEnabled = false
                val reminders =
                    DPIREVOLIZERItem!!.reminderTime
                // The edited times pass through the same merge, so duplicates are removed before
                // comparison.
                val flag2 = mergeReminderTimes(timeList)
                val flag = flag2.all { item ->
                    reminders.none { it.time == item.time }
                }
                if (flag) {
                }
                // Only stored reminders whose time is absent from the merged edit produce a
                // refresh broadcast. Each one uses its existing request code.
                reminders.forEach { oldReminder ->
                    val flag = flag2.none { it.time == oldReminder.time }
                    if (flag) {
                        // Repeat interval in milliseconds: 86,400,000 for every day, 172,800,000
                        // for alternate days, otherwise the custom day count times 86,400,000; for
                        // example, 3 days gives 259,200,000.
                        val interval =
                            if (durationOptionAdapter.getCheckedOption().title == Schedule.EVERYDAY.value) {
                                24L * 60 * 60 * 1000
                            } else if (durationOptionAdapter.getCheckedOption().title == Schedule.ALTERNATEDAY.value) {
                                2L * 24 * 60 * 60 * 1000
                            } else {
                                (currentScheduleValue.toLong() * 24 * 60 * 60 * 1000).toLong()
                            }
                        // startTime is the stored reminder time parsed as a Long, so it must be
                        // numeric text.
                        val additionalData = Bundle().apply {
                            putString("title", "Reminder New")
                            putString("description", findViewById<EditText>(R.id.etName).text.toString())
                            putString("destination", "medicine")
                            putString(
                                "startTime",
                                oldReminder.time.toLong().toString()
                            )
                            putString("requestCode", oldReminder.requestCode.toString())
                            putString("repeatInterval", interval.toString())
                        }
                        InAppNotificationUtils.sendRefreshBroadcast(
                            this,
                            additionalData,
                            oldReminder.requestCode
                        )
                    }
                }
                // Each reminder whose trackId was not among the stored ones is passed to
                // isActivated.
                val oldTrackIds = reminders.map { it.trackId }
                flag2.forEach { newReminder ->
                    if (newReminder.trackId !in oldTrackIds) {
                        viewModelObj.isActivated(newReminder.trackId)
                    }
                }

                // The rebuilt item keeps the loaded trackId; volume is the picker position minus
                // the blank row, so position 4 saves 3 and amount becomes "3 capsule".
                val flag4 = DPIREVOLIZERItem().apply {
                    this.title = findViewById<EditText>(R.id.etName).text.toString()
                    this.trackId = DPIREVOLIZERItem!!.trackId
                    this.type = MedicineType.DPIREVOLIZER.value
                    this.startDate = currentdate.toString()
                    this.volume = volumePickerAdapter.currentSelected - 1
                    this.volumeUnit = "capsule"
                    this.amount = this.volume.toString() + " " + this.volumeUnit!!
                    this.durationType = durationOptionAdapter.getCheckedOption().title
                    this.reminderTime = mergeReminderTimes(timeList)
                    // The stored day count is fixed at 1 or 2 for the two preset schedules and
                    // taken from currentScheduleValue otherwise.
                    this.durationValue = when (this.durationType) {
                        Schedule.EVERYDAY.value -> 1
                        Schedule.ALTERNATEDAY.value -> 2
                        else -> currentScheduleValue
                    }
                }
                val flag5 = flag4.toDpiRevolizerEntity()
                // The entity's reminder times are joined into one comma-separated text for save.
                val flag6 =
                    joinWithComma(ArrayList(flag5.reminderTime.map { it.time }))
                viewModelObj.save(flag5.trackId, flag5.title, flag5.volume.toString(), flag5.durationValue.toString(), MedicineType.DPIREVOLIZER.value, flag6.toString(), flag5)

                // On success, a dialog is shown; when it completes, the result code from
                // MedicineMenuActivity.getMenuRequestCode() is set with action "finish" and the
                // screen closes. An error closes without a result, and other states are ignored.
                observeLiveData(this, viewModelObj.getDpirevolizerLiveData)
                {
                    it?.let {
                        when(it.status)
                        {
                            ResourceState.SUCCESS ->
                            {
                                val message = getString(R.string.medicine_updated)
                                showDialogSuccessorFailure(this, message, LottieType.SUCCESS) {
                                    setResult(
                                        MedicineMenuActivity.getMenuRequestCode(),
                                        Intent().putExtra("action", "finish")
                                    )
                                    finish()
                                }
                            }
                            ResourceState.ERROR -> finish()
                            else -> {}
                        }

                    }
                }
            }

            // A new reminder gets a trackId built from the current time and uses the working start
            // date as its time; then the list is rebuilt.
            findViewById<TextView>(R.id.tvSetAdditionalTime).id -> {
                timeList.add(
                    ReminderTimeItem().apply {
                        trackId =
                            "reminder_" + System.currentTimeMillis()
                        this.time = currentdate.toString()
                    }
                )
                setupReminderTimeList()
            }

            // Back closes the screen without saving.
            findViewById<FrameLayout>(R.id.flBack).id -> {
                finish()
            }
        }
    }

    // Drops repeated times and gives reminders that are not yet stored a new request code
    private fun mergeReminderTimes(combinedReminderTime: ArrayList<ReminderTimeItem>): ArrayList<ReminderTimeItem> {
        // Keeps the first item for each time in input order, so times A, B, A give A, B; trackId
        // and time are copied into new items. A time found in timeListOld keeps the request code
        // of the entry passed in, and any other time gets viewModelObj.itemCount + 1 followed by
        // clearCache.
        val mergedReminderTime = arrayListOf<ReminderTimeItem>()
        val timeSet = hashSetOf<String>()
        // Comparison is against the times copied at load, not against the current list.
        val oldTimeSet = this.timeListOld.map { it.time }
        for (checkInReminderTime in combinedReminderTime) {
            if (timeSet.add(checkInReminderTime.time)) {
                val item = ReminderTimeItem().apply {
                    this.trackId = checkInReminderTime.trackId
                    this.time = checkInReminderTime.time
                }
                if (!oldTimeSet.contains(item.time)) {
                    item.requestCode = viewModelObj.itemCount + 1
                    viewModelObj.clearCache()
                } else {
                    item.requestCode = checkInReminderTime.requestCode
                }
                mergedReminderTime.add(item)
            }
        }
        return mergedReminderTime
    }

    /**
     * Marks the snapped row as selected; because of the padding row, position n corresponds to
     * volume n − 1.
     */
    override fun onSnapPositionChanged(position: Int, key: String) {
        volumePickerAdapter.selectPosition(position)
        viewModelObj.toggleActivate()
    }

    /**
     * Hides the reminder title after any removal, whatever number of entries is left.
     */
    override fun onItemRemoved() {
        setGone(findViewById<TextView>(R.id.tvTitleReminderTime))
    }
}
