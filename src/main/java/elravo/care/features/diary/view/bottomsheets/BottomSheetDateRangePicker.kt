/*
 * Shows a bottom-sheet dialog in which the user picks a start and an end date on a
 * CustomDatePicker, then passes the range to DiaryFragmentNew through setFilterStartEndDate. The
 * constructor parses the incoming start and end strings into sDate and eDate and highlights the
 * start label. It limits the picker to between a computed minimum and now, and wires the two
 * labels and the confirm button. selectStartDate and selectEndDate reload the picker from the
 * stored date of one side, swap the checked label and colours, and set the button tag to "Next" or
 * "Save". onConfirmClick writes the picker value into the checked side, then either moves on to
 * the end date or, on "Save", checks the order and closes.
 */
package elravo.care.features.diary.view.bottomsheets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wellaro.customdatepicker.CustomDatePicker
import com.wellaro.customdatepicker.CustomDatePickerContainer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import elravo.care.R
import elravo.care.features.diary.view.DiaryFragmentNew
import elravo.care.utils.findActivity
import elravo.care.utils.formatDateSpaced
import elravo.care.utils.parseUtcDate
import elravo.care.utils.showToast
import elravo.care.utils.therapyStartDate
import app.bottomsheet2.DateRangeClickListener

@SuppressLint("ViewConstructor")
class BottomSheetDateRangePicker(
    context: Context,
    parent: DiaryFragmentNew,
    startDate: String,
    endDate: String,
    minDate: String?,
    minMillis: Long?
) : FrameLayout(context) {

    /**
     * Holds views already found by id, filled by getCachedView, so the repeated casts in the
     * companion methods do not search the layout each time.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private val mBottomSheetDialog = BottomSheetDialog(context)
    /**
     * sDate is the confirmed start, eDate the end shown on the label and loaded into the picker,
     * and eDateToDiary the end handed to the parent and used in the order check; the shown code
     * always assigns the two end fields together.
     */
    private lateinit var sDate: Date
    private lateinit var eDate: Date
    private lateinit var eDateToDiary: Date
    /**
     * Assigned in init before any listener is attached, so the companion methods can rely on it
     * once construction has finished.
     */
    private lateinit var datePicker: CustomDatePicker

    private val displayDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
    }

    init {
        val calender = Calendar.getInstance()
        inflate(context, R.layout.bottom_sheet_date_picker, this)
        mBottomSheetDialog.setContentView(this)
        // Clears the dialog's default sheet background so that only the inflated layout's own
        // background shows.
        mBottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        (this.parent as? View)?.let { parentView ->
            BottomSheetBehavior.from(parentView).apply {
                // After setContentView the dialog has attached this view, so its parent is the
                // sheet container whose behavior can be read. Peek height is 80% of the screen
                // height: 2000 px gives 1600 px.
                val displayMetrics = DisplayMetrics()
                (this@BottomSheetDateRangePicker.context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                peekHeight = (displayMetrics.heightPixels * 0.8f).toInt()
            }
        }

        displayDateFormat.timeZone = TimeZone.getDefault()

        sDate = parseUtcDate(startDate)
        eDate = parseUtcDate(endDate)
        eDateToDiary = eDate

        (getCachedView(R.id.tvStartDate) as CheckedTextView).text = formatDateSpaced(DateTime().withMillis(sDate.time),
            context
        )
        (getCachedView(R.id.tvEndDate) as CheckedTextView).text = formatDateSpaced(DateTime().withMillis(eDate.time),
            context
        )
        (getCachedView(R.id.tvEndDate) as CheckedTextView).setTextColor(context.getColor(R.color.black))
        (getCachedView(R.id.tvStartDate) as CheckedTextView).setTextColor(context.getColor(R.color.brand_primary_text))
        // The calendar starts on the start date, matching the start label highlighted above, and
        // both label listeners receive this same instance.
        calender.time = sDate


        datePicker = CustomDatePicker(getCachedView(R.id.layoutDatePicker) as CustomDatePickerContainer)
        // If the client start date cannot be parsed, the floor falls back to seven days (604800000
        // ms) before now.
        val therapyStartMillis = try {
            parseUtcDate(therapyStartDate(parent.clientStartDate, true)).time
        } catch (e: Exception) {
            Date().time.minus(604800000L)
        }
        // An explicit minimum date replaces the therapy start; a positive earlier minimum time can still lower it
        var minTimeForDatePicker = therapyStartMillis
        if (!minDate.isNullOrBlank()) {
            minTimeForDatePicker = DateTime.parse(minDate).millis
        }
        // Example: therapy start 1,000,000, minDate parsed to 2,000,000 and minMillis 1,500,000
        // give 1,500,000. A null or zero minMillis leaves 2,000,000.
        if (minMillis != null && minMillis > 0 && minMillis < minTimeForDatePicker) {
            minTimeForDatePicker = minMillis
        }

        datePicker.setMinDate(minTimeForDatePicker)

        // The current moment is the upper bound, so future days cannot be picked.
        datePicker.setMaxDate(Date().time)

        datePicker.init(
            calender.get(Calendar.YEAR),
            calender.get(Calendar.MONTH),
            calender.get(Calendar.DAY_OF_MONTH),
            null,
            resources.getStringArray(R.array.months_3dig)
        )
        (getCachedView(R.id.tvStartDate) as CheckedTextView).setOnClickListener(DateRangeClickListener(calender, this, context, 0))

        (getCachedView(R.id.tvEndDate) as CheckedTextView).setOnClickListener(DateRangeClickListener(calender, this, context, 1))

        (getCachedView(R.id.btnNext) as TextView).setTag(R.id.tag, "Next")
        (getCachedView(R.id.btnNext) as TextView).setOnClickListener {
            // The button tag, "Next" at this point, decides in onConfirmClick whether confirming
            // moves on to the end date or saves the range.
            onConfirmClick(this, context, parent)
        }
    }

    /**
     * Caches only views that are found. An id that is not in this layout returns null and is
     * searched again on every call, and the callers' non-null casts would then throw.
     */
    fun getCachedView(resId: Int): View? {
        var cached = viewCache[resId]
        if (cached == null) {
            cached = findViewById<View>(resId)
            if (cached != null) {
                viewCache[resId] = cached
            } else {
                cached = null
            }
        }

        return cached
    }

    fun show() {
        mBottomSheetDialog.show()
    }

    companion object {
        @JvmStatic
        fun selectStartDate(calender: Calendar, bottomSheetDateRangePicker: BottomSheetDateRangePicker, context: Context) {
            // The picker is reloaded from the stored start, so any movement not yet confirmed with
            // the button is dropped when the user switches sides.
            calender.time = bottomSheetDateRangePicker.sDate
            (bottomSheetDateRangePicker.getCachedView(R.id.tvStartDate) as CheckedTextView).isChecked = true
            (bottomSheetDateRangePicker.getCachedView(R.id.tvEndDate) as CheckedTextView).isChecked = false
            (bottomSheetDateRangePicker.getCachedView(R.id.tvEndDate) as CheckedTextView).setTextColor(
                context.getColor(
                    R.color.black
                )
            )
            (bottomSheetDateRangePicker.getCachedView(R.id.tvStartDate) as CheckedTextView).setTextColor(
                context.getColor(R.color.brand_primary_text)
            )
            bottomSheetDateRangePicker.datePicker.updateDate(
                calender.get(Calendar.YEAR),
                calender.get(Calendar.MONTH),
                calender.get(Calendar.DAY_OF_MONTH),
                bottomSheetDateRangePicker.resources.getStringArray(
                    R.array.months_3dig
                )
            )
            (bottomSheetDateRangePicker.getCachedView(R.id.btnNext) as TextView).text =
                context.getString(R.string.msg_next)
            (bottomSheetDateRangePicker.getCachedView(R.id.btnNext) as TextView).setTag(
                R.id.tag,
                "Next"
            )
        }

        @JvmStatic
        fun selectEndDate(calender: Calendar, bottomSheetDateRangePicker: BottomSheetDateRangePicker, context: Context) {
            // Mirrors selectStartDate for the end side, but sets the tag to "Save" so the next
            // confirm finishes the range instead of advancing.
            calender.time = bottomSheetDateRangePicker.eDate
            (bottomSheetDateRangePicker.getCachedView(R.id.tvStartDate) as CheckedTextView).isChecked = false
            (bottomSheetDateRangePicker.getCachedView(R.id.tvEndDate) as CheckedTextView).isChecked = true
            (bottomSheetDateRangePicker.getCachedView(R.id.tvStartDate) as CheckedTextView).setTextColor(
                context.getColor(
                    R.color.black
                )
            )
            (bottomSheetDateRangePicker.getCachedView(R.id.tvEndDate) as CheckedTextView).setTextColor(
                context.getColor(R.color.brand_primary_text)
            )

            bottomSheetDateRangePicker.datePicker.updateDate(
                calender.get(Calendar.YEAR),
                calender.get(Calendar.MONTH),
                calender.get(Calendar.DAY_OF_MONTH),
                bottomSheetDateRangePicker.resources.getStringArray(
                    R.array.months_3dig
                )
            )
            (bottomSheetDateRangePicker.getCachedView(R.id.btnNext) as TextView).text =
                context.getString(R.string.msg_save)
            (bottomSheetDateRangePicker.getCachedView(R.id.btnNext) as TextView).setTag(
                R.id.tag,
                "Save"
            )

            (bottomSheetDateRangePicker.getCachedView(R.id.tvEndDate) as CheckedTextView).setBackgroundResource(
                R.drawable.bg_transparent
            )
        }

        /**
         * Whichever label is checked receives the picker's current value. The button tag then
         * chooses between moving on and saving.
         */
        fun onConfirmClick(bottomSheetDateRangePicker: BottomSheetDateRangePicker, context: Context, parent: DiaryFragmentNew) {
            if ((bottomSheetDateRangePicker.getCachedView(R.id.tvStartDate) as CheckedTextView).isChecked) {
                // Joda months run 1–12, so one is added to the picker's month value. The start is
                // then cut to midnight of that day in the default zone.
                bottomSheetDateRangePicker.sDate =
                    DateTime()
                        .withDate(
                            bottomSheetDateRangePicker.datePicker.getYear(),
                            (bottomSheetDateRangePicker.datePicker.getMonth()) + 1,
                            bottomSheetDateRangePicker.datePicker.getDayOfMonth()
                        ).withTimeAtStartOfDay()
                        .toDate()

                (bottomSheetDateRangePicker.getCachedView(R.id.tvStartDate) as CheckedTextView).text = formatDateSpaced(DateTime().withMillis(
                    bottomSheetDateRangePicker.sDate.time
                ), bottomSheetDateRangePicker.context)
            } else {
                // Unlike the start, the end keeps the current time of day from DateTime(). A
                // one-day range therefore passes the order check: start 5 Mar 00:00, end 5 Mar
                // 14:30.
                val endDate =
                    DateTime()
                        .withDate(
                            bottomSheetDateRangePicker.datePicker.getYear(),
                            (bottomSheetDateRangePicker.datePicker.getMonth()) + 1,
                            bottomSheetDateRangePicker.datePicker.getDayOfMonth()
                        )

                bottomSheetDateRangePicker.eDateToDiary = endDate.toDate()

                bottomSheetDateRangePicker.eDate = endDate.toDate()

                (bottomSheetDateRangePicker.getCachedView(R.id.tvEndDate) as CheckedTextView).text = formatDateSpaced(DateTime().withMillis(
                    bottomSheetDateRangePicker.eDate.time
                ), bottomSheetDateRangePicker.context)
            }


            // In the "Next" step the end label is clicked in code, which runs its listener, and
            // the dialog stays open for the second choice.
            if ((bottomSheetDateRangePicker.getCachedView(R.id.btnNext) as TextView).getTag(R.id.tag) == "Next") {
                (bottomSheetDateRangePicker.getCachedView(R.id.tvEndDate) as CheckedTextView).performClick()
                return
            }
            // If the start falls after the end, an error toast is shown and the sheet stays open
            // so the dates can be corrected.
            if (bottomSheetDateRangePicker.sDate.after(bottomSheetDateRangePicker.eDateToDiary)) {
                showToast(context.getString(R.string.msg_error_date_filter), 0)
                return
            }
            parent.setFilterStartEndDate(
                bottomSheetDateRangePicker.sDate,
                bottomSheetDateRangePicker.eDateToDiary
            )
            // The dialog is dismissed only after the parent has received the range.
            bottomSheetDateRangePicker.mBottomSheetDialog.dismiss()
        }
    }


}
