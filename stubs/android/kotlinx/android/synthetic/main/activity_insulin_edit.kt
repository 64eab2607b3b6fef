// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_insulin_edit (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_insulin_edit

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

val Activity.cvSave: TextView
    get() = findViewById<TextView>(R.id.cvSave)!!

val Activity.flBack: FrameLayout
    get() = findViewById<FrameLayout>(R.id.flBack)!!

val Activity.rvColor: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvColor)!!

val Activity.rvDuration: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvDuration)!!

val Activity.rvReminderTime: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvReminderTime)!!

val Activity.tvDurationTitle: TextView
    get() = findViewById<TextView>(R.id.tvDurationTitle)!!

val Activity.tvHeadTitle: TextView
    get() = findViewById<TextView>(R.id.tvHeadTitle)!!

val Activity.tvSetAdditionalTime: TextView
    get() = findViewById<TextView>(R.id.tvSetAdditionalTime)!!

val Activity.tvTitleReminderTime: TextView
    get() = findViewById<TextView>(R.id.tvTitleReminderTime)!!
