/*
 * A bottom sheet lets the user pick the start and end dates of a hospitalisation and reports them
 * to AddHospitalisationActivity through onDateRangeSelected. Two checked text views act as mode
 * tabs, and whichever is checked decides which stored date applyPickedDate fills from the wheel
 * picker. The Next button's tag, "Next" or "Save", holds the flow state: the first press keeps the
 * start date and moves to end mode, and the second press checks the order of the dates and reports
 * them. Skip keeps the picked date but reports a null end date. One Calendar created in init is
 * shared with the mode helpers to load a stored date back into the picker.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wellaro.customdatepicker.CustomDatePicker
import com.wellaro.customdatepicker.CustomDatePickerContainer
import elravo.care.R
import elravo.care.utils.findActivity
import elravo.care.utils.parseUtcDate
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showToast
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Bottom sheet dialog for selecting a date range (start and end date) for hospitalization.
 *
 * Uses a custom date picker and applies user selection to the parent activity with validation.
 */
@SuppressLint("ViewConstructor")
class BottomSheetDateRangePicker(
    context: Context,
    parent: AddHospitalisationActivity,
    startDateString: String,
    endDateString: String
) : FrameLayout(context) {

    /**
     * Its time zone is set to the device default in init, and that first access creates the
     * formatter.
     */
    private val displayDateFormat by lazy { SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH) }
    private val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)
    private lateinit var datePicker: CustomDatePicker
    private var sDate: Date
    private var eDate: Date
    /**
     * End date handed to the parent, separate from eDate; onSkip clears it so the parent receives
     * no end date.
     */
    private var eDateToDiary: Date? = null

    init {
        val calendar = Calendar.getInstance()

        inflate(context, R.layout.layout_bottom_sheet_date_range_picker, this)
        // The view itself becomes the dialog's content, so the findViewById calls below search
        // this sheet's layout.
        mBottomSheetDialog.setContentView(this)

        mBottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        findViewById<TextView>(R.id.txvChatFaqHeading).text =
            context.getString(R.string.startEndDate)

        // Limit the sheet height to 80% of the screen
        (this.parent as? View)?.let {
            val behavior = BottomSheetBehavior.from(it)
            val displayMetrics = DisplayMetrics()
            (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            // For example, a display 2400 px tall gives a peek height of 1920 px.
            behavior.peekHeight = (displayMetrics.heightPixels * 0.8f).toInt()
        }

        findViewById<TextView>(R.id.tvSkip).setGone()

        displayDateFormat.timeZone = TimeZone.getDefault()
        sDate = parseUtcDate((startDateString))
        eDate = parseUtcDate((endDateString))
        // Starting equal to eDate means pressing Save without changing the end date reports the
        // loaded end date.
        eDateToDiary = eDate

        findViewById<CheckedTextView>(R.id.tvStartDate).text =
            displayDateFormat.format(sDate)
        findViewById<CheckedTextView>(R.id.tvStartDate).isChecked = true
        findViewById<CheckedTextView>(R.id.tvEndDate).text =
            displayDateFormat.format(eDate)

        // The Calendar uses the device's default zone, so year, month and day are read from
        // sDate's instant in local time.
        calendar.time = sDate
        datePicker =
            CustomDatePicker(findViewById<CustomDatePickerContainer>(R.id.layoutDatePicker))
        // Dates can be picked from twenty years before now up to the current moment, so no future
        // date can be chosen.
        datePicker.setMinDate(DateTime.now().minusYears(20).millis)
        datePicker.setMaxDate(Date().time)
        datePicker.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            null,
            resources.getStringArray(R.array.custom_date_month_names)
        )

        findViewById<CheckedTextView>(R.id.tvStartDate).setOnClickListener {
            showStartDateMode(calendar, this, context)
        }
        findViewById<CheckedTextView>(R.id.tvEndDate).setOnClickListener {
            showEndDateMode(calendar, this, context)
        }
        findViewById<TextView>(R.id.btnNext).setTag(R.id.TAG, "Next")
        findViewById<TextView>(R.id.btnNext).setOnClickListener {
            onNextClicked(this, context, parent)
        }
        findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            onSkip(this, parent)
        }
    }

    /**
     * Reads the currently picked date from the custom date picker and applies it to the correct field (start/end)
     */
    private fun applyPickedDate() {
        // Only the start tab's checked state is tested, so any other state counts as end mode.
        if (findViewById<CheckedTextView>(R.id.tvStartDate).isChecked) {
            findViewById<TextView>(R.id.tvSkip).setGone()
            // Joda's withDate takes months 1 to 12, while Calendar.MONTH, which loaded the picker,
            // counts from 0. The start date is built in UTC and cut to the start of that day.
            DateTime(DateTimeZone.UTC).withDate(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth())
                .withTimeAtStartOfDay().toDate()
                .apply { sDate = this }
            findViewById<CheckedTextView>(R.id.tvStartDate).text = displayDateFormat.format(sDate)
        } else {
            findViewById<TextView>(R.id.tvSkip).setVisible()
            // Unlike the start date, the end date is built in the default zone and keeps the
            // current time of day. eDate and eDateToDiary each get their own Date with the same
            // instant.
            DateTime().withDate(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth())
                .apply { eDateToDiary = toDate() }
                .apply { eDate = toDate() }
            findViewById<CheckedTextView>(R.id.tvEndDate).text = displayDateFormat.format(eDate)
        }
    }

    private fun onSkip(picker: BottomSheetDateRangePicker, parent: AddHospitalisationActivity) {
        // Applying first keeps whatever date the wheel currently shows. In end mode this also sets
        // eDateToDiary, which the next line then overrides.
        picker.applyPickedDate()
        picker.eDateToDiary = null
        // The parent receives the start date and a null end date.
        parent.onDateRangeSelected(picker.sDate, picker.eDateToDiary)
        picker.mBottomSheetDialog.dismiss()
    }

    /**
     * Handles "Next" button logic based on current date selection mode.
     */
    internal fun onNextClicked(
        picker: BottomSheetDateRangePicker,
        context: Context,
        parent: AddHospitalisationActivity
    ) {
        // Applying before reading the tag saves the visible date in both modes.
        picker.applyPickedDate()
        if (picker.findViewById<TextView>(R.id.btnNext).getTag(R.id.TAG) == "Next") {
            // The click runs the tvEndDate listener, which calls showEndDateMode. That loads eDate
            // into the picker and changes the tag to "Save", so the next press takes the else
            // branch.
            picker.findViewById<CheckedTextView>(R.id.tvEndDate).performClick()
            picker.findViewById<TextView>(R.id.tvSkip).setVisible()
        } else {
            // Date.after is false for equal instants, so a range whose end equals its start is
            // accepted. Only a start later than the end shows the toast and keeps the sheet open.
            if (picker.sDate.after(picker.eDateToDiary)) {
                showToast(context.getString(R.string.dateValid), Toast.LENGTH_SHORT)
            } else {
                parent.onDateRangeSelected(picker.sDate, picker.eDateToDiary)
                picker.mBottomSheetDialog.dismiss()
            }
        }
    }

    /** Displays the dialog. */
    fun show() {
        mBottomSheetDialog.show()
    }

    /**
     * The helpers live in the companion and have no instance, so they take the picker explicitly
     * and reach its private fields through it.
     */
    companion object {
        /** Sets the picker to "start date" mode and loads the current start date. */
        private fun showStartDateMode(
            calendar: Calendar,
            picker: BottomSheetDateRangePicker,
            context: Context
        ) {
            // The shared Calendar turns sDate into year, zero-based month and day, the same form
            // used by datePicker.init.
            calendar.time = picker.sDate
            picker.findViewById<CheckedTextView>(R.id.tvStartDate).isChecked = true
            picker.findViewById<CheckedTextView>(R.id.tvEndDate).isChecked = false
            picker.datePicker.updateDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                picker.resources.getStringArray(R.array.custom_date_month_names)
            )
            // Returning to start mode restores the "Next" label and tag, so the next press
            // advances to the end date instead of saving.
            picker.findViewById<TextView>(R.id.btnNext).text = context.getString(R.string.next)
            picker.findViewById<TextView>(R.id.btnNext).setTag(R.id.TAG, "Next")
            picker.findViewById<TextView>(R.id.tvSkip).setGone()
        }

        /** Switches to end date mode and configures the Next button as "Save". */
        private fun showEndDateMode(
            calendar: Calendar,
            picker: BottomSheetDateRangePicker,
            context: Context
        ) {
            // The picker is loaded from eDate, the last end date chosen or parsed, not from
            // eDateToDiary.
            calendar.time = picker.eDate
            picker.findViewById<CheckedTextView>(R.id.tvStartDate).isChecked = false
            picker.findViewById<CheckedTextView>(R.id.tvEndDate).isChecked = true
            picker.datePicker.updateDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                picker.resources.getStringArray(R.array.custom_date_month_names)
            )
            picker.findViewById<TextView>(R.id.btnNext).text = context.getString(R.string.save)
            // With the "Save" tag, onNextClicked validates and reports the range instead of
            // advancing.
            picker.findViewById<TextView>(R.id.btnNext).setTag(R.id.TAG, "Save")
            picker.findViewById<CheckedTextView>(R.id.tvEndDate)
                .setBackgroundResource(R.drawable.chat_bg_selected)
            picker.findViewById<TextView>(R.id.tvSkip).setVisible()
        }
    }
}
