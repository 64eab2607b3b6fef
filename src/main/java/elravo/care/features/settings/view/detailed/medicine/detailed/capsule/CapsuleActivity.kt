/*
 * Runs the form that creates or edits a capsule medicine reminder: name, upper and bottom colours,
 * meal timing, dosage, repeat days and reminder times. Bottom sheets and adapters report choices
 * through the listener methods below. Those methods store each choice in a field and call
 * viewModelObj.toggleActivateButton, and each emission of the activate-button LiveData re-runs
 * updateSaveButtonState. An "id" extra above zero switches to edit mode, where populateFromModel
 * fills the fields from the stored reminder. Save builds a ReminderModel from the fields, creates
 * or updates it through the view model, sends a local broadcast, and turns each reminder time into
 * an AlarmEntity in scheduleAlarms.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.capsule

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_capsule.*
import org.joda.time.DateTime
import org.joda.time.LocalTime
import elravo.care.R
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.mapper.colorHexToIndex
import elravo.care.features.settings.mapper.colorIndexToHex
import elravo.care.features.settings.view.adapter.CheckOptionCardAdapterDuration
import elravo.care.features.settings.view.adapter.VerticalNumberAdapter
import elravo.care.features.settings.view.data.MealCategoryOption
import elravo.care.features.settings.view.data.Option
import elravo.care.features.settings.view.data.Schedule
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.MedicineMenuActivity
import elravo.care.features.settings.view.detailed.medicine.adapter.ColorAdapter
import elravo.care.features.settings.view.detailed.medicine.adapter.MedicineReminderTimeAdapter
import elravo.care.features.settings.view.detailed.medicine.data.MedicineType
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.ChooseMealCategoryBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.ChooseVolumeBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.TimePickerBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.formatWeekDays
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter.AddTimeReminderListener
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter.TimeReminderAdapter
import elravo.care.features.settings.view.detailed.medicine.detailed.listener.LoggingTimeChangeListener
import elravo.care.features.settings.view.detailed.medicine.listener.OnClickColorListener
import elravo.care.features.settings.view.detailed.reminder.ReminderViewModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.DosageNameEnum
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.features.settings.view.detailed.reminder.mapper.toIntList
import elravo.care.features.settings.view.detailed.reminder.mapper.toReminderTimeItems
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmTimes
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmWeekDays
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.features.settings.view.detailed.reminder.util.buildReminderDetails
import elravo.care.features.settings.view.detailed.reminder.util.containsDay
import elravo.care.features.settings.view.detailed.reminder.util.RandomRequstCodeGeneratorKt.generateRequestCode
import elravo.care.features.settings.view.detailed.reminder.util.getTodayRepeatOption
import elravo.care.features.settings.view.other.CustomLinearLayoutManager
import elravo.care.inAppNotifications.InAppNotificationUtils
import elravo.care.utils.Constants
import elravo.care.utils.DeeplinkEnum
import elravo.care.utils.LottieType
import elravo.care.utils.ResourceState
import elravo.care.utils.disableForDuration
import elravo.care.utils.formatHourMinute
import elravo.care.utils.getColorOptions
import elravo.care.utils.getNumberSuffix
import elravo.care.utils.joinWithComma
import elravo.care.utils.observeLiveData
import elravo.care.utils.parseLocalTime2
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.toUtcString
import elravo.care.utils.trimText
import elravo.care.utils.validateInput

/**
 * The activity implements the listener interfaces itself, so each bottom sheet and adapter is
 * handed this and calls back into the override methods below.
 */
@AndroidEntryPoint
class CapsuleActivity : Hilt_CapsuleActivity<ReminderViewModel>(),
  View.OnClickListener, ChooseMealCategoryBottomSheet.OnClickMealSaveListener,
  ChooseVolumeBottomSheet.OnClickVolumeSaveListener, AddTimeReminderListener,
  LoggingTimeChangeListener, RepeatBottomSheet.OnClickRepeatSaveListener {

  /**
   * Assigned only when the additional-time row is tapped, so it must not be read before that first
   * tap.
   */
  private lateinit var reminderTimeAdapter: MedicineReminderTimeAdapter
  private lateinit var volumePickerAdapter: VerticalNumberAdapter
  /**
   * Track the two meal toggle buttons. At most one is true, and both are false after the selected
   * one is tapped again. Save is allowed only when one is true. The saved meal_type comes from
   * isPreMeal, not from these flags.
   */
  private var currentAfterMeal: Boolean = false
  private var currentBeforeMeal: Boolean = false
  private lateinit var durationOptionAdapter: CheckOptionCardAdapterDuration
  /**
   * Holds the reminder times shown in rvAddReminderTime. Its list is what save writes into
   * model.time, and what populateFromModel fills in edit mode.
   */
  private var addReminderTimeAdapter: TimeReminderAdapter? = null
  /**
   * -1 (the default from createIntent) means a new reminder. Any value above 0 means edit mode,
   * which loads, updates and reschedules that reminder.
   */
  private var idExtra: Long = -1

  /**
   * Defaults to before the meal until the meal sheet or a loaded model says otherwise.
   */
  private var isPreMeal: Boolean = true
  /**
   * Stays null until a dosage is chosen or loaded. The dosage sheet opens at 0 in that case.
   */
  private var selectedDosageQuantity: Int? = null
  /**
   * Passed back to ChooseMealCategoryBottomSheet so it opens with the last chosen category.
   */
  private var selectMealCategory: String = MealCategoryOption.PRE_MEAL.value
  /**
   * Weekday numbers chosen in RepeatBottomSheet or read from the stored model. toRealmWeekDays
   * converts them on save.
   */
  private val arrayDays = ArrayList<Int>()
  private val reminderType = ReminderType.MEDICINE
  private val medicineType = MedicineType.CAPSULE
  /**
   * -1 means no colour is picked. updateSaveButtonState requires both colours to be at least 0.
   */
  private var currentSelectedColorUpper: Int = -1
  private var currentSelectedColorBottom: Int = -1
  /**
   * Fixed at 1 here, so onCreate maps it to the every-day schedule.
   */
  private var currentScheduleValue: Int = 1
  private var currentScheduleType: String = ""
  /**
   * Set in onStart, before any click can reach the save branch that sends through it.
   */
  private lateinit var loggingBroadcastManager: LocalBroadcastManager
  private var currentdate = System.currentTimeMillis()
  /**
   * Items appended by the additional-time row and shown in rvReminderTime. The save path reads its
   * times from addReminderTimeAdapter instead.
   */
  private val timeList = ArrayList<ReminderTimeItem>()

  val viewModelObj: ReminderViewModel by viewModels()

  override fun getLayoutId() = R.layout.activity_capsule

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    tvHeadTitle.text = getString(R.string.capsule)
    intent?.getStringExtra("date")?.let {
      Calendar.getInstance().apply {
        timeInMillis = currentdate
        add(Calendar.DAY_OF_YEAR, 30)
        val navday = Constants.sdfDay.format(timeInMillis).toInt()
        val numberSuffix = getNumberSuffix(navday)
        val year = Constants.yearFormat.format(timeInMillis)
        val month = Constants.monthFormat.format(timeInMillis)
        val day = Constants.sdfDay.format(timeInMillis).toInt()
      }
    }
    // Shows the bottom border only while the name field has focus. dispatchTouchEvent clears that
    // focus on taps elsewhere.
    etName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      llName.isActivated = hasFocus
      if (hasFocus) {
        llName.setBackgroundResource(R.drawable.rectangle_border_bottom)
      } else {
        llName.setBackgroundColor(Color.TRANSPARENT)
      }
    }
    etName.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed
      }

      // Every keystroke trims the field and asks for a save-button recheck, which needs at least 3
      // trimmed characters.
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        etName.trimText()
        viewModelObj.toggleActivateButton()
      }

      override fun afterTextChanged(s: Editable?) {
        // No action needed
      }
    })

    cvSave.setOnClickListener(this)
    flBack.setOnClickListener(this)
    clBeforeMeal.setOnClickListener(this)
    clAfterMeal.setOnClickListener(this)
    tvSetAdditionalTime.setOnClickListener(this)
    // Runs after the click listener is attached, so it goes through onClick and starts the form
    // with "before meal" selected (currentBeforeMeal = true).
    clBeforeMeal.performClick()

    // Save starts disabled and stays so until updateSaveButtonState finds the form complete.
    cvSave.alpha = 0.3f
    cvSave.isEnabled = false

    cvMealCategory.setOnClickListener(this)
    cvDosage.setOnClickListener(this)
    cvRepeat.setOnClickListener(this)
    // The schedule list as the edit form builds it (shown disabled, as there), checked at the
    // form's schedule value, named as the medicine mapper names it (1 is every day).
    currentScheduleType = when (currentScheduleValue) {
      1 -> Schedule.EVERYDAY.value
      2 -> Schedule.ALTERNATEDAY.value
      else -> Schedule.CUSTOM.value
    }
    // Each Schedule becomes one Option titled by its value. Only the option whose title equals
    // currentScheduleType starts checked, which the save check reads through getCheckedPosition.
    durationOptionAdapter = CheckOptionCardAdapterDuration(
      Schedule.values().mapTo(ArrayList()) { Option().apply { title = it.value; checked = title == currentScheduleType } },
      null,
    )
    rvDuration.adapter = durationOptionAdapter
    // The capsule's two colours, picked as the edit form's colour choice takes them (upper, bottom).
    rvColorUpper.adapter = ColorAdapter(getColorOptions(), OnClickColorListener { position, _ ->
      currentSelectedColorUpper = position
      viewModelObj.toggleActivateButton()
    }, -1)
    rvColorBottom.adapter = ColorAdapter(getColorOptions(), OnClickColorListener { position, _ ->
      currentSelectedColorBottom = position
      viewModelObj.toggleActivateButton()
    }, -1)
    // Handlers never enable Save directly. Every toggleActivateButton call reaches the button only
    // through this observer.
    viewModelObj.getActivateBtnLD().observe(this) { updateSaveButtonState() }
    // A horizontal list for the reminder times. Its adapter is created with this twice, as the
    // add-time and time-change listener.
    val layoutManagerGallery =
      LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    rvAddReminderTime.layoutManager = layoutManagerGallery
    this.addReminderTimeAdapter = TimeReminderAdapter(this, this)
    rvAddReminderTime.adapter = this.addReminderTimeAdapter
    idExtra = intent.getLongExtra("id", -1L)
    // Only ids above 0 load a stored reminder. Each emission of the returned LiveData is passed to
    // populateFromModel.
    idExtra.takeIf { it > 0 }?.let {
      viewModelObj.getReminderById(it).observe(this@CapsuleActivity) { populateFromModel(it) }
    }
  }

  override fun onStart() {
    super.onStart()
    loggingBroadcastManager = LocalBroadcastManager.getInstance(this)
  }

  override fun onAddTimeClicked() {
    // Position -1 tells onLoggingTimeChanged to add a new time rather than replace one.
    val timePickerBottomSheet = TimePickerBottomSheet(this, -1, -1, -1)
    timePickerBottomSheet.showDialog()
  }

  /**
   * Replaces the day list rather than merging with it. The label set here must be non-empty for
   * Save to enable.
   */
  override fun onRepeatSaved(text: String, selectedWeekArray: ArrayList<Int>) {
    arrayDays.clear()
    arrayDays.addAll(selectedWeekArray)
    txtvRepeatName.text = text
    viewModelObj.toggleActivateButton()
  }

  /**
   * The sheet reports MealCategoryOption values such as PRE_MEAL, while the model stores PREMEAL
   * or POSTMEAL. isPreMeal bridges the two on save.
   */
  override fun onMealSelected(selectedLogType: String) {
    imgvMealCategoryEditState.setImageResource(R.drawable.ic_capusule_fill)
    selectMealCategory = selectedLogType
    isPreMeal = MealCategoryOption.PRE_MEAL.value == selectedLogType
    txtvMealCategoryName.text = if (isPreMeal) {
      resources.getString(R.string.before_meal).toLowerCase()
    } else {
      resources.getString(R.string.after_meal).toLowerCase()
    }
    viewModelObj.toggleActivateButton()
  }

  override fun onVolumeSelected(volume: Int) {
    selectedDosageQuantity = volume
    imgvDosageEditState.setImageResource(R.drawable.ic_capusule_fill)
    // Plural text only above 1, so both 0 and 1 use the singular capule string.
    if (volume > 1) {
      txtvDosageName.text = getString(
        R.string.capules,
        volume,
      )
    } else {
      txtvDosageName.text = getString(
        R.string.capule,
        volume,
      )
    }
    viewModelObj.toggleActivateButton()
  }

  override fun onReminderTimeChanged(item: ReminderTimeItem, position: Int) {
    // The row's displayed time is parsed to preset the picker's hour and minute. Its position is
    // passed so the callback replaces that same row.
    val date = parseLocalTime2(item.timeText)
    val timePickerBottomSheet = TimePickerBottomSheet(
      this,
      position,
      date.hourOfDay,
      date.minuteOfHour,
    )
    timePickerBottomSheet.showDialog()
  }

  /**
   * Position -1 appends a new time, and any other value replaces the time at that index in
   * addReminderTimeAdapter.
   */
  override fun onLoggingTimeChanged(time: String, date: LocalTime, position: Int) {
    if (position == -1) { // Add new time
      val newItem = ReminderTimeItem().apply {
        trackId = System.currentTimeMillis().toString()
        timeText = time
        val localTime = parseLocalTime2(time)
        // The time is today's date at the picked hour and minute. Seconds and milliseconds stay
        // those of the current moment.
        val dateTime = DateTime.now()
          .withHourOfDay(localTime.hourOfDay)
          .withMinuteOfHour(localTime.minuteOfHour)
        val id = generateRequestCode()
        this.id = id.toString()
        this.time24Format = formatHourMinute(localTime)
        this.time = dateTime.millis.toString()
        // requestCode is the list size plus one, so with two times already listed the new one gets
        // 3. The !! throws if the adapter is missing.
        requestCode = addReminderTimeAdapter?.getTimeList()?.size?.plus(1)!!
      }
      addReminderTimeAdapter?.addItem(newItem)
    } else { // Update existing time
      val oldItem = addReminderTimeAdapter!!.getTimeList()[position]
      // The copy keeps the old item's trackId, id and requestCode. Only timeText, time and
      // time24Format are replaced.
      val newItem = oldItem.copy().apply {
        timeText = time
        val localTime = parseLocalTime2(time)
        this.time = DateTime.now()
          .withHourOfDay(localTime.hourOfDay)
          .withMinuteOfHour(localTime.minuteOfHour).millis.toString()
        this.time24Format = formatHourMinute(localTime)
      }
      addReminderTimeAdapter?.updateItem(newItem, position)
    }
    viewModelObj.toggleActivateButton()
  }

  /**
   * On a touch down outside the focused EditText, focus is cleared, which also drops the name
   * border. The event is still passed on to super in every case.
   */
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
      val currentFocusView = currentFocus

      if (currentFocusView is EditText) {
        val outRect = Rect()
        currentFocusView.getGlobalVisibleRect(outRect)
        if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
          currentFocusView.clearFocus()
        }
      }
    }
    return super.dispatchTouchEvent(event)
  }

  /**
   * Runs once per reminder time. It uses model.time!! and model.days!!, so a model missing either
   * throws.
   */
  fun scheduleAlarms(model: ReminderModel) {
    model.time!!.forEach { timereminder ->
      val localTime = LocalTime(timereminder.t)
      // withTime places the stored time on today's date, which is what the "still ahead today"
      // test below compares against now.
      val dateTime = DateTime().withTime(LocalTime(timereminder.t))
      // The reminder id serves as the request code for every time of the reminder. Long.toInt
      // keeps only the low 32 bits, so an id taken from currentTimeMillis becomes a different,
      // possibly negative, Int.
      val requestCode = model.id
      // Show an in-app notification for a time still ahead today
      if (dateTime.isAfter(DateTime.now()) &&
        model.days!!.containsDay(getTodayRepeatOption()) &&
        timereminder.e == true
      ) {
        val reminderId = model.id.toString()
        val description = buildReminderDetails(model)
        val repeatDetails = buildMealDaysText(model.meal_type, model.days, this)
        val startTime = dateTime.millis
        val destination = reminderType.value

        InAppNotificationUtils.sendRefreshBroadcast(
          this,
          Bundle().apply {
            putString("title", "Reminder")
            putString("repeat", repeatDetails)
            putString("description", description)
            putString("startTime", startTime.toString())
            putString("destination", destination)
            putString("requestCode", requestCode.toInt().toString())
            putString("repeatInterval", "10")
            putString("reminder_id", reminderId)
          },
          requestCode.toInt(),
        )
      }

      if (idExtra > 0) {
        viewModelObj.getAlarmData(timereminder.i!!).observe(this@CapsuleActivity) {
        }
      }

      // An entity is built for every time, enabled or not. The enable flag is copied from
      // timereminder.e and the day flags from model.days.
      val alarmEntity = AlarmEntity()
      alarmEntity.setId(timereminder.i!!)
      alarmEntity.setReminderId(model.id)
      alarmEntity.setEnable(timereminder.e!!)
      alarmEntity.setTimeTwentyFour(timereminder.t!!)
      alarmEntity.setReminderType(model.type)
      alarmEntity.setReminderSubType(medicineType.value)
      alarmEntity.setReminderName(buildReminderDetails(model))
      alarmEntity.setReminderRepeatName(buildMealDaysText(model.meal_type, model.days, this))
      alarmEntity.setRequestCode(requestCode.toInt())
      // Day strings "1" to "7" set Monday through Sunday. Any other string sets no day.
      for (i in model.days!!.indices) {
        when (model.days!![i]) {
          "1" -> alarmEntity.setMon(true)
          "2" -> alarmEntity.setTue(true)
          "3" -> alarmEntity.setWed(true)
          "4" -> alarmEntity.setThu(true)
          "5" -> alarmEntity.setFri(true)
          "6" -> alarmEntity.setSat(true)
          "7" -> alarmEntity.setSun(true)
          else -> Unit
        }
      }
      viewModelObj.disableAlarm(alarmEntity)
    }
  }

  override fun onClick(v: View?) {
    // v!! throws if a null view is delivered.
    when (v!!.id) {
      flBack.id -> {
        finish()
      }
      cvSave.id -> {
        cvSave.disableForDuration(10000L)
        val model = ReminderModel()
        val context = this
        // Edit mode keeps the stored id. A new reminder takes the current time in milliseconds as
        // its id.
        if (idExtra > 0) {
          model.id = idExtra
        } else {
          model.id = System.currentTimeMillis()
        }
        model.name = etName.text.toString()
        model.type = reminderType.value
        model.sub_type = medicineType.value
        model.meal_type = if (isPreMeal) {
          MealCategoryOption.PREMEAL.value
        } else {
          MealCategoryOption.POSTMEAL.value
        }
        model.dosage_name = DosageNameEnum.DOSAGE.value
        model.dosage_value = selectedDosageQuantity.toString()
        model.days = toRealmWeekDays(arrayDays)
        // Times come only from addReminderTimeAdapter. Items in timeList are not saved.
        model.time = toRealmTimes(addReminderTimeAdapter!!.getTimeList())
        model.start_date = DateTime().toUtcString()
        // The two colours, upper first, as the medicine edit form sends a capsule's colours.
        model.medicine_shape = joinWithComma(arrayListOf(colorIndexToHex(currentSelectedColorUpper), colorIndexToHex(currentSelectedColorBottom)))

        // An update reschedules at once from the local model. A create waits for the success
        // result and schedules from the reminder reloaded by the returned id.
        if (idExtra > 0) {
          viewModelObj.updateReminder(model)
          scheduleAlarms(model)
        } else {
          viewModelObj.createReminder(model)
        }

        // The callback broadcast is sent as soon as the request is issued, before its result
        // arrives.
        val intent = Intent("intent_carey_card_callback_receiver")
        intent.putExtra("EXTRA_LOGGED_TYPE", DeeplinkEnum.REMINDER.value)
        loggingBroadcastManager.sendBroadcast(intent)

        // Handle the result of saving the reminder
        observeLiveData(context, viewModelObj.reminderLiveData) { resource ->
          resource?.let {
            when (it.status) {
              ResourceState.SUCCESS -> {
                if (idExtra > 0) {
                  val message = getString(R.string.medicine_updated)
                  context.showDialogSuccessorFailure(message, LottieType.SUCCESS) {
                    context.finish()
                  }
                } else {
                  // it.data!! throws if a success result carries no data. The reloaded model feeds
                  // scheduleAlarms each time it emits.
                  viewModelObj.getReminderById(it.data!!.id.toLong())
                    .observe(context) { reminderModel ->
                      scheduleAlarms(reminderModel)
                    }
                  val message =
                    getString(R.string.medicine_added)
                  context.showDialogSuccessorFailure(message, LottieType.SUCCESS) {
                    context.finish()
                  }
                }
              }
              ResourceState.ERROR -> {
                context.setResult(
                  MedicineMenuActivity.getMenuRequestCode(),
                  Intent().apply {
                    putExtra(
                      "action",
                      "finish",
                    )
                  },
                )
                Toast.makeText(context, R.string.details_were_not_saved, Toast.LENGTH_LONG).show()
                context.finish()
              }
              else -> Unit
            }
          }
        }
      }
      // Selecting "before meal" also deselects "after meal". Tapping it while selected leaves
      // neither selected, which keeps Save disabled.
      clBeforeMeal.id -> {
        if (currentBeforeMeal == false) {
          clAfterMeal.setBackgroundResource(R.drawable.dosage_bg_shape)
          clBeforeMeal.setBackgroundResource(R.drawable.dosage_bg_selected_shape)
          befor_meal_text.setTextColor(Color.parseColor("#ffffff"))
          after_meal_text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
          currentAfterMeal = false
          currentBeforeMeal = true
        } else {
          clBeforeMeal.setBackgroundResource(R.drawable.dosage_bg_shape)
          befor_meal_text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
          currentBeforeMeal = false
        }
        viewModelObj.toggleActivateButton()
      }

      // Mirrors the before-meal branch. Selecting it clears currentBeforeMeal, and a second tap
      // clears both flags.
      clAfterMeal.id -> {
        if (currentAfterMeal == false) {
          clBeforeMeal.setBackgroundResource(R.drawable.dosage_bg_shape)
          clAfterMeal.setBackgroundResource(R.drawable.dosage_bg_selected_shape)
          befor_meal_text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
          after_meal_text.setTextColor(Color.parseColor("#ffffff"))
          currentAfterMeal = true
          currentBeforeMeal = false
        } else {
          clAfterMeal.setBackgroundResource(R.drawable.dosage_bg_shape)
          after_meal_text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
          currentAfterMeal = false
        }
        viewModelObj.toggleActivateButton()
      }

      cvMealCategory.id -> ChooseMealCategoryBottomSheet(selectMealCategory, this, this).show()
      cvDosage.id -> ChooseVolumeBottomSheet(getString(R.string.title_dosage), selectedDosageQuantity ?: 0, this, this).show()
      cvRepeat.id -> {
        // Previously chosen days are passed so the sheet opens with them checked. An empty list
        // opens it blank.
        if (arrayDays.size > 0) {
          RepeatBottomSheet(this, arrayDays.toTypedArray(), this).showDialog()
        } else {
          RepeatBottomSheet(this, this).showDialog()
        }
      }

      // Each tap appends one item stamped with the current time. It then rebuilds the layout
      // manager and adapter over the whole list and disables scrolling.
      tvSetAdditionalTime.id -> {
        timeList.add(
          ReminderTimeItem().apply {
            trackId = System.currentTimeMillis().toString()
            this.time = System.currentTimeMillis().toString()
          },
        )

        val layoutManagerGallery = CustomLinearLayoutManager(this)
        rvReminderTime.layoutManager = layoutManagerGallery
        layoutManagerGallery.disableScroll()
        reminderTimeAdapter = MedicineReminderTimeAdapter(timeList)
        rvReminderTime.adapter = reminderTimeAdapter
        rvReminderTime.clearOnScrollListeners()

        // The title appears only from the second item on. For example, the first tap adds one item
        // and keeps it hidden.
        if (timeList.size > 1) {
          tvTitleReminderTime.setVisible()
        }
      }
    }
  }

  companion object {
    /**
     * With the defaults (empty date, id -1) the activity opens a new reminder. Pass an id above 0
     * to edit one.
     */
    fun createIntent(context: Context, date: String = "", id: Long = -1): Intent {
      return Intent(context, CapsuleActivity::class.java).apply {
        putExtra("date", date)
        putExtra("id", id)
      }
    }
  }

    /**
     * A null model is ignored. time, days and dosage_value are read with !!, so a model missing
     * any of them throws.
     */
    fun populateFromModel(model: ReminderModel?) {
        if (model != null) {
          etName.setText(model.name)
          toReminderTimeItems(model.time!!).forEach {
            addReminderTimeAdapter?.addItem(it)
          }
          arrayDays.clear()
          arrayDays.addAll(toIntList(model.days!!))
          txtvRepeatName.text = formatWeekDays(this, arrayDays)
          // Sets isPreMeal and the label only. The before/after toggle flags keep whatever state
          // they already have.
          isPreMeal = model.meal_type == MealCategoryOption.PREMEAL.value
          if (isPreMeal) {
            txtvMealCategoryName.text = resources.getString(R.string.before_meal).toLowerCase()
          } else {
            txtvMealCategoryName.text = resources.getString(R.string.after_meal).toLowerCase()
          }
          // A bracketed list keeps only its first number, written back into the model. For
          // example, "[2,3]" becomes "2,3", then [2, 3], then "2". A non-numeric entry throws
          // here.
          if (model.dosage_value!!.contains("[")) {
            model.dosage_value!!.removeSurrounding("[", "]")
              .split(",")
              .map { it.toInt() }
              .first().toString().also { model.dosage_value = it }
          }
          // toIntOrNull leaves the dosage null for text that is not a number, and then no dosage
          // label is set.
          selectedDosageQuantity = model.dosage_value?.toIntOrNull()
          if (selectedDosageQuantity != null) imgvDosageEditState.setImageResource(R.drawable.ic_capusule_fill)
          if ((selectedDosageQuantity ?: 0) > 1) {
            txtvDosageName.text = getString(
              R.string.capules,
              selectedDosageQuantity,
            )
          } else if (selectedDosageQuantity != null) {
            txtvDosageName.text = getString(
              R.string.capule,
              selectedDosageQuantity,
            )
          }
          // The saved colours (upper, bottom) show picked again; a reminder saved without them shows none.
          model.medicine_shape?.split(",")?.takeIf { it.size == 2 }?.let { (upper, bottom) ->
            currentSelectedColorUpper = colorHexToIndex(upper)
            currentSelectedColorBottom = colorHexToIndex(bottom)
            // Checks the loaded colour in each list and redraws it. Without this the lists would
            // keep the -1 they were created with.
            for ((list, picked) in listOf(rvColorUpper to currentSelectedColorUpper, rvColorBottom to currentSelectedColorBottom)) {
              (list.adapter as ColorAdapter).apply { checkedItemPosition = picked; notifyDataSetChanged() }
            }
            viewModelObj.toggleActivateButton()
          }
        }
    }

    /**
     * Every condition must hold. For example, a name of "ab " trims to 2 characters and keeps Save
     * disabled even with the rest filled. The repeat label must be non-empty, which onRepeatSaved
     * or populateFromModel provides.
     */
    fun updateSaveButtonState() {
      // Save is enabled only for a name of at least 3 characters and a complete form
      if ((etName.text?.trim()?.length ?: 0) >= 3) {
        if (durationOptionAdapter.getCheckedPosition() != -1 &&
          currentSelectedColorUpper >= 0 &&
          currentSelectedColorBottom >= 0 &&
          (currentAfterMeal || currentBeforeMeal) &&
          txtvRepeatName.text.toString().isNotEmpty()
        ) {
          cvSave.alpha = 1f
          cvSave.isEnabled = true
        } else {
          cvSave.alpha = 0.3f
          cvSave.isEnabled = false
        }
      } else {
        cvSave.alpha = 0.3f
        cvSave.isEnabled = false
      }
      // Runs on every check, whether Save ended up enabled or not.
      etName.validateInput(dividerName, tvNameError)
    }
}
