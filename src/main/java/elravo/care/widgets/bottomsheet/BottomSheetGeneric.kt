/*
 * Builds and runs a bottom-sheet dialog that asks for one input, choosing among a typed number, a
 * value wheel with an optional unit wheel, a date, a time, weekdays or checkable options according
 * to `data.inputType`. The `init` block inflates the layout into a `BottomSheetDialog` and calls
 * `setupInputView`, which shows the matching controls and sets the bounds, defaults and button
 * states. User changes are written into the private `data` copy through the picker, adapter and
 * text callbacks. Next, Done, Back and the delete button then run `saveInputValue` and report the
 * result through `BottomSheetEventsListener`. `updateSheet` reuses the same sheet for another
 * step.
 */
package elravo.care.widgets.bottomsheet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TimePicker

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wellaro.customdatepicker.CustomDatePicker

import java.util.Locale

import kotlinx.android.synthetic.main.layout_bottom_sheet_base.view.*

import org.eclipse.paho.client.mqttv3.util.Strings
import org.joda.time.DateTime

import elravo.care.R
import elravo.care.features.settings.view.data.medication.MedicationDataModel.MedicationItemTypes
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatData
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatOption
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter.RepeatListAdapter
import elravo.care.utils.DateTimeUtils
import elravo.care.utils.findActivity
import elravo.care.utils.gone
import elravo.care.utils.hideKeyboard
import elravo.care.utils.invisible
import elravo.care.utils.logException
import elravo.care.utils.setOnTextChanged
import elravo.care.utils.visible
import elravo.care.widgets.bottomsheet.BottomSheetData.InputType

@SuppressLint("ViewConstructor")
class BottomSheetGeneric(
    context: Context,
    listener: BottomSheetEventsListener,
    data: BottomSheetData,
    private var positionOfItem: Int,
    private var showBackButton: Boolean,
    private val callingViewId: Int = 0,
    private var showNextButton: Boolean,
    private var showDelete: Boolean = false,
    private var forceShowBackButton: Boolean? = false,
    private var selectedStartDateOfMedication: Long? = null,
    private var selectedEndDateOfMedication: Long? = null
) : FrameLayout(context), DialogInterface.OnCancelListener, NumberPicker.OnValueChangeListener,
    DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener, RepeatListAdapter.RepeatOptionListener,
    AdapterBottomSheetCheckableOptions.CheckableOptionSelectedListener {

    /**
     * Upper bound for the typed number in `etValue`. It comes from the selected unit, or the first
     * unit, in `setupInputView`, and changes when the unit wheel moves. It stays 0 when there are
     * no units, so only 0 passes the range check.
     */
    var maxValue = 0f
        private set
    /**
     * Lower bound paired with `maxValue`. The text listener accepts a value v only when minValue
     * <= v <= maxValue.
     */
    var minValue = 0f
        private set
    /**
     * Assigned only in the CheckableValues branch of `setupInputView`. Reading it in any other
     * mode throws `UninitializedPropertyAccessException`.
     */
    private lateinit var adapterBottomSheetCheckableOptions: AdapterBottomSheetCheckableOptions
    /**
     * Assigned only in the DayPicker branch. `saveInputValue` reads it only for DayPicker, so that
     * order is required.
     */
    private lateinit var adapterDayPicker: RepeatListAdapter
    /**
     * Created fresh each time the DatePicker branch runs. It stays null if that branch threw. The
     * Done path and `saveInputValue` skip reading the date when it is null.
     */
    private var datePicker: CustomDatePicker? = null
    private var bottomSheetListener: BottomSheetEventsListener = listener
    private var data: BottomSheetData = data.copy()
    /**
     * Property initializers run in textual order, before the `init` block at the end of the class.
     * This dialog, `dateTime` and the other fields therefore exist before `setupInputView` first
     * uses them.
     */
    private val mBottomSheetDialog = BottomSheetDialog(context)

    /**
     * Handles the main button. With `showNextButton` it saves the input and asks the listener to
     * advance. Without it the button acts as Done and closes the sheet through `dismissAndNotify`.
     */
    fun onNextClicked() {
        if (data.inputType == InputType.DatePicker){
            if (showNextButton) {
                saveInputValue()
                // Keeps the chosen start date on this instance. When the sheet is later reused for
                // the end date, `setupInputView` uses it as that picker's minimum.
                if (data.serverKeyForValue == MedicationItemTypes.MedicationStartDate.value) {
                    selectedStartDateOfMedication = data.selectDateMillis
                }
                bottomSheetListener.onNextClicked(positionOfItem, data)
            } else {
                // Done path for dates: reads the picker directly. `dismissAndNotify` then runs
                // `saveInputValue`, which reads the same picker again.
                if (datePicker != null) {
                    val day = datePicker!!.getDayOfMonth()
                    // The picker month is 0-based and Joda's is 1-based. For example, picker month
                    // 2 becomes March here.
                    val month = datePicker!!.getMonth() + 1
                    val year = datePicker!!.getYear()
                    // `withDate` keeps the time of day and zone of `dateTime`, which was built
                    // from `data.previousTimeStamp`. The saved millis therefore carry that
                    // timestamp's clock time on the newly picked day.
                    val time = dateTime.withDate(year, month, day)
                    data.selectDateMillis = time.millis
                }
                dismissAndNotify()
            }
        }else{
            if (showNextButton) {
                saveInputValue()
                bottomSheetListener.onNextClicked(positionOfItem, data)
            } else {
                dismissAndNotify()
            }
        }
    }

    /**
     * Bound to `btnDelete` in `init`. It saves the input, keeps the end date when the key is the
     * medication end date, and reports `onEndDateSelected`. This end date later caps the
     * start-date picker.
     */
    fun onEndDateClicked() {
        saveInputValue()
        if (data.serverKeyForValue == MedicationItemTypes.MedicationEndDate.value) {
            selectedEndDateOfMedication = data.selectDateMillis
        }
        bottomSheetListener.onEndDateSelected(positionOfItem, data)
    }

    fun onBackClicked() {
        dismissAndNotify()
    }

    /**
     * Base for turning picked dates into millis. It is reset to `data.previousTimeStamp` each time
     * the DatePicker branch runs.
     */
    private var dateTime = DateTime()
    /**
     * Reads the activity's display height in pixels on each access. This throws if
     * `findActivity()` does not return an `Activity`.
     */
    private val screenHeight: Int
        get() {
            val displaymetrics = DisplayMetrics()
            (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(
                displaymetrics
            )
            return displaymetrics.heightPixels
        }


    /**
     * Rebuilds the whole sheet from `data`. It is called once from `init` and again on every
     * `updateSheet`. Each branch below shows one input layout and hides the others, so adding an
     * input type means hiding its layout in every other branch too.
     */
    private fun setupInputView() {
        // The parent is the dialog's sheet container once `setContentView` has run. On a 2000 px
        // screen the peek height becomes 1800 for DayPicker and 1600 otherwise.
        val parentView = parent as? View
        if (parentView != null) {
            if (data.inputType == InputType.DayPicker) {
                BottomSheetBehavior.from(parentView).setPeekHeight((screenHeight * 0.9f).toInt())
            } else {
                BottomSheetBehavior.from(parentView).setPeekHeight((screenHeight * 0.8f).toInt())
            }
        }

        // Units with a null `valueToShow` are left out of the wheel labels.
        val arr = ArrayList<String>()
        if (data.arrUnits != null) {
            for (obj in data.arrUnits!!) {
                obj.valueToShow?.let { arr.add(it) }
            }
        }

        // The range check uses the saved unit's bounds, or the first unit's when none is saved,
        // until another unit is picked.
        if (arr.size > 0) {
            minValue = (data.selectedUnit ?: data.arrUnits?.get(0))?.minValue ?: 0f
            maxValue = (data.selectedUnit ?: data.arrUnits?.get(0))?.maxValue ?: 0f
            npBottomSheetUnit.visible()
            // Labels are cleared before the range changes, so `NumberPicker` never holds a label
            // array that does not fit the new min/max range.
            npBottomSheetUnit.displayedValues = null
            npBottomSheetUnit.minValue = 0
            npBottomSheetUnit.maxValue = arr.size - 1
            npBottomSheetUnit.displayedValues = arr.toTypedArray()
            npBottomSheetUnit.setOnValueChangedListener(this)

            if (data.selectedUnit == null) {
                data.selectedUnit = data.arrUnits?.get(0)
            } else {
                if (data.selectedUnit?.arrValuesChildData != null && data.selectedUnit?.arrValuesChildData?.isNotEmpty() == true) {
                    data.arrValues = data.selectedUnit?.arrValuesChildData
                    setupValuePicker()
                }
            }
            // The wheel index is taken from the unit's `position`, so that value must be an index
            // from 0 to arr.size - 1.
            npBottomSheetUnit.value = data.selectedUnit!!.position
        } else {
            npBottomSheetUnit.gone()
        }

        // Clearing the text first makes the listener start from empty, so Next stays disabled
        // until a valid value is typed.
        etValue.setText("")
        etValue.setOnTextChanged { str ->
            if (Strings.countMatches(str, ".") > 1) {
                tvIdealValue.visible()
                tvIdealValue.text = context.getString(R.string.invalid_value)
                disableNextButton()

            } else {
                if (etValue.text.toString() == ".") {
                    etValue.setText(null)
                } else if(!str.isEmpty()){
                    // With bounds 0..300, "120" enables Next and hides the hint, while "400"
                    // disables Next and shows the ideal range "0"–"300".
                    if (minValue <= str.toDouble() && str.toDouble() <= maxValue) {
                        enableNextButton()
                        tvIdealValue.invisible()
                    } else {
                        disableNextButton()
                        tvIdealValue.visible()
                        tvIdealValue.text = context.getString(
                            R.string.ideal_value,
                            minValue.toInt().toString(),
                            maxValue.toInt().toString()
                        )
                    }
                }else{
                    tvIdealValue.invisible()
                    disableNextButton()
                }

            }
        }

        if (data.inputType == InputType.EditableValue) {
            rvCheckableOptions.gone()
            disableNextButton()
            layoutPickerWithUnit.visible()
            layoutTimePicker.gone()
            layoutDatePicker.gone()
            etValue.visible()
            // Focuses the field and asks for the soft keyboard, so the user can type without
            // tapping first.
            etValue.requestFocus()
            val inputMethodManager =
                etValue.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.showSoftInput(etValue, InputMethodManager.SHOW_IMPLICIT)
            viewHighlighter.gone()
            viewHighlighterBig.gone()
            npBottomSheetValue.gone()
            layoutDayPicker.gone()
            // A saved value is put back into the field after the listener is attached, so it is
            // checked against the range again.
            if (!data.selectedValueEditable.isNullOrEmpty()) {
                etValue.setText(data.selectedValueEditable)
            }
        } else if (data.inputType == InputType.DatePicker) {
            rvCheckableOptions.gone()
            etValue.hideKeyboard()
            enableNextButton()
            layoutPickerWithUnit.gone()
            layoutTimePicker.gone()
            layoutDatePicker.visible()
            layoutDayPicker.gone()
            val previousTimeStamp: Long = data.previousTimeStamp
            dateTime = DateTime(previousTimeStamp)
            // A non-positive selection falls back to the previous timestamp, which becomes the
            // picker's initial date.
            if (data.selectDateMillis <= 0L) {
                data.selectDateMillis = data.previousTimeStamp
            }
            try {
                layoutDatePicker.removeAllViews()
                // The minimum is `startDate` when it is at least 1, otherwise `minDate`, otherwise
                // twenty years before now. The maximum is `maxDate`, or now when that is 0.
                var defaultMinDate: Long =
                    if (data.startDate < 1) (if (data.minDate == 0L) (DateTime.now().minusYears(20)).millis else data.minDate) else data.startDate
                var defaultMaxDate: Long =
                    if (data.maxDate == 0L) DateTime.now().millis else data.maxDate

                // For the start date, a positive end date already chosen earlier than now becomes
                // the latest pickable day, so the start cannot come after it.
                if (data.serverKeyForValue == MedicationItemTypes.MedicationStartDate.value) {
                    val endDate = selectedEndDateOfMedication

                    if (endDate != null && endDate > 0 && endDate < DateTime.now().millis) {
                        defaultMaxDate = endDate
                    }
                }

                // For the end date, a positive start date already chosen becomes the earliest
                // pickable day.
                if (data.serverKeyForValue == MedicationItemTypes.MedicationEndDate.value) {
                    val startDate = selectedStartDateOfMedication

                    if (startDate != null && startDate > 0) {
                        defaultMinDate = startDate
                    }
                }

                datePicker = CustomDatePicker(layoutDatePicker)
                val dt = DateTime().withMillis(data.selectDateMillis)
                datePicker!!.setMinDate(defaultMinDate)
                datePicker!!.setMaxDate(defaultMaxDate)
                // Joda months are 1-based and the picker's are 0-based, hence the -1. The string
                // array supplies the short weekday labels.
                datePicker!!.init(
                    dt.year,
                    dt.monthOfYear - 1,
                    dt.dayOfMonth,
                    null,
                    resources.getStringArray(R.array.day_of_week_short_new)
                )

            } catch (e: Exception) {
                // A failure while building the picker is logged, and `datePicker` keeps its last
                // value.
                logException(e)
            }

        } else if (data.inputType == InputType.TimePicker) {
            rvCheckableOptions.gone()
            etValue.hideKeyboard()
            enableNextButton()
            layoutTimePicker.visible()
            layoutPickerWithUnit.gone()
            layoutDatePicker.gone()
            layoutDayPicker.gone()
            // -1 marks no chosen time (`handleDialogCancel` writes it). The current hour and
            // minute become the starting point instead.
            if (data.selectedTimeHourOfDay == -1) {
                data.selectedTimeHourOfDay = DateTime.now()
                    .hourOfDay
                data.selectedTimeMinOfHour = DateTime.now()
                    .minuteOfHour
            }
            // Stops the picker's inner fields from taking focus, which keeps the keyboard from
            // opening over the sheet.
            timePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            timePicker.hour = data.selectedTimeHourOfDay
            timePicker.minute = data.selectedTimeMinOfHour
            // Follows the device's 12/24-hour setting. In 12-hour mode the hours label is also
            // hidden.
            timePicker.setIs24HourView(!DateTimeUtils.is12HourFormat())

            if(DateTimeUtils.is12HourFormat()) {
                tvHrs.gone()
            }

            timePicker.setOnTimeChangedListener(this)
        } else if (data.inputType == InputType.DayPicker) {
            rvCheckableOptions.gone()
            etValue.hideKeyboard()
            // Unchecked days are stored as 0 by `saveInputValue`, so only non-zero entries count.
            // This decides whether Next starts enabled.
            onSelectionCountChanged(data.arrSelectedDays.count { it != 0 })
            layoutTimePicker.gone()
            layoutPickerWithUnit.gone()
            layoutDatePicker.gone()
            layoutDayPicker.visible()

            // Rows are listed Sunday first. The `week` array is indexed with Monday at 0 and
            // Sunday at 6, and each row keeps that index for the name lookups in `saveInputValue`.
            val optionList: ArrayList<RepeatData> = ArrayList()
            val dayArr: Array<String> =
                context.getResources().getStringArray(R.array.week)
            optionList.add(
                RepeatData(
                    dayArr[6],
                    RepeatOption.EVERY_SUNDAY,
                    isDaySelected(6),
                    6
                )
            )
            optionList.add(
                RepeatData(
                    dayArr[0],
                    RepeatOption.EVERY_MONDAY,
                    isDaySelected(0),
                    0
                )
            )
            optionList.add(
                RepeatData(
                    dayArr[1],
                    RepeatOption.EVERY_TUESDAY,
                    isDaySelected(1),
                    1
                )
            )
            optionList.add(
                RepeatData(
                    dayArr[2],
                    RepeatOption.EVERY_WEDNESDAY,
                    isDaySelected(2),
                    2
                )
            )
            optionList.add(
                RepeatData(
                    dayArr[3],
                    RepeatOption.EVERY_THURSDAY,
                    isDaySelected(3),
                    3
                )
            )
            optionList.add(
                RepeatData(
                    dayArr[4],
                    RepeatOption.EVERY_FRIDAY,
                    isDaySelected(4),
                    4
                )
            )
            optionList.add(
                RepeatData(
                    dayArr[5],
                    RepeatOption.EVERY_SATURDAY,
                    isDaySelected(5),
                    5
                )
            )

            adapterDayPicker = RepeatListAdapter(optionList, this)
            rvOptionList.layoutManager = LinearLayoutManager(context)
            rvOptionList.adapter = adapterDayPicker
        } else if (data.inputType == InputType.CheckableValues) {
            rvCheckableOptions.visible()
            etValue.hideKeyboard()
            // Here the count is the full size of `arrSelectedDays`, not only its non-zero entries.
            onSelectionCountChanged(data.arrSelectedDays.size)
            layoutTimePicker.gone()
            layoutPickerWithUnit.gone()
            layoutDatePicker.gone()
            layoutDayPicker.gone()

            adapterBottomSheetCheckableOptions =
                AdapterBottomSheetCheckableOptions(data.arrValues, this)
            rvCheckableOptions.layoutManager = LinearLayoutManager(context)
            rvCheckableOptions.adapter = adapterBottomSheetCheckableOptions
            enableNextButton()
        } else {
            rvCheckableOptions.gone()
            etValue.hideKeyboard()
            enableNextButton()
            layoutPickerWithUnit.visible()
            layoutTimePicker.gone()
            layoutDatePicker.gone()
            viewHighlighterBig.gone()
            layoutDayPicker.gone()
            etValue.gone()
            viewHighlighter.visible()
            npBottomSheetValue.visible()
            setupValuePicker()
            // Without units, the wide highlighter replaces the narrow one, to match the layout of
            // a lone value wheel.
            if (data.arrUnits.isNullOrEmpty()) {
                viewHighlighter.gone()
                viewHighlighterBig.visible()
            }
        }

        tvTitle.text = data.title

        // Back is hidden on the first item (position 0) even when requested. `forceShowBackButton`
        // then shows it anyway, and `showDelete` finally hides it again. This order decides the
        // final state.
        if (showBackButton) {
            tvBack.visible()
            if (positionOfItem == 0) {
                tvBack.gone()
            }
        } else {
            tvBack.gone()
        }

        if (forceShowBackButton == true) {
            tvBack.visible()
        }

        if (showDelete) {
            btnDelete.visible()
            tvBack.gone()
        } else {
            btnDelete.gone()
        }

        // The label is "next" when there is a following step and "done" otherwise. A non-blank
        // `buttonText` overrides both.
        if (showNextButton) {
            btnNext.text = context.getString(R.string.next)
        } else {
            btnNext.text = context.getString(R.string.done)
        }

        if (data.buttonText != null && (!data.buttonText.isNullOrBlank())) {
            btnNext.text = data.buttonText
        }
    }

    /**
     * Registered on the dialog in `init`, so any cancel of the dialog reaches the listener,
     * including the one made inside `dismissAndNotify`.
     */
    override fun onCancel(dialog: DialogInterface?) {
        if (bottomSheetListener != null) {
            bottomSheetListener.onSheetCancelled()
        }
    }

    /**
     * Cancels the given dialog and resets the value and time to their unset state (null, -1). It
     * sends the cleared data through `onDataChanged` before `dismissAndNotify` saves and reports
     * it.
     */
    fun handleDialogCancel(di: DialogInterface) {
        di.cancel()
        data.selectedValue = null
        data.selectedTimeHourOfDay = -1
        data.selectedTimeMinOfHour = -1
        bottomSheetListener?.onDataChanged(data)
        dismissAndNotify()
    }


    /**
     * A weekday index counts as selected when `arrSelectedDays` holds index + 1. For example,
     * Monday (0) is checked when the list contains 1.
     */
    private fun isDaySelected(dayOfWeek: Int): Boolean {
        for (day in data.arrSelectedDays) {
            if (day == dayOfWeek + 1) {
                return true
            }
        }
        return false
    }

    /**
     * Half alpha gives the disabled state a visible cue, since the button does not dim on its own.
     */
    private fun disableNextButton() {
        btnNext.isEnabled = false
        btnNext.alpha = 0.5f
    }

    private fun enableNextButton() {
        btnNext.isEnabled = true
        btnNext.alpha = 1f
    }


    /**
     * Fills the value wheel from `arrValues`. A null `valueToShow` throws here. When nothing is
     * selected, the second value is picked if there are more than two, otherwise the first; so
     * five values select index 1 and two values select index 0.
     */
    private fun setupValuePicker() {
        data.arrValues?.let {
            val arrValues = ArrayList<String>()
            data.arrValues?.let {
                for (obj in it) {
                    arrValues.add(obj.valueToShow!!)
                }
            }

            if (arrValues.size > 0) {
                npBottomSheetValue.displayedValues = null
                npBottomSheetValue.minValue = 0
                npBottomSheetValue.maxValue = arrValues.size - 1
                npBottomSheetValue.wrapSelectorWheel = false
                npBottomSheetValue.displayedValues = arrValues.toTypedArray()
                npBottomSheetValue.setOnValueChangedListener(this)
                if (data.selectedValue == null) {
                    try {
                        data.selectedValue = if (data.arrValues!!.size > 2) data.arrValues!![1] else data.arrValues!![0]
                    } catch (e: Exception) {
                    }
                }
                // The selected value's `position` is used as the wheel index and stored as
                // `selectedItemIndex`. It must therefore match its place in `arrValues`.
                npBottomSheetValue.value = data.selectedValue!!.position
                data.selectedItemIndex = data.selectedValue!!.position
            }
        }
    }

    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
    }

    /**
     * Copies the on-screen state into `data` for the input types that are not stored as the user
     * changes them. Time, wheel values and checkable options are stored by their own callbacks
     * instead.
     */
    private fun saveInputValue() {
        if (data.inputType == InputType.DayPicker) {
            val arrCheckedDaysShortName = ArrayList<String>()
            val arrCheckedDaysName = ArrayList<String>()
            val strdays = StringBuilder()

            // Rebuilt as one entry per row in list order: the option's type value for a checked
            // day, 0 for an unchecked one.
            data.arrSelectedDays.clear()
            for (i in adapterDayPicker.optionList.indices) {
                val option: RepeatData = adapterDayPicker.optionList[i]
                if (option.isChecked) {
                    data.arrSelectedDays.add(option.type.value)
                    arrCheckedDaysShortName.add(context.resources.getStringArray(R.array.day_of_week_new)[option.positionInWeekArray])
                    arrCheckedDaysName.add(context.resources.getStringArray(R.array.week)[option.positionInWeekArray])
                } else {
                    data.arrSelectedDays.add(0)
                }
            }

            // Builds the summary text. With checked short names A, B, C it gives "A, B & C". Two
            // days give "A & B". One day uses its full name from `week`, and all seven give the
            // every-day string.
            for (i in arrCheckedDaysShortName.indices) {
                if (arrCheckedDaysShortName.size == 7) {
                    strdays.append(context.resources.getString(R.string.everyDay))
                    break
                }

                if (i != arrCheckedDaysShortName.size - 1) {
                    strdays.append(arrCheckedDaysShortName[i])
                    if (i != arrCheckedDaysShortName.size - 2 && arrCheckedDaysShortName.size > 1) {
                        strdays.append(",")
                    }
                    strdays.append(" ")
                } else {
                    if (i != 0) {
                        strdays.append("&")
                        strdays.append(" ")
                        strdays.append(arrCheckedDaysShortName[i])
                    } else if (arrCheckedDaysShortName.size == 1) {
                        strdays.append(arrCheckedDaysName[i])
                    } else {
                        strdays.append(arrCheckedDaysShortName[i])
                    }
                }
            }

            data.selctedDaysDisplayText = strdays.toString()
        } else if (data.inputType == InputType.EditableValue) {
            // The typed text is kept only while Next is enabled, that is, while it passed the
            // range check. Otherwise the previous value stays.
            if (btnNext.isEnabled) {
                data.selectedValueEditable = etValue.text.toString()
            }
        } else if (data.inputType == InputType.DatePicker) {
            if (datePicker != null) {
                val day = datePicker!!.getDayOfMonth()
                val month = datePicker!!.getMonth() + 1
                val year = datePicker!!.getYear()
                val time = dateTime.withDate(year, month, day)
                data.selectDateMillis = time.millis
            }
        }
    }


    /**
     * Shared by the day adapter and the checkable-options adapter. Next is enabled only while at
     * least one item is selected.
     */
    override fun onSelectionCountChanged(selectedCount: Int) {
        if (selectedCount > 0) {
            enableNextButton()
        } else {
            disableNextButton()
        }
    }

    /**
     * Stores the tapped option's index and enables Next. The chosen index is what `data` reports.
     */
    override fun onOptionSelected(option: Int) {
        data.selectedItemIndex = option
        enableNextButton()
    }

    fun show() {
        mBottomSheetDialog.show()
    }

    /**
     * Cancelling the dialog also triggers `onCancel` through the listener set in `init`. The input
     * is saved after the cancel and before `onSheetDismissed`, so the reported data holds the
     * final selection.
     */
    fun dismissAndNotify() {
        mBottomSheetDialog.cancel()
        saveInputValue()
        if (bottomSheetListener != null) {
            bottomSheetListener.onSheetDismissed(positionOfItem, callingViewId, data)
        }
    }

    /**
     * Keeps `data` in step with every time change, so `saveInputValue` needs no TimePicker branch.
     */
    override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
        data.selectedTimeHourOfDay = hourOfDay
        data.selectedTimeMinOfHour = minute
    }

    /**
     * Both wheels use this callback, and either one overwrites `selectedItemIndex`. A unit change
     * also resets the typed-value bounds, and when that unit has child values it swaps in that
     * list and its default value.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        data.selectedItemIndex = newVal
        if (picker == npBottomSheetUnit) {
            minValue = data.arrUnits?.get(newVal)?.minValue ?: 0f
            maxValue = data.arrUnits?.get(newVal)?.maxValue ?: 0f
            data.selectedUnit = data.arrUnits?.get(newVal)
            if (data.selectedUnit?.arrValuesChildData != null && data.selectedUnit?.arrValuesChildData?.isNotEmpty() == true) {
                data.arrValues = data.selectedUnit?.arrValuesChildData
                data.selectedValue = data.selectedUnit?.defaultItemChildData
                setupValuePicker()
            }
        } else if (picker == npBottomSheetValue) {
            data.selectedValue = data.arrValues?.get(newVal)
            // Only value-wheel changes are pushed to the listener straight away. Unit changes wait
            // for Next or Done.
            bottomSheetListener?.onDataChanged(data)
        }
    }

    init {
        View.inflate(context, R.layout.layout_bottom_sheet_base, this)
        mBottomSheetDialog.setContentView(this)
        // Makes the dialog's own sheet container transparent, so only the inflated layout's
        // background shows.
        if (mBottomSheetDialog.getWindow() != null) mBottomSheetDialog.getWindow()!!
            .findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        // Resizes the window when the keyboard opens, so the typed-value field is not covered.
        if (mBottomSheetDialog.getWindow() != null) mBottomSheetDialog.getWindow()!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        mBottomSheetDialog.setOnCancelListener(this)

        // Changes the default locale for the whole process, which affects number and date
        // formatting elsewhere in the app too.
        Locale.setDefault(Locale.ENGLISH)
        // Builds the content before the button listeners are attached. The dialog is not visible
        // until `show()` is called.
        setupInputView()
        btnNext.setOnClickListener { this.onNextClicked() }
        btnDelete.setOnClickListener { this.onEndDateClicked() }
        tvBack.setOnClickListener { this.onBackClicked() }
    }

    /**
     * Reuses the open sheet for another step. `showDelete`, `forceShowBackButton`, `callingViewId`
     * and the stored medication dates are kept from earlier. The new data replaces the old before
     * `setupInputView` rebuilds the view.
     */
    fun updateSheet(
        positionOfItem: Int,
        data: BottomSheetData,
        showBackButton: Boolean,
        showNextButton: Boolean
    ) {
        this.positionOfItem = positionOfItem
        this.showBackButton = showBackButton
        this.showNextButton = showNextButton
        this.data = data.copy()
        setupInputView()
    }

    /**
     * Overrides the label set in `setupInputView`. A later `updateSheet` sets the label again.
     */
    fun setNextButtonText(value: String) {
        btnNext.text = value
    }
}
