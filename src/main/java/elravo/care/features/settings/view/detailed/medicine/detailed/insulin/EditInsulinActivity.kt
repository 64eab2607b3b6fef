/*
 * Edits an existing insulin reminder. The track id comes from the intent, and the item is loaded
 * through the view model. That item fills the duration options, the color strip, the reminder time
 * list and the shot and unit picker adapters. User callbacks (duration option, calendar sheet,
 * color, picker snap, reminder add or remove) write into the activity's fields and call
 * toggleActivateBtn, whose LiveData enables Save. Save builds a fresh InsulinItem from those
 * fields and drops duplicate reminder times. It then assigns request codes, maps the item to an
 * entity and sends updateInsulin, then watches insulinLiveData to show a dialog or finish. Save,
 * onDateSelected and repeatInterval rely on populateInsulinItem having already set insulinItem and
 * the lateinit adapters.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.insulin

import android.graphics.Rect
import android.os.Bundle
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

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_insulin_edit.*

import elravo.care.R
import elravo.care.features.settings.mapper.colorIndexToHex
import elravo.care.features.settings.mapper.toInsulinEntity
import elravo.care.features.settings.view.adapter.CalendarBottomSheet
import elravo.care.features.settings.view.adapter.CheckOptionCardAdapter
import elravo.care.features.settings.view.adapter.CheckOptionCardAdapterDuration
import elravo.care.features.settings.view.adapter.OptionListener
import elravo.care.features.settings.view.adapter.VerticalNumberAdapter
import elravo.care.features.settings.view.data.Digit
import elravo.care.features.settings.view.data.Item
import elravo.care.features.settings.view.data.Option
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.data.Schedule
import elravo.care.features.settings.view.detailed.medicine.adapter.ColorAdapter
import elravo.care.features.settings.view.detailed.medicine.adapter.MedicineReminderTimeAdapter
import elravo.care.features.settings.view.detailed.medicine.data.ColorOption
import elravo.care.features.settings.view.detailed.medicine.data.MedicineType
import elravo.care.features.settings.view.detailed.medicine.detailed.insulin.data.InsulinItem
import elravo.care.features.settings.view.detailed.medicine.listener.OnClickColorListener
import elravo.care.features.settings.view.listerners.CalendarBottomSheetListener
import elravo.care.features.settings.view.listerners.ItemRemoveListener
import elravo.care.features.settings.view.other.CustomLinearLayoutManager
import elravo.care.utils.Constants
import elravo.care.utils.LottieType
import elravo.care.utils.ResourceState
import elravo.care.utils.getColorOptions
import elravo.care.utils.getOrdinalSuffix
import elravo.care.utils.joinWithComma
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener

/**
 * The activity is itself the listener for its adapters, the calendar sheet and the pickers, so
 * every user edit lands in the fields below and is only read back when Save is pressed.
 */
@AndroidEntryPoint
class EditInsulinActivity : Hilt_EditInsulinActivity<InsulinViewModel>(), View.OnClickListener,
    OnClickColorListener, OptionListener, CalendarBottomSheetListener, ItemRemoveListener,
    OnSnapPositionChangeListener {
    /**
     * Day count between doses: Everyday sets 1, Alternate days sets 2, Custom takes the calendar's
     * value, and 0 means the custom schedule was cleared.
     */
    private var currentScheduleValue = 1
    private var currentScheduleType = ""
    /**
     * Start date in epoch millis sent on Save. The calendar replaces it, and Everyday or Alternate
     * days put back currentdateGiven.
     */
    private var currentdate = System.currentTimeMillis()
    private val timeList = ArrayList<ReminderTimeItem>()
    /**
     * Holds copies of the times as loaded, used on Save to tell already scheduled times, which
     * keep their requestCode, from new ones.
     */
    private val timeListOld = ArrayList<ReminderTimeItem>()
    private var currentSelectedColor = 0
    private lateinit var numberPickerAdapterShots: VerticalNumberAdapter
    private lateinit var numberPickerAdapterUnits: VerticalNumberAdapter
    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private var insulinItem: InsulinItem? = null
    private lateinit var bottomSheetCalendar: CalendarBottomSheet
    private val keyShots = "Shots"
    private val keyUnits = "Units"
    /**
     * These stay false until the first snap callback for their picker, which is ignored; see
     * onSnapPositionChanged.
     */
    private var firstSnapShots: Boolean = false
    private var firstSnapUnits: Boolean = false
    private var trackId = ""
    val viewModelObj: InsulinViewModel by viewModels()
    /**
     * Keeps the loaded start date, so switching back from a custom date to Everyday or Alternate
     * days restores it.
     */
    private var currentdateGiven = System.currentTimeMillis()
    private var idExtra = -1L

    override fun getLayoutId(): Int {
        return R.layout.activity_insulin_edit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rvDuration.isEnabled = false
        tvDurationTitle.isEnabled = false
        tvDurationTitle.alpha = 0.3f
        tvHeadTitle.text = getString(R.string.edit_insulin)
        // Handle the received intent and extras
        val intent = intent
        // Without an "id" extra, trackId keeps its initial value and is still passed to
        // loadInsulin.
        if (intent != null) {
            val idString = intent.getStringExtra("id")
            idString?.let {
                trackId = idString
            }
        }
        // The screen is filled only when the load gives a non-null item, and populateInsulinItem
        // is what creates the adapters Save reads.
        observeLiveData(this, viewModelObj.loadInsulin(trackId)) {
            if (it != null) {
                insulinItem = it
                populateInsulinItem()
            }
        }
        // Save starts dimmed and disabled. Any emission of activateBtnLD enables it whatever the
        // value is, and nothing shown here disables it again except Save itself.
        cvSave.alpha = 0.3f
        cvSave.isEnabled = false
        viewModelObj.activateBtnLD.observe(
            this,
            Observer {
                cvSave.alpha = 1f
                cvSave.isEnabled = true
            }
        )

        // This placeholder list, with Custom checked, is shown until the item loads, when
        // populateInsulinItem replaces it with a CheckOptionCardAdapterDuration built from the
        // stored type.
        val adapter1DurationOption = ArrayList<Option>()
        adapter1DurationOption.add(
            Option().apply {
                title = "Everyday"
            }
        )
        adapter1DurationOption.add(
            Option().apply {
                title = "Alternate days"
            }
        )
        adapter1DurationOption.add(
            Option().apply {
                title = "Custom"
                checked = true
            }
        )
        val linearLayoutManagerDuration = LinearLayoutManager(this)
        val durationOptionadapter =
            CheckOptionCardAdapter(adapter1DurationOption, this)
        rvDuration.apply {
            layoutManager = linearLayoutManagerDuration
            adapter = durationOptionadapter
        }
        cvSave.setOnClickListener(this)
        flBack.setOnClickListener(this)
        tvSetAdditionalTime.setOnClickListener(this)
    }

    private fun populateInsulinItem() {
        insulinItem?.let {

            // startDate is stored as a string and parsed with toLong, so a non-numeric value
            // throws here.
            currentdate = it.startDate.toLong()
            currentdateGiven = it.startDate.toLong()
            currentScheduleType = it.getDurationType()
            currentScheduleValue = it.durationValue
            currentSelectedColor = it.getColorId()
            // The loaded times are shown and kept; timeListOld gets separate copies, so Save can
            // tell the times that were already set from new ones.
            timeList.addAll(it.getReminderTime())
            for (itemNew in it.getReminderTime()) {
                timeListOld.add(
                    ReminderTimeItem().apply {
                        trackId = itemNew.trackId
                        this.time = itemNew.time
                        requestCode = itemNew.requestCode
                    }
                )
            }

            setupReminderTimeList()

            // Only the option that matches the stored duration type is checked. Custom also
            // carries the stored day count, for example 5 for a five-day schedule, and otherwise
            // 0.
            val adapter1DurationOption = ArrayList<Option>()
            adapter1DurationOption.add(
                Option().apply {
                    title = Schedule.EVERYDAY.value
                    checked = (it.getDurationType() == Schedule.EVERYDAY.value)
                }
            )
            adapter1DurationOption.add(
                Option().apply {
                    title = Schedule.ALTERNATEDAY.value
                    checked = (it.getDurationType() == Schedule.ALTERNATEDAY.value)
                }
            )
            adapter1DurationOption.add(
                Option().apply {
                    title = Schedule.CUSTOM.value
                    checked = (it.getDurationType() == Schedule.CUSTOM.value)
                    value = if (Schedule.CUSTOM.value == it.getDurationType()) currentScheduleValue else 0
                }
            )

            // The lateinit adapter is assigned here; onDateSelected, Save and repeatInterval read
            // it, so they must not run before the item loads.
            durationOptionAdapter = CheckOptionCardAdapterDuration(adapter1DurationOption, this)
            val manager = LinearLayoutManager(this)
            rvDuration.apply {
                layoutManager = manager
                adapter = durationOptionAdapter
            }

            val linearLayoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rvColor.layoutManager = linearLayoutManager

            val colorOption: ArrayList<ColorOption> = getColorOptions()

            // The stored color id is passed as the initial selection, matching
            // currentSelectedColor set above.
            colorAdapter = ColorAdapter(colorOption, this, it.getColorId())
            rvColor.adapter = colorAdapter

            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            // Shots and units pickers hold 0..99, padded by an empty item on each side; the stored
            // counts are shifted by one for the leading blank item, as Save reads them back.
            fun pickerItems() = ArrayList<Item>().apply {
                add(Item().apply { value = "" })
                for (i in 0..99) add(Item().apply { value = i.toString() })
                add(Item().apply { value = "" })
            }
            // Worked example: 3 stored shots select index 4 in ["", "0", "1", "2", "3", ...], and
            // Save reads 4 - 1 = 3 back.
            numberPickerAdapterShots = VerticalNumberAdapter(pickerItems(), Digit.DIGIT_2, it.getShots() + 1, 16)
            numberPickerAdapterUnits = VerticalNumberAdapter(pickerItems(), Digit.DIGIT_2, it.getUnits() + 1, 16)

            // Enabling Save once the form is filled lets the user save without changing anything.
            viewModelObj.toggleActivateBtn()
            val cal = Calendar.getInstance().apply {
                timeInMillis = currentdate
                add(Calendar.DAY_OF_YEAR, 30) // Add 30 days to the current date
            }

            // Formatted date 30 days after the start date
            val formattedStartDate = "${Constants.sdfDay.format(
                cal.timeInMillis
            )}${getOrdinalSuffix(
                Constants.sdfDay.format(
                    cal.timeInMillis
                ).toInt()
            )} ${Constants.yearFormat.format(
                cal.timeInMillis
            )}\n${Constants.monthFormat.format(
                cal.timeInMillis
            )}, ${Constants.sdfDay.format(
                cal.timeInMillis
            ).toInt()
            }"

            // A failure while sending the view event is only logged, so it cannot stop the screen
            // from loading.
            try {
                val params = HashMap<String, String>()
                params["name"] = it.title
                params["type"] = MedicineType.INSULIN.value
                viewModelObj.trackViewEvent("Medicine viewed", params)
            } catch (e: Exception) {
                e.logException()
            }
        }
    }

    /**
     * This is rebuilt on every add: a new adapter over the same timeList, with scrolling turned
     * off on the layout manager. The title is only shown when there are two or more times and is
     * never hidden here; onItemRemoved does that.
     */
    private fun setupReminderTimeList() {
        val linearLayoutManager = CustomLinearLayoutManager(this)
        rvReminderTime.layoutManager = linearLayoutManager
        linearLayoutManager.disableScroll()
        reminderTimeAdapter = MedicineReminderTimeAdapter(timeList)
        reminderTimeAdapter.setItemRemoveListener(this)
        rvReminderTime.adapter = reminderTimeAdapter
        rvReminderTime.clearOnScrollListeners()

        if (timeList.size > 1) {
            tvTitleReminderTime.setVisible()
        }
    }

    /**
     * Custom opens the calendar sheet unless one is already attached under its tag, which stops a
     * second sheet from stacking. Everyday and Alternate days set 1 or 2 and restore the loaded
     * start date. The type is set to the title in all cases, including Custom before a date comes
     * back.
     */
    override fun onOptionSelected(title: String, key: String) {
        if (title == Schedule.CUSTOM.value) {
            if (supportFragmentManager.findFragmentByTag("bottomsheetCalendar") !is CalendarBottomSheet) {
                bottomSheetCalendar = CalendarBottomSheet.newInstance(
                    "Schedule",
                    currentdate.toString(),
                    currentScheduleValue,
                    currentScheduleType
                )
                // The sheet can't be dismissed by tapping outside or pressing back, so it closes
                // through its own controls.
                bottomSheetCalendar.isCancelable = false
                bottomSheetCalendar.setListener(this)
                bottomSheetCalendar.show(
                    supportFragmentManager,
                    "bottomsheetCalendar"
                )
            }
        } else if (title == Schedule.EVERYDAY.value) {
            currentScheduleValue = 1
            currentdate = currentdateGiven
        } else if (title == Schedule.ALTERNATEDAY.value) {
            currentScheduleValue = 2
            currentdate = currentdateGiven
        }
        currentScheduleType = title
        viewModelObj.toggleActivateBtn()
    }

    /**
     * A tap outside the focused EditText clears its focus. The event is always passed on, so the
     * tapped view still gets it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onColorSelected(color: Int, key: String) {
        currentSelectedColor = color
        viewModelObj.toggleActivateBtn()
    }

    /**
     * longValue holds epoch millis as a string, and intValue is the day count. 0 clears both the
     * value and the type, and the adapter is told the new duration either way.
     */
    override fun onDateSelected(longValue: String, intValue: Int, key: String) {
        currentScheduleValue = intValue
        currentdate = longValue.toLong()
        if (intValue == 0) {
            currentScheduleValue = 0
            currentScheduleType = ""
        }
        durationOptionAdapter.setDuration(intValue)
        viewModelObj.toggleActivateBtn()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // A new reminder takes the current time for both its time and its trackId and keeps
            // the default requestCode. Save gives it a new code.
            tvSetAdditionalTime.id -> {
                timeList.add(
                    ReminderTimeItem().apply {
                        trackId = "reminder_${System.currentTimeMillis()}"
                        this.time = System.currentTimeMillis().toString()
                    }
                )
                setupReminderTimeList()
            }

            flBack.id -> {
                finish()
            }

            cvSave.id -> {
                // Disabled at once so a second tap can't send a second update while the first is
                // pending.
                cvSave.isEnabled = false
                val medicinienItem = InsulinItem()
                // Save takes its id and title from the loaded item, which must be set by now.
                medicinienItem.trackId = insulinItem!!.trackId
                medicinienItem.title = insulinItem!!.title
                medicinienItem.type = MedicineType.INSULIN.value
                medicinienItem.startDate = currentdate.toString()
                medicinienItem.setColorId(currentSelectedColor)
                // Subtracting one undoes the shift for the blank first item in each picker.
                medicinienItem.setShots(numberPickerAdapterShots.currentSelected - 1)
                medicinienItem.setUnits(numberPickerAdapterUnits.currentSelected - 1)
                // The amount text is built from the shot count alone, for example "2 Shot".
                medicinienItem.amount = "${medicinienItem.getShots()} Shot"
                val timeList = timeList
                val copiedList = ArrayList<ReminderTimeItem>()
                val copiedString = ArrayList<String>()
                val copiedListOld = timeListOld
                val copiedStringOld = ArrayList<String>()
                // Only time strings are compared, so a time counts as old if any loaded reminder
                // had the same string.
                for (o in copiedListOld) {
                    copiedStringOld.add(o.time)
                }
                // Duplicate times are dropped, keeping the first. New times get getStoredCount() +
                // 1 read before refreshSettings is called. Times that existed keep the requestCode
                // on the list item, so their alarm identity carries over.
                for (r in timeList) {
                    if (!copiedString.contains(r.time)) {
                        copiedString.add(r.time)
                        copiedList.add(
                            ReminderTimeItem().apply {
                                trackId = r.trackId
                                this.time = r.time
                                if (!copiedStringOld.contains(time)) {
                                    requestCode = viewModelObj.getStoredCount() + 1
                                    viewModelObj.refreshSettings()
                                } else {
                                    requestCode = r.requestCode
                                }
                            }
                        )
                    }
                }
                medicinienItem.setReminderTime(copiedList)
                // The type comes from the adapter's checked option, not from currentScheduleType.
                // The value is then fixed at 1 or 2 for the preset types and taken from
                // currentScheduleValue for any other.
                medicinienItem.setDurationType(durationOptionAdapter.getCheckedOption().title)
                medicinienItem.durationValue = when (medicinienItem.getDurationType()) {
                    Schedule.EVERYDAY.value -> {
                        1
                    }

                    Schedule.ALTERNATEDAY.value -> {
                        2
                    }

                    else -> {
                        currentScheduleValue
                    }
                }
                val entity = medicinienItem.toInsulinEntity()
                // Reminder times go to the update call as one comma-joined string, and the color
                // as a single hex string joined the same way.
                val shoettimeString = ArrayList<String>()
                for (o in entity.shotTime) {
                    shoettimeString.add(o.time)
                }
                val formattedTimes = joinWithComma(shoettimeString)
                val reminderString = ArrayList<String>()
                reminderString.add(
                    colorIndexToHex(
                        entity.colorId
                    )
                )
                val formattedReminderString = joinWithComma(reminderString)
                // The arguments go in the order the view model expects: id, title, color, shots,
                // units, duration, type, times, then the full entity.
                viewModelObj.updateInsulin(
                    entity.trackId,
                    entity.title,
                    formattedReminderString,
                    entity.shots.toString(),
                    entity.units.toString(),
                    entity.durationValue.toString(),
                    MedicineType.INSULIN.value,
                    formattedTimes,
                    entity
                )
                // The result observer is attached after the update is sent. Success shows a dialog
                // and finishes when it closes; an error finishes with no message. A loaded item or
                // idExtra > 0 picks "updated" over "added".
                observeLiveData(this, viewModelObj.insulinLiveData) {
                    // Statuses other than SUCCESS and ERROR, such as an in-progress state, are
                    // ignored and leave the screen waiting.
                    it?.let {
                        when (it.status) {
                            ResourceState.SUCCESS -> {
                                if (idExtra > 0 || insulinItem != null) {
                                    showDialogSuccessorFailure(this, getString(
                                            R.string.medicine_updated
                                        ), LottieType.SUCCESS) {
                                        finish()
                                    }
                                } else {
                                    showDialogSuccessorFailure(this, getString(
                                            R.string.medicine_added
                                        ), LottieType.SUCCESS) {
                                        finish()
                                    }
                                }
                            }

                            ResourceState.ERROR -> {
                                finish()
                            }

                            else -> {
                                Unit
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The first snap callback for each key only sets its flag and doesn't change the selection.
     * Later snaps select the snapped position. Any snap, including the first, lets Save be
     * enabled.
     */
    override fun onSnapPositionChanged(position: Int, key: String) {
        if (key == keyShots) {
            if (firstSnapShots) {
                numberPickerAdapterShots.selectPosition(position)
            } else {
                firstSnapShots = true
            }
        } else if (key == keyUnits) {
            if (firstSnapUnits) {
                numberPickerAdapterUnits.selectPosition(position)
            } else {
                firstSnapUnits = true
            }
        }
        viewModelObj.toggleActivateBtn()
    }

    /**
     * The title is hidden after any removal, whatever number of times remain.
     */
    override fun onItemRemoved() {
        tvTitleReminderTime.setGone()
    }

    /**
     * Repeat interval in millis, derived from the checked option. For example, Custom with 3 days
     * gives 3 * 24 * 60 * 60 * 1000 = 259,200,000, and Alternate days equals 2 of those day units.
     */
    private val repeatInterval: Long
        get() = if (durationOptionAdapter.getCheckedOption().title == Schedule.EVERYDAY.value) {
            86400000L // 1 day in milliseconds
        } else if (durationOptionAdapter.getCheckedOption().title == Schedule.ALTERNATEDAY.value) {
            172800000L
        } else {
            currentScheduleValue * 24L * 60 * 60 * 1000
        }

    companion object {
        const val defaultIndex = 0
    }
}
