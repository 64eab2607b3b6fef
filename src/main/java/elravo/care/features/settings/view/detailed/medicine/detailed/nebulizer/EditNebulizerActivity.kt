/*
 * Shows a saved nebulizer medicine for editing and writes the changed name, volume, repeat
 * schedule and reminder times back through NebulizerViewModel. onCreate reads the "id" extra and
 * observes getNebulizerById. When the item arrives, populateFromItem fills the name field, the
 * volume picker, the reminder list and the schedule options, and keeps a snapshot of the loaded
 * reminders. Picker snaps, option choices, calendar results and name edits all call
 * toggleActivateBtn, and its LiveData drives updateSaveButtonState. On save, old reminder times
 * that have gone get a refresh broadcast, new track ids are passed to isActivated, and a rebuilt
 * item is sent to updateNebulizer, whose result closes the screen.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_nebulizer_medicine.*

import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.features.settings.mapper.toNebulizerEntity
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
import elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.data.NebulizerItem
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

@AndroidEntryPoint
class EditNebulizerActivity : Hilt_EditNebulizerActivity<NebulizerViewModel>(),
    OptionListener, CalendarBottomSheetListener, View.OnClickListener, ItemRemoveListener,
    OnSnapPositionChangeListener {

    /**
     * The duration and volume adapters are created only in populateFromItem. Code that reads them,
     * such as updateSaveButtonState and the save branch of onClick, therefore has to run after the
     * item has loaded.
     */
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter
    private lateinit var volumePickerAdapter: VerticalNumberAdapter

    companion object {
        /**
         * Value given to the everyday and alternate-day options, and to the custom option when the
         * stored schedule is not custom.
         */
        const val DEFAULT_SCHEDULE_VALUE = 0
    }

    /**
     * Last chosen schedule title. It is set from the stored item and from onOptionSelected, and
     * cleared to empty when the calendar returns a value of 0.
     */
    private var currentScheduleType: String = ""
    /**
     * Repeat value in days for the current schedule: 1 for everyday, 2 for alternate day, or
     * whatever the calendar sheet returned for custom.
     */
    private var currentScheduleValue = 1
    /**
     * Start date in epoch milliseconds, replaced by the stored start date and by the calendar
     * sheet. It is saved as the item's startDate and used as the time of each added reminder.
     */
    private var currentdate: Long = System.currentTimeMillis()
    /**
     * Keeps the start date as loaded, so that picking everyday or alternate day after a custom
     * date restores it.
     */
    private var currentdateGiven: Long = System.currentTimeMillis()
    /**
     * Editable reminder list handed to the reminder adapter; buildReminderTimeList turns it into
     * the list that is saved.
     */
    private val timeList = ArrayList<ReminderTimeItem>()
    /**
     * Copies of the reminders as loaded. Their times decide which reminders keep their request
     * code and which get a new one.
     */
    private val timeListOld = ArrayList<ReminderTimeItem>()
    private lateinit var bottomSheetCalendar: CalendarBottomSheet
    /**
     * Id from the "id" intent extra. It is used to load the item and to choose between the
     * "updated" and "added" messages.
     */
    private var trackId: String = ""

    /**
     * Item as delivered by getNebulizerById. The save path and the option list dereference it with
     * !!, so they assume the load has finished.
     */
    private var nebulizerItem: NebulizerItem? = null

    val viewModelObj: NebulizerViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_nebulizer_medicine

    override fun onClick(v: View?) {

        when (v!!.id) {
            cvSave.id -> {
                // Disabled first so that a second tap cannot start another save while this one is
                // pending.
                cvSave.isEnabled = false
                val oldreminderTime = nebulizerItem!!.reminderTime
                val newreminderTime = buildReminderTimeList(timeList)
                for (item in newreminderTime) {
                    // Items present in new but not present in old
                    if (oldreminderTime.map { it.time }.indexOf(item.time) == -1) {
                    }
                }

                for (item in oldreminderTime) {
                    // All items present in old not present in new
                    if (newreminderTime.map { it.time }.indexOf(item.time) == -1) {
                        // Repeat interval in milliseconds: the schedule value in days times 24 ×
                        // 60 × 60 × 1000, so a custom value of 3 gives 259200000. Everyday and
                        // alternate day replace it with fixed values, 86400000 and 172800000,
                        // which are this formula for 1 and for 2.
                        var repeatInterval = currentScheduleValue * 24L * 60 * 60 * 1000
                        if (durationOptionAdapter.getCheckedOption().title == Schedule.EVERYDAY.value) {
                            repeatInterval = 86400000L
                        } else if (durationOptionAdapter.getCheckedOption().title == Schedule.ALTERNATEDAY.value) {
                            repeatInterval = 172800000L
                        }

                        val bundle = Bundle().apply {
                            putString("title", "Reminder New")
                            putString("description", etName.text.toString())
                            putString("destination", "medicine")
                            // The reminder time must be a numeric string, or toLong throws. The
                            // bundle carries the removed reminder's own request code, and that
                            // code is also passed to the broadcast call.
                            putString("startTime", item.time!!.toLong().toString())
                            putString("requestCode", item.requestCode.toString())
                            putString("repeatInterval", repeatInterval.toString())
                        }
                        InAppNotificationUtils.sendRefreshBroadcast(
                            this,
                            bundle,
                            item.requestCode,
                        )
                    }
                }

                // This check compares trackIds rather than times. A reminder added on this screen
                // has a "reminder_" id that no loaded reminder has, so it is passed to
                // isActivated.
                val oldTrackIds = oldreminderTime.map { it.trackId }
                for (item in newreminderTime) {
                    if (!oldTrackIds.contains(item.trackId)) {
                        viewModelObj.isActivated(item.trackId)
                    }
                }

                var nameRename = etName.text.toString()

                val medicationItem = NebulizerItem().apply {
                    this.title = nameRename
                    this.trackId = nebulizerItem!!.trackId
                    this.type = MedicineType.NEBULIZER.value
                    this.startDate = currentdate.toString()
                    // The picker has a blank row before the values, so the position minus one is
                    // the volume: position 6 saves 5 and an amount of "5 ml".
                    this.volume = volumePickerAdapter.currentSelected - 1
                    this.volumeUnit = "ml"
                    this.amount = "${this.volume} ${this.volumeUnit}"
                    this.durationType = durationOptionAdapter.getCheckedOption().title
                    this.reminderTime = newreminderTime

                    // Everyday and alternate day always save 1 and 2. Only a custom schedule keeps
                    // the value returned by the calendar sheet.
                    this.durationValue = when (this.durationType) {
                        Schedule.EVERYDAY.value -> 1
                        Schedule.ALTERNATEDAY.value -> 2
                        else -> currentScheduleValue
                    }
                }

                val medicationEntity = medicationItem.toNebulizerEntity()
                val times = medicationEntity.reminderTime.map { it.time }
                // The times are joined into one comma-separated string for updateNebulizer, and
                // the full entity is passed alongside it.
                val reminderTimesString = joinWithComma(ArrayList(times))
                viewModelObj.updateNebulizer(
                    medicationEntity.trackId,
                    medicationEntity.title,
                    medicationEntity.volume.toString(),
                    medicationEntity.durationValue.toString(),
                    MedicineType.NEBULIZER.value,
                    reminderTimesString.toString(),
                    medicationEntity,
                )

                // Only SUCCESS and ERROR close the screen; any other state leaves it open.
                observeLiveData(this, viewModelObj.getNebulizerLiveData()) { it ->
                    it?.let { response ->
                        when (response.status) {
                            ResourceState.SUCCESS -> {
                                // The message depends only on whether an id came with the intent.
                                val message: String = if (trackId.isNotEmpty()) {
                                    this.getString(R.string.medicine_updated)
                                } else {
                                    this.getString(R.string.medicine_added)
                                }
                                this.showDialogSuccessorFailure(message, LottieType.SUCCESS) {
                                        // If success, navigate back to previous screen
                                        finish()
                                    }
                            }

                            // An error closes the screen without showing a dialog.
                            ResourceState.ERROR -> {
                                finish()
                            }

                            else -> {
                            }
                        }
                    }
                }
            }

            tvSetAdditionalTime.id -> {
                val reminderTime = ReminderTimeItem()
                // The id is made unique by the current time, but the time is the current start
                // date. Two additions made before the date changes therefore share one time, and
                // buildReminderTimeList keeps only the first of them on save.
                reminderTime.trackId = "reminder_${System.currentTimeMillis()}"
                reminderTime.time = currentdate.toString()
                timeList.add(reminderTime)

                // Rebuilds the layout manager and adapter over the same timeList so that the new
                // row appears.
                setupReminderRecycler()
            }

            flBack.id -> {
                finish()
            }
        }
    }

    private fun setupReminderRecycler() {
        // Set layout manager
        val medicationReminderLayoutManager = CustomLinearLayoutManager(this)
        rvReminderTime.layoutManager = medicationReminderLayoutManager
        // Scrolling inside the reminder list is turned off.
        medicationReminderLayoutManager.disableScroll()

        // Adapter with item remove listener
        reminderTimeAdapter = MedicineReminderTimeAdapter(timeList)
        reminderTimeAdapter.setItemRemoveListener(this)

        rvReminderTime.adapter = reminderTimeAdapter

        rvReminderTime.setHasFixedSize(true)

        // The heading appears once there are at least two reminders. It is hidden again only
        // through onItemRemoved.
        if (timeList.size > 1) {
            tvTitleReminderTime.setVisible()
        }
    }

    override fun onOptionSelected(
        title: String,
        key: String,
    ) {
        // Custom opens the calendar sheet only when no sheet is already shown under the same tag
        // and the item has loaded. The sheet starts from the current date, value and type, and it
        // cannot be cancelled by dismissing it.
        if (title == Schedule.CUSTOM.value) {
            if (supportFragmentManager.findFragmentByTag("bottomsheetCalendar") is CalendarBottomSheet) {
            } else {
                if (nebulizerItem != null) {
                    bottomSheetCalendar = CalendarBottomSheet.newInstance(
                        "Schedule",
                        currentdate.toString(),
                        currentScheduleValue,
                        currentScheduleType,
                    )
                    bottomSheetCalendar.isCancelable = false
                    bottomSheetCalendar.setListener(this)
                    bottomSheetCalendar.show(supportFragmentManager, "bottomsheetCalendar")
                }
            }
        } else if (title == Schedule.EVERYDAY.value) {
            // Everyday and alternate day fix the value at 1 or 2 and put the start date back to
            // the loaded one.
            currentScheduleValue = 1
            currentdate = currentdateGiven
        } else if (title == Schedule.ALTERNATEDAY.value) {
            currentScheduleValue = 2
            currentdate = currentdateGiven
        }
        // The title is stored for every option, including custom before the sheet returns a
        // result.
        currentScheduleType = title

        viewModelObj.toggleActivateBtn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Disable and grey out the duration section
        tvDurationTitle.isEnabled = false
        // The list is disabled and its title is dimmed to 0.3 alpha, the same alpha used for a
        // disabled save button.
        rvDuration.isEnabled = false
        tvDurationTitle.alpha = 0.3f

        tvHeadTitle.text = "Nebulizer Details"

        // The id has to be read before getNebulizerById is called below, because that call loads
        // by it.
        intent?.let { intent ->
            intent.getStringExtra("id")?.let {
                trackId = it
            }
        }

        cvSave.setOnClickListener(this)
        tvSetAdditionalTime.setOnClickListener(this)
        flBack.setOnClickListener(this)

        // Losing focus trims the name. dispatchTouchEvent clears focus on a tap outside the field,
        // which triggers this.
        etName.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    etName.trimText()
                }
            }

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
                    // Every edit trims the text and re-evaluates the save button.
                    etName.trimText()
                    viewModelObj.toggleActivateBtn()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )

        // populateFromItem runs whenever this LiveData delivers a non-null item; a null value is
        // ignored.
        observeLiveData(this, viewModelObj.getNebulizerById(trackId)) { item ->
            item?.let {
                nebulizerItem = it
                populateFromItem()
            }
        }

        // Save starts disabled. Only updateSaveButtonState, run on each activate-button emission,
        // can enable it.
        cvSave.alpha = 0.3f
        cvSave.isEnabled = false

        viewModelObj.getActivateBtnLD().observe(this) { _ ->
            updateSaveButtonState()
        }
    }

    fun updateSaveButtonState() {
        // The elvis operator binds tighter than >=, so null text counts as length 0; the trimmed
        // name needs at least two characters.
        val isNameValid = etName.text?.trim()?.length ?: 0 >= 2
        // Save also needs a checked schedule option, a volume above 0 (the blank row and the 0 row
        // both fail this) and a non-empty repeat label.
        if (isNameValid &&
            durationOptionAdapter.getCheckedPosition() != RecyclerView.NO_POSITION &&
            (volumePickerAdapter.currentSelected - 1) > 0 &&
            !TextUtils.isEmpty(txtvRepeatName.text)
        ) {
            cvSave.alpha = 1f
            cvSave.isEnabled = true
        } else {
            cvSave.alpha = 0.3f
            cvSave.isEnabled = false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a press that lands outside the focused EditText clears its focus. The event is
        // passed on to normal dispatch in every case.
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

    private fun populateFromItem() {
        nebulizerItem?.let { item ->

            // Set values
            if (etName.text?.isNotEmpty() == true) {
                etName.setSelection(etName.text?.length ?: 0)
            }
            etName.setText(item.title)

            val durationSelected = item.volume

            // Volume picker values 0..23, padded by an empty item on each side
            val durationList =
                ArrayList<Item>().apply {
                    // Picker rows are a blank, then 0 to 23, then another blank: 26 rows in all,
                    // so value v sits at position v + 1.
                    val clearItem = Item()
                    clearItem.value = ""
                    clearItem.selected = false
                    add(clearItem)
                    for (i in 0..23) {
                        add(
                            Item().apply {
                                value = if (i <= 9) i.toString() else i.toString()
                                selected = false
                            },
                        )
                    }
                    val clearItem2 = Item()
                    clearItem2.value = ""
                    clearItem2.selected = false
                    add(clearItem2)
                }
            // The stored volume is offset by one for the leading blank row, so a volume of 5
            // starts the picker at position 6.
            volumePickerAdapter = VerticalNumberAdapter(durationList, Digit.DIGIT_2, durationSelected + 1, 16)

            // Update ReminderTime
            timeList.addAll(item.reminderTime)
            // Loaded reminders go into the editable list as they are. timeListOld receives new
            // ReminderTimeItem objects holding the same id, time and request code.
            item.reminderTime.forEach {
                timeListOld.add(
                    ReminderTimeItem().apply {
                        this.trackId = it.trackId
                        this.time = it.time
                        this.requestCode = it.requestCode
                    },
                )
            }
            // startDate must be a non-null numeric string, or this throws.
            currentdate = item.startDate!!.toLong()
            currentdateGiven = currentdate
            currentScheduleType = item.durationType
            currentScheduleValue = item.durationValue
            setupReminderRecycler()

            // Duration value
            val options =
                ArrayList<Option>().apply {
                    add(
                        Option().apply {
                            title = Schedule.EVERYDAY.value
                            // The option whose title matches the stored durationType is the one
                            // marked checked.
                            checked = nebulizerItem!!.durationType == Schedule.EVERYDAY.value
                            value = DEFAULT_SCHEDULE_VALUE
                        },
                    )

                    add(
                        Option().apply {
                            title = Schedule.ALTERNATEDAY.value
                            checked = nebulizerItem!!.durationType == Schedule.ALTERNATEDAY.value
                            value = DEFAULT_SCHEDULE_VALUE
                        },
                    )

                    add(
                        Option().apply {
                            title = Schedule.CUSTOM.value
                            checked = nebulizerItem!!.durationType == Schedule.CUSTOM.value
                            // Only the custom option carries the stored day count, and only when
                            // custom is the stored type.
                            value = if (title == nebulizerItem!!.durationType) {
                                currentScheduleValue
                            } else {
                                DEFAULT_SCHEDULE_VALUE
                            }
                        },
                    )
                }
            durationOptionAdapter = CheckOptionCardAdapterDuration(options, this)
            rvDuration.layoutManager = LinearLayoutManager(this)
            rvDuration.adapter = durationOptionAdapter

            viewModelObj.toggleActivateBtn()

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentdate

            calendar.add(Calendar.DAY_OF_YEAR, 30)

            val day = Constants.sdfDay.format(calendar.timeInMillis).toInt()
            val suffix = getOrdinalSuffix(day)
            val year = Constants.yearFormat.format(calendar.timeInMillis)
            val month = Constants.monthFormat.format(calendar.timeInMillis)
            val day2 = Constants.sdfDay.format(calendar.timeInMillis).toInt()
            // Analytics failures are caught and logged so that they do not stop the screen from
            // being set up.
            try {
                // Track
                val properties =
                    HashMap<String, String?>().apply {
                        this["name"] = item.title
                        this["type"] = MedicineType.NEBULIZER.value
                    }

                viewModelObj.trackViewed("Medicine viewed", properties)
            } catch (e: Exception) {
                logException(e)
            }
        }
    }

    /**
     * Builds the list to save from the edited reminders and drops any later row whose time repeats
     * an earlier one. For example, edited times A, B, A with loaded time A give A with its
     * existing request code and B with a new one.
     */
    private fun buildReminderTimeList(list: ArrayList<ReminderTimeItem>): ArrayList<ReminderTimeItem> {
        val timeList = ArrayList<ReminderTimeItem>()
        val existingtTimes = ArrayList<String?>() // Times already added
        val oldtTimes = timeListOld.map { it.time }

        // Skip duplicate times; times not in the old list get a new request code
        for (item in list) {
            if (!existingtTimes.contains(item.time)) {
                existingtTimes.add(item.time)

                val reminderItem = ReminderTimeItem()
                reminderItem.trackId = item.trackId
                reminderItem.time = item.time

                if (!oldtTimes.contains(reminderItem.time)) {
                    // A time not among the loaded ones gets getSavedCount() + 1 as its request
                    // code. The count is read before clearSettings is called.
                    reminderItem.requestCode = viewModelObj.getSavedCount() + 1
                    viewModelObj.clearSettings()
                } else {
                    // A time that was already loaded keeps the request code of the edited row.
                    reminderItem.requestCode = item.requestCode
                }

                timeList.add(reminderItem)
            }
        }

        return timeList
    }

    override fun onDateSelected(
        date: String,
        durationValue: Int,
        key: String,
    ) {
        // A value of 0 also clears the schedule type, so the stored type becomes empty.
        currentScheduleValue = durationValue

        currentdate = date.toLong()
        if (durationValue == 0) {
            currentScheduleValue = 0
            currentScheduleType = ""
        }
        // The adapter receives the returned value so that the custom option can reflect it.
        durationOptionAdapter.setDuration(durationValue)

        viewModelObj.toggleActivateBtn()
    }

    override fun onItemRemoved() {
        // Hides the reminder heading on every removal, however many reminders are left.
        tvTitleReminderTime.setGone()
    }

    override fun onSnapPositionChanged(
        position: Int,
        key: String,
    ) {
        // The snapped position is the picker row, which save reads back as the volume plus one.
        volumePickerAdapter.selectPosition(position)
        viewModelObj.toggleActivateBtn()
    }
}
