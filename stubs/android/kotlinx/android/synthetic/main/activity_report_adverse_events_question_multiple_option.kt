// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_report_adverse_events_question_multiple_option (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_report_adverse_events_question_multiple_option

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.rvAEFields: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvAEFields)!!

val Activity.tvSave: TextView
    get() = findViewById<TextView>(R.id.tvSave)!!

val Activity.tvSubTitle: TextView
    get() = findViewById<TextView>(R.id.tvSubTitle)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!
