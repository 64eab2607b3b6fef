/*
 * Shows a bottom sheet with a titled picker of whole volumes from 1 to 23 and passes the chosen
 * number to an OnClickVolumeSaveListener when Save is tapped. The init block builds the labels "1"
 * through "23" as the picker's displayedValues, so a picker index is always the volume minus one.
 * It preselects selectedVolumeNumber when that value is in range. Unlike the meal sheet, no
 * selection is stored: the companion functions read the volume back from the picker's label when
 * they need it. Call show() after construction.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.callbacks.ClickDispatchListener
import elravo.care.R
import elravo.care.features.logging.logs.bloodsugar.ValueChangeDispatcher

@SuppressLint("ViewConstructor")
class ChooseVolumeBottomSheet(
    private val title: String,
    private var selectedVolumeNumber: Int,
    context: Context,
    private val listener: OnClickVolumeSaveListener
) : FrameLayout(context), DialogInterface.OnCancelListener {

    private val mBottomSheetDialog: BottomSheetDialog
    /**
     * These bounds guard the preselection below and must match the literal range used to build the
     * labels, or a valid number could map to index -1.
     */
    private val minRange = 1
    private val maxRange = 23
    private val tag = ChooseVolumeBottomSheet::class.java.simpleName

    init {
        mBottomSheetDialog = BottomSheetDialog(context)
        View.inflate(context, R.layout.calorie_picker, this)
        mBottomSheetDialog.setContentView(this)
        (mBottomSheetDialog.window?.findViewById(R.id.design_bottom_sheet) as View?)?.setBackgroundResource(
            android.R.color.transparent
        )
        mBottomSheetDialog.setOnCancelListener(this)

        findViewById<TextView>(R.id.txtvTitleBelow).run {
            this.text = title
        }

        val range = IntRange(1, 23)

        val nonNullItems = arrayListOf<String>()
        for (i in range) {
            nonNullItems.add(i.toString())
        }
        val array = nonNullItems.toTypedArray()

        findViewById<NumberPicker>(R.id.wpPicker).run {
            minValue = 0
            // Twenty-three labels give indices 0 to 22; for example, index 4 shows "5".
            maxValue = (array.size - 1)
            displayedValues = array
            this.setOnValueChangedListener(ValueChangeDispatcher(this@ChooseVolumeBottomSheet, 4))
        }
        // For 7, indexOf("7") returns 6. An out-of-range value only logs an error and leaves the
        // picker at its starting index 0, so volume 1 is shown.
        if (selectedVolumeNumber in minRange..maxRange) {
            findViewById<NumberPicker>(R.id.wpPicker).setValue(
                array.indexOf(
                    selectedVolumeNumber.toString()
                )
            )
        } else {
            Log.e(
                tag,
                "Pass valid range value to picker, current range is $minRange - $maxRange"
            )
        }
        findViewById<TextView>(R.id.btnSave).run {
            this.apply {
                setOnClickListener(ClickDispatchListener(this@ChooseVolumeBottomSheet, 29))
            }
        }
    }

    companion object {
        /** The volume at picker index [newVal] (ValueChangeDispatcher 4); it is reported on Save. */
        @JvmStatic
        fun onPickerValueChanged(sheet: ChooseVolumeBottomSheet, newVal: Int): Int =
            sheet.findViewById<NumberPicker>(R.id.wpPicker).displayedValues[newVal].toInt()

        /** Reports the picked volume and closes the sheet (ClickDispatchListener 29). */
        fun onSaveClicked(sheet: ChooseVolumeBottomSheet) {
            val picker = sheet.findViewById<NumberPicker>(R.id.wpPicker)
            // Reads the picker's current position at tap time, so a preselected volume is reported
            // even if the user never scrolls.
            sheet.listener.onVolumeSelected(picker.displayedValues[picker.value].toInt())
            sheet.mBottomSheetDialog.dismiss()
        }
    }

    fun show() {
        mBottomSheetDialog.show()
    }

    /**
     * Cancelling reports nothing; only Save calls the listener.
     */
    override fun onCancel(p0: DialogInterface?) {}


    interface OnClickVolumeSaveListener {
        fun onVolumeSelected(volume: Int)
    }
}
