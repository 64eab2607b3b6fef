/*
 * Edits a stored syrup medicine: the id from the launching intent loads the record, and the loaded
 * record fills the name field, a volume picker, the duration options and a list of reminder times.
 * The two picker adapters are created only once the record arrives, so code that reads them must
 * run after populateFromSyrupItem. Name edits, option picks, calendar picks and volume snaps
 * change the schedule fields and call toggleActivateBtn, whose activateBtnLD observer re-checks
 * whether save is allowed. Save compares the loaded and edited reminder times, sends refresh
 * broadcasts for removed times, builds the updated record and observes syrupLiveData to show the
 * outcome.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.syrup

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_edit_features.*
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.features.settings.mapper.toSyrupEntity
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
import elravo.care.features.settings.view.detailed.medicine.detailed.syrup.data.SyrupItem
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

@AndroidEntryPoint
class EditSyrupActivity : Hilt_EditSyrupActivity<SyrupViewModel>(), OptionListener,
    CalendarBottomSheetListener, View.OnClickListener, ItemRemoveListener,
    OnSnapPositionChangeListener {
    /**
     * Title of the chosen Schedule option. Picking a custom schedule with a value of 0 in
     * onDateSelected clears it to empty.
     */
    private var currentScheduleType: String = ""
    /**
     * Days between doses: 1 for every day, 2 for alternate days, or the count returned by the
     * calendar sheet for a custom schedule.
     */
    private var currentScheduleValue: Int = 1
    /**
     * Start date in epoch milliseconds. It is replaced by the loaded startDate and by dates picked
     * in the calendar sheet.
     */
    private var currentdate = System.currentTimeMillis()
    /**
     * Keeps the loaded start date, so picking every day or alternate days after a custom date
     * restores it.
     */
    private var currentdateGiven = System.currentTimeMillis()

    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private lateinit var bottomSheetCalendar: CalendarBottomSheet
    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter
    /**
     * Live list shown and edited through MedicineReminderTimeAdapter, which is given this same
     * list object.
     */
    private val timeList = ArrayList<ReminderTimeItem>()
    /**
     * Copies of the loaded reminder times. buildReminderTimes uses it to tell new times from ones
     * that already had a request code.
     */
    private val timeListOld = ArrayList<ReminderTimeItem>()
    private var syrupItem: SyrupItem? = null
    /**
     * Record id from the "id" extra. It stays empty when the extra is missing, and its emptiness
     * also picks the success message after saving.
     */
    private var trackId: String = ""
    val viewModelObj: SyrupViewModel by viewModels()
    /**
     * Created in populateFromSyrupItem. Its currentSelected minus one is the saved volume.
     */
    private lateinit var volumePickerAdapter: VerticalNumberAdapter

    override fun getLayoutId(): Int = R.layout.activity_edit_features

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The duration section is disabled and dimmed to 30% opacity for the whole life of this
        // screen.
        tvDurationTitle.isEnabled = false
        rvDuration.isEnabled = false
        tvDurationTitle.alpha = 0.3f
        tvHeadTitle.text = getString(R.string.edit_syrup)
        // Must be read before loadSyrupList below, which receives trackId.
        intent?.getStringExtra("id")?.let { extraValue ->
            trackId = extraValue
        }

        // All three views share onClick, which branches on the view id.
        cvSave.setOnClickListener(this)
        tvSetAdditionalTime.setOnClickListener(this)
        flBack.setOnClickListener(this)
        // Hide the keyboard once the name field loses focus
        etName.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val inputManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        // Set up text change listener
        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each keystroke trims the field and asks the view model to toggle. The save button
            // itself is updated by the activateBtnLD observer.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                etName.trimText()
                viewModelObj.toggleActivateBtn()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // A null emission is ignored. Each non-null record is stored and written into the views.
        observeLiveData(
            this,
            viewModelObj.loadSyrupList(trackId)
        ) { item ->
            item?.let {
                syrupItem = it
                populateFromSyrupItem()
            }
        }

        // Save starts disabled until updateSaveButtonState first runs.
        cvSave.alpha = 0.3f
        cvSave.isEnabled = false
        viewModelObj.activateBtnLD.observe(this, Observer {
            updateSaveButtonState()
        })
    }

    /**
     * Enables save only if the trimmed name has at least 2 characters, a duration option is
     * checked (-1 means none), the volume that would be saved is above zero, and the repeat label
     * is not empty. For example, currentSelected 1 gives a volume of 0 and keeps save disabled.
     * Both adapters must already exist.
     */
    fun updateSaveButtonState() {
        if ((etName.text?.trim()?.length ?: 0) >= 2 && durationOptionAdapter.getCheckedPosition() != -1 &&
            volumePickerAdapter.currentSelected - 1 > 0 && txtvRepeatName.text.toString().isNotEmpty()
        ) {
            cvSave.alpha = 1.0f
            cvSave.isEnabled = true
        } else {
            cvSave.alpha = 0.3f
            cvSave.isEnabled = false
        }
    }

    /**
     * Populate UI from existing syrupItem
     */
    private fun populateFromSyrupItem() {
        syrupItem?.let { item ->
            if (!etName.text.isNullOrEmpty()) {
                // The cursor is placed using the length of the text already in the field, before
                // the loaded title replaces it.
                etName.setSelection(etName.text?.length ?: 0)
            }
            etName.setText(item.title)

            // Row 0 of the picker is blank, so each volume sits one row below its value. For
            // example, volume 5 is at index 6, which holds "5".
            val selectedVolume = item.volume + 1
            // 26 rows are built: a blank row, the values 0 to 23 at indices 1 through 24, then
            // another blank row.
            val volumeList = ArrayList<Item>()
            volumeList.add(Item().apply {
                value = ""
                selected = false
            })
            for (i in 0..23) {
                volumeList.add(Item().apply {
                    value = if (i <= 9) "$i" else "$i"
                    selected = false
                })
            }
            volumeList.add(Item().apply {
                value = ""
                selected = false
            })
            volumePickerAdapter = VerticalNumberAdapter(volumeList, Digit.DIGIT_2, selectedVolume, 16)
            findViewById<RecyclerView>(R.id.rvPickerShot).apply {
                adapter = volumePickerAdapter
                layoutManager = LinearLayoutManager(this@EditSyrupActivity, RecyclerView.VERTICAL, false)
                // Registers this activity as the snap listener, so onSnapPositionChanged runs when
                // scrolling comes to rest.
                attachLinearSnapHelperWithoutKey(SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, this@EditSyrupActivity)
                // As in the other edit screens, one row before the value's own position.
                scrollToPosition(selectedVolume - 1)
            }
            // timeList receives the loaded items themselves. timeListOld gets new ReminderTimeItem
            // objects with the same trackId, time and requestCode.
            timeList.addAll(item.reminderTime)
            for (itemNew in item.reminderTime) {
                timeListOld.add(
                    ReminderTimeItem().apply {
                        trackId = itemNew.trackId
                        this.time = itemNew.time
                        requestCode = itemNew.requestCode
                    }
                )
            }

            // startDate is stored as a string of epoch milliseconds. Its copy in currentdateGiven
            // is the value restored by the fixed schedules.
            currentdate = item.startDate.toLong()
            currentdateGiven = currentdate
            currentScheduleType = item.durationType
            currentScheduleValue = item.durationValue
            // Runs after timeList is filled, so the adapter shows the loaded times.
            buildReminderTimeListView()
            // Three options are built. An option is checked only if its title equals the stored
            // durationType, and only the custom option carries the stored day count (otherwise 0).
            val optionList = ArrayList<Option>()
            optionList.add(Option().apply {
                this.title = Schedule.EVERYDAY.value
                this.checked = item.durationType == Schedule.EVERYDAY.value
            })
            optionList.add(Option().apply {
                this.title = Schedule.ALTERNATEDAY.value
                this.checked = item.durationType == Schedule.ALTERNATEDAY.value
            })

            optionList.add(Option().apply {
                this.title = Schedule.CUSTOM.value
                this.checked = item.durationType == Schedule.CUSTOM.value
                this.value =
                    if (Schedule.CUSTOM.value == item.durationType) currentScheduleValue else 0
            })
            // This activity receives option picks through onOptionSelected.
            durationOptionAdapter = CheckOptionCardAdapterDuration(optionList, this)
            rvDuration.layoutManager = LinearLayoutManager(this)
            rvDuration.adapter = durationOptionAdapter
            // Both adapters now exist, so this toggle leads to the first full save-state check.
            viewModelObj.toggleActivateBtn()

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentdate
            calendar.add(Calendar.DAY_OF_YEAR, 30)
            val dayFormat = Constants.sdfDay.format(calendar.timeInMillis).toInt()
            val daySuffix = getOrdinalSuffix(dayFormat)
            val yearFormat = Constants.yearFormat.format(calendar.timeInMillis)
            val monthFormat = Constants.monthFormat.format(calendar.timeInMillis)
            val dayOfMonthFormat = Constants.sdfDay.format(calendar.timeInMillis)
            val dayOfMonth = dayOfMonthFormat.toInt()
            // Logs a "Medicine viewed" event with the name and syrup type. A failure is only
            // logged and does not stop the screen from filling.
            try {
                val channelParams = HashMap<String, String>().apply {
                    put(
                        "name", item.title
                    )
                    put(
                        "type", MedicineType.SYRUP.value
                    )
                }
                viewModelObj.logView("Medicine viewed", channelParams)
            } catch (e: Exception) {
                e.logException()
            }
        }
    }

    /**
     * Build the UI list for reminder times
     */
    private fun buildReminderTimeListView() {
        // Scrolling is disabled on the list. Each call creates a new adapter over the same
        // timeList and sets this activity as its remove listener.
        val layoutManager = CustomLinearLayoutManager(this)
        rvReminderTime.layoutManager = layoutManager
        layoutManager.disableScroll()
        reminderTimeAdapter = MedicineReminderTimeAdapter(timeList)
        reminderTimeAdapter.setItemRemoveListener(this)
        rvReminderTime.adapter = reminderTimeAdapter
        rvReminderTime.clearOnScrollListeners()
        // The heading is shown only when there is more than one time. It is hidden again in
        // onItemRemoved.
        if (timeList.size > 1) {
            tvTitleReminderTime.setVisible()
        }
    }

    /**
     * Build final list of reminder times
     */
    private fun buildReminderTimes(newList: ArrayList<ReminderTimeItem>): ArrayList<ReminderTimeItem> {
        val list = ArrayList<ReminderTimeItem>()
        val timeTrack = ArrayList<String>()
        val oldList = mutableListOf<String>()
        for (itemOld in timeListOld) {
            oldList.add(itemOld.time)
        }

        for (itemNew in newList) {
            if (!timeTrack.contains(itemNew.time)) {
                timeTrack.add(itemNew.time)
                val ri = ReminderTimeItem()
                ri.trackId = itemNew.trackId
                ri.time = itemNew.time
                if (!oldList.contains(ri.time)) {
                    ri.requestCode = viewModelObj.syrupCount + 1
                    viewModelObj.sync()
                } else {
                    ri.requestCode = itemNew.requestCode
                }
                list.add(ri)
            }
        }
        return list
    }

    /**
     * Custom opens the calendar sheet only after a record has loaded and only if no sheet is
     * already shown under that tag. Every day and alternate days set 1 or 2 days and restore the
     * loaded start date. The type is updated to the picked title in every case, including custom
     * before a date is chosen.
     */
    override fun onOptionSelected(title: String, key: String) {
        if (title == Schedule.CUSTOM.value) {
            if (!(supportFragmentManager.findFragmentByTag("bottomsheetCalendar") is CalendarBottomSheet)) {
                syrupItem?.let {
                    bottomSheetCalendar = CalendarBottomSheet.newInstance(
                        "Schedule",
                        currentdate.toString(),
                        currentScheduleValue,
                        currentScheduleType
                    )
                    bottomSheetCalendar.isCancelable = false
                    bottomSheetCalendar.setListener(this)
                    bottomSheetCalendar.show(
                        this.supportFragmentManager,
                        "bottomsheetCalendar"
                    )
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
        viewModelObj.toggleActivateBtn()
    }

    /**
     * A touch that starts outside the focused text field clears its focus, and the name field's
     * focus listener then hides the keyboard. Raw screen coordinates are used because the
     * rectangle is in global coordinates.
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
     * date is an epoch-millisecond string. A value of 0 also clears the schedule type, and the
     * value is passed to the duration adapter for display.
     */
    override fun onDateSelected(date: String, currentScheduleValue: Int, key: String) {
        this.currentScheduleValue = currentScheduleValue
        currentdate = date.toLong()
        if (currentScheduleValue == 0) {
            this.currentScheduleValue = 0
            currentScheduleType = ""
        }
        durationOptionAdapter.setDuration(currentScheduleValue)
        viewModelObj.toggleActivateBtn()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            cvSave.id -> {
                // Save is disabled at once, so further taps do nothing while the update runs.
                cvSave.isEnabled = false

                // oldList is the record's own reminder list as loaded. Times added on this screen
                // go only into timeList.
                val oldList = syrupItem!!.reminderTime
                val newList = buildReminderTimes(timeList)
                newList.forEach { newItem ->
                    val isDeleted =
                        oldList.none { it.time == newItem.time }
                    if (isDeleted) {
                    }
                }
                // For each loaded time that no longer appears in the edited list, a refresh
                // broadcast is sent with its old request code. The repeat interval is one day
                // (86,400,000 ms), two days (172,800,000 ms), or the custom day count in
                // milliseconds. For example, 3 days gives 259,200,000 ms.
                oldList.forEach { oldItem ->
                    val isDeleted =
                        newList.none { it.time == oldItem.time }
                    if (isDeleted) {
                        val interval = if (durationOptionAdapter.getCheckedOption().title ==
                            Schedule.EVERYDAY.value
                        ) {
                                86400000L
                        } else if (durationOptionAdapter.getCheckedOption().title ==
                            Schedule.ALTERNATEDAY.value
                        ) {
                                172800000L
                        } else {
                                currentScheduleValue * 24L * 60 * 60 * 1000
                        }
                        val bundle = Bundle()
                        bundle.putString("title", "Reminder New")
                        bundle.putString(
                            "description",
                            etName.text.toString()
                        )
                        bundle.putString("destination", "medicine")
                        // The stored time is parsed as a Long, so a time that is not a number
                        // throws here.
                        bundle.putString("startTime", oldItem.time.toLong().toString())
                        bundle.putString("requestCode", oldItem.requestCode.toString())
                        bundle.putString("repeatInterval", interval.toString())
                        InAppNotificationUtils.sendRefreshBroadcast(
                            this,
                            bundle,
                            oldItem.requestCode
                        )
                    }
                }

                // Entries in the edited list whose trackId was not among the loaded times are
                // passed to deleteMedicine with that trackId.
                var trackIdList = ArrayList<String>()
                for (itemNew in oldList) {
                    trackIdList.add(itemNew.trackId)
                }
                for (oldItem in newList) {
                    if (!trackIdList.contains(oldItem.trackId)) {
                        viewModelObj.deleteMedicine(oldItem.trackId)
                    }
                }

                // Volume reverses the picker's one-row offset, and amount joins it with the unit,
                // for example "5 ml". durationValue is fixed at 1 or 2 for the two preset
                // schedules and otherwise taken from the calendar sheet.
                val updatedSyrupItem = SyrupItem().apply {
                    title = etName.text.toString()
                    trackId = syrupItem!!.trackId
                    type = MedicineType.SYRUP.value
                    startDate = currentdate.toString()
                    volume = volumePickerAdapter.currentSelected - 1
                    volumeUnit = "ml"
                    amount = volume.toString() + " " + volumeUnit
                    durationType = durationOptionAdapter.getCheckedOption().title
                    reminderTime = buildReminderTimes(timeList)
                    durationValue = when (durationType) {
                        Schedule.EVERYDAY.value -> 1
                        Schedule.ALTERNATEDAY.value -> 2
                        else -> currentScheduleValue
                    }
                }

                // The entity's reminder times are joined with commas and passed to updateSyrup
                // together with the entity.
                val updatedSyrupEntity = updatedSyrupItem.toSyrupEntity()
                val reminderTimeIds = ArrayList<String>()
                for (timeItem in updatedSyrupEntity.reminderTime) {
                    reminderTimeIds.add(timeItem.time)
                }
                val reminderTimes = joinWithComma(reminderTimeIds)
                viewModelObj.updateSyrup(
                    updatedSyrupEntity.trackId,
                    updatedSyrupEntity.title,
                    updatedSyrupEntity.volume.toString(),
                    updatedSyrupEntity.durationValue.toString(),
                    MedicineType.SYRUP.value,
                    reminderTimes.toString(),
                    updatedSyrupEntity
                )

                // A new observer is attached on each save tap. Success shows a dialog that closes
                // the screen when dismissed, while an error closes the screen with no dialog.
                observeLiveData(
                    this,
                    viewModelObj.syrupLiveData
                ) { syrupResource ->
                    syrupResource?.let {
                        when (it.status) {
                            ResourceState.SUCCESS -> {
                                // A loaded track id selects the "updated" message. Otherwise the
                                // "added" message is used.
                                if (trackId.isNotEmpty()) {
                                    val successMessage =
                                        getString(R.string.medicine_updated)
                                    showDialogSuccessorFailure(this, successMessage, LottieType.SUCCESS) { finish() }
                                } else {
                                    val successMessage =
                                        getString(R.string.medicine_added)
                                    showDialogSuccessorFailure(this, successMessage, LottieType.SUCCESS) { finish() }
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
            // An added time gets a trackId made from the current millisecond clock. Its time is
            // the current start date, not a time the user chose.
            tvSetAdditionalTime.id -> {
                val model = ReminderTimeItem()
                model.trackId =
                    "reminder_" + System.currentTimeMillis().toString()
                model.time = currentdate.toString()
                timeList.add(model)
                buildReminderTimeListView()
            }
            flBack.id -> {
                finish()
            }
        }
    }

    /**
     * The snapped row becomes the selected volume, and the save state is re-checked through the
     * view model.
     */
    override fun onSnapPositionChanged(position: Int, key: String) {
        volumePickerAdapter.selectPosition(position)
        viewModelObj.toggleActivateBtn()
    }

    /**
     * Hides the reminder-times heading after any removal, whatever the number of times left.
     */
    override fun onItemRemoved() {
        tvTitleReminderTime.setGone()
    }

}
