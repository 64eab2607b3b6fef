/*
 * Shows a bottom-sheet dialog in which the user picks a start and an end date on one shared
 * CustomDatePicker, then reports the pair to a listener. The view inflates its layout, makes
 * itself the dialog's content, and seeds the picker and the two date labels from the given range.
 * Tapping a label checks it and loads its stored date into the picker. The next button writes the
 * picker's date into whichever label is checked, so the start label must be checked for a pick to
 * land on the start. While the button reads as the end-date step it moves on to that step;
 * otherwise it checks the order and either warns or calls back and dismisses.
 */
package elravo.care.features.settings.view.detailed.prescription.bottomsheet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wellaro.customdatepicker.CustomDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.android.synthetic.main.dialog_custom_date_range_picker.view.*
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import elravo.care.R
import elravo.care.utils.findActivity
import elravo.care.utils.formatDateSpaced
import elravo.care.utils.parseIsoDateTime
import elravo.care.utils.showToast

/**
 * There is no XML inflation constructor, so the sheet is built in code with its listener, therapy
 * start text and initial range.
 */
@SuppressLint("ViewConstructor")
class DateRangePickerBottomSheet(
    context: Context,
    private val listener: BottomSheetDateChangeListener,
    therapyStartDate: String,
    startDate: DateTime,
    endDate: DateTime
) : FrameLayout(context) {

    /**
     * Chosen start; the start branch of the next button sets it to the picked day at local
     * midnight.
     */
    private lateinit var sDate: Date
    private lateinit var eDate: Date
    /**
     * End instant that is checked and reported; the end branch sets it and eDate to the same
     * value.
     */
    private lateinit var eDateToDiary: Date
    private lateinit var datePicker: CustomDatePicker

    private val displayDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "dd MMM yyyy",
            Locale.ENGLISH
        )
    }
    /**
     * Hosts this view; show() opens it and a valid save dismisses it.
     */
    private val mBottomSheetDialog = BottomSheetDialog(context)

    init {
        val calendar = Calendar.getInstance()

        inflate(context, R.layout.dialog_custom_date_range_picker, this)
        mBottomSheetDialog.setContentView(this)
        mBottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        // A parent exists only once setContentView has placed this view in a container, and only
        // then is the peek height set. For example, a 2000 px tall display gives a peek of 1600
        // px.
        val parentView = parent as? View
        if (parentView != null) {
            val bottomSheetBehavior =
                BottomSheetBehavior.from(
                    parentView
                )
            val displayMetrics = DisplayMetrics()
            (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(
                displayMetrics
            )
            // 80% of the screen height
            bottomSheetBehavior.setPeekHeight(
                (displayMetrics.heightPixels * 0.80f).toInt()
            )
        }
        displayDateFormat.timeZone = TimeZone.getDefault()

        sDate = startDate.toDate()
        eDate = endDate.toDate()
        eDateToDiary = eDate

        // The labels show the incoming range before any pick, and the picker opens on the start
        // date held in calendar.
        tvStartDate.text = formatDateSpaced(DateTime().withMillis(sDate.time), context)
        tvEndDate.text = formatDateSpaced(DateTime().withMillis(eDate.time), context)
        calendar.time = sDate
        var minDate: Long
        // The upper bound is now, so no day after today can be picked.
        val maxDate: Long = Date().time

        datePicker = CustomDatePicker(layoutDatePicker)

        // The lower bound is one year before the therapy start, at local midnight; any parse
        // failure drops to the catch branch.
        try {
            minDate =
                parseIsoDateTime(therapyStartDate)
                    .minusYears(1).toLocalDate().toDate().time
        } catch (e: Exception) {
            // Fall back to one week before now
            val holder = DateTime()
            // 604800000 ms is 7 × 86,400,000 ms, seven days.
            minDate = holder.millis - 604800000
        }

        datePicker.setMinDate(minDate)
        datePicker.setMaxDate(maxDate)
        // The picker is seeded with Calendar's zero-based month. One is added to getMonth() below
        // before building a Joda date, whose months run 1 to 12.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null, resources.getStringArray(R.array.months))

        // Switches to the start step by reloading the stored start into the picker and labelling
        // the button to go on to the end.
        tvStartDate.setOnClickListener {
            calendar.time = sDate
            tvStartDate.isChecked = true
            tvEndDate.isChecked = false
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), resources.getStringArray(R.array.months))
            btnNext.text = context.getString(R.string.select_end_date)
        }

        // Switches to the end step by loading the stored end into the picker; the button now
        // saves.
        tvEndDate.setOnClickListener {
            calendar.time = eDate
            tvStartDate.isChecked = false
            tvEndDate.isChecked = true
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), resources.getStringArray(R.array.months))
            btnNext.text = context.getString(R.string.save)
            tvEndDate.setBackgroundResource(R.drawable.shape_rectangle_highlighted_white_corner_20)
        }

        btnNext.setOnClickListener {
            if (tvStartDate.isChecked) {
                // The start is cut to local midnight, dropping the current time of day.
                sDate = DateTime().withDate(
                    datePicker.getYear(),
                    datePicker.getMonth() + 1,
                    datePicker.getDayOfMonth()
                ).withTimeAtStartOfDay().toDate()

                tvStartDate.text = formatDateSpaced(DateTime().withMillis(sDate.time), context)
            } else {
                // Unlike the start, the end keeps the current time of day. Picking 5 March for
                // both gives a start of 00:00 and an end at the clock time of the press. The start
                // is therefore not after the end, and the range is accepted.
                val endDate = DateTime().withDate(
                    datePicker.getYear(),
                    datePicker.getMonth() + 1,
                    datePicker.getDayOfMonth()
                )
                eDateToDiary = endDate.toDate()
                eDate = endDate.toDate()

                tvEndDate.text = formatDateSpaced(DateTime().withMillis(eDate.time), context)
            }

            // selecting end date onward

            if (btnNext.text.toString() == context.getString(R.string.select_end_date)) {
                // After a start pick, this simulated click checks the end label, loads eDate and
                // relabels the button to save, so a second press is needed to finish.
                tvEndDate.performClick()
            } else {
                // Only a start strictly later than the end is rejected; the toast leaves the sheet
                // open for another pick.
                if (sDate.after(eDateToDiary)) {
                    showToast(context.getString(R.string.start_date_cannot_be_earlier_to_end_date), 0)
                } else {
                    // Both dates go out as Joda DateTime in the default zone before the dialog
                    // closes.
                    listener.onDateRangeSelected(
                        DateTime(sDate),
                        DateTime(eDateToDiary)
                    )
                    mBottomSheetDialog.dismiss()
                }
            }
        }
    }

    /**
     * Being a fun interface, it lets callers pass a lambda.
     */
    fun interface BottomSheetDateChangeListener {
        fun onDateRangeSelected(startDate: DateTime, endDate: DateTime)
    }

    fun show() {
        mBottomSheetDialog.show()
    }
}
