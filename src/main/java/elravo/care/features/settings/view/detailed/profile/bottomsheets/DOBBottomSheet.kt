/*
 * Shows a date-of-birth picker inside a BottomSheetDialog. The view inflates its layout and
 * installs itself as the dialog's content. The picker is seeded from previousTimeStamp and bounded
 * between today's date in 1920 and exactly 18 years ago. Save reads the picker, rebuilds the date
 * on the stored DateTime, reports its millis to the listener and dismisses the dialog. Callers
 * construct the view and then call show(); cancelling reports nothing.
 */
package elravo.care.features.settings.view.detailed.profile.bottomsheets

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wellaro.customdatepicker.CustomDatePicker
import com.wellaro.customdatepicker.CustomDatePickerContainer
import org.joda.time.DateTime
import elravo.care.R

/**
 * Bottom sheet view creator to select Date of Birth
 * @param context - context used to build the dialog
 * @param previousTimeStamp - timestamp shown as the initially selected date
 * @param listener - listener to be called on save date
 */
@SuppressLint("ViewConstructor")
class DOBBottomSheet(
    context: Context,
    private val previousTimeStamp: Long,
    private val listener: DOBDateSelectListener,
) : FrameLayout(context), DialogInterface.OnCancelListener {
    private var selectedPosition = 0
    private val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)
    private lateinit var datePickerDOB: CustomDatePicker
    private lateinit var dateTime: DateTime

    init {
        View.inflate(context, R.layout.layout_dob_bottom_sheet, this)
        mBottomSheetDialog.setContentView(this)
        // Makes Material's bottom-sheet container transparent so the inflated layout's own
        // background shows.
        mBottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(
            android.R.color.transparent,
        )
        mBottomSheetDialog.setOnCancelListener(this)
        // Must be set before the picker is initialised, because init reads its year, month and
        // day.
        dateTime = DateTime(previousTimeStamp)

        datePickerDOB = CustomDatePicker(findViewById<CustomDatePickerContainer>(R.id.layoutDatePicker))
        val monthsArray = resources.getStringArray(R.array.months)
        val dateTime = dateTime
        // withYear keeps today's month, day and time. On 15 March the minimum is 15 March 1920.
        datePickerDOB.setMinDate(DateTime.now().withYear(1920).millis)
        datePickerDOB.setMaxDate(DateTime.now().minusYears(18).millis)
        // Joda months run 1 to 12. The picker gets monthOfYear - 1 and onSaveClicked adds 1 back,
        // so March goes 3 → 2 → 3.
        datePickerDOB.init(
            dateTime.year,
            dateTime.monthOfYear - 1,
            dateTime.dayOfMonth,
            null,
            monthsArray,
        )

        findViewById<TextView>(R.id.btnSave).setOnClickListener { onSaveClicked() }
    }

    internal fun onSaveClicked() {
        // withDate keeps the time of day and zone of previousTimeStamp. Only year, month and day
        // come from the picker.
        val selectedDate =
            dateTime.withDate(
                datePickerDOB.getYear(),
                datePickerDOB.getMonth() + 1,
                datePickerDOB.getDayOfMonth(),
            )
        listener.onDateSelected(selectedDate.millis)
        mBottomSheetDialog.dismiss()
    }

    fun show() {
        mBottomSheetDialog.show()
    }

    /**
     * Cancelling dismisses without calling the listener, so no date is reported.
     */
    override fun onCancel(dialog: DialogInterface?) {
    }

    interface DOBDateSelectListener {
        fun onDateSelected(timeStamp: Long)
    }
}
