// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_log_blood_sugar (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_log_blood_sugar

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import elravo.care.R

val Activity.btnLog: TextView
    get() = findViewById<TextView>(R.id.btnLog)!!

val Activity.etKcalValue: EditText
    get() = findViewById<EditText>(R.id.etKcalValue)!!

val Activity.flBack: FrameLayout
    get() = findViewById<FrameLayout>(R.id.flBack)!!

val Activity.npUnitPicker: NumberPicker
    get() = findViewById<NumberPicker>(R.id.npUnitPicker)!!

val Activity.tvBloodPressureText: TextView
    get() = findViewById<TextView>(R.id.tvBloodPressureText)!!

val Activity.tvHeading: TextView
    get() = findViewById<TextView>(R.id.tvHeading)!!

val Activity.tvIdealValue: TextView
    get() = findViewById<TextView>(R.id.tvIdealValue)!!

val Activity.tvIndex: TextView
    get() = findViewById<TextView>(R.id.tvIndex)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.viewSelectedBackground: View
    get() = findViewById<View>(R.id.viewSelectedBackground)!!

val Activity.wpPicker: NumberPicker
    get() = findViewById<NumberPicker>(R.id.wpPicker)!!
