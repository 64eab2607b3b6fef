// Stand-in for what the kotlin-android-extensions plugin generated for layout add_reminder (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.add_reminder

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

/**
 * Each getter calls findViewById on every access and throws on a missing id through !!, unlike the
 * plugin, which caches views for an Activity and yields null.
 */
val Activity.cvRepeat: CardView
    get() = findViewById<CardView>(R.id.cvRepeat)!!

val Activity.cvSave: TextView
    get() = findViewById<TextView>(R.id.cvSave)!!

val Activity.dividerDate: View
    get() = findViewById<View>(R.id.dividerDate)!!

val Activity.dividerName: View
    get() = findViewById<View>(R.id.dividerName)!!

val Activity.etName: EditText
    get() = findViewById<EditText>(R.id.etName)!!

val Activity.incDate: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.incDate)!!

val Activity.inclRepeat: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.inclRepeat)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.rvAddReminderTime: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvAddReminderTime)!!

val Activity.tvDate: TextView
    get() = findViewById<TextView>(R.id.tvDate)!!

val Activity.tvDateValue: TextView
    get() = findViewById<TextView>(R.id.tvDateValue)!!

val Activity.tvName: TextView
    get() = findViewById<TextView>(R.id.tvName)!!

val Activity.tvNameError: TextView
    get() = findViewById<TextView>(R.id.tvNameError)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.txtvRepeatName: TextView
    get() = findViewById<TextView>(R.id.txtvRepeatName)!!
