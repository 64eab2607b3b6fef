/*
 * Shows a bottom sheet with a number picker of change intervals in days, 15 to 60 in steps of 5,
 * and reports the choice through InfusionSiteIntervalChangedListener. The init block inflates the
 * layout into this FrameLayout, makes it the dialog content, fills the picker and preselects the
 * previous interval. It then wires Save and Delete to click listeners that call back into the
 * companion methods. Those methods report a value at once and post a runnable that dismisses the
 * dialog later. showSheet must be called to display it.
 */
package elravo.care.features.diary.view.infusionsite.bottomsheets

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.bottomsheet_infusion_site_interval.view.*
import elravo.care.R
import elravo.care.utils.logException
import app.infusion.sheets.InfusionSiteIntervalClickListener
import app.infusion.sheets.InfusionSiteIntervalRunnable

/**
 * Bottom sheet that lets the user pick the infusion site change interval.
 */
@SuppressLint("ViewConstructor")
class InfusionSiteChangeIntervalBottomSheet(
    context: Context,
    private val previousSelectedInterval: String,
    private val listener: InfusionSiteIntervalChangedListener
) : FrameLayout(context), DialogInterface.OnCancelListener {

    private val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)
    private var arrReminderDays: Array<String> = arrayOf("")


    init {
        inflate(context, R.layout.bottomsheet_infusion_site_interval, this)

        mBottomSheetDialog.setContentView(this)

        // Clears the Material container's background so only the inflated layout's own background
        // is drawn.
        if (mBottomSheetDialog.window != null) {
            @SuppressLint("ResourceType") val layoutBottomSheet: View? =
                mBottomSheetDialog.getWindow()?.findViewById(R.id.design_bottom_sheet)
            layoutBottomSheet?.setBackgroundResource(android.R.color.transparent)
        }

        mBottomSheetDialog.setOnCancelListener(this)

        // Picker index i shows arrReminderDays[i], so the range 0..9 matches the ten labels, and
        // save turns the label back into a number of days.
        arrReminderDays = arrayOf("15", "20", "25", "30", "35", "40", "45", "50", "55", "60")
        try {
            npReminderDayPicker.displayedValues = null // Clear displayed values before the range changes
            npReminderDayPicker.minValue = 0
            npReminderDayPicker.displayedValues = arrReminderDays
            npReminderDayPicker.maxValue = arrReminderDays.size - 1
            npReminderDayPicker.wrapSelectorWheel = false
            // Default when no interval is set: index 3, shown as "30".
            npReminderDayPicker.value = 3

            // "0" means no interval, which is also what Delete reports; otherwise the previous
            // label is looked up, e.g. "45" gives index 6.
            if (previousSelectedInterval != "0") {
                npReminderDayPicker.value = arrReminderDays.indexOf(previousSelectedInterval)
            }
        } catch (e: Exception) {
            // Any picker error is logged and the sheet still opens with whatever the picker holds.
            logException(e)
        }

        btnSave.setOnClickListener(InfusionSiteIntervalClickListener(this, 0))
        btnDelete.setOnClickListener(InfusionSiteIntervalClickListener(this, 1))
    }

    fun showSheet() {
        mBottomSheetDialog.show()
    }

    /**
     * Cancelling reports nothing, so the listener keeps its current value.
     */
    override fun onCancel(dialog: DialogInterface?) {

    }

    companion object {
        /** Save reports the picked interval and closes the sheet shortly after (InfusionSiteIntervalClickListener 0). */
        @JvmStatic
        fun onSaveClicked(sheet: InfusionSiteChangeIntervalBottomSheet) = with(sheet) {
            // The index maps back through the labels, e.g. index 6 gives "45" and then 45; the
            // dialog closes 500 ms later, not at once.
            listener.onIntervalSelected(arrReminderDays[npReminderDayPicker.value].toInt())
            postDelayed(InfusionSiteIntervalRunnable(sheet, 0), 500)
        }

        /** Delete reports no interval and closes the sheet shortly after (InfusionSiteIntervalClickListener 1). */
        @JvmStatic
        fun onDeleteClicked(sheet: InfusionSiteChangeIntervalBottomSheet) = with(sheet) {
            listener.onIntervalSelected(0)
            postDelayed(InfusionSiteIntervalRunnable(sheet, 1), 500)
        }

        /** Closes the sheet after a save (InfusionSiteIntervalRunnable 0). */
        @JvmStatic
        fun dismissSheet(sheet: InfusionSiteChangeIntervalBottomSheet) = sheet.mBottomSheetDialog.dismiss()

        /** Closes the sheet after a delete (InfusionSiteIntervalRunnable 1). */
        @JvmStatic
        fun closeSheet(sheet: InfusionSiteChangeIntervalBottomSheet) = sheet.mBottomSheetDialog.dismiss()
    }

    interface InfusionSiteIntervalChangedListener {
        /**
         * From this sheet only 15 to 60 from Save, or 0 from Delete, is ever passed.
         */
        fun onIntervalSelected(interval: Int?)
    }
}
