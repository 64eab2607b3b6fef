/*
 * Shows a bottom-sheet dialog with one CustomDatePicker for changing a single prescription date,
 * and reports the chosen instant in epoch milliseconds. The picker opens on previousTimeStamp and
 * is bounded from one year before the therapy start up to now. The save button is wired through a
 * BottomSheetClickListener with code 3, which is the code the companion's onSaveClicked is marked
 * for. That method merges the picked day into the stored DateTime and dismisses the dialog.
 */
package elravo.care.features.settings.view.detailed.prescription.bottomsheet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wellaro.customdatepicker.CustomDatePicker
import kotlinx.android.synthetic.main.item_prescription_date_picker.view.*
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.utils.findActivity
import elravo.care.utils.parseIsoDateTime
import clicklisteners.BottomSheetClickListener

/**
 * Built in code only; construction parses therapyStartDate with no fallback around it.
 */
@SuppressLint("ViewConstructor")
class PrescriptionDateBottomSheet(
    context: Context,
    private val previousTimeStamp: Long,
    private val therapyStartDate: String,
    private val listener: PrescriptionDateSelectListener
) : FrameLayout(context),
    DialogInterface.OnCancelListener {

    private var selectedPosition = 0
    /**
     * Holds previousTimeStamp as a DateTime, and its time of day carries into the saved value.
     */
    private lateinit var dateTime: DateTime
    private lateinit var datePickerDOB: CustomDatePicker
    private val mBottomSheetDialog = BottomSheetDialog(context)

    init {
        inflate(context, R.layout.item_prescription_date_picker, this)
        mBottomSheetDialog.setContentView(this)
        mBottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        // Cancelling goes to onCancel, which does nothing, so closing without saving calls no
        // listener method.
        mBottomSheetDialog.setOnCancelListener(this)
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

        dateTime = DateTime(previousTimeStamp)

        datePickerDOB = CustomDatePicker(layoutDatePicker)
        datePickerDOB.setMinDate(parseIsoDateTime(therapyStartDate).minusYears(1).toLocalDate().toDate().time)
        datePickerDOB.setMaxDate(DateTime.now().millis)
        // Joda months run 1 to 12 while the picker takes 0 to 11, hence the minus one; saving adds
        // it back.
        datePickerDOB.init(dateTime.year, dateTime.monthOfYear - 1, dateTime.dayOfMonth, null, resources.getStringArray(R.array.months))

        btnSave.setOnClickListener(BottomSheetClickListener(this, 3))
    }

    /**
     * Receives the picked instant as epoch milliseconds.
     */
    interface PrescriptionDateSelectListener {
        fun onDateSelected(previousTimeStamp: Long)
    }

    fun show() {
        mBottomSheetDialog.show()
    }

    override fun onCancel(dialog: DialogInterface?) {
    }

    companion object {
        /** Reports the picked date and closes the sheet (BottomSheetClickListener 3). */
        fun onSaveClicked(sheet: PrescriptionDateBottomSheet) = with(sheet) {
            // For example, a previous stamp of 10 Jan 14:30 with 2 Feb picked gives 2 Feb 14:30 in
            // the same zone, and its millis go to the listener.
            val updatedDate = dateTime.withDate(datePickerDOB.getYear(), datePickerDOB.getMonth() + 1, datePickerDOB.getDayOfMonth())
            listener.onDateSelected(updatedDate.millis)
            mBottomSheetDialog.dismiss()
        }
    }
}
