/*
 * Edits one stored injectable medicine. onCreate reads the "id" extra and asks the view model to
 * load that record, and populateFields fills the name field, a snapping volume picker, the
 * reminder-time list and the three duration options from it. Changes reach the activity fields
 * (currentdate, currentScheduleType, currentScheduleValue, timeList) through the option, calendar,
 * snap and click callbacks, and each callback then calls toggleActivateBtn. The activateBtnLD
 * observer reruns refreshSaveState, which enables or dims Save. Tapping Save builds an
 * InjectableItem from those fields, sends it to updateInjectable and closes the screen once
 * injectableLiveData reports success or error.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.injectable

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
import java.util.Calendar
import elravo.care.R
import elravo.care.features.settings.mapper.toInjectableEntity
import elravo.care.features.settings.view.adapter.CalendarBottomSheet
import elravo.care.features.settings.view.adapter.CheckOptionCardAdapterDuration
import elravo.care.features.settings.view.adapter.OptionListener
import elravo.care.features.settings.view.adapter.VerticalNumberAdapter
import elravo.care.features.settings.view.data.Digit
import elravo.care.features.settings.view.data.Item
import elravo.care.features.settings.view.data.Option
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.data.Schedule.ALTERNATEDAY
import elravo.care.features.settings.view.data.Schedule.CUSTOM
import elravo.care.features.settings.view.data.Schedule.EVERYDAY
import elravo.care.features.settings.view.detailed.medicine.adapter.MedicineReminderTimeAdapter
import elravo.care.features.settings.view.detailed.medicine.data.MedicineType
import elravo.care.features.settings.view.detailed.medicine.detailed.injectable.data.InjectableItem
import elravo.care.features.settings.view.listerners.CalendarBottomSheetListener
import elravo.care.features.settings.view.listerners.ItemRemoveListener
import elravo.care.features.settings.view.other.CustomLinearLayoutManager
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
 * Acts as the listener for duration options, the calendar bottom sheet, button clicks, reminder
 * removal and picker snapping, and every one of these writes back into the fields below.
 */
class EditInjectableActivity : Hilt_EditInjectableActivity<InjectableViewModel>(),
    OptionListener,
    CalendarBottomSheetListener,
    View.OnClickListener,
    ItemRemoveListener,
    OnSnapPositionChangeListener {
    private var idExtra = -1L
    /**
     * Title of the schedule option last chosen; it becomes empty when the calendar returns a
     * duration of zero.
     */
    private var currentScheduleType: String = ""
    /**
     * Day interval for the schedule: 1 for every day, 2 for alternate days, the calendar's
     * duration for custom, and 0 after the calendar is cleared.
     */
    private var currentScheduleValue: Int = 1
    /**
     * Record loaded for trackId; it is null until the loadInjectable observer delivers it, which
     * is why populateFields and the custom branch check it.
     */
    private var injectableItem: InjectableItem? = null
    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter
    /**
     * The list shown by reminderTimeAdapter; it holds the loaded item's own reminder objects plus
     * any added on this screen.
     */
    private val timeList = ArrayList<ReminderTimeItem>()
    /**
     * Copies of the reminder times as loaded, kept apart from timeList so that on save a time can
     * be recognised as pre-existing and keep its request code.
     */
    private val timeListOld = ArrayList<ReminderTimeItem>()
    /**
     * Created in populateFields; its currentSelected is a list index, one above the volume because
     * of the leading blank row.
     */
    private lateinit var volumePickerAdapter: VerticalNumberAdapter
    /**
     * Set from the "id" intent extra and passed to loadInjectable; when it is non-empty, the
     * success handler shows the "updated" message.
     */
    private var trackId: String = ""
    val viewModelObj: InjectableViewModel by viewModels()
    /**
     * Start date in milliseconds; the calendar sheet can move it, and picking every day or
     * alternate day resets it to currentdateGiven.
     */
    private var currentdate: Long = System.currentTimeMillis()
    /**
     * Start date as loaded, kept so that the non-custom schedules can undo a date chosen in the
     * calendar.
     */
    private var currentdateGiven: Long = System.currentTimeMillis()
    private lateinit var bottomSheetCalendar: CalendarBottomSheet
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration

    companion object {
        /**
         * Serves as the first picker volume, the custom option's unset value and the zero duration
         * that clears the schedule.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Does nothing while injectableItem is null, so it only has an effect after the load
         * observer has set the item.
         */
        fun populateFields(activity: EditInjectableActivity) {
            activity.injectableItem?.let { item ->
                activity.findViewById<EditText>(R.id.etName).setText(item.title)
                // the picker list starts with an empty item, so the stored volume is shifted by one
                val lastPos = item.volume + 1
                // Builds the values 0 to 23 and wraps them in one blank row at each end, giving 26
                // rows; a stored volume of 3 sits at index 4, which is lastPos.
                val volumeList =
                    generateSequence(DEFAULT_VALUE) { it + 1 }
                        .takeWhile { it < 24 }
                        .map {
                            Item().apply {
                                value = if (it <= 9) it.toString() else it.toString()
                                selected = false
                            }
                        }
                        .toCollection(ArrayList())
                        .apply {
                            add(0, Item().apply {
                                value = ""
                                selected = false
                            })
                            add(Item().apply {
                                value = ""
                                selected = false
                            })
                        }

                activity.volumePickerAdapter =
                    VerticalNumberAdapter(volumeList, Digit.DIGIT_2, lastPos, 16)
                activity.findViewById<RecyclerView>(R.id.rvPickerShot).apply {
                    adapter = activity.volumePickerAdapter
                    layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    attachLinearSnapHelperWithoutKey(SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, activity)
                    // As in the other edit screens, one row before the value's own position.
                    scrollToPosition(lastPos - 1)
                }
                // addAll shares the loaded item's reminder objects, while the loop below builds
                // new ReminderTimeItem objects holding the original trackId, time and requestCode
                // for timeListOld.
                activity.timeList.addAll(item.reminderTime)
                item.reminderTime.forEach { reminder: ReminderTimeItem ->
                    activity.timeListOld += ReminderTimeItem().apply {
                        trackId = reminder.trackId
                        this.time = reminder.time
                        requestCode = reminder.requestCode
                    }
                }
                activity.currentdate = item.startDate.toLong()
                // Remembered separately so that a later choice of a non-custom schedule can
                // restore the loaded start date.
                activity.currentdateGiven = activity.currentdate
                activity.currentScheduleType = item.durationType
                activity.currentScheduleValue = item.durationValue

                // Needs timeList filled first, because the adapter is built over that list.
                activity.setupReminderTimes()

                // One option per schedule, checked when its title equals the stored durationType;
                // only the custom option carries a number, which is the stored durationValue when
                // custom is stored and 0 otherwise.
                activity.durationOptionAdapter = CheckOptionCardAdapterDuration(
                    ArrayList<Option>().apply {
                        val schedule1 = EVERYDAY
                        add(
                            Option().apply {
                                title = schedule1.value
                                checked = item.durationType == schedule1.value
                            }
                        )

                        val schedule2 = ALTERNATEDAY
                        add(
                            Option().apply {
                                title = schedule2.value
                                checked = item.durationType == schedule2.value
                            }
                        )

                        val schedule3 = CUSTOM
                        add(
                            Option().apply {
                                title = schedule3.value
                                checked = item.durationType == schedule3.value
                                value =
                                    if (item.durationType == schedule3.value) activity.currentScheduleValue else DEFAULT_VALUE
                            }
                        )
                    },
                    activity
                )
                activity.findViewById<RecyclerView>(R.id.rvDuration).apply {
                    layoutManager = LinearLayoutManager(activity)
                    adapter = activity.durationOptionAdapter
                }
                // Requests a Save-state refresh now that both adapters exist, since calls made
                // before this point found adaptersReady false.
                activity.viewModelObj.toggleActivateBtn()
                val cal = Calendar.getInstance().apply {
                    timeInMillis = activity.currentdate
                    add(Calendar.DAY_OF_YEAR, 30)
                }
                val dayOfMonthStr =
                    Constants.sdfDay.format(cal.timeInMillis).toInt()
                val suffix = getOrdinalSuffix(dayOfMonthStr)
                val year = Constants.getYearFormat().format(cal.timeInMillis)
                val month = Constants.getMonthFormat().format(cal.timeInMillis)
                val dayOfMonth = Constants.sdfDay.format(cal.timeInMillis)
                    .toInt()
                // An analytics failure is logged and swallowed, so it cannot stop the screen from
                // being filled.
                try {
                    val settingsMap = hashMapOf(
                        "name" to item.title,
                        "type" to MedicineType.INJECTABLE.value
                    )
                    activity.viewModelObj.trackViewed("Medicine viewed", settingsMap)
                } catch (e: Exception) {
                    e.logException()
                }
            }
        }

        /**
         * Save is enabled only when the trimmed name has at least two characters, both adapters
         * exist, a duration option is checked, the picked volume is above zero and the repeat
         * label is not blank; in every other case Save is dimmed to 30 percent and disabled.
         */
        fun refreshSaveState(activity: EditInjectableActivity) {
            val name = activity.findViewById<EditText>(R.id.etName).text?.trim()

            val nameValid = (name?.length ?: 0) >= 2

            // adaptersReady is checked before either lateinit adapter is read, because name edits
            // and focus changes can reach this before the record loads.
            if (nameValid && activity.adaptersReady() && activity.durationOptionAdapter.getCheckedPosition() != -1) {
                // currentSelected minus one is the volume: index 1 (volume 0) keeps Save disabled,
                // and index 4 (volume 3) passes.
                if (activity.volumePickerAdapter.currentSelected - 1 > DEFAULT_VALUE &&
                    !activity.findViewById<TextView>(R.id.txtvRepeatName).text.toString().isBlank()
                ) {
                    activity.findViewById<TextView>(R.id.cvSave).apply {
                        alpha = 1.0f
                        isEnabled = true
                    }
                } else {
                    activity.findViewById<TextView>(R.id.cvSave).apply {
                        alpha = 0.3f
                        isEnabled = false
                    }
                }
            } else {
                activity.findViewById<TextView>(R.id.cvSave).apply {
                    alpha = 0.3f
                    isEnabled = false
                }
            }
        }
    }

    /**
     * Reading an uninitialised lateinit property throws, so this check lets refreshSaveState run
     * before populateFields without touching the adapters.
     */
    private fun adaptersReady(): Boolean =
        ::durationOptionAdapter.isInitialized && ::volumePickerAdapter.isInitialized

    /**
     * Builds the reminder list from scratch on each call, with a new adapter over timeList and
     * scrolling turned off, so this is also how an added time gets shown.
     */
    private fun setupReminderTimes() {
        val layoutManager = CustomLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvReminderTime).layoutManager = layoutManager
        layoutManager.disableScroll()
        reminderTimeAdapter = MedicineReminderTimeAdapter(timeList)
        reminderTimeAdapter.setItemRemoveListener(this)
        findViewById<RecyclerView>(R.id.rvReminderTime).adapter = reminderTimeAdapter
        findViewById<RecyclerView>(R.id.rvReminderTime).clearOnScrollListeners()
        // The reminder-time heading appears only when there are two or more times; this method
        // never hides it, and only onItemRemoved does.
        if (timeList.size > 1) {
            findViewById<TextView>(R.id.tvTitleReminderTime).setVisible()
        }
    }

    /**
     * Every branch ends by storing title as the current type, so CUSTOM becomes the type even
     * before the calendar returns.
     */
    override fun onOptionSelected(
        title: String,
        key: String,
    ) {
        when (title) {
            CUSTOM.value -> {
                // The sheet opens only once the record is loaded and when no sheet with the same
                // tag is already attached, so repeated taps do not stack sheets.
                if (injectableItem != null) {
                    val fragmentTag = "bottomsheetCalendar"
                    val existingFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
                    if (existingFragment !is CalendarBottomSheet) {
                        // Receives currentScheduleType before it is set to CUSTOM below, which is
                        // the type chosen before this tap.
                        bottomSheetCalendar = CalendarBottomSheet.newInstance(
                            "Schedule",
                            currentdate.toString(),
                            currentScheduleValue,
                            currentScheduleType
                        )
                        bottomSheetCalendar.apply {
                            // The sheet cannot be dismissed by back press or an outside tap; its
                            // result arrives in onDateSelected.
                            setCancelable(false)
                            setListener(this@EditInjectableActivity)
                            show(supportFragmentManager, fragmentTag)
                        }
                    }
                }
            }

            // Both fixed schedules drop any date picked in the calendar by returning to the loaded
            // start date.
            EVERYDAY.value -> {
                currentScheduleValue = 1
                currentdate = currentdateGiven
            }

            ALTERNATEDAY.value -> {
                currentScheduleValue = 2
                currentdate = currentdateGiven
            }
        }
        currentScheduleType = title
        viewModelObj.toggleActivateBtn()
    }

    /**
     * A touch-down outside the focused text field's visible rectangle takes focus from the field,
     * which fires the name field's focus listener and so a Save-state refresh; the event is still
     * dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && v is EditText) {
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
     * selectedDate must be a millisecond count as text, since toLong throws on anything else.
     */
    override fun onDateSelected(
        selectedDate: String,
        duration: Int,
        key: String,
    ) {
        currentScheduleValue = duration
        currentdate = selectedDate.toLong()

        // A zero duration clears both the value and the type, yet that zero is still passed to the
        // option adapter below.
        if (duration == DEFAULT_VALUE) {
            currentScheduleValue = DEFAULT_VALUE
            currentScheduleType = ""
        }
        durationOptionAdapter.setDuration(duration)
        viewModelObj.toggleActivateBtn()
    }

    /**
     * Dispatches by view id; the !! means a null view throws.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            findViewById<TextView>(R.id.cvSave).id -> {
                // Disabled at once so that a second tap cannot submit again while the update is
                // pending; only a later refreshSaveState pass can enable it again.
                findViewById<TextView>(R.id.cvSave).isEnabled = false
                val injectableItem = InjectableItem()
                // Save can only be enabled after populateFields has run, and populateFields needs
                // the loaded record, so the record is present here.
                injectableItem.trackId = this.injectableItem!!.trackId
                injectableItem.title =
                    findViewById<EditText>(R.id.etName).text.toString()
                injectableItem.type = MedicineType.INJECTABLE.value
                injectableItem.startDate = currentdate.toString()
                // Turns the picker index back into a volume, so index 4 gives a volume of 3 and an
                // amount of "3 ml".
                injectableItem.volume = volumePickerAdapter.currentSelected - 1
                injectableItem.volumeUnit = "ml"
                injectableItem.amount =
                    injectableItem.volume.toString() + " " + injectableItem.volumeUnit
                injectableItem.durationType = durationOptionAdapter.getCheckedOption().title
                // new reminder times get a fresh request code, existing ones keep theirs
                injectableItem.reminderTime = ArrayList(timeList.distinctBy { it.time }.map { currentItem ->
                    ReminderTimeItem().apply {
                        // distinctBy keeps only the first reminder for each time, so a duplicate
                        // time added on this screen is dropped.
                        trackId = currentItem.trackId
                        this.time = currentItem.time
                        // A time matching any loaded time keeps the request code it came with; any
                        // other time takes storedCount plus one, and refreshSettings is called
                        // each time such a code is issued.
                        requestCode =
                            if (timeListOld.any { it.time == currentItem.time }) {
                                currentItem.requestCode
                            } else {
                                (viewModelObj.storedCount + 1).also {
                                    viewModelObj.refreshSettings()
                                }
                            }
                    }
                })
                // For the two fixed schedules the interval comes from the checked option, not from
                // currentScheduleValue; custom and any other title fall back to
                // currentScheduleValue.
                injectableItem.durationValue = when (injectableItem.durationType) {
                    EVERYDAY.value -> 1
                    ALTERNATEDAY.value -> 2
                    CUSTOM.value -> currentScheduleValue
                    else -> currentScheduleValue
                }

                // The entity is sent both whole and as separate text fields, with the reminder
                // times joined into one comma-separated string.
                val entity = injectableItem.toInjectableEntity()
                viewModelObj.updateInjectable(
                    entity.trackId,
                    entity.title,
                    entity.volume.toString(),
                    entity.durationValue.toString(),
                    MedicineType.INJECTABLE.value,
                    joinWithComma(ArrayList(entity.reminderTime.map { it.time })).toString(),
                    entity
                )

                // Earlier observers are cleared first, so repeated saves do not leave several
                // handlers showing dialogs.
                viewModelObj.injectableLiveData.removeObservers(this@EditInjectableActivity)
                observeLiveData(this@EditInjectableActivity, viewModelObj.injectableLiveData) { res ->
                    when (res?.status) {
                        ResourceState.SUCCESS -> {
                            // Picks the "updated" message when an id came in and "added"
                            // otherwise; in both cases the activity finishes from the dialog's
                            // callback.
                            if (idExtra > DEFAULT_VALUE || trackId.isNotEmpty()) {
                                showDialogSuccessorFailure(this@EditInjectableActivity, getString(R.string.medicine_updated), LottieType.SUCCESS) {
                                        finish()
                                    }
                            } else {
                                showDialogSuccessorFailure(this@EditInjectableActivity, getString(R.string.medicine_added), LottieType.SUCCESS) {
                                        finish()
                                    }
                            }
                        }

                        // An error closes the screen without a message, and any other state is
                        // ignored.
                        ResourceState.ERROR -> finish()

                        else -> {}
                    }
                }
            }

            // Adds a reminder with a time-based trackId and the current start date as its time,
            // and leaves requestCode unset. On save it gets a new code unless its time matches a
            // loaded reminder. The list is then rebuilt to show it.
            findViewById<TextView>(R.id.tvSetAdditionalTime).id -> {
                timeList +=
                    ReminderTimeItem().apply {
                        trackId = "reminder_" + System.currentTimeMillis()
                        this.time = currentdate.toString()
                    }
                setupReminderTimes()
            }

            findViewById<FrameLayout>(R.id.flBack).id -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The duration heading and list start dimmed and disabled, and nothing in this class
        // enables them again.
        findViewById<TextView>(R.id.tvDurationTitle).isEnabled = false
        findViewById<RecyclerView>(R.id.rvDuration).isEnabled = false
        findViewById<TextView>(R.id.tvDurationTitle).alpha = 0.3f
        findViewById<TextView>(R.id.tvHeadTitle).text = getString(R.string.edit_activY)

        // Without an "id" extra, trackId stays empty and that empty value is what loadInjectable
        // receives.
        intent?.let { safeIntent ->
            safeIntent.getStringExtra("id")?.let {
                trackId = it
            }
        }

        findViewById<TextView>(R.id.cvSave).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSetAdditionalTime).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)

        // Both focus changes and text changes on the name field request a Save-state refresh.
        findViewById<EditText>(R.id.etName).onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                viewModelObj.toggleActivateBtn()
            }

        findViewById<android.widget.EditText>(R.id.etName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // no implementation
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                val editfield = findViewById<EditText>(R.id.etName)
                // trimText runs on every text change, before the refresh.
                editfield.trimText()
                viewModelObj.toggleActivateBtn()
            }

            override fun afterTextChanged(s: Editable?) {
                // no implementation
            }
        })

        // Fills the screen each time the load emits a non-null record; null emissions are ignored.
        observeLiveData(this, viewModelObj.loadInjectable(trackId)) {
            it?.let {
                injectableItem = it
                populateFields(this@EditInjectableActivity)
            }
        }
        // Save starts disabled until refreshSaveState finds every input valid.
        findViewById<TextView>(R.id.cvSave).alpha = 0.3f
        findViewById<TextView>(R.id.cvSave).isEnabled = false

        // The observer ignores the emitted value and simply reruns refreshSaveState on each
        // activateBtnLD emission.
        viewModelObj.activateBtnLD.observe(this) {
            refreshSaveState(this)
        }
    }

    /**
     * Runs when the volume picker settles on a row; the row index goes to the adapter, and Save is
     * re-evaluated because a volume of zero blocks it.
     */
    override fun onSnapPositionChanged(
        position: Int,
        key: String,
    ) {
        volumePickerAdapter.selectPosition(position)
        viewModelObj.toggleActivateBtn()
    }
    override fun getLayoutId(): Int = R.layout.activity_medicine_injectable_settings

    /**
     * Hides the heading on any removal, even if two or more times remain.
     */
    override fun onItemRemoved() {
        findViewById<TextView>(R.id.tvTitleReminderTime).setGone()
    }
}
