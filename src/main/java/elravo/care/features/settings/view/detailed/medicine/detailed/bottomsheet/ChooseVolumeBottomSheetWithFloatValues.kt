/*
 * Shows a bottom sheet with a titled picker of volumes in half steps from 0.5 to 2, and reports
 * the chosen one as a Float to an OnClickVolumeSaveListener when the button is tapped. The init
 * block builds the labels with formatFloatValue, sets them as displayedValues and preselects the
 * label that matches selectedVolumeNumber, or "1" when it is null. The companion functions turn
 * the labels back into floats, so every label must stay parseable by toFloat. Call show() after
 * construction.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import elravo.care.R
import elravo.care.features.logging.logs.bloodsugar.ValueChangeDispatcher
import elravo.care.utils.roundToTwoDecimalsFloat
import java.util.Locale
import kotlin.math.roundToInt
import clicklisteners.BottomSheetClickListener

@SuppressLint("ViewConstructor")
class ChooseVolumeBottomSheetWithFloatValues(
    private val title: String,
    private var selectedVolumeNumber: Float?,
    context: Context,
    private val listener: OnClickVolumeSaveListener
) : FrameLayout(context), DialogInterface.OnCancelListener {

    private val mBottomSheetDialog = BottomSheetDialog(context)
    private val minRange = 0.5f
    private val maxRange = 2.0f

    init {
        View.inflate(context, R.layout.calorie_picker, this)
        mBottomSheetDialog.setContentView(this)
        (mBottomSheetDialog.window?.findViewById(R.id.design_bottom_sheet) as View?)?.setBackgroundResource(
            android.R.color.transparent
        )
        mBottomSheetDialog.setOnCancelListener(this)

        findViewById<TextView>(R.id.txtvTitleBelow).run {
            this.text = title
        }

        val icrement = 0.5f
        var maxRange1 = 0.0f

        val nonNullItems = arrayListOf<String>()
        // Adds 0.5 before each label and stops once the sum reaches 2.0, which gives "0.5", "1",
        // "1.5" and "2". Because 0.5 is exact in binary, the sum lands exactly on 2.0, with no
        // fifth label.
        while (maxRange1 < maxRange) {
            maxRange1 += icrement
            nonNullItems.add(formatFloatValue(maxRange1))
        }
        val array = nonNullItems.toTypedArray()

        findViewById<NumberPicker>(R.id.wpPicker).run {
            minValue = 0
            maxValue = (array.size - 1)
            displayedValues = array
            this.setOnValueChangedListener(ValueChangeDispatcher(this@ChooseVolumeBottomSheetWithFloatValues, 5))
        }

        findViewById<TextView>(R.id.btnSave).run {
            this.apply {
                setOnClickListener(BottomSheetClickListener(this@ChooseVolumeBottomSheetWithFloatValues, 0))
            }
        }

        // A null volume preselects "1", at index 1; a value of 1.5 formats to "1.5" and selects
        // index 2.
        var newVal = 0.0f
        while (newVal < maxRange) {
            newVal += icrement
            findViewById<NumberPicker>(R.id.wpPicker).setValue(array.indexOf(formatFloatValue(selectedVolumeNumber ?: 1.0f)))
        }
    }

    private fun formatFloatValue(number: Float): String {
        // Whole numbers drop the decimal part, so 1.0 becomes "1" and 2.0 becomes "2". Other
        // values go through roundToTwoDecimalsFloat and are printed with one decimal in the
        // English locale, which keeps the separator a dot for toFloat.
        return if (number % 1 == 0.0f) {
            number.roundToInt().toString()
        } else String.format(Locale.ENGLISH, "%.1f", roundToTwoDecimalsFloat(number))
    }

    private val tag = ChooseVolumeBottomSheetWithFloatValues::class.java.simpleName

    fun show() {
        mBottomSheetDialog.show()
    }

    companion object {
        /** The volume at picker index [newVal] (ValueChangeDispatcher 5); it is reported on the button. */
        @JvmStatic
        fun onPickerValueChanged(sheet: ChooseVolumeBottomSheetWithFloatValues, newVal: Int): Float =
            sheet.findViewById<NumberPicker>(R.id.wpPicker).displayedValues[newVal].toFloat()

        /** Reports the picked volume and closes the sheet (BottomSheetClickListener 0). */
        fun onButtonClicked(sheet: ChooseVolumeBottomSheetWithFloatValues) {
            val picker = sheet.findViewById<NumberPicker>(R.id.wpPicker)
            // Uses the picker's position at tap time, so the preselected volume is reported even
            // without scrolling.
            sheet.listener.onVolumeSelected(picker.displayedValues[picker.value].toFloat())
            sheet.mBottomSheetDialog.dismiss()
        }
    }

    /**
     * Cancelling reports nothing; only the button calls the listener.
     */
    override fun onCancel(p0: DialogInterface?) {}


    interface OnClickVolumeSaveListener {
        fun onVolumeSelected(volume: Float)
    }
}
