// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_report_adverse_events_question_editable (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_report_adverse_events_question_editable

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import elravo.care.R

val Activity.etAdditionalInfo: EditText
    get() = findViewById<EditText>(R.id.etAdditionalInfo)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.tvSave: TextView
    get() = findViewById<TextView>(R.id.tvSave)!!

val Activity.tvSubTitle: TextView
    get() = findViewById<TextView>(R.id.tvSubTitle)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!
