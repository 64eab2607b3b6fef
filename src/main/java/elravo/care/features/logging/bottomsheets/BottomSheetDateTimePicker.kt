package elravo.care.features.logging.bottomsheets

import android.annotation.SuppressLint
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.callbacks.ClickDispatchListener
import app.datetime.click.DateChangeListener
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Date
import java.util.TimeZone
import elravo.care.R
import elravo.care.features.logging.listener.LoggingTimeChangeListener

/**
 * Bottom sheet for picking the date and time of a log, between minTimestamp and now (millis).
 * Save hands the picked time and the device's UTC offset in seconds to the listener.
 */
@SuppressLint("ViewConstructor")
class BottomSheetDateTimePicker(
    private val activity: android.app.Activity,
    selectedTimestamp: Long,
    minTimestamp: Long,
) : FrameLayout(activity) {

    private val dialog = BottomSheetDialog(activity)
    private val picker = SingleDateAndTimePicker(activity)
    private var selected: Long = selectedTimestamp.coerceIn(minTimestamp, System.currentTimeMillis())

    init {
        picker.setDefaultDate(Date(selected))
        picker.addOnDateChangedListener(DateChangeListener(this, minTimestamp))
        val content = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        content.addView(picker)
        content.addView(Button(activity).apply {
            id = R.id.btnSave
            setText(R.string.save)
            setOnClickListener(ClickDispatchListener(this@BottomSheetDateTimePicker, 15))
        })
        addView(content)
        dialog.setContentView(this)
    }

    fun show() {
        dialog.show()
    }

    companion object {
        /**
         * A pick before the earliest allowed time or after now is moved back into that range and
         * shown again.
         */
        @JvmStatic
        fun onDateSelected(sheet: BottomSheetDateTimePicker, minTimestamp: Long, date: Date) {
            val clamped = date.time.coerceIn(minTimestamp, System.currentTimeMillis())
            sheet.selected = clamped
            if (clamped != date.time) sheet.picker.setDefaultDate(Date(clamped))
        }

        @JvmStatic
        fun onSaveClicked(sheet: BottomSheetDateTimePicker) {
            (sheet.activity as LoggingTimeChangeListener)
                .onTimeChanged(sheet.selected, TimeZone.getDefault().getOffset(sheet.selected) / 1000)
            sheet.dialog.dismiss()
        }
    }
}
