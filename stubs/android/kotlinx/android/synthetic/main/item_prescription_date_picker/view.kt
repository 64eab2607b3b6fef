// Stand-in for what the kotlin-android-extensions plugin generated for layout item_prescription_date_picker (.view) (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.item_prescription_date_picker.view

import android.view.View
import android.widget.TextView
import com.wellaro.customdatepicker.CustomDatePickerContainer
import elravo.care.R

val View.btnSave: TextView
    get() = findViewById<TextView>(R.id.btnSave)!!

val View.layoutDatePicker: CustomDatePickerContainer
    get() = findViewById<CustomDatePickerContainer>(R.id.layoutDatePicker)!!
