// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_edit_features (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_edit_features

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

val Activity.cvSave: TextView
    get() = findViewById<TextView>(R.id.cvSave)!!

val Activity.etName: EditText
    get() = findViewById<EditText>(R.id.etName)!!

val Activity.flBack: FrameLayout
    get() = findViewById<FrameLayout>(R.id.flBack)!!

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

val Activity.txtvRepeatName: TextView
    get() = findViewById<TextView>(R.id.txtvRepeatName)!!
