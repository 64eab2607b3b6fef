// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_log_listing (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_log_listing

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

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

val Activity.rvLogs: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvLogs)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!
