/*
 * Shows a bottom-sheet time picker and passes the chosen time back to the hosting context, which
 * must implement LoggingTimeChangeListener. Construction picks the starting time: the given hour
 * and minute, or the current time when the hour is -1. It also sets the picker's 12- or 24-hour
 * mode from DateTimeUtils. onTimeChanged copies each picker change into selectedHourOfTheDay and
 * selectedMinute. The Save button reads only those fields, formats a label, reports it with
 * position, and dismisses the dialog, which restores the default locale.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.TimePicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import elravo.care.R
import elravo.care.features.settings.view.detailed.medicine.detailed.listener.LoggingTimeChangeListener
import elravo.care.utils.DateTimeUtils
import elravo.care.utils.findActivity
import elravo.care.utils.setGone
import java.util.Locale

/**
 * position is passed back unchanged to onLoggingTimeChanged; when hourOfTheDay is -1, the current
 * time is used and minute is ignored.
 */
@SuppressLint("ViewConstructor")
class TimePickerBottomSheet(
    context: Context,
    private var position: Int,
    private val hourOfTheDay: Int,
    private val minute: Int
) : FrameLayout(context), DialogInterface.OnCancelListener, TimePicker.OnTimeChangedListener {

    private val viewCache = mutableMapOf<Int, View?>()
    private val mBottomSheetDialog = BottomSheetDialog(context)
    private val tag = "TimePickerBottomSheet"
    private var selectedHourOfTheDay: Int = 0
    private var selectedMinute: Int = 0
    /**
     * Cast at construction, so a context that does not implement LoggingTimeChangeListener throws
     * ClassCastException here.
     */
    private val loogingTimeChangeListener: LoggingTimeChangeListener =
        context as LoggingTimeChangeListener

    init {
        inflate(context, R.layout.bottomsheet_timepicker, this)
        mBottomSheetDialog.setContentView(this)
        mBottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        mBottomSheetDialog.setOnCancelListener(this)
        // The locale is captured before the default switches to English, so the saved label uses
        // the earlier locale. The switch affects the whole process until the sheet is dismissed.
        val currentLocale: Locale = Locale.getDefault()
        Locale.setDefault(Locale.ENGLISH)
        mBottomSheetDialog.setOnDismissListener { Locale.setDefault(currentLocale) }
        (this.parent as? View)?.let { parent ->
            val behavior: BottomSheetBehavior<View> =
                BottomSheetBehavior.from(parent)
            val displayMetrics = DisplayMetrics()
            (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenHeight: Int = displayMetrics.heightPixels
            // Applies only when this view has a View parent; e.g. a 2000 px screen gives a peek
            // height of 1600.
            behavior.setPeekHeight((screenHeight * 0.8f).toInt())
        }
        if (hourOfTheDay == -1) {
            selectedHourOfTheDay = DateTime.now().hourOfDay
            selectedMinute = DateTime.now().minuteOfHour
        } else {
            selectedHourOfTheDay = hourOfTheDay
            selectedMinute = minute
        }


        val timePicker = findCachedViewById(R.id.timePicker) as TimePicker
        // Blocks the picker's child views from taking focus.
        timePicker.descendantFocusability = TimePicker.FOCUS_BLOCK_DESCENDANTS
        timePicker.apply {
            hour = selectedHourOfTheDay
            this.minute = selectedMinute
        }

        // The picker uses 24-hour mode unless the device uses 12-hour time, in which case tvHrs is
        // hidden.
        timePicker.setIs24HourView(!DateTimeUtils.is12HourFormat())

        if (DateTimeUtils.is12HourFormat()) {
            (findCachedViewById(R.id.tvHrs) as TextView).setGone()
        }
        timePicker.setOnTimeChangedListener(this)

        (findCachedViewById(R.id.btnSaveTime) as TextView).setOnClickListener {
            // For example, hour 14 and minute 30 give "14:30". The label uses DateTimeUtils'
            // pattern with the locale captured before the switch to English.
            val localTime = LocalTime("$selectedHourOfTheDay:$selectedMinute")
            val formatter = DateTimeFormat.forPattern(DateTimeUtils.getTimeFormat())
                .withLocale(currentLocale)
            loogingTimeChangeListener.onLoggingTimeChanged(
                formatter.print(localTime),
                localTime,
                position
            )
            mBottomSheetDialog.dismiss()
        }
    }

    /**
     * Keeps the latest picker values; the save handler reads these fields rather than the picker.
     */
    override fun onTimeChanged(picker: TimePicker?, selectedHourOfTheDay: Int, selectedMinute: Int) {
        this.selectedHourOfTheDay = selectedHourOfTheDay
        this.selectedMinute = selectedMinute
    }

    fun findCachedViewById(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }


    fun showDialog() {
        mBottomSheetDialog.show()
    }

    override fun onCancel(di: DialogInterface?) {

    }
}
