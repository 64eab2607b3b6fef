/*
 * Lets the user create or edit a tablet medicine reminder made of a name, meal timing, dosage,
 * repeat days and one or more reminder times. Bottom sheets report each choice through the
 * listener callbacks below; each callback stores the value in a field or in the time adapter,
 * updates a label and calls toggleActivateButton, and an observer on getActivateBtnLD re-runs
 * refreshSaveState to enable or disable Save. When started with a positive "id" extra, the stored
 * reminder is loaded and bound into the views. Save builds a ReminderModel and sends it to create
 * or update; on success it stores alarm entities, sends in-app notifications for enabled times
 * still ahead today, and posts a local broadcast.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.tablet

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.LocalTime

import elravo.care.R
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.adapter.CalendarBottomSheet
import elravo.care.features.settings.view.adapter.CheckOptionCardAdapterDuration
import elravo.care.features.settings.view.adapter.VerticalNumberAdapter
import elravo.care.features.settings.view.data.MealCategoryOption
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.detailed.medicine.adapter.MedicineReminderTimeAdapter
import elravo.care.features.settings.view.detailed.medicine.data.MedicineType
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.ChooseMealCategoryBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.ChooseVolumeBottomSheetWithFloatValues
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.TimePickerBottomSheet
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter.AddTimeReminderListener
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter.TimeReminderAdapter
import elravo.care.features.settings.view.detailed.medicine.detailed.listener.LoggingTimeChangeListener
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.formatWeekDays
import elravo.care.features.settings.view.detailed.reminder.ReminderViewModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.DosageNameEnum
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.features.settings.view.detailed.reminder.mapper.toIntList
import elravo.care.features.settings.view.detailed.reminder.mapper.toReminderTimeItems
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmTimes
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmWeekDays
import elravo.care.features.settings.view.detailed.reminder.util.containsDay
import elravo.care.features.settings.view.detailed.reminder.util.getTodayRepeatOption
import elravo.care.features.settings.view.detailed.reminder.util.RandomRequstCodeGeneratorKt.generateRequestCode
import elravo.care.features.settings.view.detailed.reminder.util.buildReminderDetails
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.inAppNotifications.InAppNotificationUtils
import elravo.care.utils.DeeplinkEnum
import elravo.care.utils.LottieType
import elravo.care.utils.ResourceState
import elravo.care.utils.disableForDuration
import elravo.care.utils.disableShortly
import elravo.care.utils.formatHourMinute
import elravo.care.utils.observeLiveData
import elravo.care.utils.parseLocalTime2
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.toUtcString
import elravo.care.utils.validateInput
import elravo.care.utils.trimText

/**
 * Hilt-injected screen whose base class is parameterised with ReminderViewModel and takes its
 * layout from getLayoutId. The listener interfaces are the entry points the meal, dosage, time and
 * repeat bottom sheets call back into.
 */
@AndroidEntryPoint
class TabletActivity : Hilt_TabletActivity<ReminderViewModel>(), View.OnClickListener,
    ChooseMealCategoryBottomSheet.OnClickMealSaveListener,
    ChooseVolumeBottomSheetWithFloatValues.OnClickVolumeSaveListener,
    AddTimeReminderListener,
    LoggingTimeChangeListener,
    RepeatBottomSheet.OnClickRepeatSaveListener {

    private var durationOptionAdapter: CheckOptionCardAdapterDuration? = null
    private var reminderTimeAdapter: MedicineReminderTimeAdapter? = null
    private var bottomSheetCalendar: CalendarBottomSheet? = null

    /**
     * Decides the meal_type written on save. It is set by onMealSelected and bindReminderModel,
     * and while false the reminder saves as POSTMEAL.
     */
    private var isPreMeal: Boolean = false

    private var currentBeforeMeal: Boolean = false
    private var currentAfterMeal: Boolean = false
    /**
     * Passed back into ChooseMealCategoryBottomSheet so the sheet opens with the current choice.
     */
    private var selectMealCategory = MealCategoryOption.PRE_MEAL.value

    private var volumePickerAdapter: VerticalNumberAdapter? = null
    /**
     * A value of -1 means no dosage has been chosen yet; refreshSaveState only enables Save once
     * this is above 0.
     */
    private var selectedDosageQuantity: Float = -1f

    /**
     * Weekday numbers 1 to 7. All seven start selected, and the list is replaced by the repeat
     * sheet or by a loaded reminder. saveAlarmEntities reads "1" as Monday through "7" as Sunday.
     */
    private val arrayDays = arrayListOf(1, 2, 3, 4, 5, 6, 7)

    /**
     * Stays -1 unless onCreate reads an "id" extra. Any value above 0 switches Save to update mode
     * and keeps that id; anything else creates a new reminder.
     */
    private var idExtra: Long = -1
    /**
     * Written into the model's type and into each alarm entity; medicineType below fills sub_type
     * the same way.
     */
    private val reminderType = ReminderType.MEDICINE
    private val medicineType: MedicineType = MedicineType.TABLET
    private var currentSelectedColor = -1
    private var currentSelectedShape = -1
    private var currentScheduleValue = 1
    private var currentScheduleType = ""
    private var currentdate = System.currentTimeMillis()
    private var currentdateGiven = System.currentTimeMillis()
    private val timeList = ArrayList<ReminderTimeItem>()

    /**
     * Holds the reminder times shown in the list. It is the source for the saved times and for the
     * Save check, and onCreate creates it before any callback can reach it.
     */
    private var addReminderTimeAdapter: TimeReminderAdapter? = null
    /**
     * Assigned in onStart. The save-success branch sends through it, so that branch must not run
     * before onStart.
     */
    private lateinit var loggingBroadcastManager: LocalBroadcastManager

    /**
     * Called by TimePickerBottomSheet. A position of -1 adds a new time, as opened by
     * onAddTimeClicked; any other position replaces the entry at that index, as opened by
     * onReminderTimeChanged.
     */
    override fun onLoggingTimeChanged(newTime: String, updatedTime: LocalTime, position: Int) {


        if (position == -1) {
            // The stored millis use today's date with the picked hour and minute, while seconds
            // and millis come from now. For example, picking 08:30 at 14:12:05 stores today
            // 08:30:05.
            val timeItem = ReminderTimeItem().apply {
                trackId = System.currentTimeMillis().toString()
                timeText = newTime
                val time = parseLocalTime2(newTime)
                val today = DateTime.now()
                    .withHourOfDay(time.hourOfDay)
                    .withMinuteOfHour(time.minuteOfHour)
                // The requestCode is one more than the current list size, so adding a third time
                // gives 3. The !! throws if the adapter is null.
                id = generateRequestCode().toString()
                time24Format = formatHourMinute(time)
                this.time = today.millis.toString()
                requestCode = addReminderTimeAdapter?.getTimeList()?.size!! + 1
            }


            this.addReminderTimeAdapter?.addItem(timeItem)
        } else {
            // Edits a copy of the item, then hands it to updateItem, so the adapter swaps in the
            // changed entry at that position.
            val oldtime =
                addReminderTimeAdapter!!.getTimeList()[position].copy()
            oldtime?.timeText = newTime
            val time = parseLocalTime2(newTime)
            val today =
                DateTime.now().withHourOfDay(time.hourOfDay)
                    .withMinuteOfHour(time.minuteOfHour)
            oldtime?.time24Format = formatHourMinute(time)
            oldtime?.time = today.millis.toString()
            addReminderTimeAdapter?.updateItem(oldtime!!, position)
        }

        viewModelObj.toggleActivateButton()

    }

    /**
     * Replaces the selected days completely. A non-empty repeat label is one of the conditions
     * refreshSaveState checks.
     */
    override fun onRepeatSaved(text: String, selectedWeekArray: ArrayList<Int>) {
        arrayDays.clear()
        arrayDays.addAll(selectedWeekArray)

        findViewById<TextView>(R.id.txtvRepeatName).text = text

        viewModelObj.toggleActivateButton()
    }

    /**
     * Reopens the time picker preset to the item's hour and minute. Passing the position lets
     * onLoggingTimeChanged replace that same entry.
     */
    override fun onReminderTimeChanged(item: ReminderTimeItem, position: Int) {
        val time = parseLocalTime2(item.timeText)

        TimePickerBottomSheet(this, position, time.hourOfDay, time.minuteOfHour).showDialog()
    }

    /**
     * On a touch-down outside the focused EditText, focus is cleared, which fires etName's focus
     * listener and its validation. The event is still passed on to super either way.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * Builds the launch intent. This activity reads only "id" from it, and the default of -1
         * opens create mode.
         */
        fun createIntent(context: Context, date: String = "", id: Long = -1): Intent {
            val intent = Intent(context, TabletActivity::class.java)
            intent.putExtra("date", date)
            intent.putExtra("id", id)

            return intent
        }
    }

    /**
     * Each branch compares the clicked view's id with the id of a view looked up again by resource
     * id. A null view throws on the !!.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            findViewById<FrameLayout>(R.id.flBack).id -> {
                finish()
            }

            findViewById<TextView>(R.id.cvSave).id -> {
                // Keeps Save disabled for 10 seconds so repeated taps cannot submit again while
                // the request runs.
                findViewById<TextView>(R.id.cvSave).disableForDuration(10_000L)
                val model = ReminderModel()
                // An edit keeps its existing id, while a new reminder takes the current epoch
                // millis as its id.
                if (idExtra > 0) {
                    model.id = idExtra

                } else {
                    model.id = System.currentTimeMillis()

                }
                model.name = findViewById<EditText>(R.id.etName).text.toString()
                model.type = reminderType.value
                model.sub_type = medicineType.value
                model.meal_type = if (isPreMeal) {
                    MealCategoryOption.PREMEAL.value
                } else MealCategoryOption.POSTMEAL.value

                model.dosage_name = DosageNameEnum.DOSAGE.value
                // The float is stored as text, so a dosage of 2 is saved as "2.0".
                model.dosage_value = selectedDosageQuantity.toString()
                model.days = toRealmWeekDays(arrayDays)
                model.time = toRealmTimes(addReminderTimeAdapter!!.getTimeList())
                // The start date is reset to the current time as a UTC string on both create and
                // update.
                model.start_date = DateTime().toUtcString()

                // An update writes alarm entities right away from the local model. A create waits
                // until the success branch, which reloads the reminder by the id the response
                // returns.
                if (idExtra > 0) {
                    viewModelObj.updateReminder(model)
                    saveAlarmEntities(model)
                } else {
                    viewModelObj.createReminder(model)
                }

                // Observe Network Response
                observeLiveData(this, viewModelObj.reminderLiveData) {
                    it?.let { resource ->
                        when (resource.status) {
                            // Both modes close the screen when the success dialog's callback runs.
                            // A success without data throws at resource.data!!.
                            ResourceState.SUCCESS -> {
                                if (idExtra > 0) {
                                    showDialogSuccessorFailure(this, getString(R.string.medicine_updated), LottieType.SUCCESS) {
                                        finish()
                                    }
                                } else {
                                    viewModelObj.getReminderById(resource.data!!.id.toLong())
                                        .observe(this) {
                                            saveAlarmEntities(it)
                                        }
                                    showDialogSuccessorFailure(this, getString(R.string.medicine_added), LottieType.SUCCESS) {
                                        finish()
                                    }

                                }

                                // Sent on every success, create or update, to local receivers
                                // listening for this action, with EXTRA_LOGGED_TYPE set to the
                                // reminder deeplink value.
                                val intent =
                                    Intent("intent_carey_card_callback_receiver")
                                intent.putExtra(
                                    "EXTRA_LOGGED_TYPE",
                                    DeeplinkEnum.REMINDER.value
                                )
                                loggingBroadcastManager.sendBroadcast(intent)
                            }

                            // On failure the user sees a toast and the screen closes. Other
                            // states, such as anything before a result, are ignored.
                            ResourceState.ERROR -> {
                                Toast.makeText(this@TabletActivity, R.string.details_were_not_saved, Toast.LENGTH_LONG).show()
                                finish()

                            }

                            else -> {
                            }
                        }
                    }
                }

            }

            // disableShortly guards against opening the sheet twice. An empty category is passed
            // on as "".
            findViewById<CardView>(R.id.cvMealCategory).id -> {
                findViewById<CardView>(R.id.cvMealCategory).disableShortly()

                if (TextUtils.isEmpty(selectMealCategory)) {
                    ChooseMealCategoryBottomSheet("", this, this).show()
                } else {
                    ChooseMealCategoryBottomSheet(selectMealCategory, this, this).show()
                }
            }


            // Passes the current dosage so the sheet starts there, including -1 when nothing has
            // been chosen.
            findViewById<CardView>(R.id.cvDosage).id -> {
                findViewById<CardView>(R.id.cvDosage).disableShortly()
                ChooseVolumeBottomSheetWithFloatValues(
                    getString(R.string.title_dosage),
                    selectedDosageQuantity,
                    this,
                    this,
                ).show()
            }


            // When days are already selected, they are passed so the sheet opens preselected;
            // otherwise the two-argument constructor is used.
            findViewById<CardView>(R.id.cvRepeat).id -> {

                if (arrayDays.size > 0) {
                    RepeatBottomSheet(
                        this,
                        arrayDays.toTypedArray(),
                        this
                    ).showDialog()
                } else {
                    RepeatBottomSheet(this, this).showDialog()
                }

            }

        }
    }

    /**
     * A value above 1 uses the plural dosages_label, so 2.5 reads as plural while 1 or 0.5 use
     * dosage_label. Here the float itself is the format argument.
     */
    override fun onVolumeSelected(value: Float) {
        this.selectedDosageQuantity = value

        findViewById<ImageView>(R.id.imgvDosageEditState).setImageResource(R.drawable.vec_carey_pen_round)

        if (value > 1) {
            findViewById<TextView>(R.id.txtvDosageName).text =
                getString(R.string.dosages_label, value)
        } else {
            findViewById<TextView>(R.id.txtvDosageName).text =
                getString(R.string.dosage_label, value)
        }

        viewModelObj.toggleActivateButton()
    }

    /**
     * Only PRE_MEAL counts as before meal; any other key shows the after-meal label. The label is
     * lowercased with the default locale.
     */
    override fun onMealSelected(selectedLogType: String) {
        findViewById<ImageView>(R.id.imgvMealCategoryEditState).setImageResource(R.drawable.vec_carey_pen_round)

        selectMealCategory = selectedLogType
        isPreMeal = selectedLogType == MealCategoryOption.PRE_MEAL.value
        findViewById<TextView>(R.id.txtvMealCategoryName).text = if (isPreMeal) {
            resources.getString(R.string.before_meal)
        } else {
            resources.getString(R.string.after_meal)
        }.lowercase(Locale.getDefault())

        viewModelObj.toggleActivateButton()
    }


    override fun getLayoutId(): Int = R.layout.activity_tablet_reminder

    /**
     * Created lazily on first access through the viewModels delegate.
     */
    val viewModelObj: ReminderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TextView>(R.id.tvHeadTitle).text =
            getString(R.string.tablet)

        //EditText Name
        findViewById<EditText>(R.id.etName).onFocusChangeListener =
            View.OnFocusChangeListener { v, _ ->
                (v as EditText).validateInput(findViewById<View>(R.id.dividerName), findViewById<TextView>(R.id.tvNameError))
            }

        findViewById<EditText>(R.id.etName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The name is trimmed on every change, then the Save state is requested again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.etName).trimText()
                viewModelObj.toggleActivateButton()

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        findViewById<TextView>(R.id.cvSave).setOnClickListener(this)

        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)
        findViewById<CardView>(R.id.cvMealCategory).setOnClickListener(this)
        findViewById<CardView>(R.id.cvDosage).setOnClickListener(this)
        findViewById<CardView>(R.id.cvReminderTime).setOnClickListener(this)
        findViewById<CardView>(R.id.cvRepeat).setOnClickListener(this)
        // Reminder times scroll horizontally.
        findViewById<RecyclerView>(R.id.rvAddReminderTime).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        addReminderTimeAdapter = TimeReminderAdapter(this, this)

        findViewById<RecyclerView>(R.id.rvAddReminderTime).adapter = addReminderTimeAdapter

        // Only a positive id loads an existing reminder; the observer binds each value it
        // receives.
        idExtra = intent.getLongExtra("id", -1)
        if (idExtra > 0) {
            viewModelObj.getReminderById(idExtra).observe(this) { it ->
                bindReminderModel(it)
            }
        }


        // Save starts in the same dimmed, disabled state that refreshSaveState uses when a
        // condition fails.
        findViewById<TextView>(R.id.cvSave).alpha = 0.3f
        findViewById<TextView>(R.id.cvSave).isEnabled = false
        viewModelObj.getActivateBtnLD().observe(this) {
            refreshSaveState()
        }

    }


    /**
     * Save is enabled only if the trimmed name has at least 3 characters, at least one time
     * exists, both meal and repeat labels are non-empty and the dosage is above 0. For example,
     * the name "Ab" keeps it disabled. Name validation is rerun on every call.
     */
    fun refreshSaveState() {
        val nameLength = findViewById<EditText>(R.id.etName).text?.trim()?.length ?: 0
        val timeListSize = addReminderTimeAdapter?.getTimeList()?.size ?: 0
        val isMealSelected =
            !findViewById<TextView>(R.id.txtvMealCategoryName).text.isEmpty()
        val isDosageValid = selectedDosageQuantity > 0
        val isRepeatSelected =
            !findViewById<TextView>(R.id.txtvRepeatName).text.isEmpty()

        if (nameLength >= 3 &&
            timeListSize > 0 && isMealSelected && isDosageValid && isRepeatSelected
        ) {
            findViewById<TextView>(R.id.cvSave).alpha = 1f
            findViewById<TextView>(R.id.cvSave).isEnabled = true
        } else {
            findViewById<TextView>(R.id.cvSave).alpha = 0.3f
            findViewById<TextView>(R.id.cvSave).isEnabled = false
        }

        findViewById<EditText>(R.id.etName).validateInput(findViewById<View>(R.id.dividerName), findViewById<TextView>(R.id.tvNameError))
    }

    /**
     * A null model changes nothing. Otherwise time and days must be non-null or the !! throws, and
     * the stored times are appended to the adapter.
     */
    fun bindReminderModel(reminderModel: ReminderModel?) {

        reminderModel?.let {
            findViewById<EditText>(R.id.etName).setText(it.name)

            toReminderTimeItems(it.time!!).forEach {
                addReminderTimeAdapter?.addItem(it)
            }

            arrayDays.clear()
            arrayDays.addAll(toIntList(it.days!!))
            findViewById<TextView>(R.id.txtvRepeatName).text = formatWeekDays(this, arrayDays)

            // Matches against PREMEAL. Only the post-meal branch also updates selectMealCategory,
            // to POST_MEAL.
            isPreMeal = it.meal_type == MealCategoryOption.PREMEAL.value
            if (isPreMeal) {
                findViewById<TextView>(R.id.txtvMealCategoryName).text =
                    resources.getString(R.string.before_meal).lowercase(Locale.getDefault())
            } else {
                selectMealCategory = MealCategoryOption.POST_MEAL.value
                findViewById<TextView>(R.id.txtvMealCategoryName).text =
                    resources.getString(R.string.after_meal).lowercase(Locale.getDefault())

            }


            if (it.dosage_value != null) {
                // A bracketed list keeps only its last number. "[1,2,3]" is sliced to "1,2,3",
                // split into 1, 2 and 3, and becomes "3". Each element must parse as an Int.
                if (it.dosage_value!!.startsWith("[")) {


                    val intArray = it.dosage_value?.slice(1..it.dosage_value!!.length - 2)
                        ?.split(",")?.map { it.toInt() }
                    it.dosage_value = intArray?.last().toString()

                }
            }

            // A null or empty dosage becomes -1, which keeps Save disabled until a dosage is
            // picked.
            selectedDosageQuantity =
                if (!TextUtils.isEmpty(
                        it.dosage_value
                    )
                ) it.dosage_value!!.toFloat() else (-1).toFloat()

            findViewById<ImageView>(R.id.imgvDosageEditState).setImageResource(R.drawable.vec_carey_pen_round)

            // Dosages of 0 or less, including -1, leave the dosage label as the layout set it.
            if (selectedDosageQuantity > 1) {
                // Here the format argument is the float's text, such as "2.0".
                findViewById<TextView>(R.id.txtvDosageName).text =
                    getString(R.string.dosages_label, selectedDosageQuantity.toString())
            } else if (selectedDosageQuantity > 0) {
                findViewById<TextView>(R.id.txtvDosageName).text =
                    getString(R.string.dosage_label, selectedDosageQuantity.toString())
            }
        }


    }

    override fun onStart() {
        super.onStart()
        // Set here, before the save flow can need it.
        loggingBroadcastManager = LocalBroadcastManager.getInstance(this)
    }


    override fun onAddTimeClicked() {

        // Position -1 tells onLoggingTimeChanged to add a new entry, and hour and minute -1 open
        // the picker without a preset.
        TimePickerBottomSheet(this, -1, -1, -1).showDialog()
    }

    /**
     * Runs for each stored time. It sends an in-app notification only when the time is still ahead
     * today, today is among the repeat days and the time is enabled. An AlarmEntity is built and
     * passed on for every time, whether or not a notification was sent.
     */
    fun saveAlarmEntities(reminderModel: ReminderModel) {
        for (item in reminderModel.time!!) {


            val selectedTimeLocal = LocalTime(item.t)
            // Places the stored time on today's date. "21:00" checked at 18:00 is ahead and can
            // notify tonight, while checked at 22:00 it is skipped for today.
            val selectedDateTime = DateTime().withTime(
                LocalTime(item.t)
            )
            if (selectedDateTime.isAfter(DateTime.now())) {
                if (reminderModel.days!!.containsDay(getTodayRepeatOption())) {
                    if (item.e == true) {

                        val reminderId = reminderModel.id.toString()
                        val description = buildReminderDetails(reminderModel)
                        val repeatText = buildMealDaysText(
                            reminderModel.meal_type,
                            reminderModel.days,
                            this@TabletActivity
                        )
                        // Long.toInt keeps only the low 32 bits of the reminder id. The same code
                        // is used for every time of this reminder.
                        val requestCode = reminderModel.id.toInt()

                        // String extras passed with the refresh broadcast: the schedule text,
                        // details, start millis, destination type, request code and reminder id.
                        val bundle = Bundle()
                        bundle.putString("title", "Reminder")
                        bundle.putString("repeat", repeatText)
                        bundle.putString("description", description)
                        bundle.putString("startTime", selectedDateTime.millis.toString())
                        bundle.putString("destination", reminderType.value)
                        bundle.putString("requestCode", requestCode.toString())
                        bundle.putString("repeatInterval", "10")
                        bundle.putString("reminder_id", reminderId)

                        InAppNotificationUtils.sendRefreshBroadcast(
                            this@TabletActivity,
                            bundle,
                            requestCode
                        )


                    }

                }
            }

            if (idExtra > 0) viewModelObj.getAlarmData(item.i!!).observe(this) {

            }
            // Each time becomes its own entity keyed by the time's id and linked to the reminder
            // id. Enable flag, time and names are copied from the model.
            val alarmEntity = AlarmEntity()


            alarmEntity.setId(item.i!!)
            alarmEntity.setReminderId(reminderModel.id)
            alarmEntity.setEnable(item.e!!)
            alarmEntity.setTimeTwentyFour(item.t!!)
            alarmEntity.setReminderType(reminderModel.type)
            alarmEntity.setReminderSubType(medicineType.value)
            alarmEntity.setReminderName(buildReminderDetails(reminderModel))
            alarmEntity.setReminderRepeatName(buildMealDaysText(
                    reminderModel.meal_type,
                    reminderModel.days,
                    this@TabletActivity
                ))
            alarmEntity.setRequestCode(reminderModel.id.toInt())

            // Day strings "1" to "7" set Monday to Sunday. Any other string is ignored, and days
            // that are not listed are left as the entity's defaults.
            for (i in 0..<reminderModel.days!!.size) {
                when (reminderModel.days!![i]) {
                    "1" -> {

                        alarmEntity.setMon(true)
                    }

                    "2" -> {

                        alarmEntity.setTue(true)
                    }

                    "3" -> {

                        alarmEntity.setWed(true)
                    }

                    "4" -> {

                        alarmEntity.setThu(true)
                    }

                    "5" -> {

                        alarmEntity.setFri(true)
                    }

                    "6" -> {

                        alarmEntity.setSat(true)
                    }

                    "7" -> {

                        alarmEntity.setSun(true)
                    }

                }
            }

            // The fully built entity is handed to the view model's disableAlarm.
            viewModelObj.disableAlarm(alarmEntity)


        }
    }


}
