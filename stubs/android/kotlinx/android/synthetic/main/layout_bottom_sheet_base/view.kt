// Stand-in for what the kotlin-android-extensions plugin generated for layout layout_bottom_sheet_base (.view) (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.layout_bottom_sheet_base.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.wellaro.customdatepicker.CustomDatePickerContainer
import elravo.care.R

/**
 * In this stub, `!!` throws NullPointerException as soon as the id is missing from the receiver's
 * view tree. The plugin's synthetic property has a platform type, so it gives null instead and
 * fails only where that null is used.
 */
val View.btnDelete: Button
    get() = findViewById<Button>(R.id.btnDelete)!!

val View.btnNext: TextView
    get() = findViewById<TextView>(R.id.btnNext)!!

val View.etValue: EditText
    get() = findViewById<EditText>(R.id.etValue)!!

val View.layoutDatePicker: CustomDatePickerContainer
    get() = findViewById<CustomDatePickerContainer>(R.id.layoutDatePicker)!!

val View.layoutDayPicker: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.layoutDayPicker)!!

val View.layoutPickerWithUnit: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.layoutPickerWithUnit)!!

val View.layoutTimePicker: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.layoutTimePicker)!!

val View.npBottomSheetUnit: NumberPicker
    get() = findViewById<NumberPicker>(R.id.npBottomSheetUnit)!!

val View.npBottomSheetValue: NumberPicker
    get() = findViewById<NumberPicker>(R.id.npBottomSheetValue)!!

val View.rvCheckableOptions: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvCheckableOptions)!!

val View.rvOptionList: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvOptionList)!!

val View.timePicker: TimePicker
    get() = findViewById<TimePicker>(R.id.timePicker)!!

val View.tvBack: TextView
    get() = findViewById<TextView>(R.id.tvBack)!!

val View.tvHrs: TextView
    get() = findViewById<TextView>(R.id.tvHrs)!!

val View.tvIdealValue: TextView
    get() = findViewById<TextView>(R.id.tvIdealValue)!!

val View.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val View.viewHighlighter: View
    get() = findViewById<View>(R.id.viewHighlighter)!!

val View.viewHighlighterBig: View
    get() = findViewById<View>(R.id.viewHighlighterBig)!!
