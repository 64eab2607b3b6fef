package elravo.care.features.settings.view.detailed.medicine.detailed.tablet

import android.graphics.Color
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import validation.TextViewValidator
import elravo.care.R
import elravo.care.features.settings.mapper.colorIndexToHex
import elravo.care.features.settings.mapper.toTabletEntity
import elravo.care.features.settings.view.adapter.CalendarBottomSheet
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
import elravo.care.features.settings.view.detailed.medicine.adapter.ShapeAdapter
import elravo.care.features.settings.view.detailed.medicine.data.DoseItem
import elravo.care.features.settings.view.detailed.medicine.data.MedicineType
import elravo.care.features.settings.view.detailed.medicine.detailed.tablet.data.TabletItem
import elravo.care.features.settings.view.detailed.medicine.listener.OnClickColorListener
import elravo.care.features.settings.view.detailed.medicine.listener.OnClickShapeListener
import elravo.care.features.settings.view.listerners.CalendarBottomSheetListener
import elravo.care.features.settings.view.listerners.ItemRemoveListener
import elravo.care.features.settings.view.other.CustomLinearLayoutManager
import elravo.care.inAppNotifications.InAppNotificationUtils
import elravo.care.utils.Constants
import elravo.care.utils.LottieType
import elravo.care.utils.ResourceState
import elravo.care.utils.createThemeForIndex
import elravo.care.utils.getColorOptions
import elravo.care.utils.getOrdinalSuffix
import elravo.care.utils.getShapeOptions
import elravo.care.utils.joinWithComma
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.trimText
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener

/**
 * Manages the creation or updating of a tablet-based medicine, including loading/saving data
 * and scheduling related reminders.
 */
@AndroidEntryPoint
class EditTabletActivity : Hilt_EditTabletActivity<TabletViewModel>(), View.OnClickListener,
    OnClickColorListener, OptionListener, CalendarBottomSheetListener, ItemRemoveListener, OnSnapPositionChangeListener,
    OnClickShapeListener {

    private var firstSnapNoon = false
    private var firstSnapNight =false
    private var firstSnapMorning = false

    private var doseMorning: DoseItem? = null
    private var doseNoon: DoseItem? = null
    private var doseNight: DoseItem? = null

    val viewModelObj: TabletViewModel by viewModels()
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var shapeAdapter: ShapeAdapter
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private lateinit var bottomSheetCalendar: CalendarBottomSheet

    /** Currently selected color and shape checkboxes. */
    private var currentSelectedColor: Int = -1
    /**
     * -1 means nothing is chosen, and updateSaveButton only enables saving when both values are 0
     * or above.
     */
    private var currentSelectedShape: Int = -1

    /** Current scheduling parameters (e.g., everyday, alternate day, custom days). */
    private var currentScheduleValue = 1
    private var currentScheduleType = ""

    /** By default, start date is current date in milliseconds, updated by user. */
    private var currentdate: Long = System.currentTimeMillis()

    /** Tablet volume picks. */
    private lateinit var volumePickerAdapter: VerticalNumberAdapter
    private val doseOptionListMorning = ArrayList<Item>()
    private val doseOptionListNoon = ArrayList<Item>()
    private val doseOptionListNight = ArrayList<Item>()
    /** Meal timing flags. */
    private var currentBeforeMeal: Boolean = false
    private var currentAfterMeal: Boolean = false

    /** The tablet record if editing. */
    private var tabletItem: TabletItem? = null
    private var trackId: String = ""

    /**
     * The loaded start date. Choosing everyday or alternate day restores it, discarding any date
     * picked in the calendar.
     */
    private var currentdateGiven: Long = System.currentTimeMillis()

    /** The old reminder times to compare with updated times. */
    private val timeListOld = ArrayList<ReminderTimeItem>()
    private val timeList = ArrayList<ReminderTimeItem>()

    /** RecyclerView adapter for handling reminders. */
    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter
    /**
     * Attaches the layout resource for this activity.
     */
    override fun getLayoutId(): Int = R.layout.acitivity_tablet_edit

    /**
     * Sets up UI, retrieves intent extras, initializes RecyclerViews, and binds observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TextView>(R.id.tvDurationTitle).isEnabled = false// Default disabled

        findViewById<RecyclerView>(R.id.rvDuration).isEnabled = false // Default disabled
        findViewById<TextView>(R.id.tvDurationTitle).alpha = 0.3f
        findViewById<TextView>(R.id.tvHeadTitle).text = getString(
            R.string.add_medicine
        )

        // Retrieve any passed intent data (tablet ID).
        intent?.let {
            it.getStringExtra("id")?.let { id ->
                trackId = id
            }
        }

        // Load and bind the tablet info to the UI.
        observeLiveData(this, viewModelObj.loadTablet(trackId)) { tabletItem ->
            tabletItem?.let {
                this.tabletItem = tabletItem
                bindTabletItem()
            }
        }

        // Set focus and TextWatcher for the name field.
        findViewById<EditText>(R.id.etName).onFocusChangeListener = FocusListener(this, 0)
        findViewById<EditText>(R.id.etName).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // No implementation needed here.
                }

                override fun afterTextChanged(p0: Editable?) {
                    // No implementation needed here.
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    val etName = findViewById<EditText>(R.id.etName)
                    // Trimming runs on every change, before the save button state is recomputed.
                    etName.trimText()
                    viewModelObj.toggleActivateBtn()
                }
            }
        )

        // Add click listeners for different UI elements.
        findViewById<TextView>(R.id.cvSave).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clBeforeMeal).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clAfterMeal).setOnClickListener(this)

        // By default, disable the save button.
        findViewById<TextView>(R.id.cvSave).alpha = 0.3f
        findViewById<TextView>(R.id.cvSave).isEnabled = false

        // Observe the save/activate button state.
        viewModelObj.activateBtn.observe(this) { state ->
            updateSaveButton()
        }
    }

    override fun onSnapPositionChanged(position: Int, from: String) {


        // The picker adapter is only created in bindTabletItem, so a snap before loading finishes
        // would hit an uninitialized property.
        volumePickerAdapter.selectPosition(position)


        viewModelObj.toggleActivateBtn()
    }
    /**
     * Updates the save button (enabled/disabled) based on the color, shape, meal info, name length.
     */
    fun updateSaveButton() {
        val etName = findViewById<EditText>(R.id.etName)
        val textName = etName.text?.trim()?.length ?: 0
        // The name needs at least 2 characters after trimming. A duration option, a color, a shape
        // and a meal timing must also be chosen, and the repeat text must be non-empty.
        if (textName >= 2) {
            if (durationOptionAdapter.getCheckedPosition() != -1 &&
                currentSelectedColor >= 0 &&
                currentSelectedShape >= 0 &&
                (currentAfterMeal || currentBeforeMeal) &&
                !TextViewValidator.isTextEmpty(findViewById<TextView>(R.id.txtvRepeatName))
            ) {
                findViewById<TextView>(R.id.cvSave).alpha = 1f
                findViewById<TextView>(R.id.cvSave).isEnabled = true
                return
            }
        }
        findViewById<TextView>(R.id.cvSave).alpha = 0.3f
        findViewById<TextView>(R.id.cvSave).isEnabled = false
    }

    /**
     * Receives the chosen date and duration from the [CalendarBottomSheet] and updates
     * the duration options.
     */
    override fun onDateSelected(date: String, duration: Int, from: String) {
        currentScheduleValue = duration
        // The date arrives as a millisecond string, and a non-numeric value throws
        // NumberFormatException.
        currentdate = date.toLong()

        // A zero duration clears the schedule type as well, so no custom schedule stays half-set.
        if (duration == 0) {
            currentScheduleValue = 0
            currentScheduleType = ""
        }
        durationOptionAdapter.setDuration(currentScheduleValue)
        viewModelObj.toggleActivateBtn()
    }

    /**
     * Handles a color selection and re-themes the shape list with it.
     *
     * @param index The chosen color
     * @param from  The key of the caller
     */
    override fun onColorSelected(index: Int, from: String) {

        currentSelectedColor = index

        // Update the shape adapter to reflect new color
        shapeAdapter.theme = this.createThemeForIndex(index)
        shapeAdapter.notifyDataSetChanged()
        viewModelObj.toggleActivateBtn()
    }

    /**
     * Handles a shape selection.
     *
     * @param index The chosen shape.
     */
    override fun onShapeSelected(index: Int) {
        currentSelectedShape = index
        viewModelObj.toggleActivateBtn()
    }

    /**
     * Handles a user option selection (duration changes).
     *
     * @param item  The title of the chosen schedule.
     * @param value The key of the caller.
     */
    override fun onOptionSelected(item: String, value: String) {
        if (item == Schedule.CUSTOM.value) {
            // Checking the tag keeps a quick second tap from stacking a second calendar sheet.
            if (supportFragmentManager.findFragmentByTag("bottomsheetCalendar") !is CalendarBottomSheet) {
                bottomSheetCalendar = CalendarBottomSheet.newInstance(
                    "Schedule",
                    currentdate.toString(),
                    currentScheduleValue,
                    currentScheduleType,
                )
                bottomSheetCalendar.setCancelable(false)

                bottomSheetCalendar.setListener(this)
                bottomSheetCalendar.show(
                    supportFragmentManager,
                    "bottomsheetCalendar",
                )
            }
        } else {
            if (item == Schedule.EVERYDAY.value) {
                currentScheduleValue = 1
                currentdate = currentdateGiven
            } else if (item == Schedule.ALTERNATEDAY.value) {
                currentScheduleValue = 2
                currentdate = currentdateGiven
            }
        }
        // The type is recorded for every option, including custom before the sheet has returned a
        // value.
        currentScheduleType = item
        viewModelObj.toggleActivateBtn()
    }

    /**
     * Handles touch events, to clear focus from edit text when user taps outside.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Focus is only cleared on the initial press, and only when it lands outside the focused
        // field's on-screen bounds. The event is still passed on, so the tap reaches its target.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null && view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                // Raw coordinates are screen-relative, which matches getGlobalVisibleRect.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Handles clicks on UI elements, such as navigation buttons and save button for tablet data.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            findViewById<FrameLayout>(R.id.flBack).id -> {
                finish()
            }
            findViewById<TextView>(R.id.cvSave).id -> {
                // The button is disabled first so another tap is ignored while this save runs.
                findViewById<TextView>(R.id.cvSave).isEnabled = false

                    // Built once from the editable list, so new or edited times get their request
                    // codes here and the same codes are used for scheduling and saving.
                    val time  = buildReminderTimes(timeList) // List<ReminderTimeItem>
                    // The stored times, de-duplicated, with their original request codes.
                    val timeOld =   buildReminderTimes(timeListOld)
                    timeOld.forEach { request ->
                        val found = time.any { old -> request.time == old.time }
                        if (!found) {
                            // Not present in the current list
                        }
                    }
                    time.forEach { item ->
                        val found = timeOld.any { old ->
                            item.time == old.time
                        }
                        // Only times absent from the old snapshot get a new reminder broadcast;
                        // times that were already there keep their existing schedule.
                        if (!found) {
                            // Not present in old list
                            val repeatInterval = when {
                                (durationOptionAdapter.getCheckedOption().title == Schedule.EVERYDAY.value) -> (24 * 60 * 60 * 1000).toLong()
                                (durationOptionAdapter.getCheckedOption().title == Schedule.ALTERNATEDAY.value) -> (2 * 24 * 60 * 60 * 1000).toLong()
                                else -> (currentScheduleValue * 24L * 60 * 60 * 1000)
                            }
                            val bundle = Bundle().apply {
                                putString("title", "Reminder")
                                putString("description", findViewById<EditText>(R.id.etName).text.toString())
                                putString("destination", "medicine")
                                // Every bundle value is a string, including the numeric start
                                // time, request code and interval.
                                putString("startTime", item.time.toLong().toString())
                                putString("requestCode", item.requestCode.toString())
                                putString("repeatInterval", repeatInterval.toString())
                            }

                            InAppNotificationUtils.sendRefreshBroadcast(
                                this@EditTabletActivity,
                                bundle,
                                item.requestCode
                            )
                        }
                    }
                    // Holds each distinct trackId among the current times, so the loop below can
                    // find old entries whose trackId is gone.
                    val reminderTimesTrackIds = mutableListOf<String>()
                    time.forEach { oldItem ->
                        // Collect the track ids of the current reminder times.
                        val exists = reminderTimesTrackIds.any { newItem ->
                            oldItem.trackId == newItem
                        }
                        if (!exists) {
                            reminderTimesTrackIds.add(oldItem.trackId)
                        }
                    }
                    timeOld.forEach { oldItem ->
                        // If the old item's trackId is not present in any current item,
                        // then the old item was removed.
                        val exists = reminderTimesTrackIds.any { removedId ->
                            oldItem.trackId == removedId
                        }
                        // An old reminder whose trackId no longer appears in the current list is
                        // passed to isMedicineActive.
                        if (!exists) {
                            viewModelObj.isMedicineActive(oldItem.trackId)
                        }
                    }
                    val tabletItemNew = TabletItem()
                    tabletItemNew.title = findViewById<EditText>(R.id.etName).text.toString()
                    tabletItemNew.trackId = tabletItem!!.trackId
                    tabletItemNew.type = MedicineType.TABLET.value

                    tabletItemNew.startDate = currentdate.toString()
                    tabletItemNew.colorId = currentSelectedColor
                    tabletItemNew.shapeId = currentSelectedShape

                    tabletItemNew.beforeMeal = currentBeforeMeal
                    tabletItemNew.afterMeal = currentAfterMeal

                    // The picker position is one above the stored volume, and bindTabletItem adds
                    // 1 before handing the value to the picker, so an unchanged save round-trips
                    // to the same volume.
                    tabletItemNew.volume =  volumePickerAdapter!!.currentSelected-1
                    tabletItemNew.volumeUnit = "Tablet"
                    tabletItemNew.amount =tabletItemNew.volume.toString()+" "+tabletItemNew.volumeUnit
                    tabletItemNew.durationType = durationOptionAdapter.getCheckedOption().title


                    // Reuses the list built above, so the saved request codes match the
                    // scheduled ones.
                    tabletItemNew.reminderTime = time

                    // Days between doses. Everyday is 1, alternate day is 2, and custom uses the
                    // value returned by the calendar sheet.
                    tabletItemNew.durationValue = when (tabletItemNew.durationType) {
                        Schedule.EVERYDAY.value -> 1
                        Schedule.ALTERNATEDAY.value -> 2
                        else -> currentScheduleValue
                    }
                    val entity = tabletItemNew.toTabletEntity()

                    // 1. Convert the time list to a comma-separated string
                    val timesStringList = entity.reminderTime.map { it.time }
                    val timesString = joinWithComma(ArrayList(timesStringList))

                    // 2. Convert the color ID to a hex string and wrap it in a list
                    val colorHex = colorIndexToHex(entity.colorId)
                    // The list holds one entry, so only the single selected color is sent.
                    val colorHexList = listOf(colorHex)
                    val colorsString = joinWithComma(ArrayList(colorHexList))

                    // 3. Now call update with all required parameters
                    viewModelObj.updateTablet(
                        entity.trackId,
                        entity.title,
                        colorsString.toString(),
                        entity.volume.toString(),
                        entity.volume.toString(),
                        currentBeforeMeal.toString(),
                        entity.durationValue.toString(),
                        MedicineType.TABLET.value,
                        when (entity.shapeId) {
                            // Ids 8 and 10 both map to "rectangle_dash". Any id not listed,
                            // including -1, is sent as "round".
                            1 -> "round_dash"
                            2 -> "oval_dash"
                            3 -> "diamond_dash"
                            4 -> "rectangle"
                            5 -> "diamond"
                            6 -> "oblong"
                            7 -> "oblong_dash"
                            8,10 -> "rectangle_dash"
                            9 -> "square_dash"
                            11 -> "square"
                            else -> "round" // Default to "round" if none of the above match
                        },
                        timesString.toString(),
                        entity

                    )

                    // A new observer is attached on every save tap. ERROR closes the screen, and
                    // SUCCESS closes it once the dialog is dismissed.
                    observeLiveData(this, viewModelObj.tabletLiveData) { response ->
                        response?.let {
                            when (response.status) {
                                ResourceState.ERROR -> {
                                    finish()
                                }
                                ResourceState.SUCCESS -> {
                                    // Handle successful response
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
                                else -> { /* LOADING / IDLE */ }
                            }
                        }
                    }


            }

            findViewById<ConstraintLayout>(R.id.clBeforeMeal).id -> {
                // The flag is set before the call so that toggleMealSelection takes the
                // before-meal branch and clears the after-meal flag.
                currentBeforeMeal = true
                toggleMealSelection()
            }
            findViewById<ConstraintLayout>(R.id.clAfterMeal).id -> {
                // Setting the flag first makes selectAfterMeal take its after-meal branch and
                // clear the before-meal flag.
                currentAfterMeal = true
                selectAfterMeal()
            }
        }
    }

    /**
     * Merges reminder times into new objects, keeping only the first item for each time string. A
     * time also found in timeListOld keeps that item's requestCode. A time not found there gets
     * getReminderCount() + 1, and the session is reset after each one. Empty input gives an empty
     * list.
     */
    private fun buildReminderTimes(reminderTimesInput:  ArrayList<ReminderTimeItem>): ArrayList<ReminderTimeItem> {
        // We'll keep track of which times we've already processed to avoid duplicates
        val processedTimes = mutableListOf<String>()

        // Our final merged list
        val mergedList = mutableListOf<ReminderTimeItem>()

        // Collect the times from oldReminderTimes so we can check if a given new item
        // was preexisting or brand new
        val oldTimes = timeListOld.map { it.time }

        reminderTimesInput.forEach { newItem ->
            // If we've already processed this time, skip to avoid duplicates
            if (newItem.time in processedTimes) return@forEach
            processedTimes.add(newItem.time)

            // Check if the *time* existed in old list
            val oldExists = newItem.time in oldTimes

            // We'll create a fresh object so as not to mutate the original
            val newReminder = ReminderTimeItem().apply {
                trackId = newItem.trackId
                this.time = newItem.time
                if (!oldExists) {
                    // Brand-new time => generate fresh requestCode
                    requestCode = viewModelObj.reminderCount +1
                    viewModelObj.resetSession()

                } else{
                   // Pre-existing => keep the old requestCode
                    requestCode = newItem.requestCode

                }
            }

            mergedList.add(newReminder)
        }

        return ArrayList(mergedList)
    }

    /**
     * Initializes adapters, reminders, color/shape selections, and sets defaults based on the tablet.
     */
    private fun EditTabletActivity.bindTabletItem() {
        tabletItem?.let { tabletItem ->
            findViewById<EditText>(R.id.etName).setText(tabletItem.title)
            // startDate must be a millisecond string; the save path writes it back in the same
            // form from currentdate.
            currentdate = tabletItem.startDate.toLong()
            currentdateGiven = currentdate

            // Stored volume plus one gives the picker position; the save path subtracts the 1
            // again.
            val tabletCount = tabletItem.volume+1
            // The three real amounts (0.5, 1 and 1.5) sit between a blank first entry and a blank
            // last entry.
            val list = ArrayList<Item>().apply {
                add(
                    Item().apply {
                        value = ""
                        selected = false
                    },
                )
                add(
                    Item().apply {
                        value = "0.5"
                        selected = false
                    },
                )
                add(
                    Item().apply {
                        value = "1"
                        selected = false
                    },
                )
                add(
                    Item().apply {
                        value = "1.5"
                        selected = false
                    },
                )
                add(
                    Item().apply {
                        value = ""
                        selected = false
                    },
                )
            }

            volumePickerAdapter = VerticalNumberAdapter(list, Digit.DIGIT_2, tabletCount,16)
            // timeList holds the same item objects as the loaded item, so edits made through the
            // reminder adapter also show up in tabletItem.reminderTime.
            timeList.addAll(tabletItem.reminderTime)
            tabletItem.reminderTime.forEach {
                // timeListOld gets copies rather than the same objects, so later edits to the live
                // items cannot change the snapshot used to detect new and removed times.
                timeListOld.add(
                    ReminderTimeItem().apply {
                        trackId = it.trackId
                        this.time = it.time
                        requestCode = it.requestCode
                    },
                )
            }

            currentScheduleType = tabletItem.durationType
            currentScheduleValue = tabletItem.durationValue
            currentSelectedColor = tabletItem.colorId

            currentSelectedShape = tabletItem.shapeId
            currentBeforeMeal = tabletItem.beforeMeal
            currentAfterMeal = tabletItem.afterMeal

            val layoutManager = CustomLinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rvReminderTime).layoutManager = layoutManager
            layoutManager.disableScroll()

                reminderTimeAdapter = MedicineReminderTimeAdapter(timeList)
                reminderTimeAdapter.setItemRemoveListener(this)
                findViewById<RecyclerView>(R.id.rvReminderTime).adapter =
                    reminderTimeAdapter
            findViewById<RecyclerView>(R.id.rvReminderTime).clearOnScrollListeners()

            // The reminder title is shown only when there is more than one time, and onItemRemoved
            // hides it again.
            if (timeList.size>1) {
                findViewById<TextView>(R.id.tvTitleReminderTime).setVisible()
            }

            // Prepare the data model for choosing the duration from our custom check option adapter.
            val durationItems = ArrayList<Option>()

            val everydayItem = Option().apply {
                title = Schedule.EVERYDAY.value
                // Only the option whose title equals the stored type starts checked; if the stored
                // type matches none, nothing is checked and saving stays disabled.
                checked = title == currentScheduleType
            }
            durationItems.add(everydayItem)

            val alternateDayItem = Option().apply {
                title = Schedule.ALTERNATEDAY.value
                checked = title == currentScheduleType
            }
            durationItems.add(alternateDayItem)

            val customScheduleItem = Option().apply {
                title = Schedule.CUSTOM.value
                checked = title == currentScheduleType
                // The custom option carries the stored day count only when custom is the stored
                // type; otherwise it starts at 0.
                value = if (title == currentScheduleType) currentScheduleValue else 0
            }
            durationItems.add(customScheduleItem)

            // Initialize the duration type adapter for selecting scheduling.
            durationOptionAdapter =
                CheckOptionCardAdapterDuration(
                    durationItems,
                    this@EditTabletActivity,
                )

            // Attach the above to a RecyclerView.
            findViewById<RecyclerView>(R.id.rvDuration).layoutManager =
                LinearLayoutManager(this@EditTabletActivity)
            findViewById<RecyclerView>(R.id.rvDuration).adapter = durationOptionAdapter

            // Prepare the layout manager for shape.
            val shapeLayo = LinearLayoutManager(this@EditTabletActivity, RecyclerView.HORIZONTAL,false)
            findViewById<RecyclerView>(R.id.rvShape).layoutManager = shapeLayo

            // Let the user choose a shape.
            var shapePos = 0
            getShapeOptions().forEach {
                if (it.id == tabletItem.shapeId) {
                    shapePos = it.id
                }
            }

            shapeAdapter =
                ShapeAdapter(
                    getShapeOptions(),
                    this@EditTabletActivity,
                    shapePos,
                    theme = this.createThemeForIndex(currentSelectedColor)
                )

            findViewById<RecyclerView>(R.id.rvShape).adapter = shapeAdapter

            // Prepare the layout manager for color.
            val layout = LinearLayoutManager(this@EditTabletActivity, RecyclerView.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.rvColor).layoutManager = layout

            // Let the user choose a color.
            var colorPos = 0
            getColorOptions().forEach {
                if (it.id == tabletItem.colorId) {
                    colorPos = it.id
                }
            }
            colorAdapter = ColorAdapter(getColorOptions(), this@EditTabletActivity, colorPos)
            findViewById<RecyclerView>(R.id.rvColor).adapter = colorAdapter

            // If the user selected "afterMeal", then select it automatically, otherwise do beforeMeal.
            if (currentAfterMeal) {
                selectAfterMeal()
            } else {
                toggleMealSelection()
            }

            // Prepare the date 30 days after the start date, though not necessarily used.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentdate
            calendar.add(Calendar.DAY_OF_YEAR, 30)

            val low =
                getOrdinalSuffix(Constants.sdfDay.format(calendar.timeInMillis).toInt())
            val year = Constants.yearFormat.format(calendar.timeInMillis)
            val month = Constants.monthFormat.format(calendar.timeInMillis)
            val high = Constants.sdfDay.format(calendar.timeInMillis).toInt()

            viewModelObj.toggleActivateBtn()
            // A logging failure is only logged, so binding still completes.
            try {
                val map = HashMap<String, String>()
                map["name"] = tabletItem.title
                map["type"] = MedicineType.TABLET.value
                viewModelObj.logViewed("Medicine viewed", map)
            } catch (e: Exception) {
                logException(e)
            }
        }
    }

    /**
     * Highlights "Before Meal" if it is flagged, otherwise "After Meal", and updates the flags.
     */
    private fun toggleMealSelection() {
        // Whichever branch runs, exactly one of the two meal flags ends up true.
        if (currentBeforeMeal) {
            findViewById<ConstraintLayout>(R.id.clAfterMeal).setBackgroundResource(R.drawable.normal_corner)
            findViewById<ConstraintLayout>(R.id.clBeforeMeal).setBackgroundResource(R.drawable.highlighted_shape)
            findViewById<TextView>(R.id.befor_meal_text).setTextColor(Color.parseColor("#ffffff"))
            findViewById<TextView>(R.id.after_meal_text)
                .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            currentAfterMeal = false
            currentBeforeMeal = true
        } else {
            findViewById<ConstraintLayout>(R.id.clBeforeMeal).setBackgroundResource(R.drawable.normal_corner)
            findViewById<ConstraintLayout>(R.id.clAfterMeal).setBackgroundResource(R.drawable.highlighted_shape)
            findViewById<TextView>(R.id.befor_meal_text)
                .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            findViewById<TextView>(R.id.after_meal_text).setTextColor(Color.parseColor("#ffffff"))
            currentBeforeMeal = false
            currentAfterMeal = true
        }
        viewModelObj.toggleActivateBtn()
    }

    /**
     * Highlights "After Meal" if it is flagged, otherwise "Before Meal", and updates the flags.
     */
    private fun selectAfterMeal() {
        if (currentAfterMeal) {
            findViewById<ConstraintLayout>(R.id.clBeforeMeal).setBackgroundResource(R.drawable.normal_corner)
            findViewById<ConstraintLayout>(R.id.clAfterMeal).setBackgroundResource(R.drawable.highlighted_shape)
            findViewById<TextView>(R.id.befor_meal_text).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            findViewById<TextView>(R.id.after_meal_text).setTextColor(Color.parseColor("#ffffff"))
            currentAfterMeal = true
            currentBeforeMeal = false
        } else {
            findViewById<ConstraintLayout>(R.id.clAfterMeal).setBackgroundResource(R.drawable.normal_corner)
            findViewById<ConstraintLayout>(R.id.clBeforeMeal).setBackgroundResource(R.drawable.highlighted_shape)
            findViewById<TextView>(R.id.after_meal_text).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            findViewById<TextView>(R.id.befor_meal_text).setTextColor(Color.parseColor("#ffffff"))
            currentAfterMeal = false
            currentBeforeMeal = true
        }
        viewModelObj.toggleActivateBtn()
    }

    /**
     * Called when a time item is removed from the list, hides the reminder time title.
     */
    override fun onItemRemoved() {
        // The title is hidden after any removal, whatever the number of remaining times.
        findViewById<TextView>(R.id.tvTitleReminderTime).setGone()
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
