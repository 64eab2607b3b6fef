/*
 * Edit screen for a stored nasal spray entry, opened with an "id" extra that is passed to the view
 * model's loadItem. When the item arrives, bindNasalSprayItem fills the name, the volume picker,
 * the reminder times and the duration options, and copies the stored start date and schedule into
 * fields that later handlers change. Text edits, option picks, calendar results and picker snaps
 * call toggleActivateButton, and refreshSaveButton runs on each emission of
 * getActivateBtnLiveData. Saving removes duplicate reminder times, sends refresh broadcasts for
 * old times that are gone, passes new reminder track ids to isActivated, saves the rebuilt item
 * and closes once the save result arrives.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray

import android.app.AlarmManager
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_add_medicine.*
import elravo.care.R
import elravo.care.features.settings.mapper.toNasalSprayEntity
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
import elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.data.NasalSprayItem
import elravo.care.features.settings.view.listerners.CalendarBottomSheetListener
import elravo.care.features.settings.view.listerners.ItemRemoveListener
import elravo.care.features.settings.view.other.CustomLinearLayoutManager
import elravo.care.inAppNotifications.InAppNotificationUtils
import elravo.care.utils.Constants
import elravo.care.utils.LottieType
import elravo.care.utils.ResourceState
import elravo.care.utils.getOrdinalSuffix
import elravo.care.utils.joinWithComma
import elravo.care.utils.observeLiveData
import elravo.care.utils.reportException
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.trimText
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener

@AndroidEntryPoint
class EditNasalSprayActivity :
    Hilt_EditNasalSprayActivity<NasalSprayViewModel>(), OptionListener, CalendarBottomSheetListener,
    View.OnClickListener, ItemRemoveListener, OnSnapPositionChangeListener {
    /**
     * Loaded item, which shares its name with its type; it stays null until loadItem emits, and
     * the save branch dereferences it with !!.
     */
    private var NasalSprayItem: NasalSprayItem? = null
    private lateinit var bottomSheetCalendar: CalendarBottomSheet
    /**
     * Schedule state read at save time: the type is one of the Schedule titles or empty, and the
     * value is the repeat length in days.
     */
    private var currentScheduleType: String = ""
    private var currentScheduleValue: Int = 1
    /**
     * Start date in epoch millis; currentdateGiven keeps the loaded value so that switching back
     * to Everyday or Alternate day undoes a date picked in the calendar.
     */
    private var currentdate: Long = System.currentTimeMillis()
    private var currentdateGiven: Long = System.currentTimeMillis()
    /**
     * Live reminder list shared with the reminder adapter, so adds and removes in either place
     * show up in the other.
     */
    private val timeList: ArrayList<ReminderTimeItem> = ArrayList()
    /**
     * Snapshot of the loaded reminder times, used to decide which times keep their stored request
     * code.
     */
    private val timeListOld: ArrayList<ReminderTimeItem> = ArrayList()
    private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
    private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter
    private lateinit var volumePickerAdapter: VerticalNumberAdapter
    private var trackId: String = ""
    private var idExtra = -1L
    val viewModelObj: NasalSprayViewModel by viewModels()
    override fun getLayoutId() = R.layout.activity_add_medicine

    companion object {
        const val ZERO_VALUE = 0
    }

    // Save is enabled only with a name of at least two characters, a checked duration and a volume above zero
    fun refreshSaveButton() {
        // Counts the trimmed name, so "  a " is one character; null text counts as zero.
        val nameLen = etName.text?.trim()?.length ?: 0
        if (nameLen < 2 || durationOptionAdapter.getCheckedPosition() == -1 ||
            (volumePickerAdapter.currentSelected - 1) <= 0 || txtvRepeatName.text.isNullOrEmpty()
        ) {
            cvSave.alpha = 0.3f
            cvSave.isEnabled = false
        } else {
            cvSave.alpha = 1f
            cvSave.isEnabled = true
        }
    }

    /**
     * Returns at once while no item is loaded; otherwise it builds the picker and both adapters,
     * which must exist before refreshSaveButton reads them.
     */
    private fun bindNasalSprayItem() {
        val nasalSprayItem = NasalSprayItem
        if (nasalSprayItem == null) return
        etName.apply {
            text?.let {
                if (it.isNotEmpty()) {
                    setSelection(etName.text?.length ?: 0)
                }
            }
            setText(nasalSprayItem.title)
            // Converts the stored volume into a picker position past the leading blank, so volume
            // 2 selects position 3, which shows "2".
            val initialValue = nasalSprayItem.volume + 1
            // Picker rows are a blank, the numbers 0 to 23 and another blank, 26 rows in all.
            val verticalList = ArrayList<Item>()
            verticalList.add(
                Item().apply {
                    value = ""
                    selected = false
                }
            )
            verticalList.apply {
                for (i in 0..23) {
                    add(Item().apply {
                        value = if (i <= 9) i.toString() else i.toString()
                        selected = false
                    })
                }
                add(
                    Item().apply {
                        value = ""
                        selected = false
                    }
                )
            }
            volumePickerAdapter = VerticalNumberAdapter(
                verticalList, Digit.DIGIT_2, initialValue, 16
            )
            // timeList takes the stored objects themselves, while timeListOld gets new objects
            // with the same track id, time and request code.
            timeList.addAll(nasalSprayItem.reminderTime)
            for (each in nasalSprayItem.reminderTime) {
                timeListOld.add(
                    ReminderTimeItem().apply {
                        trackId = each.trackId
                        this.time = each.time
                        requestCode = each.requestCode
                    }
                )
            }
            // startDate is kept as a string of millis, so text that is not a number throws here.
            currentdate=nasalSprayItem.startDate.toLong()
            currentdateGiven=currentdate
            currentScheduleType=nasalSprayItem.durationType
            currentScheduleValue=nasalSprayItem.durationValue
            setReminderTimeAdapter()
            // Exactly one of the three options is checked when durationType matches a Schedule
            // title; the custom option carries the stored day count only when custom is the stored
            // type.
            val durationOptionsList = ArrayList<Option>()
            durationOptionsList.add(
                Option().apply {
                    title = Schedule.EVERYDAY.value
                    checked = nasalSprayItem.durationType == Schedule.EVERYDAY.value
                })
            durationOptionsList.add(
                Option().apply {
                    title = Schedule.ALTERNATEDAY.value
                    checked = nasalSprayItem.durationType == Schedule.ALTERNATEDAY.value
                })
            durationOptionsList.add(
                Option().apply {
                    title = Schedule.CUSTOM.value
                    checked = nasalSprayItem.durationType == Schedule.CUSTOM.value
                    value = if (Schedule.CUSTOM.value == nasalSprayItem.durationType)
                        currentScheduleValue
                    else
                        0
                })
            durationOptionAdapter = CheckOptionCardAdapterDuration(durationOptionsList, this@EditNasalSprayActivity)
            rvDuration.apply {
                layoutManager = LinearLayoutManager(this@EditNasalSprayActivity)
                adapter = durationOptionAdapter
            }
            viewModelObj.toggleActivateButton()

            // Formats the date thirty days after the start: day through getOrdinalSuffix, then
            // year, month and day number.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis=currentdate
            calendar.add(Calendar.DAY_OF_YEAR, 30)
           val  tvSelectedDate = getOrdinalSuffix(Constants.sdfDay.format(calendar.timeInMillis).toInt()) +
                    " " + Constants.sdfYear.format(calendar.timeInMillis) + " " +
                    Constants.sdfMonth.format(calendar.timeInMillis) + " " + Constants.sdfDay.format(calendar.timeInMillis).toInt()
            // A tracking failure is reported and does not stop the screen from binding.
            try {
                val properties = HashMap<String, String>()
                properties["name"] = nasalSprayItem.title
                properties["type"] = MedicineType.NASALSPRAY.value
                viewModelObj.trackViewed("Medicine viewed", properties)
            } catch (e: Exception) {
                reportException(e)
            }
        }
    }

            /**
             * Keeps the first entry for each time and drops repeats. A time found in timeListOld
             * keeps its request code; any other time gets getStoredCount() + 1 and triggers
             * syncData. For example, old times ["800"] and input ["800", "900", "800"] give two
             * items: 800 with its old code and 900 with a new one.
             */
            private fun buildReminderTimeList(reminderTimes: ArrayList<ReminderTimeItem>): ArrayList<ReminderTimeItem> {
              val diffList=ArrayList<ReminderTimeItem>()
          val timeLista = ArrayList<String>()
              val OldtimeListString=ArrayList<String> ()
              // map is used only for its side effect of filling the list of old times.
              timeListOld.map { OldtimeListString.add(it.time) }
             reminderTimes.map { each->
              if (!timeLista.contains(each.time)) {
              timeLista.add(each.time)
                val item= ReminderTimeItem()
                  item.trackId=each.trackId
                  item.time=each.time
                  if(!OldtimeListString.contains(item.time)){
                      item.requestCode=viewModelObj.getStoredCount()+1
                     viewModelObj.syncData()
                  }
                  else{
                      item.requestCode=each.requestCode
                  }
                diffList.add(item)
              }
          }
              return diffList
            }
    /**
     * Rebuilds the adapter over the shared timeList each time it is called, so a new reminder
     * shows without a targeted notify.
     */
    private fun setReminderTimeAdapter() {
        rvReminderTime.apply {
            val manager = CustomLinearLayoutManager(this@EditNasalSprayActivity)
            layoutManager = manager
            manager.disableScroll()
            reminderTimeAdapter = MedicineReminderTimeAdapter(timeList)
            reminderTimeAdapter.setItemRemoveListener(this@EditNasalSprayActivity)
            adapter = reminderTimeAdapter
        }
        rvReminderTime.clearOnScrollListeners()
        // The reminder heading appears only when there is more than one time; onItemRemoved hides
        // it.
        if (timeList.size > 1) {
            tvTitleReminderTime.setVisible()
        }
    }

    /**
     * Everyday sets the repeat value to 1 day and Alternate day to 2, and both restore the loaded
     * start date. Custom opens the calendar only when no sheet with that tag is showing and an
     * item is loaded. In every branch the type becomes the tapped title, even before the calendar
     * returns.
     */
    override fun onOptionSelected(title: String, key: String) {
        if (title == Schedule.CUSTOM.value) {
            if (supportFragmentManager.findFragmentByTag("bottomsheetCalendar") !is CalendarBottomSheet && NasalSprayItem != null) {

                bottomSheetCalendar = CalendarBottomSheet.newInstance(
                    "Schedule", currentdate.toString(), currentScheduleValue, currentScheduleType
                )
                bottomSheetCalendar.setCancelable(false)
                bottomSheetCalendar.setListener(this)
                bottomSheetCalendar.show(supportFragmentManager, "bottomsheetCalendar")
            }

        } else if (title == Schedule.EVERYDAY.value) {
            currentScheduleValue = 0 + 1
            currentdate = currentdateGiven
        } else if (title == Schedule.ALTERNATEDAY.value) {
            currentScheduleValue = 0 + 2
            currentdate = currentdateGiven
        }
        currentScheduleType = title
        viewModelObj.toggleActivateButton()
    }
    /**
     * A touch down outside the focused EditText, compared in screen coordinates against its
     * visible rect, clears focus; the event is still passed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currView = currentFocus
            if (currView is EditText) {
                val rect = Rect()
                currView.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currView.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * date arrives as a string of millis. A day count of zero clears both the value and the type,
     * so the saved durationValue falls back to 0 for a custom pick.
     */
    override fun onDateSelected(date: String, numberOfDays: Int, selectionType: String) {
        currentScheduleValue = numberOfDays
        currentdate = date.toLong()
        if (numberOfDays == 0) {
            currentScheduleValue = 0
            currentScheduleType = ""
        }
        durationOptionAdapter.setDuration(numberOfDays)
        viewModelObj.toggleActivateButton()
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            cvSave.id -> {
                // Disabled at once so a second tap cannot start another save while this one runs.
                cvSave.isEnabled = false
                val reminderTimeOld = NasalSprayItem!!.reminderTime
                val reminderTimeNew = buildReminderTimeList(timeList)
                var isAddedTime = false
                // isNew turns true when a new time matches an old one, so isAddedTime ends true if
                // any time was not stored before.
                for (objNew in reminderTimeNew) {
                    var isNew = false
                    for (i in reminderTimeOld) {
                        if (objNew.time == i.time) {
                            isNew = true
                            break
                        }
                    }
                    if (!isNew) {
                        isAddedTime = true
                        break
                    }
                }
                // Each stored time missing from the new list gets a refresh broadcast under its
                // old request code. The interval is one or two days, or the custom value in
                // millis: 5 days gives 5 * 86,400,000 = 432,000,000.
                for (obj in reminderTimeOld) {
                    if (reminderTimeNew.none { it.time == obj.time }) {
                        val startTime = obj.time
                        val description = etName.text.toString()
                        val title = "Reminder New"
                        val destination = "medicine"
                        val requestCode = obj.requestCode
                        val repeatRate = if (durationOptionAdapter.getCheckedOption().title == Schedule.EVERYDAY.value) {
                            AlarmManager.INTERVAL_DAY
                        } else if (durationOptionAdapter.getCheckedOption().title == Schedule.ALTERNATEDAY.value) {
                            AlarmManager.INTERVAL_DAY * 2
                        } else {
                            currentScheduleValue * 24L * 60 * 60 * 1000
                        }
                        val broadcastData = Bundle().apply {
                            putString("title", title)
                            putString("description", description)
                            putString("destination", destination)
                            // startTime must hold a numeric millis string, or toLong throws.
                            putString("startTime", startTime.toLong().toString())
                            putString("requestCode", requestCode.toString())
                            putString("repeatInterval", repeatRate.toString())
                        }
                        val broadCastTime = startTime.toLong()
                        InAppNotificationUtils.sendRefreshBroadcast(
                            this,
                            broadcastData,
                            requestCode
                        )

                    }
                }
                // Only reminders whose track id was not stored before are passed to isActivated,
                // and times added here get ids of the form "reminder_<millis>".
                val timeListOldString = ArrayList<String>()
                reminderTimeOld.map { timeListOldString.add(it.trackId) }
                for (objNew in reminderTimeNew) {
                    if (!timeListOldString.contains(objNew.trackId)) {
                        viewModelObj.isActivated(objNew.trackId)
                    }
                }
                var updatedItem = NasalSprayItem()
                updatedItem.title = etName.text.toString()
                updatedItem.trackId = NasalSprayItem!!.trackId
                updatedItem.type = MedicineType.NASALSPRAY.value
                updatedItem.startDate=currentdate.toString()
                // Undoes the picker offset: position 3 saves volume 2 with amount "2 ml".
                updatedItem.volume = volumePickerAdapter.currentSelected-1
                updatedItem.volumeUnit = "ml"
                updatedItem.amount = updatedItem.volume.toString()+" "+updatedItem.volumeUnit
                updatedItem.durationType = durationOptionAdapter.getCheckedOption().title
                // Builds the reminder list a second time, and any time not stored before asks the
                // view model for a count again.
                updatedItem.reminderTime = buildReminderTimeList(timeList)
                // Everyday and Alternate day store fixed values of 1 and 2; only other types use
                // the value from the calendar.
                updatedItem.durationValue = when (updatedItem.durationType) {
                    Schedule.EVERYDAY.value -> 1
                    Schedule.ALTERNATEDAY.value -> 2
                    else -> currentScheduleValue
                }
                var data = updatedItem.toNasalSprayEntity()
                var ilt = ArrayList<String>()
                data.reminderTime.forEach { each ->
                    ilt.add(each.time)
                }
                // All reminder times joined with commas are sent as the details of the save.
                val details = joinWithComma(ilt)
                viewModelObj.saveNasalSpray(
                    data.trackId,
                    data.title,
                    data.volume.toString(),
                    data.durationValue.toString(),
                    MedicineType.NASALSPRAY.value,
                    details.toString(),
                    data
                )
                // The observer is added on each save tap, and any result other than success or
                // error is ignored.
                observeLiveData(this, viewModelObj.getNasalSprayLiveData()) {
                    when (it?.status) {
                        ResourceState.SUCCESS -> {
                            // idExtra above zero or a loaded item picks the "updated" message,
                            // otherwise "added"; the screen closes after the dialog.
                            if(idExtra>0 || NasalSprayItem != null) {
                                val str=getString(R.string.medicine_updated)
                            showDialogSuccessorFailure(this, str, LottieType.SUCCESS) {
                                finish()
                            }
                            }
                            else{
                                val str=getString(R.string.medicine_added)
                                showDialogSuccessorFailure(this, str, LottieType.SUCCESS) {
                                    finish()
                                }
                            }
                        }

                        ResourceState.ERROR -> {
                            // On error the screen closes without showing a dialog.
                            finish()
                            return@observeLiveData
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                }
            }

            // A new reminder starts at the current start date in millis, and its id comes from the
            // clock, so two taps in the same millisecond would share an id.
            tvSetAdditionalTime.id -> {
                timeList.add(ReminderTimeItem().apply {
                    trackId = "reminder_${System.currentTimeMillis()}"
                    this.time = currentdate.toString()
                })
                setReminderTimeAdapter()
            }

            flBack.id -> {
                finish()
            }
        }
    }

    /**
     * The duration title and list start disabled and dimmed, and save starts disabled until the
     * first emission from getActivateBtnLiveData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvDurationTitle.setEnabled(false)
        rvDuration.setEnabled(false)
        tvDurationTitle.alpha=0.3f
        tvHeadTitle.text = "NasalSpray Details"
        tvTitle.text = "No of shots"
        // Without an "id" extra, trackId stays empty and that empty value is passed to loadItem.
        intent?.getStringExtra("id")?.let { id -> trackId = id }

        cvSave.setOnClickListener(this)
        tvSetAdditionalTime.setOnClickListener(this)
        flBack.setOnClickListener(this)
        etName.onFocusChangeListener = NameFieldFocusListener(this, 0)

        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                etName.trimText()
                viewModelObj.toggleActivateButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // A null emission leaves the screen unbound; each non-null one stores the item and binds
        // it again.
        observeLiveData(this, viewModelObj.loadItem(trackId)) { medicine ->
            if (medicine != null) {
                NasalSprayItem = medicine
                bindNasalSprayItem()
            }
        }
        cvSave.alpha=0.3f
        cvSave.isEnabled=false
        viewModelObj.getActivateBtnLiveData().observe(this@EditNasalSprayActivity) {
            refreshSaveButton()
        }
    }

    /**
     * Moves the picker selection to the snapped position and then rechecks the save button.
     */
    override fun onSnapPositionChanged(position: Int, parent: String) {
        volumePickerAdapter.selectPosition(position)
        viewModelObj.toggleActivateButton()
    }

    /**
     * Hides the reminder heading on any removal, whatever the number of times left.
     */
    override fun onItemRemoved() {
        tvTitleReminderTime.setGone()
    }
}
