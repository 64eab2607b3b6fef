package elravo.care.features.logging.bottomsheets

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.callbacks.ClickDispatchListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.joda.time.DateTime
import org.joda.time.LocalDate
import elravo.care.R
import elravo.care.features.logging.listener.LoggingDateSelectedListener

/**
 * Bottom sheet for picking the day of a log, from the program's start date up to today. Save hands
 * the picked day to the listener; the flag is false when the pick is today, so callers fall back to
 * their own "today" option.
 */
@SuppressLint("ViewConstructor")
class BottomSheetDatePicker(
    context: Context,
    private val listener: LoggingDateSelectedListener,
    startDate: String,
) : FrameLayout(context) {

    /**
     * The listener a log screen implements to receive the picked day.
     */
    interface ISelectDate : LoggingDateSelectedListener

    private val dialog = BottomSheetDialog(context)
    private val datePicker = DatePicker(context)

    init {
        datePicker.maxDate = System.currentTimeMillis()
        // A start date that does not parse leaves the past open.
        runCatching { DateTime.parse(startDate).withTimeAtStartOfDay().millis }
            .getOrNull()?.takeIf { it <= datePicker.maxDate }?.let { datePicker.minDate = it }
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(datePicker)
        content.addView(Button(context).apply {
            id = R.id.btnSave
            setText(R.string.save)
            setOnClickListener(ClickDispatchListener(this@BottomSheetDatePicker, 14))
        })
        addView(content)
        dialog.setContentView(this)
    }

    fun show() {
        dialog.show()
    }

    companion object {
        /**
         * The picked day keeps the current time of day, so a log for an earlier day is ordered
         * like one made now.
         */
        @JvmStatic
        fun onSaveClicked(sheet: BottomSheetDatePicker) {
            val picker = sheet.datePicker
            val day = LocalDate(picker.year, picker.month + 1, picker.dayOfMonth)
            val date = day.toDateTime(DateTime.now().toLocalTime())
            sheet.listener.onDateSelected(date, day != LocalDate.now())
            sheet.dialog.dismiss()
        }
    }
}
