/*
 * Edits a saved BAI medicine entry identified by the "id" extra. The view model's fetchBaiItem
 * result fills the name field, a volume picker, the reminder-time list and three duration options,
 * and Save writes the edited values back through saveBaiItem. Loaded reminder times are copied
 * into timeListOld so Save can compare them with the edited timeList: only times missing from that
 * snapshot get a refresh broadcast, and track ids dropped from the list go to checkActivated.
 * Picker, option, date and text events call toggleActivateBtn, whose LiveData drives
 * updateSaveButtonState. Both adapters are created in populateFromItem, and the later handlers
 * rely on them.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bai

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
import elravo.care.R
import elravo.care.features.settings.mapper.toBaiEntity
import elravo.care.features.settings.realm.entity.BAIEntity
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
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.data.BAIItem
import elravo.care.features.settings.view.listerners.CalendarBottomSheetListener
import elravo.care.features.settings.view.listerners.ItemRemoveListener
import elravo.care.features.settings.view.other.CustomLinearLayoutManager
import elravo.care.inAppNotifications.InAppNotificationUtils
import elravo.care.utils.Constants
import elravo.care.utils.LottieType
import elravo.care.utils.ResourceState
import elravo.care.utils.getOrdinalSuffix
import elravo.care.utils.handleException
import elravo.care.utils.joinWithComma
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.trimText
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Implements the listener interfaces itself, so the option adapter, the calendar sheet, the
 * reminder adapter and the volume picker all report back to this activity.
 */
class EditBAIActivity :
    Hilt_EditBAIActivity<BAIViewModel>(),
    OptionListener,
    CalendarBottomSheetListener,
    View.OnClickListener,
    ItemRemoveListener,
    OnSnapPositionChangeListener {
    override fun getLayoutId(): Int = R.layout.activity_edit_bai

    val viewModelObj: BAIViewModel by viewModels()

    /**
     * Key passed to fetchBaiItem. It stays empty when the launching intent has no "id" extra.
     */
    private var trackId: String = ""
    /**
     * Null until fetchBaiItem delivers an item. The custom-schedule sheet checks it before
     * opening, and Save reads its trackId.
     */
    private var BAIItem: BAIItem? = null
    /**
     * Together with currentScheduleValue, this is the schedule being edited. The value is 1 for
     * everyday, 2 for alternate day, or otherwise the day count from the calendar sheet, which
     * becomes the repeat interval in days.
     */
    private var currentScheduleType: String = ""
    private var currentScheduleValue: Int = 1
    private lateinit var volumePickerAdapter: VerticalNumberAdapter
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private lateinit var bottomSheetCalendar: CalendarBottomSheet
    /**
     * The start date in milliseconds, which the calendar sheet can change. currentdateGiven keeps
     * the loaded start date, so picking a fixed schedule restores it.
     */
    private var currentdate: Long = System.currentTimeMillis()
    private var currentdateGiven: Long = System.currentTimeMillis()
    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter
    /**
     * timeList is the edited list shown by the reminder adapter. timeListOld is a snapshot of the
     * loaded times that Save compares against.
     */
    private val timeList: ArrayList<ReminderTimeItem> = ArrayList()
    private val timeListOld: ArrayList<ReminderTimeItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The duration section starts disabled and dimmed to 0.3 alpha.
        findViewById<TextView>(R.id.tvDurationTitle).isEnabled = false
        findViewById<RecyclerView>(R.id.rvDuration).isEnabled = false
        findViewById<TextView>(R.id.tvDurationTitle).alpha = 0.3f
        findViewById<TextView>(R.id.tvHeadTitle).text = "BAI Details"

        intent?.let {
            it.getStringExtra("id")?.let { id ->
                trackId = id
            }
        }
        findViewById<TextView>(R.id.cvSave).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSetAdditionalTime).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)
        findViewById<EditText>(R.id.etName).onFocusChangeListener = BAIFocusListener(this, 1)
        findViewById<EditText>(R.id.etName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                findViewById<EditText>(R.id.etName).trimText()
                viewModelObj.toggleActivateBtn()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        // Runs after trackId is read, so the query uses the passed id. A null result leaves the
        // screen unpopulated.
        observeLiveData(viewModelObj.fetchBaiItem(trackId)) { BAIItem ->
            if (BAIItem != null) {
                setBaiItem(it = BAIItem)
                populateFromItem()
            }
        }

        // Save starts disabled until a state check enables it.
        findViewById<TextView>(R.id.cvSave).alpha = 0.3f
        findViewById<TextView>(R.id.cvSave).isEnabled = false

        // Save is enabled only with a name of at least two characters, a chosen duration and a volume above zero
        viewModelObj.activateBtnLD.observe(this) { updateSaveButtonState() }
    }

    private fun setBaiItem(it: BAIItem) {
        BAIItem = it
    }

    /**
     * The date arrives as a millisecond string and is parsed with toLong, so a non-numeric string
     * throws. A scheduleId of 0 clears both type and value. Any other id becomes the custom day
     * interval; for example, 3 gives a three-day repeat on save.
     */
    override fun onDateSelected(date: String, scheduleId: Int, suffix: String) {
        currentScheduleValue = scheduleId
        currentdate = date.toLong()
        if (scheduleId == 0) {
            currentScheduleValue = 0
            currentScheduleType = ""
        }
        durationOptionAdapter.setDuration(scheduleId)
        viewModelObj.toggleActivateBtn()
    }

    override fun onOptionSelected(
        optionTitle: String,
        suffix: String,
    ) {
        if (optionTitle == Schedule.CUSTOM.value) {
            // The tag check keeps a second sheet from opening while one is showing. The sheet also
            // opens only after an item has loaded.
            if (supportFragmentManager.findFragmentByTag("bottomsheetCalendar") !is CalendarBottomSheet && BAIItem != null) {
                bottomSheetCalendar = CalendarBottomSheet.newInstance("Schedule", currentdate.toString(), currentScheduleValue, currentScheduleType)
                bottomSheetCalendar.isCancelable = false
                bottomSheetCalendar.setListener(this)
                bottomSheetCalendar.show(supportFragmentManager, "bottomsheetCalendar")
            }
        } else if (optionTitle == Schedule.EVERYDAY.value) {
            // Fixed schedules drop any date picked in the custom sheet and go back to the loaded
            // start date.
            currentScheduleValue = 1
            currentdate = currentdateGiven
        } else if (optionTitle == Schedule.ALTERNATEDAY.value) {
            currentScheduleValue = 2
            currentdate = currentdateGiven
        }
        // Stored for every option, including custom, before the sheet reports back.
        currentScheduleType = optionTitle
        viewModelObj.toggleActivateBtn()
    }

    /**
     * Rebuilt on each call with a new adapter over the shared timeList, so newly added times
     * appear without a separate notify. Scrolling is switched off on the layout manager.
     */
    private fun setupReminderTimeRecycler() {
        val layoutManager = CustomLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvReminderTime).layoutManager = layoutManager
        layoutManager.disableScroll()
        reminderTimeAdapter = MedicineReminderTimeAdapter(timeList)
        reminderTimeAdapter.setItemRemoveListener(this)
        findViewById<RecyclerView>(R.id.rvReminderTime).adapter = reminderTimeAdapter
        findViewById<RecyclerView>(R.id.rvReminderTime).clearOnScrollListeners()

        // The heading shows only when more than one time exists. Removals hide it through
        // onItemRemoved.
        if (timeList.size > 1) {
            findViewById<TextView>(R.id.tvTitleReminderTime).setVisible()
        }
    }

    /**
     * Runs once per delivered item and sets every piece of editing state. Calling it twice would
     * append the reminder times to timeList and timeListOld a second time.
     */
    private fun populateFromItem() {
        BAIItem?.let { BAIItem ->
            if (findViewById<EditText>(R.id.etName).text?.isNotEmpty() == true) {
                findViewById<EditText>(R.id.etName).setSelection(findViewById<EditText>(R.id.etName).text.length)
            }
            findViewById<EditText>(R.id.etName).setText(BAIItem.title)
            // Picker rows are shifted by one because of the blank first row. A volume of 5 selects
            // position 6, whose value is "5".
            val index = BAIItem.volume + 1
            val items = ArrayList<Item>()
            // Blank rows at both ends surround the 24 values 0 to 23, giving 26 rows in all.
            val itemOffset = Item()
            itemOffset.value = ""
            itemOffset.selected = false
            items.add(itemOffset)
            repeat(24) { i ->
                val item = Item()
                item.value = if (i <= 9) "$i" else "$i"
                item.selected = false
                items.add(item)
            }
            val itemDefault = Item()
            itemDefault.value = ""
            itemDefault.selected = false
            items.add(itemDefault)
            volumePickerAdapter = VerticalNumberAdapter(items, Digit.DIGIT_2, index)
            timeList.addAll(BAIItem.reminderTime)
            // The snapshot is built from new objects copied field by field, so it holds separate
            // instances from those in timeList.
            BAIItem.reminderTime.forEach { reminderTimeItem ->
                timeListOld.add(
                    ReminderTimeItem().apply {
                        trackId = reminderTimeItem.trackId
                        this.time = reminderTimeItem.time
                        requestCode = reminderTimeItem.requestCode
                    }
                )
            }
            // Update the current date and schedule values.
            currentdate = BAIItem.startDate.toLong()
            currentdateGiven = currentdate
            currentScheduleType = BAIItem.durationType
            currentScheduleValue = BAIItem.durationValue
            setupReminderTimeRecycler()

            // One option per schedule. The option matching the stored durationType is checked, and
            // only the custom option carries the day count; otherwise its value is 0.
            val options = ArrayList<Option>()
            val everydayOption = Option()
            everydayOption.title = Schedule.EVERYDAY.value
            everydayOption.checked = BAIItem.durationType == Schedule.EVERYDAY.value
            options.add(everydayOption)
            val alternateDayOption = Option()
            alternateDayOption.title = Schedule.ALTERNATEDAY.value
            alternateDayOption.checked = BAIItem.durationType == Schedule.ALTERNATEDAY.value
            options.add(alternateDayOption)
            val customOption = Option()
            customOption.title = Schedule.CUSTOM.value
            customOption.checked = BAIItem.durationType == Schedule.CUSTOM.value
            customOption.value = if (Schedule.CUSTOM.value == BAIItem.durationType) currentScheduleValue else 0
            options.add(customOption)

            durationOptionAdapter = CheckOptionCardAdapterDuration(options, this)
            findViewById<RecyclerView>(R.id.rvDuration).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rvDuration).adapter = durationOptionAdapter
            // Re-evaluates Save now that both adapters exist.
            viewModelObj.toggleActivateBtn()

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentdate
            calendar.add((Calendar.DAY_OF_YEAR), 30)
            getOrdinalSuffix(Constants.sdfDay.format(calendar.timeInMillis).toInt())
            Constants.yearFormat.format(calendar.timeInMillis)
            Constants.monthFormat.format(calendar.timeInMillis)
            Constants.sdfDay.format(calendar.timeInMillis).toInt()

            // An analytics failure goes to handleException, so it cannot undo or interrupt the
            // population done above.
            try {
                val properties = HashMap<String, Any?>()
                properties["name"] = BAIItem.title
                properties["type"] = MedicineType.BAI.value
                viewModelObj.logMedicineViewed(
                    "Medicine viewed",
                    properties,
                )
            } catch (e: Exception) {
                e.handleException()
            }
        }
    }

    /**
     * Any removal hides the heading, without checking how many times remain.
     */
    override fun onItemRemoved() {
        findViewById<TextView>(R.id.tvTitleReminderTime).setGone()
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            findViewById<TextView>(R.id.cvSave).id -> {
                // Disabled at once so further taps cannot start a second save while this one runs.
                findViewById<TextView>(R.id.cvSave).isEnabled = false
                // Both lists pass through buildReminderTimes, so duplicate times are dropped.
                // Every time in the old list is already in the snapshot, so each keeps its stored
                // request code.
                val new = buildReminderTimes(timeList)
                val old = buildReminderTimes(timeListOld)
                if (old.any { oldItem -> new.none { it.time == oldItem.time } }) {
                }
                // Only times absent from the snapshot are broadcast here. Unchanged times send
                // nothing.
                new.forEach {
                    val isDifferent = old.none { new -> new.time == it.time }
                    if (isDifferent) {
                        // Everyday gives 86,400,000 ms and alternate day gives 172,800,000 ms. A
                        // custom value of 3 gives 259,200,000 ms.
                        val repeatInterval = when {
                            durationOptionAdapter.getCheckedOption().title == Schedule.EVERYDAY.value -> {
                                TimeUnit.DAYS.toMillis(1)
                            }
                            durationOptionAdapter.getCheckedOption().title == Schedule.ALTERNATEDAY.value -> {
                                TimeUnit.DAYS.toMillis(2)
                            }
                            else -> {
                                TimeUnit.DAYS
                                    .toMillis(currentScheduleValue.toLong())
                            }
                        }
                        // startTime is the reminder's stored millisecond string passed through
                        // toLong, and the request code is sent both in the bundle and as the
                        // broadcast argument.
                        val bundle =
                            Bundle().apply {
                                putString("title", "Reminder New")
                                putString(
                                    "description",
                                    findViewById<EditText>(R.id.etName).text.toString(),
                                )
                                putString("destination", "medicine")
                                putString("startTime", it.time.toLong().toString())
                                putString("requestCode", it.requestCode.toString())
                                putString("repeatInterval", repeatInterval.toString())
                            }
                        InAppNotificationUtils.sendRefreshBroadcast(this, bundle, it.requestCode)
                    }
                }

                // Track ids of loaded reminders that are no longer in the edited list are passed
                // to checkActivated.
                val current = new.map { it.trackId }
                old.forEach {
                    if (!current.contains(it.trackId)) {
                        viewModelObj.checkActivated(it.trackId)
                    }
                }

                // The volume is the picker position minus the blank first row. Position 6 gives 5,
                // so amount becomes "5 ml".
                val item =
                    BAIItem().apply {
                        title = findViewById<EditText>(R.id.etName).text.toString()
                        trackId = BAIItem!!.trackId
                        type = MedicineType.BAI.value
                        startDate = currentdate.toString()
                        volume = volumePickerAdapter.currentSelected - 1
                        volumeUnit = "ml"
                        amount = "$volume $volumeUnit"
                        durationType = durationOptionAdapter.getCheckedOption().title
                        reminderTime = buildReminderTimes(timeList)
                        // Fixed schedules store their own interval of 1 or 2. Custom stores the
                        // day count chosen in the sheet.
                        durationValue =
                            when (durationType) {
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
                    }

                val entity: BAIEntity = item.toBaiEntity()
                // The reminder times of the entity are joined with commas into one string for
                // saveBaiItem.
                val time = joinWithComma(ArrayList(entity.reminderTime.map { it.time }))

                viewModelObj.saveBaiItem(
                    entity.trackId,
                    entity.title,
                    entity.volume.toString(),
                    entity.durationValue.toString(),
                    MedicineType.BAI.value,
                    time.toString(),
                    entity,
                )

                // A new observer is registered on each save. Success shows the updated dialog and
                // then returns the menu request code with an "action" of "finish". An error closes
                // the screen without setting a result.
                observeLiveData(viewModelObj.baiLiveData) {
                    it?.let {
                        when (it.status) {
                            ResourceState.SUCCESS -> {
                                showDialogSuccessorFailure(this, getString(R.string.medicine_updated), LottieType.SUCCESS) {
                                    val resultIntent = Intent()
                                    resultIntent.putExtra("action", "finish")
                                    setResult(MedicineMenuActivity.getMenuRequestCode(), resultIntent)
                                    finish()
                                }
                            }
                            ResourceState.ERROR -> {
                                finish()
                            }
                            else -> Unit
                        }
                    }
                }
            }

            // A new time starts at the current start date. Its trackId is built from the clock, so
            // it is not found in the snapshot and counts as new on save.
            findViewById<TextView>(R.id.tvSetAdditionalTime).id -> {
                timeList.add(
                    ReminderTimeItem().apply {
                        trackId = "reminder_" + System.currentTimeMillis()
                        this.time = currentdate.toString()
                    },
                )
                setupReminderTimeRecycler()
            }

            findViewById<FrameLayout>(R.id.flBack).id -> {
                finish()
            }
        }
    }

    /**
     * Collapses items to one entry per time, keeping the first trackId seen. For example, two
     * entries at the same time yield one. A time already in timeListOld keeps its request code. A
     * new time gets medicineCount + 1 and triggers syncSettings, so each call with new times syncs
     * again.
     */
    private fun buildReminderTimes(items: ArrayList<ReminderTimeItem>): ArrayList<ReminderTimeItem> {
        val ret = ArrayList<ReminderTimeItem>()
        val added = ArrayList<String>()
        val old = timeListOld.map { it.time }

        items.forEach {
            if (!added.contains(it.time)) {
                added.add(it.time)

                ReminderTimeItem().apply {
                    trackId = it.trackId
                    this.time = it.time
                    if (!old.contains(time)) {
                        requestCode = viewModelObj.medicineCount + 1
                        viewModelObj.syncSettings()
                    } else {
                        requestCode = it.requestCode
                    }
                }.let { ret.add(it) }
            }
        }

        return ret
    }

    /**
     * On a press outside the focused EditText's visible rectangle, focus is cleared. The event is
     * then dispatched as usual, so the touched view still receives it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null && view is EditText) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)

                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The picker's snapped position becomes the selected volume row, and the Save state is
     * rechecked.
     */
    override fun onSnapPositionChanged(
        position: Int,
        suffix: String,
    ) {
        volumePickerAdapter.selectPosition(position)
        viewModelObj.toggleActivateBtn()
    }

    /**
     * The name is measured after trimming, so "  a " counts as one character. A volume above zero
     * means picker position 2 or higher; position 1, value "0", keeps Save off. Both adapters are
     * read here, so populateFromItem must have built them first.
     */
    fun updateSaveButtonState() {
            val length = findViewById<EditText>(R.id.etName).text?.trim()?.length ?: 0

            if (length >= 2 && durationOptionAdapter.getCheckedPosition() != -1 && (volumePickerAdapter.currentSelected - 1) > 0) {
                findViewById<TextView>(R.id.cvSave).alpha = 1f
                findViewById<TextView>(R.id.cvSave).isEnabled = true
            } else {
                findViewById<TextView>(R.id.cvSave).alpha = 0.3f
                findViewById<TextView>(R.id.cvSave).isEnabled = false
            }
    }
}
