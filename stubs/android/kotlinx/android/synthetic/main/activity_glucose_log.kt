// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_glucose_log (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_glucose_log

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import elravo.care.R

/**
 * Every read here is a fresh findViewById call, and an id missing from the shown content view
 * throws at the property itself through !!, whereas the plugin caches views and returns null.
 */
val Activity.btnLog: TextView
    get() = findViewById<TextView>(R.id.btnLog)!!

val Activity.cnslPeakFlowParent: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.cnslPeakFlowParent)!!

val Activity.etKcalValue: EditText
    get() = findViewById<EditText>(R.id.etKcalValue)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.rbFour: AppCompatRadioButton
    get() = findViewById<AppCompatRadioButton>(R.id.rbFour)!!

val Activity.rbOne: AppCompatRadioButton
    get() = findViewById<AppCompatRadioButton>(R.id.rbOne)!!

val Activity.rbThree: AppCompatRadioButton
    get() = findViewById<AppCompatRadioButton>(R.id.rbThree)!!

val Activity.rbTwo: AppCompatRadioButton
    get() = findViewById<AppCompatRadioButton>(R.id.rbTwo)!!

val Activity.tvHeading: TextView
    get() = findViewById<TextView>(R.id.tvHeading)!!

val Activity.tvIdealValue: TextView
    get() = findViewById<TextView>(R.id.tvIdealValue)!!

val Activity.tvIndex: TextView
    get() = findViewById<TextView>(R.id.tvIndex)!!

val Activity.tvPeakFlowUnit: TextView
    get() = findViewById<TextView>(R.id.tvPeakFlowUnit)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.viewSelectedBackground: View
    get() = findViewById<View>(R.id.viewSelectedBackground)!!

val Activity.wpPicker: NumberPicker
    get() = findViewById<NumberPicker>(R.id.wpPicker)!!
