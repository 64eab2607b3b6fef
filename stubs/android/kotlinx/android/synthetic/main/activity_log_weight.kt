// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_log_weight (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_log_weight

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import elravo.care.R

val Activity.btnLogWeight: Button
    get() = findViewById<Button>(R.id.btnLogWeight)!!

val Activity.etWeightValue: EditText
    get() = findViewById<EditText>(R.id.etWeightValue)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.npUnitPicker: NumberPicker
    get() = findViewById<NumberPicker>(R.id.npUnitPicker)!!

val Activity.rbFour: AppCompatRadioButton
    get() = findViewById<AppCompatRadioButton>(R.id.rbFour)!!

val Activity.rbOne: AppCompatRadioButton
    get() = findViewById<AppCompatRadioButton>(R.id.rbOne)!!

val Activity.rbThree: AppCompatRadioButton
    get() = findViewById<AppCompatRadioButton>(R.id.rbThree)!!

val Activity.rbTwo: AppCompatRadioButton
    get() = findViewById<AppCompatRadioButton>(R.id.rbTwo)!!

val Activity.tvIdealValue: TextView
    get() = findViewById<TextView>(R.id.tvIdealValue)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!
