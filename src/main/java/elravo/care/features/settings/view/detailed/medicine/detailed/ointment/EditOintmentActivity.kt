/*
 * Edits a stored ointment medicine: the "id" extra selects the record, the view model loads it,
 * and the screen fills the name field, the duration option cards and the reminder-time list from
 * it. While the user edits, the schedule type, schedule value and start date are kept in fields
 * that the option cards and the calendar bottom sheet update. On save, a new OintmentItem is built
 * from those fields and the reminder lists and passed to the view model's updateOintment, and the
 * screen closes once the result arrives. The save button's state is recalculated through
 * toggleActivateBtn and an observer that is only registered after the item has loaded.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.ointment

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
import builders.StringBuilders
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_ointment.*
import app.navigation.OptionHelper
import elravo.care.R
import elravo.care.features.settings.mapper.toOintmentEntity
import elravo.care.features.settings.view.adapter.CalendarBottomSheet
import elravo.care.features.settings.view.adapter.CheckOptionCardAdapterDuration
import elravo.care.features.settings.view.adapter.OptionListener
import elravo.care.features.settings.view.adapter.VerticalNumberAdapter
import elravo.care.features.settings.view.data.Option
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.data.Schedule
import elravo.care.features.settings.view.detailed.medicine.adapter.MedicineReminderTimeAdapter
import elravo.care.features.settings.view.detailed.medicine.data.MedicineType
import elravo.care.features.settings.view.detailed.medicine.detailed.ointment.data.OintmentItem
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

/**
 * Acts as its own listener for duration option taps, calendar sheet results, button clicks,
 * reminder removal and picker snaps, so all edits update the shared fields below.
 */
@AndroidEntryPoint
class EditOintmentActivity :
    Hilt_EditOintmentActivity<OintmentViewModel>(),
    OptionListener,
    CalendarBottomSheetListener,
    View.OnClickListener,
    ItemRemoveListener,
    OnSnapPositionChangeListener {
    /**
     * Assigned only in populateFromItem, so onDateSelected, the save click and updateSaveButton
     * depend on the item having loaded first.
     */
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private lateinit var volumePickerAdapter: VerticalNumberAdapter

    /**
     * Stays null until loadOintmentItem emits a non-null item; the CUSTOM option and the save
     * click both dereference it.
     */
    private var ointmentItem: OintmentItem? = null
    /**
     * Holds a Schedule value string, or is emptied when the calendar sheet reports a value of 0.
     */
    private var currentScheduleType: String = ""
    /**
     * 1 for EVERYDAY, 2 for ALTERNATEDAY, otherwise the count chosen in the calendar sheet.
     */
    private var currentScheduleValue: Int = 1
    /**
     * Start date in epoch millis, overwritten by the calendar sheet; currentdateGiven keeps the
     * loaded start date so picking EVERYDAY or ALTERNATEDAY restores it.
     */
    private var currentdate: Long = System.currentTimeMillis()

    private lateinit var bottomSheetCalendar: CalendarBottomSheet
    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter

    /**
     * The list the reminder adapter shows and edits in place; it holds the same objects as the
     * loaded item's reminder list.
     */
    private val timeList = ArrayList<ReminderTimeItem>()
    /**
     * Separate copies of the reminders as loaded, used at save time to tell which times already
     * existed and so keep their request codes.
     */
    private val timeListOld = ArrayList<ReminderTimeItem>()
    /**
     * An empty value means no id was passed; it also chooses between the "updated" and "added"
     * success messages.
     */
    private var trackId: String = ""
    private var currentdateGiven: Long = System.currentTimeMillis()

    val viewModelObj: OintmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The duration section starts disabled and dimmed to 30% opacity.
        tvDurationTitle.isEnabled = false
        rvDuration.isEnabled = false // Disable the RecyclerView
        tvDurationTitle.alpha = 0.3f
        tvHeadTitle.text = getString(R.string.heading_ointment)

        // Extract the ID from the intent
        val id = intent
        if (id != null) {
            intent.getStringExtra("id")?.let {
                trackId = it
            }
        }

        cvSave.setOnClickListener(this)
        tvSetAdditionalTime.setOnClickListener(this)
        flBack.setOnClickListener(this)
        // Switches the name field's background as focus comes and goes.
        etName.onFocusChangeListener = NameFocusListener(etName)
        etName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Each edit asks the view model to re-evaluate the save button; the answer
                    // arrives through the getActivateBtnLD observer registered in
                    // populateFromItem.
                    etName.trimText()
                    viewModelObj.toggleActivateBtn()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )

        // Runs after trackId is read from the intent, so the lookup uses the passed id; null
        // emissions are ignored.
        observeLiveData(this, viewModelObj.loadOintmentItem(trackId)) { item ->
            item?.let {
                ointmentItem = it
                populateFromItem()
            }
        }
    }

    /**
     * Copies the loaded item into the views and fields, builds the three duration options and the
     * reminder list, enables saving, and sends a "Medicine viewed" tracking event.
     */
    private fun populateFromItem() {
        ointmentItem?.let { item ->

            etName.setText(item.title)
            // timeList shares its objects with item.reminderTime, while the loop below makes
            // independent copies for timeListOld.
            timeList.addAll(item.reminderTime)

            for (reminder in item.reminderTime) {
                val oldItem = ReminderTimeItem()
                oldItem.trackId = reminder.trackId
                oldItem.time = reminder.time
                oldItem.requestCode = reminder.requestCode
                timeListOld.add(oldItem)
            }

            // startDate is stored as a string of epoch millis; toLong throws NumberFormatException
            // if it is not numeric.
            currentdate = item.startDate.toLong()
            currentdateGiven = item.startDate.toLong()
            currentScheduleType = item.durationType
            currentScheduleValue = item.durationValue

            val optionList: ArrayList<Option> = arrayListOf()

            // Each call adds the given option to the list and returns the next option to fill
            val everyOption =
                Option().apply {
                    title = Schedule.EVERYDAY.value
                }

            val alternateOption =
                OptionHelper.addScheduleOption(
                    Schedule.EVERYDAY,
                    ointmentItem!!.durationType,
                    everyOption,
                    optionList,
                    everyOption,
                ).apply {
                    title = Schedule.ALTERNATEDAY.value
                }

            val customOption =
                OptionHelper.addScheduleOption(
                    Schedule.ALTERNATEDAY,
                    ointmentItem!!.durationType,
                    alternateOption,
                    optionList,
                    alternateOption,
                ).apply {
                    title = Schedule.CUSTOM.value
                    // The custom option is added here instead of through OptionHelper. If the
                    // stored type is CUSTOM with durationValue 5, it is checked and carries 5;
                    // otherwise it is unchecked with value 0.
                    checked = ointmentItem!!.durationType == Schedule.CUSTOM.value
                    value = if (Schedule.CUSTOM.value == ointmentItem!!.durationType) currentScheduleValue else 0
                    optionList.add(this)
                }

            durationOptionAdapter = CheckOptionCardAdapterDuration(optionList, this)
            rvDuration.layoutManager = LinearLayoutManager(this)
            rvDuration.adapter = durationOptionAdapter

            // Called after currentScheduleType and the lists are set, so the adapter starts with
            // the loaded times.
            setupReminderList()

            // Saving is enabled right after loading, before the observer below has recalculated
            // the button state.
            cvSave.alpha = 1f
            cvSave.isEnabled = true

            // Registered only here, so updateSaveButton never runs before durationOptionAdapter is
            // assigned.
            viewModelObj.getActivateBtnLD().observe(this) { updateSaveButton(this) }

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentdate
            calendar.add(Calendar.DAY_OF_YEAR, 30)
            getOrdinalSuffix(
                Constants.sdfDay.format(calendar.timeInMillis).toInt(),
            )

            Constants.yearFormat.format(calendar.timeInMillis)

            Constants.monthFormat.format(calendar.timeInMillis)

            Constants.sdfDay.format(calendar.timeInMillis).toInt()

            // A tracking failure is logged rather than allowed to crash the screen.
            try {
                val properties = HashMap<String, String>()
                properties["name"] = item.title
                properties["type"] = MedicineType.OINTMENT.value
                viewModelObj.trackView("Medicine viewed", properties)
            } catch (e: Exception) {
                logException(e)
            }
        }
    }

    /**
     * Builds a new adapter over timeList on each call, which is how a newly added time is shown.
     * Scrolling is disabled so the list grows inside the page, and the header appears only when
     * there are two or more times.
     */
    private fun setupReminderList() {
        val llManager = CustomLinearLayoutManager(this)
        rvReminderTime.layoutManager = llManager
        llManager.disableScroll()
        reminderTimeAdapter = MedicineReminderTimeAdapter(timeList)
        reminderTimeAdapter.setItemRemoveListener(this)
        rvReminderTime.adapter = reminderTimeAdapter
        rvReminderTime.clearOnScrollListeners()
        if (timeList.size > 1) {
            tvTitleReminderTime.setVisible()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_ointment

    /**
     * Maps the tapped option to a schedule value: EVERYDAY gives 1 and ALTERNATEDAY gives 2, and
     * both reset the start date to the loaded one. CUSTOM opens the calendar sheet, which sets the
     * value later in onDateSelected.
     */
    override fun onOptionSelected(
        title: String,
        key: String,
    ) {
        when (title) {
            Schedule.CUSTOM.value -> {
                if (ointmentItem != null) {
                    // The tag lookup stops a second sheet from opening if CUSTOM is tapped again
                    // while one is showing.
                    if (supportFragmentManager.findFragmentByTag("bottomsheetCalendar") is CalendarBottomSheet) {
                    } else {
                        bottomSheetCalendar =
                            CalendarBottomSheet
                                .newInstance("Schedule", currentdate.toString(), currentScheduleValue, currentScheduleType)
                        // Not cancelable, so the sheet closes only through its own controls, which
                        // report back via onDateSelected.
                        bottomSheetCalendar.isCancelable = false
                        bottomSheetCalendar.setListener(this)
                        bottomSheetCalendar.show(
                            supportFragmentManager,
                            "bottomsheetCalendar",
                        )
                    }
                }
            }

            Schedule.EVERYDAY.value -> {
                currentScheduleValue = 1
                currentdate = currentdateGiven
            }

            Schedule.ALTERNATEDAY.value -> {
                currentScheduleValue = 2
                currentdate = currentdateGiven
            }
        }

        // Set for every option, CUSTOM included, before the calendar reports back; onDateSelected
        // clears it again if the chosen value is 0.
        currentScheduleType = title
        viewModelObj.toggleActivateBtn()
    }

    /**
     * A touch that starts outside the focused EditText clears its focus, which also triggers
     * NameFocusListener's background change.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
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
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Receives the calendar sheet's result: dateString is parsed as epoch millis, and a value of 0
     * clears the schedule type as well as the value.
     */
    override fun onDateSelected(
        dateString: String,
        value: Int,
        key: String,
    ) {
        currentScheduleValue = value
        currentdate = dateString.toLong()

        if (value == 0) {
            currentScheduleValue = 0
            currentScheduleType = ""
        }
        // Tells the adapter the chosen count so the custom card shows it.
        durationOptionAdapter.setDuration(value)
        viewModelObj.toggleActivateBtn()
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            cvSave.id -> {
                // Disabled at once to block repeat taps while the update is in progress.
                cvSave.isEnabled = false
                val params = OintmentItem()
                params.title = etName.text.toString()
                params.trackId = ointmentItem!!.trackId
                params.type = MedicineType.OINTMENT.value
                params.startDate = currentdate.toString()
                params.amount = "Ointment"
                params.durationType = durationOptionAdapter.getCheckedOption().title
                // Copies timeList into newList without repeated times, keeping only the first item
                // for each time. Example: times [A, B, A] with old times [A] give A with its
                // stored request code and B with a new one.
                val prevList = timeList
                val newList = arrayListOf<ReminderTimeItem>()
                val addedTimes = mutableSetOf<String>()
                val oldTimes: List<String> = timeListOld.map { it.time }
                for (oldTime in prevList) {
                    if (!addedTimes.contains(oldTime.time)) {
                        addedTimes.add(oldTime.time)

                        val newItem = ReminderTimeItem()
                        newItem.trackId = oldTime.trackId
                        newItem.time = oldTime.time

                        if (!oldTimes.contains(newItem.time)) {
                            // A time that was not loaded gets getMedicineCount() + 1 as its
                            // request code, after which the view model is refreshed.
                            newItem.requestCode = viewModelObj.getMedicineCount() + 1
                            viewModelObj.refresh()
                        } else {
                            newItem.requestCode = oldTime.requestCode
                        }
                        newList.add(newItem)
                    }
                }

                params.reminderTime = newList

                // EVERYDAY saves 1 and ALTERNATEDAY saves 2; any other checked title saves
                // currentScheduleValue from the calendar sheet.
                params.durationValue =
                    when (params.durationType) {
                        Schedule.EVERYDAY.value -> 1
                        Schedule.ALTERNATEDAY.value -> 2
                        else -> {
                            currentScheduleValue
                        }
                    }

                val medicineEntity = params.toOintmentEntity()
                // The entity's reminder times are joined with joinWithComma into one string for
                // the update call.
                val selectedReminderTimes =
                    joinWithComma(ArrayList(medicineEntity.reminderTime.map { it.time }))

                viewModelObj.updateOintment(
                    medicineEntity.trackId,
                    medicineEntity.title,
                    medicineEntity.durationValue.toString(),
                    MedicineType.OINTMENT.value,
                    selectedReminderTimes.toString(),
                    medicineEntity,
                )

                // The observer of an earlier save tap is removed first. On error the screen
                // closes without a message.
                viewModelObj.ointmentLiveData.removeObservers(this@EditOintmentActivity)
                observeLiveData(this@EditOintmentActivity, viewModelObj.ointmentLiveData) {
                    when (it?.status) {
                        ResourceState.SUCCESS -> {
                            // A non-empty trackId shows the "updated" message, otherwise the
                            // "added" message; in both cases the screen closes once the dialog's
                            // callback runs.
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
                            // Handle error state
                            finish()
                        }

                        else -> {}
                    }
                }
            }

            // Adds a reminder whose trackId is "reminder_" followed by the current millis and
            // whose time is the current start date in millis, then rebuilds the list.
            tvSetAdditionalTime.id -> {
                val item = ReminderTimeItem()
                item.trackId = StringBuilders.of("reminder_").append(System.currentTimeMillis()).toString()
                item.time = currentdate.toString()
                timeList.add(item)
                setupReminderList()
            }

            flBack.id -> {
                finish()
            }
        }
    }

    override fun onSnapPositionChanged(
        position: Int,
        key: String,
    ) {
        viewModelObj.toggleActivateBtn()
        volumePickerAdapter.selectPosition(position)
    }

    /**
     * Hides the header after any removal, however many times are left.
     */
    override fun onItemRemoved() {
        tvTitleReminderTime.setGone()
    }

    /**
     * Highlights the name field while it has focus and restores the filled background when focus
     * leaves.
     */
    private class NameFocusListener(
        private val editTextView: EditText,
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(
            view: View?,
            hasFocus: Boolean,
        ) {
            if (hasFocus) {
                editTextView.background =
                    ContextCompat.getDrawable(
                        editTextView.context,
                        R.drawable.background_name_valid,
                    )
            } else {
                editTextView.background =
                    ContextCompat.getDrawable(
                        editTextView.context,
                        R.drawable.dd_background_fill,
                    )
            }
        }
    }

    companion object {
        /**
         * Enables saving only when the trimmed name has at least 2 characters, a duration option
         * is checked (position not -1) and txtvRepeatName is not empty by OptionHelper's test. For
         * example, "ab" passes the name check but " a " fails it, because it trims to length 1.
         * Otherwise the button is dimmed to 0.3 and disabled.
         */
        fun updateSaveButton(activity: EditOintmentActivity) {
            val isTextUpdated = (activity.etName.text?.trim()?.length ?: 0) >= 2
            val isRepeatUpdated = activity.durationOptionAdapter.getCheckedPosition() != -1
            val isAmountNotEmpty =
                !(OptionHelper.isTextEmpty(activity.txtvRepeatName))
            if (isTextUpdated &&
                isRepeatUpdated &&
                isAmountNotEmpty
            ) {
                activity.cvSave.alpha = 1f
                activity.cvSave.isEnabled = true
            } else {
                activity.cvSave.alpha = 0.3f
                activity.cvSave.isEnabled = false
            }
        }

        const val DEFAULT_RESULT_CODE = 0
    }
}
