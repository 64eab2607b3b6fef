/*
 * Lets the user edit a stored capsule reminder and save the changes. onCreate reads the "id"
 * extra, asks the view model for that capsule, and bindCapsuleItem fills the form and builds the
 * adapters once it arrives. Each click, color, schedule, calendar and snap callback updates a
 * current* field and calls toggleActivateBtn, whose LiveData drives updateSaveButtonState. On
 * save, reminder times are deduplicated, a refresh broadcast goes out for each loaded time no
 * longer present, and updateCapsule is called, with its result LiveData closing the screen.
 * timeListOld is a snapshot of the loaded times, while timeList is the list the reminder adapter
 * works on.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.capsule

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_capsule_edit.*
import elravo.care.R
import elravo.care.features.settings.mapper.toCapsuleEntity
import elravo.care.features.settings.mapper.colorIndexToHex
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
import elravo.care.features.settings.view.detailed.medicine.data.DosageItem
import elravo.care.features.settings.view.detailed.medicine.data.DoseItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineType
import elravo.care.features.settings.view.detailed.medicine.detailed.capsule.data.CapsuleItem
import elravo.care.features.settings.view.detailed.medicine.listener.OnClickColorListener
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

/**
 * Registers itself as the listener for its adapters and the calendar sheet, so each of them
 * reports back through one of the overrides below.
 */
@AndroidEntryPoint
class EditCapsuleActivity : Hilt_EditCapsuleActivity<CapsuleViewModel>(), View.OnClickListener,
    OnClickColorListener, OptionListener, CalendarBottomSheetListener, OnSnapPositionChangeListener,
    ItemRemoveListener {

    /**
     * Created only when the custom schedule option is picked and no fragment tagged
     * "bottomsheetCalendar" is already showing.
     */
    private lateinit var bottomSheetCalendar: CalendarBottomSheet
    /**
     * This and the two adapters below are assigned only in bindCapsuleItem, so any code that
     * touches them needs the capsule to have loaded first.
     */
    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter
    /**
     * Null until the view model's LiveData delivers a non-null capsule; the save path dereferences
     * it with !!.
     */
    private var capsuleItem: CapsuleItem? = null
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private lateinit var volumePickerAdapter: VerticalNumberAdapter

    private var doseMorning: DoseItem? = null
    private var doseNoon: DoseItem? = null
    private var doseNight: DoseItem? = null
    private var firstSnapMorning = false
    private var firstSnapNoon = false
    private var firstSnapNight = false

    /**
     * -1 means no color has been picked; updateSaveButtonState requires both indexes to be 0 or
     * more.
     */
    private var currentSelectedColorUpper = -1
    private var currentSelectedColorBottom = -1
    private var currentBeforeMeal = false
    private var currentAfterMeal = false
    /**
     * Number of days for the schedule; currentScheduleType holds the chosen Schedule option
     * string, or "" after the calendar returns DEFAULT_VALUE.
     */
    private var currentScheduleValue = 1
    private var currentScheduleType: String = ""
    private var dosageItem: DosageItem? = null

    /**
     * Schedule start in epoch milliseconds; currentdateGiven keeps the loaded start so EVERYDAY or
     * ALTERNATEDAY can undo a date picked in the calendar.
     */
    private var currentdate: Long = System.currentTimeMillis()
    private var currentdateGiven: Long = System.currentTimeMillis()

    /**
     * Keys compared in onColorSelected; any key other than colorUpper is treated as the bottom
     * half.
     */
    private val colorUpper = "Upper"
    private val colorBottom = "Bottom"
    /**
     * Filled from the intent's "id" extra and stays "" when the extra is absent.
     */
    private var trackId: String = ""
    private val timeListOld = ArrayList<ReminderTimeItem>()
    private val timeList = ArrayList<ReminderTimeItem>()

    private val viewModelObj: CapsuleViewModel by viewModels()

    // Drops duplicate times; times not present before get a fresh request code.
    private fun buildReminderTimes(times: ArrayList<ReminderTimeItem>): ArrayList<ReminderTimeItem> {
        // checker records times already emitted, and checkerOld holds the times as they were
        // loaded.
        val reminderTime = ArrayList<ReminderTimeItem>()
        val checker = ArrayList<String>()
        val checkerOld = timeListOld.map { it.time }
        for (time in times) {
            // Keeps only the first occurrence of each time, so input times T1, T1, T2 produce two
            // items.
            if (!checker.contains(time.time)) {
                checker.add(time.time)
                val timeModel = ReminderTimeItem().apply {
                    trackId = time.trackId
                    this.time = time.time
                }
                // A time that existed before keeps its request code; a new one gets the capsule
                // count plus one, for example 5 when the count is 4.
                if (checkerOld.contains(timeModel.time)) {
                    timeModel.requestCode = time.requestCode
                } else {
                    timeModel.requestCode = getViewModel().getCapsuleCount() + 1
                    getViewModel().syncCapsules()
                }

                reminderTime.add(timeModel)
            }
        }

        return reminderTime
    }

    /**
     * The first branch highlights the after-meal card; otherwise the before-meal card is
     * highlighted and its flag set. Callers set currentAfterMeal beforehand to pick the branch.
     */
    private fun selectAfterMeal() {
        if (currentAfterMeal) {
            clBeforeMeal.setBackgroundResource(R.drawable.unselcted_meal)
            clAfterMeal.setBackgroundResource(R.drawable.selcted_meal)
            befor_meal_text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            after_meal_text.setTextColor(Color.parseColor("#ffffff"))
            currentAfterMeal = true
            currentBeforeMeal = false
        } else {
            clBeforeMeal.setBackgroundResource(R.drawable.unselcted_meal)
            befor_meal_text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            clBeforeMeal.setBackgroundResource(R.drawable.selcted_meal)
            after_meal_text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            befor_meal_text.setTextColor(Color.parseColor("#ffffff"))
            currentAfterMeal = false
            currentBeforeMeal = true
        }
        // Recomputes the save button, since a meal choice is one of its conditions.
        getViewModel().toggleActivateBtn()
    }

    /**
     * Mirror of selectAfterMeal: with currentBeforeMeal false, the else branch highlights after
     * meal and sets currentAfterMeal.
     */
    private fun selectBeforeMeal() {

        if (currentBeforeMeal) {
            clAfterMeal.setBackgroundResource(R.drawable.unselcted_meal)
            clBeforeMeal.setBackgroundResource(R.drawable.selcted_meal)
            befor_meal_text.setTextColor(Color.parseColor("#ffffff"))
            after_meal_text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            currentAfterMeal = false
            currentBeforeMeal = true
        } else {
            clBeforeMeal.setBackgroundResource(R.drawable.unselcted_meal)
            befor_meal_text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            clAfterMeal.setBackgroundResource(R.drawable.selcted_meal)
            befor_meal_text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            after_meal_text.setTextColor(Color.parseColor("#ffffff"))
            currentAfterMeal = true
            currentBeforeMeal = false
        }
        getViewModel().toggleActivateBtn()
    }

    /**
     * CUSTOM only opens the calendar sheet, and the day count and date arrive later through
     * onDateSelected; EVERYDAY and ALTERNATEDAY set 1 and 2 days and restore the loaded start
     * date.
     */
    override fun onOptionSelected(option: String, key: String) {
        if (option == Schedule.CUSTOM.value) {
            if (supportFragmentManager.findFragmentByTag("bottomsheetCalendar") !is CalendarBottomSheet) {
                bottomSheetCalendar = CalendarBottomSheet.newInstance("Schedule", currentdate.toString(), currentScheduleValue, currentScheduleType)
                // The sheet cannot be dismissed by tapping outside, so it is left only through its
                // own controls.
                bottomSheetCalendar.isCancelable = false
                bottomSheetCalendar.setListener(this)
                bottomSheetCalendar.show(supportFragmentManager, "bottomsheetCalendar")
            }
        } else if (option == Schedule.EVERYDAY.value) {
            currentScheduleValue = DEFAULT_VALUE + 1
            currentdate = currentdateGiven
        } else if (option == Schedule.ALTERNATEDAY.value) {
            currentScheduleValue = DEFAULT_VALUE + 2
            currentdate = currentdateGiven
        }
        // Set for every option, including CUSTOM before any date has been picked.
        currentScheduleType = option

        getViewModel().toggleActivateBtn()
    }

    /**
     * On a touch-down outside the on-screen bounds of the focused EditText, its focus is cleared;
     * the event is always passed on to super so the tapped view still receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { focusedView ->
                if (focusedView is EditText) {
                    val outRect = Rect()
                    focusedView.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        focusedView.clearFocus()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The position is kept as a color index, later turned into a hex string by colorIndexToHex
     * when saving.
     */
    override fun onColorSelected(position: Int, key: String) {
        if (key == colorUpper) {
            currentSelectedColorUpper = position
        } else {
            currentSelectedColorBottom = position
        }
        getViewModel().toggleActivateBtn()
    }

    /**
     * date is an epoch-millisecond string, and number is the day count; DEFAULT_VALUE (0) clears
     * the schedule type.
     */
    override fun onDateSelected(date: String, number: Int, type: String) {
        currentScheduleValue = number
        currentdate = date.toLong()
        if (number == DEFAULT_VALUE) {
            currentScheduleValue = DEFAULT_VALUE
            currentScheduleType = ""
        }
        // Pushes the chosen day count into the duration adapter's card.
        durationOptionAdapter.setDuration(number)
        getViewModel().toggleActivateBtn()
    }

    override fun onClick(p0: View?) {
        // The clicked view must be non-null; the branch is chosen by view id.
        when (p0!!.id) {

            flBack.id -> {
                finish()
            }

            cvSave.id -> {
                // Disabled at once so further taps are ignored until the button state is next
                // recomputed.
                cvSave.isEnabled = false
                val item = capsuleItem!!
                val oldTimes = timeListOld
                val newTimes = buildReminderTimes(timeList)
                newTimes.find { newItem ->
                    oldTimes.find { oldItem
                        -> newItem.time == oldItem.time
                    } == null
                }

                // Picks loaded times that no longer appear in the deduplicated new list and sends
                // each a refresh broadcast under its own request code.
                oldTimes.filter { oldItem
                    -> newTimes.find { newItem
                    -> oldItem.time == newItem.time
                } == null
                }.forEach {
                    // Repeat interval in milliseconds: EVERYDAY is 86,400,000, ALTERNATEDAY
                    // 172,800,000, and a custom value of 3 days gives 259,200,000.
                    val repeatInterval = when (durationOptionAdapter.getCheckedOption().title) {
                        Schedule.EVERYDAY.value -> 24 * 60 * 60 * 1000L
                        Schedule.ALTERNATEDAY.value -> 2 * 24 * 60 * 60 * 1000L
                        else -> currentScheduleValue * 24 * 60 * 60 * 1000L
                    }
                    val bundle = Bundle().apply {
                        putString("title","Reminder")
                        putString("description", etName.text.toString())
                        putString("destination", "medicine")
                        // Reminder times are numeric strings here; a non-numeric one makes toLong
                        // throw.
                        putString("startTime", it.time.toLong().toString())
                        putString("requestCode", it.requestCode.toString())
                        putString("repeatInterval", repeatInterval.toString())
                    }
                    InAppNotificationUtils.sendRefreshBroadcast(
                        this,
                        bundle,
                        it.requestCode
                    )
                }

                // Collects the track ids of the loaded times; each new time whose track id is not
                // among them is passed to getActivateStatus.
                val newTrackIds = ArrayList<String>()
                for (newTime in oldTimes) {
                    newTrackIds.add(newTime.trackId)
                }

                for (oldTime in newTimes) {
                    if (!newTrackIds.contains(oldTime.trackId)) {
                        getViewModel().getActivateStatus(oldTime.trackId)
                    }
                }

                // A fresh item that shadows the field; only its trackId comes from the loaded
                // capsule.
                val capsuleItem = CapsuleItem().apply {
                    title = etName.text.toString()
                    item.let {
                        trackId = it.trackId
                    }
                    type = MedicineType.CAPSULE.value
                    startDate = currentdate.toString()
                    upperColorId = currentSelectedColorUpper
                    bottomColorId = currentSelectedColorBottom
                    beforeMeal = currentBeforeMeal
                    afterMeal = currentAfterMeal
                    // Subtracts the one that bindCapsuleItem added when building the picker from
                    // the stored volume.
                    volume = volumePickerAdapter.currentSelected - 1
                    setVolumeUnitCapsule("Capsule")
                    // amount joins the volume and volumeUnit with a single space.
                    amount = "$volume $volumeUnit"
                    reminderTime = buildReminderTimes(timeList)

                    durationType = durationOptionAdapter.getCheckedOption().title
                    // EVERYDAY stores 1, ALTERNATEDAY 2, and a custom schedule stores the day
                    // count from the calendar.
                    durationValue = when(durationType) {
                        Schedule.EVERYDAY.value -> 1
                        Schedule.ALTERNATEDAY.value -> 2
                        else -> currentScheduleValue
                    }
                }

                val capsuleEntity = capsuleItem.toCapsuleEntity()

                // Upper color first, then bottom, joined into one comma-separated string.
                val colors = ArrayList<String>()
                colors.add(colorIndexToHex(capsuleEntity.upperColorId))
                colors.add(colorIndexToHex(capsuleEntity.bottomColorId))
                val colorAsStrings = joinWithComma(colors)

                // All reminder times of the entity joined with commas in list order.
                val reminderTime = ArrayList<String>()
                for (modal in capsuleEntity.reminderTime) {
                    reminderTime.add(modal.time)
                }

                val remindersAsStrings = joinWithComma(reminderTime)

                // The volume string is passed twice, and only the before-meal flag goes as a
                // separate string; the entity travels alongside.
                getViewModel().updateCapsule(this.capsuleItem!!.trackId, capsuleEntity.title, colorAsStrings, capsuleEntity.volume.toString(), capsuleEntity.volume.toString(),currentBeforeMeal.toString(), capsuleEntity.durationValue.toString(), MedicineType.CAPSULE.value, remindersAsStrings, capsuleEntity)

                // An observer is added on each save tap; SUCCESS shows a success dialog and
                // finishes when it closes, ERROR finishes with no message, and any other state is
                // ignored.
                observeLiveData(this, getViewModel().getCapsuleLiveData()) { capsuleObj ->
                    if (capsuleObj != null) {
                        when (capsuleObj.status) {
                            ResourceState.SUCCESS -> {
                                val msg = getString(R.string.medicine_updated)
                                showDialogSuccessorFailure(this, msg, LottieType.SUCCESS) {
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
            // The flag is set first so selectBeforeMeal takes its highlighting branch.
            clBeforeMeal.id -> {
                currentBeforeMeal = true
                selectBeforeMeal()
            }
            // The flag is set first so selectAfterMeal takes its highlighting branch.
            clAfterMeal.id -> {
                currentAfterMeal = true

                selectAfterMeal()

            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The duration title and list start disabled, with the title dimmed to
        // DURATION_TITLE_ALPHA.
        tvDurationTitle.isEnabled = false
        rvDuration.isEnabled = false
        tvDurationTitle.alpha = DURATION_TITLE_ALPHA
        tvHeadTitle.text = getString(R.string.edit_capsule)
        val bundle = intent
        // trackId must be read before getCapsuleList is called, because that request uses it.
        bundle?.getStringExtra("id")?.let {
            trackId = it
        }
        // Binding happens in the observer, so the form and adapters exist only after the capsule
        // arrives.
        observeLiveData(this, getViewModel().getCapsuleList(trackId)) { modal ->
            if (modal != null) {
                capsuleItem = modal
                bindCapsuleItem()
            }
        }
        etName.onFocusChangeListener = ActivityFocusListener(this, 1)
        etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Trims the name on every change, then recomputes the save button.
                etName.trimText()

                getViewModel().toggleActivateBtn()
            }

        })

        cvSave.setOnClickListener(this)
        flBack.setOnClickListener(this)
        clBeforeMeal.setOnClickListener(this)
        clAfterMeal.setOnClickListener(this)
        // Save starts dimmed and disabled until the activate LiveData first emits.
        cvSave.alpha = 0.3f
        cvSave.isEnabled = false
        // Every emission from toggleActivateBtn leads here, so each form change rechecks all save
        // conditions.
        getViewModel().getActivateBtnLD().observe(this) {
            updateSaveButtonState()
        }
    }

    private fun bindCapsuleItem() {
        capsuleItem?.let { modal ->
            etName.setText(modal.title)
            // startDate is stored as an epoch-millisecond string; both the working date and the
            // reset date start from it.
            currentdate = modal.startDate.toLong()
            currentdateGiven = modal.startDate.toLong()

            // The picker is built with the stored volume plus one; blank entries pad both ends of
            // the three values 0.5, 1 and 1.5.
            val range = modal.volume + 1
            val numbers = ArrayList<Item>()
            numbers.add(Item("").apply { selected = false })
            numbers.add(Item("0.5").apply { selected = false })
            numbers.add(Item("1").apply { selected = false })
            numbers.add(Item("1.5").apply { selected = false })
            numbers.add(Item("").apply { selected = false })
            volumePickerAdapter = VerticalNumberAdapter(numbers, Digit.DIGIT_2, range, 16)

            // timeList shares the loaded items for the adapter to work on, while timeListOld gets
            // copies, so later changes to those items leave the snapshot intact.
            timeList.addAll(modal.reminderTime)
            modal.reminderTime.forEach {
                val timeModal = ReminderTimeItem().apply {
                    trackId = it.trackId
                    this.time = it.time
                    requestCode = it.requestCode
                }
                timeListOld.add(timeModal)
            }

            currentScheduleType = modal.durationType
            currentScheduleValue = modal.durationValue
            currentSelectedColorUpper = modal.upperColorId
            currentSelectedColorBottom = modal.bottomColorId

            currentBeforeMeal = modal.beforeMeal
            currentAfterMeal = modal.afterMeal

            // Exactly one option is checked when the stored durationType matches a title; only the
            // custom card carries the stored day count, and otherwise it gets DEFAULT_VALUE.
            val scheduleOptions = ArrayList<Option>()
            scheduleOptions.add(Option().apply {
                title = Schedule.EVERYDAY.value
                checked = title == capsuleItem!!.durationType
            })
            scheduleOptions.add(Option().apply {
                title = Schedule.ALTERNATEDAY.value
                checked = title == capsuleItem!!.durationType
            })
            scheduleOptions.add(Option().apply {
                title = Schedule.CUSTOM.value
                checked = title == capsuleItem!!.durationType
                value = if (title == capsuleItem!!.durationType) currentScheduleValue else DEFAULT_VALUE
            })
            durationOptionAdapter = CheckOptionCardAdapterDuration(scheduleOptions, this)
            rvDuration.layoutManager = LinearLayoutManager(this)
            rvDuration.adapter = durationOptionAdapter

            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // The reminder list uses a layout manager with disableScroll called, and its scroll
            // listeners are cleared.
            val reminderTimeLayoutManager = CustomLinearLayoutManager(this)
            rvReminderTime.layoutManager = reminderTimeLayoutManager
            reminderTimeLayoutManager.disableScroll()
            reminderTimeAdapter = MedicineReminderTimeAdapter(timeList)
            reminderTimeAdapter.setItemRemoveListener(this)
            rvReminderTime.adapter = reminderTimeAdapter
            rvReminderTime.clearOnScrollListeners()
            // The reminder header is shown only when more than one time is loaded.
            if (timeList.size > 1) {
                tvTitleReminderTime.setVisible()
            }

            // Restores the meal highlight; when neither flag was stored, selectBeforeMeal's else
            // branch marks after meal.
            if (currentAfterMeal) selectAfterMeal() else selectBeforeMeal()

            val cal: Calendar = Calendar.getInstance()
            cal.timeInMillis = currentdate
            cal.add(Calendar.DAY_OF_YEAR, 30)

            val day = Constants.sdfDay.format(cal.timeInMillis)
            getOrdinalSuffix(day.toInt())

            Constants.yearFormat.format(cal.timeInMillis)
            Constants.monthFormat.format(cal.timeInMillis)

            Constants.sdfDay.format(cal.timeInMillis).toInt()
            // Recomputes the save button for the freshly loaded values.
            getViewModel().toggleActivateBtn()
            // Analytics are wrapped so a failure there is only logged and never stops binding.
            try {
                val eventProperties: MutableMap<String, String?> = HashMap()
                eventProperties["name"] = modal.title
                eventProperties["type"] = MedicineType.CAPSULE.value
                getViewModel().trackViewEvent("Medicine viewed", eventProperties)
            } catch (e: Exception) {
                logException(e)
            }
        }
    }

    /**
     * Enabled only when the trimmed name has at least 2 characters, a duration option is checked
     * (-1 means none), both colors are chosen and a meal option is set; a name of "A" keeps it at
     * alpha 0.3.
     */
    fun updateSaveButtonState() {
        val enabled = (etName.text?.trim()?.length ?: 0) >= 2 &&
                durationOptionAdapter.getCheckedPosition() != -1 &&
                currentSelectedColorUpper >= 0 &&
                currentSelectedColorBottom >= 0 &&
                (currentAfterMeal || currentBeforeMeal)

        cvSave.alpha = if (enabled) 1.0f else 0.3f
        cvSave.isEnabled = enabled
    }

    override fun getViewModel(): CapsuleViewModel {
        return viewModelObj
    }

    /**
     * Moves the volume picker's selection to the snapped position, which save later reads through
     * currentSelected.
     */
    override fun onSnapPositionChanged(position: Int, key: String) {
        volumePickerAdapter.selectPosition(position)
        getViewModel().toggleActivateBtn()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_capsule_edit
    }

    /**
     * Hides the reminder header when the adapter reports a removed time.
     */
    override fun onItemRemoved() {
        tvTitleReminderTime.setGone()
    }

    companion object {

        private const val DURATION_TITLE_ALPHA = 0.3f
        /**
         * A day count of 0 means no custom duration; onDateSelected clears the schedule type when
         * it receives it.
         */
        const val DEFAULT_VALUE = 0
    }
}
