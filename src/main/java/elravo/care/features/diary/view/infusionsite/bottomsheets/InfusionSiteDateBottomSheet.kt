/*
 * Shows a bottom sheet with a date picker that opens on the date of previousTimeStamp and reports
 * the chosen day as epoch millis. Init builds a Joda DateTime from that timestamp, wraps the
 * layout's picker in CustomDatePicker, and sets its bounds and initial date. It then wires Save
 * through ClickDispatchListener. On save the companion merges the picked day into the stored
 * DateTime, reports it to DateSelectListener and dismisses the dialog.
 */
package elravo.care.features.diary.view.infusionsite.bottomsheets

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wellaro.customdatepicker.CustomDatePicker
import kotlinx.android.synthetic.main.bottomsheet_infusion_site_date.view.*
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.utils.parseIsoDateTime
import app.callbacks.ClickDispatchListener

/**
 * Bottom sheet that lets the user pick an infusion site date, from one year before
 * the therapy start date up to today.
 */
@SuppressLint("ViewConstructor")
class InfusionSiteDateBottomSheet(
    context: Context,
    private val previousTimeStamp: Long,
    private val therapyStartDate: String,
    private val listener: DateSelectListener,
    private val title: String,
    ) : FrameLayout(context), DialogInterface.OnCancelListener {

    private val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)

    private lateinit var dateTime: DateTime

    private var selectedPosition = 0
    private lateinit var datePicker: CustomDatePicker

    init {

        inflate(context, R.layout.bottomsheet_infusion_site_date, this)

        mBottomSheetDialog.setContentView(this)

        if (mBottomSheetDialog.window != null) {
            @SuppressLint("ResourceType") val layoutBottomSheet: View? =
                mBottomSheetDialog.getWindow()?.findViewById(R.id.design_bottom_sheet)
            layoutBottomSheet?.setBackgroundResource(android.R.color.transparent)
        }

        mBottomSheetDialog.setOnCancelListener(this)

        // previousTimeStamp is read as epoch milliseconds in the default time zone; its time of
        // day survives through save.
        dateTime = DateTime(previousTimeStamp)

        datePicker = CustomDatePicker(layoutDatePicker)
        val time = dateTime
        // The lower bound is the start of the local day one year before therapy start;
        // therapyStartDate must parse, since no exception handling surrounds this call.
        val minDateTime = parseIsoDateTime(therapyStartDate).minusYears(1).toLocalDate().toDate().time
        datePicker.setMinDate(minDateTime)
        datePicker.setMaxDate(DateTime.now().millis)
        // Joda months run 1 to 12 while the picker's are zero-based, so a March timestamp opens
        // the picker at month 2.
        datePicker.init(
            time.year, time.monthOfYear - 1, time.dayOfMonth, null,
            resources.getStringArray(R.array.domAdapterRange)
        )
        btnSave.setOnClickListener(ClickDispatchListener(this, 9))

        txtvTitleBelow.setText(title)
    }

    fun showSheet() {
        mBottomSheetDialog.show()
    }

    override fun onCancel(dialog: DialogInterface?) {

    }

    interface DateSelectListener {
        fun onDateSelected(date: Long)
    }

    companion object {
        /** Saves the picked date (ClickDispatchListener 9). */
        fun onSaveClicked(sheet: InfusionSiteDateBottomSheet) = with(sheet) {
            // The picker's month is zero-based
            val selectedTime = dateTime.withDate(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth())
            // Only the date changes: a previous timestamp at 14:30 yields 14:30 on the picked day,
            // and those millis are reported.
            listener.onDateSelected(selectedTime.millis)
            // Unlike the interval and reason sheets, this one closes immediately rather than after
            // a delay.
            mBottomSheetDialog.dismiss()
        }
    }
}
