// Stand-in for what the kotlin-android-extensions plugin generated for layout dialog_custom_date_range_picker (.view) (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.dialog_custom_date_range_picker.view

import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import com.wellaro.customdatepicker.CustomDatePickerContainer
import elravo.care.R

val View.btnNext: TextView
    get() = findViewById<TextView>(R.id.btnNext)!!

val View.layoutDatePicker: CustomDatePickerContainer
    get() = findViewById<CustomDatePickerContainer>(R.id.layoutDatePicker)!!

val View.tvEndDate: CheckedTextView
    get() = findViewById<CheckedTextView>(R.id.tvEndDate)!!

val View.tvStartDate: CheckedTextView
    get() = findViewById<CheckedTextView>(R.id.tvStartDate)!!
