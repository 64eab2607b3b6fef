// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_log_bloodpressure (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_log_bloodpressure

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import elravo.care.R

val Activity.btnLog: TextView
    get() = findViewById<TextView>(R.id.btnLog)!!

val Activity.etHipSize: EditText
    get() = findViewById<EditText>(R.id.etHipSize)!!

val Activity.etRatio: EditText
    get() = findViewById<EditText>(R.id.etRatio)!!

val Activity.etWaistSize: EditText
    get() = findViewById<EditText>(R.id.etWaistSize)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!
